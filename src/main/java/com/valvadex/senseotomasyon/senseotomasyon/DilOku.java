/*
 * Looks up one translated word off the UI thread: doInBackground queries the sdil column of the
 * dil table for the sno passed as the first parameter, using cont to open the database.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

public class DilOku extends AsyncTask<String, Void, String> {

    public Context cont;

    @Override
    protected String doInBackground(String... params) {

        Sifreleme sifre = new Sifreleme();
        String sno = params[0];

        SqlHelperVtDilBilgileri kkd = new SqlHelperVtDilBilgileri(cont);
        ArrayList<HashMap<String, String>> verilisted = kkd.verigetir("select sdil from dil where sno='" + sno + "'");
        // Stays "Language Error" when no row comes back; with several rows, the last one wins.
        String kelime = "Language Error";
        if (verilisted != null) {
            for (int i = 0; i < verilisted.size(); i++) {
                kelime = verilisted.get(i).get("sdil");
            }
        }
        return kelime;
    }

}
