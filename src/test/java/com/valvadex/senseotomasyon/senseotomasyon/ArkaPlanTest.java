/*
 * Checks background monitoring of the plant points. Opening the main page after a data download
 * schedules a repeating one-minute alarm aimed at OnAlarmReceiver, and a boot broadcast schedules
 * it again. calistir fires that alarm, starts the AutoStartUpKarakaya service and runs one
 * monitoring pass on the test thread. Each test then reads what the pass left behind: trend and
 * alarm rows, the no-internet counter, started activities and the notifications kept by the shadow
 * NotificationManager. The device, network and download state is prepared first by helpers
 * inherited from UygulamaTesti, such as cihaziBaslat, internetYok and verileriIndir.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;

import standin.ModbusCihaz;

/** Background monitoring: scheduling, also after a reboot, and the runs that the one-minute alarm starts. */
@RunWith(RobolectricTestRunner.class)
public class ArkaPlanTest extends UygulamaTesti {

    @Before
    public void sesHazir() {
        // Every media source reports a 500 ms length and no preparation delay, so a pass that
        // plays a notification sound can prepare the player without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(kaynak -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static ShadowAlarmManager.ScheduledAlarm kuruluAlarm() {
        // Gives null when no alarm is scheduled, which the test after a cancel relies on.
        return shadowOf((AlarmManager) uygulama().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    /** The host's part: fires the recorded alarm and runs the service that it started. */
    private static void calistir() throws Exception {
        // Sending the PendingIntent delivers the broadcast on the main looper, and idling that
        // looper runs the receiver that starts the service.
        kuruluAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        Intent servis = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AutoStartUpKarakaya.class.getName(), servis.getComponent().getClassName());
        AutoStartUpKarakaya calisan = Robolectric.buildService(AutoStartUpKarakaya.class, servis).create().get();
        // onHandleIntent is invoked by reflection on the test thread, so the whole pass has
        // finished when calistir returns.
        ReflectionHelpers.callInstanceMethod(calisan, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, servis));
    }

    private static Notification bildirim(int id) {
        return shadowOf((NotificationManager) uygulama().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static ArrayList<HashMap<String, String>> alarmlar(String sno) {
        // verigetir gives null rather than an empty list when no row matches, so the tests use
        // assertNull for "no alarm".
        return new SqlHelperVtAlarmBilgileri(uygulama()).verigetir("select * from alarm where iletisimid='" + sno + "'");
    }

    /** Main page open: monitoring scheduled. */
    private static void anaSayfa() {
        // The main page is opened with the intent that the download's login screen started, as a
        // real login would.
        ac(AnaSayfa.class, sonraki(verileriIndir()));
    }

    @Test
    public void anaSayfaVeAcilisBirDakikalikAlarmiKurar() {
        anaSayfa();
        ShadowAlarmManager.ScheduledAlarm alarm = kuruluAlarm();
        assertEquals(60000, alarm.interval);
        assertEquals(OnAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        ((AlarmManager) uygulama().getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        assertNull(kuruluAlarm());
        uygulama().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(60000, kuruluAlarm().interval);
    }

    @Test
    public void calismaTrendKaydeder() throws Exception {
        cihaziBaslat();
        anaSayfa();
        calistir();
        // The trend row keeps the raw reading 215, not the 21.5 that the point screens show.
        assertEquals("215", new SqlHelperVtTrendBilgileri(uygulama()).verigetir("select * from trend where iletisimid='1'").get(0).get("deger"));
    }

    @Test
    public void alarmKosuluTutarsaKayitVeBildirimTutmazsaHicbiri() throws Exception {
        cihaziBaslat();
        anaSayfa();
        calistir();
        // With the device's starting values the alarm condition does not hold, so there is neither
        // an alarm row nor a notification with id 1.
        assertNull(alarmlar("1"));
        assertNull(bildirim(1));

        // Writes 900 to slave 1, register 0 (timeout 500, one retry), so the next pass meets the
        // alarm condition.
        new WriteRegister().execute("127.0.0.1", String.valueOf(ModbusCihaz.PORT), "500", "1", "1", "0", "900").get();
        calistir();
        assertEquals("900", alarmlar("1").get(0).get("deger"));
        Notification bildirim = bildirim(1);
        assertNotNull(bildirim);
        assertEquals(Uri.parse("android.resource://" + uygulama().getPackageName() + "/" + R.raw.isnt), bildirim.sound);
    }

    @Test
    public void okunamayanNoktaAlarmVermez() throws Exception {
        anaSayfa();
        // The device is not started, so point 1 cannot be read: a pass must not raise an alarm for
        // the lower limit of 10 on a missing value.
        sicaklikAltSiniri10();
        calistir();
        assertNull(alarmlar("1"));
    }

    @Test
    public void internetYokSayaciVeBildirimi() throws Exception {
        anaSayfa();
        internetYok();
        calistir();
        calistir();
        // Two passes without internet bring the counter to 2, and no notification is posted yet.
        // The third pass posts notification 121235.
        assertEquals("2", new SqlHelperVtDemo(uygulama()).verigetir("select deger from internetsay where sno=1").get(0).get("deger"));
        assertNull(bildirim(121235));
        calistir();
        assertNotNull(bildirim(121235));
    }

    @Test
    public void indirilenInternetYokAyariBildirimiSecer() throws Exception {
        anaSayfa();
        // With the downloaded internetyok setting at 1, the third pass posts notification 121234
        // instead of 121235.
        new SqlHelperVtAyarlarBilgileri(uygulama()).VeriDuzelt("Update ayarlar set internetyok='1'");
        internetYok();
        calistir();
        calistir();
        calistir();
        assertNotNull(bildirim(121234));
        assertNull(bildirim(121235));
    }

    @Test
    public void saatlikKontrolSuresiDolmussaBasaDoner() throws Exception {
        anaSayfa();
        ((MyAppApplication) uygulama()).setSayac(59);
        calistir();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        VeriGetir log = new VeriGetir(uygulama());
        log.execute("select kimlik from kullanimlog", "kullanici").get();
        assertNotNull(log.getVeriler());
    }

    @Test
    public void yeniNotBildirimi() {
        anaSayfa();
        AutoStartUpKarakaya servis = Robolectric.buildService(AutoStartUpKarakaya.class).create().get();
        // nf5 posts a notification with the given id and text directly, without a monitoring pass.
        servis.nf5(121023, "Welcome to SENSE");
        assertNotNull(bildirim(121023));
    }

    @Test
    public void haberlesmeHatasiBildirimi() throws Exception {
        anaSayfa();
        VeriYapisiAnlikDegerler anlik = new VeriYapisiAnlikDegerler();
        anlik.setIletisimid("3");
        anlik.setDeger("1");
        anlik.setZaman(String.valueOf(System.currentTimeMillis()));
        SqlHelperVtAnlikDegerler tablo = new SqlHelperVtAnlikDegerler(uygulama());
        tablo.VeriKaydet(anlik);
        // Adds 21 to the error counter of point 3, so that the pass posts a notification with id
        // 3.
        for (int i = 0; i < 21; i++) {
            tablo.VeriDuzelt("Update anlik set hatasay=hatasay+1 where iletisimid='3'");
        }
        calistir();
        assertNotNull(bildirim(3));
    }
}
