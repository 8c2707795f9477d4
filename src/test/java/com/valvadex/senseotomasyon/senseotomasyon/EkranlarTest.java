/*
 * Checks the screens that show and open other screens. The screens covered are the main page, the
 * trend and alarm lists, the graphs, the record tables with PDF export, and the menu with its
 * about and message screens. Rows are written straight into the SQLite helpers with timestamps set
 * some time before now, and then the time-window buttons decide which rows a screen shows. A
 * graph's X range is checked after the graph is drawn into an off-screen bitmap. Each screen is
 * also taken through its full lifecycle, to check that none leaves a receiver registered after it
 * is destroyed.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/** The main page, the trend and alarm screens and the menu screens. */
@RunWith(RobolectricTestRunner.class)
public class EkranlarTest extends UygulamaTesti {

    private static void trendYaz(String sno, String deger, long onceMs) {
        VeriYapisiTrendBilgileri trend = new VeriYapisiTrendBilgileri();
        trend.setIletisimid(sno);
        trend.setDeger(deger);
        // Each row is placed onceMs milliseconds before now, so it falls inside some time windows
        // and outside others.
        trend.setZaman(String.valueOf(System.currentTimeMillis() - onceMs));
        new SqlHelperVtTrendBilgileri(uygulama()).VeriKaydet(trend);
    }

    private static String dugmeAc(Activity activity, int id) {
        // sonraki returns the intent started by the click, and only the target class is compared.
        activity.findViewById(id).performClick();
        return sonraki(activity).getComponent().getClassName();
    }

    private static String satirTiklaAc(Activity activity, int liste, int sira) {
        ListView list = (ListView) activity.findViewById(liste);
        // A null view is passed, and the row index is used as both position and id.
        list.performItemClick(null, sira, sira);
        return sonraki(activity).getComponent().getClassName();
    }

    private static int satirSayisi(Activity activity, int liste) {
        return ((ListView) activity.findViewById(liste)).getAdapter().getCount();
    }

    private static String satirMetni(Activity activity, int liste, int sira, int id) {
        ListView list = (ListView) activity.findViewById(liste);
        View satir = list.getAdapter().getView(sira, null, list);
        return ((TextView) satir.findViewById(id)).getText().toString();
    }

