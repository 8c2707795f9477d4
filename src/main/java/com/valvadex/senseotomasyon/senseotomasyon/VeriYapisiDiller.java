/*
 * Holds a kodu and isim String pair with getters and setters and no logic; both start null until
 * set.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

public class VeriYapisiDiller {
    private String kodu;
    private String isim;

    public String getKodu() {
        return kodu;
    }

    public void setKodu(String kodu) {
        this.kodu = kodu;
    }

    public String getIsim() {
        return isim;
    }

    public void setIsim(String isim) {
        this.isim = isim;
    }
}
