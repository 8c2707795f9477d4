/*
 * Feeds an Android list view one row per VeriYapisiNotlar entry, in list order. getView inflates
 * the mesajlarlistesi layout and fills only a formatted time and the value of the entry at that
 * position. The list is read as given on every call, so the caller's later changes show on the
 * next getView.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterNotlar extends BaseAdapter {
    public String say = "";
    private LayoutInflater mInflater;
    private List<VeriYapisiNotlar> mNotListesi;
    private Activity activityx;
    private int sayac = -4;

    public AdapterNotlar(Activity activity, List<VeriYapisiNotlar> notlar) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mNotListesi = notlar;
    /// o anki elemanları almak için notları aldık
        activityx = activity;
        sayac = -4;
    }

    @Override
    public int getCount() {
        return mNotListesi.size();
    }

    @Override
    public Object getItem(int position) {
        return mNotListesi.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position plus five, e.g. position 0 gives id 5.
        return position + 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VeriYapisiNotlar trend = (VeriYapisiNotlar) getItem(position);
        LayoutInflater inflater = (LayoutInflater) activityx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View satirView;
        satirView = inflater.inflate(R.layout.mesajlarlistesi, parent, false);
        TextView zaman = (TextView) satirView.findViewById(R.id.textViewZaman);
        TextView deger = (TextView) satirView.findViewById(R.id.textViewDeger);
        // Logs the layout's default text for this view, since it runs before the row's value is
        // written below.
        Log.e("deger", deger.getText().toString());
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    // The time is taken as epoch milliseconds and shown as day/month/year, hour:minute in the
    // default time zone.
    Timestamp stamp = new Timestamp(Long.valueOf(trend.getZaman()));
    Date date1 = new Date(stamp.getTime());
        zaman.setText(new SimpleDateFormat("dd/MM/yyyy, HH:mm").format(date1));
        deger.setText(String.valueOf(trend.getDeger()));
        return satirView;
}
}
