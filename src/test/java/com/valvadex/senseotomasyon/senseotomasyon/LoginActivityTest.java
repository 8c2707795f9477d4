/*
 * Checks LoginActivity. A wrong login shows a warning, and the demo button fills in the name and
 * reports an expired period. On start the screen checks for a stored user, deleting one whose
 * period is over and asking for login when there is none, and it warns when there is no internet.
 * The data download is checked against a silent server, where it must show an error toast and keep
 * no user, and then against the test HTTP service. There it must fill every table and open the
 * main page with the downloaded note. Texts are stored by number in the language table and then
 * come back as dialog titles and messages.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** Login, demo, the stored-user check on start and the data download. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends UygulamaTesti {

    private static void metinKaydet(String sno, String sdil) {
        // Stores a text under a number key, and the login screen shows the texts stored this way
        // in its dialogs.
        VeriYapisiDilBilgileri d = new VeriYapisiDilBilgileri();
        d.setSno(sno);
        d.setSdil(sdil);
        new SqlHelperVtDilBilgileri(uygulama()).VeriKaydet(d);
    }

    @Test
    public void yanlisKullaniciUyarisi() {
        metinKaydet("1", "Test");
        metinKaydet("83", "Warning");
        metinKaydet("89", "Check the information you use to log in.");
        LoginActivity giris = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) giris.findViewById(R.id.edtKullanici)).setText("nobody");
        ((EditText) giris.findViewById(R.id.edtSifre)).setText("x' or '1'='1");
        giris.findViewById(R.id.button1).performClick();
        assertEquals("Warning", dialogBasligi());
        assertEquals("Check the information you use to log in.", dialogMesaji());
    }

    @Test
    public void demoGirisiSuresiDolmusUyarisi() {
        LoginActivity giris = Robolectric.buildActivity(LoginActivity.class).setup().get();
        giris.findViewById(R.id.button2).performClick();
        assertEquals("demo", ((EditText) giris.findViewById(R.id.edtKullanici)).getText().toString());
        assertTrue(dialogMesaji().contains("usage period has expired"));
        // A demo login whose period is over saves no user.
        assertNull(new SqlHelperVtKullaniciBilgileri(uygulama()).verigetir("select * from kullanici"));
    }

    @Test
    public void kayitliKullaniciSuresiDolmussaSilinir() {
        verileriIndir();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The download saved a user whose period is over, so the next start deletes it and shows
        // the manufacturer message.
        assertEquals("The usage period of this user is over. Please contact the manufacturer.", dialogMesaji());
        assertNull(new SqlHelperVtKullaniciBilgileri(uygulama()).verigetir("select * from kullanici"));

        kullaniciKaydet();
        // After the stored password is changed, the start check no longer matches the user and
        // asks the user to check the login information.
        new SqlHelperVtKullaniciBilgileri(uygulama()).VeriDuzelt("update kullanici set sifre='" + new Sifreleme().sifrele("changed") + "'");
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("Check the information you use to log in.", dialogMesaji());
    }

    @Test
    public void kayitliKullaniciYoksaGirisIster() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(dialogMesaji().contains("Login With User Information"));
        // With no stored user, the start writes 168 as the loginkontrol sno.
        assertEquals("168", new SqlHelperVtLoginKontrol(uygulama()).verigetir("select * from loginkontrol").get(0).get("sno"));
    }

    @Test
    public void internetYoksaUyarir() {
        internetYok();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(dialogMesaji().contains("problem with your Internet connection"));
    }

    @Test
    public void verilerIndirilirVeAnaSayfaAcilir() throws Exception {
        LoginActivity yavasta = Robolectric.buildActivity(LoginActivity.class).setup().get();
        kullaniciKaydet();
        ServerSocket yavas = sessizSunucu();
        System.setProperty("http.proxyPort", String.valueOf(yavas.getLocalPort()));
        // Confirming the dialog starts the download, which stalls on the silent server until it
        // fails.
        beklemeden(yavas, () -> yavasta.dialogsec(DialogInterface.BUTTON_POSITIVE));
        // Waits until the failure toast appears, since the download ends off the test thread.
        bekle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Data Read ERR.", ShadowToast.getTextOfLatestToast());
        // The failed download keeps no user.
        assertNull(new SqlHelperVtKullaniciBilgileri(uygulama()).verigetir("select * from kullanici"));
        System.setProperty("http.proxyPort", String.valueOf(servis.port()));

        LoginActivity giris = verileriIndir();
        assertTrue(giris.isFinishing());
        Intent ana = sonraki(giris);
        assertEquals(AnaSayfa.class.getName(), ana.getComponent().getClassName());
        assertEquals("Demo plant", ana.getStringExtra("not1"));
        // The anonymous subclass sets cont so that dil can read text 2 from the downloaded
        // language table.
        assertEquals("Trends", new DilOkuFonk() {{ cont = uygulama(); }}.dil("2"));
        // The download wrote one settings row, two languages, and five points together with their
        // five connection rows.
        assertEquals(1, new SqlHelperVtAyarlarBilgileri(uygulama()).verigetir("select * from ayarlar").size());
        assertEquals(2, new SqlHelperVtDiller(uygulama()).verigetir("select * from diller").size());
        assertEquals(5, new SqlHelperVtIletisimBilgileri(uygulama()).verigetir("select * from iletisim").size());
        assertEquals(5, new SqlHelperVtBaglantiBilgileri(uygulama()).verigetir("select * from cihazlarbaglanti").size());
        AnaSayfa anaSayfa = ac(AnaSayfa.class, ana);
        ListView sayfalar = (ListView) anaSayfa.findViewById(R.id.sayfalistesilist);
        assertEquals(2, sayfalar.getAdapter().getCount());
        assertEquals("Demo plant", ((android.widget.TextView) anaSayfa.findViewById(R.id.textView2)).getText().toString());
    }
}
