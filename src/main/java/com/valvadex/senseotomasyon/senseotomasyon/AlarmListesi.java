/*
 * Shows the alarm history of one communication entry in a list. onCreate reads the extras
 * snoiletisim, sayfaadi and iletisimadi, builds the title from the entry name and interface text
 * 57, then calls ciz. ciz loads the entry's unit settings from the iletisim database and turns
 * each alarm row into a VeriYapisiAlarmBilgileri for AdapterAlarm. A receiver for the "close10"
 * broadcast lets other screens finish this one; it is registered in onCreate and removed in
 * onDestroy.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the stored alarm records of one communication entry, opened from its alarm graph. The
 * entry's key, name and page name arrive as intent extras, as for TrendListesi.
 */
public class AlarmListesi extends AppCompatActivity {
    /**
     * Looked up inside ciz, so it stays null until ciz runs.
     */
    ListView Liste;
    /**
     * Collects the converted alarm rows. ciz appends to it and nothing here clears it, so
     * onCreate's single ciz call gives one list entry per stored alarm row.
     */
    List<VeriYapisiAlarmBilgileri> alarmListesi = new ArrayList<VeriYapisiAlarmBilgileri>();
    /**
     * Any broadcast with action "close10" ends this screen, so other screens can close it without
     * holding a reference to it.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    /**
     * Gives the encoded key used to find the entry in the iletisim table.
     */
    Sifreleme sifre=new Sifreleme();
    /**
     * Filled from the intent extras in onCreate before ciz runs.
     */
    String sno,sayfaadi,iletisimadi;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the screen's text uses the fonts configured
        // for that library.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Fills the list with every alarm row of sno, each value converted and labelled by the
     * entry's birimaktif as TrendListesi does for trend rows.
     */
    void ciz(String sno) {
        Liste = (ListView) findViewById(R.id.listviewalarmListesi);
        SqlHelperVtIletisimBilgileri kk1=new SqlHelperVtIletisimBilgileri(getApplicationContext());
        // The iletisim row is matched on the encoded form of sno, not on sno itself.
        ArrayList<HashMap<String,String>> veriliste1 = kk1.verigetir("select * from iletisim where sno=?", sifre.sifrele(sno));
        // When no entry matches, verigetir gives null and the whole step is skipped, including
        // setting the adapter, so the screen stays empty.
        if(veriliste1!=null) {
            VeriYapisiIletisimBilgileri iletisim=new VeriYapisiIletisimBilgileri(getApplicationContext());
            // Only the first matching entry is used, and its fields set the conversion for every
            // alarm value below.
            HashMap<String,String> iletisimBilgisi=veriliste1.get(0);
            iletisim.setBirim(iletisimBilgisi.get("birim"));
            iletisim.setOndalik(iletisimBilgisi.get("ondalik"));
            iletisim.setDuzeltme(iletisimBilgisi.get("duzeltme"));
            iletisim.setAcik(iletisimBilgisi.get("acik"));
            iletisim.setKapali(iletisimBilgisi.get("kapali"));
            iletisim.setBirim2(iletisimBilgisi.get("birim2"));
            iletisim.setOndalik2(iletisimBilgisi.get("ondalik2"));
            iletisim.setDuzeltme2(iletisimBilgisi.get("duzeltme2"));
            iletisim.setBirimaktif(iletisimBilgisi.get("birimaktif"));
        SqlHelperVtAlarmBilgileri kk2 = new SqlHelperVtAlarmBilgileri(getApplicationContext());
        // The alarm rows match iletisimid against sno as passed in, like the trend rows.
        ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select * from alarm where iletisimid=?", sno);
        // With no alarm rows the list stays empty, but the adapter is still set.
        if (veriliste2 != null) {
            for (int j = 0; j < veriliste2.size(); j++) {
                HashMap<String, String> AlarmBilgisi = veriliste2.get(j);
                VeriYapisiAlarmBilgileri x = new VeriYapisiAlarmBilgileri();
                x.setZaman(AlarmBilgisi.get("zaman"));
                // birimaktif picks the display: "1" uses unit 1 and "2" uses unit 2, both
                // converted through donusumDeger; "0" shows an open or closed text; any other
                // value leaves only the time set.
                if(iletisim.getBirimaktif().equals("1")){
                    x.setBirim(iletisim.getBirim());
                    x.setDeger(iletisim.donusumDeger(AlarmBilgisi.get("deger")));
                }
                if(iletisim.getBirimaktif().equals("2")){
                    x.setBirim(iletisim.getBirim2());
                    x.setDeger(iletisim.donusumDeger(AlarmBilgisi.get("deger")));
                }
                if(iletisim.getBirimaktif().equals("0")){
                    // The raw value is rounded before the test: "0.6" rounds to 1 and shows the
                    // acik text, while "0.4" or "-2" rounds to 0 or -2 and shows kapali. deger
                    // must parse as a number, or parseDouble throws.
                    if((int) Math.round(Double.parseDouble(AlarmBilgisi.get("deger")))>0){
                        x.setDeger(iletisim.getAcik());
                    }else{
                        x.setDeger(iletisim.getKapali());
                    }
                    // On/off rows get empty text as their unit rather than null.
                    x.setBirim("");
                }
                alarmListesi.add(x);
            }
        }
        AdapterAlarm adaptorumuz = new AdapterAlarm(this, alarmListesi);
        Liste.setAdapter(adaptorumuz);
        }
    }
    /**
     * Returns the interface text stored under the given number, read through DilOkuFonk, which
     * needs the application context set before dil is called.
     */
    String dil(int dil){
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_listesi);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This registration and the unregistration in onDestroy must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(close, new IntentFilter("close10"));

        // The intent must carry extras; otherwise getExtras gives null and the next line throws.
        Bundle extras = getIntent().getExtras();
        sno = extras.getString("snoiletisim");
        sayfaadi = extras.getString("sayfaadi");
        iletisimadi = extras.getString("iletisimadi");
        TextView baslik =(TextView)findViewById(R.id.textView2);
        // The title is the entry name, a space, then interface text 57. For example, the name
        // "Pump" gives "Pump " followed by that text.
        baslik.setText(iletisimadi+" "+dil(57));
        ciz(sno);

        // The image button closes the screen and returns to the screen that opened it.
        ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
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
