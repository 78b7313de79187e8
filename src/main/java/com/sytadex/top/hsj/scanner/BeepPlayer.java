/*
 * Plays short sounds preloaded into a SoundPool under caller-chosen integer keys, at a volume that
 * follows the current level of a chosen audio stream. Callers load each sound once with loadSound
 * and later play it by the same key.
 */
package com.sytadex.top.hsj.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")

public class BeepPlayer {
	private Context context;
	/**
	 * AudioManager.STREAM_ALARM：警告声
	 * AudioManager.STREAM_MUSIC：音乐声，例如music等
	 * AudioManager.STREAM_RING：铃声
	 * AudioManager.STREAM_SYSTEM：系统声音
	 * AudioManager.STREAM_VOICE_CALL：电话声音
	 * */
	private int streamType=AudioManager.STREAM_MUSIC;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundIds;
	
	/**
	 * streamType only sets where playback volume is read from; the pool itself is created on the
	 * music stream.
	 */
	public BeepPlayer(Context context, int streamType) {
		this.context = context;
		this.streamType = streamType;
		// The pool can play up to 5 sounds at once.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<Integer, Integer>();
	}
	
	public void loadSound(int key, int resId) {
		// The map stores the pool's sound id under the caller's key; loading a second sound under
		// a key replaces the first.
		soundIds.put(key, soundPool.load(context, resId, 1));
	}
	
	/**
	 * A key never passed to loadSound yields null from the map, and unboxing it throws
	 * NullPointerException.
	 */
	public void playSound(int key, int loop) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		float currentVolume = am.getStreamVolume(streamType);
		float maxVolume = am.getStreamMaxVolume(streamType);
		// Volume is the stream's current level as a fraction of its maximum, for example level 7
		// of 15 gives about 0.47 on both channels.
		float volume = currentVolume / maxVolume;
		soundPool.play(soundIds.get(key), volume, volume, 1, loop, 1.0f);
	}
}
