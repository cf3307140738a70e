/*
 * Keeps one game-side listener per SDK event kind (common, init, login, logout, pay, exit,
 * anti-addiction check, real-name, webus and a generic SDK-to-game channel) in one lazily created
 * shared instance. Each slot can be written only once: its setter fills it only while it is still
 * null. Its getter never returns null, because an empty slot is given a placeholder that only logs
 * an error. The getter stores that placeholder in the slot, so a listener must be registered
 * before the first get of that slot; after that, the placeholder stays and later setters change
 * nothing.
 */
package com.obvifen.commonsdk.CallBack;

import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.ICallBack.IC_SdkCallGame;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_checkAntiStatusCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_exitSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_initCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_loginSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_logoutSDKCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_openWebusCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_payCallBack;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_realNameCallBack;
import com.obvifen.commonsdk.ICommonCallback;
import com.obvifen.commonsdk.log.ObvifenLoggerHelper;

public class CommCallGameManager {
    /**
     * Fully qualified class name, so log lines from the placeholders show the package path.
     */
    private static final String TAG = CommCallGameManager.class.getName();
    /**
     * Unlike the IC_ slots, this listener also receives an errorID next to cmd, msg and the
     * Bundle.
     */
    private ICommonCallback iCommonCallback;
    private IC_initCallBack ic_initCallBack;
    private IC_loginSDKCallBack ic_loginSDKCallBack;
    private IC_logoutSDKCallBack ic_logoutSDKCallBack;
    private IC_payCallBack ic_payCallBack;
    private IC_exitSDKCallBack ic_exitSDKCallBack;
    private IC_checkAntiStatusCallBack ic_checkAntiStatusCallBack;
    private IC_realNameCallBack  ic_realNameCallBack;
    private IC_openWebusCallBack ic_openWebusCallBack;
    /**
     * This interface's method is SdkCallGame rather than callBack, but the slot follows the same
     * write-once rule.
     */
    private IC_SdkCallGame ic_sdkCallGame;
    /**
     * The single shared holder; every caller of getInstance reads and writes the same slots.
     */
    private static CommCallGameManager commCallGameManager;

    /**
     * Created on the first call and returned unchanged afterwards, so listeners set through one
     * caller are seen by all others.
     */
    public static  CommCallGameManager getInstance(){
        if(commCallGameManager == null){
            commCallGameManager = new CommCallGameManager();
        }
        return commCallGameManager;
    }
    public ICommonCallback getiCommonCallback() {
        // Lazy fallback: the placeholder is stored, not just returned, so from here on this slot
        // counts as filled.
        if(iCommonCallback == null){
            iCommonCallback  = new ICommonCallback() {
                @Override
                public void commonCallFunc(int cmd, int errorID, String msg, Bundle userData) {
                    // Only logs; the cmd, errorID, msg and userData of the dropped event are not
                    // recorded.
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getiCommonCallback is null");
                }
            };
        }
        return iCommonCallback;
    }

    /**
     * Write-once: setting A and then B keeps A. Passing null leaves the slot empty, so a later
     * non-null set still takes effect.
     */
    public  void setiCommonCallback(ICommonCallback tCommonCallback) {
        if(this.iCommonCallback == null){
            this.iCommonCallback = tCommonCallback;
        }
    }

    public IC_initCallBack getIc_initCallBack() {
        // Same lazy placeholder as the common callback, so an init result that arrives before
        // registration is only logged.
        if(ic_initCallBack == null){
            ic_initCallBack = new IC_initCallBack() {
                @Override
                public void callBack(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_initCallBack is null");
                }
            };
        }
        return ic_initCallBack;
    }

    /**
     * If getIc_initCallBack ran first, the slot already holds the placeholder and this call is
     * ignored.
     */
    public void setIc_initCallBack(IC_initCallBack ic_initCallBack1) {
        if(this.ic_initCallBack == null){
            this.ic_initCallBack = ic_initCallBack1;
        }
    }

    public IC_loginSDKCallBack getIc_loginSDKCallBack() {
        // Example: calling getIc_loginSDKCallBack and then setIc_loginSDKCallBack(L) leaves the
        // placeholder in place, so L never receives login events.
        if(ic_loginSDKCallBack == null){
            ic_loginSDKCallBack = new IC_loginSDKCallBack() {
                @Override
                public void callBack(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_loginSDKCallBack is null");
                }
            };
        }
        return ic_loginSDKCallBack;
    }

    /**
     * The first non-null listener wins; registering again with a new object has no effect.
     */
    public void setIc_loginSDKCallBack(IC_loginSDKCallBack ic_loginSDKCallBack1) {
        if(this.ic_loginSDKCallBack == null){
            this.ic_loginSDKCallBack = ic_loginSDKCallBack1;
        }

    }

