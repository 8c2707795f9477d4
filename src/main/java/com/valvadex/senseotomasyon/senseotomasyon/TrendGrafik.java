/*
 * Shows a line graph of stored readings for one communication entry over a chosen time window,
 * with buttons that lead to other screens. onCreate reads the entry id and display name from the
 * intent extras, registers a broadcast receiver that closes the screen, and draws the last hour
 * through ciz. Each period button computes a new window ending now and calls ciz again. ciz reads
 * the entry's settings and its trend rows through two SQLite helpers and rebuilds the graph from
 * scratch. The receiver registered in onCreate is released in onDestroy.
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
import com.jjoe64.graphview.series.LineGraphSeries;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Keeps the current entry's id and names in fields, so every button handler and the trend-list
 * screen reuse the values passed in at launch.
 */
public class TrendGrafik extends AppCompatActivity {

Button btl;
Button b1s;
Button b12s;
Button b24s;
Button bh;
Button ba;
TextView baslik;
/**
 * Entry id exactly as received in the extras; ciz encrypts it for the iletisim lookup but matches
 * trend rows on it unchanged.
 */
String sno;
String sayfaadi;
String iletisimadi;
/**
 * Used only to turn sno into the form stored in the iletisim table's sno column.
 */
Sifreleme sifre=new Sifreleme();

GraphView graph;

