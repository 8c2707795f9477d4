/*
 * Feeds an Android list view one row per VeriYapisiAlarmBilgileri entry, in list order. getView
 * reads the entry through getItem, inflates the trendlistesi layout and fills in four things: a
 * 1-based serial number, the formatted time, the value and the unit. The list and the Activity
 * used for inflation are the only state the rows depend on.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterAlarm  extends BaseAdapter {
    public String say = "";
    private LayoutInflater mInflater;
    private List<VeriYapisiAlarmBilgileri> mAlarmListesi;
    private Activity activityx;
    private int sayac = -4;

    public AdapterAlarm(Activity activity, List<VeriYapisiAlarmBilgileri> alarmlar) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAlarmListesi = alarmlar;
        activityx = activity;
        sayac = -4;
    }

    @Override
    public int getCount() {
        return mAlarmListesi.size();
    }

    @Override
    public Object getItem(int position) {
        return mAlarmListesi.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the position plus five, so position 0 gets id 5 and each position a distinct id.
        return position + 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VeriYapisiAlarmBilgileri trend = (VeriYapisiAlarmBilgileri) getItem(position);
        LayoutInflater inflater = (LayoutInflater) activityx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View satirView;
        // A new row is inflated on every call; convertView is not reused.
        satirView = inflater.inflate(R.layout.trendlistesi, parent, false);
        TextView sno = (TextView) satirView.findViewById(R.id.textViewSno);
        TextView zaman = (TextView) satirView.findViewById(R.id.textViewZaman);
        TextView deger = (TextView) satirView.findViewById(R.id.textViewDeger);
        TextView birim = (TextView) satirView.findViewById(R.id.textViewBirim);
        sayac++;
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    // The time is read as epoch milliseconds and formatted in the default time zone, so 0 would
    // read 01/01/1970, 00:00 in UTC.
    Timestamp stamp = new Timestamp(Long.valueOf(trend.getZaman()));
    Date date1 = new Date(stamp.getTime());
        // Serial numbers are 1-based: position 0 shows 1.
        sno.setText(String.valueOf(position + 1));
        zaman.setText(new SimpleDateFormat("dd/MM/yyyy, HH:mm").format(date1));
        deger.setText(String.valueOf(trend.getDeger()));
        birim.setText(String.valueOf(trend.getBirim()));
        return satirView;
}
}
