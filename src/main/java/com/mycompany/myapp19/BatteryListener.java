/*
 * Turns battery and power broadcasts delivered to an activity into calls on a
 * BatteryStateListener. register builds one filter for five actions and hands the activity an
 * anonymous receiver that dispatches on the action string. The receiver is not stored anywhere, so
 * nothing here can unregister it.
 */
package com.mycompany.myapp19;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Passes the activity's battery and power broadcasts to a BatteryStateListener. Each call to
 * register registers another receiver.
 */
public class BatteryListener
{
    private final Activity activity;
    
    public BatteryListener(Activity activity)
    {
        this.activity = activity;
    }
    
    public void register(final BatteryStateListener listener)
    {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it can deliver the
        // current battery state at once, and that reaches onStateChanged.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        activity.registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                // The constant is compared on the left, so a null action falls through every
                // branch and is ignored; any action outside the five is ignored too.
                if (Intent.ACTION_BATTERY_CHANGED.equals(action))
                    listener.onStateChanged();
                else if (Intent.ACTION_BATTERY_OKAY.equals(action))
                    listener.onStateOkay();
                else if (Intent.ACTION_BATTERY_LOW.equals(action))
                    listener.onStateLow();
                else if (Intent.ACTION_POWER_CONNECTED.equals(action))
                    listener.onStatePowerConnected();
                else if (Intent.ACTION_POWER_DISCONNECTED.equals(action))
                    listener.onStatePowerDisconnected();
            }
        }, filter);
    }
    
    /**
     * Callbacks run on the thread that delivers the activity's broadcasts, which is the main
     * thread because no handler is passed at registration.
     */
    public interface BatteryStateListener
    {
        void onStateChanged();
        
        void onStateOkay();
        
        void onStateLow();
        
        void onStatePowerConnected();
        
        void onStatePowerDisconnected();
    }
}
