/*
 * Plots the alarm values recorded for one contact (iletisim) as white points against time, over a
 * window that ends at the current moment. onCreate reads the contact key, contact name and page
 * name from the intent extras, wires the navigation buttons and draws the last hour. Each window
 * button then recomputes bas and son and calls ciz again, which rebuilds the same GraphView from
 * scratch. ciz first reads the contact row to learn its unit settings, then reads the alarm rows
 * inside the window and converts each value before plotting it. A "close8" broadcast finishes the
 * screen; its receiver is registered in onCreate and removed in onDestroy.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.PointsGraphSeries;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AlarmGrafik2 extends AppCompatActivity {
    GraphView graph;
    TextView Tbas, Tson,baslik;
    Button b12s,b1s,b24s,ba,bh;
/**
 * Intent extras read once in onCreate. sno is the contact key that every ciz call uses and that
 * the list button passes on, iletisimadi heads the title, and sayfaadi is only forwarded.
 */
String sno,iletisimadi,sayfaadi;
    Button btl;

    /**
     * Encrypts the contact key before the contact lookup in ciz, because that query compares
     * against the sifrele form of sno.
     */
    Sifreleme sifre=new Sifreleme();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Any "close8" broadcast finishes this screen.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AlarmGrafik2.this.finish();
        }
    };
    /**
     * Redraws the graph for contact sno over the window bas..son, given in epoch milliseconds. It
     * sets the two time labels and loads the contact row to get the title unit and the value
     * conversion. It then loads the alarm rows and either plots them with fixed axes or, when that
     * query returns null, clears the graph and returns the axes to automatic bounds. When the
     * contact query returns null, only the time labels change.
     */
    void ciz(Long bas,Long son,String sno)
    {
        //SQL
        graph = (GraphView) findViewById(R.id.graph);
        // The labels show the window edges to the minute, because the X axis labels themselves are
        // hidden further down.
        Tbas.setText(new java.text.SimpleDateFormat("dd/MM/yyyy, HH:mm").format(bas));
        Tson.setText(new java.text.SimpleDateFormat("dd/MM/yyyy, HH:mm").format(son));

        SqlHelperVtIletisimBilgileri kk1 = new SqlHelperVtIletisimBilgileri(getApplicationContext());

        // The contact table is matched on the encrypted key, escaped as an SQL literal, and only
        // the first returned row is used.
        ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir("select * from iletisim where sno="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));

        if (veriliste1 != null) {
            VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
            HashMap<String, String> iletisimBilgisi;
            iletisimBilgisi = veriliste1.get(0);

            iletisim.setSno(iletisimBilgisi.get("sno"));
            iletisim.setAdi(iletisimBilgisi.get("adi"));
            iletisim.setPort(iletisimBilgisi.get("port"));
            iletisim.setCihazid(iletisimBilgisi.get("cihazid"));
            iletisim.setHegadres(iletisimBilgisi.get("hegadres"));
            iletisim.setMode(iletisimBilgisi.get("mode"));
            iletisim.setBirim(iletisimBilgisi.get("birim"));
            iletisim.setOndalik(iletisimBilgisi.get("ondalik"));
            iletisim.setDuzeltme(iletisimBilgisi.get("duzeltme"));
            iletisim.setNot1(iletisimBilgisi.get("not1"));
            iletisim.setNot2(iletisimBilgisi.get("not2"));
            iletisim.setNot3(iletisimBilgisi.get("not3"));
            iletisim.setAcik(iletisimBilgisi.get("acik"));
            iletisim.setKapali(iletisimBilgisi.get("kapali"));
            iletisim.setAc(iletisimBilgisi.get("ac"));
            iletisim.setKapa(iletisimBilgisi.get("kapa"));
            iletisim.setResim(iletisimBilgisi.get("resim"));
            iletisim.setBirim2(iletisimBilgisi.get("birim2"));
            iletisim.setOndalik2(iletisimBilgisi.get("ondalik2"));
            iletisim.setDuzeltme2(iletisimBilgisi.get("duzeltme2"));
            iletisim.setBirimaktif(iletisimBilgisi.get("birimaktif"));
            // birimaktif picks the unit shown in the title: "1" shows birim and "2" shows birim2.
            // Any other value leaves the title that onCreate set.
            if(iletisim.getBirimaktif().equals("1")) baslik.setText(iletisimadi+" "+dil(57)+" ( "+iletisim.getBirim()+" )");
            if(iletisim.getBirimaktif().equals("2")) baslik.setText(iletisimadi+" "+dil(57)+"("+iletisim.getBirim2()+")");
            SqlHelperVtAlarmBilgileri kk2 = new SqlHelperVtAlarmBilgileri(getApplicationContext());

            // Alarm rows are filtered on the plain, unencrypted sno as iletisimid and on zaman
            // strictly between bas and son. Both bounds are exclusive, so a row stamped exactly at
            // bas or son is left out.
            ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select  * from alarm where zaman>'"+bas+"' and zaman < '"+son+"' and iletisimid="+DatabaseUtils.sqlEscapeString(sno));


            if (veriliste2 != null) {


                HashMap<String, String> TrendBilgisi;

                // One point per alarm row, kept in the order the query returns them.
                DataPoint[] values = new DataPoint[veriliste2.size()];
                // Sentinels: the first value inside ±999999999 replaces both, so after the loop
                // they hold the extremes that size the Y axis.
                double max=-999999999;
                double min=999999999;
                for (int j = 0; j < veriliste2.size(); j++) {
                    TrendBilgisi = veriliste2.get(j);

                    String zaman=TrendBilgisi.get("zaman");
                    String deger=TrendBilgisi.get("deger");
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

                    // zaman holds epoch milliseconds as text and becomes the point's X value, on
                    // the same scale as bas and son.
                    Timestamp stamp = new Timestamp(Long.valueOf(zaman));
                    Date date = new Date(stamp.getTime());
                    // When birimaktif is "1" or "2", the stored value goes through donusumDeger
                    // before the min/max check and before plotting. Otherwise the raw text is
                    // parsed as it is.
                    if(iletisim.getBirimaktif().equals("1")) deger=String.valueOf(iletisim.donusumDeger(TrendBilgisi.get("deger")));
                    if(iletisim.getBirimaktif().equals("2")) deger=String.valueOf(iletisim.donusumDeger(TrendBilgisi.get("deger")));

                    if(Double.parseDouble(deger)>max) max=Double.parseDouble(deger);
                    if(Double.parseDouble(deger)<min) min=Double.parseDouble(deger);




                    DataPoint v = new DataPoint(stamp.getTime(), Double.parseDouble(deger));
                    values[j]=v;

                }


                // Clearing first keeps points from an earlier window off the plot when a button
                // redraws it.
                graph.removeAllSeries();
                graph.getSeries().clear();


                graph.setTitleColor(Color.WHITE);
                graph.getGridLabelRenderer().setGridColor(Color.WHITE);

              graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.WHITE);

                graph.getGridLabelRenderer().setVerticalLabelsColor(Color.WHITE);


                graph.getViewport().setBorderColor(Color.WHITE);
                PointsGraphSeries<DataPoint> mSeries1 = new PointsGraphSeries<>(values);
                mSeries1.setColor(Color.WHITE);
                graph.addSeries(mSeries1);


                graph.getViewport().setScrollable(false);
                // The Y axis gets a tenth of the value span as padding on each side. For min 20
                // and max 80, fark is 6 and the axis runs from 14 to 86.
                double fark=(max-min)/10;

                Log.e("max",String.valueOf(max));
                Log.e("min",String.valueOf(min));
                Log.e("fark",String.valueOf(fark));
                // With a single distinct value the span is zero, so the padding is a tenth of the
                // value's size, or 1 at zero. For example, 50 gives an axis from 45 to 55, and a
                // run of 0 alarms one from -1 to 1.
                if(max==min){
                    double pay = max == 0 ? 1 : Math.abs(max) / 10;
                    graph.getViewport().setMaxY(max+pay);
                    graph.getViewport().setMinY(min-pay);


                }
                else
                { graph.getViewport().setMaxY(max+fark);
                    graph.getViewport().setMinY(min-fark);



                }
                // Manual bounds make the viewport keep the limits set here instead of fitting
                // itself to the data, while scrolling and zooming stay off.
                graph.getViewport().setScalable(false);
                graph.getViewport().setYAxisBoundsManual(true);
                // The X axis spans the window from bas to son, the times that Tbas and Tson show.
                graph.getViewport().setMinX(bas);
                graph.getViewport().setMaxX(son);
                graph.getViewport().setXAxisBoundsManual(true);
                // The X labels are hidden, and the window edges are read from Tbas and Tson
                // instead.
                graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);

                //refresh the GraphView
                graph.refreshDrawableState();
                graph.computeScroll();
                graph.clearFocus();

            }
            else {
                // When the alarm query returns null, the old series is removed and both axes go
                // back to automatic bounds, leaving an empty graph with the same white styling.
                graph.removeAllSeries();
                graph.getSeries().clear();

                graph.setTitleColor(Color.WHITE);
                graph.getGridLabelRenderer().setGridColor(Color.WHITE);

                graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.WHITE);

                graph.getGridLabelRenderer().setVerticalLabelsColor(Color.WHITE);


                graph.getViewport().setBorderColor(Color.WHITE);
                graph.getViewport().setScrollable(false);
                graph.getViewport().setScalable(false);
                graph.getViewport().setYAxisBoundsManual(false);
                graph.getViewport().setXAxisBoundsManual(false);
                graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);

                graph.refreshDrawableState();
                graph.computeScroll();
                graph.clearFocus();
            }


        }

    }

    /**
     * Returns the UI text stored under the given number, building a fresh DilOkuFonk bound to the
     * application context on each call.
     */
    String dil(int no) {
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(no));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle extras = this.getIntent().getExtras();
        // ciz uses this key in both of its queries, and the list button forwards it.
        sno=extras.getString("snoiletisim");
        registerReceiver(close,new IntentFilter("close8"));

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sayfaadi=extras.getString("sayfaadi");
        Log.e("2222222222",sayfaadi);
        iletisimadi=extras.getString("iletisimadi");



        setContentView(R.layout.activity_trend_grafik);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        graph = (GraphView) findViewById(R.id.graph);
        Tbas = (TextView) findViewById(R.id.textViewBAS);

        Tson = (TextView) findViewById(R.id.textViewSON);

        Date tarihSaat = new Date();
        long son=tarihSaat.getTime();
        // The initial window is the last hour, from 3600000 ms before now up to now.
        long bas=tarihSaat.getTime()-3600000;

        ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlarmGrafik2.this.finish();
            }
        });

        baslik=(TextView) findViewById(R.id.textView2);
        // Title without a unit; ciz replaces it when the contact's birimaktif is "1" or "2".
        baslik.setText(iletisimadi+" "+dil(57));

        Button bhome = (Button) findViewById(R.id.button22rr);

        // Called only after Tbas, Tson and baslik are bound, because ciz writes to all three.
        ciz(bas,son,sno);

        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AlarmGrafik2.this, LoginActivity.class);
                startActivity(intent);



            }

        });
        Button btrendler = (Button) findViewById(R.id.button1353);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {



                Intent intent = new Intent(AlarmGrafik2.this, TrendlerListesi.class);
                startActivity(intent);



            }

        });
        Button balarmlar = (Button) findViewById(R.id.button133);

        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {



                Intent intent = new Intent(AlarmGrafik2.this, AlarmlarListesi.class);
                startActivity(intent);



            }

        });


 btl=(Button) findViewById(R.id.buttonTrendListe);
        btl.setText(dil(27));
        btl.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {



                // Opens the alarm list for this contact, forwarding the same three extras this
                // screen received.
                Intent intent = new Intent(AlarmGrafik2.this, AlarmListesi.class);
                Bundle extras = new Bundle();


                extras.putString("snoiletisim",sno);
                extras.putString("iletisimadi",iletisimadi);
                extras.putString("sayfaadi",sayfaadi);


                intent.putExtras(extras);

                startActivity(intent);
            }

        });


        // The window buttons all end at the moment of the click and differ only in how far back
        // bas goes. The spans are 1 hour here, then 12 hours (43200000 ms), 24 hours (86400000
        // ms), 7 days (604800000 ms) and one calendar month.
        b1s=(Button) findViewById(R.id.button1saat);
        b1s.setText(dil(28));
        b1s.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Date tarihSaat = new Date();
                long son=tarihSaat.getTime();
                long bas=tarihSaat.getTime()-3600000;
                ciz(bas,son,sno);


            }

        });

        b12s=(Button) findViewById(R.id.button12saat);
        b12s.setText(dil(29));
        b12s.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Date tarihSaat = new Date();
                long son=tarihSaat.getTime();
                long bas=tarihSaat.getTime()-43200000;
                ciz(bas,son,sno);


            }

        });

        b24s=(Button) findViewById(R.id.buttonGun);
        b24s.setText(dil(30));
        b24s.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Date tarihSaat = new Date();
                long son=tarihSaat.getTime();
                long bas=tarihSaat.getTime()-86400000;
                ciz(bas,son,sno);


            }

        });
        bh=(Button) findViewById(R.id.buttonHafta);
        bh.setText(dil(31));
        bh.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Date tarihSaat = new Date();
                long son=tarihSaat.getTime();
                long bas=tarihSaat.getTime()-604800000;
                ciz(bas,son,sno);


            }

        });
        ba=(Button) findViewById(R.id.buttonAy);
        ba.setText(dil(32));
        ba.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Date tarihSaat = new Date();
                long son=tarihSaat.getTime();

                Calendar cal = Calendar.getInstance();
                // Stepping back one calendar month instead of a fixed count of milliseconds makes
                // this window between 28 and 31 days long, depending on the month.
                cal.add(Calendar.MONTH, -1);
                Date result = cal.getTime();
                long bas=result.getTime();
                ciz(bas,son,sno);


            }

        });



    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the finished screen leaves no receiver
        // behind.
        unregisterReceiver(close);
        super.onDestroy();
    }
}
