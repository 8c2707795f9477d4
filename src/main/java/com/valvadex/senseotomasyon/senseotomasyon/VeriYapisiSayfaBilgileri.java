/*
 * Carries one page row as five strings with plain getters and setters; no field is checked or
 * converted.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

/**
 * One row of the sayfalar table (a page), as text.
 */
public class VeriYapisiSayfaBilgileri {
    private String sno;
    private String adi;
    private String aciklama;
    private String resim;
    /**
     * sirano is text, so numeric order needs a conversion; as strings, "10" sorts before "2".
     */
    private String sirano;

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

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public String getResim() {
        return resim;
    }

    public void setResim(String resim) {
        this.resim = resim;
    }

    public String getSirano() {
        return sirano;
    }

    public void setSirano(String sirano) {
        this.sirano = sirano;
    }
}
