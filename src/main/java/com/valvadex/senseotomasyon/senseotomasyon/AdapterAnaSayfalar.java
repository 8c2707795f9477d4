/*
 * Feeds an Android list view one row per VeriYapisiSayfaBilgileri entry, in list order. getView
 * inflates the sayfalistesi layout for the entry at the given position and fills an image, a name
 * and a description from it. The image is found at run time by looking up the entry's getResim
 * text as a drawable name in the app's own package.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AdapterAnaSayfalar extends BaseAdapter {
    public String say = "";
    private LayoutInflater mInflater;
    private List<VeriYapisiSayfaBilgileri> mSayfaListesi;
    private Activity activityx;

    public AdapterAnaSayfalar(Activity activity, List<VeriYapisiSayfaBilgileri> sayfalar) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSayfaListesi = sayfalar;
        activityx = activity;
    }

    @Override
    public int getCount() {
        return mSayfaListesi.size();
    }

    @Override
    public Object getItem(int position) {
        return mSayfaListesi.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the position plus five: position 2 gets id 7.
        return position + 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VeriYapisiSayfaBilgileri iletisim = (VeriYapisiSayfaBilgileri) getItem(position);
        LayoutInflater inflater = (LayoutInflater) activityx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built fresh on each call, not from convertView.
        View satirView = inflater.inflate(R.layout.sayfalistesi, parent, false);
        TextView sayfaadi = (TextView) satirView.findViewById(R.id.textViewTrendadi);
        TextView aciklama = (TextView) satirView.findViewById(R.id.textViewAciklama);

        ImageView  imageSayfaResmi=(ImageView) satirView.findViewById(R.id.imageSayfaResmi);
        Resources res=activityx.getResources();
        String mDrawableName = iletisim.getResim();

        // getIdentifier returns 0 when no drawable has this name, and getDrawable(0) then throws
        // Resources.NotFoundException, so each entry's getResim must name a drawable in the app.
        int resID = res.getIdentifier(mDrawableName , "drawable", activityx.getPackageName());
        Drawable drawable = res.getDrawable(resID );
        imageSayfaResmi.setImageDrawable(drawable );
        sayfaadi.setText(iletisim.getAdi());
        aciklama.setText(iletisim.getAciklama());



    return satirView;
    }
}
