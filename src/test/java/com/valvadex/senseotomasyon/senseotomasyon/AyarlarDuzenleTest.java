/*
 * Checks the settings screen end to end. It checks one radio button in each of six groups and
 * picks the second language. The first save, sent while the HTTP proxy points at a silent server,
 * must show the internet error. The second save, through the test HTTP service, stores the values
 * in MyAppApplication and the kullanici table. The screen is then reopened to check that it is in
 * Turkish, and finally the sign-out is checked.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/** The settings screen: the six settings, the language switch and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AyarlarDuzenleTest extends UygulamaTesti {

    @Test
    public void ayarlarKaydedilirDilDegisirCikisYapilir() throws Exception {
        verileriIndir();
        AyarlarDuzenle ayarlar = ac(AyarlarDuzenle.class, new Intent());
        for (int id : new int[]{R.id.radioButton4, R.id.radioButton7, R.id.radioButton10, R.id.radioButton14, R.id.radioButton20, R.id.radioButton22}) {
            ((RadioButton) ayarlar.findViewById(id)).setChecked(true);
        }
        ((Spinner) ayarlar.findViewById(R.id.spinner)).setSelection(1);
        ServerSocket yavas = sessizSunucu();
        // Sending the HTTP traffic through the silent server makes the save request hang until it
        // fails.
        System.setProperty("http.proxyPort", String.valueOf(yavas.getLocalPort()));
        // beklemedenTikla clicks without waiting for the request and is handed the silent server.
        beklemedenTikla(ayarlar, R.id.buttonKaydet, yavas);
        assertEquals("There is a problem with your internet connection.", dialogMesaji());
        // Points the proxy back at the test HTTP service, so the second save goes through.
        System.setProperty("http.proxyPort", String.valueOf(servis.port()));
        tiklaBekle(ayarlar, R.id.buttonKaydet);

        MyAppApplication degerler = (MyAppApplication) uygulama();
        assertEquals(3, degerler.getOkumahizi());
        assertEquals(2, degerler.getAlarmhizi());
        assertEquals(1, degerler.getSestitresim());
        assertEquals(1, degerler.getSayfatazelemehizi());
        assertEquals(3, degerler.getModbuszamanasimi());
        assertEquals(1, degerler.getInternetyok());
        assertEquals("Kaydedildi.", dialogMesaji());
        // Spinner position 1 is stored as the language code "tr".
        assertEquals("tr", new SqlHelperVtKullaniciBilgileri(uygulama()).verigetir("select * from kullanici").get(0).get("dil"));

        AyarlarDuzenle yeniden = ac(AyarlarDuzenle.class, new Intent());
        // The reopened screen takes its labels and spinner text from the newly chosen language.
        assertEquals("Çıkış", ((Button) yeniden.findViewById(R.id.buttonCikis)).getText().toString());
        assertEquals("Türkçe", ((Spinner) yeniden.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals(true, ((RadioButton) yeniden.findViewById(R.id.radioButton20)).isChecked());

        yeniden.findViewById(R.id.buttonCikis).performClick();
        // Signing out writes -29999 as the loginkontrol sno, and the screen then starts
        // LoginActivity.
        assertEquals("-29999", new SqlHelperVtLoginKontrol(uygulama()).verigetir("select * from loginkontrol").get(0).get("sno"));
        assertEquals(LoginActivity.class.getName(), sonraki(yeniden).getComponent().getClassName());
    }
}
