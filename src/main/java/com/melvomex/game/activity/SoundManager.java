/*
 * Plays the game's sound effects and looping background music through one SoundPool, reached
 * statically through the most recently constructed instance. The constructor loads every Sound
 * resource up front, while background tracks are loaded from assets on first request and cached by
 * path. Loading finishes asynchronously, so the listener starts a track only if it is still
 * current when its sample arrives.
 */
package com.melvomex.game.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.melvomex.game.data.GameSharedPref;
import com.melvomex.magictower.R;

import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class SoundManager extends SoundPool {

    /**
     * Set by the constructor; the static helpers do nothing while it is null.
     */
    private static SoundManager instance;

    public static void play(Sound sound) {
        if (instance != null) {
            instance.playSound(sound);
        }
    }

    public static void releaseManager() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    private Context context;

    /**
     * Stream ID returned by play for the looping track; reset to 0 by stopBackground.
     */
    private int currentPlayingBackgroundId;
    private String currentBackgroundMusic;
    /**
     * Asset path to sample ID; an entry exists as soon as loading starts, before it completes.
     */
    private Map<String, Integer> backgroundMusicId;

    private EnumMap<Sound, Integer> soundMusicId;

    //响应听声音加载完成事件
    private OnLoadCompleteListener onLoadCompleteListener = new OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            //加载到一个背景声音,且当前播放的背景声音还是这个就检查
            Integer id = backgroundMusicId.get(currentBackgroundMusic);
            // If path A is requested and then B before A loads, A's completion finds B's ID here
            // and is ignored.
            if (id != null && id == sampleId) {
                currentPlayingBackgroundId = play(sampleId, 1, 1, 0, -1, 1);
            }
        }
    };

    public SoundManager(Context context) {
        // At most five streams sound at once.
        super(5, AudioManager.STREAM_MUSIC, 0);

        this.context = context;
        instance = this;

        backgroundMusicId = new HashMap<>();
        soundMusicId = new EnumMap<>(Sound.class);

        loadSound();
    }

    private void loadSound() {
        for (Sound s : Sound.values()) {
            int soundID = load(context, s.resourceId, 0);
            soundMusicId.put(s, soundID);
        }
    }

    public void playBackgroundMusic(String path) {
        // Requesting the track already current keeps it playing instead of restarting it.
        if (TextUtils.equals(path, currentBackgroundMusic)) {
            return;
        }
        stopBackground();
        Integer id = backgroundMusicId.get(path);
        currentBackgroundMusic = path;
        if (id != null) {
            // Loop -1 repeats the track until stopped.
            currentPlayingBackgroundId = play(id, 1, 1, 0, -1, 1);
        } else {
            AssetFileDescriptor afd;
            try {
                // Playback waits for the listener because load returns before the sample is ready.
                setOnLoadCompleteListener(onLoadCompleteListener);
                afd = context.getAssets().openFd(path);
                int soundID = load(afd, 0);
                backgroundMusicId.put(path, soundID);
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopBackground() {
        stop(currentPlayingBackgroundId);
        currentPlayingBackgroundId = 0;
        currentBackgroundMusic = null;
    }

    public void playSound(Sound sound) {
        // Only effects check this preference; background music does not.
        if (!GameSharedPref.isPlayGameSound()) {
            return;
        }

        int id = soundMusicId.get(sound);
        // Loop 0 plays the effect once.
        play(id, 1, 1, 0, 0, 1);
    }

    public enum Sound {
        openDoor(R.raw.sound_door),
        fight(R.raw.sound_fight),
        getGood(R.raw.sound_good),
        buySuccess(R.raw.sound_buy_success),
        buyError(R.raw.sound_buy_error),
        fail(R.raw.sound_fail);

        private int resourceId;

        Sound(int id) {
            resourceId = id;
        }
    }
}
