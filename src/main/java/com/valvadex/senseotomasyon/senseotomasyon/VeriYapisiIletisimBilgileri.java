/*
 * Holds the settings of one configured device register and reads, converts and writes its value.
 * The port field is "host:port", and a negative port switches to demo data. anlikDeger looks up
 * the latest row for sno in the local anlik table and calls oku only when the interval set in
 * MyAppApplication has passed, or when a read is forced. oku reads one holding register through
 * ReadHoldingRegister and keeps the hatasay error counter in that table. cevir and donusumDeger
 * scale the raw register into a display value. degerYaz applies the inverse scaling, writes
 * through WriteRegister or VeriKaydet, then updates the cached row. The context must be the
 * MyAppApplication instance, and port, sno and birimaktif must be set before reading or writing.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class VeriYapisiIletisimBilgileri {

    /**
     * Key of this point: used as iletisimid in every anlik query and update, and logged on each
     * read.
     */
    private String sno;
    private String adi;
    /**
     * Offset added after multiplying by ondalik; cevir and degerYaz parse it with
     * Double.parseDouble, so it must be numeric text.
     */
    private String duzeltme;
    private String birim;
    /**
     * Multiplier applied to the raw register value; parsed as a double by cevir and degerYaz, and
     * divided by in the inverse scaling.
     */
    private String ondalik;
    /**
     * Expected as "host:port"; oku and degerYaz split on ':' and parse the part after it as an
     * int, where a negative number selects demo data.
     */
    private String port;
    private String mode;
    private String not1;
    private String not2;
    private String not3;
    private String resim;
    private String acik;
    private String kapali;
    private String birim2;
    /**
     * Selects the conversion: "0" raw, "1" ondalik/duzeltme, "2" that plus ondalik2/duzeltme2;
     * cevir and degerYaz call equals on it, so it must not be null.
     */
    private String birimaktif;
    private String ondalik2;
    private String duzeltme2;


    private String ac;
    private String kapa;

    /**
     * Sent as the slave id to ReadHoldingRegister and WriteRegister.
     */
    private String cihazid;
    /**
     * Start register address sent with each read and write.
     */
    private String hegadres;
    /**
     * Cast to MyAppApplication for the timeout and read-interval settings, and also used for
     * toasts and the SQL helpers.
     */
    private Context context;

    public VeriYapisiIletisimBilgileri(Context context) {
        this.context = context;
    }

    //core fonksiyonlar başlangıç---------------------------------------------------

    public static int hane(String ondalik) {

        // "Ondalık" gives 1, "Tam" gives 0, and any other value, including null, keeps 0; equals
        // is called on the literal, so null does not throw.
        int x = 0;
        if ("Ondalık".equals(ondalik)){
            x = 1;
        } else if ("Tam".equals(ondalik)){
            x = 0;
        }

        return x;
    }

    /**
     * Scales by 10^places, rounds with Math.round and divides back, e.g. round(25.349, 1) is
     * 253.49 → 253 → 25.3; a negative places throws IllegalArgumentException.
     */
    public double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Treats deger as a 16-bit register. Values up to 32767, negatives included, are scaled as
     * they are; 32768..65536 first have 65536 subtracted. Example in mode "1" with ondalik "0.1"
     * and duzeltme "0": 253 → 25.3 and 65526 → -1.0. Mode "2" applies ondalik2/duzeltme2 to the
     * rounded mode-1 result, e.g. 25.3 with "1.8" and "32" gives 77.5. Mode "0" returns deger
     * unscaled. A value above 65536 in mode "1", or an unknown mode, ends at 0.0.
     */
    public double cevir(int deger) {

        double sonuc = 0;
        if (birimaktif.equals("1")) {
            if (deger <= 32767) {
                return round(((deger * Double.parseDouble(ondalik)) + Double.parseDouble(duzeltme)), 1);
            } else if (deger >= 32768 && deger <= 65536) {
                return round(((deger - 65536) * Double.parseDouble(ondalik)) + Double.parseDouble(duzeltme), 1);
            }
        }

        if (birimaktif.equals("2")) {
            double aradeger = 0;
            if (deger <= 32767) {
                aradeger = round(((deger * Double.parseDouble(ondalik)) + Double.parseDouble(duzeltme)), 1);
            } else if (deger >= 32768 && deger <= 65536) {
                aradeger = round(((deger - 65536) * Double.parseDouble(ondalik)) + Double.parseDouble(duzeltme), 1);
            }
            return round((aradeger * Double.parseDouble(ondalik2)) + Double.parseDouble(duzeltme2), 1);
        }

        if (birimaktif.equals("0")) {
            sonuc = deger;
        }
        return round(sonuc, 1);
    }

    private static String sqlText(String deger) {
        // Returns a single-quoted, escaped SQL literal, so callers concatenate it without adding
        // quotes; String.valueOf turns null into the text "null".
        return DatabaseUtils.sqlEscapeString(String.valueOf(deger));
    }

    //çoklu dil kullanımı için==========
    String dil(int dil) {
        // Looks up the localized text for the given message number.
        DilOkuFonk dilf = new DilOkuFonk();
        dilf.cont = context;
        return dilf.dil(String.valueOf(dil));
    }
    //============================

