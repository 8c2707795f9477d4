package com.valvadex.senseotomasyon.senseotomasyon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import standin.ModbusCihaz;
import standin.WebServis;

/**
 * Shared setup of the app's tests: the web-service stand-in on loopback, reached through the
 * JVM's proxy setting as the app's fixed URLs are, and the permissions granted.
 */
public abstract class UygulamaTesti {
    static WebServis servis;
    static ModbusCihaz cihaz;

    @Before
    public void servisiHazirla() throws Exception {
        if (servis == null) {
            servis = WebServis.baslat(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(servis.port()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    /** A fresh device stand-in on the port that the seed's points name. */
    static void cihaziBaslat() throws Exception {
        cihaziDurdur();
        cihaz = ModbusCihaz.baslat(ModbusCihaz.PORT);
    }

    @After
    public void kapat() {
        cihaziDurdur();
    }

    static void cihaziDurdur() {
        if (cihaz != null) {
            cihaz.durdur();
            cihaz = null;
        }
    }

    /** A point's screen, opened with the extras its page passes. */
    static <T extends Activity> T noktaEkrani(Class<T> ekran, String sno, String adi) {
        return ac(ekran, new Intent().putExtra("snoiletisim", sno).putExtra("sayfaadi", "Boiler room").putExtra("iletisimadi", adi));
    }

    /** Point alarm settings as a user makes them: the boiler temperature alarms below 10, saved on its settings screen. */
    static IletisimDuzenle sicaklikAltSiniri10() {
        IletisimDuzenle ayar = noktaEkrani(IletisimDuzenle.class, "1", "Boiler temperature");
        ((CheckBox) ayar.findViewById(R.id.checkBoxALR)).setChecked(true);
        ((RadioButton) ayar.findViewById(R.id.radioButton7)).setChecked(true);
        ((EditText) ayar.findViewById(R.id.editTextAK1D)).setText("10");
        tikla(ayar, R.id.buttonKaydet);
        return ayar;
    }

    static void tikla(Activity activity, int... idler) {
        for (int id : idler) {
            activity.findViewById(id).performClick();
        }
    }

    /** Clicks, then lets the click's background task end and put up its dialog. */
    static void tiklaBekle(Activity activity, int id) {
        Dialog onceki = ShadowDialog.getLatestDialog();
        tikla(activity, id);
        bekle(() -> ShadowDialog.getLatestDialog() != onceki);
    }

    /** Lets background work run, and the main thread take what it posts, until kosul holds. */
    static void bekle(BooleanSupplier kosul) {
        long son = System.currentTimeMillis() + 60000;
        while (!kosul.getAsBoolean() && System.currentTimeMillis() < son) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A device or server that takes the connection and says nothing, as a slow one does. */
    static ServerSocket sessizSunucu() throws IOException {
        return new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Runs the step while sessiz is silent: it must not wait. The silence ends in an error 1.5 s on. */
    static void beklemeden(ServerSocket sessiz, Runnable adim) {
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    sessiz.close();
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }, 1500);
        long bas = System.currentTimeMillis();
        adim.run();
        long sure = System.currentTimeMillis() - bas;
        assertTrue("the step waited " + sure + " ms for the answer", sure < 1000);
    }

    static void beklemedenTikla(Activity activity, int id, ServerSocket sessiz) {
        Dialog onceki = ShadowDialog.getLatestDialog();
        beklemeden(sessiz, () -> tikla(activity, id));
        bekle(() -> ShadowDialog.getLatestDialog() != onceki);
    }

    static String metin(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Context uygulama() {
        return RuntimeEnvironment.getApplication();
    }

    static void internetYok() {
        ConnectivityManager cm = (ConnectivityManager) uygulama().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The demo user as the app stores it after a login. */
    static void kullaniciKaydet() {
        VeriYapisiKullaniciBilgileri k = new VeriYapisiKullaniciBilgileri();
        k.setKullaniciid("1");
        k.setKadi("demo");
        k.setSifre("demo");
        k.setGecerliliksuresi("1500000000000");
        k.setVersiyon("1");
        k.setVeritabani("tesis1");
        k.setNot1("Demo plant");
        k.setNot2("Welcome to SENSE");
        k.setGiriskontrolsuresi(String.valueOf(System.currentTimeMillis() + 168L * 3600 * 1000));
        k.setDil("en");
        new SqlHelperVtKullaniciBilgileri(uygulama()).VeriKaydet(k);
    }

    /** The data download from behind the usage check: a stored user, then the version dialog's OK. */
    static LoginActivity verileriIndir() {
        LoginActivity giris = Robolectric.buildActivity(LoginActivity.class).setup().get();
        kullaniciKaydet();
        giris.dialogsec(DialogInterface.BUTTON_POSITIVE);
        bekle(() -> shadowOf(giris).peekNextStartedActivity() != null);
        return giris;
    }

    static <T extends Activity> T ac(Class<T> ekran, Intent intent) {
        T activity = Robolectric.buildActivity(ekran, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next screen the activity started, as the system would open it. */
    static Intent sonraki(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String dialogMesaji() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static String dialogBasligi() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }
}
