/*
 * Groups six settings as mutable String fields with plain getters and setters; nothing converts,
 * checks or defaults them, so an unset value reads as null.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

public class VeriYapisiAyarlar {
    /**
     * Even the rate and timeout values are text, so callers must parse them and handle null or
     * non-numeric input before using them as numbers.
     */
    private String okumahizi;
    private String alarmhizi;
    private String sayfatazelemehizi;
    private String modbuszamanasimi;
    private String sestitresim;
    /**
     * internetyok, like sestitresim, is a String rather than a boolean, so whatever flag value it
     * carries is compared as text.
     */
    private String internetyok;

    public String getOkumahizi() {
        return okumahizi;
    }

    public void setOkumahizi(String okumahizi) {
        this.okumahizi = okumahizi;
    }

    public String getAlarmhizi() {
        return alarmhizi;
    }

    public void setAlarmhizi(String alarmhizi) {
        this.alarmhizi = alarmhizi;
    }

    public String getSayfatazelemehizi() {
        return sayfatazelemehizi;
    }

    public void setSayfatazelemehizi(String sayfatazelemehizi) {
        this.sayfatazelemehizi = sayfatazelemehizi;
    }

    public String getModbuszamanasimi() {
        return modbuszamanasimi;
    }

    public void setModbuszamanasimi(String modbuszamanasimi) {
        this.modbuszamanasimi = modbuszamanasimi;
    }

    public String getSestitresim() {
        return sestitresim;
    }

    public void setSestitresim(String sestitresim) {
        this.sestitresim = sestitresim;
    }

    public String getInternetyok() {
        return internetyok;
    }

    public void setInternetyok(String internetyok) {
        this.internetyok = internetyok;
    }
}
