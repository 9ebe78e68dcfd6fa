/*
 * Robolectric tests of the ExtActivity shop: coin purchases, the reward video and its load
 * retries, the five-star review reward, the back button, and coin packs through the stub payment
 * SDK. Coins are read from the balance text and GameSharedPref, hero stats from the GameContext
 * singleton's fields, and Constant fields a test changes are put back after each test.
 */
package com.melvomex.game.ext;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvomex.common.Constant;
import com.melvomex.common.Utils;
import com.melvomex.game.data.GameSharedPref;
import com.melvomex.game.driver.GameContext;
import com.melvomex.magictower.R;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

// Instrumented, ExtActivity's System.currentTimeMillis follows Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melvomex.game.ext")
public class ExtActivityTest {

    private final String positionId = Constant.VIDEO_POSITION_ID;

    @After
    public void restoreConstants() {
        Constant.HP = "";
        Constant.VIDEO_POSITION_ID = positionId;
    }

    private static ActivityController<ExtActivity> open() {
        // setup runs the activity through create, start and resume, so its views exist and its
        // first ad load has run before any tap.
        return Robolectric.buildActivity(ExtActivity.class).setup();
    }

    private static void tap(ExtActivity shop, int id) {
        shop.findViewById(id).performClick();
    }

    private static String balance(ExtActivity shop) {
        return ((TextView) shop.findViewById(R.id.ext_moneyText)).getText().toString();
    }

    /** GameContext has no getters: the hero's values are read from its fields. */
    private static int hero(String field) {
        return ReflectionHelpers.getField(GameContext.getInstance(), field);
    }

    @Test
    public void exchangeSpendsCoinsOnlyWhenThereAreEnough() {
        GameSharedPref.changeUserBalance(300);
        ExtActivity shop = open().get();
        assertEquals("300", balance(shop));
        int red = hero("redKey");
        // Button 3 costs 200 here: 300 becomes 100 and redKey rises by one.
        tap(shop, R.id.ext_payButton3);
        assertEquals(red + 1, hero("redKey"));
        assertEquals(shop.getString(R.string.str_ext1), ShadowToast.getTextOfLatestToast());
        assertEquals("100", balance(shop));

        int blue = hero("blueKey");
        // With 100 left, button 4 is refused: the str_ext2 toast, no blue key, balance unchanged.
        tap(shop, R.id.ext_payButton4);
        assertEquals(shop.getString(R.string.str_ext2), ShadowToast.getTextOfLatestToast());
        assertEquals(blue, hero("blueKey"));
        assertEquals("100", balance(shop));

        GameSharedPref.changeUserBalance(300);
        int damage = hero("damage");
        // 100 plus 300 is 400, and button 8 spends exactly that for 50 damage, ending at 0.
        tap(shop, R.id.ext_payButton8);
        assertEquals(damage + 50, hero("damage"));
        assertEquals("0", balance(shop));
    }

    @Test
    public void rewardVideoPaysWhenLoadedAndRetriesAFailedLoadThreeTimes() {
        ExtActivity shop = open().get();
        // The stub reports the ad ready when the shop loads it on opening, and a tap makes its
        // showAd report a reward, paid as 100 coins.
        tap(shop, R.id.btn_video);
        assertEquals("恭喜，奖励100魔币!", ShadowToast.getTextOfLatestToast());
        assertEquals("100", balance(shop));

        // An empty id makes the stub's loadAd fail, so the shop opened next starts retrying.
        Constant.VIDEO_POSITION_ID = "";
        ExtActivity failing = open().get();
        // Nine seconds in, a message with what 1 is still queued on the handler; three seconds
        // later none is, so the retries have ended.
        ShadowLooper.idleMainLooper(9, SECONDS);
        assertTrue(failing.handler.hasMessages(1));
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertFalse(failing.handler.hasMessages(1));
        tap(failing, R.id.btn_video);
        assertEquals("视频播放失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Still 100: the coins from the first activity stay in preferences and the failed video
        // adds none.
        assertEquals("100", balance(failing));
    }

    @Test
    public void fiveStarReviewGivesKeysOnceAfterTenSeconds() {
        ExtActivity hidden = open().get();
        assertEquals(View.GONE, hidden.findViewById(R.id.ext_payButton10).getVisibility());
        assertEquals(View.GONE, hidden.findViewById(R.id.tv_good).getVisibility());

        Constant.HP = "on";
        ActivityController<ExtActivity> controller = open();
        ExtActivity shop = controller.get();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ext_payButton10).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_good).getVisibility());

        int red = hero("redKey");
        int blue = hero("blueKey");
        int yellow = hero("yellowKey");
        String[] toasts = {"恭喜，兑换成功!", "您已经兑换过，请勿重复兑换哦!", "兑换失败!五星好评带文字就可以免费兑换哦！"};
        // Time spent away from the shop per round: round 1 (10 s) rewards, round 2 (10 s) meets
        // the once-only rule, round 3 (5 s) gets the failure text although already rewarded.
        int[] seconds = {10, 10, 5};
        for (int i = 0; i < toasts.length; i++) {
            tap(shop, R.id.ext_payButton10);
            Intent market = shadowOf(shop).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.melvomex.magictower", market.getDataString());
            // Pausing, moving the clock and resuming mimics a trip to the store; the verdict toast
            // appears on resume.
            controller.pause();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds[i]));
            controller.resume();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // The keys stay one above the start in every round and VIP stays set, so the reward is
            // granted only once.
            assertEquals(red + 1, hero("redKey"));
            assertEquals(blue + 1, hero("blueKey"));
            assertEquals(yellow + 1, hero("yellowKey"));
            assertTrue(Utils.getVip(shop));
        }
    }

    @Test
    public void backClosesTheShop() {
        ExtActivity shop = open().get();
        tap(shop, R.id.ext_payButtonBack);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void buyingDeliversCoinsOnlyWhenPaid() {
        ExtActivity shop = open().get();
        // The stub payV2 always answers PAY_FAILED, so buying shows the failure toast and adds no
        // coins.
        tap(shop, R.id.ext_payButton2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", balance(shop));

        // The shop's own callback is fetched by field name to feed it other result codes: -1
        // cancel, -100 unknown, 0 success.
        VivoPayCallback callback = ReflectionHelpers.getField(shop, "mVivoPayCallback");
        callback.onVivoPayResult(-1, new OrderResultInfo("t1"));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        callback.onVivoPayResult(-100, new OrderResultInfo("t1"));
        assertEquals("未知状态，请查询订单", ShadowToast.getTextOfLatestToast());
        assertEquals("0", balance(shop));

        callback.onVivoPayResult(0, new OrderResultInfo("t1"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Success credits 600 coins from 0, both in preferences and in the balance text.
        assertEquals(600, GameSharedPref.getUserBalance());
        assertEquals("600", balance(shop));
    }
}