//core fonksiyonlar bitiş--------------------------------------------------


    private String oku() {
        // Returned unchanged when the connectivity check fails, after the toast at the end.
        String veri = "-99999";
        ControlInternet cd = new ControlInternet(context);
        Boolean kontrol = cd.check();
        if (kontrol) {

            String HostIp;
            String HostPort;

            String TIMEOUT;

            // Timeout setting 0..3 maps to "300", "500", "800" or "1000"; any other value uses
            // "500". The text is passed straight to ReadHoldingRegister.
            switch (((MyAppApplication) context).getModbuszamanasimi()) {
                case 0:
                    TIMEOUT = "300";
                    break;
                case 1:
                    TIMEOUT = "500";
                    break;
                case 2:
                    TIMEOUT = "800";
                    break;
                case 3:
                    TIMEOUT = "1000";
                    break;

                default:
                    TIMEOUT = "500";

            }

            Log.e("OKUNAN NOKTA : ", sno);

            // parts[1] requires a ':' in port, otherwise this throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = port.split(":");
            HostIp = parts[0];
            HostPort = parts[1];

            // One retry and a single-register read starting at hegadres.
            String Retries = "1";
            String SlaveId = cihazid;

            String start = hegadres;
            String len = "1";

            // A negative port number takes the demo branch instead of contacting the device.
            int sira = Integer.parseInt(HostPort);

            if (sira < 0) {
                //eğer port bilgisi - ise demo veriler isteniyor demektir.

                veri = null;

                VeriGetir2 baglanti = new VeriGetir2();
                String[][] baglantiVeri = null;

                try {
                    // get() waits for the task, so getVeriler is read only after the query has
                    // finished.
                    baglanti.execute("select * from veriler", "demoveriler").get();
                    baglantiVeri = baglanti.getVeriler();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                } catch (ExecutionException e1) {
                    e1.printStackTrace();
                }

                if (baglantiVeri != null) {
                    // Ports -1..-4 pick rows 0..3, column 1, of the demo table; any other negative
                    // port leaves veri null and uses the cached fallback below.
                    switch (sira) {
                        case -4:
                            veri = baglantiVeri[3][1];
                            break;

                        case -3:
                            veri = baglantiVeri[2][1];
                            break;

                        case -2:
                            veri = baglantiVeri[1][1];
                            break;

                        case -1:
                            veri = baglantiVeri[0][1];
                            break;
                    }
                }

                // Demo fallback: bumps the error counter, then returns the last cached deger for
                // sno, or "-99999" when no row exists.
                if (veri == null) {
                    SqlHelperVtAnlikDegerler kk2 = new SqlHelperVtAnlikDegerler(context);
                    //internet varsa sayacı yükselt yoksa effekt etme

                    if (kontrol) {
                        kk2.VeriDuzelt("Update anlik set hatasay=hatasay+1 where iletisimid=" + sqlText(sno));
                    }

                    ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select * from anlik where iletisimid=" + sqlText(sno) + " order by zaman desc LIMIT 1");
                    //veri en son okunan değer, hata says son hata sayısı
                    String hatasay = "0";
                    veri = "-99999";
                    if (veriliste2 != null) {
                        // A non-null result is read at index 0, the newest row because of the
                        // zaman desc order.
                        HashMap<String, String> anlikBilgisi = veriliste2.get(0);
                        hatasay = anlikBilgisi.get("hatasay");
                        veri = anlikBilgisi.get("deger");
                    }

                    int son_hata_sayisi = Integer.parseInt(hatasay);

                } else {
                    //hata sayacını geri 0 lat
                    SqlHelperVtAnlikDegerler kk2 = new SqlHelperVtAnlikDegerler(context);
                    // A successful demo lookup resets the error counter for this point.
                    kk2.VeriDuzelt("Update anlik set hatasay=0 where iletisimid=" + sqlText(sno));
                }


            } else {
                ReadHoldingRegister sonuc = new ReadHoldingRegister();


                short[] register = null;

                try {
                    // get() blocks until the register read finishes; a null result or an exception
                    // both lead to the cached fallback below.
                    register = sonuc.execute(HostIp, HostPort, TIMEOUT, Retries, SlaveId, start, len).get();
                } catch (InterruptedException e1) {
                    Log.e("HATA", e1.getMessage());
                    e1.printStackTrace();
                } catch (ExecutionException e1) {
                    Log.e("HATA", e1.getMessage());
                    e1.printStackTrace();
                }


                if (register != null) {
                    //NULL GELMEDİ
                    //kayıt ol ve hata sayacını sıfırla

                    SqlHelperVtAnlikDegerler kk2 = new SqlHelperVtAnlikDegerler(context);
                    // A successful read resets hatasay before the value is returned.
                    kk2.VeriDuzelt("Update anlik set hatasay=0 where iletisimid=" + sqlText(sno));

                    Log.e("Okunan Deger = ", String.valueOf(register[0]));
                    // register[0] is a signed short, so the text lies in -32768..32767 and cevir
                    // scales it without the 65536 shift.
                    veri = String.valueOf(register[0]);

                } else {
                    //null geldi
                    //hata sayacını arttır veritabanından eski değir getir
                    Log.e("HATA", "NULLLLLLLLLLLLLLLLL geldi");
                    // Same fallback as the demo path: count the failure and return the last cached
                    // value, or "-99999" if there is none.
                    SqlHelperVtAnlikDegerler kk2 = new SqlHelperVtAnlikDegerler(context);
                    //internet varsa sayacı yükselt yoksa effekt etme
                    if (kontrol) {
                        kk2.VeriDuzelt("Update anlik set hatasay=hatasay+1 where iletisimid=" + sqlText(sno));
                    }

                    ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select * from anlik where iletisimid=" + sqlText(sno) + " order by zaman desc LIMIT 1");
                    //veri en son okunan değer, hata says son hata sayısı

                    String hatasay = "0";
                    veri = "-99999";
                    if (veriliste2 != null) {
                        HashMap<String, String> anlikBilgisi = veriliste2.get(0);
                        hatasay = anlikBilgisi.get("hatasay");
                        veri = anlikBilgisi.get("deger");
                        Log.e("HATASAY = ", hatasay);
                    }

                    int son_hata_sayisi = Integer.parseInt(hatasay);

                }

            }

        } else {
            // No connectivity: shows message 90 and leaves both the counter and the cache
            // untouched.
            Toast.makeText(context, dil(90), Toast.LENGTH_LONG).show();
        }
        return veri;
    }


    /**
     * Returns the raw register text for sno, either cached or freshly read; kesinOku is unboxed,
     * so it must not be null.
     */
    public String anlikDeger(Boolean kesinOku) {

        String deger;

        SqlHelperVtAnlikDegerler kk2 = new SqlHelperVtAnlikDegerler(context);

        // The newest row's zaman decides whether the device must be read again.
        ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select * from anlik where iletisimid=" + sqlText(sno) + " order by zaman desc LIMIT 1");

        if (veriliste2 != null) {

            HashMap<String, String> anlikBilgisi = veriliste2.get(0);
            String sonKayitZamani = anlikBilgisi.get("zaman");

            Long sonKayitZamaniLong = 1L;
            // zaman holds epoch milliseconds as text (written from Date.getTime), so a non-numeric
            // value throws NumberFormatException.
            sonKayitZamaniLong = Long.parseLong(sonKayitZamani);
            //gelen tarihe göre zamanı hesapla getir  ve aktif zamanla kontrol et

            final long OKUMAHIZI;

            //okuma hızı ayarı
            MyAppApplication degerler = ((MyAppApplication) context);
            // Setting 0..3 gives 1, 2, 3 or 5 minutes in milliseconds, and any other value gives 1
            // minute.
            switch (degerler.getOkumahizi()) {
                case 0:
                    OKUMAHIZI = 1 * 60 * 1000;
                    break;
                case 1:
                    OKUMAHIZI = 2 * 60 * 1000;
                    break;
                case 2:
                    OKUMAHIZI = 3 * 60 * 1000;
                    break;
                case 3:
                    OKUMAHIZI = 5 * 60 * 1000;
                    break;
                default:
                    OKUMAHIZI = 1 * 60 * 1000;
            }

            // Next due time, e.g. last read 1,000,000 with setting 1 (120,000) gives 1,120,000.
            sonKayitZamaniLong = sonKayitZamaniLong + OKUMAHIZI;

            Date tarihSaat = new Date();
            long time = tarihSaat.getTime();

            // Reads from the device once the interval has passed, or at once when kesinOku is
            // true.
            if (time >= sonKayitZamaniLong || kesinOku) {

                //okuma aralığı dolduysa modbustan oku demektir
                //zamanı ve okunan anlık değeri veritabanına kaydet

                Log.e("zaman geldi ve oku", sno);

                VeriYapisiAnlikDegerler anlik = new VeriYapisiAnlikDegerler();
                anlik.setZaman(String.valueOf(time));
                deger = oku();
                anlik.setDeger(deger);
                anlik.setIletisimid(sno);

                // Overwrites deger and zaman on the existing row; hatasay was already adjusted
                // inside oku.
                kk2.VeriDuzelt("Update anlik set deger=" + sqlText(deger) + ", zaman='" + String.valueOf(time) + "' where iletisimid=" + sqlText(sno));

            } else {
                //okunan anlık değeri veritabanından çekipgönder
                Log.e("Zanam gelmedi", sno);

                // Within the interval the cached deger is returned without contacting the device.
                deger = anlikBilgisi.get("deger");
            }

        } else {

            // No row exists for sno yet, so the read result is inserted with hatasay "0". oku's
            // UPDATEs matched no row before this insert.
            Date tarihSaat = new Date();
            long time = tarihSaat.getTime();

            VeriYapisiAnlikDegerler anlik = new VeriYapisiAnlikDegerler();
            anlik.setZaman(String.valueOf(time));
            deger = oku();
            anlik.setDeger(deger);
            anlik.setIletisimid(getSno());
            anlik.setHatasay("0");
            kk2.VeriKaydet(anlik);
        }

        return deger;
    }

    public String donusumDeger(String deger) {
        // deger must be integer text, e.g. "253" becomes "25.3" with ondalik "0.1" and duzeltme
        // "0"; the "-99999" placeholder also parses and is scaled like any other value.
        return String.valueOf(cevir(Integer.parseInt(deger)));
    }

    /////////////////////////////////////////////////////////////////////////
    // YAZMA FONKSİYONLARI



    public String birim1den2ye(String deger){
        //ara değer hesapla
        Double d = Double.parseDouble(deger);
        // Applies only the second scale, e.g. "25.3" with ondalik2 "1.8" and duzeltme2 "32" gives
        // "77.5".
        return String.valueOf(round((d * Double.parseDouble(ondalik2)) + Double.parseDouble(duzeltme2),1));

    }

    public String birim2den1ye(String deger){
        //ara değer hesapla
        Double d = Double.parseDouble(deger);
        // Inverse of birim1den2ye: (77.5 - 32) / 1.8 = 25.27…, which rounds to "25.3".
        return String.valueOf(round((d - Double.parseDouble(duzeltme2))/Double.parseDouble(ondalik2),1));

    }


    /**
     * value is in display units. Returns 1 on the demo path, even if the save task throws, and on
     * the device path returns WriteRegister's result, or 0 when any exception occurs.
     */
    public int degerYaz(String value) {
        String HostIp;
        String HostPort;
        int i = 0;

        String[] parts = port.split(":");
        HostIp = parts[0];
        HostPort = parts[1];

        String veri;
        int sira = Integer.parseInt(HostPort);
        // Demo path: ports -1..-4 map to keys "1".."4", and any other negative port keeps "1".
        if (sira < 0) {
            //eğer porta eksi değer geldiyse demo kullanıcı demektir

            i = 1;
            veri = "1";

            switch (sira) {
                case -4:
                    veri = "4";
                    break;

                case -3:
                    veri = "3";
                    break;

                case -2:
                    veri = "2";
                    break;

                case -1:
                    veri = "1";
                    break;
            }


            // On this path parseDouble sits outside any try, so a non-numeric value throws to the
            // caller.
            double ham = Double.parseDouble(value);
            Integer sonuca = 0;
            if (birimaktif.equals("1")) {

                // Inverse scaling: 25.3 with duzeltme "0" and ondalik "0.1" gives 253. Mode "2"
                // undoes ondalik2/duzeltme2 first, then ondalik/duzeltme, and any other birimaktif
                // writes 0.
                sonuca = Integer.parseInt(String.valueOf((int) Math.round((ham - Double.parseDouble(duzeltme)) / Double.parseDouble(ondalik))));
            }


            if (birimaktif.equals("2")) {

                sonuca = Integer.parseInt(String.valueOf((int) Math.round(((ham - Double.parseDouble(duzeltme2)) / Double.parseDouble(ondalik2) - Double.parseDouble(duzeltme)) / Double.parseDouble(ondalik))));
            }

            if (birimaktif.equals("0")) {

                // Mode "0" only rounds to the nearest integer; an unknown birimaktif leaves sonuca
                // at 0.
                sonuca = (int) Math.round((ham));
            }

            VeriKaydet baglanti = new VeriKaydet();
            try {
                // Waits for the demo save, then caches the raw integer rather than the display
                // value, matching what oku stores.
                baglanti.execute(veri, String.valueOf(sonuca)).get();

                Log.e("111111111111111111", String.valueOf(sonuca));

                SqlHelperVtAnlikDegerler kk2 = new SqlHelperVtAnlikDegerler(context);
                ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select * from anlik where iletisimid=" + sqlText(sno) + " order by zaman desc LIMIT 1");
                Date tarihSaat = new Date();
                long time = tarihSaat.getTime();

                // A null result means no row for sno yet, so one is inserted; otherwise the
                // existing row is updated.
                if (veriliste2 == null) {
                    //_id id yazmalısın
                    VeriYapisiAnlikDegerler anlik = new VeriYapisiAnlikDegerler();
                    anlik.setZaman(String.valueOf(time));
                    anlik.setDeger(String.valueOf(sonuca));
                    anlik.setIletisimid(getSno());
                    kk2.VeriKaydet(anlik);

                } else {
                    //sadece değer ve zamanı kaydet kayıtlı geldiği için_id yazma
                    VeriYapisiAnlikDegerler anlik = new VeriYapisiAnlikDegerler();
                    anlik.setZaman(String.valueOf(time));
                    anlik.setDeger(String.valueOf(sonuca));
                    anlik.setIletisimid(sno);

                    // sonuca is an Integer, so it is quoted here directly instead of going through
                    // sqlText.
                    kk2.VeriDuzelt("Update anlik set deger='" + sonuca + "', zaman='" + String.valueOf(time) + "' where iletisimid=" + sqlText(sno));

                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e("111111111111111111",e.getMessage());
            } catch (ExecutionException e) {
                e.printStackTrace();
                Log.e("111111111111111111",e.getMessage());
            }

        }

        else {

            // The outer catch turns any failure on this path, such as bad numbers or a malformed
            // port, into a return of 0.
            try {

                i = 0;
                double ham = Double.parseDouble(value);
                double hamreal = 0;
                // Mode "0" keeps the unrounded value until the round at value2.
                if (birimaktif.equals("1")) {

                    hamreal = Integer.parseInt(String.valueOf((int) Math.round((ham - Double.parseDouble(duzeltme)) / Double.parseDouble(ondalik))));
                }


                if (birimaktif.equals("2")) {

                    hamreal = Integer.parseInt(String.valueOf((int) Math.round(((ham - Double.parseDouble(duzeltme2)) / Double.parseDouble(ondalik2) - Double.parseDouble(duzeltme)) / Double.parseDouble(ondalik))));
                }

                if (birimaktif.equals("0")) {

                    hamreal = (ham);
                }


                // Maps 32768..65536 to the signed 16-bit range, e.g. 40000 → -25536; values up to
                // 32767 and above 65536 pass unchanged.
                if (hamreal <= 32767) {

                } else if (hamreal >= 32768 && hamreal <= 65536) {
                    hamreal -= 65536;

                }


                // Writes use a fixed timeout of "1000", independent of the read-timeout setting in
                // oku.
                String TimeOut = "1000";
                String Retries = "1";

                String SlaveId = cihazid;
                String start = hegadres;

                // Rounded integer text, sent to the device and stored in the cache as the raw
                // value.
                String value2 = String.valueOf((int) Math.round(hamreal));

                WriteRegister sonuc = new WriteRegister();

                try {


                    // i takes WriteRegister's result, and the cache below is updated after the
                    // call whatever that result is.
                    i = sonuc.execute(HostIp, HostPort, TimeOut, Retries, SlaveId, start, value2).get();

                    SqlHelperVtAnlikDegerler kk2 = new SqlHelperVtAnlikDegerler(context);

                    ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select * from anlik where iletisimid=" + sqlText(sno) + " order by zaman desc LIMIT 1");
                    Date tarihSaat = new Date();
                    long time = tarihSaat.getTime();


                    if (veriliste2 == null) {
                        //_id id yazmalısın
                        VeriYapisiAnlikDegerler anlik = new VeriYapisiAnlikDegerler();
                        anlik.setZaman(String.valueOf(time));
                        anlik.setDeger(value2);
                        anlik.setIletisimid(getSno());
                        kk2.VeriKaydet(anlik);


                    } else {
                        //sadece değer ve zamanı kaydet kayıtlı geldiği için_id yazma
                        kk2.VeriDuzelt("Update anlik set deger=" + sqlText(value2) + ", zaman='" + String.valueOf(time) + "' where iletisimid=" + sqlText(sno));

                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();

                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // Any exception outside the inner catches leaves a return value of 0.
                i = 0;
            }
        }

        return i;
    }


    public String getPort() {
        return port;
    }

    /**
     * Expects "host:port"; a negative port makes oku and degerYaz use demo data.
     */
    public void setPort(String port) {
        this.port = port;
    }

    public String getCihazid() {
        return cihazid;
    }

    public void setCihazid(String cihazid) {
        this.cihazid = cihazid;
    }

    public String getHegadres() {
        return hegadres;
    }

    public void setHegadres(String hegadres) {
        this.hegadres = hegadres;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getBirim() {
        return birim;
    }

    public void setBirim(String birim) {
        this.birim = birim;
    }

    public String getOndalik() {
        return ondalik;
    }

    public void setOndalik(String ondalik) {
        this.ondalik = ondalik;
    }

    public String getNot1() {
        return not1;
    }

    public void setNot1(String not1) {
        this.not1 = not1;
    }

    public String getNot2() {
        return not2;
    }

    public void setNot2(String not2) {
        this.not2 = not2;
    }

    public String getNot3() {
        return not3;
    }

    public void setNot3(String not3) {
        this.not3 = not3;
    }

    public String getAcik() {
        return acik;
    }

    public void setAcik(String acik) {
        this.acik = acik;
    }

    public String getKapali() {
        return kapali;
    }

    public void setKapali(String kapali) {
        this.kapali = kapali;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getAdi() {
        return adi;
    }

    public void setAdi(String adi) {
        this.adi = adi;
    }

    public String getDuzeltme() {
        return duzeltme;
    }

    public void setDuzeltme(String duzeltme) {
        this.duzeltme = duzeltme;
    }

    public String getAc() {
        return ac;
    }

    public String getKapa() {
        return kapa;
    }

    public void setKapa(String kapa) {
        this.kapa = kapa;
    }

    public String getResim() {
        return resim;
    }

    public void setResim(String resim) {
        this.resim = resim;
    }

    public String getBirim2() {
        return birim2;
    }

    public void setBirim2(String birim2) {
        this.birim2 = birim2;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getOndalik2() {
        return ondalik2;
    }

    public void setOndalik2(String ondalik2) {
        this.ondalik2 = ondalik2;
    }

    public String getDuzeltme2() {
        return duzeltme2;
    }

    public void setDuzeltme2(String duzeltme2) {
        this.duzeltme2 = duzeltme2;
    }

    public String getBirimaktif() {
        return birimaktif;
    }

    /**
     * Must be "0", "1" or "2" for cevir and degerYaz to scale; any other text makes cevir return
     * 0.0.
     */
    public void setBirimaktif(String birimaktif) {
        this.birimaktif = birimaktif;
    }
}
