/*
 * Feeds an Android list view one row per VeriYapisiIletisimBilgileri entry, showing its image,
 * name and current reading. For each row, getView looks up the entry's drawable by name, reads the
 * live value with anlikDeger(false) and converts it with donusumDeger. It then picks the display
 * by getBirimaktif: a rounded number with one of two units, or an on/off text. btnTikla builds a
 * click handler that sends an EditText's text to the entry's device through WriteRegister and
 * waits for the outcome.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class AdapterSayfadaIletisim extends BaseAdapter {
    public String say = "";
    private LayoutInflater mInflater;
    private List<VeriYapisiIletisimBilgileri> mIletisimListesi;
    private Activity activityx;

    public AdapterSayfadaIletisim(Activity activity, List<VeriYapisiIletisimBilgileri> iletisimler) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mIletisimListesi = iletisimler;
        activityx = activity;
    }

    // Writes the entered value to the device register given by the item's "host:port"
    private View.OnClickListener btnTikla(final int position, final EditText deger) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VeriYapisiIletisimBilgileri iletisim = (VeriYapisiIletisimBilgileri) AdapterSayfadaIletisim.this.getItem(position);
                // getPort must hold "host:port"; with no colon, parts has one element and parts[1]
                // throws ArrayIndexOutOfBoundsException.
                String[] parts = iletisim.getPort().split(":");
                String HostIp1 = parts[0];
                String HostPort1 = parts[1];
                // Timeout, retries and start are fixed and, like every argument, passed to
                // WriteRegister as strings.
                String TimeOut1 = "500";
                String Retries1 = "5";
                String SlaveId1 = iletisim.getCihazid();
                String start1 = "1";
                String value1 = deger.getText().toString();
                WriteRegister sonuc1 = new WriteRegister();
                // Starts at 0 so an interrupted or failed wait leaves a non-1 result and reaches
                // the log below.
                Integer ok = 0;
                try {
                    // get() blocks this click handler until execute yields its Integer result.
                    ok = sonuc1.execute(HostIp1, HostPort1, TimeOut1, Retries1, SlaveId1, start1,
                            value1).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                if (ok.intValue() != 1) {
                    Log.e("hata", deger.getText().toString());
                }
            }
        };
    }

    @Override
    public int getCount() {
        return mIletisimListesi.size();
    }

    @Override
    public Object getItem(int position) {
        return mIletisimListesi.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position + 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VeriYapisiIletisimBilgileri iletisim = (VeriYapisiIletisimBilgileri) getItem(position);
        LayoutInflater inflater = (LayoutInflater) activityx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View satirView = inflater.inflate(R.layout.sayfadailetisimlistesi, parent, false);
        TextView IletisimAdi = (TextView) satirView.findViewById(R.id.textViewIletisimAdi);
        TextView iletisimDegerBirim = (TextView) satirView.findViewById(R.id.textViewIletisimDegerBirim);

        ImageView  imageSayfaResmi=(ImageView) satirView.findViewById(R.id.imageSayfaResmi);
        Resources res=activityx.getResources();
        String mDrawableName = iletisim.getResim();
        // An unknown drawable name gives id 0, which makes getDrawable throw
        // Resources.NotFoundException.
        int resID = res.getIdentifier(mDrawableName , "drawable", activityx.getPackageName());
        Drawable drawable = res.getDrawable(resID );
        imageSayfaResmi.setImageDrawable(drawable );

        String adeger;

        // "1" shows the converted reading rounded to a whole number followed by getBirim, e.g.
        // "12.6" gives 13 plus the unit; a raw reading of "-99999" shows "?" before the unit
        // instead.
        if(iletisim.getBirimaktif().equals("1")) {
            adeger=iletisim.anlikDeger(false);
            String deger = iletisim.donusumDeger(adeger);
            if (adeger.equals("-99999"))
                deger = "?";
            IletisimAdi.setText(String.valueOf(iletisim.getAdi()));
            if (deger.equals("?"))
                iletisimDegerBirim.setText("? " + iletisim.getBirim());
            else {

                iletisimDegerBirim.setText(Math.round(Double.parseDouble(iletisim.donusumDeger(adeger))) + " " + iletisim.getBirim());

            }
        }
        // Same as "1" but with getBirim2 as the unit.
        if(iletisim.getBirimaktif().equals("2")) {
            adeger=iletisim.anlikDeger(false);
            String deger = iletisim.donusumDeger(adeger);
            if (adeger.equals("-99999"))
                deger = "?";
            IletisimAdi.setText(String.valueOf(iletisim.getAdi()));
            if (deger.equals("?"))
                iletisimDegerBirim.setText("? " + iletisim.getBirim2());
            else {
                iletisimDegerBirim.setText(Math.round(Double.parseDouble(iletisim.donusumDeger(adeger))) + " " + iletisim.getBirim2());


            }

        }
        // With no unit the reading becomes a state: rounded above 0 shows getAcik, otherwise
        // getKapali, so "0.4" shows getKapali and "0.5" getAcik. A getBirimaktif other than "0",
        // "1" or "2" leaves the name and value texts as the layout set them.
        if(iletisim.getBirimaktif().equals("0")) {
            adeger=iletisim.anlikDeger(false);
            String deger = iletisim.donusumDeger(adeger);
            if (adeger.equals("-99999"))
                deger = "?";
            IletisimAdi.setText(String.valueOf(iletisim.getAdi()));
            if (deger.equals("?"))
                iletisimDegerBirim.setText("?");
            else {
                // The reading is fetched and converted again here rather than taken from adeger.
                deger = iletisim.donusumDeger(iletisim.anlikDeger(false));
                if (((int) Math.round(Double.parseDouble(deger)))>0)
                    iletisimDegerBirim.setText(iletisim.getAcik());
                else
                    iletisimDegerBirim.setText(iletisim.getKapali());
                }
            }

        return satirView;
}
}
