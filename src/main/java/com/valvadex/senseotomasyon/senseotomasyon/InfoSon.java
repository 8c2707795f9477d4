/*
 * Shows a full-screen page of fixed text whose title and body both come from dil. The body is
 * parsed as HTML so that its markup shows as styled text. onCreate sets both texts, then wires a
 * close button and four buttons that open other screens. dialoggoster builds a themed dialog that
 * is not cancelable, and the close receiver finishes the activity when it receives a broadcast.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class InfoSon extends AppCompatActivity {
TextView ss;
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context c, final Intent intent) {
            InfoSon.this.finish();
        }
    };
    /**
     * Returns an unshown builder, and a null onay or red omits that button. The positive button
     * only closes the dialog, while the negative button opens the home screen and finishes this
     * activity.
     */
    private AlertDialog.Builder dialoggoster(String baslik, String mesaj, String onay, String red) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyAlertDialogStyle));
        builder.setTitle(baslik);
        builder.setMessage(mesaj);
        if(onay!=null) {
            builder.setPositiveButton(onay,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            dialog.cancel();
                            dialog.cancel();
                        }
                    });
        }

        if(red!=null) {
            builder.setNegativeButton(red,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The home intent with NEW_TASK shows the launcher, and finish drops
                            // this screen from the back stack.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            InfoSon.this.finish();
                        }
                    });
        }
        // Builder’ı kilitliyoruz.
        builder.setCancelable(false);

        return builder;
    }
    /**
     * Asks a fresh DilOkuFonk, given the application context, for the text under the number
     * written as a string; for example, 95 becomes "95".
     */
    String dil(int dil)
    {
        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper must be attached here, before any view is inflated, for its
        // fonts to reach this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_son);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ss = (TextView) findViewById(R.id.textViewSayfaveIletisim);
        ss.setText(dil(109));

        TextView t2 = (TextView) findViewById(R.id.textView2);
        // fromHtml(String, int) exists only from API 24, where FROM_HTML_MODE_COMPACT separates
        // block elements with single line breaks. Older devices use the one-argument form, the
        // only one they have.
        if (Build.VERSION.SDK_INT >= 24) {
            t2.setText(Html.fromHtml(dil(95),Html.FROM_HTML_MODE_COMPACT));
        } else {
            t2.setText(Html.fromHtml(dil(95)));
        }

        ImageButton ibS0;
        ibS0 = (ImageButton) findViewById(R.id.imageButton);
        // Closes this screen and returns to the activity that started it.
        ibS0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InfoSon.this.finish();
            }
        });

        // The navigation buttons open their targets on top of this screen without finishing it, so
        // the back key comes back here.
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoSon.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoSon.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });

        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoSon.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });

        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoSon.this, AyarlarDuzenle.class);
                startActivity(intent);
            }
        });
    }

}
