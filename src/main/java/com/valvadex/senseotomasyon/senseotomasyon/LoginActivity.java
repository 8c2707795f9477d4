/*
 * Gates entry to the main page (AnaSayfa) by checking a user record kept in local tables against a
 * remote server. On start, onCreate seeds the loginkontrol hour window. Online, it then re-checks
 * the stored user: server time against the user's validity value and a device-computed deadline,
 * plus a version match. Offline, it enters straight away on the stored record. The login and demo
 * buttons query the server with typed credentials, rewrite the local kullanici and loginkontrol
 * rows, and choose between direct entry and a full download. GirisIslemleri is the shared exit:
 * kontrol 0 opens AnaSayfa at once, any other value first replaces local tables from the server on
 * a worker thread, and a version change routes through dialogOkCancel and dialogsec to pick one of
 * the two.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Login screen activity; server reads go through VeriGetir and local storage through the
 * SqlHelperVt* helpers, each created per use with the application context.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Demo and login buttons, bound in onCreate to button2 and button1; the demo handler writes
     * fixed text into both fields before reading them back.
     */
    Button btnDemo1, btnLogin1;
    /**
     * Username and password inputs; their text is trimmed before it is placed in the server query.
     */
    EditText edtKullanici, edtSifre;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets that library apply its font settings to
        // views this activity inflates; it has to happen here, before onCreate sets any layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //Dil veya istenen kodun kaydını dil tablosundan alan fonksiyonu çalıştırır
    String dil(int dil) {
        // Looks up an entry of the local language table by its number, passed as a string. Callers
        // compare dil(1) to "Language Error" and, on a match, use built-in English texts instead
        // of further lookups such as dil(83).
        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont = getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }

    //Siteden veri çekme işlemleri metodu
    private String[][] sitedenal(String sql, String veritabani) {
        // Runs one query against the named server database and waits in get() until it completes,
        // then reads the rows. An interrupt or execution failure leaves the result null, so every
        // caller treats null as a failed fetch.
        VeriGetir xd = new VeriGetir(getApplicationContext());
        String[][] verilerd = null;
        try {
            xd.execute(sql, veritabani).get();
            verilerd = xd.getVeriler();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return verilerd;
    }

    /**
     * kontrol 0 enters directly with the local data as is; any other value downloads six server
     * tables, replaces the local copies and only then opens AnaSayfa. Both paths pass kullaniciId
     * and not1 as extras, and finish() keeps this screen off the back stack so Back from AnaSayfa
     * does not return to login.
     */
    private void GirisIslemleri(int kontrol, String kullaniciId, String not1, String vtadi) {
        if (kontrol == 0) {
            finish();
            Intent i = new Intent(getApplicationContext(), AnaSayfa.class);
            i.putExtra("kullaniciId", kullaniciId);
            i.putExtra("not1", not1);
            startActivity(i);
        } else {
            //indirme ana iş parçacığının dışında çalışır, yavaş ağda ekran donmaz;
            //bitince ana sayfa açılır ya da hata gösterilir
            new Thread() {
                @Override
                public void run() {
                    Log.e("1", "Tüm verileri koşulsuz yenile ");
                    // The stored user's language code picks which dil column to download; when the
                    // kullanici query comes back null the code falls back to "en".
                    SqlHelperVtKullaniciBilgileri kk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
                    ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from kullanici");
                    VeriYapisiKullaniciBilgileri dili = new VeriYapisiKullaniciBilgileri();
                    if (veriliste != null) {
                        dili.setDil(veriliste.get(0).get("dil"));
                    } else {
                        dili.setDil("en");
                    }
                    Log.e("2 - Seçilen dil", dili.getDil());
                    Log.e("2", "Dil tablosunu al");
                    // The language code becomes a column name, so for "en" the query is "select
                    // sno, en from dil". That gives two columns per row, which are later stored as
                    // sno and sdil.
                    String[][] verilerd = sitedenal("select sno, " + dili.getDil() + " from dil", "kullanici");
                    if (verilerd != null) {
                        Log.e("2", "Dil 0k");
                    }

                    Log.e("3", "Diller listesini al");
                    // These three tables come from the shared "kullanici" server database; the
                    // three below use vtadi, the database name from the user's record, so
                    // connection, contact and page tables are per user.
                    String[][] verilerDiller = sitedenal("select * from diller", "kullanici");
                    if (verilerDiller != null) {
                        Log.e("3", "Diller 0k");
                    }
                    Log.e("4", "Ayarlar tablosunu al");
                    String[][] verilerAyarlar = sitedenal("select * from ayarlar", "kullanici");
                    if (verilerAyarlar != null) {
                        Log.e("4", "ayarlar 0k");
                    }
                    Log.e("5", "Cihazbağlanti tablosunu al");
                    String[][] baglantiVeri = sitedenal("select * from cihazlarbaglanti", vtadi);
                    if (baglantiVeri != null) {
                        Log.e("5", "baglantiVeri 0k");
                    }
                    Log.e("6", "işletişim tablosunu al");
                    String[][] iletisimVeri = sitedenal("select * from iletisim", vtadi);
                    if (iletisimVeri != null) {
                        Log.e("6", "iletisimVeri 0k");
                    }
                    Log.e("7", "sayfalar tablosunu al");
                    String[][] sayfalarVeri = sitedenal("select * from sayfalar ", vtadi);
                    if (sayfalarVeri != null) {
                        Log.e("7", "sayfalarVeri 0k");
                    }
                    // Local tables change only when all six fetches returned rows. A single null
                    // skips every replacement and goes to the else branch, which clears the stored
                    // user instead.
                    if (baglantiVeri != null && sayfalarVeri != null && iletisimVeri != null && verilerd != null && verilerDiller != null && verilerAyarlar != null) {
                        Log.e("XXXXXXXXXXXXXX", "tüm tablolar alındı");
                        SqlHelperVtIletisimBilgileri ib = new SqlHelperVtIletisimBilgileri(getApplicationContext());
                        //cihaz veri tabanında kayıt varsa sil
                        ArrayList<HashMap<String, String>> verilisteib = ib.verigetir("select * from iletisim");

                        // verigetir is called first only to see whether the table holds rows, and
                        // tablosil runs only then; all three clears happen before any insert, so
                        // old and new rows do not mix.
                        if (verilisteib != null) {
                            ib.tablosil("iletisim");
                        }

                        //cihaz veri tabanında kayıt varsa sil
                        SqlHelperVtBaglantiBilgileri bb = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
                        ArrayList<HashMap<String, String>> verilistebb = bb.verigetir("select * from cihazlarbaglanti");

                        if (verilistebb != null) {
                            bb.tablosil("cihazlarbaglanti");
                        }

                        //cihaz veri tabanında kayıt varsa sil
                        SqlHelperVtSayfaBilgileri sb = new SqlHelperVtSayfaBilgileri(getApplicationContext());
                        ArrayList<HashMap<String, String>> verilistesb = sb.verigetir("select * from sayfalar");

                        if (verilistesb != null) {
                            sb.tablosil("sayfalar");
                        }
                        Log.e("1", "bağlantıyı güncelle");
                        //bağlantıyı güncelle
                        for (int i = 0; i < baglantiVeri.length; i++) {
                            VeriYapisiBaglantibilgileri yb = new VeriYapisiBaglantibilgileri();
                            yb.setSayfano(baglantiVeri[i][0]);
                            yb.setBaglanti(baglantiVeri[i][1]);
                            yb.setKaydet(baglantiVeri[i][2]);
                            yb.setKaydetmearalik(baglantiVeri[i][3]);
                            yb.setKontrol1(baglantiVeri[i][4]);
                            yb.setSinir1(baglantiVeri[i][5]);
                            yb.setKontrol2(baglantiVeri[i][6]);
                            yb.setSinir2(baglantiVeri[i][7]);
                            yb.setIkaz(baglantiVeri[i][8]);
                            yb.setNot1(baglantiVeri[i][9]);
                            yb.setNot2(baglantiVeri[i][10]);
                            yb.setBaglac(baglantiVeri[i][11]);
                            yb.setSirano(baglantiVeri[i][12]);
                            bb.VeriKaydet(yb);
                        }
                        Log.e("2", "iletişim güncelle" + String.valueOf(iletisimVeri.length));
                        //iletişim güncelle
                        for (int i = 0; i < iletisimVeri.length; i++) {
                            VeriYapisiIletisimBilgileri yb = new VeriYapisiIletisimBilgileri(getApplicationContext());
                            yb.setSno(iletisimVeri[i][0]);
                            yb.setAdi(iletisimVeri[i][1]);
                            yb.setPort(iletisimVeri[i][2]);
                            yb.setCihazid(iletisimVeri[i][3]);
                            yb.setHegadres(iletisimVeri[i][4]);
                            yb.setMode(iletisimVeri[i][5]);
                            yb.setBirim(iletisimVeri[i][6]);
                            yb.setOndalik(iletisimVeri[i][7]);
                            yb.setDuzeltme(iletisimVeri[i][8]);
                            yb.setAcik(iletisimVeri[i][9]);
                            yb.setKapali(iletisimVeri[i][10]);
                            yb.setNot1(iletisimVeri[i][11]);
                            yb.setNot2(iletisimVeri[i][12]);
                            yb.setNot3(iletisimVeri[i][13]);
                            yb.setAc(iletisimVeri[i][14]);
                            yb.setKapa(iletisimVeri[i][15]);
                            yb.setResim(iletisimVeri[i][16]);
                            yb.setBirim2(iletisimVeri[i][17]);
                            yb.setOndalik2(iletisimVeri[i][18]);
                            yb.setDuzeltme2(iletisimVeri[i][19]);
                            yb.setBirimaktif(iletisimVeri[i][20]);
                            ib.VeriKaydet(yb);
                        }
                        Log.e("3", "sayfalar güncelle");
                        //sayfalar güncelle
                        for (int i = 0; i < sayfalarVeri.length; i++) {
                            VeriYapisiSayfaBilgileri yb = new VeriYapisiSayfaBilgileri();
                            yb.setSno(sayfalarVeri[i][0]);
                            yb.setAdi(sayfalarVeri[i][1]);
                            yb.setAciklama(sayfalarVeri[i][2]);
                            yb.setResim(sayfalarVeri[i][3]);
                            yb.setSirano(sayfalarVeri[i][4]);
                            sb.VeriKaydet(yb);
                        }
                        Log.e("4", "ayarlar güncelle");
                        if (verilerAyarlar != null) {

                            SqlHelperVtAyarlarBilgileri sba = new SqlHelperVtAyarlarBilgileri(getApplicationContext());
                            // Each settings row maps six columns by position, 0 to 5, into one
                            // VeriYapisiAyarlar record.
                            for (int i = 0; i < verilerAyarlar.length; i++) {

                                VeriYapisiAyarlar yba = new VeriYapisiAyarlar();
                                yba.setOkumahizi(verilerAyarlar[i][0]);
                                yba.setAlarmhizi(verilerAyarlar[i][1]);
                                yba.setSestitresim(verilerAyarlar[i][2]);
                                yba.setSayfatazelemehizi(verilerAyarlar[i][3]);
                                yba.setModbuszamanasimi(verilerAyarlar[i][4]);
                                yba.setInternetyok(verilerAyarlar[i][5]);
                                sba.VeriKaydet(yba);
                            }
                        }
                        Log.e("5", "diller güncelle");
                        if (verilerDiller != null) {
                            //diller tablosunu sıfırla ve yeniden yaz
                            SqlHelperVtDiller sbDiller = new SqlHelperVtDiller(getApplicationContext());
                            sbDiller.tablosil("diller");
                            // Each language row contributes a code from column 0 and a name from
                            // column 1.
                            for (int i = 0; i < verilerDiller.length; i++) {

                                VeriYapisiDiller yb = new VeriYapisiDiller();
                                yb.setKodu(verilerDiller[i][0]);
                                yb.setIsim(verilerDiller[i][1]);
                                sbDiller.VeriKaydet(yb);
                            }
                        }
                        Log.e("6", "dil güncelle");
                        if (verilerd != null) {
                            //dil tablosunu sıfırla ve yeniden yaz
                            SqlHelperVtDilBilgileri sbDil = new SqlHelperVtDilBilgileri(getApplicationContext());
                            sbDil.tablosil("dil");
                            // Each row holds the entry number and the text in the chosen language,
                            // the two columns selected by the dil query above.
                            for (int i = 0; i < verilerd.length; i++) {

                                VeriYapisiDilBilgileri yb = new VeriYapisiDilBilgileri();
                                yb.setSno(verilerd[i][0]);
                                yb.setSdil(verilerd[i][1]);
                                sbDil.VeriKaydet(yb);
                            }
                        }
                        // Kullanıcının zaman kontrolünü sunucuda sıfırla
                        ZamanKontrolSifirla sifirlaverialindi = new ZamanKontrolSifirla(getApplicationContext());
                        // sonuc stays false if the call is interrupted or fails. The empty if
                        // below means the outcome does not affect navigation, and AnaSayfa opens
                        // either way.
                        Boolean sonuc = false;
                        try {
                            sifirlaverialindi.execute(kullaniciId).get();
                            sonuc = sifirlaverialindi.result;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        if (sonuc) {
                            //zaman sıfırlandı
                        }
                        // Reached only after all local writes and the server reset call, so
                        // AnaSayfa starts with the refreshed tables in place.
                        finish();
                        Intent anaSayfaIntent = new Intent(getApplicationContext(), AnaSayfa.class);
                        anaSayfaIntent.putExtra("kullaniciId", kullaniciId);
                        anaSayfaIntent.putExtra("not1", not1);
                        startActivity(anaSayfaIntent);
                    } else {
                        //veritaban okuma hatasıydı kullanıcı kaydını siliyoruz
                        SqlHelperVtKullaniciBilgileri kkk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
                        // Clearing the stored user means the next start finds no record and shows
                        // the first-login prompt, so the download runs again after a new login.
                        kkk.verigetir("select * from kullanici");
                        kkk.tablosil("kullanici");
                        // Toast has to be shown from the main thread, so it is posted with
                        // runOnUiThread from this worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LoginActivity.this, "Data Read ERR.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }.start();
        }
    }

    /**
     * Receives the clicked button id from dialogOkCancel and restarts entry with the first stored
     * user row. BUTTON_POSITIVE (-1) gives kontrol 1, the full download; any other id, such as
     * BUTTON_NEGATIVE (-2), gives kontrol 0, direct entry with current local data. With no stored
     * user it does nothing and the dialog just closes.
     */
    void dialogsec(int id) {
        // Dialog butonuna göre giriş yönlendirme
        SqlHelperVtKullaniciBilgileri kim = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
        ArrayList<HashMap<String, String>> veriliste = kim.verigetir("select * from kullanici");
        if (veriliste != null) {
            //tek bir kayıt olacak
            String id1 = "", id2 = "", id3 = "";
            HashMap<String, String> kayit = veriliste.get(0);

            // Column names of the local kullanici row; veritabani becomes vtadi, the server
            // database used for the per-user tables.
            id1 = kayit.get("kullaniciid");
            id2 = kayit.get("not1");
            id3 = kayit.get("veritabani");
            if (id == DialogInterface.BUTTON_POSITIVE) {
                GirisIslemleri(1, id1, id2, id3);
            } else {
                GirisIslemleri(0, id1, id2, id3);
            }
        }
    }

    /**
     * Builds a themed dialog and returns the builder, so the caller calls show(). A null onay or
     * red leaves that button out, and both buttons pass their id to dialogsec. It is used for the
     * version-change warning, where OK means refresh and CANCEL means enter with the old data.
     */
    public AlertDialog.Builder dialogOkCancel(String baslik, String mesaj, String onay, String red, Activity x) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(x, R.style.MyAlertDialogStyle));
        builder.setTitle(baslik);
        builder.setMessage(mesaj);
        if (onay != null) {
            builder.setPositiveButton(onay, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Log.e("Login", String.valueOf(id));
                    dialogsec(id);
                }
            });
        }
        if (red != null) {
            builder.setNegativeButton(red, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Log.e("Login", String.valueOf(id));
                    dialogsec(id);
                }
            });
        }
        // Back and outside taps do not close the dialog, so one of the buttons, and through it
        // dialogsec, always decides what happens next.
        builder.setCancelable(false);
        return builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //FULL VE KAPALI
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //EKRAN KAPANMASIN
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // On first run loginkontrol is empty, so one row holding the hour window is written; the
        // online check below and both button handlers take the deadline from the first row of this
        // table.
        SqlHelperVtLoginKontrol kksx = new SqlHelperVtLoginKontrol(getApplicationContext());
        ArrayList<HashMap<String, String>> verilistes = kksx.verigetir("select * from loginkontrol");
        if (verilistes == null) {
            VeriYapisiLoginKontrol xc = new VeriYapisiLoginKontrol();
            xc.setSno("168");//168 SAAT 7 GÜN DEMEK
            kksx.VeriKaydet(xc);
        }

        btnDemo1 = (Button) findViewById(R.id.button2);
        btnLogin1 = (Button) findViewById(R.id.button1);
        edtKullanici = (EditText) findViewById(R.id.edtKullanici);
        edtSifre = (EditText) findViewById(R.id.edtSifre);

        ControlInternet control_int = new ControlInternet(getApplicationContext());
        // With a connection the stored user is re-checked against the server; without one the app
        // enters on the stored record alone.
        if (control_int.check()) {
            //internet var
            SqlHelperVtKullaniciBilgileri kk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
            ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from kullanici");
            if (veriliste != null && veriliste.size() != 0) {
                // Geçerlilik tarihi kontrolü
                Date tarihSaat = new Date();
                SqlHelperVtLoginKontrol kks = new SqlHelperVtLoginKontrol(getApplicationContext());
                ArrayList<HashMap<String, String>> verilisted = kks.verigetir("select * from loginkontrol");
                // The default window is 7 days in milliseconds: 7 × 86,400 × 1000 = 604,800,000,
                // which still fits in int arithmetic.
                long time = tarihSaat.getTime() + (7 * 86400 * 1000);
                // The sno column holds hours, and Long.parseLong makes the product long. For
                // example, "168" gives 168 × 3,600,000 = 604,800,000 ms, the same as the default;
                // a non-numeric sno throws NumberFormatException.
                if (verilisted != null) {
                    //sno kısmında saat değeri var
                    time = tarihSaat.getTime() + (1 * Long.parseLong(verilisted.get(0).get("sno")) * 1 * 3600 * 1000);
                }
                if (veriliste.size() > 0) {
                    //kayıtlı kullanıcının bilgileri sunucudan getiriliyor
                    String KayitliKullanici = "", KayitiliSifre = "", versiyon = "";
                    // With more than one row the last row's values win; the loop copies only the
                    // version and the credentials.
                    for (int i = 0; i < veriliste.size(); i++) {
                        HashMap<String, String> kayit = veriliste.get(i);
                        versiyon = kayit.get("versiyon");
                        String s = kayit.get("giriskontrolsuresi");
                        KayitliKullanici = kayit.get("kadi");
                        KayitiliSifre = kayit.get("sifre");
                    }
                    // SonGiris is the device's current time plus the window, worked out anew on
                    // every start rather than read from the stored giriskontrolsuresi.
                    String SonGiris = String.valueOf(time);
                    String sql1 = "select * from zamangonder";
                    //sunucu zamanını al
                    VeriGetir zaman = new VeriGetir(getApplicationContext());
                    String[][] verilerzaman = null;
                    try {
                        // The "zaman" database answers with the server time in column 1 of the
                        // first row. If the fetch fails the value is taken as "0", so the
                        // comparisons below compare 0 against the deadlines.
                        zaman.execute(sql1, "zaman").get();
                        verilerzaman = zaman.getVeriler();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    String serverZamani = "";
                    if (verilerzaman == null) {
                        serverZamani = "0";
                    } else {
                        serverZamani = verilerzaman[0][1];
                    }
                    Log.e("zaman", serverZamani + " - " + SonGiris);
                    // top 1 limits the answer to one row; a null result means the stored
                    // credentials no longer match a server user, or the fetch failed.
                    String sql = "select top 1 * from kullanici where kadi='" + KayitliKullanici + "' and sifre='" + KayitiliSifre + "'";
                    VeriGetir x = new VeriGetir(getApplicationContext());
                    try {
                        x.execute(sql, "kullanici").get();
                        String[][] veriler = x.getVeriler();
                        if (veriler == null) {
                            //kayıtlı kullanıcı sunucuda bulunamadı (ör. şifre değişmiş), yeniden giriş isteniyor
                            ControlDialogShow2 goster = new ControlDialogShow2();
                            if (dil(1).equals("Language Error")) {
                                goster.dialogOk("Warning", "Check the information you use to log in. If the information is correct please feel free to contact the manufacturer", "OK", LoginActivity.this).show();
                            } else {
                                goster.dialogOk(dil(83), dil(89), dil(9), LoginActivity.this).show();
                            }
                        } else {
                            // Server kullanici columns by position: 0 user id, 3 validity, 4
                            // version, 5 database name, 6 not1; the button handlers also read 1,
                            // 2, 7 and 8.
                            String not1 = veriler[0][6];
                            String GecerlilikSuresi = veriler[0][3];
                            final String kullanaciNo = veriler[0][0];
                            String versiyonServer = veriler[0][4];
                            String vtadi = veriler[0][5];
                            ControlDialogShow2 goster;
                            // Both values are parsed as long, and entry goes on only while the
                            // server time is below the user's validity value.
                            if (Long.parseLong(serverZamani) < Long.parseLong(GecerlilikSuresi)) {
                                //kullanici için geçerlilik süresi dolmamış
                                if (Long.parseLong(serverZamani) < Long.parseLong(SonGiris)) {
                                    Log.e("Login", "Daha önce giriş yapılmış, son giriş ve gecerlilik süresi uygun");
                                    // A version equal to the stored record's goes straight in. A
                                    // difference shows dialogOkCancel, whose OK runs the full
                                    // download and whose CANCEL enters with the current data.
                                    if (versiyon.equals(versiyonServer)) {
                                        GirisIslemleri(0, kullanaciNo, not1, vtadi);
                                    } else {
                                        //versiyon değişmiş uyarı
                                        if (dil(1).equals("Language Error")) {
                                            dialogOkCancel("Warning", "There is a change to the hardware, and the data of your application will be renewed. The saved trend and Alarm data will be deleted.", "OK", "CANCEL", LoginActivity.this).show();
                                        } else {
                                            dialogOkCancel(dil(83), dil(86), dil(9), dil(10), LoginActivity.this).show();
                                        }
                                    }
                                } else {
                                    Log.e("Login", "Daha önce giriş yapılmış, son giriş süresi gecmis");
                                    goster = new ControlDialogShow2();
                                    if (dil(1).equals("Language Error")) {
                                        goster.dialogOk("Warning", "In order to use the program you need to login again.", "OK", LoginActivity.this).show();
                                    } else {
                                        goster.dialogOk(dil(83), dil(87), dil(9), LoginActivity.this).show();
                                    }
                                }
                            } else {
                                Log.e("Login", "Daha önce giriş yapılmış, ancak programın gecerlilik süresi bitmiş");
                                goster = new ControlDialogShow2();
                                if (dil(1).equals("Language Error")) {
                                    goster.dialogOk("Warning", "You are out of usage for this application. Please contact the manufacturer to obtain new user information.", "OK", LoginActivity.this).show();
                                } else {
                                    goster.dialogOk(dil(83), dil(84), dil(9), LoginActivity.this).show();
                                }
                                // Removing the stored record after expiry sends the next start
                                // into the first-login branch.
                                kk.tablosil("kullanici"); //geçerlilik süresi bittiği için kayıt silinir
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Reached when kullanici holds no rows; the user has to log in with one of the
                // buttons.
                Log.e("Login", "Veri Tabanında hiç kayıt yok ilk kez giriş");
                ControlDialogShow goster = new ControlDialogShow();
                if (dil(1).equals("Language Error")) {
                    goster.dialogOk("Warning", "Login With User Information Given By Manufacturer.", "OK", LoginActivity.this).show();
                } else {
                    goster.dialogOk(dil(83), dil(85), dil(9), LoginActivity.this).show();
                }

            }
        } else {
            //bu internet yok
            //kullanıcı kaydı varsa kayıtlı bilgilerle devam ediliyor
            SqlHelperVtLoginKontrol kks = new SqlHelperVtLoginKontrol(getApplicationContext());
            kks.verigetir("select * from loginkontrol");
            SqlHelperVtKullaniciBilgileri kk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
            ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from kullanici");
            if (veriliste != null && veriliste.size() > 0) {
                // Offline entry uses the stored id and database but passes dil(90) as not1 in
                // place of a server value. The toast below is still shown after AnaSayfa has been
                // started.
                GirisIslemleri(0, veriliste.get(0).get("kullaniciid"), dil(90), veriliste.get(0).get("veritabani"));
                if (dil(1).equals("Language Error")) {
                    Toast.makeText(this, "There is a problem with your Internet connection. Please provide the internet connection and try again", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, dil(88), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Offline with no stored user there is nothing to enter with, so only a warning
                // dialog appears.
                ControlDialogShow2 goster = new ControlDialogShow2();
                if (dil(1).equals("Language Error")) {
                    goster.dialogOk("Warning", "There is a problem with your Internet connection. Please provide the internet connection and try again", "OK", LoginActivity.this).show();
                } else {
                    goster.dialogOk(dil(83), dil(88), dil(9), LoginActivity.this).show();
                }
            }
        }
        // Connectivity is checked again on every tap, since it may have changed since onCreate.
        btnLogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlInternet control_int = new ControlInternet(getApplicationContext());
                if (control_int.check()) {
                    String kullanici = edtKullanici.getText().toString().trim();
                    String sifre = edtSifre.getText().toString().trim();
                    // tek tırnaklar sorguyu bozmasın diye kaçışlanır
                    String sql = "select top 1 * from kullanici where kadi='" + kullanici.replace("'", "''") + "' and sifre='" + sifre.replace("'", "''") + "'";
                    // A null result here means either that no user matched the trimmed credentials
                    // or that the fetch failed; both show the same message.
                    VeriGetir x = new VeriGetir(getApplicationContext());
                    String[][] veriler = null;

                    try {
                        x.execute(sql, "kullanici").get();
                        veriler = x.getVeriler();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }

                    if (veriler == null) {
                        //hiç kayıt bulunmadı yanlış kullanıcı sifre
                        ControlDialogShow2 goster = new ControlDialogShow2();
                        if (dil(1).equals("Language Error")) {
                            goster.dialogOk("Warning", "Check the information you use to log in. If the information is correct please feel free to contact the manufacturer", "OK", LoginActivity.this).show();
                        } else {
                            goster.dialogOk(dil(83), dil(89), dil(9), LoginActivity.this).show();
                        }
                    } else {
                        //kayıt bulundu, kullanici bilgilerini kaydediyoruz
                        SqlHelperVtLoginKontrol kksx = new SqlHelperVtLoginKontrol(getApplicationContext());
                        // loginkontrol is cleared and refilled with one 168-hour row, so the
                        // deadline computed below always starts from that fresh value.
                        kksx.verigetir("select * from loginkontrol");
                        kksx.tablosil("loginkontrol");

                        VeriYapisiLoginKontrol xc = new VeriYapisiLoginKontrol();
                        xc.setSno("168");//168 SAAT 7 GÜN DEMEK
                        kksx.VeriKaydet(xc);
                        VeriYapisiKullaniciBilgileri kbil = new VeriYapisiKullaniciBilgileri();
                        // Server columns 0 to 8 are copied by position into the record to be
                        // stored, so the server row must have at least nine columns.
                        kbil.setKullaniciid(veriler[0][0]);
                        kbil.setKadi(veriler[0][1]);
                        kbil.setSifre(veriler[0][2]);
                        kbil.setGecerliliksuresi(veriler[0][3]);
                        kbil.setVersiyon(veriler[0][4]);
                        kbil.setVeritabani(veriler[0][5]);
                        kbil.setNot1(veriler[0][6]);
                        kbil.setNot2(veriler[0][7]);
                        kbil.setDil(veriler[0][8]);

                        Date tarihSaat = new Date();
                        SqlHelperVtLoginKontrol kks = new SqlHelperVtLoginKontrol(getApplicationContext());
                        ArrayList<HashMap<String, String>> verilistes = kks.verigetir("select * from loginkontrol");
                        // The deadline is now plus the window from loginkontrol, saved in
                        // giriskontrolsuresi; with the row just written it is now + 604,800,000
                        // ms.
                        long time = tarihSaat.getTime() + (7 * 86400 * 1000);
                        if (verilistes != null) {
                            time = tarihSaat.getTime() + (1 * Long.parseLong(verilistes.get(0).get("sno")) * 1 * 3600 * 1000);
                        }
                        kbil.setGiriskontrolsuresi(String.valueOf(time));

                        String sql1 = "select * from zamangonder";
                        //sunucu zamanını al
                        VeriGetir zaman = new VeriGetir(getApplicationContext());
                        String[][] verilerzaman = null;
                        try {
                            zaman.execute(sql1, "zaman").get();
                            verilerzaman = zaman.getVeriler();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        // A failed time fetch gives "0", so the validity check below passes
                        // whenever the user's validity value is positive.
                        String serverZamani = "";
                        if (verilerzaman == null) {
                            serverZamani = "0";
                        } else {
                            serverZamani = verilerzaman[0][1];
                        }
                        //sunucu zamanı geçerlilik süresi ile karşılaştırılıyor
                        if (Long.parseLong(serverZamani) < Long.parseLong(kbil.getGecerliliksuresi())) {
                            //kayıtlı kullanıcıyı sıfırla ve yenisini yaz
                            SqlHelperVtKullaniciBilgileri kk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
                            // The previous record is read before tablosil so its version can still
                            // be compared after the new record replaces it; kullanici ends with
                            // only the row just written.
                            ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from kullanici");
                            kk.tablosil("kullanici");
                            kk.VeriKaydet(kbil);
                            // No earlier record means this device has no local data yet, so
                            // kontrol 1 downloads everything. Otherwise a version match enters
                            // directly and a mismatch asks through dialogOkCancel.
                            if (veriliste == null) {
                                Log.e("Login", "Buton ile şifre yazarak songiriş süresi dolmadan ilk kez  giriş");
                                GirisIslemleri(1, kbil.getKullaniciid(), kbil.getNot1(), kbil.getVeritabani());
                            } else {
                                String versiyoneski = veriliste.get(0).get("versiyon"), versiyonyeni = kbil.getVersiyon();
                                if (versiyoneski.equals(versiyonyeni)) {
                                    GirisIslemleri(0, kbil.getKullaniciid(), kbil.getNot1(), kbil.getVeritabani());
                                } else {
                                    //versiyon değişmiş uyarı
                                    if (dil(1).equals("Language Error")) {
                                        dialogOkCancel("Warning", "There is a change to the hardware, and the data of your application will be renewed. The saved trend and Alarm data will be deleted.", "OK", "CANCEL", LoginActivity.this).show();
                                    } else {
                                        dialogOkCancel(dil(83), dil(86), dil(9), dil(10), LoginActivity.this).show();
                                    }
                                }
                            }
                        } else {
                            //süre dolmuş
                            ControlDialogShow2 goster = new ControlDialogShow2();
                            // This message is fixed English text, not looked up through dil.
                            // kullanici is left unchanged in this branch, since it is written only
                            // when the validity check passes.
                            goster.dialogOk("Warning", "This User's program usage period has expired. You should get new login information from the manufacturer", "OK", LoginActivity.this).show();
                        }
                    }
                } else {
                    //internet yok
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    if (dil(1).equals("Language Error")) {
                        goster.dialogOk("Warning", "There is a problem with your Internet connection. Please provide the internet connection and try again", "OK", LoginActivity.this).show();
                    } else {
                        goster.dialogOk(dil(83), dil(88), dil(9), LoginActivity.this).show();
                    }
                }
            }
        });

        // Fills both fields with "demo", then runs the same sequence as the login button:
        // credential query, storing the record, and choosing direct entry or full download.
        btnDemo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtKullanici.setText("demo");
                edtSifre.setText("demo");
                ControlInternet control_int = new ControlInternet(getApplicationContext());
                if (control_int.check()) {
                    String kullanici = edtKullanici.getText().toString().trim();
                    String sifre = edtSifre.getText().toString().trim();
                    // The fixed demo text holds no quote, so it goes into the query as typed.
                    String sql = "select top 1 * from kullanici where kadi='" + kullanici + "' and sifre='" + sifre + "'";
                    VeriGetir x = new VeriGetir(getApplicationContext());
                    String[][] veriler = null;

                    try {
                        x.execute(sql, "kullanici").get();
                        veriler = x.getVeriler();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }

                    if (veriler == null) {
                        //hiç kayıt bulunmadı yanlış kullanıcı sifre
                        ControlDialogShow2 goster = new ControlDialogShow2();
                        if (dil(1).equals("Language Error")) {
                            goster.dialogOk("Warning", "Check the information you use to log in. If the information is correct please feel free to contact the manufacturer", "OK", LoginActivity.this).show();
                        } else {
                            goster.dialogOk(dil(83), dil(89), dil(9), LoginActivity.this).show();
                        }
                    } else {
                        //kayıt bulundu, kullanici bilgilerini kaydediyoruz
                        SqlHelperVtLoginKontrol kksx = new SqlHelperVtLoginKontrol(getApplicationContext());
                        kksx.verigetir("select * from loginkontrol");
                        // Same reset as in the login handler: loginkontrol ends with a single
                        // 168-hour row before the deadline is computed.
                        kksx.tablosil("loginkontrol");

                        VeriYapisiLoginKontrol xc = new VeriYapisiLoginKontrol();
                        xc.setSno("168");//168 SAAT 7 GÜN DEMEK
                        kksx.VeriKaydet(xc);
                        VeriYapisiKullaniciBilgileri kbil = new VeriYapisiKullaniciBilgileri();
                        kbil.setKullaniciid(veriler[0][0]);
                        kbil.setKadi(veriler[0][1]);
                        kbil.setSifre(veriler[0][2]);
                        kbil.setGecerliliksuresi(veriler[0][3]);
                        kbil.setVersiyon(veriler[0][4]);
                        kbil.setVeritabani(veriler[0][5]);
                        kbil.setNot1(veriler[0][6]);
                        kbil.setNot2(veriler[0][7]);
                        kbil.setDil(veriler[0][8]);

                        Date tarihSaat = new Date();
                        SqlHelperVtLoginKontrol kks = new SqlHelperVtLoginKontrol(getApplicationContext());
                        ArrayList<HashMap<String, String>> verilistes = kks.verigetir("select * from loginkontrol");
                        long time = tarihSaat.getTime() + (7 * 86400 * 1000);
                        if (verilistes != null) {
                            time = tarihSaat.getTime() + (1 * Long.parseLong(verilistes.get(0).get("sno")) * 1 * 3600 * 1000);
                        }
                        kbil.setGiriskontrolsuresi(String.valueOf(time));

                        String sql1 = "select * from zamangonder";
                        //sunucu zamanını al
                        VeriGetir zaman = new VeriGetir(getApplicationContext());
                        String[][] verilerzaman = null;
                        try {
                            zaman.execute(sql1, "zaman").get();
                            verilerzaman = zaman.getVeriler();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        String serverZamani = "";
                        if (verilerzaman == null) {
                            serverZamani = "0";
                        } else {
                            serverZamani = verilerzaman[0][1];
                        }
                        //sunucu zamanı geçerlilik süresi ile karşılaştırılıyor
                        if (Long.parseLong(serverZamani) < Long.parseLong(kbil.getGecerliliksuresi())) {
                            //kayıtlı kullanıcıyı sıfırla ve yenisini yaz
                            SqlHelperVtKullaniciBilgileri kk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
                            // The old record is kept in veriliste for the version comparison
                            // before kullanici is cleared and rewritten with the demo user.
                            ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from kullanici");
                            kk.tablosil("kullanici");
                            kk.VeriKaydet(kbil);
                            if (veriliste == null) {
                                Log.e("Login", "Buton ile şifre yazarak songiriş süresi dolmadan ilk kez  giriş");
                                GirisIslemleri(1, kbil.getKullaniciid(), kbil.getNot1(), kbil.getVeritabani());
                            } else {
                                String versiyoneski = veriliste.get(0).get("versiyon"), versiyonyeni = kbil.getVersiyon();
                                if (versiyoneski.equals(versiyonyeni)) {
                                    GirisIslemleri(0, kbil.getKullaniciid(), kbil.getNot1(), kbil.getVeritabani());
                                } else {
                                    //versiyon değişmiş uyarı
                                    if (dil(1).equals("Language Error")) {
                                        dialogOkCancel("Warning", "There is a change to the hardware, and the data of your application will be renewed. The saved trend and Alarm data will be deleted.", "OK", "CANCEL", LoginActivity.this).show();
                                    } else {
                                        dialogOkCancel(dil(83), dil(86), dil(9), dil(10), LoginActivity.this).show();
                                    }
                                }
                            }
                        } else {
                            //süre dolmuş
                            ControlDialogShow2 goster = new ControlDialogShow2();
                            // A demo user whose validity value is not above the server time is
                            // refused here, and the local kullanici record stays as it was.
                            goster.dialogOk("Warning", "This User's program usage period has expired. You should get new login information from the manufacturer", "OK", LoginActivity.this).show();
                        }
                    }
                } else {
                    //internet yok
                    ControlDialogShow2 goster = new ControlDialogShow2();
                    if (dil(1).equals("Language Error")) {
                        goster.dialogOk("Warning", "There is a problem with your Internet connection. Please provide the internet connection and try again", "OK", LoginActivity.this).show();
                    } else {
                        goster.dialogOk(dil(83), dil(88), dil(9), LoginActivity.this).show();
                    }
                }
            }
        });
        // Built at the end of onCreate so the client exists before onStart connects it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Created in onCreate and used only by onStart and onStop.
     */
    private GoogleApiClient client;

    /**
     * Builds a view action for this screen, marked completed, with the name "Login Page" and a
     * fixed URL; a new instance is built for both the start and the end call.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Login Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is connected before the action starts; onStop ends the action before
        // disconnecting, in reverse order.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        // end is called while the client is still connected, and only then is it disconnected.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
