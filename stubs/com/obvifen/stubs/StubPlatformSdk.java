/*
 * STAND-IN for the platform (channel) SDK, which can't be had here. It is named in assets/qdconfig.properties and
 * lives on the test class path only. It answers through BeforeSdkToGame: init, login (a plain sign-in stand-in that
 * makes a user id and a comsdk time and token), logout and exit succeed; pay answers unpaid unless a test's own call
 * to setPaid says otherwise; anti-addiction, real name, webus and commonFunc answer their callbacks; lifecycle,
 * statistics and user data are logged.
 */
package com.obvifen.stubs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.obvifen.commonsdk.CallBack.ICallBack.IC_commonFuncCallBack;
import com.obvifen.commonsdk.ComSDKAbstract;
import com.obvifen.commonsdk.Function.BeforeSdkToGame;
import com.obvifen.commonsdk.GAME_ACTION;
import com.obvifen.commonsdk.UserData;

import java.util.Map;
import java.util.UUID;

/**
 * Each call answers at once on the caller's thread through the BeforeSdkToGame singleton, before
 * the method returns, with code 0 except an unpaid pay, which sends 1. The paid flag is static, so
 * setPaid(true) holds for every instance and for later tests until set back. Pay and webus maps
 * become Bundles of strings via String.valueOf, so a null value arrives as "null". exitGame
 * reports through the same exit callback as exitSDK.
 */
public class StubPlatformSdk extends ComSDKAbstract {
    private static final String TAG = "StubPlatformSdk";
    private static boolean paid = false;

    /** For tests only: whether the billing stand-in answers paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private static Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                bundle.putString(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return bundle;
    }

    private static BeforeSdkToGame game() {
        return BeforeSdkToGame.getInstance();
    }

    @Override
    public void initSDK(Activity activity) {
        Log.i(TAG, "initSDK");
        game().initCallBack(0, "init success", new Bundle());
    }

    @Override
    public void loginSDK() {
        Bundle result = new Bundle();
        result.putString("uid", "stub_" + UUID.randomUUID().toString().substring(0, 8));
        result.putString("comsdk_time", String.valueOf(System.currentTimeMillis() / 1000));
        result.putString("comsdk_token", UUID.randomUUID().toString().replace("-", ""));
        Log.i(TAG, "loginSDK " + result);
        game().loginSDKCallBack(0, "login success", result);
    }

    @Override
    public void logoutSDK() {
        game().logoutSDKCallBack(0, "logout success", new Bundle());
    }

    @Override
    public void pay(Map<String, Object> payInfo) {
        Log.i(TAG, "pay " + payInfo + " paid=" + paid);
        game().paySDKCallBack(paid ? 0 : 1, paid ? "paid" : "unpaid", toBundle(payInfo));
    }

    @Override
    public void exitSDK() {
        game().exitSDKCallBack(0, "exit", new Bundle());
    }

    @Override
    public void exitGame() {
        game().exitSDKCallBack(0, "exit game", new Bundle());
    }

    @Override
    public void checkAntiStatus() {
        Bundle result = new Bundle();
        result.putInt("antiStatus", 0);
        game().checkAntiStatusCallBack(0, "platform anti status", result);
    }

    @Override
    public void openRealView() {
        game().openRealViewCallBack(0, "real name view closed", new Bundle());
    }

    @Override
    public void openWebus(Map<String, Object> paramMap) {
        game().openWebusCallBack(0, "webus opened", toBundle(paramMap));
    }

    @Override
    public void commonFunc(Bundle bundle, IC_commonFuncCallBack callBack) {
        callBack.callBack(0, bundle.getString("request"), bundle);
    }

    @Override
    public void uploadUserData(UserData userInfo) {
        Log.i(TAG, "uploadUserData " + userInfo.type + " " + userInfo.params);
    }

    @Override
    public void sendStatistics(GAME_ACTION action) {
        Log.i(TAG, "sendStatistics " + action);
    }

    @Override
    public void sendStatistics(String evenName, Bundle params) {
        Log.i(TAG, "sendStatistics " + evenName + " " + params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate " + savedInstanceState);
    }

    @Override
    public void onStart() {
        Log.i(TAG, "onStart");
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause");
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
    }

    @Override
    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }
}
