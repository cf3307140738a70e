/*
 * The contract a platform SDK implements: account, payment, anti-addiction and web actions, the
 * activity lifecycle passed on by hand, and a generic commonFunc. QCentroSDK creates the subclass
 * by reflection from the class name in the config, so it needs a public no-argument constructor.
 */
package com.obvifen.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.ICallBack.IC_commonFuncCallBack;

import java.util.Map;

/**
 * A platform (channel) SDK. It reports its results through BeforeSdkToGame.
 */
public abstract class ComSDKAbstract {
    /**
     * Only this method receives the activity; every later call arrives without it.
     */
    public abstract void initSDK(Activity activity);

    public abstract void loginSDK();

    public abstract void logoutSDK();

    /**
     * CommonManger.doOpenPay passes the game's payInfo map here unchanged.
     */
    public abstract void pay(Map<String, Object> payInfo);

    public abstract void exitSDK();

    public abstract void exitGame();

    public abstract void checkAntiStatus();

    public abstract void openRealView();

    public abstract void uploadUserData(UserData userInfo);

    public abstract void sendStatistics(GAME_ACTION action);

    public abstract void sendStatistics(String evenName, Bundle params);

    public abstract void openWebus(Map<String, Object> paramMap);

    /**
     * These lifecycle methods take the same arguments as the Activity methods of the same names.
     */
    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onDestroy();

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void commonFunc(Bundle bundle, IC_commonFuncCallBack callBack);
}
