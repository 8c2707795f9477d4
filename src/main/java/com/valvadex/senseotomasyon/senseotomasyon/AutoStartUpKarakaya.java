/*
 * Runs one background monitoring pass each time the wakeful service is started, using locally
 * stored settings, channel definitions, alarm rules and logging rules. Every pass loads the
 * settings into MyAppApplication and updates a stored failure counter based on
 * ControlInternet.check(). Only passes where check() is true go on to record trend values with
 * kaydet(), test alarm rules with alarm() on every Nth pass, and run the login and validity check
 * in kullanicikontrol() every sixtieth pass. The pass counter say is read from MyAppApplication at
 * the start of a pass and written back at the end. The nf2 to nf5 methods post notifications for
 * value alarms, channel read errors, the failure counter and server notes.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.commonsware.cwac.wakeful.WakefulIntentService;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

/**
 * The work runs in doWakefulWork on the service's worker thread, so the blocking get() calls made
 * on the helper tasks wait there rather than on the UI thread.
 */
public  class AutoStartUpKarakaya extends WakefulIntentService {

    private	Handler mPeriodicEventHandler;
    /**
     * Alarm test period in milliseconds, starting at 2 minutes. doWakefulWork overwrites it from
     * the alarmhizi setting on every pass, and divides it by 60000 to get how many passes apart
     * alarm() runs.
     */
    private	int ALARM_HIZI=1000*60*2;
    /**
     * Working copy of the pass counter. It is loaded from MyAppApplication.getSayac() and stored
     * back with setSayac(), so the count carries over between service instances.
     */
    private double say=0;
    /**
     * The name passed to super is the IntentService worker thread name.
     */
    public AutoStartUpKarakaya ()
    {
        super("AutoStartUpKarakaya");

    }
    /**
     * Binding is not offered; the service is only driven through start intents handled by
     * doWakefulWork.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }
    /**
     * Doubles each single quote so the value can be placed inside a quoted SQL literal. For
     * example, O'Neil becomes O''Neil. A null input comes back as null, and string concatenation
     * then writes it as the text null.
     */
    private static String sqlMetni(String deger) {
        return deger == null ? null : deger.replace("'", "''");
    }
    /**
     * Looks up a text by its number through DilOkuFonk. The application context is assigned to
     * cont first, and the number is passed as a string, so 91 becomes "91".
     */
    String dil(int dil){

        DilOkuFonk d = new DilOkuFonk();
        d.cont = getApplicationContext();
        return d.dil(String.valueOf(dil));
    }
    /**
     * Checks the stored user against the remote user table and server time, and either shows new
     * server notes or forces a return to MainActivity. doWakefulWork calls it only when say
     * reaches 60, and only on a pass where check() is true.
     */
    public void kullanicikontrol() {

        ControlInternet kontr = new ControlInternet(getApplicationContext());
        Boolean kontrol = kontr.check();

        // The whole method does nothing unless check() returns true and the local kullanici table
        // returns at least one row.
        if (kontrol) {
            // internet var
            SqlHelperVtKullaniciBilgileri kk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
            ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from kullanici");

            if (veriliste != null) {
                if (veriliste.size() > 0 ) {

                    String KayitliKullanici  = "";
                    String KayitiliSifre     = "";

                    // If there are several rows, each one overwrites the name and password, so the
                    // last row is the one used. The versiyon and giriskontrolsuresi values are
                    // read here but not used afterwards.
                    for (int i = 0; i < veriliste.size(); i++) {
                        HashMap<String, String> kayit = veriliste.get(i);
                        String versiyon      = kayit.get("versiyon");
                        String giriskontrolsuresi      = kayit.get("giriskontrolsuresi");
                        KayitliKullanici     = kayit.get("kadi");
                        KayitiliSifre = kayit.get("sifre");
                    }

                    Date tarihSaat = new Date();
                    // Device identifier from TelephonyManager. It is sent together with the user
                    // name in the log record below.
                    final String tid = ((TelephonyManager) this.getSystemService(TELEPHONY_SERVICE)).getDeviceId();

                    VeriKaydetKullanici baglanti ;
                    baglanti = new VeriKaydetKullanici();
                    try {
                        // The first argument is "user deviceId" and the second is the current Date
                        // text with two leading spaces. get() blocks until the task finishes, and
                        // a failure is only logged, so the check continues either way.
                        baglanti.execute(KayitliKullanici + " " + tid,"  " + tarihSaat ).get();
                        Log.e("Kayıt Ok", KayitliKullanici);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.e("111111111111111111", e.getMessage());
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        Log.e("111111111111111111", e.getMessage());
                    }

                    //En son giriş kısıtlama
                    SqlHelperVtLoginKontrol kks = new SqlHelperVtLoginKontrol(getApplicationContext());
                    ArrayList<HashMap<String, String>> verilistes = kks.verigetir("select * from loginkontrol");


                    // The default allowance is 604,800,000 ms, which is seven days ahead of now.
                    // It applies when the local loginkontrol table returns null.
                    long time = tarihSaat.getTime()+604800000;
                    if(verilistes!=null) {
                        // When loginkontrol has data, its first row's sno is taken as a number of
                        // hours. For example, sno 24 gives now + 24 × 3,600,000 = now + 86,400,000
                        // ms. The result is computed in long to avoid int overflow.
                        time =  tarihSaat.getTime() +  Long.parseLong(verilistes.get(0).get("sno")) * 3600L * 1000L;
                    }

                    final String SonGiris = String.valueOf(time);

                    String sql1 = "select * from zamangonder" ;
                    VeriGetir zaman = new VeriGetir(getApplicationContext());
                    String[][] verilerzaman = null;
                    try {
                        // Reads the server time from the remote zamangonder query and waits for it
                        // with get(). Column 1 of the first row holds the time value.
                        zaman.execute(sql1, "zaman").get();
                        verilerzaman = zaman.getVeriler();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }

                    String serverZamani = "0";

                    // If the fetch fails or returns null, serverZamani stays "0". Zero is below
                    // any positive validity or last-login value, so both checks below pass.
                    if (verilerzaman == null) {
                        serverZamani  = "0";
                    } else {
                        serverZamani = verilerzaman[0][1];
                    }

                    // Both values are escaped with sqlMetni because they sit inside quoted
                    // literals. The query fetches one matching user row from the remote source.
                    String sql = "select top 1 * from kullanici where kadi='" + sqlMetni(KayitliKullanici) + "'" +
                            " and sifre='" + sqlMetni(KayitiliSifre) + "'" ;
                    VeriGetir x = new VeriGetir(getApplicationContext());
                    final String[][] veriler ;

                    try {

                        x.execute(sql, "kullanici").get();
                        veriler = x.getVeriler();

                        // Fixed column positions in the remote row: index 6 and index 7 hold the
                        // two note fields, and index 3 holds the validity limit as epoch
                        // milliseconds in text form.
                        String not1 =  veriler[0][6];
                        final String not2 =  veriler[0][7];

                        final String GecerlilikSuresi =  veriler[0][3];



                        // Access is kept only if the server time is below both the user's validity
                        // limit and SonGiris. For example, with sno 24, server time may run at
                        // most one day ahead of this device's clock. Any failure here goes to the
                        // else branch, which closes the screens.
                        if(Long.parseLong(serverZamani) < Long.parseLong(GecerlilikSuresi)) {
                            if(Long.parseLong(serverZamani) < Long.parseLong(SonGiris)) {


                                Log.e("Login", "Daha önce giriş yapılmış, son giriş ve gecerlilik süresi uygun");

                                //Yeni Not mu
                                SqlHelperVtNotlar kkn = new SqlHelperVtNotlar(getApplicationContext());
                                // Looks for not2 among the locally stored notes. The value is
                                // escaped because it comes from the server.
                                ArrayList<HashMap<String, String>> verilisten = kkn.verigetir("select * from notlar where deger='" + sqlMetni(not2) + "'");

                                long timen = tarihSaat.getTime() ;
                                // A non-null result means this note text is already stored, so
                                // nothing is shown. A note is therefore announced only once for
                                // each distinct text.
                                if (verilisten != null) {
                                    Log.e("Yeni Not YOK", "Yeni Not YOK");

                                } else {
                                    // Stores the new note with the current time, so the next check
                                    // finds it, and then posts it with nf5 under notification id
                                    // 121023.
                                    VeriYapisiNotlar notx = new VeriYapisiNotlar();
                                    notx.setDeger(not2);
                                    notx.setZaman(String.valueOf(timen));
                                    kkn.VeriKaydet(notx);

                                    //Bildirim yaz

                                    nf5(121023, not2);



                                    Log.e("Yeni Not", "Yeni Not");

                                }



                                // SonGiris and GecerlilikSuresi are both epoch-millisecond
                                // strings. They are converted to dates only so they can be logged
                                // in dd/MM/yyyy, HH:mm form.
                                Timestamp stamp = new Timestamp(Long.valueOf(SonGiris));
                                Date date = new Date(stamp.getTime());


                                SimpleDateFormat formatx2 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");



                                Log.e("Son giriş",formatx2.format(date));



                                Timestamp stamp1 = new Timestamp(Long.valueOf(GecerlilikSuresi));
                                Date date1 = new Date(stamp1.getTime());


                                SimpleDateFormat formatx3 = new SimpleDateFormat("dd/MM/yyyy, HH:mm");




                                Log.e("Son gecerlilik", formatx3.format(date1));


                            } else {
                                //Sistemi çıkart

                                sendBroadcast(new Intent("close1"));
                                // This branch sends the close1 to close10 broadcasts in order
                                // before starting MainActivity. Any receiver registered for those
                                // actions gets them before the activity appears.
                                sendBroadcast(new Intent("close2"));
                                sendBroadcast(new Intent("close3"));
                                sendBroadcast(new Intent("close4"));
                                sendBroadcast(new Intent("close5"));
                                sendBroadcast(new Intent("close6"));
                                sendBroadcast(new Intent("close7"));
                                sendBroadcast(new Intent("close8"));
                                sendBroadcast(new Intent("close9"));
                                sendBroadcast(new Intent("close10"));


                                // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called
                                // from a service context. FLAG_ACTIVITY_CLEAR_TOP removes
                                // activities above an existing MainActivity in its task.
                                Intent intent = new Intent(AutoStartUpKarakaya.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);


                            }
                        } else {
                            //Sistemi çıkart

                            sendBroadcast(new Intent("close1"));
                            // This is the same shutdown sequence, reached when the server time is
                            // at or past the user's validity limit, regardless of SonGiris.
                            sendBroadcast(new Intent("close2"));
                            sendBroadcast(new Intent("close3"));
                            sendBroadcast(new Intent("close4"));
                            sendBroadcast(new Intent("close5"));
                            sendBroadcast(new Intent("close6"));
                            sendBroadcast(new Intent("close7"));
                            sendBroadcast(new Intent("close8"));
                            sendBroadcast(new Intent("close9"));
                            sendBroadcast(new Intent("close10"));


                            Intent intent = new Intent(AutoStartUpKarakaya.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);


                        }


                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }


                }
            }
        }

    }
    /**
     * Posts a read-error notification for channel id. It is called from doWakefulWork when the
     * highest hatasay in the anlik table is above 20. After the notification it also sends a log
     * entry naming the channel to the remote side.
     */
    public void nf3(int id) {



        Sifreleme sifre = new Sifreleme();
        SqlHelperVtIletisimBilgileri kk1 = new SqlHelperVtIletisimBilgileri ( getApplicationContext());



        // The sno column is matched against sifre.sifrele applied to the id text. Stored keys are
        // therefore compared in that transformed form, not as the raw number.
        String sql1 = "select * from iletisim where sno='" + sifre.sifrele(String.valueOf(id)) + "'" ;
        ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir(sql1);
        VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());

