/*
 * Mutable holder of thirteen String fields with a plain getter and setter for each and no logic,
 * checks or defaults, so unset fields read as null. The accessors run in reverse of the field
 * declaration order, starting with sayfano and ending with sirano.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

public class VeriYapisiBaglantibilgileri {
    /**
     * sirano is text, so sorting instances by it would compare strings, where "10" comes before
     * "9".
     */
    private String sirano;
    private String baglanti;
    private String baglac;
    private String not1;
    private String not2;
    private String ikaz;
    /**
     * sinir2 and kontrol2 are declared before sinir1 and kontrol1. Each sinir field is set
     * independently of its kontrol partner, and nothing here keeps the pairs consistent.
     */
    private String sinir2;
    private String kontrol2;
    private String sinir1;
    private String kontrol1;
    /**
     * kaydetmearalik and kaydet are separate strings, so nothing here links one to the other or
     * checks that the first is numeric.
     */
    private String kaydetmearalik;
    private String kaydet;
    private String sayfano;

    public String getSayfano() {
        return sayfano;
    }

    public void setSayfano(String sayfano) {
        this.sayfano = sayfano;
    }

    public String getKaydet() {
        return kaydet;
    }

    public void setKaydet(String kaydet) {
        this.kaydet = kaydet;
    }

    public String getKaydetmearalik() {
        return kaydetmearalik;
    }

    public void setKaydetmearalik(String kaydetmearalik) {
        this.kaydetmearalik = kaydetmearalik;
    }

    public String getKontrol1() {
        return kontrol1;
    }

    public void setKontrol1(String kontrol1) {
        this.kontrol1 = kontrol1;
    }

    public String getSinir1() {
        return sinir1;
    }

    public void setSinir1(String sinir1) {
        this.sinir1 = sinir1;
    }

    public String getKontrol2() {
        return kontrol2;
    }

    public void setKontrol2(String kontrol2) {
        this.kontrol2 = kontrol2;
    }

    public String getSinir2() {
        return sinir2;
    }

    public void setSinir2(String sinir2) {
        this.sinir2 = sinir2;
    }

    public String getIkaz() {
        return ikaz;
    }

    public void setIkaz(String ikaz) {
        this.ikaz = ikaz;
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

    public String getBaglac() {
        return baglac;
    }

    public void setBaglac(String baglac) {
        this.baglac = baglac;
    }

    public String getBaglanti() {
        return baglanti;
    }

    public void setBaglanti(String baglanti) {
        this.baglanti = baglanti;
    }

    public String getSirano() {
        return sirano;
    }

    public void setSirano(String sirano) {
        this.sirano = sirano;
    }
}
