/*
 * Shows the list of pages stored in the sayfalar table, ordered by sirano, with navigation
 * buttons. onCreate sets the layout, registers for the "close3" broadcast and sends a broadcast to
 * the BootComplate receiver class. onResume runs on every return to the screen: it reads not1 from
 * the launching intent and reloads the page list. It then builds a new adapter over that list and
 * rewires the buttons. Tapping a row opens AltSayfa for the page at that position.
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
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AnaSayfa extends AppCompatActivity {
    /**
     * Shared by the adapter and the item click listener; positions in the list view index straight
     * into this list.
     */
    final List<VeriYapisiSayfaBilgileri> sayfaListesi = new ArrayList<VeriYapisiSayfaBilgileri>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Builds a fresh DilOkuFonk per call with the application context and returns the text stored
     * under the given number.
     */
    String dil(int dil){
        DilOkuFonk dilf=new  DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ana_sayfa);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A broadcast with action "close3" finishes this screen; onDestroy unregisters the
        // receiver.
        registerReceiver(close,new IntentFilter("close3"));

        // An explicit broadcast addressed to BootComplate, sent each time this activity is
        // created.
        Intent intentt=new Intent(this,BootComplate.class);
        sendBroadcast(intentt);
    }
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }};

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume from the original launching intent; that intent must have extras or
        // getString throws.
        Bundle extras = getIntent().getExtras();
        String not1 = extras.getString("not1");

        ListView listView = (ListView) findViewById(R.id.sayfalistesilist);
        TextView textView2=(TextView) findViewById(R.id.textView2);
        textView2.setText(not1);

        SqlHelperVtSayfaBilgileri kk=new SqlHelperVtSayfaBilgileri(getApplicationContext());
        // Cleared before reloading so that returning to the screen does not add the pages a second
        // time.
        sayfaListesi.clear();
        ArrayList<HashMap<String, String>> veriliste=kk.verigetir("select * from sayfalar order by sirano asc");
        if(veriliste!=null) {
            for (int i = 0; i < veriliste.size(); i++) {
                HashMap<String, String> sayfaBilgisi = veriliste.get(i);
                VeriYapisiSayfaBilgileri sayfa = new VeriYapisiSayfaBilgileri();
                sayfa.setSno(sayfaBilgisi.get("sno"));
                sayfa.setAdi(sayfaBilgisi.get("adi"));
                sayfa.setResim(sayfaBilgisi.get("resim"));
                sayfa.setAciklama(sayfaBilgisi.get("aciklama"));
                sayfaListesi.add(sayfa);
            }
        }


        // A new adapter is made on each resume over the same list instance, and setAdapter below
        // replaces the previous one.
        AdapterAnaSayfalar adaptorumuz = new AdapterAnaSayfalar(AnaSayfa.this, sayfaListesi);


        // The back button only finishes this screen.
        ImageButton ibS0=(ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                AnaSayfa.this.finish();
            }
        });


        Button btrenler=(Button) findViewById(R.id.button22rr);
        btrenler.setText(dil(2));
        btrenler.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                Intent intent = new Intent(AnaSayfa.this, TrendlerListesi.class );

                startActivity(intent);

            }
        });

        Button balarmlar=(Button) findViewById(R.id.button1353);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                Intent intent = new Intent(AnaSayfa.this, AlarmlarListesi.class );

                startActivity(intent);

            }
        });

        Button btest=(Button) findViewById(R.id.button133);
        btest.setText(dil(4));
        btest.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                Intent intent = new Intent(AnaSayfa.this, AltMenu.class );

                startActivity(intent);

            }
        });

        Button bayarlar=(Button) findViewById(R.id.button1313);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                Intent intent = new Intent(AnaSayfa.this, AyarlarDuzenle.class );

                startActivity(intent);

            }
        });

        // Attached after all the buttons are wired; the list shows pages in sirano order.
        listView.setAdapter(adaptorumuz);




        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {
                        // Looks up the tapped page by position and passes its sno, adi and
                        // aciklama under those same keys to AltSayfa.
                        Intent intent = new Intent(AnaSayfa.this, AltSayfa.class );
                        VeriYapisiSayfaBilgileri ss1 = new VeriYapisiSayfaBilgileri();
                        ss1 = sayfaListesi.get(position);
                        Bundle extras = new Bundle();
                        extras.putString("sno",ss1.getSno());
                        extras.putString("adi", ss1.getAdi());
                        extras.putString("aciklama", ss1.getAciklama());
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                }
        );


    }
    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the finished screen leaves no receiver
        // behind.
        unregisterReceiver(close);
        super.onDestroy();
    }
}