    public IC_logoutSDKCallBack getIc_logoutSDKCallBack() {
        if(ic_logoutSDKCallBack == null){
            ic_logoutSDKCallBack = new IC_logoutSDKCallBack() {
                @Override
                public void callBack(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_logoutSDKCallBack is null");
                }
            };
        }
        return ic_logoutSDKCallBack;
    }

    public void setIc_logoutSDKCallBack(IC_logoutSDKCallBack ic_logoutSDKCallBack1) {
        if(this.ic_logoutSDKCallBack == null){
            this.ic_logoutSDKCallBack = ic_logoutSDKCallBack1;
        }
    }

    public IC_payCallBack getIc_payCallBack() {
        // A pay result sent before a pay listener is registered is logged here and then dropped.
        if(ic_payCallBack == null){
            ic_payCallBack = new IC_payCallBack() {
                @Override
                public void callBack(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_payCallBack is null");
                }
            };
        }
        return ic_payCallBack;
    }

    /**
     * Ignored once the slot is non-null, including when it holds the placeholder.
     */
    public void setIc_payCallBack(IC_payCallBack ic_payCallBack1) {
        if(this.ic_payCallBack == null){
            this.ic_payCallBack = ic_payCallBack1;
        }
    }

    public IC_exitSDKCallBack getIc_exitSDKCallBack() {
        if(ic_exitSDKCallBack == null){
            ic_exitSDKCallBack = new IC_exitSDKCallBack() {
                @Override
                public void callBack(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_exitSDKCallBack is null");
                }
            };
        }
        return ic_exitSDKCallBack;
    }

    public void setIc_exitSDKCallBack(IC_exitSDKCallBack ic_exitSDKCallBack1) {
        if(this.ic_exitSDKCallBack == null){
            this.ic_exitSDKCallBack = ic_exitSDKCallBack1;
        }
    }

    public IC_checkAntiStatusCallBack getIc_checkAntiStatusCallBack() {
        // Placeholder for anti-addiction status results; it stays for the life of the shared
        // instance once created.
        if (ic_checkAntiStatusCallBack == null){
            ic_checkAntiStatusCallBack = new IC_checkAntiStatusCallBack() {
                @Override
                public void callBack(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_checkAntiStatusCallBack is null");
                }
            };
        }
        return ic_checkAntiStatusCallBack;
    }

    public void setIc_checkAntiStatusCallBack(IC_checkAntiStatusCallBack ic_checkAntiStatusCallBack1) {
        if(this.ic_checkAntiStatusCallBack == null){
            this.ic_checkAntiStatusCallBack = ic_checkAntiStatusCallBack1;
        }
    }

    public IC_realNameCallBack getIc_realNameCallBack() {
        if(ic_realNameCallBack == null){
            ic_realNameCallBack = new IC_realNameCallBack() {
                @Override
                public void callBack(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_realNameCallBack is null");
                }
            };
        }
        return ic_realNameCallBack;
    }

    /**
     * Same write-once rule; there is no way to clear the slot.
     */
    public void setIc_realNameCallBack(IC_realNameCallBack ic_realNameCallBack1) {
        if(this.ic_realNameCallBack == null){
            this.ic_realNameCallBack = ic_realNameCallBack1;
        }
    }

    public IC_openWebusCallBack getIc_openWebusCallBack() {
        // The webus placeholder logs and drops the event in the same way as the other slots.
        if(ic_openWebusCallBack == null){
            ic_openWebusCallBack = new IC_openWebusCallBack() {
                @Override
                public void callBack(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_openWebusCallBack is null");
                }
            };
        }
        return ic_openWebusCallBack;
    }

    public void setIc_openWebusCallBack(IC_openWebusCallBack ic_openWebusCallBack1) {
        if(this.ic_openWebusCallBack == null){
            this.ic_openWebusCallBack = ic_openWebusCallBack1;
        }
    }

    public IC_SdkCallGame getIc_sdkCallGame() {
        // Fallback for the generic channel; the placeholder overrides SdkCallGame rather than
        // callBack.
        if(ic_sdkCallGame == null){
            ic_sdkCallGame = new IC_SdkCallGame() {
                @Override
                public void SdkCallGame(int cmd, String msg, Bundle userData) {
                    ObvifenLoggerHelper.error(TAG,"CommCallGameManager.getIc_sdkCallGame is null");
                }
            };
        }
        return ic_sdkCallGame;
    }

    /**
     * The last slot follows the same rule: the set takes effect only while the field is still
     * null.
     */
    public void setIc_sdkCallGame(IC_SdkCallGame ic_sdkCallGame1) {
        if(this.ic_sdkCallGame == null) {
            this.ic_sdkCallGame = ic_sdkCallGame1;
        }
    }
}
