/*
 * Sets up process-wide state at startup. It keeps the application context in a static field and
 * initializes the OkGo HTTP client and both toast widgets. It starts the union SDK only when a
 * stored flag says the app has run before.
 */
package com.melvomex.magictower;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import com.melvomex.game.widget.FightResultToast;
import com.melvomex.game.widget.MessageToast;
import com.melvomex.util.VivoUnionHelper;
import com.lzy.okgo.OkGo;

public class AppApplication extends Application {
    public static Context baseContext;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before any class outside the primary dex is touched, so it
        // runs here, before providers and onCreate().
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        baseContext = getApplicationContext();

        OkGo.getInstance().init(this);


        MessageToast.initToast();
        FightResultToast.initToast();


        // isFirst defaults to true, so when the key is absent the SDK is not initialized here.
        SharedPreferences preferences = getSharedPreferences("mota", MODE_PRIVATE);
        if (!preferences.getBoolean("isFirst", true)) {
            VivoUnionHelper.initSdk(this);
        }

    }
}
