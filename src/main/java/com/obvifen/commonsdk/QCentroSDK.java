/*
 * Turns each SDK call into a BeforeGameToSdk call. initSDK must come first, because it registers
 * the game's ICommonCallback that every report reads, and sets up the config, the application
 * context and the platform SDK. Each request that has a result carries a GameReport bound to a
 * fixed command code; calls without a result, such as logout and the lifecycle, are passed on
 * bare.
 */
package com.obvifen.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.CommCallGameManager;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_checkAntiStatusCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_exitSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_initCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_loginSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_logoutSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_openWebusCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_payCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_realNameCallBack;
import com.obvifen.commonsdk.Function.BeforeGameToSdk;
import com.obvifen.commonsdk.configure.QdConfig;
import com.obvifen.commonsdk.log.ObvifenLoggerHelper;

import java.util.Map;

/**
 * The SDK's entry for the binder calls: loads the config and the platform SDK at init, and hands every call to
 * BeforeGameToSdk with callbacks that report to the game's ICommonCallback under the command's binder code.
 */
public class QCentroSDK {
    private static final String TAG = QCentroSDK.class.getName();
    private static QCentroSDK qCentroSDK;

    public static QCentroSDK getInstance() {
        if (qCentroSDK == null) {
            qCentroSDK = new QCentroSDK();
        }
        return qCentroSDK;
    }

    /** Reports a result to the game as cmd; one instance serves every callback type. */
    private static class GameReport implements IC_initCallBack, IC_loginSDKCallBack, IC_logoutSDKCallBack,
            IC_payCallBack, IC_exitSDKCallBack, IC_checkAntiStatusCallBack, IC_realNameCallBack, IC_openWebusCallBack {
        private final int cmd;

        GameReport(int cmd) {
            this.cmd = cmd;
        }

        @Override
        public void callBack(int status, String msg, Bundle userData) {
            // The callback is looked up at each report rather than stored, so it must be
            // registered before any result arrives, which initSDK does before anything can fail.
            CommCallGameManager.getInstance().getiCommonCallback().commonCallFunc(cmd, status, msg, userData);
        }
    }

    public void initSDK(Activity activity, String appId, String appKey, ICommonCallback callback) {
        // Loaded first because the platform class name below is read from it.
        QdConfig.load(activity);
        QdPlatInfo.getInstance().init(activity);
        CommCallGameManager.getInstance().setiCommonCallback(callback);
        String platform = QdConfig.get("Qd_PlatformSdk");
        try {
            // A missing or unknown class name throws ClassNotFoundException, and a class that is
            // not a ComSDKAbstract throws ClassCastException; both land in the catch below.
            ComSDKAbstract platformSdk = (ComSDKAbstract) Class.forName(platform).newInstance();
            BeforeGameToSdk.getInstance().setPlatformSdk(activity, platformSdk);
        } catch (Exception e) {
            ObvifenLoggerHelper.error(TAG, "platform sdk " + platform + " not created: " + e);
            // On failure the game gets cmd 1 with status -1, and neither the platform SDK nor the
            // init flow is started.
            new GameReport(1).callBack(-1, "platform sdk not created: " + platform, null);
            return;
        }
        // Init results reach the game as cmd 1 and exit results as cmd 17.
        BeforeGameToSdk.getInstance().initSDK(activity, new GameReport(1), new GameReport(17));
    }

    public void loginSDK() {
        // Login results reach the game as cmd 18 and logout results as cmd 10, so logoutSDK below
        // passes no callback.
        BeforeGameToSdk.getInstance().loginSDK(new GameReport(18), new GameReport(10));
    }

    public void logoutSDK() {
        BeforeGameToSdk.getInstance().logoutSDK();
    }

    public void exitGame() {
        BeforeGameToSdk.getInstance().exitGame();
    }

    public void exitSDK() {
        BeforeGameToSdk.getInstance().exitSDK();
    }

    public void uploadUserData(UserData userData) {
        BeforeGameToSdk.getInstance().uploadUserData(userData);
    }

    public void pay(Map<String, Object> payInfo) {
        // A pay result (status, msg, bundle) reaches the game as commonCallFunc(7, status, msg,
        // bundle).
        BeforeGameToSdk.getInstance().pay(payInfo, new GameReport(7));
    }

    public void openWebus(Map<String, Object> paramMap) {
        BeforeGameToSdk.getInstance().openWebus(paramMap, new GameReport(1100));
    }

    public void sendStatistics(GAME_ACTION action) {
        BeforeGameToSdk.getInstance().sendStatistics(action);
    }

    public void checkAntiStatus() {
        BeforeGameToSdk.getInstance().checkAntiStatus(new GameReport(4002));
    }

    public void openRealView() {
        BeforeGameToSdk.getInstance().openRealView(new GameReport(4003));
    }

    public void openPayLimit() {
        BeforeGameToSdk.getInstance().openPayLimit();
    }

    public void onStart() {
        BeforeGameToSdk.getInstance().onStart();
    }

    public void onResume() {
        BeforeGameToSdk.getInstance().onResume();
    }

    public void onPause() {
        BeforeGameToSdk.getInstance().onPause();
    }

    public void onStop() {
        BeforeGameToSdk.getInstance().onStop();
    }

    public void onRestart() {
        BeforeGameToSdk.getInstance().onRestart();
    }

    public void onDestroy() {
        BeforeGameToSdk.getInstance().onDestroy();
    }

    public void onNewIntent(Intent intent) {
        BeforeGameToSdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BeforeGameToSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BeforeGameToSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        BeforeGameToSdk.getInstance().onConfigurationChanged(newConfig);
    }
}
