/*
 * Robolectric tests for RingtoneList against a fake media store. setUp clears RingtoneList's
 * static lists, installs MediaProvider under the media authority with three titles, raises the
 * ring volume to its maximum, and gives every media source a 125 s duration. Tests then call init,
 * which reads the provider, and check counting, listing, playback switching, file paths and
 * duration text. Because titles and RingtoneList's lists are static, setUp must run before each
 * test, and a test may replace titles before it calls init.
 */
package com.mycompany.myapp19;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest
{
    /**
     * Static so the provider instance, which the framework creates, reads the rows the test chose;
     * each row's id is its index plus one.
     */
    static String[] titles;

    private Activity activity;

    /** Stands in for the device's media store: the internal volume holds the rows of titles. */
    public static class MediaProvider extends ContentProvider
    {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort)
        {
            // A null projection falls back to _id, title and _data, so it still yields full rows.
            String[] columns = projection != null ? projection : new String[] {"_id", "title", "_data"};
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only the internal volume has rows; any other first path segment returns an empty
            // cursor with the requested columns.
            if (!uri.getPathSegments().get(0).equals("internal"))
                return cursor;
            String id = uri.getLastPathSegment();
            for (int i = 0; i < titles.length; i++)
            {
                // The last segment is either media, which selects every row, or a row id; for
                // example a URI ending in /2 keeps only i = 1, which is Bell.
                if (!id.equals("media") && !id.equals(String.valueOf(i + 1)))
                    continue;
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++)
                {
                    if (columns[c].equals("_id"))
                        row[c] = i + 1;
                    else if (columns[c].equals("_data"))
                        row[c] = "/system/media/audio/ringtones/" + titles[i] + ".ogg";
                    else if (columns[c].startsWith("title"))
                        row[c] = titles[i];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate()
        {
            return true;
        }

        @Override
        public String getType(Uri uri)
        {
            return "audio/ogg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values)
        {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args)
        {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args)
        {
            return 0;
        }
    }

    @Before
    public void setUp()
    {
        RingtoneList.listRingTone.clear();
        RingtoneList.RingtoneUri.clear();
        titles = new String[] {"Alarm", "Bell", "Chime"};
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Sets the ring stream to its maximum so the ring volume is not zero during the playback
        // tests.
        audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        // Every source reports 125000 ms, which 获取时长 is expected to render as 2:5, that is two
        // minutes and five seconds with no zero padding.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
    }

    @Test
    public void initListsTheDeviceRingtonesInCursorOrder()
    {
        assertTrue(RingtoneList.init(activity));
        assertEquals(3, RingtoneList.统计());
        assertArrayEquals(titles, RingtoneList.获取全部铃声列表());
    }

    @Test
    public void initReturnsFalseWithNoRingtones()
    {
        // Replacing titles before init makes the provider return no rows, so init reports false
        // and the count stays 0.
        titles = new String[0];
        assertFalse(RingtoneList.init(activity));
        assertEquals(0, RingtoneList.统计());
    }

    @Test
    public void playStopsTheRingtoneBeforeAndDestroyStopsIt()
    {
        RingtoneList.init(activity);
        RingtoneList.播放(0);
        assertTrue(RingtoneList.listRingTone.get(0).isPlaying());
        // Playing index 2 after index 0 must leave index 0 stopped, so only one ringtone plays at
        // a time.
        RingtoneList.播放(2);
        assertFalse(RingtoneList.listRingTone.get(0).isPlaying());
        assertTrue(RingtoneList.listRingTone.get(2).isPlaying());
        RingtoneList.销毁();
        assertFalse(RingtoneList.listRingTone.get(2).isPlaying());
    }

    @Test
    public void saveGivesTheRingtoneFilePath()
    {
        RingtoneList.init(activity);
        // Index 1 is Bell, the second row, and 保存 returns its _data path; getRealPath on a file
        // URI gives back just the path part.
        assertEquals("/system/media/audio/ringtones/Bell.ogg", RingtoneList.保存(1));
        assertEquals("/sdcard/a.ogg", RingtoneList.getRealPath(Uri.parse("file:///sdcard/a.ogg")));
    }

    @Test
    public void durationIsMinutesAndSeconds() throws Exception
    {
        assertEquals("2:5", RingtoneList.获取时长("/sdcard/a.ogg"));
    }
}
