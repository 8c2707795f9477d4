/*
 * Shows a secondary menu screen. onCreate sets a fullscreen layout, registers a receiver that
 * closes the screen on a "close3" broadcast, and sends a broadcast to BootComplate. onResume sets
 * every label through dil, rebuilds a three-row page list for AdapterAnaSayfalar, and wires the
 * buttons and rows to other activities. The receiver registered in onCreate is released in
 * onDestroy, so those two calls must stay paired.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AltMenu extends AppCompatActivity {




    /**
     * Refilled in onResume. The order rows are added here is what the position checks in
     * onItemClick depend on.
     */
    final List<VeriYapisiSayfaBilgileri> sayfaListesi = new ArrayList<>();

    /**
     * Lets another component close this screen by broadcasting the "close3" action while the
     * activity is between onCreate and onDestroy.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Builds a DilOkuFonk bound to the application context and returns its dil result for the
     * number as a string, so dil(23) looks up "23".
     */
    String dil(int dil) {

        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont = getApplicationContext();
        return dilf.dil(String.valueOf(dil));

    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so labels, rows and listeners are set again each
        // time; new listeners replace the old ones.
        super.onResume();
        final ListView listView = (ListView) findViewById(R.id.sayfalistesilist);

        TextView textView2 = (TextView) findViewById(R.id.textView2);

        textView2.setText(dil(23));

        // Without this clear, each resume would append three more rows to the same list.
        sayfaListesi.clear();
        // Rows carry sno "1" to "3", an image name and two text keys, but clicks are matched by
        // position, not by sno.
        VeriYapisiSayfaBilgileri sayfa = new VeriYapisiSayfaBilgileri();
        sayfa.setSno("1");
        sayfa.setAdi(dil(109));
        sayfa.setResim("hakkinda");
        sayfa.setAciklama(dil(112));
        sayfaListesi.add(sayfa);

        VeriYapisiSayfaBilgileri sayfa1 = new VeriYapisiSayfaBilgileri();
        sayfa1.setSno("2");
        sayfa1.setAdi(dil(110));
        sayfa1.setResim("mesaj");
        sayfa1.setAciklama(dil(113));
        sayfaListesi.add(sayfa1);

        VeriYapisiSayfaBilgileri sayfa2 = new VeriYapisiSayfaBilgileri();
        sayfa2.setSno("3");
        sayfa2.setAdi(dil(111));
        sayfa2.setResim("test");
        sayfa2.setAciklama(dil(114));
        sayfaListesi.add(sayfa2);

        /*Adaptorumuzu oluşturuyoruz*/
        final AdapterAnaSayfalar adaptorumuz = new AdapterAnaSayfalar(this, sayfaListesi);

        final ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only this activity, returning to whatever is beneath it on the back
                // stack.
                finish();
            }
        });

        final Button btrenler = (Button) findViewById(R.id.button22rr);
        btrenler.setText(dil(2));
        btrenler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AltMenu.this, TrendlerListesi.class);
                startActivity(intent);

            }
        });

        final Button balarmlar = (Button) findViewById(R.id.button1353);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AltMenu.this, AlarmlarListesi.class);
                startActivity(intent);

            }
        });

        final Button btest = (Button) findViewById(R.id.button133);
        btest.setText(dil(1));
        btest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AltMenu.this, LoginActivity.class);
                startActivity(intent);

            }
        });


        final Button bayarlar = (Button) findViewById(R.id.button1313);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AltMenu.this, AyarlarDuzenle.class);
                startActivity(intent);

            }
        });


        listView.setAdapter(adaptorumuz);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {


                // Position 0 is the first row added ("hakkinda") and opens InfoSon, 1 opens
                // InfoMesaj, 2 opens InfoTest. Inserting a row earlier in the list shifts this
                // mapping.
                if (position == 0) {

                    Intent intent = new Intent(AltMenu.this, InfoSon.class);
                    startActivity(intent);


                }

                if (position == 1) {
                    Intent intent = new Intent(AltMenu.this, InfoMesaj.class);
                    startActivity(intent);
                }


                if (position == 2) {

                    Intent intent = new Intent(AltMenu.this, InfoTest.class);
                    startActivity(intent);

                }


            }
        });


    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling reaches the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alt_menu);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Unregistering a receiver that was never registered throws, so this call and the one in
        // onDestroy must stay together.
        registerReceiver(close, new IntentFilter("close3"));

        // Sent on every creation, including when the activity is recreated, not only on first
        // launch.
        Intent intent2 = new Intent(this, BootComplate.class);
        sendBroadcast(intent2);

    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver is not left registered after the
        // activity ends.
        unregisterReceiver(close);
        super.onDestroy();
    }


}