    /** Draws the graph, then checks that its X range holds every plotted point. */
    private static void hepsiGorunur(Activity activity) {
        GraphView graph = (GraphView) activity.findViewById(R.id.graph);
        // The bitmap has the view's own size, and drawing it lets GraphView settle its viewport
        // before the bounds are read.
        graph.draw(new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888)));
        Viewport alan = graph.getViewport();
        Series<?> seri = graph.getSeries().get(0);
        String aralik = alan.getMinX(false) + " .. " + alan.getMaxX(false);
        // The failure message shows the viewport range, for comparison with the series' own X
        // range.
        assertTrue(aralik, alan.getMinX(false) <= seri.getLowestValueX() && seri.getHighestValueX() <= alan.getMaxX(false));
    }

    @Test
    public void anaSayfaSayfalariVeDugmeleri() {
        AnaSayfa ana = ac(AnaSayfa.class, sonraki(verileriIndir()));
        assertEquals(2, satirSayisi(ana, R.id.sayfalistesilist));
        assertEquals("Valve station", satirMetni(ana, R.id.sayfalistesilist, 1, R.id.textViewTrendadi));
        ((ListView) ana.findViewById(R.id.sayfalistesilist)).performItemClick(null, 1, 1);
        // Tapping the second page row opens the page with sno 2.
        assertEquals("2", sonraki(ana).getStringExtra("sno"));
        assertEquals(TrendlerListesi.class.getName(), dugmeAc(ana, R.id.button22rr));
        assertEquals(AlarmlarListesi.class.getName(), dugmeAc(ana, R.id.button1353));
        assertEquals(AltMenu.class.getName(), dugmeAc(ana, R.id.button133));
        assertEquals(AyarlarDuzenle.class.getName(), dugmeAc(ana, R.id.button1313));
    }

    @Test
    public void trendNoktalariGrafigeHerPencereyleGider() {
        verileriIndir();
        // The rows were written 3 days, 18 hours, 5 hours and 20 minutes ago.
        trendYaz("1", "230", 3 * 24 * 3600 * 1000L);
        trendYaz("1", "222", 18 * 3600 * 1000L);
        trendYaz("1", "218", 5 * 3600 * 1000L);
        trendYaz("1", "215", 20 * 60 * 1000L);
        TrendlerListesi liste = ac(TrendlerListesi.class, new Intent());
        assertEquals(3, satirSayisi(liste, R.id.listsayfadailetisimlistesi));
        assertEquals(TrendGrafik.class.getName(), satirTiklaAc(liste, R.id.listsayfadailetisimlistesi, 0));

        TrendGrafik grafik = noktaEkrani(TrendGrafik.class, "1", "Boiler temperature");
        assertEquals("Boiler temperature Trend ( C )", metin(grafik, R.id.textView2));
        GraphView graph = (GraphView) grafik.findViewById(R.id.graph);
        // A background luminance below 0.2 means the plot's white lines stand out on a dark
        // ground.
        assertTrue("white plot on a dark ground", Color.luminance(((ColorDrawable) graph.getBackground()).getColor()) < 0.2f);
        // The default window holds only the 20-minute-old point, so the lowest and highest X
        // match.
        assertEquals(graph.getSeries().get(0).getLowestValueX(), graph.getSeries().get(0).getHighestValueX(), 0);
        tikla(grafik, R.id.buttonHafta);
        // The week window takes in the older points too, so the series now spans a range.
        assertTrue(graph.getSeries().get(0).getHighestValueX() > graph.getSeries().get(0).getLowestValueX());
        hepsiGorunur(grafik);
        // Each remaining window is clicked once, which checks that switching windows keeps
        // working.
        for (int pencere : new int[]{R.id.button12saat, R.id.buttonGun, R.id.buttonAy, R.id.button1saat}) {
            tikla(grafik, pencere);
        }
        assertEquals(TrendListesi.class.getName(), dugmeAc(grafik, R.id.buttonTrendListe));
    }

    @Test
    public void trendTablosuPencerelerVePdf() throws Exception {
        verileriIndir();
        trendYaz("1", "230", 3 * 24 * 3600 * 1000L);
        trendYaz("1", "215", 30 * 60 * 1000L);
        TrendListesi tablo = noktaEkrani(TrendListesi.class, "1", "Boiler temperature");
        // By default only the 30-minute-old row shows, and 215 reads as 21.5 in C.
        assertEquals(1, satirSayisi(tablo, R.id.listviewtrendListesi));
        assertEquals("21.5", satirMetni(tablo, R.id.listviewtrendListesi, 0, R.id.textViewDeger));
        assertEquals("C", satirMetni(tablo, R.id.listviewtrendListesi, 0, R.id.textViewBirim));
        tikla(tablo, R.id.buttonHafta);
        // The week window adds the 3-day-old row, and switching to one hour and then to the month
        // still leaves 2 rows.
        assertEquals(2, satirSayisi(tablo, R.id.listviewtrendListesi));
        tikla(tablo, R.id.button1saat, R.id.buttonAy);
        assertEquals(2, satirSayisi(tablo, R.id.listviewtrendListesi));

        tikla(tablo, R.id.buttonYazdir);
        // The dialog message begins with the PDF's file name, relative to external storage.
        String dosya = dialogMesaji().split(" ")[0];
        PdfReader pdf = new PdfReader(new File(Environment.getExternalStorageDirectory(), dosya).getPath());
        String yazi = PdfTextExtractor.getTextFromPage(pdf, 1);
        pdf.close();
        // The first page must hold both values, 215 as 21.5 and 230 as 23.0.
        assertTrue(yazi, yazi.contains("21.5") && yazi.contains("23.0"));

        // Pointing external storage at a folder that does not exist makes the next export fail.
        ShadowEnvironment.setExternalStorageDirectory(new File(Environment.getExternalStorageDirectory(), "missing/folder").toPath());
        tikla(tablo, R.id.buttonYazdir);
        assertTrue(dialogMesaji(), dialogMesaji().endsWith("Could not be saved."));
    }

    private static void alarmYaz(String sno, String deger, long onceMs) {
        VeriYapisiAlarmBilgileri alarm = new VeriYapisiAlarmBilgileri();
        alarm.setIletisimid(sno);
        alarm.setDeger(deger);
        alarm.setZaman(String.valueOf(System.currentTimeMillis() - onceMs));
        new SqlHelperVtAlarmBilgileri(uygulama()).VeriKaydet(alarm);
    }

    @Test
    public void alarmNoktalariAlarmGrafiginiVeKayitlariniAcar() {
        verileriIndir();
        // Point 1 gets four alarms, at 4 days, 15 hours, 6 hours and 25 minutes ago, and point 3
        // gets one alarm now.
        alarmYaz("1", "95", 4 * 24 * 3600 * 1000L);
        alarmYaz("1", "92", 15 * 3600 * 1000L);
        alarmYaz("1", "91", 6 * 3600 * 1000L);
        alarmYaz("1", "90", 25 * 60 * 1000L);
        alarmYaz("3", "1", 0);
        AlarmlarListesi liste = ac(AlarmlarListesi.class, new Intent());
        // Alarms exist for two points, so there are two rows, and row 1 opens the alarm graph.
        assertEquals(2, satirSayisi(liste, R.id.listsayfadailetisimlistesi));
        assertEquals(AlarmGrafik2.class.getName(), satirTiklaAc(liste, R.id.listsayfadailetisimlistesi, 1));
        AlarmGrafik2 grafik = noktaEkrani(AlarmGrafik2.class, "1", "Boiler temperature");
        assertEquals("Boiler temperature Alarm ( C )", metin(grafik, R.id.textView2));
        tikla(grafik, R.id.buttonHafta);
        hepsiGorunur(grafik);
        tikla(grafik, R.id.buttonTrendListe);
        // The intent is kept, so that the records screen is opened with exactly the extras the
        // graph passed.
        Intent listeIstegi = sonraki(grafik);
        assertEquals(AlarmListesi.class.getName(), listeIstegi.getComponent().getClassName());

        AlarmListesi kayitlar = ac(AlarmListesi.class, listeIstegi);
        assertEquals("Boiler temperature Alarm", metin(kayitlar, R.id.textView2));
        assertEquals(4, satirSayisi(kayitlar, R.id.listviewalarmListesi));
        // Row 3 is the newest record, 25 minutes old, and its raw value 90 shows as 9.0.
        assertEquals("9.0", satirMetni(kayitlar, R.id.listviewalarmListesi, 3, R.id.textViewDeger));
        assertEquals("C", satirMetni(kayitlar, R.id.listviewalarmListesi, 3, R.id.textViewBirim));
        kayitlar = noktaEkrani(AlarmListesi.class, "3", "Pump");
        assertEquals(1, satirSayisi(kayitlar, R.id.listviewalarmListesi));
        // Point 3's single alarm value 1 shows as Running, as digital points do.
        assertEquals("Running", satirMetni(kayitlar, R.id.listviewalarmListesi, 0, R.id.textViewDeger));
    }

    @Test
    public void kapananEkranAlicisiniBirakir() {
        verileriIndir();
        // These extras name point 3 for every screen in the loop.
        Intent pompa = new Intent().putExtra("snoiletisim", "3").putExtra("sayfaadi", "Boiler room").putExtra("iletisimadi", "Pump");
        for (Class<? extends Activity> ekran : Arrays.asList(AltSayfaIletisimDR.class, AltSayfaIletisimDW.class, IletisimDuzenleD.class,
                TrendlerListesi.class, TrendGrafik.class, TrendListesi.class, AlarmGrafik2.class)) {
            // Each screen is taken through its whole lifecycle, up to destroy.
            Robolectric.buildActivity(ekran, pompa).setup().pause().stop().destroy();
            for (ShadowApplication.Wrapper alici : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                // No receiver still registered may be a class nested in the screen just destroyed.
                assertNotEquals(ekran.getSimpleName(), ekran, alici.getBroadcastReceiver().getClass().getEnclosingClass());
            }
        }
    }

    @Test
    public void menuBilgiVeMesajlar() {
        verileriIndir();
        AltMenu menu = ac(AltMenu.class, new Intent());
        assertEquals("About", satirMetni(menu, R.id.sayfalistesilist, 0, R.id.textViewTrendadi));
        assertEquals(InfoSon.class.getName(), satirTiklaAc(menu, R.id.sayfalistesilist, 0));
        assertEquals(InfoMesaj.class.getName(), satirTiklaAc(menu, R.id.sayfalistesilist, 1));
        assertEquals(InfoTest.class.getName(), satirTiklaAc(menu, R.id.sayfalistesilist, 2));
        assertEquals(TrendlerListesi.class.getName(), dugmeAc(menu, R.id.button22rr));

        InfoSon hakkinda = ac(InfoSon.class, new Intent());
        assertEquals("SENSE remote monitoring of plant points over Modbus TCP.", metin(hakkinda, R.id.textView2));

        InfoMesaj bos = ac(InfoMesaj.class, new Intent());
        // An empty message table shows a single row with the no-messages text.
        assertEquals("There are no messages.", satirMetni(bos, R.id.listview, 0, R.id.textViewDeger));
        VeriYapisiNotlar not = new VeriYapisiNotlar();
        not.setZaman(String.valueOf(System.currentTimeMillis()));
        not.setDeger("Welcome to SENSE");
        new SqlHelperVtNotlar(uygulama()).VeriKaydet(not);
        InfoMesaj mesajlar = ac(InfoMesaj.class, new Intent());
        assertEquals("Welcome to SENSE", satirMetni(mesajlar, R.id.listview, 0, R.id.textViewDeger));
    }
}
