package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Starts background monitoring: on BOOT_COMPLETED and on the broadcasts of AnaSayfa and AltMenu it
 * sets a repeating one-minute alarm that reaches OnAlarmReceiver. The PendingIntent is the same
 * each time, so a new alarm replaces the earlier one (AutoStartUpKarakaya counts one run as one
 * minute).
 */
public class BootComplate extends BroadcastReceiver {
    private static final int PERIOD = 60 * 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, OnAlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + PERIOD, PERIOD, pi);
    }
}
