/*
 * Shows one communication point's live reading and lets the user write a new value to it from an
 * on-screen keypad. onCreate takes the record key "snoiletisim" and the title "sayfaadi" from the
 * intent, loads the matching iletisim row into iletisim, wires every button, and fills the
 * live-reading line with "value unit" and the edit field with the bare value. The digit, sign,
 * point, mode, step and clear keys change only the edit field. SET sends that field through
 * iletisim.degerYaz and re-reads the device, while the unit key flips birimaktif between "1" and
 * "2", converts the stored limits in cihazlarbaglanti and saves the choice. A "close2" broadcast
 * finishes the screen, and its receiver is released in onDestroy.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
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

public class AltSayfaIletisimAR extends AppCompatActivity {
    TextView textViewSayfaveCihazAdi;
    /**
     * Live reading shown as value, a space, then the active unit, for example "12.5 kPa". SET and
     * doPeriodicTask split this text on spaces and compare its first piece with the edit field.
     */
    TextView textViewAnlikDeger;
    /**
     * Edit field the keypad writes into. It can hold "", "?", or a partial entry such as "5." or
     * "-" as well as a full number.
     */
    TextView textViewDegisenDeger;
    /**
     * Unit shown beside the edit field; every refresh sets it to the same unit as the live-reading
     * line.
     */
    TextView textViewDegisenBirim;
    /**
     * Its label text is also the integer/decimal mode; the mode and step handlers compare it with
     * dil(38) to decide which mode is on.
     */
    Button buttonTamveOndalik;
    Button buttonBirim;
    Button buttonAyarlar;
    Button buttonTrend;
    Button buttonAlarm;
    Button buttonYenile;
    /**
     * Record loaded in onCreate; every reading, conversion, write and unit choice on this screen
     * goes through this one object.
     */
    VeriYapisiIletisimBilgileri iletisim;

    /**
     * doPeriodicTask clears its own pending posts from this handler when it finishes.
     */
    private Handler yazmaZamanlama = new Handler();
    private final int YAZMA_BEKLEME_SURESI = 4000;

    /**
     * Writes the edited value only when it differs from the number part of the live reading, so
     * "12.5" in the edit field against "12.5 kPa" does nothing. A degerYaz result of 0 shows
     * message 62 and leaves the edit field as typed. Any other result re-reads with
     * anlikDeger(false), refreshes the live line, the unit label and the edit field from that
     * reading, and shows message 63.
     */
    private Runnable doPeriodicTask = new Runnable() {
        public void run() {
            String datax = String.valueOf(textViewAnlikDeger.getText());
            String[] datax2 = datax.split(" ");
            String datax3 = datax2[0];
            if(datax3.equals(textViewDegisenDeger.getText())==false){
                int tmm = iletisim.degerYaz(String.valueOf(textViewDegisenDeger.getText()));
                if(tmm==0){
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    goster.dialogOk(dil(42),dil(62),dil(9), AltSayfaIletisimAR.this).show();
                }else {
                    String deger = iletisim.donusumDeger(iletisim.anlikDeger(false));
                    // birimaktif "1" selects the first unit; any other value here selects the
                    // second.
                    textViewAnlikDeger.setText(deger + " " + (iletisim.getBirimaktif().equals("1") ? iletisim.getBirim() : iletisim.getBirim2()));
                    if (iletisim.getBirimaktif().equals("1")) {
                        textViewDegisenBirim.setText(iletisim.getBirim());
                    } else {
                        textViewDegisenBirim.setText(iletisim.getBirim2());
                    }
                    textViewDegisenDeger.setText(deger);
                    ControlDialogShow goster = new ControlDialogShow();
                    goster.dialogOk(dil(42),dil(63),dil(9), AltSayfaIletisimAR.this).show();
                }
            }
            // Drops any further queued runs of this task, so one post gives at most one write
            // attempt.
            yazmaZamanlama.removeCallbacks(doPeriodicTask);
        }
    };

    /**
     * Finishes this screen when the "close2" broadcast arrives; registered in onCreate and
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver close=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent){
            finish();
        }
    };

    /**
     * Every sno and flag value is passed through sifrele before it is placed in SQL, so the stored
     * columns are matched in that transformed form.
     */
    Sifreleme sifre=new Sifreleme();
    /**
     * Has an empty body, so the calls to it at the start of the key handlers change nothing.
     */
    void zamanla(){
    }
    /**
     * Scales by 10^places, rounds to the nearest long and scales back. For example, round(2.46, 1)
     * gives 24.6, then 25, then 2.5. Math.round rounds halves up, so -24.5 becomes -24. A negative
     * places value throws IllegalArgumentException, and a scaled value beyond the long range is
     * clamped by Math.round.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
    /**
     * Whether the edit field holds a number. After a failed read it shows "?", and CLR empties
     * it; the mode and step keys then have nothing to round or step, and do nothing.
     */
    boolean sayiVar() {
        try {
            // Double.parseDouble accepts a leading minus and a trailing point, so "-3" and "5."
            // count as numbers, while "", "?", "-" and "." throw and give false.
            Double.parseDouble(textViewDegisenDeger.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * Builds a fresh DilOkuFonk on each call and looks the text up by its number as a string; all
     * labels, dialog texts and toasts on this screen come from here.
     */
    String dil(int dil){
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alt_sayfa_iletisim_ar);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered before the record is loaded, so a "close2" broadcast finishes the screen from
        // this point on.
        registerReceiver(close,new IntentFilter("close2"));
        iletisim=new VeriYapisiIletisimBilgileri(getApplicationContext());
        // The intent must carry extras, since getExtras returns null without them and the next
        // line would then fail; "snoiletisim" is the record key and "sayfaadi" the title prefix.
        Bundle extras = getIntent().getExtras();
        final String sno=extras.getString("snoiletisim");
        final String sayfaadi=extras.getString("sayfaadi");
        SqlHelperVtIletisimBilgileri kk=new SqlHelperVtIletisimBilgileri(getApplicationContext());
        // The key goes through sifrele and then sqlEscapeString before it is matched against the
        // sno column.
        ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from iletisim where sno="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
        if (veriliste != null) {
            // Each matching row overwrites all fields, so with several rows the last one wins, and
            // with no rows iletisim keeps the values its constructor gave it.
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
        // Top back button closes only this screen.
        ImageButton ibS0d = (ImageButton) findViewById(R.id.imageButton);
        ibS0d.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        // Opens the login screen on top of this one without finishing it.
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(AltSayfaIletisimAR.this,LoginActivity.class);
                startActivity(intent);
            }

        });

        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(AltSayfaIletisimAR.this,TrendlerListesi.class);
                startActivity(intent);
            }

        });

        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(AltSayfaIletisimAR.this, AlarmlarListesi.class);
                startActivity(intent);
            }

        });

        textViewSayfaveCihazAdi=(TextView) findViewById(R.id.textViewSayfaveIletisim);
        textViewAnlikDeger=(TextView) findViewById(R.id.textViewAnlikDeger);

        TextView textView4=(TextView) findViewById(R.id.textView4);
        textView4.setText(dil(61));

        textViewDegisenDeger=(TextView) findViewById(R.id.textViewDegisenDeger);
        textViewDegisenBirim=(TextView) findViewById(R.id.textViewDegisenBirim);
        ImageButton ibS0=(ImageButton) findViewById(R.id.imageButtonS0);
        ImageButton ibS1=(ImageButton) findViewById(R.id.imageButtonS11);
        ImageButton ibS2=(ImageButton) findViewById(R.id.imageButtonS2);
        ImageButton ibS3=(ImageButton) findViewById(R.id.imageButtonS3);
        ImageButton ibS4=(ImageButton) findViewById(R.id.imageButtonS4);
        ImageButton ibS5=(ImageButton) findViewById(R.id.imageButtonS5);
        ImageButton ibS6=(ImageButton) findViewById(R.id.imageButtonS6);
        ImageButton ibS7=(ImageButton) findViewById(R.id.imageButtonS7);
        ImageButton ibS8=(ImageButton) findViewById(R.id.imageButtonS8);
        ImageButton ibS9=(ImageButton) findViewById(R.id.imageButtonS9);
        ImageButton ibSN=(ImageButton) findViewById(R.id.imageButtonSN);
        ImageButton ibSG=(ImageButton) findViewById(R.id.imageButtonSG);
        ImageButton ibSNE=(ImageButton) findViewById(R.id.imageButton4);

        ImageButton imageButtonYukari=(ImageButton) findViewById(R.id.imageButtonYukari);
        ImageButton imageButtonAsagi=(ImageButton) findViewById(R.id.imageButtonAsagi);
        ImageButton imageButtonSET=(ImageButton) findViewById(R.id.imageButtonSET);
        ImageButton imageButtonCLR=(ImageButton) findViewById(R.id.imageButtonCLR);
        ImageButton imageButtonREF=(ImageButton) findViewById(R.id.imageButtonREF);

        // Mode key; see the rounding rules in its handler.
        buttonTamveOndalik=(Button) findViewById(R.id.buttonTamveOndalik);
        buttonTamveOndalik.setText(dil(39));
        buttonTamveOndalik.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Leaving integer mode rounds the edited value to one decimal; entering integer
                // mode rounds it to a whole number. For example, "2.46" becomes "2.5" in the first
                // case and "2" in the second. Empty or "?" text is left as it is.
                if (!sayiVar()) {
                    return;
                }
                // The label equal to dil(38) means integer mode is on, so this branch leaves it
                // and rounds to one decimal.
                if(buttonTamveOndalik.getText().equals(dil(38))){
                    String deger = textViewDegisenDeger.getText().toString();
                    Double tam = round(Double.parseDouble(deger), 1);
                    textViewDegisenDeger.setText(String.valueOf(round(tam, 1)));
                        buttonTamveOndalik.setText(dil(39));
                }
                else {
                    buttonTamveOndalik.setText(dil(38));
                    String deger = textViewDegisenDeger.getText().toString();
                    textViewDegisenDeger.setText(String.valueOf((int) Math.round(Double.parseDouble(deger))));
                }
            }

        });
        // The label names the unit a click will switch to: with birimaktif "1" it offers the
        // second unit, with "2" the first. Any other value leaves the layout's own label, and
        // clicks then change nothing.
        buttonBirim=(Button) findViewById(R.id.buttonBirim);
        if(iletisim.getBirimaktif().equals("1")){
            buttonBirim.setText(dil(41)+" / "+iletisim.getBirim2());
        }
        else if(iletisim.getBirimaktif().equals("2")){
            buttonBirim.setText(dil(40)+" / "+iletisim.getBirim());
        }
        buttonBirim.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Switches from the first unit to the second. The in-memory birimaktif changes
                // first, so the display code below already picks getBirim2.
                if(iletisim.getBirimaktif().equals("1")){
                    buttonBirim.setText(dil(40)+" / "+iletisim.getBirim());
                    iletisim.setBirimaktif("2");
                    SqlHelperVtBaglantiBilgileri kk=new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                    // The limits sinir1 and sinir2 for this point live in cihazlarbaglanti, keyed
                    // by the same transformed sno in the baglanti column.
                    ArrayList<HashMap<String, String>> verilistex = kk.verigetir("select * from cihazlarbaglanti where baglanti=" + DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                    // If no row matches, the fresh object's own sinir values are what get
                    // converted and written back.
                    VeriYapisiBaglantibilgileri baglanti=new VeriYapisiBaglantibilgileri();
                    if (verilistex != null) {
                        for (int i = 0; i < verilistex.size(); i++) {
                            HashMap<String, String> baglantiBilgisi = verilistex.get(i);
                            baglanti.setKaydet(baglantiBilgisi.get("kaydet"));
                            baglanti.setKaydetmearalik(baglantiBilgisi.get("kaydetmearalik"));
                            baglanti.setKontrol1(baglantiBilgisi.get("kontrol1"));
                            baglanti.setSinir1(baglantiBilgisi.get("sinir1"));
                            baglanti.setKontrol2(baglantiBilgisi.get("kontrol2"));
                            baglanti.setSinir2(baglantiBilgisi.get("sinir2"));
                            baglanti.setIkaz(baglantiBilgisi.get("ikaz"));
                            baglanti.setBaglac(baglantiBilgisi.get("baglac"));
                        }
                    }
                    // Converts both limits from the first unit to the second, so an alarm
                    // threshold keeps the same meaning after the switch.
                    String siniry1=iletisim.birim1den2ye(baglanti.getSinir1());
                    String siniry2=iletisim.birim1den2ye(baglanti.getSinir2());
                    // Writes the converted limits to every cihazlarbaglanti row for this point.
                    kk.VeriDuzelt("update cihazlarbaglanti set sinir1="+DatabaseUtils.sqlEscapeString(sifre.sifrele(siniry1))+",sinir2="+DatabaseUtils.sqlEscapeString(sifre.sifrele(siniry2))+"  where baglanti="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                    SqlHelperVtIletisimBilgileri kkx=new SqlHelperVtIletisimBilgileri(getApplicationContext());
                    // Saves the new unit choice, so the next opening of this screen starts in the
                    // second unit.
                    kkx.VeriDuzelt("update iletisim set birimaktif='"+sifre.sifrele("2")+"' where sno="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                    textViewSayfaveCihazAdi.setText(sayfaadi+"-"+iletisim.getAdi());
                    // Re-reads the device and replaces the edit field with the new reading, so any
                    // typed but unsent value is dropped.
                    String adeger = iletisim.anlikDeger(true);
                    String deger = iletisim.donusumDeger(adeger);
                    // A reading of "-99999" is no value and shows as "?", as on first display.
                    if (adeger.equals("-99999")) {
                        deger = "?";
                    }

                    if (iletisim.getBirimaktif().equals("1")) {
                        textViewAnlikDeger.setText(deger + " " + iletisim.getBirim());
                        textViewDegisenBirim.setText(iletisim.getBirim());
                    }
                    else if (iletisim.getBirimaktif().equals("2")) {
                        textViewAnlikDeger.setText(deger + " " + iletisim.getBirim2());
                        textViewDegisenBirim.setText(iletisim.getBirim2());
                    }
                    textViewDegisenDeger.setText(deger);
                }
                else if(iletisim.getBirimaktif().equals("2")){
                    buttonBirim.setText(dil(41)+" / "+iletisim.getBirim2());
                    iletisim.setBirimaktif("1");
                    SqlHelperVtBaglantiBilgileri kk=new SqlHelperVtBaglantiBilgileri (getApplicationContext());
                    ArrayList<HashMap<String, String>> verilistex = kk.verigetir("select * from cihazlarbaglanti where baglanti=" + DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                    VeriYapisiBaglantibilgileri baglanti=new VeriYapisiBaglantibilgileri();
                    if (verilistex != null) {
                        for (int i = 0; i < verilistex.size(); i++) {
                            HashMap<String, String> baglantiBilgisi = verilistex.get(i);
                            baglanti.setKaydet(baglantiBilgisi.get("kaydet"));
                            baglanti.setKaydetmearalik(baglantiBilgisi.get("kaydetmearalik"));
                            baglanti.setKontrol1(baglantiBilgisi.get("kontrol1"));
                            baglanti.setSinir1(baglantiBilgisi.get("sinir1"));
                            baglanti.setKontrol2(baglantiBilgisi.get("kontrol2"));
                            baglanti.setSinir2(baglantiBilgisi.get("sinir2"));
                            baglanti.setIkaz(baglantiBilgisi.get("ikaz"));
                            baglanti.setBaglac(baglantiBilgisi.get("baglac"));
                        }
                    }
                    // Converts both limits from the second unit back to the first.
                    String siniry1=iletisim.birim2den1ye(baglanti.getSinir1());
                    String siniry2=iletisim.birim2den1ye(baglanti.getSinir2());
                    kk.VeriDuzelt("update cihazlarbaglanti set sinir1="+DatabaseUtils.sqlEscapeString(sifre.sifrele(siniry1))+",sinir2="+DatabaseUtils.sqlEscapeString(sifre.sifrele(siniry2))+"  where baglanti="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                    SqlHelperVtIletisimBilgileri kkx=new SqlHelperVtIletisimBilgileri(getApplicationContext());
                        // Saves birimaktif "1" for this point.
                        kkx.VeriDuzelt("update iletisim set birimaktif='"+sifre.sifrele("1")+"' where sno="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                        textViewSayfaveCihazAdi.setText(sayfaadi+"-"+iletisim.getAdi());
                        String adeger = iletisim.anlikDeger(true);
                        String deger = iletisim.donusumDeger(adeger);
                        // A reading of "-99999" is no value and shows as "?", as on first display.
                        if (adeger.equals("-99999")) {
                            deger = "?";
                        }

                        if (iletisim.getBirimaktif().equals("1")) {
                            textViewAnlikDeger.setText(deger + " " + iletisim.getBirim());
                            textViewDegisenBirim.setText(iletisim.getBirim());
                        }
                        else if (iletisim.getBirimaktif().equals("2")) {
                            textViewAnlikDeger.setText(deger + " " + iletisim.getBirim2());
                            textViewDegisenBirim.setText(iletisim.getBirim2());
                        }
                        textViewDegisenDeger.setText(deger);
                }
            }

        });
        buttonAyarlar=(Button) findViewById(R.id.buttonAyarlar);
        buttonAyarlar.setText(dil(5));
        buttonAyarlar.setOnClickListener(new View.OnClickListener() {

            // Opens the settings screen with the same key and title, plus the record's name.
            public void onClick(View v) {
                zamanla();
                Intent intent = new Intent(AltSayfaIletisimAR.this,IletisimDuzenle.class);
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

            // Opens the trend chart only when this point has a cihazlarbaglanti row whose kaydet
            // flag is the transformed "1"; otherwise it shows message 65.
            public void onClick(View v) {
                SqlHelperVtBaglantiBilgileri kk=new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                ArrayList<HashMap<String, String>> veriliste1 = kk.verigetir("select * from cihazlarbaglanti where kaydet='"+sifre.sifrele("1")+"' and baglanti="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                if (veriliste1.size() > 0) {
                    Intent intent = new Intent(AltSayfaIletisimAR.this, TrendGrafik.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", sno);
                    Log.e(sno,"SNO000000000000000000000000000000000000000000000000");
                    extras.putString("sayfaadi", sayfaadi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                else {
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    goster.dialogOk(dil(42), dil(65), dil(9), AltSayfaIletisimAR.this).show();
                }
            }

        });
        buttonAlarm=(Button) findViewById(R.id.button1313);
        buttonAlarm.setText(dil(37));
        buttonAlarm.setOnClickListener(new View.OnClickListener() {

            // Opens the alarm chart only when a row for this point has its ikaz flag set to the
            // transformed "1"; otherwise it shows message 66.
            public void onClick(View v) {
                SqlHelperVtBaglantiBilgileri kk=new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                ArrayList<HashMap<String, String>> veriliste1 = kk.verigetir("select * from cihazlarbaglanti where ikaz='"+sifre.sifrele("1")+"' and baglanti="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                if (veriliste1.size() > 0) {
                    Intent intent = new Intent(AltSayfaIletisimAR.this, AlarmGrafik2.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", sno);
                    Log.e(sno,"SNO000000000000000000000000000000000000000000000000");
                    extras.putString("sayfaadi", sayfaadi);
                    extras.putString("iletisimadi", iletisim.getAdi());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                else {
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    goster.dialogOk(dil(42), dil(66), dil(9), AltSayfaIletisimAR.this).show();
                }

            }

        });
        // First reading on opening; "-99999" is the no-value reading and is shown as "?".
        String adeger=iletisim.anlikDeger(true);
            String deger = iletisim.donusumDeger(adeger);
            if(adeger.equals("-99999")){
                deger="?";
            }
        // Title is the page name, a hyphen, then the record name.
        textViewSayfaveCihazAdi.setText(sayfaadi+"-"+iletisim.getAdi());
        // With a birimaktif other than "1" or "2", neither branch runs and the live line and unit
        // label keep their layout text.
        if(iletisim.getBirimaktif().equals("1")){
            textViewAnlikDeger.setText(deger+" "+iletisim.getBirim());
            textViewDegisenBirim.setText(iletisim.getBirim());
        }
        else if(iletisim.getBirimaktif().equals("2")){
            textViewAnlikDeger.setText(deger+" "+iletisim.getBirim2());
            textViewDegisenBirim.setText(iletisim.getBirim2());
        }
        buttonYenile=(Button) findViewById(R.id.buttonYenile);
        buttonYenile.setText(dil(71));
        // Refreshes only the live-reading line and unit label; the edit field keeps whatever the
        // user has typed.
        buttonYenile.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String adeger=iletisim.anlikDeger(true);
                String deger = iletisim.donusumDeger(adeger);
                Log.e("11",deger);
                if(adeger.equals("-99999")){
                    deger="?";
                }
                if(iletisim.getBirimaktif().equals("1")){
                    textViewAnlikDeger.setText(deger+" "+iletisim.getBirim());
                    textViewDegisenBirim.setText(iletisim.getBirim());
                }
                else if(iletisim.getBirimaktif().equals("2")){
                    textViewAnlikDeger.setText(deger+" "+iletisim.getBirim2());
                    textViewDegisenBirim.setText(iletisim.getBirim2());
                }
                Toast.makeText(AltSayfaIletisimAR.this, dil(72), Toast.LENGTH_SHORT).show();
            }

        });
        // The edit field starts with the same value as the live reading, so pressing SET straight
        // away sends nothing.
        textViewDegisenDeger.setText(deger);
        ibS1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                // Digits are appended to the text as it stands, so typing after "?" gives "?1"
                // until CLR is pressed.
                textViewDegisenDeger.setText(textViewDegisenDeger.getText()+"1");
            }

        });
        ibS0.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText()+"0");
            }

        });
        ibS2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "2");
            }

        });
        ibS3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "3");
            }

        });
        // A second listener for the same key replaces the earlier one; both append "1".
        ibS1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "1");
            }

        });
        ibS4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "4");
            }

        });
        ibS5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "5");
            }

        });
        ibS6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "6");
            }

        });
        ibS7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "7");
            }

        });
        ibS8.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "8");
            }

        });
        ibS9.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText(textViewDegisenDeger.getText() + "9");
            }

        });
        // Adds a decimal point only if the text has none yet, so "5" becomes "5." but "5.2" is
        // unchanged.
        ibSN.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                String donem=String.valueOf(textViewDegisenDeger.getText());
                int nokta=donem.indexOf('.');
                if(nokta==-1) {
                    textViewDegisenDeger.setText(textViewDegisenDeger.getText() + ".");
                }
            }

        });
        // Removes the last character; an empty field stays empty.
        ibSG.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                String str=String.valueOf(textViewDegisenDeger.getText());
                if (str!=null && str.length()>0) {
                    str = str.substring(0, str.length() - 1);
                }
                textViewDegisenDeger.setText(str);
            }

        });
        // Toggles a leading minus: "5" becomes "-5", "-5" becomes "5", and an empty field stays
        // empty.
        ibSNE.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                String str=String.valueOf(textViewDegisenDeger.getText());
                if (str!=null && str.length()>0) {
                    String kayma=str.substring(0, 1);
                    if(kayma.equals("-")){
                        str=str.substring(1, str.length());
                    }else{
                        str="-"+str;
                    }
                }
                textViewDegisenDeger.setText(str);
            }

        });
        imageButtonYukari.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                if (!sayiVar()) {
                    return;
                }
                // Integer mode rounds to one decimal, adds 1 and rounds to a whole number. For
                // example, "2.46" becomes 2.5, then 3.5, then 4.
                if(buttonTamveOndalik.getText().equals(dil(38))){
                    String deger = textViewDegisenDeger.getText().toString();
                    Double tam=round(Double.parseDouble(deger),1);
                    tam=tam+1;
                    textViewDegisenDeger.setText(String.valueOf((int)Math.round(tam)));
                }else{
                    String deger = textViewDegisenDeger.getText().toString();
                    Double tam=round(Double.parseDouble(deger),1);
                    tam=tam+0.1;
                    textViewDegisenDeger.setText(String.valueOf(round(tam, 1)));
                }
            }

        });
        imageButtonAsagi.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                if (!sayiVar()) {
                    return;
                }
                // Integer mode subtracts 1 after rounding to one decimal, and halves round up:
                // "2.46" becomes 2.5, then 1.5, then 2.
                if(buttonTamveOndalik.getText().equals(dil(38))){
                    String deger = textViewDegisenDeger.getText().toString();
                    Double tam=round(Double.parseDouble(deger),1);
                    tam=tam-1;
                    textViewDegisenDeger.setText(String.valueOf((int)Math.round(tam)));
                }else{
                    String deger = textViewDegisenDeger.getText().toString();
                    Double tam=round(Double.parseDouble(deger),1);
                    tam=tam-0.1;
                    textViewDegisenDeger.setText(String.valueOf(round(tam, 1)));
                }
            }

        });
        // Empties the edit field; the mode and step keys then do nothing until digits are typed.
        imageButtonCLR.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                textViewDegisenDeger.setText("");
            }

        });
        // Sends the edit field to the device, but only when it differs from the number part of the
        // live reading, so pressing SET with the value unchanged shows no dialog.
        imageButtonSET.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                zamanla();
                String datax = String.valueOf(textViewAnlikDeger.getText());
                String[] datax2 = datax.split(" ");
                String datax3 = datax2[0];
                if(datax3.equals(textViewDegisenDeger.getText())==false){
                    Log.e("1","1");
                    // degerYaz receives the raw field text, which may be "", "-", "5." or "?"; a
                    // result of 0 counts as failure.
                    int tmm = iletisim.degerYaz(String.valueOf(textViewDegisenDeger.getText()));
                    if(tmm==0){
                        Log.e("2","2");
                        ControlDialogShow2 goster = new ControlDialogShow2();
                        goster.dialogOk(dil(42),dil(62),dil(9), AltSayfaIletisimAR.this).show();
                    }else {
                        Log.e("3","3");
                        // On success the device is re-read with anlikDeger(true), and the live
                        // line, unit label and edit field all take that reading, which shows
                        // whether the device accepted the value.
                        String adeger = iletisim.anlikDeger(true);
                        String deger = iletisim.donusumDeger(adeger);
                        // A reading of "-99999" is no value and shows as "?", as on first display.
                        if (adeger.equals("-99999")) {
                            deger = "?";
                        }
                        textViewAnlikDeger.setText(deger + " " + (iletisim.getBirimaktif().equals("1") ? iletisim.getBirim() : iletisim.getBirim2()));
                        if (iletisim.getBirimaktif().equals("1")) {
                            textViewDegisenBirim.setText(iletisim.getBirim());
                        } else {
                            textViewDegisenBirim.setText(iletisim.getBirim2());
                        }
                        textViewDegisenDeger.setText(deger);
                        ControlDialogShow goster = new ControlDialogShow();
                        goster.dialogOk(dil(42),dil(63),dil(9), AltSayfaIletisimAR.this).show();
                    }
                }
            }

        });
        // Same refresh as the refresh button: updates the live line and unit label, leaves the
        // edit field, and shows toast 72.
        imageButtonREF.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String adeger=iletisim.anlikDeger(true);
                String deger = iletisim.donusumDeger(adeger);
                Log.e("11",deger);
                if(adeger.equals("-99999")){
                    deger="?";
                }
                if(iletisim.getBirimaktif().equals("1")){
                    textViewAnlikDeger.setText(deger+" "+iletisim.getBirim());
                    textViewDegisenBirim.setText(iletisim.getBirim());
                }
                else if(iletisim.getBirimaktif().equals("2")){
                    textViewAnlikDeger.setText(deger+" "+iletisim.getBirim2());
                    textViewDegisenBirim.setText(iletisim.getBirim2());
                }
                Toast.makeText(AltSayfaIletisimAR.this, dil(72), Toast.LENGTH_SHORT).show();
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
