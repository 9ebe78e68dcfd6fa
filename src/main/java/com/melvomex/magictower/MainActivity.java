/*
 * Launch screen: onCreate builds a SoundManager on the application context and has the generated
 * MainActivityPermissionsDispatcher request permissions, and the platform's answer is handed back
 * to it. Granted, denied or never-ask, each callback ends in enterGame, which starts the vivo SDK
 * on the first run only, then opens ExtActivity and finishes.
 */
package com.melvomex.magictower;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.melvomex.analytics.AnalyticsActivity;
import com.melvomex.game.activity.SoundManager;
import com.melvomex.game.ext.ExtActivity;
import com.melvomex.util.VivoUnionHelper;

public class MainActivity extends AnalyticsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SoundManager(getApplicationContext());
        MainActivityPermissionsDispatcher.requestPermissionWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void requestPermission() {
        enterGame();
    }

    void multiDenied() {
        Toast.makeText(this, "权限被拒绝，部分功能可能无法使用", Toast.LENGTH_SHORT).show();
        enterGame();
    }

    void multiNeverAsk() {
        Toast.makeText(this, "权限已被禁止，请在设置中开启", Toast.LENGTH_SHORT).show();
        enterGame();
    }

    private void enterGame() {
        SharedPreferences preferences = getSharedPreferences("mota", MODE_PRIVATE);
        // AppApplication initialises the SDK on later starts, once "isFirst" is false.
        if (preferences.getBoolean("isFirst", true)) {
            // commit writes before returning, so the flag is stored even if the process ends right
            // after.
            preferences.edit().putBoolean("isFirst", false).commit();
            VivoUnionHelper.initSdk(this);
        }
        startActivity(new Intent(this, ExtActivity.class));
        // Finishing drops this screen, so leaving the shop does not land back here.
        finish();
    }
}
