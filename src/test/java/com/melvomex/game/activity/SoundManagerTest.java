/*
 * Checks that SoundManager.play plays a sound's raw resource only while the "playGameSound"
 * preference, which GameSharedPref.isPlayGameSound reads with default true, is on.
 */
package com.melvomex.game.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.melvomex.magictower.AppApplication;
import com.melvomex.magictower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Test
    public void playsTheEffectOnlyWhileGameSoundIsOn() {
        ShadowSoundPool pool = shadowOf(new SoundManager(AppApplication.baseContext));
        SoundManager.play(SoundManager.Sound.fight);
        assertTrue(pool.wasResourcePlayed(R.raw.sound_fight));
        // Only the requested effect plays: the door sound stays unplayed.
        assertFalse(pool.wasResourcePlayed(R.raw.sound_door));

        // Cleared so the next check sees only plays made after sound is switched off.
        pool.clearPlayed();
        AppApplication.baseContext.getSharedPreferences("mota", Context.MODE_PRIVATE).edit().putBoolean("playGameSound", false).commit();
        SoundManager.play(SoundManager.Sound.fight);
        assertFalse(pool.wasResourcePlayed(R.raw.sound_fight));
    }
}
