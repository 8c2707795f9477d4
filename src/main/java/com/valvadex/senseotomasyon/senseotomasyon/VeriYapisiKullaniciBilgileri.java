/*
 * A plain holder of ten text fields, each with a getter and a setter. It does no checking or
 * conversion, so numbers and flags stay the strings they were set to.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

/**
 * The stored user: one row of the kullanici table, as text.
 */
public class VeriYapisiKullaniciBilgileri {
    /**
     * Every field starts as null until its setter runs, and each getter returns the stored
     * reference unchanged.
     */
    private String kullaniciid;
    private String kadi;
    /**
     * Stored and returned exactly as set; this class applies no encoding of its own.
     */
    private String sifre;
    private String gecerliliksuresi;
    private String versiyon;
    private String veritabani;
    private String not1;
    private String not2;
    private String giriskontrolsuresi;
    private String dil;

    public String getKullaniciid() {
        return kullaniciid;
    }

    public void setKullaniciid(String kullaniciid) {
        this.kullaniciid = kullaniciid;
    }

    public String getKadi() {
        return kadi;
    }

    public void setKadi(String kadi) {
        this.kadi = kadi;
    }

    public String getSifre() {
        return sifre;
    }

    public void setSifre(String sifre) {
        this.sifre = sifre;
    }

    public String getGecerliliksuresi() {
        return gecerliliksuresi;
    }

    public void setGecerliliksuresi(String gecerliliksuresi) {
        this.gecerliliksuresi = gecerliliksuresi;
    }

    public String getVersiyon() {
        return versiyon;
    }

    public void setVersiyon(String versiyon) {
        this.versiyon = versiyon;
    }

    public String getVeritabani() {
        return veritabani;
    }

    public void setVeritabani(String veritabani) {
        this.veritabani = veritabani;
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

    public String getGiriskontrolsuresi() {
        return giriskontrolsuresi;
    }

    public void setGiriskontrolsuresi(String giriskontrolsuresi) {
        this.giriskontrolsuresi = giriskontrolsuresi;
    }

    public String getDil() {
        return dil;
    }

    public void setDil(String dil) {
        this.dil = dil;
    }
}
