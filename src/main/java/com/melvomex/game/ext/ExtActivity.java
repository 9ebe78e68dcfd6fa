/*
 * Runs an in-game shop screen where a saved coin balance is spent on keys and attack or defense
 * boosts, and is topped up by a paid order, a rewarded video ad, or a one-time rating reward.
 * onClick sends each button to its action: it deducts coins through GameSharedPref, applies gains
 * on the shared GameContext instance, and then refreshes the balance text. The payment callback
 * credits 600 coins through completeOrder. The ad listener credits 100 coins when a reward is
 * verified, and it reloads ads after a close or, after a failure, through a delayed Handler
 * message. The rating path stores a click time, and onResume compares it with the return time.
 */
package com.melvomex.game.ext;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvomex.analytics.AnalyticsActivity;
import com.melvomex.common.Constant;
import com.melvomex.common.Utils;
import com.melvomex.game.data.GameSharedPref;
import com.melvomex.game.driver.GameContext;
import com.melvomex.magictower.R;
import com.melvomex.util.OrderBean;
import com.melvomex.util.RoleInfoBean;
import com.melvomex.util.VivoSign;
import com.melvomex.util.VivoUnionHelper;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;

import java.util.ArrayList;
import java.util.List;

public class ExtActivity extends AnalyticsActivity implements View.OnClickListener {

    private TextView moneyText;
    private TextView tv_good;

    private GameContext gameContext;

