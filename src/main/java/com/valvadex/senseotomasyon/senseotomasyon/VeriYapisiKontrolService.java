/*
 * Carries two strings, zaman and deger, read and set through plain accessors; nothing here parses
 * or checks them.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

public class VeriYapisiKontrolService {

    private String zaman;
    private String deger;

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
}
