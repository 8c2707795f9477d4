/*
 * Wraps DilOku in a synchronous call: dil starts the task with cont and blocks on get() until it
 * finishes, falling back to "LangReadERR" when the wait fails or the result is null.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.Context;

import java.util.concurrent.ExecutionException;

public class DilOkuFonk {

    public Context cont;
    public String dil(String sno) {
        DilOku dil = new DilOku();
        dil.cont = cont;
        String kelime = "LangReadERR";
        try {
            kelime = dil.execute(sno).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        if (kelime == null) {
            kelime = "LangReadERR";
        }
        return kelime;
    }


}