    /**
     * Time in epoch milliseconds when the market page was opened; 0 means no rating check is
     * pending in onResume.
     */
    private long timeClick;
    private long timeReturn;
    /**
     * Set true only in onAdReady and cleared on close or failure; onClick uses it to choose
     * between showing the ad and loading one.
     */
    private boolean isVideoAdLoad;
    /**
     * Counts the delayed reload attempts made by handler; onAdReady resets it to 0.
     */
    private int videoLoadTry;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Built once in initAdParams and reused by every loadVideoAd call.
     */
    private AdParams adParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext);

        findViewById(R.id.ext_payButton2).setOnClickListener(this);
        findViewById(R.id.ext_payButton3).setOnClickListener(this);
        findViewById(R.id.ext_payButton4).setOnClickListener(this);
        findViewById(R.id.ext_payButton5).setOnClickListener(this);
        findViewById(R.id.ext_payButton6).setOnClickListener(this);
        findViewById(R.id.ext_payButton7).setOnClickListener(this);
        findViewById(R.id.ext_payButton8).setOnClickListener(this);
        findViewById(R.id.ext_payButton9).setOnClickListener(this);
        findViewById(R.id.ext_payButton10).setOnClickListener(this);
        findViewById(R.id.btn_video).setOnClickListener(this);
        findViewById(R.id.ext_payButtonBack).setOnClickListener(this);

        moneyText = findViewById(R.id.ext_moneyText);
        tv_good = findViewById(R.id.tv_good);
        gameContext = GameContext.getInstance();
        // Must come after moneyText is assigned, because updateBalance writes into it.
        updateBalance();
        // Starts the first ad load so an ad may be ready before the video button is tapped.
        initAdParams();

        // The rating button and its label are shown only when Constant.HP is exactly "on".
        if(!TextUtils.isEmpty(Constant.HP) && Constant.HP.equals("on")){
            findViewById(R.id.ext_payButton10).setVisibility(View.VISIBLE);
            tv_good.setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ext_payButton10).setVisibility(View.GONE);
            tv_good.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //五星好评
            case R.id.ext_payButton10:
                toMarket(getPackageName());
                // The time is stored whether or not toMarket managed to open the market, because
                // its return value is ignored.
                timeClick = System.currentTimeMillis();
                break;
            //视频广告
            case R.id.btn_video:
                // With no ready ad, a new load starts and the failure message shows; the user must
                // tap again after onAdReady fires.
                if (isVideoAdLoad) {
                    showVideoAd();
                } else {
                    loadVideoAd();
                    Toast.makeText(this, "视频播放失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;
            // 2元 600 魔币
            case R.id.ext_payButton2: {
                // No coins are added here; the result arrives later in mVivoPayCallback.
                VivoUnionHelper.payV2(this, VivoSign.createPayInfo(Constant.VIVO_MUID, getOrderBean()), mVivoPayCallback);
            }
            break;
            //用魔币兑换
            case R.id.ext_payButton3: {
                // Every exchange checks the balance against its cost before deducting, so these
                // cases cannot push it below zero. For example, 250 coins buy one key and leave
                // 50, and the next try shows str_ext2. Keys and +5 boosts cost 200; the +50 boosts
                // cost 400.
                if (GameSharedPref.getUserBalance() >= 200) {
                    GameSharedPref.changeUserBalance(-200);
                    gameContext.addRedKey(1);
                    Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
            }
            break;
            case R.id.ext_payButton4: {
                if (GameSharedPref.getUserBalance() >= 200) {
                    GameSharedPref.changeUserBalance(-200);
                    gameContext.addBlueKey(1);
                    Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
            }
            break;
            case R.id.ext_payButton5: {
                if (GameSharedPref.getUserBalance() >= 200) {
                    GameSharedPref.changeUserBalance(-200);
                    gameContext.addYellowKey(1);
                    Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
            }
            break;
            case R.id.ext_payButton6: {
                if (GameSharedPref.getUserBalance() >= 200) {
                    GameSharedPref.changeUserBalance(-200);
                    gameContext.addDamage(5);
                    Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
            }
            break;
            case R.id.ext_payButton7: {
                if (GameSharedPref.getUserBalance() >= 200) {
                    GameSharedPref.changeUserBalance(-200);
                    gameContext.addDefense(5);
                    Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
            }
            break;
            case R.id.ext_payButton8: {
                if (GameSharedPref.getUserBalance() >= 400) {
                    GameSharedPref.changeUserBalance(-400);
                    gameContext.addDamage(50);
                    Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
            }
            break;
            case R.id.ext_payButton9: {
                if (GameSharedPref.getUserBalance() >= 400) {
                    GameSharedPref.changeUserBalance(-400);
                    gameContext.addDefense(50);
                    Toast.makeText(this, R.string.str_ext1, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
            }
            break;
            case R.id.ext_payButtonBack:
                finish();
                break;
        }
        // Runs after every case, including back after finish and the payment case, where the
        // balance has not yet changed.
        updateBalance();
    }

    /**
     * Builds a market details URI for the given package and returns false if startActivity throws,
     * for example when no app handles that scheme.
     */
    public boolean toMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        timeReturn = System.currentTimeMillis();
        if (timeClick != 0) {

            // The click time is measured against the return time. At 1.5 s nothing happens and
            // timeClick is kept, so a later resume judges it again. From 5 s up to under 10 s the
            // failure message shows. At 12 s the keys are granted unless Utils.getVip already
            // reports true.
            long temp = timeReturn - timeClick;
            //当时间差大于2s时，则继续之后的判断
            if (temp >= 2 * 1000) {
                //当时间差超过10s，则赠送钥匙，否则提示失败
                if (temp >= 10 * 1000) {
                    if (Utils.getVip(ExtActivity.this)) {
                        Toast.makeText(ExtActivity.this, "您已经兑换过，请勿重复兑换哦!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Grants one key of each colour, once per install as long as the VIP
                        // preference stays set.
                        gameContext.addRedKey(1);
                        gameContext.addBlueKey(1);
                        gameContext.addYellowKey(1);

                        Toast.makeText(ExtActivity.this, "恭喜，兑换成功!", Toast.LENGTH_SHORT).show();

                        SharedPreferences sharedPreferences = getSharedPreferences("VIP",
                                MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // clear removes every other key in the "VIP" file before isVip is written;
                        // commit writes synchronously.
                        editor.clear();
                        editor.putBoolean("isVip", true);
                        editor.commit();
                    }
                } else {
                    Toast.makeText(ExtActivity.this, "兑换失败!五星好评带文字就可以免费兑换哦！", Toast.LENGTH_LONG).show();
                }
                // Reset so the same market visit is judged only once.
                timeClick = 0;
            }
        }
    }

    private void updateBalance() {
        int balance = GameSharedPref.getUserBalance();
        moneyText.setText("" + balance);
    }

    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultCode, OrderResultInfo resultInfo) {
            //resultCode 返回code码为0时，表示支付成功，其余为异常返回
            //resultInfo 返回订单信息，可从resultInfo获取所有信息
            if (resultCode == 0) {
                //提示用户，支付成功
                Toast.makeText(ExtActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // Only the success code credits coins; the other codes just show a message.
                completeOrder(resultInfo);
            } else if (resultCode == -1) {
                //提示用户，取消支付
                Toast.makeText(ExtActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
            } else if (resultCode == -100) {
                //未知状态，可调用商家自己的服务器查询当前订单状态
                Toast.makeText(ExtActivity.this, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ExtActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public OrderBean getOrderBean() {
        // The order number is the prefix plus the current milliseconds, so two orders made in the
        // same millisecond would share a number.
        String transNo = "mota" + String.valueOf(System.currentTimeMillis());
        String transDesc = "扩展参数";
        String notifyUrl = "http://urlurlurl";
        String price = "200";
        String summary = "2元600魔币";
        String goodsDesc = "2元600魔币";

        // The role info is made of fixed text from getRoleInfoBean, not read from game state.
        OrderBean orderBean = new OrderBean(transNo, transDesc, notifyUrl, price, summary, goodsDesc, getRoleInfoBean());
        return orderBean;
    }

    /**
     * 获取角色信息(接入方支持选填)
     * 角色信息，由接入方定义
     */
    public RoleInfoBean getRoleInfoBean() {
        // Each field holds a fixed label string rather than a player value.
        String balance = "用户余额";
        String vip = "用户vip等级";
        String lv = "用户角色等级";
        String partyName = "工会";
        String roleId = "角色ID";
        String roleName = "角色名";
        String serverName = "区服信息";

        RoleInfoBean roleInfoBean = new RoleInfoBean(balance, vip, lv, partyName, roleId, roleName, serverName);
        return roleInfoBean;
    }

    /**
     * isPaySuccess and isReceiveProduct both return true, so every successful payment callback
     * sends the product and reports completion.
     */
    public void completeOrder(OrderResultInfo orderResultInfo) {
        //游戏商发货(有渠道支付状态确定用户付款成功，才需要发货)
        if (isPaySuccess()) {
            sendProduct();
            //用户确认收到货上传确认
            if (isReceiveProduct()) {
                // The transaction number comes from the payment result; reportOrderComplete
                // ignores an empty one.
                reportOrderComplete(orderResultInfo.getTransNo());
            }
        }
    }

    private void sendProduct() {
        // Adds the 600 coins named in the order description and updates the displayed balance.
        GameSharedPref.changeUserBalance(600);
        updateBalance();
    }

    private void reportOrderComplete(String orderNoJson) {
        if (TextUtils.isEmpty(orderNoJson)) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(orderNoJson);
        // The single order number is wrapped in a list, as the helper takes a list, and false is
        // passed with it.
        VivoUnionHelper.reportOrderComplete(list, false);
    }

    //收到回调一定要确认支付状态，不要等到发货的时候再确认
    private boolean isPaySuccess() {
        return true;
    }

    //确认商品已经收到再上传
    private boolean isReceiveProduct() {
        return true;
    }


    private void initAdParams() {
        // The ad slot comes from Constant.VIDEO_POSITION_ID; the back-URL values are passed as
        // given.
        AdParams.Builder adParamsBuilder = new AdParams.Builder(Constant.VIDEO_POSITION_ID);
        adParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com"
                , "testabcdteststststststtsst"));
        adParams = adParamsBuilder.build();
        // The outcome of this first load arrives through videoAdShowListener.
        loadVideoAd();
    }

    private void loadVideoAd() {
        // Each load creates a new ad object that replaces the last one, while the same listener is
        // reused.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this
                , adParams, videoAdShowListener);
        vivoRewardVideoAd.loadAd();
    }

    private void showVideoAd() {
        // Called only while isVideoAdLoad is true, so an ad object exists and has reported ready.
        vivoRewardVideoAd.showAd(this);
    }

    /**
     * A no-argument Handler is bound to the looper of the thread that builds the activity, so
     * reloads run on that thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                videoLoadTry++;
                // Message 1 is posted 3 s after each failure. If the first load and each retry all
                // fail, videoLoadTry goes 1, 2 and 3 with a reload each time, and at 4 the retries
                // stop. After that, a later failed manual load adds no more retries until
                // onAdReady resets the count.
                if (!isVideoAdLoad && videoLoadTry <= 3) {
                    loadVideoAd();
                }
            }
        }
    };

    UnifiedVivoRewardVideoAdListener videoAdShowListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdReady() {
            Log.e("hel", "onAdReady: ");
            // Marks the ad as showable and resets the retry count so later failures can retry
            // again.
            isVideoAdLoad = true;
            videoLoadTry = 0;
        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClose() {
            // Clears the flag and loads the next ad at once, so the video button works again after
            // a viewing.
            isVideoAdLoad = false;
            loadVideoAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e("hel", "onAdFailed: " + vivoAdError);
            isVideoAdLoad = false;
            // Schedules a retry instead of reloading at once; handler limits how many retries
            // happen.
            handler.sendEmptyMessageDelayed(1, 3000);
        }

        @Override
        public void onRewardVerify() {
            Log.e("hel", "onRewardVerify: ");
            Toast.makeText(ExtActivity.this, "恭喜，奖励100魔币!", Toast.LENGTH_SHORT).show();
            // The 100-coin reward is credited here, apart from onAdClose, and the balance text is
            // refreshed at once.
            GameSharedPref.changeUserBalance(100);
            updateBalance();
        }

        @Override
        public void onAdClick() {
        }
    };

}
