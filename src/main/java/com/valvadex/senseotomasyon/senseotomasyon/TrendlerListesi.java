/*
 * Shows a full-screen list of saved connection records, from which a trend graph can be opened.
 * onCreate labels the header and navigation buttons through dil. It then reads the
 * cihazlarbaglanti rows whose kaydet column matches sifre.sifrele("1") and, for each one, pulls
 * the matching iletisim rows and its sayfalar row through three SQLite helpers. Every iletisim row
 * becomes a VeriYapisiSayfaVeIletisimBilgileri in iletisimListesi, which feeds
 * AdapterTrendlerListe. Tapping a row opens TrendGrafik with that record's sno, page name and
 * contact name, and a "close9" broadcast ends the screen while it is registered.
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

public class TrendlerListesi extends AppCompatActivity {

    /**
     * Filled only during onCreate and handed as the same instance to the adapter, so a position in
     * the click handler indexes the very record that row displays.
     */
    final  List<VeriYapisiSayfaVeIletisimBilgileri> iletisimListesi = new ArrayList<VeriYapisiSayfaVeIletisimBilgileri>();
    Sifreleme sifre = new Sifreleme();

    /**
     * Any broadcast with the action "close9" finishes this activity, letting another screen close
     * it from outside.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Wraps the base context with CalligraphyContextWrapper before the activity uses it, so views
     * inflated here go through that library's font handling.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Looks up display text by number: the int becomes its decimal string, e.g. dil(25) passes
     * "25", and a fresh DilOkuFonk gets the application context before its dil is called.
     */
    String dil(int dil){
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trendler_listesi);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must stay paired with unregisterReceiver in onDestroy; if this moved below code that can
        // throw, onDestroy would unregister a receiver never registered, and Android throws
        // IllegalArgumentException for that.
        registerReceiver(close, new IntentFilter("close9"));

        ImageButton ibS0=(ImageButton)findViewById(R.id.imageButton);
        // The back image button only finishes this screen, returning to whatever started it.
        ibS0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        TextView baslik =(TextView) findViewById(R.id.textViewSayfaveIletisim);
        baslik.setText(dil(25));

        Button bhome = (Button)findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Starts LoginActivity on top without finishing this activity, so this screen
                // stays in the back stack; the alarm and settings buttons below behave the same
                // way.
                Intent intent = new Intent(TrendlerListesi.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        Button btrendler = (Button)findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        // Unlike the other navigation buttons, this one starts nothing and only shows dil(64) as a
        // short toast.
        btrendler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(TrendlerListesi.this,dil(64), Toast.LENGTH_SHORT).show();
            }
        });
        Button balarmlar = (Button)findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TrendlerListesi.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });


        Button bayarlar = (Button)findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TrendlerListesi.this, AyarlarDuzenle.class);
                startActivity(intent);
            }
        });


        //veri Listesi
        ListView listView = (ListView)findViewById(R.id.listsayfadailetisimlistesi);

        //baglanti bilgisini al
        SqlHelperVtBaglantiBilgileri baglanti = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
        // veritabanindaki degerler sifreli tutuldugu icin sorgu degerleri de sifrelenir
        ArrayList<HashMap<String, String>> verilistebaglanti = baglanti.verigetir("select baglanti,sayfano from cihazlarbaglanti where kaydet='"+sifre.sifrele("1")+"'");
         
        // Veritabanindan cekilen verileri listeleme
        if(verilistebaglanti!=null) {
            // Each saved connection row supplies a baglanti value matched against iletisim.sno and
            // a sayfano value matched against sayfalar.sno, both passed through sifre.sifrele
            // first; if the first query returned null this loop never runs and the list stays
            // empty.
            for (int j = 0; j < verilistebaglanti.size(); j++) {
                HashMap<String, String> baglantiBilgisi = verilistebaglanti.get(j);

                // New helper objects are created on every pass, one per table.
                SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());
                ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from iletisim where sno='"+sifre.sifrele(baglantiBilgisi.get("baglanti"))+"'");

                SqlHelperVtSayfaBilgileri kks = new SqlHelperVtSayfaBilgileri(getApplicationContext());
                ArrayList<HashMap<String, String>> verilistes = kks.verigetir("select * from sayfalar where sno='"+sifre.sifrele(baglantiBilgisi.get("sayfano"))+"'");

                // A null iletisim result means this connection adds no rows, and its page lookup
                // goes unused.
                if (veriliste != null) {

                    // Each matching contact row becomes one entry; two iletisim rows under one
                    // connection give two entries sharing the same page fields.
                    for (int i = 0; i < veriliste.size(); i++) {
                        HashMap<String, String> iletisimBilgisi = veriliste.get(i);
                        VeriYapisiSayfaVeIletisimBilgileri iletisim = new VeriYapisiSayfaVeIletisimBilgileri();
                        // Copies columns by name; a column absent from the map sets that field to
                        // null, since HashMap.get returns null for a missing key.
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

                        // Page number and name come from the first sayfalar row only; when that
                        // query returned null, both keep whatever value a new record starts with.
                        if (verilistes != null) {
                            iletisim.setSayfano(verilistes.get(0).get("sno"));
                            iletisim.setSayfaadi(verilistes.get(0).get("adi"));
                        }

                        iletisimListesi.add(iletisim);
                    }
                }
            }
        }

        AdapterTrendlerListe adaptorumuz = new AdapterTrendlerListe(this,iletisimListesi);
        listView.setAdapter(adaptorumuz);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                VeriYapisiSayfaVeIletisimBilgileri iletisim = new VeriYapisiSayfaVeIletisimBilgileri();
                // Takes the tapped record by its position in iletisimListesi.
                iletisim = iletisimListesi.get(position);

                Intent intent = new Intent(TrendlerListesi.this, TrendGrafik.class);
                Bundle extras = new Bundle();
                // The receiving activity gets the values under these exact key strings:
                // snoiletisim, sayfaadi and iletisimadi.
                extras.putString("snoiletisim",iletisim.getSno());
                // Logs at error level with the sno as tag and "SNO" as message.
                Log.e(iletisim.getSno(),"SNO");
                extras.putString("sayfaadi",iletisim.getSayfaadi());
                extras.putString("iletisimadi",iletisim.getAdi());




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
