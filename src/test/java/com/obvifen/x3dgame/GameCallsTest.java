/*
 * Checks the paths that reach the platform and plugins outside session commands. Statistics
 * commands 3000–3002 and sendStatistics appear in StubPlatformSdk's log in order.
 * ObvifenMainActivity's lifecycle and result callbacks reach RecordingPlugin and the platform log.
 * The game's direct commonFunc, setSdkCallGame and onCreate calls reach the platform or
 * CommCallGameManager.
 */
package com.obvifen.x3dgame;

import android.content.Intent;
import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.CommCallGameManager;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_SdkCallGame;
import com.obvifen.commonsdk.CallBack.ICallBack.IC_commonFuncCallBack;
import com.obvifen.commonsdk.Function.BeforeGameToSdk;
import com.obvifen.commonsdk.SdkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Statistics, the main activity's lifecycle, and the game's direct ICommFunction calls. */
public class GameCallsTest extends SdkTestBase {

    @Test
    public void statisticsReachThePlatform() {
        binder.callFunc(3000, null);
        binder.callFunc(3001, null);
        binder.callFunc(3002, null);
        Bundle params = new Bundle();
        params.putString("step", "3");
        BeforeGameToSdk.getInstance().sendStatistics("tutorial", params);
        // endsWith checks only the latest four lines and their order. The Bundle prints in
        // Android's Bundle[{...}] form.
        assertTrue(log("StubPlatformSdk").endsWith("sendStatistics LOAD_RESOURCE\nsendStatistics LOGIN_GAME\n"
                + "sendStatistics SELECT_SERVER\nsendStatistics tutorial Bundle[{step=3}]\n"));
    }

    @Test
    public void mainActivityLifecycleReachesPluginsAndPlatform() {
        ActivityController<ObvifenMainActivity> main = Robolectric.buildActivity(ObvifenMainActivity.class).setup();
        addRecordingPlugin();
        main.newIntent(new Intent("again"));
        main.get().onActivityResult(4, 0, null);
        main.get().onRequestPermissionsResult(5, new String[0], new int[0]);
        main.get().onConfigurationChanged(main.get().getResources().getConfiguration());
        // The activity goes from restart straight to stop without resuming. The platform log is
        // still expected to show onRestart and each other step.
        main.pause().stop().restart().stop().destroy();

        // containsAll ignores order and repeats, so extra or duplicated hooks don't fail this
        // check.
        assertTrue(pluginCalls.containsAll(Arrays.asList("onActivityResult 4", "onPause", "onStart", "onDestroy")));
        String platform = log("StubPlatformSdk");
        for (String call : new String[]{"onStart", "onResume", "onNewIntent Intent { act=again }", "onActivityResult 4 0",
                "onRequestPermissionsResult 5", "onConfigurationChanged {", "onPause", "onStop", "onRestart", "onDestroy"}) {
            // The call name doubles as the failure message. "onConfigurationChanged {" matches
            // only the start of the logged configuration.
            assertTrue(call, platform.contains(call));
        }
    }

    @Test
    public void directCallsReachThePlatformAndKeepTheGamesReceiver() {
        final List<String> answers = new ArrayList<>();
        Bundle request = new Bundle();
        request.putString("request", "getServerTime");
        // The answer arrives before commonFunc returns, with status 0 and the request name as its
        // message.
        BeforeGameToSdk.getInstance().commonFunc(request, new IC_commonFuncCallBack() {
            @Override
            public void callBack(int cmd, String msg, Bundle userData) {
                answers.add(cmd + ":" + msg);
            }
        });
        assertEquals(Arrays.asList("0:getServerTime"), answers);

        IC_SdkCallGame receiver = new IC_SdkCallGame() {
            @Override
            public void SdkCallGame(int cmd, String msg, Bundle userData) {
            }
        };
        BeforeGameToSdk.getInstance().setSdkCallGame(receiver);
        // The very same receiver object must be held by the CommCallGameManager singleton.
        assertSame(receiver, CommCallGameManager.getInstance().getIc_sdkCallGame());

        BeforeGameToSdk.getInstance().onCreate(request);
        assertTrue(log("StubPlatformSdk").contains("onCreate Bundle[{request=getServerTime}]"));
    }
}