        if(veriliste1!=null){

            // Every matching row is copied into the same object, so the last row wins. With no
            // rows, iletisim keeps whatever its constructor set.
            for (int j = 0; j < veriliste1.size(); j++)
            {
                HashMap <String, String> iletisimBilgisi = veriliste1.get(j);
                iletisim.setSno(iletisimBilgisi.get("sno"));
                iletisim.setAdi(iletisimBilgisi.get("adi"));
                iletisim.setPort(iletisimBilgisi.get("port"));
                iletisim.setCihazid(iletisimBilgisi.get("cihazid"));
                iletisim.setHegadres(iletisimBilgisi.get("hegadres"));
                iletisim.setMode(iletisimBilgisi.get("mode"));
                iletisim.setBirim(iletisimBilgisi.get("birim"));
                iletisim.setOndalik(iletisimBilgisi.get("ondalik"));
                iletisim.setDuzeltme(iletisimBilgisi.get("duzeltme"));
                iletisim.setBirim2(iletisimBilgisi.get("birim2"));
                iletisim.setOndalik2(iletisimBilgisi.get("ondalik2"));
                iletisim.setDuzeltme2(iletisimBilgisi.get("duzeltme2"));
                iletisim.setNot1(iletisimBilgisi.get("not1"));
                iletisim.setNot2(iletisimBilgisi.get("not2"));
                iletisim.setNot3(iletisimBilgisi.get("not3"));
                iletisim.setAcik(iletisimBilgisi.get("acik"));
                iletisim.setKapali(iletisimBilgisi.get("kapali"));
                iletisim.setBirimaktif(iletisimBilgisi.get("birimaktif"));
            }//for j
        }//Iletismi okuma



        SimpleDateFormat formatx = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
        formatx.format(new Date());

        // The message is the channel name followed by the text for key 91. The same text is used
        // for both the expanded and the collapsed notification text.
        String message  = iletisim.getAdi() + " " +  dil(91) ;

