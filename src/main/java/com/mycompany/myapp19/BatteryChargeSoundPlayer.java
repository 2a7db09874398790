/*
 * Plays one sound file when external power is connected and another when it is removed. 监控 passes
 * a PowerStateListener holding both paths to a BatteryListener built on the activity. Its connect
 * and disconnect callbacks call 播放, which reloads the single shared MediaPlayer with the chosen
 * file and starts it. 销毁 stops and releases that player.
 */
package com.mycompany.myapp19;

import android.app.Activity;
import android.media.MediaPlayer;

import java.io.File;

public class BatteryChargeSoundPlayer
{
    public static Activity activitys;
    
    /**
     * One player is shared by every call; each 播放 swaps its source rather than creating a new
     * player.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    
    public static void 监控(Activity activity, String 充电路径, String 拔出电源路径)
    {
        activitys = activity;
        new BatteryListener(activity).register(new PowerStateListener(充电路径, 拔出电源路径));
    }
    
    /**
     * Loads the file at path into the shared player synchronously. Any failure is printed and
     * swallowed, so the caller gets no signal and 播放 still goes on to start.
     */
    public static void initMediaPlayer(String path)
    {
        try
        {
            File file = new File(path);
            mediaPlayer.setDataSource(file.getPath());//Setting music source
            mediaPlayer.setLooping(false);//No cycle
            mediaPlayer.prepare();//Load
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public static void 播放(String path)
    {
        // Whether the last sound is still playing or has finished, reset returns the player to
        // idle, so every load starts from there.
        mediaPlayer.reset();
        initMediaPlayer(path);
        mediaPlayer.start();
    }
    
    public static void 销毁()
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();//Releasing resources
        }    

    }
    
	static class PowerStateListener implements BatteryListener.BatteryStateListener
    {
        private final String 充电路径;
        
        private final String 拔出电源路径;
        
        @Override
        public void onStateChanged()
        {
        }
        
		@Override
		public void onStateOkay() {
		}

		@Override
		public void onStateLow() {
		}

		@Override
		public void onStatePowerConnected() { 
            播放(充电路径);
		}

		@Override
		public void onStatePowerDisconnected() {
            播放(拔出电源路径);
		}
        
        PowerStateListener(String 充电路径, String 拔出电源路径)
        {
            this.充电路径 = 充电路径;
            this.拔出电源路径 = 拔出电源路径;
        }
    }
}
