/*
 * Forwards each game call to the plugin chain (QdPluginsManager) and to the chosen channel SDK
 * (platformSdk). Before forwarding, it stores the game's callbacks in CommCallGameManager, so that
 * BeforeSdkToGame can later deliver the results. setPlatformSdk has to run before any other
 * method, because nearly every method dereferences platformSdk. Where both layers are called,
 * plugins go first and the channel second. Pay, exit game, pay limit, anti-addiction check and
 * user-data upload also pass through CommonManger.
 */
package com.obvifen.commonsdk.Function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.CommCallGameManager;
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
import com.obvifen.commonsdk.ComSDKAbstract;
import com.obvifen.commonsdk.GAME_ACTION;
import com.obvifen.commonsdk.HttpRequest.HttpRequestUtil;
import com.obvifen.commonsdk.QdPluginsManager;
import com.obvifen.commonsdk.UserData;

import java.util.Map;

/**
 * 这里是所有的接口
 * 传递给main
 */

//插件链+渠道sdk实现
public class BeforeGameToSdk implements ICommFunction {

    public static String TAG = BeforeGameToSdk.class.getSimpleName();



    private static BeforeGameToSdk beforeGameToSdk = null;//单例
    private int qdCommonLostStatisticsEnable;//丢失统计开关
    private HttpRequestUtil qdHttpRequest;

    /**
     * Set only by setPlatformSdk from the Activity it receives; the shown methods do not read it.
     */
    private Context activity;

    /**
     * Static, so every instance, including ones built with the public constructor, shares the one
     * channel SDK set by setPlatformSdk.
     */
    public static ComSDKAbstract platformSdk;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static BeforeGameToSdk getInstance() {
        if(beforeGameToSdk == null){
            beforeGameToSdk = new BeforeGameToSdk();
        }
        return beforeGameToSdk;
    }

    public BeforeGameToSdk() {
        this.qdHttpRequest = new HttpRequestUtil();
        this.qdCommonLostStatisticsEnable = 0;
    }

    //==============================必须方法==========================================

    /**
     * 这里用于选好平台包
     * @param activity
     * @param platsdk
     */
    public void setPlatformSdk( Activity activity, ComSDKAbstract platsdk) {
        this.activity = activity;
        this.platformSdk = platsdk;
    }

    /**
     * 初始化sdk 设置初始化回调
     * @param activity
     * @param callBack
     * @param ic_exitSDKCallBack
     */
    @Override
    public void initSDK(Activity activity, IC_initCallBack callBack, IC_exitSDKCallBack ic_exitSDKCallBack) {
        // Registered before channel init so BeforeSdkToGame.initCallBack finds a handler; the exit
        // callback is stored here because exitSDK takes no callback of its own.
        CommCallGameManager.getInstance().setIc_initCallBack(callBack);
        CommCallGameManager.getInstance().setIc_exitSDKCallBack(ic_exitSDKCallBack);
        // Plugins get their onCreate here, before channel init, rather than in onCreate below.
        QdPluginsManager.getInstance().onCreate();
        platformSdk.initSDK(activity);
    }

    /**
     * 登录回调
     * @param loginSDKCallBack
     * @param logoutSDKCallBack
     */
    @Override
    public void loginSDK(IC_loginSDKCallBack loginSDKCallBack, IC_logoutSDKCallBack logoutSDKCallBack) {

        // Both callbacks must be stored before the channel login starts, since the channel reports
        // back through BeforeSdkToGame, which reads them.
        CommCallGameManager.getInstance().setIc_loginSDKCallBack(loginSDKCallBack);
        CommCallGameManager.getInstance().setIc_logoutSDKCallBack(logoutSDKCallBack);
        QdPluginsManager.getInstance().preLogin();
        platformSdk.loginSDK();
    }

    /**
     * 注销sdk
     */
    @Override
    public void logoutSDK() {
        // The game learns the outcome through the logout callback stored in loginSDK, not from
        // this method.
        QdPluginsManager.getInstance().logout();
        platformSdk.logoutSDK();
    }

    /**
     * 进行支付
     * @param payInfo
     * @param payCallBack
     */
    @Override
    public void pay(Map<String, Object> payInfo, IC_payCallBack payCallBack) {
        // CommonManger receives platformSdk so it can reach the channel, and the result returns
        // through the pay callback stored just above.
        CommCallGameManager.getInstance().setIc_payCallBack(payCallBack);
        CommonManger.getInstance().doOpenPay(payInfo,platformSdk);
    }

    /**
     * 退出sdk
     */
    @Override
    public void exitSDK() {
        // The result arrives through the exit callback registered in initSDK.
        platformSdk.exitSDK();
    }

