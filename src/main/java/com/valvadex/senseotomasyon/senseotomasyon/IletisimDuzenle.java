/*
 * Edits one entry's kaydet and ikaz settings, looked up by the snoiletisim extra: a kaydet flag
 * with one of three kaydetmearalik choices, and two limit conditions (kontrol1/sinir1,
 * kontrol2/sinir2) joined by baglac. onCreate reads the iletisim row for unit data and the
 * cihazlarbaglanti row for the saved settings, finding both by sifre.sifrele(sno), and copies them
 * into two checkboxes, four radio groups and two limit fields. The checkbox listeners enable or
 * reset the controls that depend on them. The save button turns the controls into the string
 * fields kaydety through baglac, checks and converts the limits, and writes them in one update.
 * The check button fills the same fields and shows a summary without writing, and a "close5"
 * broadcast finishes the screen.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class IletisimDuzenle extends AppCompatActivity {

    CheckBox checkBoxKAY,checkBoxALR;
    RadioGroup radioGroup1,radioGroup2,radioGroup3,radioGroup4;
    RadioButton radioButton,radioButton2,radioButton3,radioButton4,radioButton5,radioButton6,radioButton7,radioButton8,radioButton9,radioButton10,radioButton11,radioButton12,radioButton13,radioButton14;
    Button buttonKaydet,buttonCHK;
    TextView textViewSayfaveIletisimadi;
    EditText editTextAK1D,editTextAK2D;
    /**
     * Key of the edited entry as received in the extras; queries and the update compare against
     * sifre.sifrele(sno), never the raw value.
     */
    String sno;
    Sifreleme sifre=new Sifreleme();


    /**
     * Control state kept as strings between the listeners and the two buttons, each starting at
     * "0"; the check button compares them with ==, so every assignment must stay a string literal.
     */
    String kaydety="0";
    String kay="0";
    String ikazy="0";
    String kk1y="0";
    String kk2y="0";
    String kd1y="0";
    String kd2y="0";
    String baglac="0";
    /**
     * Filled in onCreate from the iletisim row; the save button reads its birimaktif and
     * birim2den1ye to convert limits before writing.
     */
    VeriYapisiIletisimBilgileri iletisim;


    @Override
    protected  void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity uses it, so the Calligraphy library can apply
        // its configured font to the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }



    /**
     * Looks up a UI text by numeric key, passed as a decimal string (105 becomes "105"); each call
     * builds a fresh DilOkuFonk and hands it the application context first.
     */
    String dil(int dil){
        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont = getApplicationContext();

        return dilf.dil(String.valueOf(dil));
    }


    /**
     * Finishes this activity when any component broadcasts the action "close5"; registered in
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
        setContentView(R.layout.activity_iletisim_duzenle);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final TextView textView5 = (TextView) findViewById(R.id.textView5);
        final TextView textView6 = (TextView) findViewById(R.id.textView6);

        TextView textView1 = (TextView) findViewById(R.id.textView1);

        textView1.setText(dil(105));

        TextView textView2 = (TextView) findViewById(R.id.textView2);

        textView2.setText(dil(50));

        TextView textView3 = (TextView) findViewById(R.id.textView3);

        textView3.setText(dil(51));

        TextView textView4 = (TextView) findViewById(R.id.textView4);

        textView4.setText(dil(52));

        TextView textView7 = (TextView) findViewById(R.id.textView7);

        textView7.setText(dil(53));

        TextView textView8 = (TextView) findViewById(R.id.textView8);

        textView8.setText(dil(54));


        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));

        bhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(IletisimDuzenle.this,LoginActivity.class);

                startActivity(intent);
            }
        });

        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));

        btrendler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(IletisimDuzenle.this,TrendlerListesi.class);
                startActivity(intent);
            }
        });

        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));

        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(IletisimDuzenle.this,AlarmlarListesi.class);
                startActivity(intent);
            }
        });

        // This button opens nothing from here; it only shows the dil(64) text as a short toast.
        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));

        bayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Toast.makeText(IletisimDuzenle.this, dil(64), Toast.LENGTH_SHORT).show();
            }
        });

        registerReceiver(close, new IntentFilter("close5"));
        Bundle extras= this.getIntent().getExtras();
        // The extras bundle must be present, since getString is called on it directly; the raw sno
        // is logged and then used as the lookup key.
        sno=extras.getString("snoiletisim");

        Log.e("2222222222",sno);

        String sayfaadi=extras.getString("sayfaadi");
        String iletisimadi=extras.getString("iletisimadi");



        editTextAK1D=(EditText) findViewById(R.id.editTextAK1D);

        editTextAK2D=(EditText) findViewById(R.id.editTextAK2D);


        buttonKaydet =(Button) findViewById(R.id.buttonKaydet);
        buttonKaydet.setText(dil(44));

        buttonCHK =(Button) findViewById(R.id.buttonCHK);
        buttonCHK.setText(dil(45));

        textViewSayfaveIletisimadi=(TextView) findViewById(R.id.textViewSayfaveIletisim);
        textViewSayfaveIletisimadi.setText(sayfaadi+"- "+iletisimadi);

        checkBoxKAY=(CheckBox) findViewById(R.id.checkBoxKAY);

        checkBoxKAY.setText("");
        checkBoxALR=(CheckBox) findViewById(R.id.checkBoxALR);

        checkBoxALR.setText("");

        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);

        radioButton=(RadioButton)findViewById(R.id.radioButton);

        radioButton.setText(dil(47));

        radioButton2=(RadioButton)findViewById(R.id.radioButton2);

        radioButton2.setText(dil(48));

        radioButton3=(RadioButton)findViewById(R.id.radioButton3);

        radioButton3.setText(dil(49));

        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);

        radioButton4=(RadioButton)findViewById(R.id.radioButton4);

        radioButton5=(RadioButton)findViewById(R.id.radioButton5);

        radioButton6=(RadioButton)findViewById(R.id.radioButton6);

        // From here the code treats radioButton4–7 as the kontrol1 choices (group2), 12–14 as the
        // baglac choices (group3) and 8–11 as the kontrol2 choices (group4), each in value order
        // from 0.
        radioButton7=(RadioButton)findViewById(R.id.radioButton7);
        radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);

        radioButton12=(RadioButton)findViewById(R.id.radioButton12);

        radioButton13=(RadioButton)findViewById(R.id.radioButton13);

        radioButton14=(RadioButton)findViewById(R.id.radioButton14);

        radioGroup4 = (RadioGroup) findViewById(R.id.radioGroup4);

        radioButton8=(RadioButton)findViewById(R.id.radioButton8);

        radioButton9=(RadioButton)findViewById(R.id.radioButton9);

        radioButton10=(RadioButton)findViewById(R.id.radioButton10);

        radioButton11=(RadioButton)findViewById(R.id.radioButton11);



        SqlHelperVtIletisimBilgileri kk1 = new SqlHelperVtIletisimBilgileri(getApplicationContext());
        // sqlEscapeString wraps the transformed key in single quotes and doubles any quote inside
        // it, so it can be appended to the SQL directly.
        ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir("select * from iletisim where sno=" + DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
        if (veriliste1!=null){
            // Assumes a non-null result holds at least one row. birimaktif "1" puts the birim
            // label on both unit texts; any other value puts birim2 there.
            if(veriliste1.get(0).get("birimaktif").equals("1")) {
                textView5.setText(veriliste1.get(0).get("birim"));
                textView6.setText(veriliste1.get(0).get("birim"));
            }
            else{
                textView5.setText(veriliste1.get(0).get("birim2"));
                textView6.setText(veriliste1.get(0).get("birim2"));
            }
        }
        SqlHelperVtBaglantiBilgileri kk = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
        final ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from cihazlarbaglanti where baglanti=" + DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));

        VeriYapisiBaglantibilgileri baglanti = new VeriYapisiBaglantibilgileri();
        if (veriliste!=null){
            // Each row overwrites the same object, so with several matching rows the last one's
            // values are the ones used.
            for (int i = 0; i < veriliste.size(); i++) {
                HashMap<String, String> baglanti_no=veriliste.get(i);
                baglanti.setKaydet(baglanti_no.get("kaydet"));
                baglanti.setKaydetmearalik(baglanti_no.get("kaydetmearalik"));
                baglanti.setKontrol1(baglanti_no.get("kontrol1"));
                baglanti.setSinir1(baglanti_no.get("sinir1"));
                baglanti.setKontrol2(baglanti_no.get("kontrol2"));
                baglanti.setSinir2(baglanti_no.get("sinir2"));
                baglanti.setIkaz(baglanti_no.get("ikaz"));
                baglanti.setBaglac(baglanti_no.get("baglac"));
            }
        }
        iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
        SqlHelperVtIletisimBilgileri kki = new SqlHelperVtIletisimBilgileri(getApplicationContext());
        // Same query as veriliste1, run again to fill iletisim; again the last matching row wins.
        ArrayList<HashMap<String, String>> verilistei = kki.verigetir("select * from iletisim where sno=" + DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
        if (verilistei!=null){
            for (int i = 0; i < verilistei.size(); i++) {
                HashMap<String, String> iletisim_no=verilistei.get(i);
                iletisim.setSno(iletisim_no.get("sno"));
                iletisim.setAdi(iletisim_no.get("adi"));
                iletisim.setPort(iletisim_no.get("port"));
                iletisim.setCihazid(iletisim_no.get("cihazid"));
                iletisim.setHegadres(iletisim_no.get("hegadres"));
                iletisim.setMode(iletisim_no.get("mode"));
                iletisim.setBirim(iletisim_no.get("birim"));
                iletisim.setOndalik(iletisim_no.get("ondalik"));
                iletisim.setDuzeltme(iletisim_no.get("duzeltme"));
                iletisim.setNot1(iletisim_no.get("not1"));
                iletisim.setNot2(iletisim_no.get("not2"));
                iletisim.setNot3(iletisim_no.get("not3"));
                iletisim.setAcik(iletisim_no.get("acik"));
                iletisim.setKapali(iletisim_no.get("kapali"));
                iletisim.setAc(iletisim_no.get("ac"));
                iletisim.setKapa(iletisim_no.get("kapa"));
                iletisim.setResim(iletisim_no.get("resim"));
                iletisim.setBirim2(iletisim_no.get("birim2"));
                iletisim.setOndalik2(iletisim_no.get("ondalik2"));
                iletisim.setDuzeltme2(iletisim_no.get("duzeltme2"));
                iletisim.setBirimaktif(iletisim_no.get("birimaktif"));
            }
        }

        String sinir1,sinir2;

        // Limits are read as stored and, when birimaktif is not "1", shown after birim1den2ye; the
        // save path calls birim2den1ye, so the stored column keeps the form it was read in.
        if(iletisim.getBirimaktif().equals("1")) {
            sinir1 = baglanti.getSinir1();
            sinir2 = baglanti.getSinir2();
        }else{
            sinir1=iletisim.birim1den2ye(baglanti.getSinir1());
            sinir2=iletisim.birim1den2ye(baglanti.getSinir2());
        }

        // The fields get the limits even when ikaz is off, so the stored numbers stay visible
        // until the user toggles the alarm checkbox.
        editTextAK1D.setText(sinir1);
        editTextAK2D.setText(sinir2);

        // kaydet must parse as an integer; Integer.parseInt throws NumberFormatException
        // otherwise, and nothing in onCreate catches it.
        int kaydet=Integer.parseInt(baglanti.getKaydet());

        // kaydetmearalik 0, 1 and 2 check radioButton, radioButton2 and radioButton3; any other
        // value leaves all three unchecked. The checkbox listener is not attached yet, so
        // setChecked here does not reset these choices or change kaydety.
        if(kaydet==1){
            checkBoxKAY.setChecked(true);
            Long kaydetmearalik=Long.parseLong(baglanti.getKaydetmearalik());
            if ( kaydetmearalik== 0 ){radioButton.setChecked(true);}
            if ( kaydetmearalik== 1 ){radioButton2.setChecked(true);}
            if ( kaydetmearalik== 2 ){radioButton3.setChecked(true);}
        }else {
            checkBoxKAY.setChecked(false);
            // Disabling a RadioGroup does not disable its child buttons, so each button is
            // switched off as well.
            radioGroup1.setEnabled(false);
            radioButton.setEnabled(false);
            radioButton2.setEnabled(false);
            radioButton3.setEnabled(false);
        }
        int alarm=Integer.parseInt(baglanti.getIkaz());

        if(alarm==1){
            checkBoxALR.setChecked(true);
            // kontrol1 0–3 checks radioButton4–7; for 1–3 the first limit field is set again to
            // sinir1, the same value it already holds.
            Long kaydetmearalik=Long.parseLong(baglanti.getKontrol1());
            Log.e("kaydetmearalik", String.valueOf(kaydetmearalik));
            if ( kaydetmearalik== 0 ){radioButton4.setChecked(true);}
            if ( kaydetmearalik== 1 ){radioButton5.setChecked(true);editTextAK1D.setText(sinir1);}
            if ( kaydetmearalik== 2 ){radioButton6.setChecked(true);editTextAK1D.setText(sinir1);}
            if ( kaydetmearalik== 3 ){radioButton7.setChecked(true);editTextAK1D.setText(sinir1);}


            // kontrol2 maps the same way onto radioButton8–11 and the second limit field.
            Long kaydetmearalik2=Long.parseLong(baglanti.getKontrol2());
            if ( kaydetmearalik2== 0 ){radioButton8.setChecked(true);}
            if ( kaydetmearalik2== 1 ){radioButton9.setChecked(true);editTextAK2D.setText(sinir2);}
            if ( kaydetmearalik2== 2 ){radioButton10.setChecked(true);editTextAK2D.setText(sinir2);}
            if ( kaydetmearalik2== 3 ){radioButton11.setChecked(true);editTextAK2D.setText(sinir2);}


            // baglac 0–2 checks radioButton12–14; it is read only when ikaz is 1, so with the
            // alarm off no connector is shown as chosen.
            Long kaydetmearalik3=Long.parseLong(baglanti.getBaglac());
            if ( kaydetmearalik3== 0 ){radioButton12.setChecked(true);}
            if ( kaydetmearalik3== 1 ){radioButton13.setChecked(true);}
            if ( kaydetmearalik3== 2 ){radioButton14.setChecked(true);}
        }else {
            checkBoxALR.setChecked(false);
            radioGroup2.setEnabled(false);
            radioButton4.setEnabled(false);
            radioButton5.setEnabled(false);
            radioButton6.setEnabled(false);
            radioButton7.setEnabled(false);
            radioGroup4.setEnabled(false);
            radioButton8.setEnabled(false);
            radioButton9.setEnabled(false);
            radioButton10.setEnabled(false);
            radioButton11.setEnabled(false);
            radioGroup3.setEnabled(false);
            radioButton12.setEnabled(false);
            radioButton13.setEnabled(false);
            radioButton14.setEnabled(false);
        }


        // Attached only after the saved state is applied; attached earlier, the setChecked calls
        // during loading would run it and replace the loaded choice with the default.
        checkBoxKAY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking enables the three choices and preselects the first; unchecking disables
                // and clears them, and kaydety follows the checkbox in both cases.
                if(checkBoxKAY.isChecked()){
                    radioGroup1.setEnabled(true);
                    radioButton.setEnabled(true);
                    radioButton2.setEnabled(true);
                    radioButton3.setEnabled(true);
                    // The first interval is the default.
                    radioButton.setChecked(true);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);
                    kaydety="1";

                }else{
                    radioGroup1.setEnabled(false);
                    radioButton.setEnabled(false);
                    radioButton2.setEnabled(false);
                    radioButton3.setEnabled(false);
                    radioButton.setChecked(false);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);
                    kaydety="0";

                }

            }
        });

        // Attached after loading for the same reason as the listener above.
        checkBoxALR.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("11111111111111111", "1111111111111111111111111111");

                // Turning the alarm on resets both limit fields to "0" along with the defaults, so
                // earlier limits are not kept.
                if(checkBoxALR.isChecked()){
                    ikazy="1";

                    radioGroup2.setEnabled(true);
                    radioButton4.setEnabled(true);
                    radioButton5.setEnabled(true);
                    radioButton6.setEnabled(true);
                    radioButton7.setEnabled(true);
                    radioGroup4.setEnabled(true);
                    radioButton8.setEnabled(true);
                    radioButton9.setEnabled(true);
                    radioButton10.setEnabled(true);
                    radioButton11.setEnabled(true);
                    radioGroup3.setEnabled(true);
                    radioButton12.setEnabled(true);
                    radioButton13.setEnabled(true);
                    radioButton14.setEnabled(true);
                    // Each group starts on its first option: no condition, and a single one.
                    radioButton4.setChecked(true);
                    radioButton5.setChecked(false);
                    radioButton6.setChecked(false);
                    radioButton7.setChecked(false);
                    radioButton8.setChecked(true);
                    radioButton9.setChecked(false);
                    radioButton10.setChecked(false);
                    radioButton11.setChecked(false);
                    radioButton12.setChecked(true);
                    radioButton13.setChecked(false);
                    radioButton14.setChecked(false);
                    editTextAK1D.setText("0");
                    editTextAK2D.setText("0");
                }else{
                    // Turning it off clears both fields and unchecks every alarm choice; a later
                    // save then writes "0" for both kontrol values and both limits.
                    ikazy="0";
                    editTextAK1D.setText("");
                    editTextAK2D.setText("");
                    radioGroup2.setEnabled(false);
                    radioButton4.setEnabled(false);
                    radioButton5.setEnabled(false);
                    radioButton6.setEnabled(false);
                    radioButton7.setEnabled(false);
                    radioGroup4.setEnabled(false);
                    radioButton8.setEnabled(false);
                    radioButton9.setEnabled(false);
                    radioButton10.setEnabled(false);
                    radioButton11.setEnabled(false);
                    radioGroup3.setEnabled(false);
                    radioButton12.setEnabled(false);
                    radioButton13.setEnabled(false);
                    radioButton14.setEnabled(false);
                    radioButton4.setChecked(false);
                    radioButton5.setChecked(false);
                    radioButton6.setChecked(false);
                    radioButton7.setChecked(false);
                    radioButton8.setChecked(false);
                    radioButton9.setChecked(false);
                    radioButton10.setChecked(false);
                    radioButton11.setChecked(false);
                    radioButton12.setChecked(false);
                    radioButton13.setChecked(false);
                    radioButton14.setChecked(false);

                }

            }
        });


        // Order matters: read the controls into the fields, then check the limits as numbers,
        // convert units, and write once; if any step in the try block throws, the error dialog
        // appears instead of the success dialog.
        buttonKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // When the checkbox is off, kaydety already reads "0", because it starts at "0"
                // and the listener sets "0" on uncheck; kay then keeps its previous value, "0"
                // unless an earlier press on this screen changed it.
                if(checkBoxKAY.isChecked()){
                    kaydety="1";
                    if  (radioButton.isChecked()){kay="0";}
                    if  (radioButton2.isChecked()){kay="1";}
                    if  (radioButton3.isChecked()){kay="2";}


                }

                if(checkBoxALR.isChecked()){
                    ikazy="1";
                    // Example: radioButton6 checked with "25.5" in the field gives kk1y "2" and
                    // kd1y "0" here; the try block then reads "25.5" into kd1y and checks it
                    // parses. With radioButton4 the field text is taken as it is, unchecked.
                    if  (radioButton4.isChecked()){kk1y="0";}
                    if  (radioButton5.isChecked()){kk1y="1";}
                    if  (radioButton6.isChecked()){kk1y="2";}
                    if  (radioButton7.isChecked()){kk1y="3";}
                    if  (radioButton4.isChecked()){kd1y= String.valueOf(editTextAK1D.getText());}
                    if(!radioButton4.isChecked()){kd1y="0";}
                    // The second condition follows the same pattern with radioButton8–11 and the
                    // second field.
                    if  (radioButton8.isChecked()){kk2y="0";}
                    if  (radioButton9.isChecked()){kk2y="1";}
                    if  (radioButton10.isChecked()){kk2y="2";}
                    if  (radioButton11.isChecked()){kk2y="3";}
                    if  (radioButton8.isChecked()){kd2y= String.valueOf(editTextAK2D.getText());}
                    if(!radioButton8.isChecked()){kd2y="0";}

                }else{
                    ikazy="0";
                    kk1y="0";
                    kk2y="0";
                    kd2y="0";
                    kd1y="0";

                }
                // Read even with the alarm off; when none of the three is checked, as after
                // unchecking the alarm, baglac keeps its previous value.
                if  (radioButton12.isChecked()){baglac="0";}
                if  (radioButton13.isChecked()){baglac="1";}
                if  (radioButton14.isChecked()){baglac="2";}

                try {
                    // The field is read again only for conditions 1–3, and Double.parseDouble
                    // rejects text that is not a number, including an empty field.
                    if  (radioButton5.isChecked()||radioButton6.isChecked()||radioButton7.isChecked()){

                        kd1y= String.valueOf(editTextAK1D.getText());
                        // throws if the entered limit is not a number
                        Double.parseDouble(kd1y);
                    }
                    if  (radioButton9.isChecked()||radioButton10.isChecked()||radioButton11.isChecked()){

                        kd2y= String.valueOf(editTextAK2D.getText());
                        // throws if the entered limit is not a number
                        Double.parseDouble(kd2y);
                    }
                    // With birimaktif "1" the values go out as entered; otherwise both, including
                    // "0" placeholders, pass through birim2den1ye, the counterpart of the
                    // birim1den2ye call used when loading.
                    if (iletisim.getBirimaktif().equals("1")) {
                        kd1y=kd1y;
                        kd2y=kd2y;
                    }else{
                        kd1y=iletisim.birim2den1ye(kd1y);
                        kd2y=iletisim.birim2den1ye(kd2y);
                    }

                    SqlHelperVtBaglantiBilgileri kk = new SqlHelperVtBaglantiBilgileri(getApplicationContext());

                    // Each of the eight values and the key is passed through sifrele and then
                    // quoted by sqlEscapeString, so every %s receives a complete SQL string
                    // literal; argument order must match the column order in the format.
                    String sql= String.format("update cihazlarbaglanti set kaydet=%s,kaydetmearalik=%s,ikaz=%s,kontrol1=%s,sinir1=%s,kontrol2=%s,sinir2=%s,baglac=%s where baglanti=%s",
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(kaydety)),
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(kay)),
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(ikazy)),
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(kk1y)),
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(kd1y)),
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(kk2y)),
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(kd2y)),
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(baglac)),
                            DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));

                    // Runs the update; a failure here also lands in the catch block below.
                    kk.VeriDuzelt(sql);



                    ControlDialogShow goster = new ControlDialogShow();

                    goster.dialogOk(dil(42), dil(67), dil(9), IletisimDuzenle.this).show();

                }catch (Exception e){
                    // Any exception from the try block, such as a limit that is not a number,
                    // shows the dil(68) dialog; when it comes from parsing or conversion the
                    // update is never reached.
                    ControlDialogShow2 goster = new ControlDialogShow2();

                    goster.dialogOk(dil(42), dil(68), dil(9), IletisimDuzenle.this).show();
                }



            }
        });



        // Reads the controls into the shared fields exactly as the save button does, but without
        // the number check, unit conversion or database write.
        buttonCHK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkBoxKAY.isChecked()){
                    kaydety="1";
                    if  (radioButton.isChecked()){kay="0";}
                    if  (radioButton2.isChecked()){kay="1";}
                    if  (radioButton3.isChecked()){kay="2";}


                }

                if(checkBoxALR.isChecked()){
                    ikazy="1";
                    if  (radioButton4.isChecked()){kk1y="0";}
                    if  (radioButton5.isChecked()){kk1y="1";}
                    if  (radioButton6.isChecked()){kk1y="2";}
                    if  (radioButton7.isChecked()){kk1y="3";}
                    if  (radioButton4.isChecked()){kd1y= String.valueOf(editTextAK1D.getText());}
                    if(!radioButton4.isChecked()){kd1y="0";}
                    if  (radioButton8.isChecked()){kk2y="0";}
                    if  (radioButton9.isChecked()){kk2y="1";}
                    if  (radioButton10.isChecked()){kk2y="2";}
                    if  (radioButton11.isChecked()){kk2y="3";}
                    if  (radioButton8.isChecked()){kd2y= String.valueOf(editTextAK2D.getText());}
                    if(!radioButton8.isChecked()){kd2y="0";}

                }else{
                    ikazy="0";
                    kk1y="0";
                    kk2y="0";
                    kd2y="0";
                    kd1y="0";

                }
                if  (radioButton12.isChecked()){baglac="0";}
                if  (radioButton13.isChecked()){baglac="1";}
                if  (radioButton14.isChecked()){baglac="2";}


                // Example: kaydety "1" and kay "1", ikazy "1", kk1y "2" with field "30", baglac
                // "1", kk2y "3" with field "10" gives dil(101) " : " dil(48) " , " dil(55) " : >30
                // " dil(58) " <10".
                String mesage;
                mesage=dil(101)+" : ";
                // These == checks rely on the fields holding interned literals; with kaydety "0"
                // the kaydet part after the label stays empty.
                if  (kaydety=="1"){
                   if  (kay=="0"){mesage=mesage+dil(47);}
                    if  (kay=="1"){mesage=mesage+dil(48);}
                    if  (kay=="2"){mesage=mesage+dil(49);}
                }

                mesage=mesage+" , "+dil(55)+" : ";
                if  (ikazy=="1"){
                    // Condition codes print as symbols: "1" is "=", "2" is ">", "3" is "<"; code
                    // "0" adds nothing for that limit.
                    if  (kk1y=="1"){mesage=mesage+"="+editTextAK1D.getText();}
                    if  (kk1y=="2"){mesage=mesage+">"+editTextAK1D.getText();}
                    if  (kk1y=="3"){mesage=mesage+"<"+editTextAK1D.getText();}

                }
                // The connector text is added only when both conditions are set, which never
                // happens with ikazy "0", since that branch sets both to "0".
                if  (baglac=="1"&&kk1y!="0"&&kk2y!="0"){mesage=mesage+" "+dil(58)+" ";}
                if  (baglac=="2"&&kk1y!="0"&&kk2y!="0"){mesage=mesage+" "+dil(59)+" ";}
                if  (ikazy=="1"){
                    if  (kk2y=="1"){mesage=mesage+"="+editTextAK2D.getText();}
                    if  (kk2y=="2"){mesage=mesage+">"+editTextAK2D.getText();}
                    if  (kk2y=="3"){mesage=mesage+"<"+editTextAK2D.getText();}

                }
                Log.e("yyyyyy",mesage);
                ControlDialogShow goster = new ControlDialogShow();

                // The summary uses ControlDialogShow with dil(60) and dil(9), the same dialog
                // class as the save button's success path.
                goster.dialogOk(dil(60), mesage, dil(9), IletisimDuzenle.this).show();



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
