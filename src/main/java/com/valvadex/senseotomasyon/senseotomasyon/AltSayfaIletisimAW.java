/*
 * Shows one row of the iletisim table, picked by the "snoiletisim" extra, as a title, a live
 * reading with its unit, and a set of buttons. onCreate loads the row into the shared iletisim
 * object and wires every button, then reads the value once through anlikDeger and donusumDeger.
 * The refresh buttons and the unit toggle repeat that same read-and-format path. The birimaktif
 * field, "1" or "2", decides whether birim or birim2 labels the reading, and the toggle flips it
 * both in memory and in the table. The trend and alarm buttons check the cihazlarbaglanti table
 * first and open their screens only when a matching row exists, otherwise they show a dialog.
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

/**
 * Its state is the iletisim object plus the sno and sayfaadi extras captured by the click
 * listeners. onCreate never reads savedInstanceState, so a recreated activity reloads everything
 * from the intent and the table.
 */
public class AltSayfaIletisimAW extends AppCompatActivity {
    /**
     * One instance serves every query in this class: sno and the flag literals "1" and "2" all go
     * through sifrele before they are compared with, or written to, table columns.
     */
    Sifreleme sifre = new Sifreleme();

    /**
     * Finishes this activity whenever a broadcast with action "close2" arrives. It is registered
     * in onCreate and unregistered in onDestroy, so it listens only while the activity exists.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its configured fonts to the
        // views this activity inflates. This has to happen here, before any layout is set.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Rounds value to the given number of decimals by scaling it up, rounding to a whole long and
     * scaling back. For example, round(2.345, 1) uses factor 10, rounds 23.45 to 23 and returns 23
     * / 10 = 2.3. Math.round rounds halves upward, so round(-2.5, 0) gives -2.0. Because factor
     * and tmp are longs, very large places or values clamp at Long.MAX_VALUE rather than wrapping
     * to negatives.
     */
    public static double round(double value, int places) {
        // With negative places the cast would make factor 0 (10^-1 truncates to 0), and the final
        // division would yield NaN, so such calls are rejected up front.
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        long tmp = Math.round(value*factor);
        // The cast to double comes before the division, so this is floating-point division and
        // keeps the decimals; dividing two longs would drop them.
        return (double) tmp/factor;
    }

    /**
     * The first view shows "sayfaadi-adi" and the second shows the formatted reading followed by
     * the active unit.
     */
    TextView textViewSayfaveCihazAdi,textViewAnlikDeger;

