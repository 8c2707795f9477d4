/*
 * Mutable String holder with the same iletisimid, deger and zaman fields as
 * VeriYapisiAlarmBilgileri, but with hatasay in place of birim; it has no logic, and its fields
 * start null.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

public class VeriYapisiAnlikDegerler {
    private String iletisimid;
    private String deger;
    private String zaman;
    /**
     * hatasay is a String too, so any count in it needs parsing before arithmetic.
     */
    private String hatasay;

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

    public String getHatasay() {
        return hatasay;
    }

    public void setHatasay(String hatasay) {
        this.hatasay = hatasay;
    }
}
