package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;

/**
 * Builds an alert dialog in the MyAlertDialogStyle2 theme; the caller must call show() on the
 * returned builder.
 */
public class ControlDialogShow2 {
    public int secim = 0;

    //   Bu fonksiyon herhangi bir atıvite tarafından cagrılıyor ve istenen degerleri(parametreleri )alıp
//    Builder tipinden bir nesne döndürüyor
    public AlertDialog.Builder dialogOk(String baslik, String mesaj, String onay, Activity x) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(x, R.style.MyAlertDialogStyle2));
        // Builder yaratılıyor ve builder da başlık, mesaj ve onay mesajı giriliyor
        builder.setTitle(baslik); //builder başlık dedik
        builder.setMessage(mesaj);//builder mesaj dedik

        if (null != onay) {                                         //onay null degilse
            builder.setPositiveButton(onay, new DialogInterface.OnClickListener() { //builder onay ya tıklandıgında
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    dialog.cancel();
                    dialog.cancel();
                }
            });
        }

        // The back key and touches outside do not close the dialog. Only the positive button does,
        // and none is added when onay is null.
        builder.setCancelable(false);
        return builder;
    }
}
