// Stand-in for cwac-wakeful, which no registry here serves: the members the app calls only.
package com.commonsware.cwac.wakeful;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * An IntentService whose work runs under a partial wake lock, taken by sendWakefulWork before the
 * service starts and released when doWakefulWork returns.
 */
public abstract class WakefulIntentService extends IntentService {
    private static PowerManager.WakeLock lock;

    public WakefulIntentService(String name) {
        super(name);
    }

    protected abstract void doWakefulWork(Intent intent);

    private static synchronized PowerManager.WakeLock lock(Context context) {
        if (lock == null) {
            PowerManager power = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakefulIntentService");
            lock.setReferenceCounted(true);
        }
        return lock;
    }

    public static void sendWakefulWork(Context context, Class<?> service) {
        lock(context).acquire();
        context.startService(new Intent(context, service));
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            doWakefulWork(intent);
        } finally {
            PowerManager.WakeLock held = lock(this);
            if (held.isHeld()) {
                held.release();
            }
        }
    }
}
