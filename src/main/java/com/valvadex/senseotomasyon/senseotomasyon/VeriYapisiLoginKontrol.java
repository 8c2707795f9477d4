package com.valvadex.senseotomasyon.senseotomasyon;

/**
 * The login check period in hours, as text ("168" is 7 days).
 */
public class VeriYapisiLoginKontrol {
    private String sno;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }
}
