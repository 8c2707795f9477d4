/*
 * Checks the point screens against a running Modbus TCP device. They show scaled values, write set
 * points, switch units, toggle digital outputs, save point settings and read the device again. The
 * same screens are also checked with no device running, where values show "?" and the error
 * counter in the anlik table grows. CihazTest also drives the InfoTest and InfoTestMesaj tools. It
 * reads, writes and checks the error dialogs, both on a port with no device and on a server that
 * accepts the connection but never replies. Device registers are checked directly through
 * cihaz.register(slave, address).
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;

import standin.ModbusCihaz;

/** The point screens, their settings and both test tools against the Modbus TCP device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CihazTest extends UygulamaTesti {

    private static AltSayfa sayfa1() {
        // Opens page 1 with the extras sno, adi and aciklama that the page expects.
        return ac(AltSayfa.class, new Intent().putExtra("sno", "1").putExtra("adi", "Boiler room").putExtra("aciklama", "Boiler and pump"));
    }

    private static String satirDegeri(AltSayfa sayfa, int sira) {
        ListView liste = (ListView) sayfa.findViewById(R.id.listsayfadailetisimlistesi);
        // The adapter builds the row on demand, so no layout pass is needed to read its text.
        View satir = liste.getAdapter().getView(sira, null, liste);
        return ((TextView) satir.findViewById(R.id.textViewIletisimDegerBirim)).getText().toString();
    }

    private static String hatasay(String sno) {
        // Reads hatasay, the count of failed reads that the anlik table keeps for the point.
        return new SqlHelperVtAnlikDegerler(uygulama()).verigetir("select * from anlik where iletisimid='" + sno + "'").get(0).get("hatasay");
    }

    /** The test tool's fields in screen order: host, port, timeout, retries, slave, start, length, value. */
    private static void alanlariDoldur(android.app.Activity test, String... alanlar) {
        // The value at index i goes into field idler[i], and fields past the given values keep
        // their text, so a shorter call changes only the first fields.
        int[] idler = {R.id.autoCompleteTextView, R.id.autoCompleteTextView2, R.id.autoCompleteTextView3, R.id.autoCompleteTextView4,
                R.id.autoCompleteTextView5, R.id.autoCompleteTextView6, R.id.autoCompleteTextView7, R.id.autoCompleteTextView8};
        for (int i = 0; i < alanlar.length; i++) {
            ((EditText) test.findViewById(idler[i])).setText(alanlar[i]);
        }
    }

    /** Read, then write, on a device that takes the connection and stays silent: neither click waits. */
    private static void sessizCihazdaOkuYaz(android.app.Activity test) throws IOException {
        ServerSocket yavas = sessizSunucu();
        // Timeout 1500 ms, no retries, slave 2, start 0, length 1 and value 5. Only the read uses
        // length, and only the write uses value.
        alanlariDoldur(test, "127.0.0.1", String.valueOf(yavas.getLocalPort()), "1500", "0", "2", "0", "1", "5");
        beklemedenTikla(test, R.id.button1, yavas);
        assertEquals("Read error", dialogBasligi());
        // The write gets a fresh silent server, and only host and port are changed, so the other
        // fields stay as set for the read.
        yavas = sessizSunucu();
        alanlariDoldur(test, "127.0.0.1", String.valueOf(yavas.getLocalPort()));
        beklemedenTikla(test, R.id.button2, yavas);
        assertEquals("Write error", dialogBasligi());
    }

    @Test
    public void sayfaOlcekliDegerleriVeDurumuGosterir() throws Exception {
        cihaziBaslat();
        verileriIndir();
        AltSayfa sayfa = sayfa1();
        // The raw readings 215 and 450 appear as whole units on the page list, 22 C and 45 C, and
        // point 3 shows as Running.
        assertEquals("22 C", satirDegeri(sayfa, 0));
        assertEquals("45 C", satirDegeri(sayfa, 1));
        assertEquals("Running", satirDegeri(sayfa, 2));
    }

    @Test
    public void cihazCevapVermezseSoruIsaretiVeHataSayaci() throws Exception {
        verileriIndir();
        AltSayfa sayfa = sayfa1();
        // No device is running, so the value shows as "?", and a forced read through
        // anlikDeger(true) raises hatasay to 1.
        assertEquals("? C", satirDegeri(sayfa, 0));
        VeriYapisiIletisimBilgileri nokta = (VeriYapisiIletisimBilgileri) ((ListView) sayfa.findViewById(R.id.listsayfadailetisimlistesi)).getAdapter().getItem(0);
        nokta.anlikDeger(true);
        assertEquals("1", hatasay("1"));
        AltSayfaIletisimAR ekran = noktaEkrani(AltSayfaIletisimAR.class, "2", "Boiler set point");
        // Keypad buttons on a point that cannot be read leave "?" as the pending value.
        tikla(ekran, R.id.imageButtonYukari, R.id.buttonTamveOndalik, R.id.imageButtonAsagi);
        assertEquals("?", metin(ekran, R.id.textViewDegisenDeger));
        cihaziBaslat();
        // Once the device is up, the same point object reads 215, and the successful read sets
        // hatasay back to 0.
        assertEquals("215", nokta.anlikDeger(true));
        assertEquals("0", hatasay("1"));
    }

    @Test
    public void setYazarVeBirimDegisir() throws Exception {
        cihaziBaslat();
        verileriIndir();
        AltSayfaIletisimAR ekran = noktaEkrani(AltSayfaIletisimAR.class, "2", "Boiler set point");
        assertEquals("45.0 C", metin(ekran, R.id.textViewAnlikDeger));
        // Entering 50 sends 500 to slave 1, register 1, because the value is written times ten.
        tikla(ekran, R.id.imageButtonCLR, R.id.imageButtonS5, R.id.imageButtonS0, R.id.imageButtonSET);
        assertEquals(500, cihaz.register(1, 1));
        assertEquals("50.0 C", metin(ekran, R.id.textViewAnlikDeger));

        tikla(ekran, R.id.buttonBirim);
        // 50.0 C shows as 122.0 F, since 50 × 9/5 + 32 = 122.
        assertEquals("122.0 F", metin(ekran, R.id.textViewAnlikDeger));
        HashMap<String, String> baglanti = new SqlHelperVtBaglantiBilgileri(uygulama())
                .verigetir("select * from cihazlarbaglanti where baglanti='" + new Sifreleme().sifrele("2") + "'").get(0);
        assertEquals("32.0", baglanti.get("sinir1"));
        // Entering 104 in Fahrenheit writes 400, since (104 − 32) × 5/9 = 40.0 C, and 40.0 C is
        // sent times ten.
        tikla(ekran, R.id.imageButtonCLR, R.id.imageButtonS11, R.id.imageButtonS0, R.id.imageButtonS4, R.id.imageButtonSET);
        assertEquals(400, cihaz.register(1, 1));
        assertEquals("104.0 F", metin(ekran, R.id.textViewAnlikDeger));

        tikla(ekran, R.id.button13gg3);
        assertEquals(AlarmlarListesi.class.getName(), sonraki(ekran).getComponent().getClassName());
    }

    @Test
    public void buyukHamDegerIsaretli16BiteSigar() throws Exception {
        cihaziBaslat();
        verileriIndir();
        AltSayfaIletisimAR ekran = noktaEkrani(AltSayfaIletisimAR.class, "2", "Boiler set point");
        // 4000.0 times ten is 40000, which is past the signed 16-bit maximum of 32767. The
        // register holds (short) 40000 = −25536, and the screen still reports success.
        tikla(ekran, R.id.imageButtonCLR, R.id.imageButtonS4, R.id.imageButtonS0, R.id.imageButtonS0, R.id.imageButtonS0, R.id.imageButtonSET);
        assertEquals((short) 40000, cihaz.register(1, 1));
        assertEquals("The value was written.", dialogMesaji());
    }

    @Test
    public void okumaNoktasiSaltOkunur() throws Exception {
        cihaziBaslat();
        verileriIndir();
        AltSayfaIletisimAW ekran = noktaEkrani(AltSayfaIletisimAW.class, "1", "Boiler temperature");
        // The raw 215 is 21.5 C, and 21.5 × 9/5 + 32 = 70.7 F.
        assertEquals("21.5 C", metin(ekran, R.id.textViewAnlikDeger));
        tikla(ekran, R.id.imageButtonS5);
        assertEquals("This point is read only.", dialogMesaji());
        tikla(ekran, R.id.buttonBirim);
        assertEquals("70.7 F", metin(ekran, R.id.textViewAnlikDeger));
        tikla(ekran, R.id.buttonTrend);
        assertEquals(TrendGrafik.class.getName(), sonraki(ekran).getComponent().getClassName());
    }

    @Test
    public void dijitalOkumaYenilenir() throws Exception {
        cihaziBaslat();
        verileriIndir();
        AltSayfaIletisimDR ekran = noktaEkrani(AltSayfaIletisimDR.class, "3", "Pump");
        assertEquals("Running", metin(ekran, R.id.textViewAnlikDeger));
        // Writing 0 to slave 1, register 2 changes the pump point, and the screen shows it only
        // after its refresh button is pressed.
        new WriteRegister().execute("127.0.0.1", String.valueOf(ModbusCihaz.PORT), "500", "1", "1", "2", "0").get();
        tikla(ekran, R.id.buttonYenile);
        assertEquals("Stopped", metin(ekran, R.id.textViewAnlikDeger));
    }

    @Test
    public void dijitalCikisAcKapa() throws Exception {
        cihaziBaslat();
        verileriIndir();
        AltSayfaIletisimDW ekran = noktaEkrani(AltSayfaIletisimDW.class, "4", "Main valve");
        tikla(ekran, R.id.imageButtonOn);
        // The On and Off buttons write 1 and 0 to slave 2, register 0.
        assertEquals(1, cihaz.register(2, 0));
        assertEquals("Open", metin(ekran, R.id.textViewAnlikDeger));
        tikla(ekran, R.id.imageButtonOff);
        assertEquals(0, cihaz.register(2, 0));
        assertEquals("Closed", metin(ekran, R.id.textViewAnlikDeger));
    }

    @Test
    public void noktaAyarlariKaydedilirVeOzetlenir() throws Exception {
        verileriIndir();
        // sicaklikAltSiniri10 saves the point settings and returns the IletisimDuzenle screen it
        // used.
        IletisimDuzenle analog = sicaklikAltSiniri10();
        assertEquals("Saved.", dialogMesaji());
        HashMap<String, String> baglanti = new SqlHelperVtBaglantiBilgileri(uygulama())
                .verigetir("select * from cihazlarbaglanti where baglanti='" + new Sifreleme().sifrele("1") + "'").get(0);
        assertEquals("3", baglanti.get("kontrol1"));
        assertEquals("10", baglanti.get("sinir1"));
        tikla(analog, R.id.buttonCHK);
        // Control type 3 with limit 10 is summed up as "<10", next to the recording interval.
        assertEquals("Record : Every 5 minutes , Alarm : <10", dialogMesaji());

        IletisimDuzenleD dijital = noktaEkrani(IletisimDuzenleD.class, "3", "Pump");
        tikla(dijital, R.id.buttonCHK);
        assertTrue(dialogMesaji(), dialogMesaji().startsWith("Record : "));
    }

    @Test
    public void testAraciOkurYazarHatayiGosterir() throws Exception {
        cihaziBaslat();
        verileriIndir();
        InfoTest test = ac(InfoTest.class, new Intent());
        alanlariDoldur(test, "127.0.0.1", String.valueOf(ModbusCihaz.PORT), "500", "1", "1", "0", "3", "77");
        tiklaBekle(test, R.id.button1);
        // Reading 3 registers from 0 on slave 1 gives 215, 450 and 1, the same raw values that the
        // point screens scale.
        assertEquals("[215, 450, 1]", dialogMesaji());
        ((EditText) test.findViewById(R.id.autoCompleteTextView6)).setText("5");
        tiklaBekle(test, R.id.button2);
        assertEquals("Value written", dialogBasligi());
        assertEquals(77, cihaz.register(1, 5));
        ((EditText) test.findViewById(R.id.autoCompleteTextView2)).setText("1");
        tiklaBekle(test, R.id.button1);
        assertEquals("Read error", dialogBasligi());

        sessizCihazdaOkuYaz(test);
    }

    @Test
    public void mesajliTestAraciOkurVeMesajYokGosterir() throws Exception {
        cihaziBaslat();
        verileriIndir();
        InfoTestMesaj test = ac(InfoTestMesaj.class, new Intent(uygulama(), InfoTestMesaj.class));
        alanlariDoldur(test, "127.0.0.1", String.valueOf(ModbusCihaz.PORT), "500", "1", "2", "0", "1");
        tiklaBekle(test, R.id.button1);
        // Slave 2, register 0 reads as 0, the digital output's starting state.
        assertEquals("[0]", dialogMesaji());
        sessizCihazdaOkuYaz(test);
        ListView liste = (ListView) test.findViewById(R.id.listview);
        // After layout the message list must have a height, not be collapsed to zero.
        assertTrue(liste.getHeight() > 0);
        View satir = liste.getAdapter().getView(0, null, liste);
        assertEquals("There are no messages.", ((TextView) satir.findViewById(R.id.textViewDeger)).getText().toString());
    }
}
