/*
 * Sets Calligraphy's default font when the process starts, and holds seven settings in memory that
 * other code reads and writes through plain getters and setters. Nothing here saves these values,
 * so each new process starts again from the field defaults.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.Application;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyAppApplication extends Application {

    /**
     * These defaults hold until a setter is called, and no setter checks the range of its value.
     */
    private int modbuszamanasimi=1;
    private int sayfatazelemehizi=0;
    private int sestitresim=3;
    private int okumahizi=1;
    private int alarmhizi=1;
    private int internetyok=0;
    private double sayac=0.0;


    @Override
    public void onCreate() {
        super.onCreate();
        // The font config is built once, before any activity attaches, so each activity's
        // Calligraphy wrap finds it. The fontPath attribute lets single views choose another font.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/HelveticaNeue-Light.otf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );


    }

    public int getModbuszamanasimi() {
        return modbuszamanasimi;
    }

    public void setModbuszamanasimi(int modbuszamanasimi) {
        this.modbuszamanasimi = modbuszamanasimi;
    }

    public int getSayfatazelemehizi() {
        return sayfatazelemehizi;
    }

    public void setSayfatazelemehizi(int sayfatazelemehizi) {
        this.sayfatazelemehizi = sayfatazelemehizi;
    }

    public int getSestitresim() {
        return sestitresim;
    }

    public void setSestitresim(int sestitresim) {
        this.sestitresim = sestitresim;
    }

    public int getOkumahizi() {
        return okumahizi;
    }

    public void setOkumahizi(int okumahizi) {
        this.okumahizi = okumahizi;
    }

    public int getAlarmhizi() {
        return alarmhizi;
    }

    public void setAlarmhizi(int alarmhizi) {
        this.alarmhizi = alarmhizi;
    }

    public int getInternetyok() {
        return internetyok;
    }

    public void setInternetyok(int internetyok) {
        this.internetyok = internetyok;
    }

    public double getSayac() {
        return sayac;
    }

    public void setSayac(double sayac) {
        this.sayac = sayac;
    }
}
