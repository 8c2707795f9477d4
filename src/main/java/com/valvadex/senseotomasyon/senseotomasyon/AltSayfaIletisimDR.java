/*
 * Displays one on/off device record and its current reading, and links from it to settings, trends
 * and alarms. onCreate reads the record key and page name from the launching intent, encrypts the
 * key, loads the matching row from the iletisim table and copies every column into a
 * VeriYapisiIletisimBilgileri object. The on/off labels and the reading are drawn from that
 * object, and the refresh button repeats the reading step. The settings, trend and alarm screens
 * receive the same three extras (key, page name, record name). A broadcast with the action
 * "close2" finishes the screen from outside.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AltSayfaIletisimDR extends AppCompatActivity {
   /**
    * Filled from the database row in onCreate and then used by every label, the reading logic and
    * the extras passed to other screens.
    */
   VeriYapisiIletisimBilgileri iletisim;
    TextView textViewSayfaveCihazAdi,textViewAC,textViewKAPA,textViewAnlikDeger;
    ImageButton imagebuttonON,imagebuttonOFF;
    Button buttonTamveOndalik,buttonBirim,buttonAyarlar,buttonTrend,buttonAlarm,buttonYenile;
   /**
    * Used to encrypt every value placed in a query, because the stored columns are compared in
    * their encrypted form.
    */
   Sifreleme sifre=new Sifreleme();



    /**
     * Wraps the base context with Calligraphy so the views inflated by this activity pick up its
     * font settings.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Scales by 10^places, rounds to the nearest long, then divides back. For example,
     * round(3.14159, 2) gives 314.159, which rounds to 314 and returns 3.14. A negative places
     * value throws IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        long tmp = Math.round(value * factor);
        return (double) tmp / factor;
    }



    /**
     * Looks up a display string by its numeric key, passed as text. Each call builds a new
     * DilOkuFonk bound to the application context.
     */
    String dil(int dil)
    {
        DilOkuFonk dilf=new DilOkuFonk();dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));

    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alt_sayfa_iletisim_dr);
        // Hides the status bar so the screen runs full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered before anything else in onCreate, so a "close2" broadcast can end this
        // screen. It is unregistered in onDestroy.
        registerReceiver(close, new IntentFilter("close2"));
        iletisim=new VeriYapisiIletisimBilgileri(getApplicationContext());

        // The launching intent must carry the extras "snoiletisim" (record key) and "sayfaadi"
        // (page name). Both are kept final because the click listeners below reuse them.
        Bundle extras = getIntent().getExtras();
        final String sno = extras.getString("snoiletisim");
        final String sayfaadi = extras.getString("sayfaadi");




        SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());
        // Matches the key in its encrypted form. If several rows come back, each one overwrites
        // the same object, so the last row's values are the ones kept.
        ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from iletisim where sno='"+sifre.sifrele(sno)+"'");
        if(veriliste!=null)
            for (int i = 0; i < veriliste.size(); i++) {
                HashMap<String, String> iletisimBilgisi = veriliste.get(i);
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
            }
        imagebuttonON=(ImageButton) findViewById(R.id.imageButtonOn);
        // The on and off buttons only open an information dialog made from strings 42, 70 and 9.
        imagebuttonON.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Dialog oluştur
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42),dil(70),dil(9),AltSayfaIletisimDR.this).show();


            }
        });
        imagebuttonOFF=(ImageButton) findViewById(R.id.imageButtonOff);
        imagebuttonOFF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Dialog oluştur
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42),dil(70),dil(9),AltSayfaIletisimDR.this).show();


            }
        });


        ImageButton imageButtonBack=(ImageButton) findViewById(R.id.imageButton);
        imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        Button bhome=(Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts LoginActivity on top of the stack without finishing this screen.
                Intent intent = new Intent(AltSayfaIletisimDR.this, LoginActivity.class);
                startActivity(intent);



            }
        });
        Button btrendler=(Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AltSayfaIletisimDR.this, TrendlerListesi.class);
                startActivity(intent);


            }
        });
        Button balarmlar=(Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AltSayfaIletisimDR.this, AlarmlarListesi.class);
                startActivity(intent);


            }
        });
        textViewAC=(TextView) findViewById(R.id.textViewAC);
        // Shows the record's own texts for the on and off actions.
        textViewAC.setText(iletisim.getAc());
        textViewKAPA=(TextView) findViewById(R.id.textViewKAPA);
        textViewKAPA.setText(iletisim.getKapa());
        textViewSayfaveCihazAdi=(TextView) findViewById(R.id.textViewSayfaveIletisim);
        textViewAnlikDeger=(TextView) findViewById(R.id.textViewAnlikDeger);
        TextView textView4=(TextView) findViewById(R.id.textView4);
        textView4.setText(dil(61));
        buttonTamveOndalik=(Button) findViewById(R.id.buttonTamveOndalik);
        buttonTamveOndalik.setText(dil(39));
        // Opens an information dialog made from strings 42, 69 and 9.
        buttonTamveOndalik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Dialog oluştur
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42),dil(69),dil(9),AltSayfaIletisimDR.this).show();


            }
        });
        buttonBirim=(Button) findViewById(R.id.buttonBirim);
        if(iletisim.getBirimaktif().equals("0"))

            buttonBirim.setText(dil(40));
        else

            buttonBirim.setText(dil(40));
        buttonBirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Dialog oluştur
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42),dil(69),dil(9),AltSayfaIletisimDR.this).show();


            }
        });
        // Opens the edit screen for this record, passing the plain key, the page name and the
        // record name.
        buttonAyarlar=(Button) findViewById(R.id.buttonAyarlar);
        buttonAyarlar.setText(dil(5));
        buttonAyarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AltSayfaIletisimDR.this, IletisimDuzenleD.class);
                Bundle extras = new Bundle();
                extras.putString("snoiletisim", sno);
                Log.e(sno,"SNO000000000000000000000000000000000000000000000000");
                extras.putString("sayfaadi", sayfaadi);
                extras.putString("iletisimadi", iletisim.getAdi());
                intent.putExtras(extras);
                startActivity(intent);


            }
        });
        buttonTrend=(Button) findViewById(R.id.buttonTrend);
        buttonTrend.setText(dil(36));
        buttonTrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                SqlHelperVtBaglantiBilgileri kk1 = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                // Looks for connection rows for this record whose kaydet flag equals encrypted
                // "1". The trend graph opens only when such a row exists; otherwise a dialog made
                // from string 65 is shown.
                ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir("select * from cihazlarbaglanti where kaydet='"+sifre.sifrele("1")+"' and baglanti='"+sifre.sifrele(sno)+"'");
                if (veriliste1.size() > 0) {


                    Intent intent = new Intent(AltSayfaIletisimDR.this, TrendGrafik.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", sno);
                    Log.e(sno,"SNO000000000000000000000000000000000000000000000000");
                    extras.putString("sayfaadi", sayfaadi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    goster.dialogOk(dil(42),dil(65),dil(9),AltSayfaIletisimDR.this).show();
                }


            }
        });
        buttonAlarm=(Button) findViewById(R.id.button1313);
        buttonAlarm.setText(dil(37));
        buttonAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SqlHelperVtBaglantiBilgileri kk1 = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                // Same check as the trend button, but on the ikaz flag. A match opens
                // AlarmGrafik2, and no match shows a dialog made from string 66.
                ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir("select * from cihazlarbaglanti where ikaz='"+sifre.sifrele("1")+"' and baglanti='"+sifre.sifrele(sno)+"'");
                if (veriliste1.size() > 0) {


                    Intent intent = new Intent(AltSayfaIletisimDR.this, AlarmGrafik2.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", sno);
                    Log.e(sno,"SNO000000000000000000000000000000000000000000000000");
                    extras.putString("sayfaadi", sayfaadi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    goster.dialogOk(dil(42),dil(66),dil(9),AltSayfaIletisimDR.this).show();
                }



            }
        });
        // Title is the page name and the record name joined by a hyphen, for example
        // "Salon-Lamba".
        textViewSayfaveCihazAdi.setText(sayfaadi+"-"+iletisim.getAdi());

        // Reads the current raw value and converts it. A raw value of "-99999" is turned into "?",
        // whatever the conversion gives.
        String adeger=iletisim.anlikDeger(true);
        String deger=iletisim.donusumDeger(adeger);
        if(adeger.equals("-99999"))
            deger="?";
        // The label is written only when birimaktif is "0". With any other birimaktif value the
        // label keeps its layout text.
        if(deger.equals("?")) {
            if(iletisim.getBirimaktif().equals("0"))

                textViewAnlikDeger.setText("?");


        }
        else
        {
            if(iletisim.getBirimaktif().equals("0")) {
                // Any converted value above zero counts as on and shows the record's "acik" text.
                // Zero or a negative value shows the "kapali" text; for example, 1.0 shows acik
                // and 0.0 shows kapali.
                if(Double.parseDouble(deger)>0)
                    textViewAnlikDeger.setText(iletisim.getAcik());
                else
                    textViewAnlikDeger.setText(iletisim.getKapali());
            }
        }
        buttonYenile=(Button) findViewById(R.id.buttonYenile);
        buttonYenile.setText(dil(71));
        buttonYenile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeats the reading and display rules from onCreate, so a change to one copy
                // must be made in both.
                String adeger=iletisim.anlikDeger(true);
                String deger=iletisim.donusumDeger(adeger);
                if(adeger.equals("-99999"))
                    deger="?";
                if(deger.equals("?")) {
                    if(iletisim.getBirimaktif().equals("0"))

                        textViewAnlikDeger.setText("?");



                }
                else
                if(iletisim.getBirimaktif().equals("0")) {
                    if(Double.parseDouble(deger)>0)

                        textViewAnlikDeger.setText(iletisim.getAcik());
                    else
                    textViewAnlikDeger.setText(iletisim.getKapali());
                }

                // The confirmation toast appears after every refresh, including when the reading
                // is unknown.
                Toast.makeText(AltSayfaIletisimDR.this,dil(72),Toast.LENGTH_SHORT).show();



            }
        });



    }
    //close
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the finished screen leaves no receiver
        // behind.
        unregisterReceiver(close);
        super.onDestroy();
    }
}
