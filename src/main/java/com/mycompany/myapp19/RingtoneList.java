/*
 * Loads the device's ringtones from RingtoneManager into two static lists kept index for index,
 * one of Ringtone objects and one of their URIs. Callers can then list titles, play by index, stop
 * all, resolve an index to a file path and format a file's length. init must run first, because it
 * stores the activity used for title lookup and path queries and fills the lists the other list
 * methods read.
 */
package com.mycompany.myapp19;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;

public class RingtoneList
{
    public static Activity activity;
    
    /**
     * Position i here and in RingtoneUri describe the same ringtone, which is what lets 保存 take
     * the index used by 播放 and 获取全部铃声列表.
     */
    public static ArrayList<Ringtone> listRingTone = new ArrayList<Ringtone>();
    
    public static ArrayList<Uri> RingtoneUri = new ArrayList<Uri>();
    
    /**
     * Returns true when the cursor held at least one ringtone. The lists are never cleared, so a
     * second call appends every ringtone again after the first set.
     */
    public static boolean init(Activity activity)
    {
        boolean found = false;
        RingtoneList.activity = activity;
        RingtoneManager ringtoneManager = new RingtoneManager(RingtoneList.activity);
        
        Cursor cursor = ringtoneManager.getCursor();
        
        int RingtoneCount = cursor.getCount(); 
        
        for (int i = 0;i < RingtoneCount;i++)
        {
            found = true;
            listRingTone.add(ringtoneManager.getRingtone(i));
            
            RingtoneUri.add(ringtoneManager.getRingtoneUri(i));
        }
        return found;
    }
    
    public static String[] 获取全部铃声列表()
    { 
        String[] titles = new String[listRingTone.size()];
        for (int i = 0; i < listRingTone.size(); i++)
            titles[i] = listRingTone.get(i).getTitle(activity);
        
        return titles;
    }
    
    public static int 统计()
    {
        return listRingTone.size();
    }
    
    /**
     * Stops any ringtone in the list that is still playing before starting the chosen one, so only
     * one of them sounds at a time. An index outside 0 to 统计()-1 throws IndexOutOfBoundsException.
     */
    public static void 播放(int index)
    {

        for (int i = 0;i < listRingTone.size();i++)
        {
            if (listRingTone.get(i).isPlaying())
                listRingTone.get(i).stop();  
        }
        
        listRingTone.get(index).setLooping(false); //设置是否循环播放  
        
        listRingTone.get(index).setVolume(1);
        
        if (listRingTone.get(index).isPlaying())
            listRingTone.get(index).stop(); 
        
        listRingTone.get(index).play();
    } 
    
    public static void 销毁()
    { 
        for (int i = 0;i < listRingTone.size();i++)
        {
            if (listRingTone.get(i).isPlaying())
                listRingTone.get(i).stop();  
        }
    }
           
            
    public static String 保存(int position)
    { 
        return getRealPath(RingtoneList.RingtoneUri.get(position));
	}
        
    public static String getRealPath(Uri fileUrl)
    { 
        String filename = null; 
        if (fileUrl != null)
        { 
            if (fileUrl.getScheme().compareTo("content") == 0)
            { 
                Cursor cursor = activity.getContentResolver().query(fileUrl, null, null, null, null); 
                if (cursor != null)
                { 
                    if (cursor.moveToFirst())
                    { 
                        int column_index = cursor.getColumnIndexOrThrow("_data"); 
                        filename = cursor.getString(column_index); 
                        if (!filename.startsWith("/mnt"))
                        { 
                            filename += ""; 
                        } 

                        cursor.close(); 
                    } 
                } 
            } else if (fileUrl.getScheme().compareTo("file") == 0)
            { 
                filename = fileUrl.toString().replace("file://", ""); 

                if (!filename.startsWith("/mnt"))
                { 
                    filename += ""; 
                } 
            } 
        } 

        return filename;
    }

    
    /**
     * Formats the file's length as minutes:seconds with no zero padding: 185000 ms gives 185 s, 3
     * min, and "3:5". A duration of 0 returns null, and an IOException from loading propagates
     * after the player is released.
     */
    public static String 获取时长(String path) throws IOException   
    {   
        // 创建一个多媒体播放器   
        MediaPlayer mMediaPlayer = new MediaPlayer();   
        String durationText = null;
        try
        {
            // 设置多媒体的来源，也就播放音乐的路径   
            mMediaPlayer.setDataSource(path);   
            // 准备播放   
            mMediaPlayer.prepare(); 
        
            int duration = mMediaPlayer.getDuration();   //定义整型变量接收多媒体播放时间 
            int seconds = 0;   
            if (0 != duration)   
            {   
                seconds = duration / 1000;   
                int minutes = seconds / 60;   
                StringBuffer sb = new StringBuffer();
                sb.append(minutes);   
                sb.append(":");   
                sb.append(seconds % 60);   
                durationText = sb.toString();   
            }   
        }
        finally
        {
            //释放多媒体播放器   
            mMediaPlayer.release();   
        }
        return durationText;   
	}
}
