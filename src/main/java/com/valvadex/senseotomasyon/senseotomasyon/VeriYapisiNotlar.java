/*
 * Keeps a zaman and deger string pair behind getters and setters, with no parsing, checks or other
 * behavior.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

public class VeriYapisiNotlar {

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
