/*
 * Shows a full-screen list of the rows stored in the notlar table. onCreate does all the work
 * once: it sets the title, reads every row, turns each row's zaman and deger into a
 * VeriYapisiNotlar and hands the list to AdapterNotlar for the ListView. When the query returns
 * null, it shows one placeholder entry instead. It then wires a close button and four buttons that
 * open other screens, and every label comes from dil.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class InfoMesaj extends AppCompatActivity {
    AutoCompleteTextView HostIp, HostPort, TimeOut, Retries, SlaveId, start, len;
    AutoCompleteTextView value;
    List<VeriYapisiNotlar> mesajListesi = new ArrayList<>();
    Button btn1, btn2;
    TextView ss;

    /**
     * Its only action is to finish this activity when it receives a broadcast.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context c, final Intent intent) {
            InfoMesaj.this.finish();
        }
    };

    /**
     * Builds but does not show a themed dialog, and a null onay or red leaves that button out. The
     * positive button only closes the dialog, while the negative one goes to the home screen and
     * finishes this activity. Because the dialog is not cancelable, a dialog built with both
     * labels null has no way to be closed.
     */
    private AlertDialog.Builder dialoggoster(String baslik, String mesaj, String onay, String red) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyAlertDialogStyle));
        builder.setTitle(baslik);
        builder.setMessage(mesaj);
        if (onay != null) {
            builder.setPositiveButton(onay,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            dialog.cancel();
                            dialog.cancel();
                        }
                    });
        }

        if (red != null) {
            builder.setNegativeButton(red,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Starting the home intent with NEW_TASK brings up the home screen,
                            // and finishing afterwards removes this screen from the back stack.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            InfoMesaj.this.finish();
                        }
                    });
        }
        // Builder’ı kilitliyoruz.
        builder.setCancelable(false);

        return builder;
    }

    /**
     * Passes the number as text to a new DilOkuFonk that is given the application context, and
     * returns the text it yields; for example, dil(24) passes "24".
     */
    String dil(int dil) {
        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont = getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesaj);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ImageButton ibS0;
        // Closes this screen and returns to whichever activity started it.
        ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InfoMesaj.this.finish();
            }
        });

        ss = (TextView) findViewById(R.id.textViewSayfaveIletisim);
        ss.setText(dil(110));

        // notlar tablosundaki kayitlar listeye aktariliyor
        ArrayList<HashMap<String, String>> veriliste2;
        SqlHelperVtNotlar rt = new SqlHelperVtNotlar(getApplicationContext());

        // Each row comes back as a map keyed by column name, and only the zaman and deger keys are
        // read below.
        veriliste2 = rt.verigetir("select  * from notlar");

        final ListView Liste = (ListView) findViewById(R.id.listview);
        mesajListesi = new ArrayList<VeriYapisiNotlar>();

        // Only a null result gives the placeholder. A non-null empty result leaves the list empty,
        // so the ListView shows no rows.
        if (veriliste2 != null) {

            for (int j=0;j<veriliste2.size();j++) {
                HashMap<String, String> TrendBilgisi = veriliste2.get(j);
                VeriYapisiNotlar x = new VeriYapisiNotlar();
                x.setZaman(TrendBilgisi.get("zaman"));
                x.setDeger(TrendBilgisi.get("deger"));
                mesajListesi.add(x);
            }
        } else
        {
            // Runs once. The placeholder's zaman is the current time in epoch milliseconds written
            // as a decimal string, and its deger is the text for key 98.
            for (int j=0;j<1;j++) {

                java.util.Date tarihSaat=new java.util.Date();
                VeriYapisiNotlar x = new VeriYapisiNotlar();
                x.setZaman(String.valueOf(tarihSaat.getTime()));
                x.setDeger(dil(98));
                mesajListesi.add(x);
            }
        }

        AdapterNotlar adaptorumuz = new AdapterNotlar(this, mesajListesi);
        Liste.setAdapter(adaptorumuz);


        // Each navigation button starts its target on top of this activity without finishing it,
        // so the back key returns here.
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoMesaj.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoMesaj.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });

        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoMesaj.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });

        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoMesaj.this, AyarlarDuzenle.class);
                startActivity(intent);
            }
        });
    }

}
