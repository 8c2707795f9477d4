/*
 * A splash screen: it waits three seconds on a background thread, then moves the user on toward
 * LoginActivity. On API level 23 and up, it first checks whether GET_ACCOUNTS is granted and, if
 * it is not, requests eight permissions. onRequestPermissionsResult opens LoginActivity only when
 * all eight are granted. Otherwise it shows a dialog whose Try Again button repeats the check.
 * devam and sayac carry the state between rounds, and a second refused round closes the screen.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.widget.Button;

import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {

    Button btn1;
    Button btn2;
    /**
     * devam is 1 when no permission of the latest result was refused; sayac counts refused rounds.
     */
    int devam=1;
    int sayac=0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user has to choose a button. The positive
     * button repeats the permission flow: it requests again if the check still fails, or else
     * opens the login screen. The negative button goes to the home screen and finishes.
     */
    private AlertDialog.Builder dialoggoster(String baslik, String mesaj, String onay, String red) {
        AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.MyAlertDialogStyle));
        alert.setTitle(baslik);
        alert.setMessage(mesaj);
        if (onay != null) {
            alert.setPositiveButton(onay,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {

                            if (!checkIfAlreadyhavePermission()) {
                                requestForSpecificPermission();
                            } else {
                                MainActivity.this.finish();
                                Intent myIntent = new Intent(MainActivity.this, LoginActivity.class);
                                MainActivity.this.startActivity(myIntent);
                            }
                            dialog.dismiss();
                            dialog.cancel();
                            dialog.cancel();
                        }
                    });
        }
        if (red != null) {
            alert.setNegativeButton(
                    red,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {

                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);
                            MainActivity.this.finish();
                        }
                    });
        }

        alert.setCancelable(false);

        return alert;

    }

    /**
     * Only GET_ACCOUNTS decides whether the splash requests permissions or goes straight to the
     * login screen.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Request code 101 links the answer to case 101 below. The order of this array fixes the
     * grantResults indices 0 to 7, so WRITE_EXTERNAL_STORAGE is index 4.
     */
    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,Manifest.permission.READ_PHONE_STATE}
                , 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
               int  j=0;
                // Each new result starts from devam 1. There is one check per requested
                // permission, eight in all; any refusal sets devam to 0.
                devam=1;
                if (grantResults.length<8) {
                    // An interrupted request delivers no results, which count as refusals.
                    grantResults=new int[8];
                    Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
                }
                // Only the first eight entries are read, so any extra results are ignored.
                if (grantResults[j++] != PackageManager.PERMISSION_GRANTED) {
                    devam=0;
                }
                if (grantResults[j++] != PackageManager.PERMISSION_GRANTED) {
                    devam=0;
                }
                if (grantResults[j++] != PackageManager.PERMISSION_GRANTED) {
                    devam=0;
                }
                if (grantResults[j++] != PackageManager.PERMISSION_GRANTED) {
                    devam=0;
                }
                if (grantResults[j++] != PackageManager.PERMISSION_GRANTED) {
                    devam=0;
                }
                if (grantResults[j++] != PackageManager.PERMISSION_GRANTED) {
                    devam=0;
                }
                if (grantResults[j++] != PackageManager.PERMISSION_GRANTED) {
                    devam=0;
                }
                if (grantResults[j++] != PackageManager.PERMISSION_GRANTED) {
                    devam=0;
                }



                if (devam==1) {
                    // finish only marks the screen to close, so the startActivity that follows
                    // still opens LoginActivity.
                    MainActivity.this.finish();
                    Intent myIntent = new Intent(MainActivity.this, LoginActivity.class);

                    MainActivity.this.startActivity(myIntent);

                }
                else
                {
                    // ask once more, then give up
                    sayac=sayac+1;
                    // sayac is never reset: on the first refusal it is 1 and the dialog appears,
                    // and on the second it is 2 and the screen closes.
                    if (sayac<2) {
                        dialoggoster("Warning", " You have not given permission to run the app. Select 'Try Again' to grant permissions. Select 'Exit' to quit the application.If you select 'Do not ask again' while you are asking permissions, you can give the necessary permissions by following the path 'Settings / Applications / SENSE / Permissions'.", "Try AgaIn", "ExIt").show();
                    }
                    else
                    {
                        MainActivity.this.finish();
                    }
                }


                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The finally block runs after the three-second sleep even when the sleep is interrupted,
        // so the next step is always attempted.
        Thread timerThread = new Thread() {

            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // A splash that was left during the delay opens nothing more.
                    if (MainActivity.this.isFinishing()) {
                        return;
                    }
                    int MyVersion = Build.VERSION.SDK_INT;
                    // Level 23 and above grant these permissions at run time. Older levels grant
                    // them at install, so they go straight to the login screen.
                    if (MyVersion > 22) {
                        if (!checkIfAlreadyhavePermission()) {
                            requestForSpecificPermission();
                        } else {
                            MainActivity.this.finish();
                            Intent myIntent = new Intent(MainActivity.this, LoginActivity.class);

                            MainActivity.this.startActivity(myIntent);
                        }
                    } else {
                        MainActivity.this.finish();
                        Intent myIntent = new Intent(MainActivity.this, LoginActivity.class);

                        MainActivity.this.startActivity(myIntent);
                    }


                }
            }

        };

        timerThread.start();

    }

}