    Button buttonAyarlar;
    /**
     * Filled once from the table in onCreate. After that only birimaktif changes, through the unit
     * toggle, and every listener reads this same object.
     */
    VeriYapisiIletisimBilgileri iletisim;
    Button buttonAlarm,buttonTrend,buttonYenile;
    Button buttonBirim;
    /**
     * Converts the numeric key to a string and asks a new DilOkuFonk, given the application
     * context, for the matching label. Each call builds its own DilOkuFonk, and every text this
     * class sets on the screen comes through here.
     */
    String dil(int dil){
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }
    Button buttonTamveOndalik;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below; otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_alt_sayfa_iletisim_aw);
        // Both arguments are FLAG_FULLSCREEN, so only that flag is switched on and no other window
        // flag is touched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        registerReceiver(close, new IntentFilter("close2"));
        iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
        // Both extras are final so the click listeners below can capture them. sno is kept in the
        // form it arrived in and is passed through sifrele only where it meets a query.
        Bundle extras = getIntent().getExtras();
        final String sno = extras.getString("snoiletisim");
        final String sayfaadi = extras.getString("sayfaadi");
        SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());
        // The lookup matches the sno column against sifrele(sno), not against the raw extra.
        ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from iletisim where sno='" + sifre.sifrele(sno) + "'");
        // Each matching row overwrites every field of iletisim, so if several rows match, the last
        // one wins. On a null result no field is set here.
        if (veriliste != null) {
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
        // The back arrow finishes only this screen and returns to whatever started it.
        ImageButton ibS0d = (ImageButton) findViewById(R.id.imageButton);
        ibS0d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens LoginActivity on top of this screen without finishing it, so this screen stays on
        // the back stack.
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfaIletisimAW.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        // This button and the alarm-list button below start their lists with no extras, unlike the
        // trend and alarm buttons further down, which hand over sno.
        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfaIletisimAW.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });
        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfaIletisimAW.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });
        textViewSayfaveCihazAdi=(TextView)findViewById(R.id.textViewSayfaveIletisim);
        textViewAnlikDeger=(TextView)findViewById(R.id.textViewAnlikDeger);
        TextView textView4=(TextView)findViewById(R.id.textView4);
        textView4.setText(dil(61));

        ImageButton ibS0=(ImageButton)findViewById(R.id.imageButtonS0);
        ImageButton ibS1=(ImageButton)findViewById(R.id.imageButtonS11);
        ImageButton ibS2=(ImageButton)findViewById(R.id.imageButtonS2);
        ImageButton ibS3=(ImageButton)findViewById(R.id.imageButtonS3);
        ImageButton ibS4=(ImageButton)findViewById(R.id.imageButtonS4);
        ImageButton ibS5=(ImageButton)findViewById(R.id.imageButtonS5);
        ImageButton ibS6=(ImageButton)findViewById(R.id.imageButtonS6);
        ImageButton ibS7=(ImageButton)findViewById(R.id.imageButtonS7);
        ImageButton ibS8=(ImageButton)findViewById(R.id.imageButtonS8);
        ImageButton ibS9=(ImageButton)findViewById(R.id.imageButtonS9);
        ImageButton ibSN=(ImageButton)findViewById(R.id.imageButtonSN);
        ImageButton ibSG=(ImageButton)findViewById(R.id.imageButtonSG);
        ImageButton ibSNE=(ImageButton)findViewById(R.id.imageButton4);
        ImageButton imageButtonSET=(ImageButton)findViewById(R.id.imageButtonSET);
        ImageButton imageButtonCLR=(ImageButton)findViewById(R.id.imageButtonCLR);
        ImageButton imageButtonREF=(ImageButton)findViewById(R.id.imageButtonREF);
        // The integer/decimal button, like every numeric keypad key below except REF, only opens
        // the dialog built from labels 42, 70 and 9. None of them changes anything on this screen.
        buttonTamveOndalik=(Button)findViewById(R.id.buttonTamveOndalik);
        buttonTamveOndalik.setText(dil(39));
        buttonTamveOndalik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        buttonBirim=(Button)findViewById(R.id.buttonBirim);
        // The button names the unit that is not currently shown, that is, the one a tap switches
        // to. With birimaktif "1" the reading uses birim and the button offers birim2. Any other
        // value leaves the text from the layout in place.
        if(iletisim.getBirimaktif().equals("1")) {
            buttonBirim.setText(dil(41) + " / " + iletisim.getBirim2());
        }else if(iletisim.getBirimaktif().equals("2")){
            buttonBirim.setText(dil(40) + " / " + iletisim.getBirim());
        }
        buttonBirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters here. birimaktif is set in memory before the reading is redrawn,
                // so the branch below picks the new unit, and the table is updated so the choice
                // survives leaving the screen. For example, from "1" a tap labels the button with
                // birim, stores "2", and the reading then ends in birim2.
                if(iletisim.getBirimaktif().equals("1")){
                    buttonBirim.setText(dil(40)+ " / " + iletisim.getBirim());
                    iletisim.setBirimaktif("2");
                    SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());
                    // The new mode is written in its sifrele form, the same treatment the where
                    // clause gives sno.
                    kk.VeriDuzelt("update iletisim set birimaktif='" + sifre.sifrele("2")
                            + "' where sno='" + sifre.sifrele(sno) + "'");
                    textViewSayfaveCihazAdi.setText(sayfaadi+"-"+iletisim.getAdi());
                    // Reads the value again after the switch instead of reusing the shown text.
                    // As on first display and refresh, a reading of "-99999" shows as "?".
                    String adeger=iletisim.anlikDeger(true);
                    String deger=iletisim.donusumDeger(adeger);
                    if(adeger.equals("-99999")){
                        deger="?";
                    }
                    if(iletisim.getBirimaktif().equals("1")) {
                        textViewAnlikDeger.setText(deger + " " + iletisim.getBirim());
                    }else if(iletisim.getBirimaktif().equals("2")){
                        textViewAnlikDeger.setText(deger + " " + iletisim.getBirim2());
                    }

                }else if(iletisim.getBirimaktif().equals("2")) {
                    buttonBirim.setText(dil(41) + " / " + iletisim.getBirim2());
                    iletisim.setBirimaktif("1");
                    SqlHelperVtIletisimBilgileri kk = new SqlHelperVtIletisimBilgileri(getApplicationContext());
                    kk.VeriDuzelt("update iletisim set birimaktif='" + sifre.sifrele("1")
                            + "' where sno='" + sifre.sifrele(sno) + "'");
                    textViewSayfaveCihazAdi.setText(sayfaadi+"-"+iletisim.getAdi());
                    String adeger=iletisim.anlikDeger(true);
                    String deger=iletisim.donusumDeger(adeger);
                    if(adeger.equals("-99999")){
                        deger="?";
                    }
                    if(iletisim.getBirimaktif().equals("1")) {
                        textViewAnlikDeger.setText(deger + " " + iletisim.getBirim());
                    }else if(iletisim.getBirimaktif().equals("2")){
                        textViewAnlikDeger.setText(deger + " " + iletisim.getBirim2());
                    }
                }
            }
        });


        // Hands the settings screen the raw sno, the page name and the record's current name. The
        // trend and alarm screens receive the same three extras.
        buttonAyarlar=(Button)findViewById(R.id.buttonAyarlar);
        buttonAyarlar.setText(dil(5));
        buttonAyarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltSayfaIletisimAW.this, IletisimDuzenle.class);
                Bundle extras = new Bundle();
                extras.putString("snoiletisim", sno);
                Log.e(sno, "SNO000000000000000000000000000000000000000000000000");
                extras.putString("sayfaadi", sayfaadi);
           extras.putString("iletisimadi", iletisim.getAdi());
                intent.putExtras(extras);
                startActivity(intent);
            }
        });


        buttonTrend=(Button)findViewById(R.id.buttonTrend);
        buttonTrend.setText(dil(36));
        buttonTrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceeds only when cihazlarbaglanti holds at least one row that links to this
                // record through baglanti and has kaydet set. Both values are compared in their
                // sifrele form. With no such row, the dialog with label 65 is shown instead.
                SqlHelperVtBaglantiBilgileri kk1 = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                final ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir("select * from cihazlarbaglanti where kaydet='" + sifre.sifrele("1") + "' and baglanti='" + sifre.sifrele(sno)
                        + "'");
                if (veriliste1.size() > 0) {
                    Intent intent = new Intent(AltSayfaIletisimAW.this, TrendGrafik.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", sno);
                    Log.e(sno, "SNO000000000000000000000000000000000000000000000000");
                    extras.putString("sayfaadi", sayfaadi);
                    extras.putString("iletisimadi", iletisim.getAdi());

                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    goster.dialogOk(dil(42), dil(65), dil(9), AltSayfaIletisimAW.this).show();
                }
            }
        });
        buttonAlarm=(Button)findViewById(R.id.button1313);
        buttonAlarm.setText(dil(37));
        buttonAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as the trend button, but it checks the ikaz column, and the fallback
                // dialog uses label 66.
                SqlHelperVtBaglantiBilgileri kk1 = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                final ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir("select * from cihazlarbaglanti where ikaz='" + sifre.sifrele("1") + "' and baglanti='" + sifre.sifrele(sno)
                        + "'");
                if (veriliste1.size() > 0) {
                    Intent intent = new Intent(AltSayfaIletisimAW.this, AlarmGrafik2.class);
                    Bundle extras = new Bundle();
                    extras.putString("snoiletisim", sno);
                    Log.e(sno, "SNO000000000000000000000000000000000000000000000000");
                    extras.putString("sayfaadi", sayfaadi);
                    extras.putString("iletisimadi", iletisim.getAdi());

                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    goster.dialogOk(dil(42), dil(66), dil(9), AltSayfaIletisimAW.this).show();
                }
            }
        });


        // The first display runs after every view lookup, so both text views exist.
        // anlikDeger(true) gives the raw reading and donusumDeger formats it. The "-99999" test
        // looks at the raw string, so in that case the formatted text is thrown away.
        String adeger=iletisim.anlikDeger(true);
        String deger=iletisim.donusumDeger(adeger);
        if(adeger.equals("-99999")){
            deger="?";
        }
        // The title joins page name and record name with a dash: page "A" and record "B" give
        // "A-B".
        textViewSayfaveCihazAdi.setText(sayfaadi+"-"+iletisim.getAdi());
        // As in the toggle, a birimaktif other than "1" or "2" leaves the reading view with its
        // layout text.
        if(iletisim.getBirimaktif().equals("1")) {
            textViewAnlikDeger.setText(deger + " " + iletisim.getBirim());
        }else if(iletisim.getBirimaktif().equals("2")){
            textViewAnlikDeger.setText(deger + " " + iletisim.getBirim2());
        }
        buttonYenile=(Button)findViewById(R.id.buttonYenile);
        buttonYenile.setText(dil(71));
        // Refresh reads and redraws the value with whatever unit is active, leaving the title and
        // button labels untouched.
        buttonYenile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adeger=iletisim.anlikDeger(true);
                String deger=iletisim.donusumDeger(adeger);
                if(adeger.equals("-99999")){
                    deger="?";
                }
                // Logs the raw reading at error level under tag "11", before any substitution.
                Log.e("11",adeger);
                if(iletisim.getBirimaktif().equals("1")) {
                    textViewAnlikDeger.setText(deger + " " + iletisim.getBirim());
                }else if(iletisim.getBirimaktif().equals("2")){
                    textViewAnlikDeger.setText(deger + " " + iletisim.getBirim2());
                }

                // The toast with label 72 appears after every refresh, including when the reading
                // came back as "?".
                Toast.makeText(AltSayfaIletisimAW.this, dil(72), Toast.LENGTH_SHORT).show();
            }
        });



        // All of the keypad keys below open the same dialog as the integer/decimal button; they
        // read no input and write nothing.
        ibS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibS9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibSG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        ibSNE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        imageButtonCLR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        imageButtonSET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDialogShow2 goster = new ControlDialogShow2();
                goster.dialogOk(dil(42), dil(70), dil(9), AltSayfaIletisimAW.this).show();
            }
        });
        // Unlike the other keypad keys, REF runs the same refresh path as buttonYenile, toast
        // included.
        imageButtonREF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adeger=iletisim.anlikDeger(true);
                String deger=iletisim.donusumDeger(adeger);
                if(adeger.equals("-99999")){
                    deger="?";
                }
                Log.e("11",adeger);
                if(iletisim.getBirimaktif().equals("1")) {
                    textViewAnlikDeger.setText(deger + " " + iletisim.getBirim());
                }else if(iletisim.getBirimaktif().equals("2")){
                    textViewAnlikDeger.setText(deger + " " + iletisim.getBirim2());
                }

                Toast.makeText(AltSayfaIletisimAW.this, dil(72), Toast.LENGTH_SHORT).show();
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
