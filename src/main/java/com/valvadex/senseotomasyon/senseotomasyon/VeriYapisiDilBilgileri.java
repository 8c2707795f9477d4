package com.valvadex.senseotomasyon.senseotomasyon;

/**
 * One interface text: its numeric key sno and the text sdil.
 */
public class VeriYapisiDilBilgileri {
    private String sno;
    private String sdil;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getSdil() {
        return sdil;
    }

    public void setSdil(String sdil) {
        this.sdil = sdil;
    }
}
