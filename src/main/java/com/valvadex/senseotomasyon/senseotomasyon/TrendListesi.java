/*
 * Shows the stored trend readings of one communication entry over a chosen time window and can
 * export that same window as a PDF on external storage. onCreate reads the entry's key and names
 * from the launching intent and builds fonts and buttons. Each time-window button sets the shared
 * bas and son bounds and calls ciz, which reloads the rows and rebinds the list. The print button
 * reuses the last bas and son to query the rows again and write a three-column table.
 * HeaderAndFooter reads the same fields to stamp each page.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.ListItem;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TrendListesi extends AppCompatActivity {
    /**
     * Bound to a new AdapterTrend on every ciz call, so the old adapter is replaced and not
     * updated.
     */
    ListView Liste;
    /**
     * Window bounds in epoch milliseconds. Each button sets them, and the print handler and
     * HeaderAndFooter read them later, so an export always covers the last window shown on screen.
     */
    long son=0,bas=0;
    Button b1s, b12s, b24s,bh,ba,byaz;
    /**
     * Replaced with a fresh list at the start of every ciz, so rows never pile up across window
     * changes.
     */
    List<VeriYapisiTrendBilgileri> trendListesi = new ArrayList<VeriYapisiTrendBilgileri>();
    /**
     * Registered for the "close10" action in onCreate and unregistered in onDestroy. Any broadcast
     * of that action ends this screen.
     */
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    Sifreleme sifre=new Sifreleme();
    /**
     * sno, sayfaadi and iletisimadi come from the launch extras. birim holds the label of the
     * active unit, or "" when no unit is active.
     */
    String sno,sayfaadi,iletisimadi,birim="";
    /**
     * Static iText fonts set in onCreate and shared by the PDF table header and by
     * HeaderAndFooter, so they must exist before any export runs.
     */
    private static Font catFont;
    private static Font redFont;;
    private static Font subFont;
    private static Font smallBold;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Scales a raw register value with the factor and offset of the active unit. Values from 32768
     * to 65536 are read as signed 16-bit, so 65535 becomes -1. With ondalik "0.1" and duzeltme "0"
     * that gives -0.1, while 100 gives 10.0. For birimaktif "0" the raw value comes back
     * unchanged. Any other birimaktif, or a value above 65536 under "1" or "2", falls through and
     * returns 1.0. Values that cannot be parsed throw NumberFormatException.
     */
    public static double cevir(int deger,String ondalik,String duzeltme,String ondalik2,String duzeltme2,String birimaktif) {
        double sonuc = 1.0;
        if(birimaktif.equals("1")) {
            if (deger <= 32767) {
                sonuc = deger * Double.parseDouble(ondalik) + Double.parseDouble(duzeltme);
                return sonuc;
            }
            // The upper bound is 65536 inclusive, and 65536 itself maps to 0 before scaling.
            if ((deger >= 32768) && deger<=65536) {
                sonuc = (deger - 65536) * Double.parseDouble(ondalik) + Double.parseDouble(duzeltme);
                return sonuc;
            }
        }
        if(birimaktif.equals("2")) {
            if (deger <= 32767) {
                sonuc = deger * Double.parseDouble(ondalik2) + Double.parseDouble(duzeltme2);
                return sonuc;
            }
            if ((deger >= 32768) && deger<=65536) {
                sonuc = (deger - 65536) * Double.parseDouble(ondalik2) + Double.parseDouble(duzeltme2);
                return sonuc;
            }
        }
        if(birimaktif.equals("0")) {
            sonuc = deger;
        }
        return sonuc;
    }
    /**
     * Reloads the list for the window bas to son. It loads the entry row keyed by
     * sifre.sifrele(sno) and then the trend rows whose iletisimid is the plain sno with zaman
     * strictly between the bounds. It converts each value by the active unit and binds the result
     * to the list view. When the entry query returns null, nothing is rebound and the earlier rows
     * stay on screen.
     */
    void ciz(Long bas,Long son,String sno) {
        trendListesi=new ArrayList<VeriYapisiTrendBilgileri>();
        Liste = (ListView) findViewById(R.id.listviewtrendListesi);
        SqlHelperVtIletisimBilgileri kk1=new SqlHelperVtIletisimBilgileri(getApplicationContext());
        ArrayList<HashMap<String,String>> veriliste1 = kk1.verigetir("select * from iletisim where sno="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
        if(veriliste1!=null) {
            VeriYapisiIletisimBilgileri iletisim=new VeriYapisiIletisimBilgileri(getApplicationContext());
            // Only the first matching row is used, and a non-null result is expected to hold at
            // least one row.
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
        SqlHelperVtTrendBilgileri kk2 = new SqlHelperVtTrendBilgileri(getApplicationContext());
        // Both bounds are exclusive, so a reading stamped exactly at bas or son is left out.
        ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select  * from trend where zaman>'" + bas + "' and zaman < '" + son+ "' and iletisimid="+DatabaseUtils.sqlEscapeString(sno));
        if (veriliste2 != null) {
            for (int j = 0; j < veriliste2.size(); j++) {
                HashMap<String, String> TrendBilgisi = veriliste2.get(j);
                VeriYapisiTrendBilgileri x = new VeriYapisiTrendBilgileri();
                x.setZaman(TrendBilgisi.get("zaman"));
                // Units "1" and "2" convert the stored value through iletisim.donusumDeger and
                // differ only in the unit label attached.
                if(iletisim.getBirimaktif().equals("1")){
                    x.setBirim(iletisim.getBirim());
                    x.setDeger(String.valueOf(iletisim.donusumDeger(TrendBilgisi.get("deger"))));
                }
                if(iletisim.getBirimaktif().equals("2")){
                    x.setBirim(iletisim.getBirim2());
                    x.setDeger(String.valueOf(iletisim.donusumDeger(TrendBilgisi.get("deger"))));
                }
                // Unit "0" treats the value as on/off: it rounds to the nearest whole number and
                // shows the acik text when the result is above zero, otherwise the kapali text. So
                // 0.4 counts as off and 0.5 as on. Other birimaktif values leave the row's value
                // and unit unset.
                if(iletisim.getBirimaktif().equals("0")){
                   if((int) Math.round(Double.parseDouble(TrendBilgisi.get("deger")))>0){
                    x.setDeger(iletisim.getAcik());
                   x.setBirim("");
                   }else{
                    x.setDeger(iletisim.getKapali());
                    x.setBirim("");
                    }
                }
                trendListesi.add(x);
            }
        }
        AdapterTrend adaptorumuz = new AdapterTrend(this, trendListesi);
        Liste.setAdapter(adaptorumuz);
        }
    }
    /**
     * Looks up a display string by its numeric key through DilOkuFonk, passing the key as a string
     * and using the application context.
     */
    String dil(int dil){
        DilOkuFonk dilf=new DilOkuFonk();
        dilf.cont=getApplicationContext();
        return dilf.dil(String.valueOf(dil));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_listesi);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        registerReceiver(close, new IntentFilter("close10"));

        Bundle extras = getIntent().getExtras();
        // Expects the intent to carry the extras snoiletisim, sayfaadi and iletisimadi. getExtras
        // returns null when none were sent.
        sno = extras.getString("snoiletisim");

        sayfaadi = extras.getString("sayfaadi");
        iletisimadi = extras.getString("iletisimadi");
        SqlHelperVtIletisimBilgileri kk1=new SqlHelperVtIletisimBilgileri(getApplicationContext());
        ArrayList<HashMap<String,String>> veriliste = kk1.verigetir("select * from iletisim where sno="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));

        // Picks the label of the active unit from the first entry row. birimaktif "1" takes birim
        // and "2" takes birim2, and anything else clears it.
        birim=veriliste.get(0).get("birimaktif");
        if(birim.equals("1")){
            birim=veriliste.get(0).get("birim");
        }
        else if(birim.equals("2")){
            birim=veriliste.get(0).get("birim2");
        }else{
            birim="";
        }
        TextView baslik =(TextView)findViewById(R.id.textView2);
        baslik.setText(iletisimadi+" "+dil(35));
        BaseFont bf = null;
        try {
            // Times Roman with the Cp1254 encoding, embedded in the PDF. If creation fails, the
            // exception is only printed and bf stays null for the fonts below.
            bf = BaseFont.createFont(BaseFont.TIMES_ROMAN, "Cp1254", true);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catFont = new Font(bf, 16, Font.BOLD,BaseColor.BLACK);
        redFont = new Font(bf, 18, Font.BOLD,BaseColor.RED);
        subFont = new Font(bf, 16, Font.BOLD,BaseColor.BLACK);
        smallBold = new Font(bf, 12, Font.BOLD,BaseColor.BLACK);
        Date tarihSaat = new Date();
        // The first view shows the last hour: 60 * 60 * 1000 = 3,600,000 ms before now.
        son = tarihSaat.getTime();
        bas = tarihSaat.getTime() - (60 * 60 * 1000);
        ciz(bas, son,sno);


        ImageButton ibS0 = (ImageButton) findViewById(R.id.imageButton);
        ibS0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        b1s = (Button) findViewById(R.id.button1saat);
        b1s.setText(dil(28));
        b1s.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Date tarihSaat = new Date();
                son = tarihSaat.getTime();
                // Each click takes a fresh "now", so son moves forward and newer readings become
                // visible.
                bas = tarihSaat.getTime() - (60 * 60 * 1000);
                ciz(bas, son,sno);
            }
        });
        b12s = (Button) findViewById(R.id.button12saat);
        b12s.setText(dil(29));
        b12s.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Date tarihSaat = new Date();
                son = tarihSaat.getTime();
                // Twelve hours is 43,200,000 ms, which still fits in int arithmetic before it is
                // subtracted from the long.
                bas = tarihSaat.getTime() - ((60 * 60 * 1000)*12);
                ciz(bas, son,sno);
            }
        });
        b24s = (Button) findViewById(R.id.buttonGun);
        b24s.setText(dil(30));
        b24s.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Date tarihSaat = new Date();
                son = tarihSaat.getTime();
                // Twenty-four hours is 86,400,000 ms.
                bas = tarihSaat.getTime() - ((60 * 60 * 1000)*24);
                ciz(bas, son,sno);
            }
        });
        bh = (Button) findViewById(R.id.buttonHafta);
        bh.setText(dil(31));
        bh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Date tarihSaat = new Date();
                son = tarihSaat.getTime();
                // Seven days is 604,800,000 ms, still below Integer.MAX_VALUE, so the int product
                // does not overflow.
                bas = tarihSaat.getTime() - ((60 * 60 * 1000)*24*7);
                ciz(bas, son,sno);
            }
        });
        ba = (Button) findViewById(R.id.buttonAy);
        ba.setText(dil(34));
        ba.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Date tarihSaat = new Date();
                son = tarihSaat.getTime();
                // A lower bound of 0 selects every reading from the epoch up to now.
                bas = 0;
                ciz(bas, son,sno);
            }
        });
        Button bhome = (Button) findViewById(R.id.button22rr);
        bhome.setText(dil(24));
        bhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts LoginActivity on top of this screen without finishing it.
                Intent intent = new Intent(TrendListesi.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        Button btrendler = (Button) findViewById(R.id.button1353);
        btrendler.setText(dil(2));
        btrendler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TrendListesi.this, TrendlerListesi.class);
                startActivity(intent);
            }
        });
        Button balarmlar = (Button) findViewById(R.id.button133);
        balarmlar.setText(dil(3));
        balarmlar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TrendListesi.this, AlarmlarListesi.class);
                startActivity(intent);
            }
        });
        byaz = (Button) findViewById(R.id.buttonYazdir);
        byaz.setText(dil(33));
        byaz.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The file name is built from son in day_month_year_hour_minute form, so two
                // exports of windows ending in the same minute write to the same path and the
                // later one overwrites.
                Date datea = new Date(son);
                String filename="trendPDF"+((new SimpleDateFormat("dd_MM_yyyy_HH_mm")).format(datea))+".pdf";
                String FILE = Environment.getExternalStorageDirectory()+File.separator +filename;
                FileOutputStream dosya = null;
                try {
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    // A4 is about 595 by 842 points. The 120-point top margin leaves room for the
                    // header lines drawn at y 790, 770 and 750, and the 80-point bottom margin
                    // keeps the page number at y 62 clear of the table.
                    Document document = new Document(PageSize.A4, 60, 60, 120, 80);
                    HeaderAndFooter event = new HeaderAndFooter();

                    dosya = new FileOutputStream(FILE);
                    // The page event is attached before document.open(), so the first page already
                    // gets its header.
                    PdfWriter.getInstance(document, dosya).setPageEvent(event);

                    document.open();
                    addMetaData(document);

                    SqlHelperVtTrendBilgileri kk2 = new SqlHelperVtTrendBilgileri(getApplicationContext());
                    // Uses the same query and exclusive bounds as ciz, so the PDF lists the rows
                    // that were on screen, unless new ones arrived inside the window since then.
                    ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select  * from trend where zaman>'" + bas + "' and zaman < '" + son+ "' and iletisimid="+DatabaseUtils.sqlEscapeString(sno));

                    Paragraph preface = new Paragraph();
                    // Three columns: running row number, formatted time and value with unit.
                    // setHeaderRows(1) repeats the first row at the top of every page the table
                    // spans.
                    PdfPTable table = new PdfPTable(3);
                    PdfPCell c1 = new PdfPCell(new Paragraph(dil(102), catFont));
                    c1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(c1);
                    PdfPCell c11 = new PdfPCell(new Paragraph(dil(103), catFont));
                    c11.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(c11);
                    PdfPCell c12 = new PdfPCell(new Paragraph(dil(104), catFont));
                    c12.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(c12);
                    table.setHeaderRows(1);

                    SqlHelperVtIletisimBilgileri kk1=new SqlHelperVtIletisimBilgileri(getApplicationContext());
                    ArrayList<HashMap<String,String>> veriliste1 = kk1.verigetir("select * from iletisim where sno="+DatabaseUtils.sqlEscapeString(sifre.sifrele(sno)));
                    // Created even when no entry row is found, and then keeps whatever its
                    // constructor sets.
                    VeriYapisiIletisimBilgileri iletisim=new VeriYapisiIletisimBilgileri(getApplicationContext());
                    if(veriliste1!=null) {

                        HashMap<String, String> iletisimBilgisi = veriliste1.get(0);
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
                    }
                    if (veriliste2 != null) {
                        for (int j = 0; j < veriliste2.size(); j++) {
                            HashMap<String, String> TrendBilgisi = veriliste2.get(j);
                            // zaman is parsed as epoch milliseconds, and a non-numeric value
                            // throws into the catch below.
                            Timestamp stamp = new Timestamp(Long.valueOf(TrendBilgisi.get("zaman")));
                            Date date = new Date(stamp.getTime());
                            table.addCell(String.valueOf(j + 1));
                            table.addCell(String.valueOf((new SimpleDateFormat("dd/MM/yyyy, HH:mm")).format(date)));
                            // This local birim hides the field of the same name, so each row picks
                            // its own label without changing the one onCreate derived.
                            String birim="";
                            String deger="";
                            if(iletisim.getBirimaktif().equals("1")){
                                birim=iletisim.getBirim();
                                deger=String.valueOf(iletisim.donusumDeger(TrendBilgisi.get("deger")));
                            }
                            if(iletisim.getBirimaktif().equals("2")){
                                birim=iletisim.getBirim2();
                                deger=String.valueOf(iletisim.donusumDeger(TrendBilgisi.get("deger")));
                            }
                            if(iletisim.getBirimaktif().equals("0")){
                                if((int) Math.round(Double.parseDouble(TrendBilgisi.get("deger")))>0){
                                    deger=iletisim.getAcik();
                                    birim="";
                                }else{
                                    deger=iletisim.getKapali();
                                    birim="";
                                }
                            }
                            // The value and its label are joined with a space, so on/off rows end
                            // in a trailing space because their label is empty.
                            table.addCell(getCell(deger + " " +birim, PdfPCell.ALIGN_RIGHT));
                        }
                    }
                    preface.add(table);
                    document.add(preface);

                    document.close();
                    // The file is named as saved only once the PDF is complete.
                    ControlDialogShow x=new ControlDialogShow();
                    x.dialogOk(dil(42),filename+" "+dil(43),dil(9),TrendListesi.this).show();
                }catch (Exception e){
                        // Any failure, from opening the file to closing the document, lands here.
                        // If the stream never opened, dosya is null and no file is touched.
                        e.printStackTrace();
                        // The unfinished file is released and removed, and the user is told.
                        if (dosya != null) {
                            try {
                                dosya.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            new File(FILE).delete();
                        }
                        ControlDialogShow2 goster=new ControlDialogShow2();
                        goster.dialogOk(dil(83),filename+" "+dil(68),dil(9),TrendListesi.this).show();
                }

            }
        });
    }

    /**
     * Builds a cell with no padding in iText's default font, unlike the header cells, which use
     * catFont.
     */
    public PdfPCell getCell(String text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPadding(0);
        cell.setHorizontalAlignment(alignment);
        return cell;
    }

    /**
     * Inner class, so each page event reads the activity's current sayfaadi, iletisimadi, bas, son
     * and dil. The x of 300 is close to the middle of the roughly 595-point A4 width.
     */
    public class HeaderAndFooter extends PdfPageEventHelper {
        @Override
        public void onStartPage(PdfWriter writer, Document document) {
            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_CENTER, new Phrase(new Paragraph("Monitor App. "+dil(35), redFont)),
                    300, 790, 0);
            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_CENTER, new Phrase(new Paragraph(sayfaadi + " / " + iletisimadi, catFont)),
                    300, 770, 0);
            Date datea = new Date(bas);
            String s= dil(107)+":"+((new SimpleDateFormat("dd/MM/yyyy_HH:mm")).format(datea))+"-";
            Date dateb = new Date(son);
            s+=dil(108)+":"+((new SimpleDateFormat("dd/MM/yyyy_HH:mm")).format(dateb));

            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_CENTER, new Phrase(new Paragraph(s, catFont)),
                    300, 750, 0);
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            Rectangle rect = writer.getBoxSize("art");
            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_CENTER, new Phrase(String.format("%d", writer.getPageNumber())),
                    300, 62, 0);
        }
    }

    // Adds metadata to the PDF document
    private static void addMetaData(Document document) {
        // The values are fixed, so every export carries the same title, subject, keywords and
        // author fields.
        document.addTitle("Monitor");
        document.addSubject("Trend-Alarm");
        document.addKeywords("Java, PDF, iText");
        document.addAuthor("Sample Author");
        document.addCreator("Sample Author");
    }



    /**
     * Builds a fixed three-column table of literal labels and sample figures, with the first row
     * repeated as a header, and adds it to the given section.
     */
    private static void createTable(Section subCatPart)
            throws BadElementException {
        PdfPTable table = new PdfPTable(3);

        PdfPCell c1 = new PdfPCell(new Phrase("Job Name:"));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(c1);

        PdfPCell c11 = new PdfPCell(new Phrase("Test 001"));
        c11.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(c11);

        PdfPCell c12 = new PdfPCell(new Phrase(""));
        c12.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(c12);

        table.setHeaderRows(1);

        table.addCell("Date:");
        table.addCell("1.1");
        table.addCell("");

        table.addCell("Labor Rate:");
        table.addCell("2.2");
        table.addCell("");

        table.addCell("Labor Cost:");
        table.addCell("3.2");
        table.addCell("3.3");

        subCatPart.add(table);

    }

    /**
     * Adds a numbered, non-lettered list of three fixed items with a 10-point symbol indent to the
     * section.
     */
    private static void createList(Section subCatPart) {
        com.itextpdf.text.List list = new com.itextpdf.text.List(true, false,
                10);
        list.add(new ListItem("First point"));
        list.add(new ListItem("Second point"));
        list.add(new ListItem("Third point"));
        subCatPart.add(list);
    }

    /**
     * Appends number paragraphs holding a single space each, and a number of zero or less adds
     * none.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }
    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the finished screen leaves no receiver
        // behind.
        unregisterReceiver(close);
        super.onDestroy();
    }
}
