/*
 * The game-facing API of the common SDK. Callbacks are given once with the call that starts a
 * flow: the exit callback with initSDK and the logout callback with loginSDK, so exitSDK and
 * logoutSDK take none, while pay, anti-status, real-name and webus take theirs on each call. The
 * lifecycle methods mirror the activity's.
 */
package com.obvifen.commonsdk.Function;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.ICallBack.IC_SdkCallGame;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_checkAntiStatusCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_commonFuncCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_exitSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_initCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_loginSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_logoutSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_openWebusCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_payCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_realNameCallBack;
import com.obvifen.commonsdk.GAME_ACTION;
import com.obvifen.commonsdk.UserData;

import java.util.Map;

/**
 * The calls a game makes on the common SDK.
 */
public interface ICommFunction {
    void initSDK(Activity activity, IC_initCallBack callBack, IC_exitSDKCallBack ic_exitSDKCallBack);

    void loginSDK(IC_loginSDKCallBack loginSDKCallBack, IC_logoutSDKCallBack logoutSDKCallBack);

    void logoutSDK();

    void pay(Map<String, Object> payInfo, IC_payCallBack payCallBack);

    void exitSDK();

    void exitGame();

    /**
     * Takes no callback; in CommonManger the answer goes to the game's ICommonCallback as cmd
     * 4004.
     */
    void openPayLimit();

    void checkAntiStatus(IC_checkAntiStatusCallBack callBack);

    void openRealView(IC_realNameCallBack callBack);

    void uploadUserData(UserData userInfo);

    void sendStatistics(GAME_ACTION action);

    void sendStatistics(String evenName, Bundle params);

    void openWebus(Map<String, Object> paramMap, IC_openWebusCallBack callBack);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);

    /**
     * The free-form call: a Bundle goes in and the answer comes through the commonFunc callback
     * given with it.
     */
    void commonFunc(Bundle bundle, IC_commonFuncCallBack icCommonFuncCallBack);

    /**
     * Sets the IC_SdkCallGame receiver, the one callback type not passed with any request method
     * here.
     */
    void setSdkCallGame(IC_SdkCallGame ic_sdkCallGame);
}
