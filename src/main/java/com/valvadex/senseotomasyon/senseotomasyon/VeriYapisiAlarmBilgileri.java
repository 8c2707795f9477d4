/*
 * Plain mutable holder of four String values with a getter and setter each and no checks or logic;
 * a new instance has every field null until it is set.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

public class VeriYapisiAlarmBilgileri {
    /**
     * These are kept as text, so readers must parse deger or zaman themselves.
     */
    private String iletisimid;
    private String deger;
    private String zaman;
    private String birim;

    public String getIletisimid() {
        return iletisimid;
    }

    public void setIletisimid(String iletisimid) {
        this.iletisimid = iletisimid;
    }

    public String getDeger() {
        return deger;
    }

    public void setDeger(String deger) {
        this.deger = deger;
    }

    public String getZaman() {
        return zaman;
    }

    public void setZaman(String zaman) {
        this.zaman = zaman;
    }

    public String getBirim() {
        return birim;
    }

    public void setBirim(String birim) {
        this.birim = birim;
    }
}
