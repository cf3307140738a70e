/*
 * Holds the common SDK's session: an init flag, the logged-in uid, the login time and token kept
 * in QdConfig, and an optional anti-addiction status. A login result fills them and is then
 * forwarded to the game, logout or exit empties them, and the pay-limit and anti-status checks
 * read them.
 */
package com.obvifen.commonsdk.Function;

import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.CommCallGameManager;
import com.obvifen.commonsdk.ComSDKAbstract;
import com.obvifen.commonsdk.QdPluginsManager;
import com.obvifen.commonsdk.UserData;
import com.obvifen.commonsdk.configure.QdConfig;

import java.util.Map;

/**
 * The common SDK's own state: whether the SDK is initialised, and the login state kept from the platform's login
 * result (its Bundle keys "uid", "comsdk_time", "comsdk_token" and, when the platform gives it, "antiStatus").
 */
public class CommonManger {
    /**
     * Public and static; in the shown code only doOpenPayLimit reads it.
     */
    public static boolean sdkHasInit = false;
    public static String uidS = null;
    private static CommonManger commonManger;
    private Bundle antiStatus;

    public static CommonManger getInstance() {
        if (commonManger == null) {
            commonManger = new CommonManger();
        }
        return commonManger;
    }

    /** A successful login: keeps the login state, then tells the game. */
    public void ChangeLogin(int status, String message, Bundle params) {
        // params must not be null; a missing key leaves uid null, and for time and token
        // QdConfig.set stores "" in place of null.
        uidS = params.getString("uid");
        QdConfig.set(QdConfig.Qd_ComSdk_Time, params.getString("comsdk_time"));
        QdConfig.set(QdConfig.Qd_ComSdk_Token, params.getString("comsdk_token"));
        // Cleared first so that a status from an earlier login never survives a login whose result
        // lacks the key.
        antiStatus = null;
        if (params.containsKey("antiStatus")) {
            antiStatus = new Bundle();
            antiStatus.putInt("antiStatus", params.getInt("antiStatus"));
        }
        // The state is saved before the game hears of the login, so the game sees it from inside
        // its callback.
        CommCallGameManager.getInstance().getIc_loginSDKCallBack().callBack(status, message, params);
    }

    public void LogoutSuccess() {
        uidS = null;
        QdConfig.set(QdConfig.Qd_ComSdk_Time, null);
        QdConfig.set(QdConfig.Qd_ComSdk_Token, null);
        antiStatus = null;
    }

    public void doExitGame() {
        LogoutSuccess();
    }

    public void doOpenPay(Map<String, Object> payInfo, ComSDKAbstract platformSdk) {
        platformSdk.pay(payInfo);
    }

    /** Hands the role event to the plugins by the action of the data. */
    public void doUploadUserData(UserData userData) {
        // UserData's constructor leaves type null, and a switch on a null enum throws
        // NullPointerException, so type must be set first; other actions are ignored.
        switch (userData.type) {
            case ENTER_SERVER:
                QdPluginsManager.getInstance().onEnterServer(userData.params);
                break;
            case CREATE_ROLE:
                QdPluginsManager.getInstance().onCreateRole(userData.params);
                break;
            case ROLE_LEVEL_UP:
                QdPluginsManager.getInstance().onLevelUp(userData.params);
                break;
            default:
                break;
        }
    }

    /** Answers the anti-addiction check when the login result held the player's status; false otherwise. */
    public boolean doCheckAntiStaus() {
        if (antiStatus == null) {
            return false;
        }
        BeforeSdkToGame.getInstance().checkAntiStatusCallBack(0, "", antiStatus);
        return true;
    }

    /** Tells the game (cmd 4004) whether the player can pay now. */
    public void doOpenPayLimit() {
        // Init is tested before login, so when neither holds the status is 1; when both hold,
        // status stays 0 with an empty message.
        int status = 0;
        String msg = "";
        if (!sdkHasInit) {
            status = 1;
            msg = "sdk not initialised";
        } else if (uidS == null) {
            status = 2;
            msg = "user not logged in";
        }
        CommCallGameManager.getInstance().getiCommonCallback().commonCallFunc(4004, status, msg, null);
    }
}
