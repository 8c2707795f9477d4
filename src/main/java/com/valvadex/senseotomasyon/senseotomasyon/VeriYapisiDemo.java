/*
 * Carries one internetsay row, sno and the counter deger, as strings for SqlHelperVtDemo.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

/**
 * One row of the internetsay counter table.
 */
public class VeriYapisiDemo {
    private String sno;
    private String deger;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getDeger() {
        return deger;
    }

    public void setDeger(String deger) {
        this.deger = deger;
    }
}
