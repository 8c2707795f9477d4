/*
 * Holds the settings of one Modbus value shown on a page, and converts between raw 16-bit register
 * counts and scaled readings. anlikDeger reads one holding register through ReadHoldingRegister
 * and scales it with cevir. degerYaz reverses that scaling and writes the result through
 * WriteRegister. Both methods split port into host and port at the colon, use cihazid as the slave
 * id and hegadres as the register address, and call get() on the background task, so the calling
 * thread waits for the network exchange to finish. The other fields are plain values read and set
 * through getters and setters.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.ExecutionException;

public class VeriYapisiSayfaVeIletisimBilgileri extends Activity {
    private String sno;
    /**
     * Expected as "host:port"; anlikDeger and degerYaz split it at ':' and use parts 0 and 1.
     */
    private String port;
    private String cihazid;
    private String hegadres;
    private String mode;
    private String not1;
    private String not2;
    private String not3;
    private String birim;
    private String birim2;
    private String birimaktif;
    /**
     * Parsed as a number by cevir and degerYaz and used as the factor between raw register counts
     * and readings, for example "0.1".
     */
    private String ondalik;
    private String ondalik2;
    private String adi;
    private String acik;
    private String kapali;
    private String ac;
    private String kapa;
    /**
     * Parsed as a number: cevir adds it after scaling, and degerYaz subtracts it before unscaling.
     */
    private String duzeltme;
    private String duzeltme2;
    private String sayfano;
    private String sayfaadi;
    private String resim;

    /**
     * Maps "Ondalık" to 1 and "Tam" to 0. Any other text, including null, also gives 0, because
     * equals is called on the literals.
     */
    public static int hane(String ondalik)
    {
        int x=0;
        if ("Ondalık".equals(ondalik))
        {
            x=1;
        }
        else if ("Tam".equals(ondalik))
        {
            x=0;
        }
        return x;
    }

    /**
     * Treats deger as a 16-bit register count. Up to 32767 it is used as is; from 32768 to 65536
     * it is shifted down by 65536 to its signed value. The result is then multiplied by ondalik
     * and offset by duzeltme. Example: deger 65531 with ondalik "0.5" and duzeltme "0" gives
     * (65531-65536)*0.5 = -2.5. Values above 65536 give 0, and non-numeric ondalik or duzeltme
     * throws NumberFormatException.
     */
    public static double cevir(int deger,String ondalik,String duzeltme)
    {
        double sonuc=0;
        if (deger <= 32767)
        {
            sonuc = deger*Double.parseDouble(ondalik) + Double.parseDouble(duzeltme);
        }
        else if (deger >= 32768 && deger <= 65536)
        {
            sonuc = (deger-65536)*Double.parseDouble(ondalik) + Double.parseDouble(duzeltme);
        }
       return sonuc;
    }

    public String anlikDeger()
    {
        String[] parts=port.split(":");
        String HostIp=parts[0];
        String HostPort=parts[1];
        String TimeOut="1";
        String Retries="1";
        String SlaveId= cihazid;
        String start= hegadres;
        String len="1";
        short[] register = null;
        ReadHoldingRegister sonuc=new ReadHoldingRegister();
        try {
             // get() blocks until the background read finishes. If the wait is interrupted or the
             // task fails, register stays null and the method returns the failure value below.
             register= sonuc.execute(HostIp,HostPort,TimeOut,Retries,SlaveId,start,len).get();}
        catch (InterruptedException e) {
            Log.e(";Okuma hata",e.getMessage());
            e.printStackTrace();}
        catch (ExecutionException e) {
            Log.e(";Okuma hata",e.getMessage());
            e.printStackTrace(); }

        if(register!=null){
            // register[0] is a signed short, so the parsed int lies in -32768..32767 and always
            // takes cevir's first branch. Example: -5 with ondalik "0.1" and duzeltme "2" returns
            // "1.5".
            return String.valueOf(cevir(Integer.parseInt(String.valueOf(register[0])), ondalik, duzeltme));}
        Log.e(";Okuma hata","Okuma hatası ");
        // A failed read gives "-99999", the reading that the screens show as "?".
        return "-99999";
    }
    /**
     * Returns 1 when WriteRegister reports success and 0 otherwise. This includes an unparseable
     * value, ondalik or duzeltme, or a port with no colon: the outer catch swallows these and ok
     * stays 0.
     */
    public int degerYaz(String value)
    { int ok=0;
       try
       {
        double ham1=0;
        double ham = Double.parseDouble(value);
        // Reverses cevir by subtracting duzeltme, dividing by ondalik and rounding to the nearest
        // integer. Example: value "25.3", duzeltme "0" and ondalik "0.1" give 253.
        double sonuc = Integer.parseInt(String.valueOf((int) Math.round((ham-Double.parseDouble(duzeltme))/Double.parseDouble(ondalik))));

        if (sonuc <= 32767) {
            ham1 = sonuc;
        } else if (sonuc >= 32768 && sonuc <= 65536) {
           ham1 = sonuc + 65536;
        } else {
            ham1 = sonuc;
        }

        String[] parts = port.split(":");
        String HostIp = parts[0];
        String HostPort = parts[1];
        String TimeOut = "1000";
        String Retries = "1";
        String SlaveId = cihazid;
        String start = hegadres;
        // WriteRegister parses this with Short.parseShort, so only -32768..32767 can be written;
        // any other value makes the task return 0.
        String value2 = String.valueOf((int) Math.round(ham1));

           WriteRegister sonuc1 = new WriteRegister();

           try {
              // get() waits for the write to end; an interrupted or failed wait leaves ok at 0.
              ok = sonuc1.execute(HostIp, HostPort, TimeOut, Retries, SlaveId, start, value2).get();
           } catch (InterruptedException e) {
               Log.e(";yazma hatası",e.getMessage());
               e.printStackTrace();
           } catch (ExecutionException e) {
               Log.e(";yazma hatası",e.getMessage());
               e.printStackTrace();
           }
           Log.e("ok degeri",String.valueOf(ok));
       }
       catch (Exception e){}
        return ok;
    }

    public String getPort() {return port;}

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

    public void setMode(String mode) { this.mode = mode; }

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

    public String getSayfano() {
        return sayfano;
    }

    public void setSayfano(String sayfano) {
        this.sayfano = sayfano;
    }

    public String getSayfaadi() {
        return sayfaadi;
    }

    public void setSayfaadi(String sayfaadi) {
        this.sayfaadi = sayfaadi;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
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

    public void setBirimaktif(String birimaktif) {
        this.birimaktif = birimaktif;
    }
}