        // In an Android vibration pattern, the first entry is a delay and the rest alternate on
        // and off durations, here all 1000 ms.
        long[] vibrate = {1000, 1000, 1000, 1000, 1000};

        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.isnt);




        // The notification opens AlarmlarListesi unless the mode matches. Mode AR opens
        // AltSayfaIletisimAW, AW opens AltSayfaIletisimAR, DR opens AltSayfaIletisimDR and DW
        // opens AltSayfaIletisimDW.
        Intent notificationIntent = new Intent(this, AlarmlarListesi.class);

        if(iletisim.getMode().equals("AR")) {
            notificationIntent = new Intent(this, AltSayfaIletisimAW.class);
        }
        if(iletisim.getMode().equals("AW")) {
            notificationIntent = new Intent(this, AltSayfaIletisimAR.class);
        }
        if(iletisim.getMode().equals("DR")) {
            notificationIntent = new Intent(this, AltSayfaIletisimDR.class);
        }
        if(iletisim.getMode().equals("DW")) {
            notificationIntent = new Intent(this, AltSayfaIletisimDW.class);
        }

        // The opened screen receives the channel id as text under snoiletisim, and the label ALARM
        // under sayfaadi.
        Bundle b = new Bundle();
        b.putString("snoiletisim", String.valueOf(id));
        b.putString("sayfaadi","ALARM");
        notificationIntent.putExtras(b);


        // Using the channel id as the request code gives each channel its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one for the same channel.
        PendingIntent contentIntent = PendingIntent.getActivity(this, id,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.sense)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle("ALARM")
                .setContentText(iletisim.getAdi() + " " + dil(91))
                .setSound(soundUri)
                .setAutoCancel(true)
                .setVibrate(vibrate)
                .setColor(Color.GREEN);



        builder.setContentIntent(contentIntent);
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with the channel id replaces any earlier notification for that channel instead
        // of stacking a new one.
        nManager.notify(id, builder.build());

        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        vib.vibrate(500);

        // Besides the notification sound, the raw isnt resource is played once through
        // MediaPlayer. The player releases itself when playback completes.
        MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.isnt);
        mPlayer.start();
        mPlayer.setOnCompletionListener(MediaPlayer::release);


        //Alarm kayit
        SqlHelperVtKullaniciBilgileri kk = new SqlHelperVtKullaniciBilgileri(getApplicationContext());
        // Reuses the last local user name, as in kullanicikontrol, to send a log record. Nothing
        // is sent if the kullanici table is empty or returns null.
        ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from kullanici");

        if (veriliste != null) {
            if (veriliste.size() > 0 ) {

                String KayitliKullanici  = "";

                for (int i = 0; i < veriliste.size(); i++) {
                    HashMap<String, String> kayit = veriliste.get(i);
                    String versiyon      = kayit.get("versiyon");
                    String giriskontrolsuresi      = kayit.get("giriskontrolsuresi");
                    KayitliKullanici     = kayit.get("kadi");
                }

                Date tarihSaat = new Date();
                final String tid = ((TelephonyManager) this.getSystemService(TELEPHONY_SERVICE)).getDeviceId();

                VeriKaydetKullanici baglanti ;
                baglanti = new VeriKaydetKullanici();
                try {
                    // The first argument carries the user, the device id and the channel name. The
                    // second carries the channel name, text 91 and the current date. Failures are
                    // only logged.
                    baglanti.execute(KayitliKullanici + " " + tid + " " + iletisim.getAdi() , "  " + iletisim.getAdi() + " " + dil(91)  + " " + tarihSaat ).get();
                    Log.e("Kayıt Ok", KayitliKullanici);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e("111111111111111111", e.getMessage());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    Log.e("111111111111111111", e.getMessage());
                }

            }
        }
    }
    /**
     * Posts the notification for repeated check() failures under the given id, with title text 83
     * and body text 90 plus the current time. No content intent is attached, so the notification
     * opens no screen.
     */
    public void nf4(int id) {

        // Id 121235 is the variant with no sound, vibration pattern or MediaPlayer playback.
        // doWakefulWork picks it when the internetyok setting is 0.
        if (id==121235)
            {
                SimpleDateFormat formatx = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
                Date date = new Date();

                String message = dil(90) + " " +   formatx.format(date);

                long[] vibrate = {1000, 1000, 1000, 1000, 1000};

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.sense)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentTitle(dil(83))
                        .setContentText(dil(90) + " " + formatx.format(date))
                        .setAutoCancel(true)
                        .setColor(Color.GREEN);




                NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                nManager.notify(id, builder.build());

                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

            } else{
                SimpleDateFormat formatx = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
                Date date = new Date();

                String message = dil(90) + " " + formatx.format(date);

                long[] vibrate = {1000, 1000, 1000, 1000, 1000};

                // Any other id, 121234 when the setting is 1, gets the sound, the vibration
                // pattern, a 500 ms vibration and one MediaPlayer playback.
                Uri soundx = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.isnt);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.sense)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentTitle(dil(83))
                        .setContentText(dil(90) + " " + formatx.format(date))
                        .setSound(soundx)
                        .setAutoCancel(true)
                        .setVibrate(vibrate)
                        .setColor(Color.GREEN);




                NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                nManager.notify(id, builder.build());

                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vib.vibrate(500);

                MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.isnt);
                mPlayer.start();
                mPlayer.setOnCompletionListener(MediaPlayer::release);
            }
    }
    /**
     * Posts a server note with title text 93. It is called by kullanicikontrol with id 121023, so
     * a newer note replaces the previous one in the shade.
     */
    public void nf5(int id, String mesaj) {

            SimpleDateFormat formatx = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
            Date date = new Date();

            // The current time is appended to the note text, for example "text 05/03/2024, 14:30".
            String message = mesaj + " " + formatx.format(date);

            long[] vibrate = {1000, 1000, 1000, 1000, 1000};

            Uri soundx = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.isnt);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.sense)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentTitle(dil(93))
                    .setContentText(mesaj + " " + formatx.format(date))
                    .setSound(soundx)
                    .setAutoCancel(true)
                    .setVibrate(vibrate)
                    .setColor(Color.GREEN);




            NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Sound, vibration pattern, the direct 500 ms vibration and the playback match the
            // audible branch of nf4.
            nManager.notify(id, builder.build());

            Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            vib.vibrate(500);

            MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.isnt);
            mPlayer.start();
            mPlayer.setOnCompletionListener(MediaPlayer::release);

    }

    /**
     * Posts the value alarm for channel id, where deger is the converted reading as text. alarm()
     * calls it after storing an alarm row. The sestitresim setting decides whether the alert
     * sounds, vibrates, does both, or is not shown at all.
     */
    public void nf2(int id, String deger) {

        MyAppApplication degerler = (MyAppApplication)getApplicationContext();

        int ALARM = 3;

        // Values 0 to 3 are kept as they are and anything else becomes 3. Mode 0 matches none of
        // the branches below, so no notification is posted.
        switch (degerler.getSestitresim()) {
            case 0:
                ALARM = 0;
            break;
            case 1:
                ALARM = 1;
            break;
            case 2:
                ALARM = 2;
            break;
            case 3:
                ALARM = 3;
            break;
            default:
                ALARM = 3;
        }



        Sifreleme sifre = new Sifreleme();
        SqlHelperVtIletisimBilgileri kk1 = new SqlHelperVtIletisimBilgileri ( getApplicationContext());



        // The channel is loaded the same way as in nf3, with the last matching row winning.
        String sql1 = "select * from iletisim where sno='" + sifre.sifrele(String.valueOf(id)) + "'" ;
        ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir(sql1);
        VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());

        if(veriliste1!=null){

            for (int j = 0; j < veriliste1.size(); j++)
            {
                HashMap <String, String> iletisimBilgisi = veriliste1.get(j);
                iletisim.setSno(iletisimBilgisi.get("sno"));
                iletisim.setAdi(iletisimBilgisi.get("adi"));
                iletisim.setPort(iletisimBilgisi.get("port"));
                iletisim.setCihazid(iletisimBilgisi.get("cihazid"));
                iletisim.setHegadres(iletisimBilgisi.get("hegadres"));
                iletisim.setMode(iletisimBilgisi.get("mode"));
                iletisim.setBirim(iletisimBilgisi.get("birim"));
                iletisim.setOndalik(iletisimBilgisi.get("ondalik"));
                iletisim.setDuzeltme(iletisimBilgisi.get("duzeltme"));
                iletisim.setBirim2(iletisimBilgisi.get("birim2"));
                iletisim.setOndalik2(iletisimBilgisi.get("ondalik2"));
                iletisim.setDuzeltme2(iletisimBilgisi.get("duzeltme2"));
                iletisim.setNot1(iletisimBilgisi.get("not1"));
                iletisim.setNot2(iletisimBilgisi.get("not2"));
                iletisim.setNot3(iletisimBilgisi.get("not3"));
                iletisim.setAcik(iletisimBilgisi.get("acik"));
                iletisim.setKapali(iletisimBilgisi.get("kapali"));
                iletisim.setBirimaktif(iletisimBilgisi.get("birimaktif"));
            }//for j
        }//Iletismi okuma

        String birim = "";
        // birimaktif chooses the unit: "1" uses birim and "2" uses birim2. "0" marks an on/off
        // channel, whose numeric value is replaced by text.
        if (iletisim.getBirimaktif().equals("1")) {
            birim = iletisim.getBirim();
        }
        if (iletisim.getBirimaktif().equals("2")) {
            birim = iletisim.getBirim2();
        }
        // For on/off channels the value is rounded and compared with zero. For example, "0.6"
        // rounds to 1 and shows the acik text, while "0.4" rounds to 0 and shows the kapali text.
        // The unit is left empty.
        if (iletisim.getBirimaktif().equals("0")) {
            //deger =0,1 
            if (( int) Math.round(Double.parseDouble(deger)) > 0) {
                deger = iletisim.getAcik();
            } else {
                deger = iletisim.getKapali();
            }
            birim = "";
        }


        // Mode 3 uses both sound and vibration: notification sound, vibration pattern, a direct
        // 500 ms vibration, and one MediaPlayer playback.
        if(ALARM==3) {



            SimpleDateFormat formatx = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
            Date date = new Date();

            // The layout is "name = value+unit" followed by four spaces and the time. For example,
            // a value of 23.5 with unit °C gives "Tank = 23.5°C    05/03/2024, 14:30".
            String message = iletisim.getAdi() + " = " + deger  + birim + "    " + formatx.format(date);

            long[] vibrate = {1000, 1000, 1000, 1000, 1000};

            Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.isnt);




            Intent notificationIntent = new Intent(this, AlarmlarListesi.class);

            if(iletisim.getMode().equals("AR")) {
                notificationIntent = new Intent(this, AltSayfaIletisimAW.class);
            }
            if(iletisim.getMode().equals("AW")) {
                notificationIntent = new Intent(this, AltSayfaIletisimAR.class);
            }
            if(iletisim.getMode().equals("DR")) {
                notificationIntent = new Intent(this, AltSayfaIletisimDR.class);
            }
            if(iletisim.getMode().equals("DW")) {
                notificationIntent = new Intent(this, AltSayfaIletisimDW.class);
            }

            Bundle b = new Bundle();
            b.putString("snoiletisim", String.valueOf(id));
            b.putString("sayfaadi","ALARM");
            notificationIntent.putExtras(b);


            PendingIntent contentIntent = PendingIntent.getActivity(this, id,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.sense)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentTitle("ALARM")
                    .setContentText(iletisim.getAdi() + " = " + deger + birim + "    " + formatx.format(date) )
                    .setSound(soundUri)
                    .setAutoCancel(true)
                    .setVibrate(vibrate)
                    .setColor(Color.GREEN);



            builder.setContentIntent(contentIntent);
            NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nManager.notify(id, builder.build());

            Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

            vib.vibrate(500);

            MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.isnt);
            mPlayer.start();
            mPlayer.setOnCompletionListener(MediaPlayer::release);
        }

        // Mode 1 is sound only: notification sound and MediaPlayer playback, with no vibration
        // pattern or direct vibration.
        if(ALARM==1) {
            SimpleDateFormat formatx = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
            Date date = new Date();

            String message = iletisim.getAdi() + " = " + deger  + birim + "    " + formatx.format(date);


            Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.isnt);




            Intent notificationIntent = new Intent(this, AlarmlarListesi.class);

            if(iletisim.getMode().equals("AR")) {
                notificationIntent = new Intent(this, AltSayfaIletisimAW.class);
            }
            if(iletisim.getMode().equals("AW")) {
                notificationIntent = new Intent(this, AltSayfaIletisimAR.class);
            }
            if(iletisim.getMode().equals("DR")) {
                notificationIntent = new Intent(this, AltSayfaIletisimDR.class);
            }
            if(iletisim.getMode().equals("DW")) {
                notificationIntent = new Intent(this, AltSayfaIletisimDW.class);
            }

            Bundle b = new Bundle();
            b.putString("snoiletisim", String.valueOf(id));
            b.putString("sayfaadi","ALARM");
            notificationIntent.putExtras(b);


            PendingIntent contentIntent = PendingIntent.getActivity(this, id,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.sense)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentTitle("ALARM")
                    .setContentText(iletisim.getAdi() + " = " + deger + birim + "    " +  formatx.format(date) )
                    .setSound(soundUri)
                    .setAutoCancel(true)
                    .setColor(Color.GREEN);



            builder.setContentIntent(contentIntent);
            NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nManager.notify(id, builder.build());

            MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.isnt);
            mPlayer.start();
            mPlayer.setOnCompletionListener(MediaPlayer::release);
        }

        // Mode 2 is vibration only: the vibration pattern and a direct 500 ms vibration, with no
        // sound and no playback.
        if(ALARM==2) {
            SimpleDateFormat formatx = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
            Date date = new Date();

            String message = iletisim.getAdi() + " = " + deger + birim + "    " + formatx.format(date);


            long[] vibrate = {1000, 1000, 1000, 1000, 1000};




            Intent notificationIntent = new Intent(this, AlarmlarListesi.class);

          if(iletisim.getMode().equals("AR")) {
              notificationIntent = new Intent(this, AltSayfaIletisimAW.class);
          }
          if(iletisim.getMode().equals("AW")) {
              notificationIntent = new Intent(this, AltSayfaIletisimAR.class);
          }
          if(iletisim.getMode().equals("DR")) {
              notificationIntent = new Intent(this, AltSayfaIletisimDR.class);
          }
          if(iletisim.getMode().equals("DW")) {
              notificationIntent = new Intent(this, AltSayfaIletisimDW.class);
          }

          Bundle b = new Bundle();
          b.putString("snoiletisim", String.valueOf(id));
          b.putString("sayfaadi","ALARM");
          notificationIntent.putExtras(b);






            PendingIntent contentIntent = PendingIntent.getActivity(this, id,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.sense)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentTitle("ALARM")
                    .setContentText(iletisim.getAdi() + " = " + deger + birim + "    " + formatx.format(date))
                    .setAutoCancel(true)
                    .setVibrate(vibrate)
                    .setColor(Color.GREEN);



            builder.setContentIntent(contentIntent);
            NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nManager.notify(id, builder.build());

            Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

            vib.vibrate(500);

        }

    }
    /**
     * Checks every channel linked to an alarm-enabled connection row against its rule. When a rule
     * matches outside the one-minute hold time, it stores an alarm row and calls nf2.
     * doWakefulWork runs it every ALARM_HIZI/60000 passes.
     */
    void alarm() {
        SqlHelperVtBaglantiBilgileri kk = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
        Sifreleme sifre = new Sifreleme();
        // Only connection rows whose ikaz equals sifrele("1") are checked.
        String sql = "select * from cihazlarbaglanti where ikaz='" + sifre.sifrele("1") + "'" ;
        ArrayList<HashMap<String, String>> veriliste = kk.verigetir(sql);

        if(veriliste!=null){


            for (int i = 0; i < veriliste.size(); i++) {
                HashMap<String, String> baglantiBilgisi = veriliste.get(i);


                SqlHelperVtIletisimBilgileri kk1 = new SqlHelperVtIletisimBilgileri ( getApplicationContext());
                // The connection's baglanti value is the channel key, transformed by sifrele in
                // the same way as in nf3.
                String sql1 = "select * from iletisim where sno='" + sifre.sifrele(baglantiBilgisi.get("baglanti")) + "'" ;
                ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir(sql1);
                if(veriliste1!=null){

                    for (int j = 0; j < veriliste1.size(); j++)
                    {
                        HashMap <String, String> iletisimBilgisi = veriliste1.get(j);
                        // A new object is built for each matching row, unlike nf2 and nf3, so
                        // every row is checked separately.
                        VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
                        iletisim.setSno(iletisimBilgisi.get("sno"));
                        iletisim.setAdi(iletisimBilgisi.get("adi"));
                        iletisim.setPort(iletisimBilgisi.get("port"));
                        iletisim.setCihazid(iletisimBilgisi.get("cihazid"));
                        iletisim.setHegadres(iletisimBilgisi.get("hegadres"));
                        iletisim.setMode(iletisimBilgisi.get("mode"));
                        iletisim.setBirim(iletisimBilgisi.get("birim"));
                        iletisim.setOndalik(iletisimBilgisi.get("ondalik"));
                        iletisim.setDuzeltme(iletisimBilgisi.get("duzeltme"));
                        iletisim.setBirim2(iletisimBilgisi.get("birim2"));
                        iletisim.setOndalik2(iletisimBilgisi.get("ondalik2"));
                        iletisim.setDuzeltme2(iletisimBilgisi.get("duzeltme2"));
                        iletisim.setNot1(iletisimBilgisi.get("not1"));
                        iletisim.setNot2(iletisimBilgisi.get("not2"));
                        iletisim.setNot3(iletisimBilgisi.get("not3"));
                        iletisim.setAcik(iletisimBilgisi.get("acik"));
                        iletisim.setKapali(iletisimBilgisi.get("kapali"));
                        iletisim.setBirimaktif(iletisimBilgisi.get("birimaktif"));

                        String kontrol1 = baglantiBilgisi.get("kontrol1");
                        String kontrol2 = baglantiBilgisi.get("kontrol2");

                        Double d1 = 0.0;
                        Double d2 = 0.0;

                        // anlikDeger(true) returns the current reading as text. That reading, cut
                        // down to an int, is passed to donusumDeger to get the converted value
                        // used by the analog rules and shown in the notification.
                        double anlikd = (Double.parseDouble(iletisim.anlikDeger(true)));
                        double donusumDeger = (Double.parseDouble(iletisim.donusumDeger(String.valueOf((int) anlikd))));


                        // -99999 is the failure value for both the raw reading and the converted
                        // value. If either one equals it, the rule is skipped for this pass.
                        if(anlikd!=Double.parseDouble("-99999") && donusumDeger!=Double.parseDouble("-99999")) {

                        // On/off channels compare the raw reading with sinir1. Other channels
                        // compare the converted value with up to two thresholds.
                        if (iletisim.getBirimaktif().equals("0")) {

                                Boolean devam=true;
                                //zaman kontrol
                                SqlHelperVtAlarmBilgileri zz = new SqlHelperVtAlarmBilgileri(getApplicationContext());
                                // Fetches the time of the newest stored alarm for this channel,
                                // which is used to hold back repeats.
                                ArrayList<HashMap<String, String>> zamanveri2 =  zz.verigetir("select "
                                + " zaman from alarm where iletisimid=" + iletisimBilgisi.get("sno") + " order by zaman desc LIMIT 1");
                                if(zamanveri2!=null) {
                                    HashMap<String, String> alarmBilgisi = zamanveri2.get(0);
                                    String sonKayitZamani = alarmBilgisi.get("zaman");
                                    Long sonKayitZamaniLong = Long.parseLong(sonKayitZamani);


                                    // An alarm is allowed again one minute (60,000 ms) after the
                                    // last one. For example, if the last alarm is at 1,000,000,
                                    // the next is allowed from 1,060,000. With no earlier alarm,
                                    // devam stays true.
                                    sonKayitZamaniLong = sonKayitZamaniLong + (1000*60*1);
                                    Date tarihSaat = new Date();
                                    long time = tarihSaat.getTime() ;


                                    // Within a minute of the last stored alarm no new one is raised.
                                    if(time>=sonKayitZamaniLong) {
                                        devam=true;
                                    } else {
                                        devam=false;
                                    }
                                } else {
                                    devam=true;
                                }
                                //zaman kontrol



                                   if (kontrol1.equals("1")) {
                               // For on/off rules, sinir1 is the expected state: 1 means alarm
                               // when on, and 0 means alarm when off.
                               int d = Integer.parseInt(baglantiBilgisi.get("sinir1"));
                                // A reading above 0 counts as on and a reading below 1 as off. For
                                // example, a reading of 1 with sinir1 = 1 fires, and a reading of
                                // 0 with sinir1 = 0 also fires.
                                if ((anlikd > 0 && d==1 && devam) || (anlikd < 1 && d==0 && devam)) {
                                SqlHelperVtAlarmBilgileri kk2 = new SqlHelperVtAlarmBilgileri(getApplicationContext());

                                    Date tarihSaat = new Date();
                                    long time = tarihSaat.getTime() ;
                                    // The stored alarm row holds the current time, the raw reading
                                    // cut to an int, and the channel sno. That time starts the
                                    // next one-minute hold.
                                    VeriYapisiAlarmBilgileri alarm = new VeriYapisiAlarmBilgileri();
                                    alarm.setZaman(String.valueOf(time));
                                    alarm.setDeger(String.valueOf((int)anlikd));
                                    alarm.setIletisimid(iletisim.getSno());
                                    kk2.VeriKaydet(alarm);
                                    // The channel sno must parse as an int, since it also serves
                                    // as the notification id in nf2.
                                    nf2(Integer.parseInt(iletisim.getSno()) ,String.valueOf(donusumDeger));
                                    }
                                    }
                             } else {



                            // A threshold is only parsed when its compare code is not "0".
                            // Otherwise it stays 0.0 and k1 or k2 stays false.
                            if(!kontrol1.equals("0")) {
                                d1 = (Double.parseDouble(baglantiBilgisi.get("sinir1")));
                            }
                            if(!kontrol2.equals("0")) {
                                d2 = (Double.parseDouble(baglantiBilgisi.get("sinir2")));
                            }
                            // baglac joins the two tests: "1" means both must hold, "2" means
                            // either may hold, and "0" means each is handled on its own.
                            String baglac = baglantiBilgisi.get("baglac");


                            Boolean k1 = false;
                            Boolean k2 = false;
                            Boolean devam=true;


                                SqlHelperVtAlarmBilgileri zz = new SqlHelperVtAlarmBilgileri(getApplicationContext());
                                ArrayList<HashMap<String, String>> zamanveri2 =  zz.verigetir("select "
                                        + " zaman from alarm where iletisimid=" + iletisimBilgisi.get("sno") + " order by zaman desc LIMIT 1");
                                if(zamanveri2!=null) {
                                    HashMap<String, String> alarmBilgisi = zamanveri2.get(0);
                                    String sonKayitZamani = alarmBilgisi.get("zaman");
                                    Long sonKayitZamaniLong = Long.parseLong(sonKayitZamani);


                                    sonKayitZamaniLong = sonKayitZamaniLong + (1000*60*1);
                                    Date tarihSaat = new Date();
                                    long time = tarihSaat.getTime() ;


                                    // Within a minute of the last stored alarm no new one is raised.
                                    if(time>=sonKayitZamaniLong) {
                                        devam=true;
                                    } else {
                                        devam=false;
                                    }
                                } else {
                                    devam=true;
                                }



                            // Compare codes are 1 for equal, 2 for greater than and 3 for less
                            // than, always applied to the converted value. Equality is an exact
                            // double comparison.
                            if (kontrol1.equals("1")) {
                                if (donusumDeger == d1) {
                                    k1 = true;
                                }
                            }
                            if (kontrol1.equals("2")) {
                                if (donusumDeger > d1) {
                                    k1 = true;
                                }
                            }
                            if (kontrol1.equals("3")) {
                                if (donusumDeger < d1) {
                                    k1 = true;
                                }
                            }


                            if (kontrol2.equals("1")) {
                                if (donusumDeger == d2) {
                                    k2 = true;
                                }
                            }
                            if (kontrol2.equals("2")) {
                                if (donusumDeger > d2) {
                                    k2 = true;
                                }
                            }
                            if (kontrol2.equals("3")) {
                                if (donusumDeger < d2) {
                                    k2 = true;
                                }
                            }



                            // Both tests must hold. For example, with kontrol1 = 2 and sinir1 =
                            // 50, plus kontrol2 = 3 and sinir2 = 80, a value of 65 fires and a
                            // value of 90 does not.
                            if (baglac.equals("1")) {
                                if (k1 && k2 && devam) {
                                        SqlHelperVtAlarmBilgileri kk2 = new SqlHelperVtAlarmBilgileri(getApplicationContext());

                                    Date tarihSaat = new Date();
                                    long time = tarihSaat.getTime() ;
                                    VeriYapisiAlarmBilgileri alarm = new VeriYapisiAlarmBilgileri();
                                    alarm.setZaman(String.valueOf(time));
                                    alarm.setDeger(String.valueOf((int)anlikd));
                                    alarm.setIletisimid(iletisim.getSno());
                                    kk2.VeriKaydet(alarm);
                                    nf2(Integer.parseInt(iletisim.getSno()),String.valueOf(donusumDeger));
                                        }
                            }
                            // Either test is enough. With the same limits as above, 90 fires
                            // because 90 > 50.
                            if (baglac.equals("2")) {
                                if ((k1 || k2) && devam) {
                                    SqlHelperVtAlarmBilgileri kk2 = new SqlHelperVtAlarmBilgileri(getApplicationContext());

                                    Date tarihSaat = new Date();
                                    long time = tarihSaat.getTime() ;
                                    VeriYapisiAlarmBilgileri alarm = new VeriYapisiAlarmBilgileri();
                                    alarm.setZaman(String.valueOf(time));
                                    alarm.setDeger(String.valueOf((int)anlikd));
                                    alarm.setIletisimid(iletisim.getSno());
                                    kk2.VeriKaydet(alarm);
                                    nf2(Integer.parseInt(iletisim.getSno()),String.valueOf(donusumDeger));
                                    }
                            }

                            // Each test fires on its own. When both hold in one pass, two alarm
                            // rows are stored and nf2 runs twice, and the second notification
                            // replaces the first.
                            if (baglac.equals("0")) {
                                if (k1  && devam) {
                                            SqlHelperVtAlarmBilgileri kk2 = new SqlHelperVtAlarmBilgileri(getApplicationContext());

                                    Date tarihSaat = new Date();
                                    long time = tarihSaat.getTime() ;
                                    VeriYapisiAlarmBilgileri alarm = new VeriYapisiAlarmBilgileri();
                                    alarm.setZaman(String.valueOf(time));
                                    alarm.setDeger(String.valueOf((int)anlikd));
                                    alarm.setIletisimid(iletisim.getSno());
                                    kk2.VeriKaydet(alarm);
                                    nf2(Integer.parseInt(iletisim.getSno()),String.valueOf(donusumDeger));
                                }

                                if (k2 && devam) {
                                    SqlHelperVtAlarmBilgileri kk2 = new SqlHelperVtAlarmBilgileri(getApplicationContext());

                                    Date tarihSaat = new Date();
                                    long time = tarihSaat.getTime() ;
                                    VeriYapisiAlarmBilgileri alarm = new VeriYapisiAlarmBilgileri();
                                    alarm.setZaman(String.valueOf(time));
                                    alarm.setDeger(String.valueOf((int)anlikd));
                                    alarm.setIletisimid(iletisim.getSno());
                                    kk2.VeriKaydet(alarm);
                                    nf2(Integer.parseInt(iletisim.getSno()),String.valueOf(donusumDeger));
                                }


                            }

                        }
                        }

                    }//for j
                }//Iletismi okuma

            }
        }


    }
    /**
     * Adds a trend row with the current reading for each channel linked to a logging-enabled
     * connection, once the connection's logging interval has passed since that channel's last
     * trend row. doWakefulWork calls it on every pass where check() is true.
     */
    void kaydet() {

        SqlHelperVtBaglantiBilgileri kk = new SqlHelperVtBaglantiBilgileri(getApplicationContext());
        Sifreleme sifre = new Sifreleme();
        // Only the baglanti and kaydetmearalik columns are selected, for rows whose kaydet equals
        // sifrele("1").
        String sql = "select baglanti,kaydetmearalik from cihazlarbaglanti where kaydet='" + sifre.sifrele("1") + "'" ;
        ArrayList<HashMap<String, String>> veriliste = kk.verigetir(sql);

        if(veriliste!=null){


            for (int i = 0; i < veriliste.size(); i++) {
                HashMap<String, String> baglantiBilgisi = veriliste.get(i);


                SqlHelperVtIletisimBilgileri kk1 = new SqlHelperVtIletisimBilgileri ( getApplicationContext());
                String sql1 = "select * from iletisim where sno='" + sifre.sifrele(baglantiBilgisi.get("baglanti")) + "'" ;
                ArrayList<HashMap<String, String>> veriliste1 = kk1.verigetir(sql1);
                if(veriliste1!=null){

                    for (int j = 0; j < veriliste1.size(); j++)
                    {
                        HashMap <String, String> iletisimBilgisi = veriliste1.get(j);
                        VeriYapisiIletisimBilgileri iletisim = new VeriYapisiIletisimBilgileri(getApplicationContext());
                        iletisim.setSno(iletisimBilgisi.get("sno"));
                        iletisim.setAdi(iletisimBilgisi.get("adi"));
                        iletisim.setPort(iletisimBilgisi.get("port"));
                        iletisim.setCihazid(iletisimBilgisi.get("cihazid"));
                        iletisim.setHegadres(iletisimBilgisi.get("hegadres"));
                        iletisim.setMode(iletisimBilgisi.get("mode"));
                        iletisim.setBirim(iletisimBilgisi.get("birim"));
                        iletisim.setOndalik(iletisimBilgisi.get("ondalik"));
                        iletisim.setDuzeltme(iletisimBilgisi.get("duzeltme"));
                        iletisim.setBirim2(iletisimBilgisi.get("birim2"));
                        iletisim.setOndalik2(iletisimBilgisi.get("ondalik2"));
                        iletisim.setDuzeltme2(iletisimBilgisi.get("duzeltme2"));
                        iletisim.setNot1(iletisimBilgisi.get("not1"));
                        iletisim.setNot2(iletisimBilgisi.get("not2"));
                        iletisim.setNot3(iletisimBilgisi.get("not3"));
                        iletisim.setAcik(iletisimBilgisi.get("acik"));
                        iletisim.setKapali(iletisimBilgisi.get("kapali"));
                        iletisim.setBirimaktif(iletisimBilgisi.get("birimaktif"));

                        String kontrol1 = baglantiBilgisi.get("kontrol1");
                        String kontrol2 = baglantiBilgisi.get("kontrol2");

                        SqlHelperVtTrendBilgileri kk2 = new SqlHelperVtTrendBilgileri(getApplicationContext());
                        // Gets the time of the newest trend row for this channel. When there is
                        // none, the else branch records a row right away.
                        ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("select "
                                + " zaman from trend where iletisimid=" + iletisimBilgisi.get("sno") + " order by zaman desc LIMIT 1");
                        if(veriliste2!=null) {

                            HashMap<String, String> trendBilgisi = veriliste2.get(0);
                            String sonKayitZamani = trendBilgisi.get("zaman");
                            Long kaydetmearalik = Long.parseLong(baglantiBilgisi.get("kaydetmearalik"));
                            Long sonKayitZamaniLong = Long.parseLong(sonKayitZamani);

                            // kaydetme araligi kodu dakikaya cevriliyor
                            if (kaydetmearalik==0) {
                                kaydetmearalik = 5L;
                            }
                            // These are separate ifs, but each replacement value (5, 15, 30, 60)
                            // matches none of the later codes, so a code changes at most once. Any
                            // other stored number is used directly as minutes.
                            if (kaydetmearalik==1) {
                                kaydetmearalik = 15L;
                            }
                            if (kaydetmearalik==2) {
                                kaydetmearalik = 30L;
                            }
                            if (kaydetmearalik==3) {
                                kaydetmearalik = 60L;
                            }


                            // The interval is computed in long. For example, code 2 gives 30
                            // minutes, so a last row at 1,000,000 ms makes the next one due at
                            // 1,000,000 + 1,800,000 = 2,800,000 ms.
                            sonKayitZamaniLong = sonKayitZamaniLong + (1000L*60*kaydetmearalik);
                            Date tarihSaat = new Date();
                            long time = tarihSaat.getTime() ;


                            // A reading of "-99999" marks a failed read and is not stored, so the
                            // next pass tries again without waiting another interval.
                            if(time>=sonKayitZamaniLong) {
                                VeriYapisiTrendBilgileri trend = new VeriYapisiTrendBilgileri();
                                trend.setZaman(String.valueOf(time));
                                trend.setDeger(iletisim.anlikDeger(true));
                                trend.setIletisimid(iletisim.getSno());
                                if(!trend.getDeger().equals("-99999")) {
                                    kk2.VeriKaydet(trend);
                                }
                            }
                        } else {
                            // The first trend row for a channel is written on the first pass that
                            // gets a valid reading.
                            Date tarihSaat = new Date();
                            long time = tarihSaat.getTime() ;
                            VeriYapisiTrendBilgileri trend = new VeriYapisiTrendBilgileri();
                            trend.setZaman(String.valueOf(time));
                            trend.setDeger(iletisim.anlikDeger(true));
                            trend.setIletisimid(iletisim.getSno());
                            if(!trend.getDeger().equals("-99999")) {
                                kk2.VeriKaydet(trend);
                            }
                        }


                    }//for j
                }//Iletismi okuma

            }
        }



    }

    /**
     * Runs once for each start intent while the wakeful library holds the wake lock. The order is:
     * settings into MyAppApplication, the failure counter, and then, only when check() is true,
     * say, trend logging, alarm tests, the user check and the error-count check. The pass count is
     * saved at the end.
     */
    @Override
    protected  void  doWakefulWork (  Intent  ıntent ){

        MyAppApplication degerler = (MyAppApplication)getApplicationContext();
        // The counter comes from the application object, since a new service instance starts with
        // say at 0.
        say = degerler.getSayac();


        SqlHelperVtAyarlarBilgileri kk = new SqlHelperVtAyarlarBilgileri(getApplicationContext());
        // Only the first settings row is read. The values go into a VeriYapisiAyarlar and from
        // there into MyAppApplication, where nf2 reads sestitresim.
        ArrayList<HashMap<String, String>> veriliste = kk.verigetir("select * from ayarlar limit 1");
        VeriYapisiAyarlar ayar = new VeriYapisiAyarlar();
        if (veriliste != null) {
            for (int i = 0; i < veriliste.size(); i++) {
                HashMap<String, String> ayarbilgisi = veriliste.get(i);
                ayar.setModbuszamanasimi(ayarbilgisi.get("modbuszamanasimi"));
                ayar.setSayfatazelemehizi(ayarbilgisi.get("sayfatazelemehizi"));

                ayar.setSestitresim(ayarbilgisi.get("sestitresim"));
                ayar.setOkumahizi(ayarbilgisi.get("okumahizi"));
                ayar.setAlarmhizi(ayarbilgisi.get("alarmhizi"));
                ayar.setInternetyok(ayarbilgisi.get("internetyok"));

            }
        }

        // Each setting is parsed with Integer.parseInt, which throws NumberFormatException for
        // null or non-numeric text.
        degerler.setModbuszamanasimi(Integer.parseInt(ayar.getModbuszamanasimi()));
        degerler.setSayfatazelemehizi(Integer.parseInt(ayar.getSayfatazelemehizi()));
        degerler.setSestitresim(Integer.parseInt(ayar.getSestitresim()));
        degerler.setOkumahizi(Integer.parseInt(ayar.getOkumahizi()));

        degerler.setAlarmhizi(Integer.parseInt(ayar.getAlarmhizi()));
        degerler.setInternetyok(Integer.parseInt(ayar.getInternetyok()));

        // Maps the alarmhizi code to minutes: 0 gives 1, 1 gives 2, 2 gives 3 and 3 gives 5, and
        // anything else gives 2. The value is stored in milliseconds.
        switch (degerler.getAlarmhizi()) {
            case 0:
                ALARM_HIZI = 1000*60*1;
                break;
            case 1:
                ALARM_HIZI = 1000*60*2;
                break;
            case 2:
                ALARM_HIZI = 1000*60*3;
                break;
            case 3:
                ALARM_HIZI = 1000*60*5;
                break;
            default:
                ALARM_HIZI = 1000*60*2;
        }

        // Only "0" and "1" are produced. They choose between the silent and the audible
        // notification in nf4.
        String INTERNETYOK = "";

        switch (degerler.getInternetyok()) {
            case 0:
                INTERNETYOK = "0";
                break;
            case 1:
                INTERNETYOK = "1";
                break;
            default:
                INTERNETYOK = "0";
        }

        ControlInternet kontr = new ControlInternet(getApplicationContext());
        Boolean kontrol = kontr.check();
        // internet yok
        if(!kontrol) {
            SqlHelperVtDemo kk2 = new SqlHelperVtDemo(getApplicationContext());
            // Row sno=1 of internetsay counts consecutive passes where check() was false. Each
            // pass where check() is true sets it back to 0.
            ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("SELECT "
                    + "deger from internetsay where sno=1");

            // With no row yet, the first failing pass creates it with value 1.
            if(veriliste2==null) {
                Log.e("hataaaaaaaa" , "Set 1");
                VeriYapisiDemo xx = new VeriYapisiDemo();
                xx.setDeger("1");
                xx.setSno("1");
                kk2.VeriKaydet(xx);
            } else {
                int hata = Integer.parseInt(veriliste2.get(0).get("deger"));

                // Starting from 0, failing passes give 1 and then 2, and the third failing pass
                // posts the notification. Later failing passes keep posting it, because the
                // counter is no longer increased once it reaches 2.
                if(hata>=2) {
                    Log.e("hataaaaaaaa" , "Set 5 olmus");
                    Log.e("INTERNET YOK", INTERNETYOK) ;

                    if(INTERNETYOK.equals("0")) {
                        nf4(121235);
                    }
                    if(INTERNETYOK.equals("1")) {
                        nf4(121234);
                    }

                } else {
                    Log.e("hataaaaaaaa" , "Set 1 arttır");
                    // Below 2, the counter is increased in SQL rather than from the value read
                    // here.
                    kk2.VeriDuzelt("Update internetsay set deger=deger+1 where sno=1 ");
                }
            }

        } else {
            //internet var
                SqlHelperVtDemo kk21 = new SqlHelperVtDemo(getApplicationContext());
                // With no row yet, it is created with 0. Otherwise it is reset to 0, which
                // restarts the count of failing passes.
                ArrayList<HashMap<String, String>> veriliste21 = kk21.verigetir("SELECT "
                        + "deger from internetsay where sno=1");

                if(veriliste21==null) {
                    VeriYapisiDemo xx = new VeriYapisiDemo();
                    xx.setDeger("0");
                    xx.setSno("1");
                    kk21.VeriKaydet(xx);
                    Log.e("xxxx", "Set 0");
                } else {
                    Log.e("xxxx", "Set 0");
                    kk21.VeriDuzelt("Update internetsay set deger=0 where sno=1 ");
                }



        // say only increases here, inside the branch where check() is true. Failing passes
        // therefore leave the pass count unchanged.
        say++;
            Log.e("sayac", String.valueOf(say));
            // ALARM_HIZI/60000 is whole minutes, for example 300,000 / 60,000 = 5, and say is
            // taken modulo that number.
            Log.e("alarmhızı", String.valueOf((say%(ALARM_HIZI/60000))));
            // Trend logging runs on every counted pass. kaydet itself decides per channel whether
            // its interval has passed.
            kaydet();
            // With 5-minute alarm speed, alarm() runs when say is 5, 10, 15 and so on. With
            // 1-minute speed, it runs on every counted pass.
            if((say%(ALARM_HIZI/60000))==0){
                alarm();
            }

            // When say reaches 60, both tests run in order: 60 % 5 == 0 runs alarm() first, then
            // say goes back to 0 and kullanicikontrol() runs.
            if(say>=60){
            say=0;
            //Kullanıcı denetle
            kullanicikontrol();

            }


           SqlHelperVtAnlikDegerler kk2 = new SqlHelperVtAnlikDegerler(getApplicationContext());
           // Takes the largest hatasay in the anlik table together with an iletisimid from the
           // same query.
           ArrayList<HashMap<String, String>> veriliste2 = kk2.verigetir("SELECT "
                    +"iletisimid,Max(hatasay)as hatasay from anlik");
            if(veriliste2!=null) {
                if(veriliste2.size() > 0) {

                    try {
                        // A count above 20 posts the read-error notification for that channel. A
                        // null or non-numeric field throws NumberFormatException, which is logged
                        // and skipped.
                        if (Integer.parseInt(veriliste2.get(0).get("hatasay")) > 20) {
                        nf3(Integer.parseInt(veriliste2.get(0).get("iletisimid")));
                        }
                    } catch (NumberFormatException e) {
                        Log.e("hataaaaaaaa" , e.getMessage());
                    }

                }
            }


        }

        // Stores the pass count back into MyAppApplication so the next pass continues from it.
        // This runs on every pass, including passes where check() was false.
        degerler.setSayac(say);

    }
}
