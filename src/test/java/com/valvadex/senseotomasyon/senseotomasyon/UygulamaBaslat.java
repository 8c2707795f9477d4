package com.valvadex.senseotomasyon.senseotomasyon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import standin.ModbusCihaz;
import standin.WebServis;
import java.util.Arrays;

/**
 * The start command (README): runs the app as its host does. Robolectric starts the launcher
 * activity from the manifest with the real MyAppApplication, with the web-service and device
 * stand-ins on loopback; this answers the permission prompt
 * as a user would, lets the splash pass, prints the screen reached with its visible texts and
 * writes target/ekran.png. Not a test: surefire leaves it out unless it is named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UygulamaBaslat {

    @Test
    public void baslat() throws Exception {
        // The maker's web service, as its stand-in on loopback, reached through the proxy setting.
        WebServis servis = WebServis.baslat(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(servis.port()));
        // The plant's Modbus TCP device, as its stand-in on the port the seed's points name.
        ModbusCihaz.baslat(ModbusCihaz.PORT);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity ekran = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        long son = System.currentTimeMillis() + 10000;
        while (shadowOf(ekran).getLastRequestedPermission() == null && System.currentTimeMillis() < son) {
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        if (shadowOf(ekran).getLastRequestedPermission() != null) {
            String[] izinler = shadowOf(ekran).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(izinler);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.GET_ACCOUNTS);
            int[] verildi = new int[izinler.length];
            Arrays.fill(verildi, PackageManager.PERMISSION_GRANTED);
            ekran.onRequestPermissionsResult(shadowOf(ekran).getLastRequestedPermission().requestCode, izinler, verildi);
        }
        Intent sonraki;
        while ((sonraki = shadowOf(ekran).getNextStartedActivity()) != null) {
            if (sonraki.getComponent() != null) {
                ekran = Robolectric.buildActivity(
                        Class.forName(sonraki.getComponent().getClassName()).asSubclass(Activity.class), sonraki).setup().get();
            }
        }
        ShadowLooper.idleMainLooper();
        View kok = ekran.getWindow().getDecorView();
        System.out.println("Screen: " + ekran.getClass().getSimpleName());
        yazdir(kok);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("Dialog:");
            yazdir(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        Bitmap resim = Bitmap.createBitmap(Math.max(kok.getWidth(), 1), Math.max(kok.getHeight(), 1), Bitmap.Config.ARGB_8888);
        kok.draw(new Canvas(resim));
        try (FileOutputStream out = new FileOutputStream("target/ekran.png")) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/ekran.png");
    }

    private static void yazdir(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence s = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (s != null && s.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + s);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yazdir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
