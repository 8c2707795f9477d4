/*
 * Shows and saves the app's settings and the user's language. onCreate reads the user's language
 * code from kullanici, lists every language name from diller in the spinner, and preselects the
 * one whose code matches. It then loads the first ayarlar row into a VeriYapisiAyarlar and checks
 * one radio button per setting. The save button writes the checked codes back, reloads them into
 * the app-wide MyAppApplication, and fetches the texts of the chosen language in the background
 * before storing them and updating kullanici. A "close5" broadcast and the image button both
 * finish the screen, and the exit button rewrites loginkontrol and opens LoginActivity.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AyarlarDuzenle extends AppCompatActivity {
    /**
     * Page title; it gets text 5, the same text as the settings button in the navigation bar.
     */
    TextView textViewSayfaveIletisimadi;

    /**
     * Groups 1 to 5 each hold four buttons, and a button's position in its group is the stored
     * code: first is "0", fourth is "3". Group 1 is okumahizi, 2 alarmhizi, 3 sestitresim, 4
     * sayfatazelemehizi and 5 modbuszamanasimi.
     */
    RadioGroup radioGroup1;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    RadioButton radioButton4;

    RadioGroup radioGroup2;
    RadioButton radioButton5;
    RadioButton radioButton6;
    RadioButton radioButton7;
    RadioButton radioButton8;

    RadioGroup radioGroup3;
    RadioButton radioButton9;
    RadioButton radioButton10;
    RadioButton radioButton11;
    RadioButton radioButton12;

    RadioGroup radioGroup4;
    RadioButton radioButton13;
    RadioButton radioButton14;
    RadioButton radioButton15;
    RadioButton radioButton16;

    RadioGroup radioGroup5;
    RadioButton radioButton17;
    RadioButton radioButton18;
    RadioButton radioButton19;
    RadioButton radioButton20;

    /**
     * Group 6 has only two buttons, for internetyok codes "0" and "1".
     */
    RadioGroup radioGroup6;
    RadioButton radioButton21;
    RadioButton radioButton22;


    Button buttonKaydet;
    Button buttonCikis;
    Spinner spinner;
    /**
     * Used only in the save callback, where the selected language code passes through sifrele
     * before it is written to kullanici.
     */
    Sifreleme sifre = new Sifreleme();

    // "close5" yayını gelince aktivite kapatılıyor
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any component that sends the "close5" broadcast closes this screen while the
            // receiver is registered, which is from onCreate until onDestroy.
            finish();
        }
    };


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its configured fonts to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Every label on the screen comes through here. Each call builds a new DilOkuFonk, gives it
     * the application context and passes the id as decimal text, so dil(73) asks it for "73".
     */
    String dil(int dil) {
        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont = getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayarlar_duzenle);
        // Full-screen mode hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setText(dil(73));
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setText(dil(76));
        TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setText(dil(77));
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        textView5.setText(dil(78));
        TextView textView6 = (TextView) findViewById(R.id.textView6);
        textView6.setText(dil(79));

        TextView textView8 = (TextView) findViewById(R.id.textView8);
        textView8.setText(dil(99));
        TextView textView7 = (TextView) findViewById(R.id.textView7);
        textView7.setText(dil(100));


        textViewSayfaveIletisimadi = (TextView) findViewById(R.id.textViewSayfaveIletisim);
        textViewSayfaveIletisimadi.setText(dil(5));

        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
        radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
        radioButton4 = (RadioButton) findViewById(R.id.radioButton4);
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        radioButton5 = (RadioButton) findViewById(R.id.radioButton5);
        radioButton6 = (RadioButton) findViewById(R.id.radioButton6);
        radioButton7 = (RadioButton) findViewById(R.id.radioButton7);
        radioButton8 = (RadioButton) findViewById(R.id.radioButton8);
        radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);
        radioButton9 = (RadioButton) findViewById(R.id.radioButton9);
        radioButton10 = (RadioButton) findViewById(R.id.radioButton10);
        // Only buttons 10 to 12 get translated captions; the other radio buttons keep the text
        // from the layout.
        radioButton10.setText(dil(80));
        radioButton11 = (RadioButton) findViewById(R.id.radioButton11);
        radioButton11.setText(dil(81));
        radioButton12 = (RadioButton) findViewById(R.id.radioButton12);
        radioButton12.setText(dil(82));
        radioGroup4 = (RadioGroup) findViewById(R.id.radioGroup4);
        radioButton13 = (RadioButton) findViewById(R.id.radioButton13);
        radioButton14 = (RadioButton) findViewById(R.id.radioButton14);
        radioButton15 = (RadioButton) findViewById(R.id.radioButton15);
        radioButton16 = (RadioButton) findViewById(R.id.radioButton16);
        radioGroup5 = (RadioGroup) findViewById(R.id.radioGroup5);
        radioButton17 = (RadioButton) findViewById(R.id.radioButton17);
        radioButton18 = (RadioButton) findViewById(R.id.radioButton18);
        radioButton19 = (RadioButton) findViewById(R.id.radioButton19);
        radioButton20 = (RadioButton) findViewById(R.id.radioButton20);
        radioGroup6 = (RadioGroup) findViewById(R.id.radioGroup6);
        radioButton21 = (RadioButton) findViewById(R.id.radioButton21);
        radioButton22 = (RadioButton) findViewById(R.id.radioButton22);

        spinner = (Spinner) findViewById(R.id.spinner);


        //kullanıcı dil id sini bul

        SqlHelperVtKullaniciBilgileri kkdk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
        // Only row 0's "dil" value is used. When the helper returns null, the code "en" is used
        // instead.
        ArrayList<HashMap<String, String>> verilistedk = kkdk.verigetir("select * from kullanici");
        VeriYapisiKullaniciBilgileri dili = new VeriYapisiKullaniciBilgileri();
        if (verilistedk != null) {
            dili.setDil(verilistedk.get(0).get("dil"));
        } else {
            dili.setDil("en");
        }

        //id den dil ismini bul

        SqlHelperVtDiller kkd = new SqlHelperVtDiller(getApplicationContext());

        // Each row's isim fills plants in query order. aktifdil ends as the isim of the last row
        // whose kodu equals the user's code, and stays "English" when no row matches.
        ArrayList<HashMap<String, String>> verilisted = kkd.verigetir("select * from diller");

        String[] plants = new String[verilisted.size()];
        String aktifdil = "English";

        if (verilisted != null) {
            for (int i = 0; i < verilisted.size(); i++) {
                // tmp hashmap herbir map nesnesini almak için oluşturuluyor
                HashMap<String, String> dilbilgisi = verilisted.get(i);
                plants[i] = dilbilgisi.get("isim");
                if (dilbilgisi.get("kodu").equals(dili.getDil()))
                    aktifdil = dilbilgisi.get("isim");
            }
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items, plants);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_items);
        spinner.setAdapter(spinnerArrayAdapter);
        Log.e(aktifdil, aktifdil);
        // getPosition finds the entry whose text equals aktifdil and returns -1 when none does, so
        // the preselection only works on an exact name match.
        int spinnerPosition = spinnerArrayAdapter.getPosition(aktifdil);
        spinner.setSelection(spinnerPosition);

        SqlHelperVtAyarlarBilgileri kk = new SqlHelperVtAyarlarBilgileri(getApplicationContext());

        // At most one row is read; the loop copies its six columns into ayar. With a null result,
        // ayar keeps whatever values VeriYapisiAyarlar starts with.
        ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from ayarlar limit 1");
        VeriYapisiAyarlar ayar = new VeriYapisiAyarlar();
        if (veriliste != null) {
            for (int i = 0; i < veriliste.size(); i++) {
                // tmp hashmap herbir map nesnesini almak için oluşturuluyor
                HashMap<String, String> ayarbilgisi = veriliste.get(i);
                ayar.setModbuszamanasimi(ayarbilgisi.get("modbuszamanasimi"));
                ayar.setSayfatazelemehizi(ayarbilgisi.get("sayfatazelemehizi"));
                ayar.setSestitresim(ayarbilgisi.get("sestitresim"));
                ayar.setOkumahizi(ayarbilgisi.get("okumahizi"));
                ayar.setAlarmhizi(ayarbilgisi.get("alarmhizi"));
                ayar.setInternetyok(ayarbilgisi.get("internetyok"));

            }
        }

        // Each switch checks the button at the stored code's position. Any other value falls back
        // to a default per group: okumahizi "2", alarmhizi "1", sestitresim "3", sayfatazelemehizi
        // "0", modbuszamanasimi "1" and internetyok "0". For example, an okumahizi of "7" checks
        // radioButton3, the same button as "2".
        switch (ayar.getOkumahizi()) {
            case "0":
                radioButton1.setChecked(true);
                break;
            case "1":
                radioButton2.setChecked(true);
                break;
            case "2":
                radioButton3.setChecked(true);
                break;
            case "3":
                radioButton4.setChecked(true);
                break;
            default:
                radioButton3.setChecked(true);
                break;
        }
        switch (ayar.getAlarmhizi()) {
            case "0":
                radioButton5.setChecked(true);
                break;
            case "1":
                radioButton6.setChecked(true);
                break;
            case "2":
                radioButton7.setChecked(true);
                break;
            case "3":
                radioButton8.setChecked(true);
                break;
            default:
                radioButton6.setChecked(true);
                break;
        }
        switch (ayar.getSestitresim()) {
            case "0":
                radioButton9.setChecked(true);
                break;
            case "1":
                radioButton10.setChecked(true);
                break;
            case "2":
                radioButton11.setChecked(true);
                break;
            case "3":
                radioButton12.setChecked(true);
                break;
            default:
                radioButton12.setChecked(true);
                break;
        }
        switch (ayar.getSayfatazelemehizi()) {
            case "0":
                radioButton13.setChecked(true);
                break;
            case "1":
                radioButton14.setChecked(true);
                break;
            case "2":
                radioButton15.setChecked(true);
                break;
            case "3":
                radioButton16.setChecked(true);
                break;
            default:
                radioButton13.setChecked(true);
                break;
        }
        switch (ayar.getModbuszamanasimi()) {
            case "0":
                radioButton17.setChecked(true);
                break;
            case "1":
                radioButton18.setChecked(true);
                break;
            case "2":
                radioButton19.setChecked(true);
                break;
            case "3":
                radioButton20.setChecked(true);
                break;
            default:
                radioButton18.setChecked(true);
                break;
        }
        // Only two codes exist here, so any value other than "1" checks radioButton21.
        switch (ayar.getInternetyok()) {
            case "0":
                radioButton21.setChecked(true);
                break;
            case "1":
                radioButton22.setChecked(true);
                break;
            default:
                radioButton21.setChecked(true);
                break;
        }


        // The navigation buttons start their target activity on top of this one without finishing
        // it, so Back returns here.
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AyarlarDuzenle.this, LoginActivity.class);
                startActivity(intent);
            }
        });


        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AyarlarDuzenle.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });

        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AyarlarDuzenle.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });

        // On the settings page, the settings button does not navigate; it only shows text 64 as a
        // short toast.
        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(AyarlarDuzenle.this, dil(64), Toast.LENGTH_SHORT).show();

            }
        });

        // This registration is paired with unregisterReceiver in onDestroy.
        registerReceiver(close, new IntentFilter("close5"));

        getIntent().getExtras();
        ImageButton ibS0;
        ibS0 = (ImageButton) findViewById(R.id.imageButton);
        // Finishing returns to whichever activity opened this screen.
        ibS0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        buttonKaydet = (Button) findViewById(R.id.buttonKaydet);
        buttonKaydet.setText(dil(44));
        buttonKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each code starts empty. onCreate checks one button in every group, so each
                // string normally ends as that group's code.
                String okumahizi = "";
                String alarmhizi = "";
                String sestitresim = "";
                String sayfatazelemehizi = "";
                String modbuszamanasimi = "";
                String internetyok = "";

                // Buttons in one RadioGroup exclude each other, so at most one of each group's
                // four ifs assigns a value.
                if (radioButton1.isChecked())
                    okumahizi = "0";
                if (radioButton2.isChecked())
                    okumahizi = "1";
                if (radioButton3.isChecked())
                    okumahizi = "2";
                if (radioButton4.isChecked())
                    okumahizi = "3";

                if (radioButton5.isChecked())
                    alarmhizi = "0";
                if (radioButton6.isChecked())
                    alarmhizi = "1";
                if (radioButton7.isChecked())
                    alarmhizi = "2";
                if (radioButton8.isChecked())
                    alarmhizi = "3";

                if (radioButton9.isChecked())
                    sestitresim = "0";
                if (radioButton10.isChecked())
                    sestitresim = "1";
                if (radioButton11.isChecked())
                    sestitresim = "2";
                if (radioButton12.isChecked())
                    sestitresim = "3";

                if (radioButton13.isChecked())
                    sayfatazelemehizi = "0";
                if (radioButton14.isChecked())
                    sayfatazelemehizi = "1";
                if (radioButton15.isChecked())
                    sayfatazelemehizi = "2";
                if (radioButton16.isChecked())
                    sayfatazelemehizi = "3";

                if (radioButton17.isChecked())
                    modbuszamanasimi = "0";
                if (radioButton18.isChecked())
                    modbuszamanasimi = "1";
                if (radioButton19.isChecked())
                    modbuszamanasimi = "2";
                if (radioButton20.isChecked())
                    modbuszamanasimi = "3";

                if (radioButton21.isChecked())
                    internetyok = "0";
                if (radioButton22.isChecked())
                    internetyok = "1";

                SqlHelperVtAyarlarBilgileri kk = new SqlHelperVtAyarlarBilgileri(getApplicationContext());

                // The update has no WHERE clause, so every ayarlar row gets these values. The
                // reads use "limit 1" and only ever see the first row.
                kk.VeriDuzelt("update ayarlar set okumahizi='" + okumahizi + "',alarmhizi='" + alarmhizi + "',sestitresim='" +
                        sestitresim + "',sayfatazelemehizi='" + sayfatazelemehizi + "',modbuszamanasimi='" +
                        modbuszamanasimi + "', internetyok='" + internetyok + "'");

                // The application object keeps the settings as ints, so the values are read back
                // from the table and parsed instead of being copied from the buttons.
                MyAppApplication degerler = (MyAppApplication) getApplicationContext();

                ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from ayarlar limit 1");
                VeriYapisiAyarlar ayar = new VeriYapisiAyarlar();
                if (veriliste != null) {
                    for (int i = 0; i < veriliste.size(); i++) {
                        // tmp hashmap herbir map nesnesini almak için oluşturuluyor
                        HashMap<String, String> ayarbilgisi = veriliste.get(i);
                        ayar.setModbuszamanasimi(ayarbilgisi.get("modbuszamanasimi"));
                        ayar.setSayfatazelemehizi(ayarbilgisi.get("sayfatazelemehizi"));
                        ayar.setSestitresim(ayarbilgisi.get("sestitresim"));
                        ayar.setOkumahizi(ayarbilgisi.get("okumahizi"));
                        ayar.setAlarmhizi(ayarbilgisi.get("alarmhizi"));
                        ayar.setInternetyok(ayarbilgisi.get("internetyok"));


                    }
                }
                // parseInt turns each stored code into its number; for example, an okumahizi of
                // "2" becomes 2.
                degerler.setModbuszamanasimi(Integer.parseInt(ayar.getModbuszamanasimi()));
                degerler.setSayfatazelemehizi(Integer.parseInt(ayar.getSayfatazelemehizi()));
                degerler.setSestitresim(Integer.parseInt(ayar.getSestitresim()));
                degerler.setOkumahizi(Integer.parseInt(ayar.getOkumahizi()));
                degerler.setAlarmhizi(Integer.parseInt(ayar.getAlarmhizi()));
                degerler.setInternetyok(Integer.parseInt(ayar.getInternetyok()));

                SqlHelperVtDiller kkdd = new SqlHelperVtDiller(getApplicationContext());

                // Finds the language row by the name shown in the spinner. Single quotes are
                // doubled so the name stays one SQL literal: O'x becomes 'O''x'.
                ArrayList<HashMap<String, String>> verilistedd = kkdd.verigetir("select * from diller where isim='" + spinner.getSelectedItem().toString().replace("'", "''") + "'");

                String kodu = "";

                if (verilistedd != null) {
                    for (int i = 0; i < verilistedd.size(); i++) {
                        // tmp hashmap herbir map nesnesini almak için oluşturuluyor
                        HashMap<String, String> dilbilgisi = verilistedd.get(i);
                        // If several rows match, kodu keeps the last one's code; if none match, it
                        // stays "".
                        kodu = dilbilgisi.get("kodu");
                    }
                }

                // The language code is used as a column name. For the code xx, the query is
                // "select sno, xx from dil", so every row returns a text id and that language's
                // text.
                String sqld = "select sno, " + kodu + " from dil";
                // The anonymous VeriGetir subclass can only read a final local, so the code is
                // copied here.
                final String secilenKodu = kodu;
                // The texts are fetched off the main thread. When the fetch ends they are stored
                // and the confirmation shown. On failure getVeriler is null, and the local texts
                // and the user language are left unchanged.
                VeriGetir xd = new VeriGetir(getApplicationContext()) {
                    @Override
                    protected void onPostExecute(String sonuc) {
                        // Each row matches the two selected columns: [i][0] is sno and [i][1] the
                        // text in the chosen language.
                        String[][] verilerd = getVeriler();
                        if (verilerd != null) {
                            SqlHelperVtDilBilgileri sb = new SqlHelperVtDilBilgileri(getApplicationContext());
                            // The local dil table is emptied before the new rows are inserted, so
                            // no texts from the previous language remain.
                            sb.tablosil("dil");
                            for (int i = 0; i < verilerd.length; i++) {
                                VeriYapisiDilBilgileri yb = new VeriYapisiDilBilgileri();
                                yb.setSno(verilerd[i][0]);
                                yb.setSdil(verilerd[i][1]);
                                sb.VeriKaydet(yb);
                            }
                            SqlHelperVtKullaniciBilgileri kkdk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
                            // This update also has no WHERE clause, so every kullanici row gets
                            // the transformed code.
                            kkdk.VeriDuzelt("UPDATE kullanici SET dil = '" + sifre.sifrele(secilenKodu) + "' ");
                        }

                        // The confirmation shows once the language texts were fetched; a failed
                        // fetch shows the connection warning instead. A screen closed while the
                        // fetch ran shows no dialog.
                        if (!isFinishing()) {
                            if (verilerd != null) {
                                ControlDialogShow goster = new ControlDialogShow();
                                goster.dialogOk(dil(42), dil(67), dil(9), AyarlarDuzenle.this).show();
                            } else {
                                ControlDialogShow2 goster = new ControlDialogShow2();
                                goster.dialogOk(dil(83), dil(88), dil(9), AyarlarDuzenle.this).show();
                            }
                        }
                    }
                };
                // The click handler returns at once. The speed settings have already been saved
                // and loaded into MyAppApplication, so only the language change and the dialog
                // wait for the fetch.
                xd.execute(sqld, "kullanici");

            }
        });

        // Exit: when the loginkontrol query returns a list, the table is emptied and a single row
        // with sno "-29999" is written. LoginActivity opens in both cases.
        buttonCikis = (Button) findViewById(R.id.buttonCikis);
        buttonCikis.setText(dil(92));
        buttonCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SqlHelperVtLoginKontrol kks = new SqlHelperVtLoginKontrol(getApplicationContext());
                ArrayList<HashMap<String, String>> verilistes = kks.verigetir("select * from loginkontrol");
                if (verilistes != null) {
                    kks.tablosil("loginkontrol");
                    VeriYapisiLoginKontrol xc = new VeriYapisiLoginKontrol();
                    xc.setSno("-29999");
                    kks.VeriKaydet(xc);
                }

                Intent intent = new Intent(AyarlarDuzenle.this, LoginActivity.class);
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
