/*
 * Lets the user view and change the recording and alarm settings stored for one connection,
 * identified by the "snoiletisim" extra. onCreate labels the widgets through dil lookups, reads
 * the iletisim row for the two alarm option labels, and reads the cihazlarbaglanti row to preset
 * the check boxes and radio buttons. The check box listeners and both buttons share the string
 * fields kaydety, kay, ikazy and kk1y. Kaydet writes them back with an update on the same row,
 * while CHK only turns them into a summary dialog. A "close5" broadcast finishes the screen, and
 * onDestroy unregisters that receiver.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class IletisimDuzenleD extends AppCompatActivity {


    String sno;
    TextView textViewSayfaveIletisimadi;
    Button buttonKaydet, buttonCHK;
    CheckBox checkBoxKAY, checkBoxALR;
    RadioGroup radioGroup1, radioGroup2;
    RadioButton radioButton, radioButton2, radioButton3, radioButton4, radioButton5;


    /**
     * Every key and value that touches the database goes through sifre.sifrele first, both in the
     * lookups in onCreate and in the update, so the where clauses match the stored form of sno.
     */
    Sifreleme sifre = new Sifreleme();

    /**
     * State shared by the check box listeners and the two button handlers, kept as the "0"/"1"
     * strings the update writes; kk2y, kd1y and kd2y are only ever reset to "0" here and never
     * reach the update.
     */
    String kaydety = "0";
    String kay = "0";//Veri Kayıt Aralığı1(0)-2(1)-3(2)
    String ikazy = "0";
    String kk1y = "0";//(0)-(1)
    String kk2y = "0";
    String kd1y = "0";
    String kd2y = "0";

    /**
     * Alarm option labels copied from the iletisim row; they stay empty when that row is missing
     * or birimaktif is not "0", so the CHK summary then shows only "=".
     */
    String acik = "";
    String kapali = "";

    /**
     * Looks up label number dil as a string key; each call waits on the background query, so every
     * label set in onCreate blocks the UI thread until its lookup returns.
     */
    String dil(int dil) {

        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont = getApplicationContext();
        return dilf.dil(String.valueOf(dil));

    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to the views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Lets any component that sends a "close5" broadcast end this screen; it is registered in
     * onCreate.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iletisim_duzenled);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        registerReceiver(close, new IntentFilter("close5"));

        Bundle extras = getIntent().getExtras();
        // onCreate needs extras carrying snoiletisim, sayfaadi and iletisimadi; getExtras
        // returning null here would throw.
        sno = extras.getString("snoiletisim");
        Log.e("2222222222", sno);
        String sayfaadi = extras.getString("sayfaadi");
        String iletisimadi = extras.getString("iletisimadi");

        buttonKaydet = (Button) findViewById(R.id.buttonKaydet);
        // Every visible label comes from dil(n), so these numbers must exist in the dil table; a
        // missing number shows "Language Error".
        buttonKaydet.setText(dil(44));
        buttonCHK = (Button) findViewById(R.id.buttonCHK);
        buttonCHK.setText(dil(45));
        textViewSayfaveIletisimadi = (TextView) findViewById(R.id.textViewSayfaveIletisim);
        textViewSayfaveIletisimadi.setText(sayfaadi + "- " + iletisimadi);

        checkBoxKAY = (CheckBox) findViewById(R.id.checkBoxKAY);
        checkBoxKAY.setText("");
        checkBoxALR = (CheckBox) findViewById(R.id.checkBoxALR);
        checkBoxALR.setText("");
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioButton = (RadioButton) findViewById(R.id.radioButton);
        radioButton.setText(dil(47));
        radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
        radioButton2.setText(dil(48));
        radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
        radioButton3.setText(dil(49));
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        radioButton4 = (RadioButton) findViewById(R.id.radioButton4);
        radioButton5 = (RadioButton) findViewById(R.id.radioButton5);


        //iletisim kaydından açık/kapalı etiketlerini çekme
        SqlHelperVtIletisimBilgileri kk1 = new SqlHelperVtIletisimBilgileri(getApplicationContext());
        // Only the first row is read, and the labels are taken only when birimaktif is "0";
        // otherwise radioButton4 and radioButton5 keep their layout text.
        ArrayList<HashMap<String, String>> kayitIletisim = kk1.verigetir("select * from iletisim where sno='" + sifre.sifrele(sno) + "'");
        if (kayitIletisim != null) {
            if (kayitIletisim.get(0).get("birimaktif").equals("0")) {
                radioButton4.setText(kayitIletisim.get(0).get("acik"));
                acik = kayitIletisim.get(0).get("acik");
                radioButton5.setText(kayitIletisim.get(0).get("kapali"));
                kapali = kayitIletisim.get(0).get("kapali");
            }
        }


        TextView textView1 = (TextView) findViewById(R.id.textView1);
        textView1.setText(dil(105));

        TextView textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setText(dil(50));

        TextView textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setText(dil(51));

        TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setText(dil(52));


        // bhome opens LoginActivity, btrendler and balarmlar open their list screens, and bayarlar
        // only shows the dil(64) toast.
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IletisimDuzenleD.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IletisimDuzenleD.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });
        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(IletisimDuzenleD.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });
        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(IletisimDuzenleD.this, dil(64), Toast.LENGTH_SHORT).show();

            }
        });


        SqlHelperVtBaglantiBilgileri kk = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
        // When several rows share this baglanti value, the loop leaves baglantibilgileri holding
        // the last one.
        ArrayList<HashMap<String, String>> kayit = kk.verigetir("select * from cihazlarbaglanti where baglanti='" + sifre.sifrele(sno) + "'");
        VeriYapisiBaglantibilgileri baglantibilgileri = new VeriYapisiBaglantibilgileri();

        if (kayit != null) {
            for (int i = 0; i < kayit.size(); i++) {

                HashMap<String, String> baglantibilgi = kayit.get(i);
                baglantibilgileri.setKaydet(baglantibilgi.get("kaydet"));
                baglantibilgileri.setKaydetmearalik(baglantibilgi.get("kaydetmearalik"));
                baglantibilgileri.setKontrol1(baglantibilgi.get("kontrol1"));
                baglantibilgileri.setSinir1(baglantibilgi.get("sinir1"));
                baglantibilgileri.setKontrol2(baglantibilgi.get("kontrol2"));
                baglantibilgileri.setSinir2(baglantibilgi.get("sinir2"));
                baglantibilgileri.setIkaz(baglantibilgi.get("ikaz"));
                baglantibilgileri.setBaglac(baglantibilgi.get("baglac"));
            }
        }




        // Presets are applied before the listeners are attached further down, so these setChecked
        // calls do not run them and kaydety stays "0" until a button recomputes it.
        int kaydet = Integer.parseInt(baglantibilgileri.getKaydet());
        if (kaydet == 1) {
            checkBoxKAY.setChecked(true);
            Long kaydetmearalik = Long.parseLong(baglantibilgileri.getKaydetmearalik());
            // kaydetmearalik values 0, 1 and 2 select radioButton, radioButton2 and radioButton3;
            // any other value leaves the group with nothing selected.
            if (kaydetmearalik == 0) {
                radioButton.setChecked(true);
            }
            if (kaydetmearalik == 1) {
                radioButton2.setChecked(true);
            }
            if (kaydetmearalik == 2) {
                radioButton3.setChecked(true);
            }


        } else {
            checkBoxKAY.setChecked(false);
            // Disabling a RadioGroup does not disable its children in Android, so each button is
            // turned off as well.
            radioGroup1.setEnabled(false);
            radioButton.setEnabled(false);
            radioButton2.setEnabled(false);
            radioButton3.setEnabled(false);
        }

        int alarm = Integer.parseInt(baglantibilgileri.getIkaz());
        if (alarm == 1) {
            checkBoxALR.setChecked(true);
            // This holds sinir1, not the interval: 1 selects radioButton4 (the acik label) and 0
            // selects radioButton5 (kapali).
            Long kaydetmearalik = Long.parseLong(baglantibilgileri.getSinir1());
            Log.e("kaydetmearalik", String.valueOf(kaydetmearalik));
            if (kaydetmearalik == 1) {
                radioButton4.setChecked(true);
            }
            if (kaydetmearalik == 0) {
                radioButton5.setChecked(true);
            }


        } else {
            checkBoxALR.setChecked(false);
            radioGroup2.setEnabled(false);
            radioButton4.setEnabled(false);
            radioButton5.setEnabled(false);

        }


        // Checking the box enables the buttons and selects the first interval, radioButton.
        checkBoxKAY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBoxKAY.isChecked()) {
                    radioGroup1.setEnabled(true);
                    radioButton.setEnabled(true);
                    radioButton2.setEnabled(true);
                    radioButton3.setEnabled(true);
                    // Turning recording on restarts from radioButton, dropping any interval that
                    // was preset from the database.
                    radioButton.setChecked(true);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);
                    kaydety = "1";

                } else {
                    radioGroup1.setEnabled(false);
                    radioButton.setEnabled(false);
                    radioButton2.setEnabled(false);
                    radioButton3.setEnabled(false);
                    radioButton.setChecked(false);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);
                    // kay is not touched when recording is turned off, so Kaydet later writes
                    // kaydet "0" together with whatever interval kay last held.
                    kaydety = "0";

                }
            }
        });

        // Same pattern as above: radioButton4, the first, is selected.
        checkBoxALR.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("11111111111111111", "1111111111111111111111111111");
                if (checkBoxALR.isChecked()) {
                    ikazy = "1";
                    radioGroup2.setEnabled(true);
                    radioButton4.setEnabled(true);
                    radioButton5.setEnabled(true);
                    radioButton4.setChecked(true);
                    radioButton5.setChecked(false);
                } else {
                    // ikazy drops to "0" here, but kk1y keeps its value until a button press
                    // resets it.
                    ikazy = "0";
                    radioGroup2.setEnabled(false);
                    radioButton4.setEnabled(false);
                    radioButton5.setEnabled(false);
                    radioButton4.setChecked(false);
                    radioButton5.setChecked(false);

                }
            }
        });


        // Recomputes the shared fields from the widgets at click time, which covers settings
        // preset from the database that never fired a listener. Example: stored kaydet 1 and
        // kaydetmearalik 2 check checkBoxKAY and radioButton3 while kaydety is still "0"; this
        // click sets kaydety to "1" and kay to "2".
        buttonKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkBoxKAY.isChecked()) {
                    kaydety = "1";
                    if (radioButton.isChecked()) {
                        kay = "0";
                    }
                    if (radioButton2.isChecked()) {
                        kay = "1";
                    }
                    if (radioButton3.isChecked()) {
                        kay = "2";
                    }
                }
                // With the alarm on, kk1y records which label is chosen, "1" for radioButton4 and
                // "0" for radioButton5; with the alarm off, every alarm field returns to "0".
                if (checkBoxALR.isChecked()) {
                    ikazy = "1";
                    if (radioButton4.isChecked()) {
                        kk1y = "1";
                    }
                    if (radioButton5.isChecked()) {
                        kk1y = "0";
                    }

                } else {
                    ikazy = "0";
                    kk1y = "0";
                    kk2y = "0";
                    kd2y = "0";
                    kd1y = "0";

                }

                // Any exception while building or running the update shows the failure dialog,
                // ControlDialogShow2 with dil(68), instead of the dil(67) confirmation.
                try {
                    SqlHelperVtBaglantiBilgileri kk = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                    // The five placeholders take, in order, kaydet, kaydetmearalik, ikaz, kontrol1
                    // and sinir1; kontrol1 is always written as sifrele("1"), and each value
                    // passes through sifre.sifrele like the baglanti key.
                    String query = "update cihazlarbaglanti set kaydet='%s',kaydetmearalik='%s',ikaz='%s',kontrol1='%s',sinir1='%s' where baglanti=" + "'" + sifre.sifrele(sno) + "'";
                    String sorgu = String.format(query, sifre.sifrele(kaydety), sifre.sifrele(kay), sifre.sifrele(ikazy), sifre.sifrele("1"), sifre.sifrele(kk1y)
                    );

                    kk.VeriDuzelt(sorgu);
                    ControlDialogShow goster = new ControlDialogShow();
                    goster.dialogOk(dil(42), dil(67), dil(9), IletisimDuzenleD.this).show();
                } catch (Exception e) {
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    goster.dialogOk(dil(42), dil(68), dil(9), IletisimDuzenleD.this).show();

                }

            }

        });


        // Runs the same recomputation as Kaydet but writes nothing; it only shows the settings
        // that a save would store.
        buttonCHK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (checkBoxKAY.isChecked()) {
                    kaydety = "1";
                    if (radioButton.isChecked()) {
                        kay = "0";
                    }
                    if (radioButton2.isChecked()) {
                        kay = "1";
                    }
                    if (radioButton3.isChecked()) {
                        kay = "2";
                    }
                }
                if (checkBoxALR.isChecked()) {
                    ikazy = "1";
                    if (radioButton4.isChecked()) {
                        kk1y = "1";
                    }
                    if (radioButton5.isChecked()) {
                        kk1y = "0";
                    }

                } else {
                    ikazy = "0";
                    kk1y = "0";
                    kk2y = "0";
                    kd2y = "0";
                    kd1y = "0";

                }


                // Builds "<dil 101> : <interval> , <dil 55> : =<label>". Example: recording on
                // with radioButton2 and alarm on with radioButton4 gives dil(101) + " : " +
                // dil(48) + " , " + dil(55) + " : =" + acik; a part whose box is off stays empty
                // after its colon.
                String mesage = dil(101) + " : ";



                if (kaydety == "1") {
                    if (kay == "0") {
                        mesage = mesage + dil(47);
                    }
                    if (kay == "1") {
                        mesage = mesage + dil(48);
                    }
                    if (kay == "2") {
                        mesage = mesage + dil(49);
                    }
                }
                mesage = mesage + " , " + dil(55) + " : ";


                if (ikazy == "1") {
                    if (kk1y == "1") {
                        mesage = mesage + "=" + acik;
                    }
                    if (kk1y == "0") {
                        mesage = mesage + "=" + kapali;
                    }

                }

                Log.e("yyyyyy",mesage);
                ControlDialogShow goster = new ControlDialogShow();
                goster.dialogOk(dil(60), mesage, dil(9), IletisimDuzenleD.this).show();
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
