/*
 * Shows one record from the iletisim table and lets the user switch its output on or off. onCreate
 * reads the record key ("snoiletisim") and page name from the launching intent and loads the
 * matching row into the shared iletisim object. It then wires the buttons and shows the current
 * value. Every click listener reads that object later, so it must be filled before any click. The
 * ON/OFF buttons write "1" or "0" through degerYaz. The trend and alarm buttons first check
 * cihazlarbaglanti for matching rows. A "close2" broadcast finishes the screen.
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

public class AltSayfaIletisimDW extends AppCompatActivity {
    /**
     * Filled once in onCreate from the database row; every listener and the value display read its
     * getters afterwards.
     */
    VeriYapisiIletisimBilgileri iletisim;
    TextView textViewAC,textViewKAPA,textViewSayfaveCihazAdi,textViewAnlikDeger;
    ImageButton imagebuttonON,imagebuttonOFF;
    Button buttonTamveOndalik,buttonAyarlar,buttonTrend,buttonBirim,buttonAlarm,buttonYenile;
      /**
       * Applied to key and flag values before they go into query text, so the stored columns must
       * hold values in the same transformed form.
       */
      Sifreleme sifre=new Sifreleme();
    /**
     * Wrapping the base context lets the Calligraphy library apply its font handling to views
     * inflated by this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Scales by 10^places, rounds to the nearest long and scales back, e.g. round(1.25, 1): factor
     * 10, 12.5 rounds to 13, result 1.3. If value*factor is beyond the long range, Math.round
     * clamps it to Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        long tmp = Math.round(value * factor);
        return (double) tmp / factor;
    }

    /**
     * Builds a fresh DilOkuFonk on each call, gives it the application context and looks up the
     * text stored under the number passed as a string.
     */
    String dil(int dil){
        DilOkuFonk dilf=new  DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alt_sayfa_iletisim_dw);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Any broadcast with action "close2" finishes this screen through the close receiver;
        // onDestroy removes the registration.
        registerReceiver(close,new IntentFilter("close2"));
        iletisim=new VeriYapisiIletisimBilgileri(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras; getExtras returns null otherwise and these
        // getString calls throw.
        final String sno = extras.getString("snoiletisim");


        final String sayfaadi = extras.getString("sayfaadi");
        SqlHelperVtIletisimBilgileri kk=new SqlHelperVtIletisimBilgileri(getApplicationContext());
         // Matches the sno column against the transformed key rather than the raw value read from
         // the intent.
         ArrayList<HashMap<String, String>> veriliste=kk.verigetir("select * from iletisim where sno='"+sifre.sifrele(sno)+"'");
        if(veriliste!=null) {
            // Each row overwrites the same fields of iletisim, so with several rows the last one
            // wins; with no rows iletisim keeps whatever its constructor set.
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
        }
        imagebuttonON=(ImageButton) findViewById(R.id.imageButtonOn);
        imagebuttonON.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // A result of 0 shows ControlDialogShow2 with text 62; any other result sets the
                // value view to the "acik" label at once, without reading the device back, and
                // shows ControlDialogShow with text 63.
                int tmm= iletisim.degerYaz("1");
                if(tmm==0){
                    ControlDialogShow2  goster=new ControlDialogShow2();
                    goster.dialogOk(dil(42),dil(62),dil(9),AltSayfaIletisimDW.this).show();
                }else {
                    textViewAnlikDeger.setText(iletisim.getAcik());
                    ControlDialogShow  goster=new ControlDialogShow();
                    goster.dialogOk(dil(42),dil(63),dil(9),AltSayfaIletisimDW.this).show();
                }
            }
        });
        imagebuttonOFF=(ImageButton) findViewById(R.id.imageButtonOff);
        imagebuttonOFF.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Same flow as the ON button but writes "0", and on a non-zero result shows the
                // "kapali" label.
                int tmm= iletisim.degerYaz("0");
                if(tmm==0){
                    ControlDialogShow2  goster=new ControlDialogShow2();
                    goster.dialogOk(dil(42),dil(62),dil(9),AltSayfaIletisimDW.this).show();
                }else{
                    textViewAnlikDeger.setText(iletisim.getKapali());
                    ControlDialogShow  goster=new ControlDialogShow();
                    goster.dialogOk(dil(42),dil(63),dil(9),AltSayfaIletisimDW.this).show();
                }
            }
        });
        ImageButton ibS0d=(ImageButton) findViewById(R.id.imageButton);
        ibS0d.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Only closes this screen; the activity that started it comes back into view.
                AltSayfaIletisimDW.this.finish();
            }
        });


        Button bhome=(Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // Starts LoginActivity on top without finishing this screen.
                Intent intent = new Intent(AltSayfaIletisimDW.this, LoginActivity.class );

                startActivity(intent);

            }
        });

        Button btrendler=(Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                Intent intent = new Intent(AltSayfaIletisimDW.this, TrendlerListesi.class );

                startActivity(intent);

            }
        });

        Button balarmlar=(Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                Intent intent = new Intent(AltSayfaIletisimDW.this, AlarmlarListesi.class );

                startActivity(intent);

            }
        });
        // These labels come from iletisim, so they must be set after the loading loop above.
        textViewAC=(TextView) findViewById(R.id.textViewAC);
        textViewAC.setText(iletisim.getAc());
        textViewKAPA=(TextView) findViewById(R.id.textViewKAPA);
        textViewKAPA.setText(iletisim.getKapa());
        textViewSayfaveCihazAdi=(TextView) findViewById(R.id.textViewSayfaveIletisim);
        // The ON/OFF listeners registered earlier use this view only when clicked, which happens
        // after onCreate has assigned it.
        textViewAnlikDeger=(TextView) findViewById(R.id.textViewAnlikDeger);


        TextView textView4=(TextView) findViewById(R.id.textView4);
        textView4.setText(dil(61));

         buttonTamveOndalik=(Button) findViewById(R.id.buttonTamveOndalik);
        buttonTamveOndalik.setText(dil(39));

        buttonTamveOndalik.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // Shows the same dialog text 69 as the unit button; no setting is changed.
                ControlDialogShow2 goster=new ControlDialogShow2();
                goster.dialogOk(dil(42),dil(69),dil(9),AltSayfaIletisimDW.this).show();
            }
        });
        buttonBirim=(Button) findViewById(R.id.buttonBirim);
        if(iletisim.getBirimaktif().equals("0")) {
            buttonBirim.setText(dil(40));
        }else {
            buttonBirim.setText(dil(40));
        }
        buttonBirim.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                ControlDialogShow2  goster=new ControlDialogShow2();
                goster.dialogOk(dil(42),dil(69),dil(9),AltSayfaIletisimDW.this).show();

            }
        });

        buttonAyarlar=(Button) findViewById(R.id.buttonAyarlar);
        buttonAyarlar.setText(dil(5));
        buttonAyarlar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Opens IletisimDuzenleD with the same record key and page name this screen
                // received, plus the loaded record name.
                Intent intent = new Intent(AltSayfaIletisimDW.this, IletisimDuzenleD.class );

                Bundle extras = new Bundle();
                extras.putString("snoiletisim",sno);
                Log.e(sno,
                        "SNO000000000000000000000000000000000000000000000000");

                extras.putString("sayfaadi",sayfaadi);
                extras.putString("iletisimadi",iletisim.getAdi());


                intent.putExtras(extras);
                startActivity(intent);
            }
        });

         buttonTrend=(Button) findViewById(R.id.buttonTrend);
        buttonTrend.setText(dil(36));
        buttonTrend.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                SqlHelperVtBaglantiBilgileri kk1=new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                // Opens the trend graph only if at least one row has kaydet equal to the
                // transformed "1" and baglanti equal to the transformed key; an empty result shows
                // dialog text 65 instead.
                ArrayList<HashMap<String, String>> veriliste1=kk1.verigetir("select * from cihazlarbaglanti where kaydet='"+sifre.sifrele("1")+"' and baglanti='"+sifre.sifrele(sno)+"'");
                if(veriliste1.size()>0) {
                    Intent intent = new Intent(AltSayfaIletisimDW.this, TrendGrafik.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", sno);
                    Log.e(sno,
                            "SNO000000000000000000000000000000000000000000000000");

                    extras.putString("sayfaadi", sayfaadi);
                    extras.putString("iletisimadi", iletisim.getAdi());


                    intent.putExtras(extras);
                    startActivity(intent);
                }else{
                    ControlDialogShow2 goster=new ControlDialogShow2();
                    goster.dialogOk(dil(42),dil(65),dil(9),AltSayfaIletisimDW.this).show();
                }
            }
        });
        buttonAlarm=(Button) findViewById(R.id.button1313);
        buttonAlarm.setText(dil(37));
        buttonAlarm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                SqlHelperVtBaglantiBilgileri kk1=new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                // Same check as the trend button but on the ikaz column; with no match it shows
                // dialog text 66 instead of opening AlarmGrafik2.
                ArrayList<HashMap<String, String>> veriliste1=kk1.verigetir("select * from cihazlarbaglanti where ikaz='"+sifre.sifrele("1")+"' and baglanti='"+sifre.sifrele(sno)+"'");
                if(veriliste1.size()>0) {

                    Intent intent = new Intent(AltSayfaIletisimDW.this, AlarmGrafik2.class);

                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", sno);
                    Log.e(sno,
                            "SNO000000000000000000000000000000000000000000000000");

                    extras.putString("sayfaadi", sayfaadi);
                    extras.putString("iletisimadi", iletisim.getAdi());


                    intent.putExtras(extras);
                    startActivity(intent);
                }else{
                    ControlDialogShow2 goster=new ControlDialogShow2();
                    goster.dialogOk(dil(42),dil(66),dil(9),AltSayfaIletisimDW.this).show();
                }

            }
        });
        // Heading in the form "page name-record name".
        textViewSayfaveCihazAdi.setText(sayfaadi+"-"+iletisim.getAdi());

        // The raw reading is converted with donusumDeger, but a raw "-99999" forces the display
        // value to "?" whatever the conversion returned.
        String adeger = iletisim.anlikDeger(true);
        String  deger=iletisim.donusumDeger(adeger);
        if(adeger.equals("-99999")){
            deger = "?";
        }


        // The view is updated only when birimaktif is "0". In that case "?" is shown as is, a
        // number above zero shows the "acik" label, and zero or below shows "kapali". For example
        // "1.5" gives acik and "0" gives kapali. Any other non-numeric value makes parseDouble
        // throw.
        if (deger.equals("?")) {
            if(iletisim.getBirimaktif().equals("0")) {
                textViewAnlikDeger.setText(""+ deger);
            }

        } else if (iletisim.getBirimaktif().equals("0")){
            if (Double.parseDouble(deger)> 0.0f)
            {
                textViewAnlikDeger.setText(iletisim.getAcik());
            } else {

                textViewAnlikDeger.setText(iletisim.getKapali());
            }
        }
        buttonYenile=(Button) findViewById(R.id.buttonYenile);
        buttonYenile.setText(dil(71));
        // Repeats the read-and-display logic from onCreate on demand, then shows text 72 as a
        // short toast.
        buttonYenile.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                String adeger = iletisim.anlikDeger(true);
                String  deger=iletisim.donusumDeger(adeger);
                if(adeger.equals("-99999")){
                    deger = "?";
                }


                if (deger.equals("?")) {
                    if(iletisim.getBirimaktif().equals("0")) {
                        textViewAnlikDeger.setText(""+ deger);
                    }

                } else if (iletisim.getBirimaktif().equals("0")){
                    if (Double.parseDouble(deger)> 0.0f)
                    {
                        textViewAnlikDeger.setText(iletisim.getAcik());
                    } else {

                        textViewAnlikDeger.setText(iletisim.getKapali());
                    }
                }
                Toast.makeText(AltSayfaIletisimDW.this,dil(72),Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Finishes the activity when the "close2" broadcast registered in onCreate arrives.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }};



    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the finished screen leaves no receiver
        // behind.
        unregisterReceiver(close);
        super.onDestroy();
    }
}
