/*
 * Shows one page's list of records read from two local databases and keeps that list current while
 * the activity is alive. The launching intent supplies sno, adi and aciklama. sno, passed through
 * sifre.sifrele, selects the page's baglanti values from cihazlarbaglanti in sirano order, and
 * each baglanti, also passed through sifrele, selects the matching iletisim rows. Those rows
 * become VeriYapisiIletisimBilgileri objects in iletisimListesi, which backs the ListView.
 * onCreate, onResume and the Handler task doPeriodicTask each rebuild that shared list, and the
 * task reposts itself at a delay taken from the application's refresh setting. Tapping a row opens
 * a detail activity chosen by the row's mode, four buttons open other screens, and a "close1"
 * broadcast finishes the activity.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

/**
 * The same list-building code appears in onCreate, onResume and doPeriodicTask, so a change to the
 * queries or to the copied columns has to be made in all three places to keep the rows alike.
 */
public class AltSayfa extends AppCompatActivity {

    /**
     * Wraps the base context with Calligraphy before the activity uses it, so the views inflated
     * later by setContentView get the library's font handling. This has to happen here, ahead of
     * onCreate's inflation.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Returns the string that DilOkuFonk.dil gives for the number's decimal text; for example,
     * dil(24) looks up "24". A new DilOkuFonk is made on each call and is handed the application
     * context through its cont field before dil runs.
     */
    String dil(int dil){
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=this.getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }
    /**
     * The Handler is created with the activity on the main thread, so doPeriodicTask runs there
     * too. The database reads in each refresh therefore happen on the UI thread.
     */
    private Handler sayfayenile=new Handler();
    /**
     * Refresh delay in milliseconds. The starting value of 60000 is replaced from the application
     * setting in onCreate, in onResume and at the start of every task run, before it is used.
     */
    private int SAYFA_YENILEME_SURESI=60000;//ayarlar dan alınacak
    /**
     * One refresh reads the delay setting, rebuilds iletisimListesi from both databases, gives the
     * ListView a new adapter over it and queues itself again with the new delay.
     */
    private Runnable doPeriodicTask=new Runnable() {
        @Override
        public void run() {
            // The application object must be a MyAppApplication; the cast throws if it is not.
            MyAppApplication degerler = ((MyAppApplication) getApplicationContext());
            // Maps the setting to a delay: 0 gives 60000 ms (one minute), 1 gives 120000, 2 gives
            // 180000 and 3 gives 300000 (five minutes). Any other value falls back to 60000. The
            // same switch is repeated in onResume and onCreate.
            switch (degerler.getSayfatazelemehizi()){
                case 0:SAYFA_YENILEME_SURESI=60000;break;
                case 1:SAYFA_YENILEME_SURESI=120000;break;
                case 2:SAYFA_YENILEME_SURESI=180000;break;
                case 3:SAYFA_YENILEME_SURESI=300000;break;
                default:SAYFA_YENILEME_SURESI=60000;break;
            }
            Log.e("Sayfa tazeleme", String.valueOf(SAYFA_YENILEME_SURESI));
            ListView listView = (ListView) findViewById(R.id.listsayfadailetisimlistesi);
            // The list is emptied first because it is the same final object that the current
            // adapter and the click listener read. Without clearing it, each refresh would append
            // a second copy of every row.
            iletisimListesi.clear();
            // First query: the baglanti column of every cihazlarbaglanti row whose sayfano equals
            // sno after sifre.sifrele, ordered by sirano so the displayed rows follow that order.
            SqlHelperVtBaglantiBilgileri baglanti = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
            ArrayList<HashMap<String, String>> verilistebaglanti=
                    baglanti.verigetir("select baglanti from cihazlarbaglanti where sayfano='"
                            +sifre.sifrele(sno)+"' order by sirano asc");

            // A null result is skipped, which leaves the list empty, so the ListView then shows no
            // rows.
            if(verilistebaglanti!=null) {
                for (int j = 0; j < verilistebaglanti.size(); j++) {
                    HashMap<String, String> baglantiBilgisi = verilistebaglanti.get(j);
                    SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());
                    // Second query, run once per baglanti value: every iletisim row whose sno
                    // equals that value after sifrele. One baglanti can add several rows or none,
                    // and its rows land together in its sirano position.
                    ArrayList<HashMap<String, String>> veriliste =
                                kk.verigetir("select * from iletisim where sno='"+sifre.sifrele(baglantiBilgisi.get("baglanti"))+"'");

                        if(veriliste!=null) {
                            for (int i = 0; i < veriliste.size(); i++) {
                                HashMap<String, String> iletisimBilgisi = veriliste.get(i);

                                // Copies each column by name into a new record. HashMap.get
                                // returns null for a column the row lacks, so that field is set to
                                // null.
                                VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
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
                                iletisimListesi.add(iletisim);
                            }
                        }
                }
            }
            //ADAPTÖR TANIMLA

            AdapterSayfadaIletisim adaptorumuz = new AdapterSayfadaIletisim(AltSayfa.this, iletisimListesi);
            // A new adapter is built on each run over the same list object, so the view redraws
            // from the rebuilt contents.
            listView.setAdapter(adaptorumuz);
            // The task reschedules itself with the delay chosen above, in place of any run still
            // queued by onCreate or onResume, so one refresh chain runs until onDestroy.
            sayfayenile.removeCallbacks(doPeriodicTask);
            sayfayenile.postDelayed(doPeriodicTask, SAYFA_YENILEME_SURESI);

        }
    };
    /**
     * Page values read from the launching intent's extras, in onCreate and again in onResume. sno
     * keys the first query, adi and aciklama form the title, and adi is passed on to the detail
     * screens.
     */
    String sno,adi,aciklama;
    /**
     * Finishes this activity when any broadcast with the action "close1" arrives, so another
     * screen can close this page by sending that action.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    /**
     * Android calls this right after onCreate and again on each return to the foreground. It
     * repeats onCreate's setup: it queues the refresh, sets the title and buttons, and builds the
     * list again from current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("Resume","resume");
        // The 1 ms post makes the task run almost at once after a resume. When it runs, it removes
        // the other queued runs of itself, so this post and the later one collapse into a single
        // chain.
        sayfayenile.postDelayed(doPeriodicTask,1);
        registerReceiver(close, new IntentFilter("close1"));
        SAYFA_YENILEME_SURESI=60000;//ayarlar dan alınacak
        MyAppApplication degerler = ((MyAppApplication) getApplicationContext());
        switch (degerler.getSayfatazelemehizi()){
            case 0:SAYFA_YENILEME_SURESI=60000;break;
            case 1:SAYFA_YENILEME_SURESI=120000;break;
            case 2:SAYFA_YENILEME_SURESI=180000;break;
            case 3:SAYFA_YENILEME_SURESI=300000;break;
            default:SAYFA_YENILEME_SURESI=60000;break;
        }
        // Also queued at the chosen delay, but the 1 ms run above cancels this one when it fires.
        sayfayenile.postDelayed(doPeriodicTask,SAYFA_YENILEME_SURESI);

        Log.e("resume","resumeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");


         // The launching intent must carry extras. getExtras returns null when there are none, and
         // the getString call below would then throw.
         Bundle extras = this.getIntent().getExtras();
         sno = extras.getString("sno");
         adi = extras.getString("adi");
        aciklama = extras.getString("aciklama");

        // The image button goes back to the previous screen by finishing this activity.
        ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView baslik = (TextView) findViewById(R.id.textViewSayfaveIletisim);
        // Title text: for example, adi A and aciklama B give "A / ( B )". A missing extra appears
        // as the word null.
        baslik.setText(adi+" / ( "+aciklama+" )");
        Button bhome = (Button) findViewById(R.id.button22222r);
        // Button labels come from dil with fixed keys: 24 here, and 2, 3 and 5 for the buttons
        // below.
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts LoginActivity without finishing this one. This page stays on the back
                // stack, and its refresh chain keeps running.
                Intent intent = new Intent(AltSayfa.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        // This button and the two below open TrendlerListesi, AlarmlarListesi and AyarlarDuzenle,
        // each without finishing this page.
        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfa.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });
        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfa.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });
        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfa.this, AyarlarDuzenle.class);
                startActivity(intent);
            }
        });
        ListView listView = (ListView) findViewById(R.id.listsayfadailetisimlistesi);


        // Same two-query rebuild as doPeriodicTask. Clearing first keeps rows from doubling, since
        // onCreate and onResume both build the list at launch.
        iletisimListesi.clear();
        SqlHelperVtBaglantiBilgileri baglanti = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
        ArrayList<HashMap<String, String>> verilistebaglanti=
                baglanti.verigetir("select baglanti from cihazlarbaglanti where sayfano='"+sifre.sifrele(sno)+"' order by sirano asc");

        if(verilistebaglanti!=null) {
            for (int j = 0; j < verilistebaglanti.size(); j++) {
                HashMap<String, String> baglantiBilgisi = verilistebaglanti.get(j);
                SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());
                ArrayList<HashMap<String, String>> veriliste =
                        kk.verigetir("select * from iletisim where sno='"+sifre.sifrele(baglantiBilgisi.get("baglanti"))+"'");

                    if(veriliste!=null) {
                        for (int i = 0; i < veriliste.size(); i++) {
                            HashMap<String, String> iletisimBilgisi = veriliste.get(i);

                            VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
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
                            iletisimListesi.add(iletisim);
                        }
                    }
            }
        }
        //ADAPTÖR TANIMLA

        AdapterSayfadaIletisim adaptorumuz=new AdapterSayfadaIletisim(this, iletisimListesi);
        listView.setAdapter(adaptorumuz);

        // Positions match indexes in iletisimListesi because the adapter was built over that list.
        // A tap reads whatever the latest refresh put at that index.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                VeriYapisiIletisimBilgileri iletisim= new VeriYapisiIletisimBilgileri(getApplicationContext());
                iletisim = iletisimListesi.get(i);

                // The mode picks the detail screen: AW opens AltSayfaIletisimAR, AR opens
                // AltSayfaIletisimAW, and DR and DW open the activities of the same name. The
                // checks are separate ifs, but equals on one value matches at most one of them,
                // and any other mode opens nothing.
                if (iletisim.getMode().equals("AW")) {
                    Intent intent = new Intent(AltSayfa.this, AltSayfaIletisimAR.class);
                    Bundle extras = new Bundle();
                    // Each detail screen receives the row's sno under snoiletisim, this page's adi
                    // under sayfaadi and the row's adi under iletisimadi.
                    extras.putString("snoiletisim", iletisim.getSno());
                    Log.e(iletisim.getSno(), "SNO");
                    extras.putString("sayfaadi", adi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                if (iletisim.getMode().equals("AR")) {
                    Intent intent = new Intent(AltSayfa.this, AltSayfaIletisimAW.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", iletisim.getSno());
                    Log.e(iletisim.getSno(), "SNO");
                    extras.putString("sayfaadi", adi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                if (iletisim.getMode().equals("DR")) {
                    Intent intent = new Intent(AltSayfa.this, AltSayfaIletisimDR.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", iletisim.getSno());
                    Log.e(iletisim.getSno(), "SNO");
                    extras.putString("sayfaadi", adi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                if (iletisim.getMode().equals("DW")) {
                    Intent intent = new Intent(AltSayfa.this, AltSayfaIletisimDW.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", iletisim.getSno());
                    Log.e(iletisim.getSno(), "SNO");
                    extras.putString("sayfaadi", adi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }


            }
        });


    }

    /**
     * The shared list of displayed records. Because it is final, the adapters, the click listeners
     * and doPeriodicTask all keep pointing at this one object, which each rebuild clears and
     * refills.
     */
    final List<VeriYapisiIletisimBilgileri> iletisimListesi = new ArrayList<VeriYapisiIletisimBilgileri>();
    /**
     * Used to pass sno and each baglanti value through sifrele before they are compared in the
     * queries.
     */
    Sifreleme sifre=new Sifreleme();
    /**
     * Runs once per activity instance: it sets the layout and fullscreen flag, registers the close
     * receiver, queues the first refresh, and sets the title, buttons, list and click handling.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, which would otherwise return
        // null.
        setContentView(R.layout.activity_alt_sayfa);

        // The fullscreen window flag hides the status bar while this activity is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // From here until onDestroy, a "close1" broadcast finishes the page.
        registerReceiver(close, new IntentFilter("close1"));
        SAYFA_YENILEME_SURESI=60000;//ayarlar dan alınacak
        MyAppApplication degerler = ((MyAppApplication) getApplicationContext());
        switch (degerler.getSayfatazelemehizi()){
            case 0:SAYFA_YENILEME_SURESI=60000;break;
            case 1:SAYFA_YENILEME_SURESI=120000;break;
            case 2:SAYFA_YENILEME_SURESI=180000;break;
            case 3:SAYFA_YENILEME_SURESI=300000;break;
            default:SAYFA_YENILEME_SURESI=60000;break;
        }
        // First refresh after the chosen delay. onResume, which follows, queues more runs, and the
        // first task run removes the extra ones.
        sayfayenile.postDelayed(doPeriodicTask,SAYFA_YENILEME_SURESI);

        Log.e("resume","resumeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");


        // Same precondition as in onResume: the launching intent must carry extras, or getString
        // throws.
        Bundle extras = this.getIntent().getExtras();
         sno = extras.getString("sno");
         adi = extras.getString("adi");
        aciklama = extras.getString("aciklama");

        ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView baslik = (TextView) findViewById(R.id.textViewSayfaveIletisim);
        baslik.setText(adi+" / ( "+aciklama+" )");
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfa.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfa.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });
        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfa.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });
        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfa.this, AyarlarDuzenle.class);
                startActivity(intent);
            }
        });
        ListView listView = (ListView) findViewById(R.id.listsayfadailetisimlistesi);


        // Builds the initial list with the same two queries and the same column copying as
        // doPeriodicTask.
        iletisimListesi.clear();
        SqlHelperVtBaglantiBilgileri baglanti = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
        ArrayList<HashMap<String, String>> verilistebaglanti=
                baglanti.verigetir("select baglanti from cihazlarbaglanti where sayfano='"+sifre.sifrele(sno)+"' order by sirano asc");

        if(verilistebaglanti!=null) {
            for (int j = 0; j < verilistebaglanti.size(); j++) {
                HashMap<String, String> baglantiBilgisi = verilistebaglanti.get(j);
                SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());
                ArrayList<HashMap<String, String>> veriliste =
                         kk.verigetir("select * from iletisim where sno='"+sifre.sifrele(baglantiBilgisi.get("baglanti"))+"'");

                    if(veriliste!=null) {
                        for (int i = 0; i < veriliste.size(); i++) {
                            HashMap<String, String> iletisimBilgisi = veriliste.get(i);

                            VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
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
                            iletisimListesi.add(iletisim);
                        }
                    }
            }
        }
        //ADAPTÖR TANIMLA

        AdapterSayfadaIletisim adaptorumuz=new AdapterSayfadaIletisim(this, iletisimListesi);
        listView.setAdapter(adaptorumuz);

        // Same row handling as the listener in onResume. onResume sets a new listener, which
        // replaces this one.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                VeriYapisiIletisimBilgileri iletisim= new VeriYapisiIletisimBilgileri(getApplicationContext());
                iletisim = iletisimListesi.get(i);

                // Mode-to-screen mapping is identical to onResume's listener, with the same three
                // extras passed.
                if (iletisim.getMode().equals("AW")) {
                    Intent intent = new Intent(AltSayfa.this, AltSayfaIletisimAR.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", iletisim.getSno());
                    Log.e(iletisim.getSno(), "SNO");
                    extras.putString("sayfaadi", adi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                if (iletisim.getMode().equals("AR")) {
                    Intent intent = new Intent(AltSayfa.this, AltSayfaIletisimAW.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", iletisim.getSno());
                    Log.e(iletisim.getSno(), "SNO");
                    extras.putString("sayfaadi", adi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                if (iletisim.getMode().equals("DR")) {
                    Intent intent = new Intent(AltSayfa.this, AltSayfaIletisimDR.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", iletisim.getSno());
                    Log.e(iletisim.getSno(), "SNO");
                    extras.putString("sayfaadi", adi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                if (iletisim.getMode().equals("DW")) {
                    Intent intent = new Intent(AltSayfa.this, AltSayfaIletisimDW.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", iletisim.getSno());
                    Log.e(iletisim.getSno(), "SNO");
                    extras.putString("sayfaadi", adi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }


            }
        });


    }

    /**
     * onPause and onStop are not overridden, so queued refreshes keep running while screens opened
     * from the buttons are in front. They stop only here.
     */
    @Override
    protected void onDestroy() {
        // Ends the refresh chain and releases the receiver that onCreate and onResume register.
        sayfayenile.removeCallbacks(doPeriodicTask);
        unregisterReceiver(close);
        super.onDestroy();
    }
}