    /**
     * 退出游戏
     */
    @Override
    public void exitGame() {
        // CommonManger handles the exit first, then the channel.
        CommonManger.getInstance().doExitGame();
        platformSdk.exitGame();
    }

    //===================================可有可无==========================================
    /**
     * 查看是否能支付
     */
    @Override
    public void openPayLimit() {
        // Only CommonManger is called; neither plugins nor the channel see this request.
        CommonManger.getInstance().doOpenPayLimit();
    }

    /**
     * 查看防沉迷状态
     * @param callBack
     */
    @Override
    public void checkAntiStatus(IC_checkAntiStatusCallBack callBack) {
        CommCallGameManager.getInstance().setIc_checkAntiStatusCallBack(callBack);
        // CommonManger gets the first attempt; its boolean decides whether the channel must also
        // be asked.
        boolean flag = CommonManger.getInstance().doCheckAntiStaus();//这里是感觉防沉迷没有初始化的情况先调用渠道需求
         if (!flag)
        {
            // The channel's answer reaches the game through
            // BeforeSdkToGame.checkAntiStatusCallBack and the callback stored above.
            platformSdk.checkAntiStatus();
        }
    }

    /**
     * 调整实名认证按钮
     * @param callBack
     */
    @Override
    public void openRealView(IC_realNameCallBack callBack) {
        CommCallGameManager.getInstance().setIc_realNameCallBack(callBack);
        // The result returns through BeforeSdkToGame.openRealViewCallBack.
        platformSdk.openRealView();
    }

    /**
     * 上传用户数据
     * @param userInfo
     */
    @Override
    public void uploadUserData(UserData userInfo) {
        // CommonManger and the channel both receive the same UserData object.
        CommonManger.getInstance().doUploadUserData(userInfo);
        platformSdk.uploadUserData(userInfo);
    }

    /**
     * 发送用户行为统计
     * @param action
     */
    @Override
    public void sendStatistics(GAME_ACTION action) {
        // Statistics go only to the channel; plugins are not told.
        platformSdk.sendStatistics(action);
    }

    /**
     * bundles进行行为统计
     * @param evenName
     * @param params
     */
    @Override
    public void sendStatistics(String evenName, Bundle params) {
        platformSdk.sendStatistics(evenName, params);
    }

    @Override
    public void openWebus(Map<String, Object> paramMap,IC_openWebusCallBack callBack) {
        CommCallGameManager.getInstance().setIc_openWebusCallBack(callBack);
        // Plugins see the same parameter map before the channel opens the page.
        QdPluginsManager.getInstance().onWebus(paramMap);
        platformSdk.openWebus(paramMap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the channel is called here, because plugins were already created in initSDK.
        platformSdk.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // This and the following lifecycle methods keep one order: plugins first, channel second.
        QdPluginsManager.getInstance().onStart();
        platformSdk.onStart();
    }

    @Override
    public void onResume() {
        QdPluginsManager.getInstance().onResume();
        platformSdk.onResume();
    }

    @Override
    public void onPause() {
        QdPluginsManager.getInstance().onPause();
        platformSdk.onPause();
    }

    @Override
    public void onStop() {
        QdPluginsManager.getInstance().onStop();
        platformSdk.onStop();
    }

    @Override
    public void onRestart() {
        QdPluginsManager.getInstance().onRestart();
        platformSdk.onRestart();
    }

    @Override
    public void onDestroy() {
        QdPluginsManager.getInstance().onDestroy();
        platformSdk.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        QdPluginsManager.getInstance().onNewIntent(intent);
         platformSdk.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        QdPluginsManager.getInstance().onActivityResult(requestCode , resultCode , data);
         platformSdk.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        QdPluginsManager.getInstance().onRequestPermissionsResult(requestCode , permissions , grantResults);
         platformSdk.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        QdPluginsManager.getInstance().onConfigurationChanged(newConfig);
        platformSdk.onConfigurationChanged(newConfig);
    }

    /**
     * 统一方法  game call sdk
     * @param bundle
     * @param icCommonFuncCallBack
     */
    @Override
    public void commonFunc(Bundle bundle, IC_commonFuncCallBack icCommonFuncCallBack) {

        // The callback goes straight to the channel and is not stored in CommCallGameManager.
        platformSdk.commonFunc(bundle,icCommonFuncCallBack);
    }

    @Override
    public void setSdkCallGame(IC_SdkCallGame ic_sdkCallGame) {
        // Only stores the game's handler; nothing is forwarded to plugins or the channel.
        CommCallGameManager.getInstance().setIc_sdkCallGame(ic_sdkCallGame);
    }
}
