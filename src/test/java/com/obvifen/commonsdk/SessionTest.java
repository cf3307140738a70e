/*
 * Sends session commands through SdkTestBase's binder and checks three records: the game answers
 * as "cmd:status", the plugin hooks, and CommonManger and QdConfig state. Some tests call
 * BeforeSdkToGame.loginSDKCallBack directly to feed a chosen login result. The last test exercises
 * CommCallGameManager's set and get rules without the binder.
 */
package com.obvifen.commonsdk;

import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.CommCallGameManager;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_initCallBack;
import com.obvifen.commonsdk.Function.BeforeSdkToGame;
import com.obvifen.commonsdk.Function.CommonManger;
import com.obvifen.commonsdk.configure.QdConfig;
import com.obvifen.stubs.StubPlatformSdk;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Init, login, logout, pay, exit, anti-addiction, real name and pay limit through the binder. */
public class SessionTest extends SdkTestBase {

    @Test
    public void initReachesTheGame() {
        assertEquals(Arrays.asList("1:0"), game);
        assertTrue(CommonManger.sdkHasInit);
    }

    @Test
    public void loginKeepsTheLoginStateAndOpensPaying() {
        // Before login, 4004 answers status 2. After command 18, which also records preLogin, it
        // answers 0.
        binder.callFunc(4004, null);
        binder.callFunc(18, null);
        // The uid in the login answer's Bundle must equal CommonManger.uidS, and the comsdk token
        // must be non-empty.
        String uid = lastData.getString("uid");
        binder.callFunc(4004, null);
        assertEquals(Arrays.asList("1:0", "4004:2", "18:0", "4004:0"), game);
        assertEquals(Arrays.asList("preLogin"), pluginCalls);
        assertEquals(uid, CommonManger.uidS);
        assertFalse(QdConfig.get(QdConfig.Qd_ComSdk_Token).isEmpty());

        // With sdkHasInit cleared, even a logged-in user gets status 1, as the fifth entry (index
        // 4).
        CommonManger.sdkHasInit = false;
        binder.callFunc(4004, null);
        assertEquals("4004:1", game.get(4));
    }

    @Test
    public void failedLoginGoesStraightToTheGame() {
        binder.callFunc(18, null);
        String uid = CommonManger.uidS;
        // A non-zero login code (3) reaches the game as "18:3" while uidS keeps the earlier
        // login's uid.
        BeforeSdkToGame.getInstance().loginSDKCallBack(3, "cancelled", null);
        assertEquals(Arrays.asList("1:0", "18:0", "18:3"), game);
        assertEquals(uid, CommonManger.uidS);
    }

    @Test
    public void logoutAndExitGameEndTheLogin() {
        binder.callFunc(18, null);
        // Command 10 clears uidS and the comsdk token to "" and gives plugins their one logout.
        binder.callFunc(10, null);
        assertNull(CommonManger.uidS);
        assertEquals("", QdConfig.get(QdConfig.Qd_ComSdk_Token));
        binder.callFunc(18, null);
        binder.callFunc(11, null);
        assertNull(CommonManger.uidS);
        binder.callFunc(17, null);
        // Commands 11 and 17 together add two "17:0" answers and no entry under 11.
        assertEquals(Arrays.asList("1:0", "18:0", "10:0", "18:0", "17:0", "17:0"), game);
        assertEquals(Arrays.asList("preLogin", "logout", "preLogin"), pluginCalls);
    }

    @Test
    public void payIsUnpaidUnlessTheBillingStandInIsSetPaid() {
        Map<String, Object> order = new HashMap<>();
        order.put("productId", "gold");
        // Index 1 is the first answer after init's "1:0". Unpaid, command 7 answers 1 and plugins
        // get nothing.
        binder.callFunc(7, order);
        assertEquals("7:1", game.get(1));
        assertTrue(pluginCalls.isEmpty());

        StubPlatformSdk.setPaid(true);
        binder.callFunc(7, order);
        assertEquals("7:0", game.get(2));
        // Once paid, the answer Bundle carries the order's productId back and plugins receive
        // paySucc.
        assertEquals("gold", lastData.getString("productId"));
        assertEquals(Arrays.asList("paySucc"), pluginCalls);
    }

    @Test
    public void antiAddictionComesFromTheLoginResultElseFromThePlatform() {
        binder.callFunc(18, null);
        binder.callFunc(4002, null);
        // Straight after command 18, 4002 answers with the platform's message.
        assertEquals("platform anti status", lastMsg);

        Bundle login = new Bundle();
        login.putString("uid", "u1");
        login.putInt("antiStatus", 2);
        // Feeding a login result with antiStatus 2 (code 0) adds "18:0". After it, 4002 answers an
        // empty message and passes antiStatus 2 in its Bundle.
        BeforeSdkToGame.getInstance().loginSDKCallBack(0, "", login);
        binder.callFunc(4002, null);
        assertEquals("", lastMsg);
        assertEquals(2, lastData.getInt("antiStatus"));
        assertEquals(Arrays.asList("1:0", "18:0", "4002:0", "18:0", "4002:0"), game);
    }

    @Test
    public void realNameViewAnswersTheGame() {
        binder.callFunc(4003, null);
        assertEquals("4003:0", game.get(1));
    }

    @Test
    public void firstRegisteredCallbackWinsAndAnEarlyReadLocksThePlaceholder() {
        final List<String> seen = new ArrayList<>();
        CommCallGameManager manager = new CommCallGameManager();
        manager.setIc_initCallBack(new IC_initCallBack() {
            @Override
            public void callBack(int cmd, String msg, Bundle userData) {
                seen.add("first");
            }
        });
        // Setting null after a real callback keeps the first one.
        manager.setIc_initCallBack(null);
        manager.getIc_initCallBack().callBack(0, "", null);
        assertEquals(Arrays.asList("first"), seen);

        manager = new CommCallGameManager();
        // On a fresh manager, reading before any set returns a placeholder that can be called. The
        // later set does not replace it, so "late" is never added.
        manager.getIc_payCallBack().callBack(0, "", null);
        manager.setIc_payCallBack(new com.obvifen.commonsdk.CallBack.ICallBack.IC_payCallBack() {
            @Override
            public void callBack(int cmd, String msg, Bundle userData) {
                seen.add("late");
            }
        });
        manager.getIc_payCallBack().callBack(0, "", null);
        assertEquals(Arrays.asList("first"), seen);
    }
}
