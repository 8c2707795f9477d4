/*
 * Provides a full-screen form whose HostIp, HostPort, TimeOut, Retries, SlaveId, start, len and
 * value fields feed two background tasks. The read button passes seven of these strings to a
 * ReadHoldingRegister, and the write button passes them to a WriteRegister with value in place of
 * len. Each task's onPostExecute reports its outcome with a dialog from dialoggoster, and a
 * successful read lists the returned values. The fields are read only at the moment a button is
 * pressed, and every hint, label and dialog text comes from dil.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class InfoTest extends AppCompatActivity {
    /**
     * Form inputs whose text is handed to the tasks as raw strings, exactly as typed.
     */
    AutoCompleteTextView HostIp, HostPort, TimeOut, Retries, SlaveId, start, len;
    AutoCompleteTextView value;
    List<VeriYapisiNotlar> mesajListesi = new ArrayList<>();
    Button btn1, btn2;
    TextView ss;

    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context c, final Intent intent) {
            InfoTest.this.finish();
        }
    };

    /**
     * Both task callbacks pass a null red, so each result dialog has only the positive button.
     * Since the dialog is not cancelable, that button is the only way to close it.
     */
    private AlertDialog.Builder dialoggoster(String baslik, String mesaj, String onay, String red) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyAlertDialogStyle));
        builder.setTitle(baslik);
        builder.setMessage(mesaj);
        if (onay != null) {
            builder.setPositiveButton(onay,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            dialog.cancel();
                            dialog.cancel();
                        }
                    });
        }

        if (red != null) {
            builder.setNegativeButton(red,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens the home screen as a new task, then finishes this activity so
                            // it leaves the back stack.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            InfoTest.this.finish();
                        }
                    });
        }
        // Builder’ı kilitliyoruz.
        builder.setCancelable(false);

        return builder;
    }

    /**
     * Converts the key to a string and returns what a new DilOkuFonk, given the application
     * context, yields for it; for example, 111 becomes "111".
     */
    String dil(int dil) {
        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont = getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy must wrap the context before it is attached so its fonts apply to this
        // screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ImageButton ibS0;
        // Closes the form and returns to the activity that started it.
        ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InfoTest.this.finish();
            }
        });

        ss = (TextView) findViewById(R.id.textViewSayfaveIletisim);
        ss.setText(dil(111));

        // The views must be bound here, because the hint calls below and both click handlers
        // dereference these fields.
        HostIp = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        HostPort = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView2);
        TimeOut = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView3);
        Retries = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView4);
        SlaveId = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView5);
        start = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView6);
        len = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView7);
        value = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView8);

//soft keyboard open
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request to show the keyboard for HostIp as not coming directly
        // from the user.
        imm.showSoftInput(HostIp, InputMethodManager.SHOW_IMPLICIT);


        // Each field's hint is the dil text for keys 15 to 22, taken in field order.
        HostIp.setHint(dil(15));
         HostPort.setHint(dil(16));
         TimeOut.setHint(dil(17));
         Retries.setHint(dil(18));
        SlaveId.setHint(dil(19));
        start.setHint(dil(20));
        len.setHint(dil(21));
        value.setHint(dil(22));

        btn1 = (Button) findViewById(R.id.button1);
        btn1.setText(dil(13));
        btn1.requestFocus();
        // Each press builds and runs a new task, because a task object can be executed only once.
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String HostIp1, HostPort1, TimeOut1, Retries1, SlaveId1, start1, len1;
                // The order of these seven strings must match the order of the execute arguments
                // below, since the task reads them by position.
                HostIp1 = HostIp.getText().toString();
                HostPort1 = HostPort.getText().toString();
                TimeOut1 = TimeOut.getText().toString();
                Retries1 = Retries.getText().toString();
                SlaveId1 = SlaveId.getText().toString();
                start1 = start.getText().toString();
                len1 = len.getText().toString();


                // The read runs off the main thread; its result picks the dialog when the task
                // ends. A failed read gives null, which leads to the failure dialog.
                ReadHoldingRegister sonuc = new ReadHoldingRegister() {
                    @Override
                    protected void onPostExecute(short[] register) {
                        // A screen closed while the task ran shows no dialog.
                        if (isFinishing()) {
                            return;
                        }
                        if (register != null) {

                            // Arrays.toString lists every value; for example, registers 5 and
                            // 65535 show as "[5, -1]" because short is signed.
                            dialoggoster(dil(6), Arrays.toString(register), dil(9), null).show();
                        } else {
                            dialoggoster(dil(7), dil(8), dil(9), null).show();
                        }
                    }
                };
                // The array order is the parameter order the task receives.
                sonuc.execute(HostIp1, HostPort1, TimeOut1, Retries1, SlaveId1, start1, len1);
            }
        });
        btn2 = (Button) findViewById(R.id.button2);
        btn2.setText(dil(14));
        btn2.setOnClickListener(new View.OnClickListener() {
            // Same flow as the read button, but with value replacing len and an Integer result in
            // place of an array.
            public void onClick(View v) {
                String HostIp1, HostPort1, TimeOut1, Retries1, SlaveId1, start1, value1;
                HostIp1 = HostIp.getText().toString();
                HostPort1 = HostPort.getText().toString();
                TimeOut1 = TimeOut.getText().toString();
                Retries1 = Retries.getText().toString();
                SlaveId1 = SlaveId.getText().toString();
                start1 = start.getText().toString();
                value1 = value.getText().toString();
                // Index 6 carries the value to write, in the slot where the read uses the length.
                // The write runs off the main thread too. Only a result of exactly 1 counts as
                // success, and anything else shows the failure dialog.
                WriteRegister sonuc = new WriteRegister() {
                    @Override
                    protected void onPostExecute(Integer ok) {
                        // A screen closed while the task ran shows no dialog.
                        if (isFinishing()) {
                            return;
                        }
                        if (ok == 1) {
                            // The success dialog is given an empty message, so only its title and
                            // button show.
                            dialoggoster(dil(11), "", dil(9), null).show();
                        } else {
                            dialoggoster(dil(12), dil(8), dil(9), null).show();
                        }
                    }
                };
                sonuc.execute(HostIp1, HostPort1, TimeOut1, Retries1, SlaveId1, start1, value1);
            }
        });

        // The navigation buttons open their targets on top of this form without finishing it, so
        // typed values remain when the user returns with the back key.
        Button bhome = (Button) findViewById(R.id.button22222r);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoTest.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        Button btrendler = (Button) findViewById(R.id.button122233);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoTest.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });

        Button balarmlar = (Button) findViewById(R.id.button13gg3);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoTest.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });

        Button bayarlar = (Button) findViewById(R.id.buttonAyarlar);
        bayarlar.setText(dil(5));
        bayarlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(InfoTest.this, AyarlarDuzenle.class);
                startActivity(intent);
            }
        });
    }

}
