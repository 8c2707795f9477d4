/*
 * Lists each contact linked to a connection row whose ikaz column holds the encrypted "1", and
 * opens the alarm graph for the contact the user taps. onCreate runs the whole chain at once. It
 * reads the connection rows, looks up each one's contact rows and page row by encrypted key, and
 * merges them into list entries that carry the page number and name. The list feeds
 * AdapterTrendlerListe, and a tap passes that entry's key and names to AlarmGrafik2 as extras. A
 * "close9" broadcast finishes the screen.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AlarmlarListesi extends AppCompatActivity {

    /**
     * Filled once in onCreate, in the same order as the adapter's rows, so the click handler can
     * index it directly by position.
     */
    final List<VeriYapisiSayfaVeIletisimBilgileri>iletisimListesi=new ArrayList<>();

    Sifreleme sifre=new Sifreleme();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Finishes the screen on a "close9" broadcast; registered in onCreate and removed in
     * onDestroy.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AlarmlarListesi.this.finish();
        }
    };


    /**
     * Returns the UI text stored under the given number, through a new DilOkuFonk bound to the
     * application context on each call.
     */
    String dil(int no) {
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(no));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The view ids looked up below all come from the activity_trendler_listesi layout.
        setContentView(R.layout.activity_trendler_listesi);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        registerReceiver(close, new IntentFilter("close9"));


        ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlarmlarListesi.this.finish();
            }
        });

        TextView baslik=(TextView) findViewById(R.id.textViewSayfaveIletisim);

        baslik.setText(dil(56));
        Button bhome = (Button) findViewById(R.id.button22222r);

        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AlarmlarListesi.this, LoginActivity.class);
                startActivity(intent);


            }

        });
        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {



                Intent intent = new Intent(AlarmlarListesi.this, TrendlerListesi.class);
                startActivity(intent);



            }

        });

        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // This button leads to the screen already shown, so it only shows a toast instead
                // of opening another copy.
                Toast.makeText(AlarmlarListesi.this,dil(64), Toast.LENGTH_SHORT).show();


            }

        });

 Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

               Intent intent = new Intent(AlarmlarListesi.this, AyarlarDuzenle.class);
                startActivity(intent);



            }

        });

        ListView listView = (ListView) findViewById(R.id.listsayfadailetisimlistesi);
        SqlHelperVtBaglantiBilgileri baglanti=new SqlHelperVtBaglantiBilgileri(getApplicationContext());
        // Stored values are compared in their sifrele form, so the filter value "1" is encrypted
        // before it goes into the query. Only the baglanti and sayfano keys are read back.
        ArrayList<HashMap<String, String>> verilistebaglanti = baglanti.verigetir("select baglanti,sayfano from cihazlarbaglanti where ikaz='"+sifre.sifrele("1")+"'");
        if (verilistebaglanti != null) {
            for (int j = 0; j < verilistebaglanti.size(); j++) {

                HashMap<String, String> baglantiBilgisi = verilistebaglanti.get(j);

                SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());

                // Each connection row is resolved to its contact rows and its page row by
                // encrypting the stored keys the same way before matching on sno.
                ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from iletisim where sno='"+sifre.sifrele(baglantiBilgisi.get("baglanti"))+"'");
                SqlHelperVtSayfaBilgileri kks = new SqlHelperVtSayfaBilgileri(getApplicationContext());

                ArrayList<HashMap<String, String>> verilistes = kks.verigetir("select * from sayfalar where sno='"+sifre.sifrele(baglantiBilgisi.get("sayfano"))+"'");

                if (veriliste != null) {
                    for (int i = 0; i < veriliste.size(); i++) {
                        HashMap<String, String> iletisimBilgisi = veriliste.get(i);

                        VeriYapisiSayfaVeIletisimBilgileri iletisim = new VeriYapisiSayfaVeIletisimBilgileri();

                        iletisim.setSno(iletisimBilgisi.get("sno"));
                        iletisim.setAdi(iletisimBilgisi.get("adi"));
                        iletisim.setPort(iletisimBilgisi.get("port"));
                        iletisim.setCihazid(iletisimBilgisi.get("cihazid"));
                        iletisim.setHegadres(iletisimBilgisi.get("hegadres"));
                        iletisim.setMode(iletisimBilgisi.get("mode"));
                        iletisim.setBirim(iletisimBilgisi.get("birim"));
                        iletisim.setOndalik(iletisimBilgisi.get("ondalik"));
                        iletisim.setDuzeltme(iletisimBilgisi.get("duzeltme"));
                        iletisim.setNot1(iletisimBilgisi.get("not1"));
                        iletisim.setNot2(iletisimBilgisi.get("not2"));
                        iletisim.setNot3(iletisimBilgisi.get("not3"));
                        iletisim.setAcik(iletisimBilgisi.get("acik"));
                        iletisim.setKapali(iletisimBilgisi.get("kapali"));
                        iletisim.setAc(iletisimBilgisi.get("ac"));
                        iletisim.setKapa(iletisimBilgisi.get("kapa"));
                        iletisim.setResim(iletisimBilgisi.get("resim"));
                        iletisim.setBirim2(iletisimBilgisi.get("birim2"));
                        iletisim.setOndalik2(iletisimBilgisi.get("ondalik2"));
                        iletisim.setDuzeltme2(iletisimBilgisi.get("duzeltme2"));
                        iletisim.setBirimaktif(iletisimBilgisi.get("birimaktif"));

                        // Only the first page row is used, and when the page query returns null
                        // the entry gets no page number or name.
                        if (verilistes != null) {

                            iletisim.setSayfano(verilistes.get(0).get("sno"));
                            iletisim.setSayfaadi(verilistes.get(0).get("adi"));

                        }
                        // A connection row with several matching contact rows adds one entry per
                        // contact, each with the same page.
                        this.iletisimListesi.add(iletisim);
                    }
                }
            }
        }
        AdapterTrendlerListe adaptorumuz=new AdapterTrendlerListe(this,this.iletisimListesi);
        listView.setAdapter(adaptorumuz);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> arg0, View arg1, final int position, long arg3) {
                final VeriYapisiSayfaVeIletisimBilgileri iletisim = new VeriYapisiSayfaVeIletisimBilgileri();
                // The tapped entry supplies the three extras that AlarmGrafik2 reads in onCreate:
                // snoiletisim, sayfaadi and iletisimadi.
                VeriYapisiSayfaVeIletisimBilgileri hedefVeriYapisi =iletisimListesi.get(position);
                Intent intent = new Intent(AlarmlarListesi.this, AlarmGrafik2.class);
                Bundle extras = new Bundle();



                extras.putString("snoiletisim",hedefVeriYapisi.getSno());
                Log.e(hedefVeriYapisi.getSno(),"SNO");
                extras.putString("sayfaadi",hedefVeriYapisi.getSayfaadi());
                extras.putString("iletisimadi",hedefVeriYapisi.getAdi());


                intent.putExtras(extras);

                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the finished screen leaves no receiver
        // behind.
        unregisterReceiver(close);
        super.onDestroy();
    }
}
