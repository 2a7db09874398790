package com.mycompany.myapp19;

import android.app.Activity;
import android.media.Ringtone;
import android.media.RingtoneManager;

import java.util.ArrayList;

public class RingtoneList {

	public static Activity activity;
	public static ArrayList<Ringtone> listRingTone = new ArrayList<Ringtone>();

	/**
	 * Entries are appended and never cleared, so call this once.
	 */
	public static void init(Activity activity) {
		RingtoneList.activity = activity;
		RingtoneManager ringtoneManager = new RingtoneManager(
				RingtoneList.activity);
		int numberOfRingTone = ringtoneManager.getCursor().getCount();
		for (int i = 0; i < numberOfRingTone; i++) {
			listRingTone.add(ringtoneManager.getRingtone(i));
		}
	}

	/**
	 * Titles keep list order, so a position here is the index 播放 takes.
	 */
	public static String[] 获取全部铃声列表() {
		String[] listRingtoneString = new String[listRingTone.size()];
		for (int i = 0; i < listRingTone.size(); i++) {
			listRingtoneString[i] = listRingTone.get(i).getTitle(activity);
		}

		return listRingtoneString;
	}

	/**
	 * Stops every playing ringtone first so only one sounds at a time.
	 */
	public static void 播放(int index) {
		for (int i = 0; i < listRingTone.size(); i++)
			if (listRingTone.get(i).isPlaying())
				listRingTone.get(i).stop();
		listRingTone.get(index).setLooping(false);
		listRingTone.get(index).setVolume(1);
		if (listRingTone.get(index).isPlaying())
			listRingTone.get(index).stop();
		listRingTone.get(index).play();
	}

}