    TextView Tbas;
    TextView Tson;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes the activity's context through Calligraphy so the layout's views pick up the
        // library's custom fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Finishes this screen when a broadcast with the action close8 arrives; the matching filter is
     * registered in onCreate.
     */
    private final android.content.BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();


        }
    };

    /**
     * Holds the line drawn by the latest ciz call; each redraw replaces it rather than adding to
     * it.
     */
    private LineGraphSeries<DataPoint> mSeries1;

    /**
     * Redraws everything for the window from bas to son, both in epoch milliseconds. baslik must
     * already be bound, because the title may be rewritten here. When the lookup returns a list,
     * row 0 is read directly, so a found entry must yield at least one row. If the entry is not
     * found, nothing changes and the graph keeps what it showed before.
     */
    void ciz(Long bas,Long son, String sno)
    {

        graph = (GraphView) findViewById(R.id.graph);
        Tbas=(TextView)findViewById(R.id.textViewBAS);
        Tson=(TextView)findViewById(R.id.textViewSON);

        // format receives a Long, which SimpleDateFormat treats as milliseconds since the epoch,
        // so these labels show the exact ends of the window.
        Tbas.setText(new SimpleDateFormat("dd/MM/yyyy, HH:mm").format(bas));
        Tson.setText(new SimpleDateFormat("dd/MM/yyyy, HH:mm").format(son));

        String sql1="";
        SqlHelperVtIletisimBilgileri kk1=new SqlHelperVtIletisimBilgileri(getApplicationContext());
        // The key is encrypted first, because the iletisim table is searched by the encrypted form
        // of the id; it is then escaped into the query.
        sql1 = "select * from iletisim where sno=" + DatabaseUtils.sqlEscapeString(String.valueOf(sifre.sifrele(sno)));
        ArrayList<HashMap<String, String>> veriliste1= kk1.verigetir(sql1);
        if (veriliste1 != null) {

            VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
            HashMap<String,String> iletisimBilgisi=veriliste1.get(0);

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

           // The title names the active unit: birimaktif 1 uses birim and 2 uses birim2. Any other
           // value leaves the title that onCreate set.
           if(iletisim.getBirimaktif().equals("1"))
           {
               baslik.setText(iletisimadi +" " + dil(26) + " ( " + iletisim.getBirim() + " )");
           }
            if(iletisim.getBirimaktif().equals("2"))
            {
                baslik.setText(iletisimadi +" " + dil(26) + "(" + iletisim.getBirim2() + ")");
            }
            String sql2="";
            SqlHelperVtTrendBilgileri kk2=new SqlHelperVtTrendBilgileri(getApplicationContext());

            // Both bounds are exclusive, so a reading stamped exactly at bas or son is left out.
            sql2 = "select  * from trend where zaman>'"+bas+"' and zaman < '"+son+"' and iletisimid="+DatabaseUtils.sqlEscapeString(String.valueOf(sno));
            ArrayList<HashMap<String, String>> veriliste2= kk2.verigetir(sql2);


                if (veriliste2 != null) {
                    DataPoint[] values=new DataPoint[veriliste2.size()];
                    // The sentinels start far outside ordinary readings, so the first value
                    // replaces both. For example, readings 20, 25 and 22 end with min 20 and max
                    // 25.
                    double max=-999999999;
                    double min=999999999;

                    for(int j=0; j<veriliste2.size();j++)
                    {
                        HashMap<String,String> TrendBilgisi=veriliste2.get(j);
                        String zaman=TrendBilgisi.get("zaman");
                        String deger=TrendBilgisi.get("deger");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        // zaman holds epoch milliseconds as a string; the same number becomes the
                        // point's X value, matching the X bounds set below.
                        Timestamp ts = new Timestamp(Long.valueOf(zaman));
                        Date tarih = new Date(ts.getTime());

                        // When birimaktif is 1 or 2, the stored value goes through donusumDeger
                        // before plotting. Otherwise the raw string is parsed as it is, and a
                        // non-numeric value makes parseDouble throw.
                        if(iletisim.getBirimaktif().equals("1")) {
                            deger = String.valueOf(iletisim.donusumDeger(TrendBilgisi.get("deger")));
                        }
                        if(iletisim.getBirimaktif().equals("2"))
                        {

                            deger = String.valueOf(iletisim.donusumDeger(TrendBilgisi.get("deger")));

                        }



                        if(Double.parseDouble(deger)>max)
                        {
                            max=Double.parseDouble(deger);
                        }

                        if(Double.parseDouble(deger)<min)
                        {
                            min=Double.parseDouble(deger);
                        }


                        // Points keep the order in which the rows come back; x is the reading time
                        // and y the plotted value.
                        DataPoint v=new DataPoint(ts.getTime(),Double.parseDouble(deger));
                        values[j]=v;

                    }
                    // Clearing first keeps repeated button presses from stacking one line per
                    // window.
                    graph.removeAllSeries();
                    graph.getSeries().clear();

                    // Change the graph title colour
                    graph.setTitleColor(Color.WHITE);

                    // Change the grid and label colours
                    graph.getGridLabelRenderer().setGridColor(Color.WHITE);

                    graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.WHITE);
                    graph.getGridLabelRenderer().setVerticalLabelsColor(Color.WHITE);
                    graph.getViewport().setBorderColor(Color.WHITE);



                    mSeries1=new LineGraphSeries<DataPoint>(values);
                    mSeries1.setColor(Color.WHITE);
                    graph.addSeries(mSeries1);
                    graph.getViewport().setScrollable(false); // disables horizontal scrolling
                    graph.getViewport().setScalable(false); // disables zooming
                    // The Y range is padded on each side by a tenth of the spread. For example,
                    // min 20 and max 25 give fark 0.5 and bounds of 19.5 to 25.5.
                    double fark=(max-min)/10;
                    Log.e("max",String.valueOf(max));
                    Log.e("min",String.valueOf(min));
                    Log.e("fark",String.valueOf(fark));
                    // A flat series has zero spread, so it is padded by a tenth of its own size
                    // instead, or by 1 at zero: 50 gives 45 to 55, -50 gives -55 to -45.
                    if(max==min)
                    {
                        double pay = max == 0 ? 1 : Math.abs(max) / 10;
                        graph.getViewport().setMaxY(max+pay);
                        graph.getViewport().setMinY(min-pay);
                    }
                    else
                    {
                        graph.getViewport().setMaxY(max+fark);
                        graph.getViewport().setMinY(min-fark);
                    }


                    // Manual bounds make the viewport keep the padded range instead of fitting it
                    // to the data.
                    graph.getViewport().setYAxisBoundsManual(true);
                    // The X axis spans the window from bas to son, the times that Tbas and Tson show.
                    graph.getViewport().setMinX(bas);
                    graph.getViewport().setMaxX(son);
                    graph.getViewport().setXAxisBoundsManual(true);



                    // X labels stay hidden; the window ends appear in Tbas and Tson instead.
                    graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);

                    graph.refreshDrawableState();
                    graph.computeScroll();

                    graph.clearFocus();
                }
            //VERİ YOKSA!
            if(veriliste2==null) {
                // With no trend rows, the old series is removed and both axes return to automatic
                // bounds, leaving an empty graph that keeps the same white styling.
                graph.removeAllSeries();
                graph.getSeries().clear();
                graph.setTitleColor(Color.WHITE);
                graph.getGridLabelRenderer().setGridColor(Color.WHITE);
                graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.WHITE);
                graph.getGridLabelRenderer().setVerticalLabelsColor(Color.WHITE);
                graph.getViewport().setBorderColor(Color.WHITE);
                graph.getViewport().setScrollable(false); // disables horizontal scrolling
                graph.getViewport().setScalable(false); // disables zooming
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
     * Returns the UI text stored under the given numeric key, read through DilOkuFonk with the
     * application context. Every label and title on this screen goes through it.
     */
    String dil(int dil)
    {
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras must carry snoiletisim, sayfaadi and iletisimadi. The first and last drive
        // the graph and the title, and all three are passed on to TrendListesi.
        Bundle extras = getIntent().getExtras();
        sno=extras.getString("snoiletisim");
        registerReceiver(close, new IntentFilter("close8"));
        sayfaadi=extras.getString("sayfaadi");
        Log.e("2222222222",sayfaadi);
        iletisimadi=extras.getString("iletisimadi");

        setContentView(R.layout.activity_trend_grafik);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        Date tarihSaat=new Date();
        long son=tarihSaat.getTime();
        // 3600000 ms is one hour, so the first drawing covers the last hour, the same window as
        // the one-hour button.
        long bas=(tarihSaat).getTime()-3600000;

        ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();

            }
        });

        baslik=(TextView)findViewById(R.id.textView2);
        // This runs before ciz, which replaces the text with a version that adds the unit when
        // birimaktif is 1 or 2.
        baslik.setText(iletisimadi + " " + dil(26));

        Button bhome = (Button) findViewById(R.id.button22rr);
        ciz(bas,son,sno);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens LoginActivity on top of this screen; this screen is not finished.
                Intent intent = new Intent(TrendGrafik.this, LoginActivity.class);
                startActivity(intent);


            }

        });

        Button btrendler = (Button) findViewById(R.id.button1353);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(TrendGrafik.this, TrendlerListesi.class);
                startActivity(intent);


            }

        });
        Button balarmlar = (Button) findViewById(R.id.button133);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(TrendGrafik.this, AlarmlarListesi.class);
                startActivity(intent);


            }

        });



        btl = (Button) findViewById(R.id.buttonTrendListe);
        btl.setText(dil(27));
        btl.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Hands on the same entry id and names, so the list screen opens on the same
                // entry.
                Intent intent = new Intent(TrendGrafik.this, TrendListesi.class);
                Bundle bu = new Bundle();
                bu.putString("snoiletisim", sno);
                bu.putString("iletisimadi", iletisimadi);
                bu.putString("sayfaadi", sayfaadi);
                intent.putExtras(bu);
                startActivity(intent);


            }

        });

        b1s = (Button) findViewById(R.id.button1saat);
        b1s.setText(dil(28));
        b1s.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Date tarihSaat=new Date();
                long son=tarihSaat.getTime();
                long bas=(tarihSaat).getTime()-3600000;

                ciz(bas,son,sno);
            }

        });

        b12s = (Button) findViewById(R.id.button12saat);
        b12s.setText(dil(29));
        b12s.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                Date tarihSaat=new Date();
                long son=tarihSaat.getTime();
                // Twelve hours back: 3600000*12 is 43,200,000 ms. int arithmetic is enough here,
                // since even the week's 604,800,000 stays under the int limit.
                long bas=(tarihSaat).getTime()-3600000*12;

                ciz(bas,son,sno);


            }

        });

        b24s = (Button) findViewById(R.id.buttonGun);
        b24s.setText(dil(30));
        b24s.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Date tarihSaat=new Date();
                long son=tarihSaat.getTime();
                // 3600000*24 is 86,400,000 ms, one day back from now.
                long bas=(tarihSaat).getTime()-3600000*24;

                ciz(bas,son,sno);

            }

        });

        bh = (Button) findViewById(R.id.buttonHafta);
        bh.setText(dil(31));
        bh.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Date tarihSaat=new Date();
                long son=tarihSaat.getTime();
                // 3600000*24*7 is 604,800,000 ms, seven days back from now.
                long bas=(tarihSaat).getTime()-3600000*24*7;

                ciz(bas,son,sno);
            }

        });


        ba = (Button) findViewById(R.id.buttonAy);
        ba.setText(dil(32));
        ba.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Date tarihSaat=new Date();


                long son=tarihSaat.getTime();


                // Steps back one calendar month instead of a fixed number of milliseconds, so the
                // window is 28 to 31 days long depending on the current date.
                Calendar cal = Calendar.getInstance();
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
