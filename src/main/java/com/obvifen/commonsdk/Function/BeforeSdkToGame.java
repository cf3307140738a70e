/*
 * Carries results from the channel SDK back to the game through the callbacks that BeforeGameToSdk
 * stored in CommCallGameManager. A status of 0 means success: on success, shared state in
 * CommonManger or the plugins is updated before the game is told. Each method needs its callback
 * to be registered first; the exit callback comes from initSDK.
 */
package com.obvifen.commonsdk.Function;

import android.os.Bundle;
import android.util.Log;

import com.obvifen.commonsdk.CallBack.CommCallGameManager;
import com.obvifen.commonsdk.QdPluginsManager;

public class BeforeSdkToGame {

    public static String TAG = BeforeSdkToGame.class.getSimpleName();

    private static BeforeSdkToGame beforeSdkToGame = null;
    /**
     * Lazily creates the single instance and returns it on each later call.
     */
    public static BeforeSdkToGame getInstance(){
        if(beforeSdkToGame == null){
            beforeSdkToGame = new BeforeSdkToGame();
        }
        return beforeSdkToGame;
    }

    public void initCallBack(int status, String message, Bundle params){

        Log.d(TAG, "initCallBack");


        // Setting the flag before the game's callback means the game already sees the SDK as
        // initialised when it handles the result.
        if(status == 0){//SDK 更改状态
            CommonManger.sdkHasInit = true;
        }

        CommCallGameManager.getInstance().getIc_initCallBack().callBack(status, message, params);
    }

    public void loginSDKCallBack(int status, String message, Bundle params){

        Log.d(TAG, "loginSDKCallBack");

        // A successful login is handed to CommonManger.ChangeLogin instead of the game callback;
        // only non-zero statuses reach the game directly here.
        if(status == 0){//SDK 更改状态
            CommonManger.getInstance().ChangeLogin(status, message, params);
        }else{
            CommCallGameManager.getInstance().getIc_loginSDKCallBack().callBack(status, message, params);
        }

    }

    public void logoutSDKCallBack(int status, String message, Bundle params){

        Log.d(TAG, "logoutSDKCallBack");

        if(status == 0){//SDK 更改状态
            // Login state is cleared before the game is notified.
            CommonManger.getInstance().LogoutSuccess();
        }

        CommCallGameManager.getInstance().getIc_logoutSDKCallBack().callBack(status, message, params);
    }

    public void paySDKCallBack(int status, String message, Bundle params){

        Log.d(TAG, "paySDKCallBack");

        if(status == 0){//SDK 更改状态
            // Only successful payments pass their params to the plugins; the game callback runs
            // for every status.
            QdPluginsManager.getInstance().paySucc(params);
        }

        CommCallGameManager.getInstance().getIc_payCallBack().callBack(status, message, params);
    }

    public void exitSDKCallBack(int status, String message, Bundle params){

        Log.d(TAG, "exitSDKCallBack");

        CommCallGameManager.getInstance().getIc_exitSDKCallBack().callBack(status, message, params);
    }

    public void checkAntiStatusCallBack(int status, String message, Bundle params){//防沉迷

        Log.d(TAG, "checkAntiStatusCallBack");

        CommCallGameManager.getInstance().getIc_checkAntiStatusCallBack().callBack(status, message, params);
    }

    public void openRealViewCallBack(int status, String message, Bundle params){//实名认证

        Log.d(TAG, "openRealViewCallBack");

        CommCallGameManager.getInstance().getIc_realNameCallBack().callBack(status, message, params);
    }

    public void openWebusCallBack(int status, String message, Bundle params){//基金会

        Log.d(TAG, "openWebusCallBack");

        CommCallGameManager.getInstance().getIc_openWebusCallBack().callBack(status, message, params);
    }
}
