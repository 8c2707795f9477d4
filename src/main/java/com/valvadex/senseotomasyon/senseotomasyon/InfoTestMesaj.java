/*
 * A screen for testing a device over Modbus TCP: the user types connection values into eight text
 * fields, then either reads a block of holding registers or writes one register, and the result
 * appears in a modal dialog. The read and write run as ReadHoldingRegister and WriteRegister
 * tasks, and each task's onPostExecute override picks the dialog to show. All labels, hints and
 * dialog texts come from dil, which looks up a string by its number. onCreate also fills a list
 * view with every row of the notlar table through AdapterNotlar, and wires the remaining buttons
 * to open other screens.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class InfoTestMesaj extends AppCompatActivity {

    /**
     * These fields are read as raw strings on each button press: the read uses the first seven,
     * and the write uses value in place of len.
     */
    AutoCompleteTextView HostIp;
    AutoCompleteTextView HostPort;
    AutoCompleteTextView TimeOut;
    AutoCompleteTextView Retries;
    AutoCompleteTextView SlaveId;
    AutoCompleteTextView start;
    AutoCompleteTextView len;
    AutoCompleteTextView value;
    TextView ss;
    Button btn1;
    Button btn2;
    /**
     * Replaced by a fresh list in onCreate and handed to AdapterNotlar, so the adapter shows
     * exactly what onCreate put here.
     */
    List<VeriYapisiNotlar> mesajListesi=new ArrayList<VeriYapisiNotlar>();

    /**
     * Finishes this screen whenever the receiver gets a broadcast, whatever the intent carries.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            InfoTestMesaj.this.finish();
        }
    };


    /**
     * Builds but does not show the dialog, so callers must call show(). A null onay or red leaves
     * that button out. The positive button only closes the dialog, while the negative one sends
     * the user to the home screen and finishes this activity. Every call in this file passes a
     * non-null onay, and that button is the only way to close the dialog, because it cannot be
     * cancelled.
     */
    private AlertDialog.Builder dialoggoster(String baslik, String mesaj, String onay, String red) {

        AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(InfoTestMesaj.this, R.style.MyAlertDialogStyle));

        alert.setTitle(baslik);

        alert.setMessage(mesaj);
        if (onay != null) {
            alert.setPositiveButton(onay,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            dialog.dismiss();
                            dialog.cancel();
                            dialog.cancel();
                        }
                    });
        }
        if (red != null) {
            alert.setNegativeButton(red,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {

                            // The launcher intent needs FLAG_ACTIVITY_NEW_TASK so home opens as
                            // its own task rather than on top of this one.
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);
                            InfoTestMesaj.this.finish();

                        }
                    });
        }

        alert.setCancelable(false);

        return alert;

    }

    /**
     * Makes a new DilOkuFonk on each call, gives it the application context in cont, and asks for
     * the number as text, so dil(94) looks up "94".
     */
    String dil(int dil) {
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy applies the default font set in
        // MyAppApplication to every view this screen inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_test_mesaj);


        // Full screen hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InfoTestMesaj.this.finish();
            }
        });

        TextView t1=(TextView)findViewById(R.id.textView1);
        t1.setText(dil(94));

        TextView t2=(TextView)findViewById(R.id.textView2);
        t2.setText(dil(95));

        TextView t3=(TextView)findViewById(R.id.textView144);
        t3.setText(dil(96));

        TextView t4=(TextView)findViewById(R.id.textView1e44);
        t4.setText(dil(97));

        HostIp = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        HostPort = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView2);
        TimeOut = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView3);
        Retries = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView4);
        SlaveId = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView5);
        start = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView6);
        len = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView7);
        value = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView8);
        ss = (TextView) findViewById(R.id.textViewSayfaveIletisim);

        // SHOW_IMPLICIT is only a request, so the system may still keep the keyboard hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(HostIp, InputMethodManager.SHOW_IMPLICIT);
        HostIp.setHint(dil(15));
       HostPort.setHint(dil(16));
        TimeOut.setHint(dil(17));
        Retries.setHint(dil(18));
        SlaveId.setHint(dil(19));
       start.setHint(dil(20));
       len.setHint(dil(21));
        value.setHint(dil(22));
        ss.setText(dil(23));

        btn1 = (Button) findViewById(R.id.button1);
        btn1.setText(dil(13));
        btn1.requestFocus();
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The fields are read at click time, so edits made between presses take effect.
                // Parsing happens in the task, and bad numbers end up in its failure result.
                String HostIp1 = HostIp.getText().toString();
                String HostPort1 = HostPort.getText().toString();
                String TimeOut1 = TimeOut.getText().toString();
                String Retries1 = Retries.getText().toString();
                String SlaveId1 = SlaveId.getText().toString();
                String start1 = start.getText().toString();
                String len1 = len.getText().toString();

                // The read runs off the main thread, and the dialog is chosen when it ends.
                ReadHoldingRegister sonuc = new ReadHoldingRegister() {
                    @Override
                    protected void onPostExecute(short[] register) {
                        // A screen closed while the task ran shows no dialog.
                        if (isFinishing()) {
                            return;
                        }
                        // register is null when the task reports failure.
                        if(register !=null) {
                            // Arrays.toString prints signed shorts, for example "[12, -25536]", so
                            // a register holding 40000 appears as -25536 (40000 − 65536).
                            dialoggoster(dil(6), Arrays.toString(register), dil(9), null).show();
                        }
                        else
                        {
                            dialoggoster(dil(7), dil(8), dil(9), null).show();
                        }
                    }
                };
                // Argument order must match the params indices read in ReadHoldingRegister.
                sonuc.execute(HostIp1,HostPort1,TimeOut1,Retries1,SlaveId1,start1,len1);

            }
        });

        btn2 = (Button) findViewById(R.id.button2);
        btn2.setText(dil(14));
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same order as the read, except that the seventh slot carries value instead of
                // len.
                String HostIp1 = HostIp.getText().toString();
                String HostPort1 = HostPort.getText().toString();
                String TimeOut1 = TimeOut.getText().toString();
                String Retries1 = Retries.getText().toString();
                String SlaveId1 = SlaveId.getText().toString();
                String start1 = start.getText().toString();
                String value1 = value.getText().toString();

                // The write runs off the main thread too; only a result of exactly 1 counts as
                // success.
                WriteRegister sonuc = new WriteRegister() {
                    @Override
                    protected void onPostExecute(Integer ok) {
                        // A screen closed while the task ran shows no dialog.
                        if (isFinishing()) {
                            return;
                        }
                        if(ok==1)
                        {
                         dialoggoster(dil(11), "", dil(9), null).show();
                        }
                        else
                        {
                            // The failure dialog reuses the dil(8) message from the read failure
                            // under its own dil(12) title.
                            dialoggoster(dil(12), dil(8), dil(9), null).show();
                        }
                    }
                };
                sonuc.execute(HostIp1,HostPort1,TimeOut1,Retries1,SlaveId1,start1,value1);

            }
        });

        SqlHelperVtNotlar kk2 = new SqlHelperVtNotlar(getApplicationContext());

        // Every stored note is queried. A null result takes the placeholder branch, while an empty
        // non-null list leaves the list view empty.
        ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select  * from notlar");

        HashMap<String, String> TrendBilgisi;

        ListView Liste = (ListView) findViewById(R.id.listview);

        mesajListesi=new ArrayList<VeriYapisiNotlar>();

        if (veriliste2!=null) {


            for (int j = 0; j < veriliste2.size(); j++) {

               // Each row map is keyed by column name. A row without zaman or deger passes null,
               // because HashMap.get returns null for a missing key.
               TrendBilgisi = veriliste2.get(j);

                VeriYapisiNotlar x=new VeriYapisiNotlar();

               x.setZaman(TrendBilgisi.get("zaman"));
                x.setDeger(TrendBilgisi.get("deger"));

                mesajListesi.add(x);
            }

        } else {
            // no notes stored: show a single placeholder entry
            for (int j = 0; j < 1; j++) {

                Date tarihSaat=new Date();
                VeriYapisiNotlar x=new VeriYapisiNotlar();
                // The placeholder time is the current time in milliseconds since 1970, written as
                // digits.
                x.setZaman(String.valueOf(tarihSaat.getTime()));
                x.setDeger(dil(98));

                mesajListesi.add(x);
            }
        }

        AdapterNotlar adaptorumuz = new AdapterNotlar(this, mesajListesi);
        Liste.setAdapter(adaptorumuz);



        // This and the following navigation buttons start their screen without finishing this one,
        // so Back returns here.
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));

        bhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(InfoTestMesaj.this, LoginActivity.class);

                InfoTestMesaj.this.startActivity(myIntent);
            }
        });

        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));


        btrendler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(InfoTestMesaj.this, TrendlerListesi.class);

                InfoTestMesaj.this.startActivity(myIntent);
            }
        });

        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));


        balarmlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(InfoTestMesaj.this, AlarmlarListesi.class);

                InfoTestMesaj.this.startActivity(myIntent);
            }
        });

        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));


        bayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(InfoTestMesaj.this, AyarlarDuzenle.class);

                InfoTestMesaj.this.startActivity(myIntent);
            }
        });

    }


}
