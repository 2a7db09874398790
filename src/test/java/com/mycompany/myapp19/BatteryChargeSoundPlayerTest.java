/*
 * Robolectric tests for BatteryChargeSoundPlayer and BatteryListener, both driven by sending real
 * broadcasts through a live test activity and then draining the main looper so the receivers run
 * before the assertions. The player test registers fake media info for two paths and starts
 * monitoring. It then follows one shared ShadowMediaPlayer through connect, completion, disconnect
 * and 销毁. The listener test records which callback each action reaches.
 */
package com.mycompany.myapp19;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BatteryChargeSoundPlayerTest
{
    /**
     * Each test gets a fresh activity that has been created, started and resumed, so receivers can
     * be registered on it and can receive.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void broadcast(String action)
    {
        activity.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery; idling the main looper runs the receivers, so the
        // assertions that follow see their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plugAndUnplugPlayTheirFilesAndDestroyReleasesThePlayer()
    {
        DataSource charge = DataSource.toDataSource("/sdcard/charge.ogg");
        DataSource unplug = DataSource.toDataSource("/sdcard/unplug.ogg");
        // The shadow player needs media info for each data source it is given; MediaInfo(1000, 0)
        // means a 1000 ms file with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(charge, new MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(unplug, new MediaInfo(1000, 0));
        BatteryChargeSoundPlayer.监控(activity, "/sdcard/charge.ogg", "/sdcard/unplug.ogg");
        // mediaPlayer is read as a static field after 监控, and this one shadow is checked for both
        // sounds, so the test expects a single player whose data source is switched.
        ShadowMediaPlayer player = shadowOf(BatteryChargeSoundPlayer.mediaPlayer);

        broadcast(Intent.ACTION_POWER_CONNECTED);
        assertEquals(charge, player.getDataSource());
        assertEquals(State.STARTED, player.getState());

        // Advancing two seconds passes the 1000 ms duration, so the player reaches
        // PLAYBACK_COMPLETED before the unplug sound is requested.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(State.PLAYBACK_COMPLETED, player.getState());
        broadcast(Intent.ACTION_POWER_DISCONNECTED);
        assertEquals(unplug, player.getDataSource());
        assertEquals(State.STARTED, player.getState());

        BatteryChargeSoundPlayer.销毁();
        // END is the state the shadow player reports once it has been released.
        assertEquals(State.END, player.getState());
    }

    @Test
    public void eachBroadcastReachesItsListenerMethod()
    {
        final List<String> calls = new ArrayList<String>();
        new BatteryListener(activity).register(new BatteryListener.BatteryStateListener()
        {
            public void onStateChanged()
            {
                calls.add("changed");
            }

            public void onStateOkay()
            {
                calls.add("okay");
            }

            public void onStateLow()
            {
                calls.add("low");
            }

            public void onStatePowerConnected()
            {
                calls.add("connected");
            }

            public void onStatePowerDisconnected()
            {
                calls.add("disconnected");
            }
        });
        broadcast(Intent.ACTION_BATTERY_CHANGED);
        broadcast(Intent.ACTION_BATTERY_OKAY);
        broadcast(Intent.ACTION_BATTERY_LOW);
        broadcast(Intent.ACTION_POWER_CONNECTED);
        broadcast(Intent.ACTION_POWER_DISCONNECTED);
        // Each action is sent once, in order, so a correct dispatch gives exactly one entry per
        // action in send order; a missing or doubled entry means a wrong branch.
        assertEquals(Arrays.asList("changed", "okay", "low", "connected", "disconnected"), calls);
    }
}
