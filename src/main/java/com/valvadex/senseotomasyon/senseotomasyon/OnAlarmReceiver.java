/*
 * Passes each received broadcast to AutoStartUpKarakaya as wakeful work, so the work starts under
 * a wake lock that the service releases when it finishes.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.commonsware.cwac.wakeful.WakefulIntentService;

public class OnAlarmReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        WakefulIntentService.sendWakefulWork(context, AutoStartUpKarakaya.class);
    }
}
