/*
 * Feeds an Android list view one row per VeriYapisiSayfaVeIletisimBilgileri entry, in list order.
 * getView inflates the trendlerlistesi layout and fills the entry's getAdi and getSayfaadi texts.
 * It also adds an image found by looking up getResim as a drawable name in the app's package.
 * btnTikla builds a click handler that writes an EditText's text to a device register through
 * WriteRegister, locating the device from the entry at the given position.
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

public class AdapterTrendlerListe extends BaseAdapter{
    public String say = "";
    private LayoutInflater mInflater;
    private List<VeriYapisiSayfaVeIletisimBilgileri> mIletisimListesi;
    private Activity activityx;

    public AdapterTrendlerListe(Activity activity, List<VeriYapisiSayfaVeIletisimBilgileri> iletisimler) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mIletisimListesi = iletisimler;
        activityx = activity;
    }

    // Writes the entered value to the device register given by the item's "host:port"
    private View.OnClickListener btnTikla(final int position, final EditText deger) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetched when clicked, not when the handler is built, so a changed list gives the
                // entry now at that position.
                VeriYapisiIletisimBilgileri iletisim = (VeriYapisiIletisimBilgileri) AdapterTrendlerListe.this.getItem(position);
                // getPort must be "host:port"; without a colon, parts[1] throws
                // ArrayIndexOutOfBoundsException.
                String[] parts = iletisim.getPort().split(":");
                String HostIp1 = parts[0];
                String HostPort1 = parts[1];
                String TimeOut1 = "500";
                String Retries1 = "5";
                String SlaveId1 = iletisim.getCihazid();
                String start1 = "1";
                String value1 = deger.getText().toString();
                WriteRegister sonuc1 = new WriteRegister();
                // Stays 0 if the wait is interrupted or fails, which the check below logs as an
                // error with the entered text.
                Integer ok = 0;
                try {
                    // Blocks this click handler until the write yields its Integer result.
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
        // Position plus five, so position 3 gets id 8.
        return position + 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VeriYapisiSayfaVeIletisimBilgileri iletisim = (VeriYapisiSayfaVeIletisimBilgileri) getItem(position);
        LayoutInflater inflater = (LayoutInflater) activityx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view each call; convertView is not reused.
        View satirView = inflater.inflate(R.layout.trendlerlistesi, parent, false);
        TextView textViewTrendadi = (TextView) satirView.findViewById(R.id.textViewTrendadi);
        TextView textViewTrendSayfasi = (TextView) satirView.findViewById(R.id.textViewTrendSayfasi);
        textViewTrendadi.setText(String.valueOf(iletisim.getAdi()));
        textViewTrendSayfasi.setText(String.valueOf(iletisim.getSayfaadi()));

        ImageView  imageSayfaResmi=(ImageView) satirView.findViewById(R.id.imageIletisimResmi);
        Resources res=activityx.getResources();
        String mDrawableName = iletisim.getResim();
        // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        int resID = res.getIdentifier(mDrawableName , "drawable", activityx.getPackageName());
        Drawable drawable = res.getDrawable(resID );
        imageSayfaResmi.setImageDrawable(drawable );

   return satirView;
}
}
