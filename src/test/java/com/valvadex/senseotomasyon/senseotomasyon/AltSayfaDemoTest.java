/*
 * Robolectric tests of the demo point. Opening a page shows the demo value, the set-point keypad
 * writes a new value to the web service, and the page refresh runs on its set period and stops
 * once the page closes. Each test first calls verileriIndir from UygulamaTesti. The demo value is
 * read straight back from the service with VeriGetir2, so the checks do not rest on the screen
 * alone.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The page and the set-point screen on the demo point, whose value is the web service's demo row 1,
 * and the page refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class AltSayfaDemoTest extends UygulamaTesti {

    /**
     * Runs the VeriGetir2 task, blocks on get until it ends, and returns column 1 of the first
     * row. Any failure of the task becomes an AssertionError, which fails the calling test with
     * the cause attached.
     */
    static String demoDegeri() {
        VeriGetir2 getir = new VeriGetir2();
        try {
            getir.execute("select * from veriler where sno=1", "demoveriler").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return getir.getVeriler()[0][1];
    }

    @Test
    public void sayfaDemoDegeriniGosterir() throws Exception {
        verileriIndir();
        // Stores 1234 for demo row 1 and waits for it, so the page opens on a known value. The
        // list row at position 3 is expected to show it as "12 bar".
        new VeriKaydet().execute("1", "1234").get();
        Intent intent = new Intent().putExtra("sno", "1").putExtra("adi", "Boiler room").putExtra("aciklama", "Boiler and pump");
        AltSayfa sayfa = ac(AltSayfa.class, intent);
        ListView liste = (ListView) sayfa.findViewById(R.id.listsayfadailetisimlistesi);
        View satir = liste.getAdapter().getView(3, null, liste);
        assertEquals("Demo pressure", ((TextView) satir.findViewById(R.id.textViewIletisimAdi)).getText().toString());
        assertEquals("12 bar", ((TextView) satir.findViewById(R.id.textViewIletisimDegerBirim)).getText().toString());
    }

    @Test
    public void setDemoDegeriniSunucudaDegistirir() {
        verileriIndir();
        Intent intent = new Intent().putExtra("snoiletisim", "5").putExtra("sayfaadi", "Boiler room").putExtra("iletisimadi", "Demo pressure");
        AltSayfaIletisimAR ekran = ac(AltSayfaIletisimAR.class, intent);
        ekran.findViewById(R.id.imageButtonCLR).performClick();
        for (int tus : new int[]{R.id.imageButtonS11, R.id.imageButtonS5, R.id.imageButtonSN, R.id.imageButtonS2}) {
            ekran.findViewById(tus).performClick();
        }
        ekran.findViewById(R.id.imageButtonSET).performClick();
        // The service holds 1520 while the screen shows 15.2 bar, so the test checks both the
        // written raw value and its converted display.
        assertEquals("1520", demoDegeri());
        assertEquals("15.2 bar", ((TextView) ekran.findViewById(R.id.textViewAnlikDeger)).getText().toString());
        assertEquals("The value was written.", dialogMesaji());
    }

    @Test
    public void sayfaAyarlananAraliktaYenilenir() {
        verileriIndir();
        ((MyAppApplication) uygulama()).setSayfatazelemehizi(3);
        ((MyAppApplication) uygulama()).setModbuszamanasimi(0);
        ActivityController<AltSayfa> ekran = Robolectric.buildActivity(AltSayfa.class,
                new Intent().putExtra("sno", "2").putExtra("adi", "Valve station").putExtra("aciklama", "Main valve")).setup();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Idling 10 ms lets the startup tasks run. With the rate setting at 3, the next queued
        // task is then expected about five minutes away, measured in rounded minutes.
        looper.idleFor(Duration.ofMillis(10));
        assertEquals(5, Math.round(looper.getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis()).toMillis() / 60000.0));
        // one refresh chain: after a refresh the next one is again the whole period away
        looper.runToNextTask();
        assertEquals(5, Math.round(looper.getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis()).toMillis() / 60000.0));

        ListAdapter liste = ((ListView) ekran.get().findViewById(R.id.listsayfadailetisimlistesi)).getAdapter();
        // The page is closed and the looper idles ten minutes, two full periods. The adapter must
        // still be the same object, because the test takes a replaced adapter as the sign that a
        // refresh ran.
        ekran.pause().stop().destroy();
        looper.idleFor(Duration.ofMinutes(10));
        assertSame("no refresh after the page is closed", liste, ((ListView) ekran.get().findViewById(R.id.listsayfadailetisimlistesi)).getAdapter());
    }
}
