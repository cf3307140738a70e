/*
 * Gives each Robolectric test a fresh SDK. It resets the SDK classes' static fields by reflection,
 * builds an Activity and a BinderLayer whose game callback records every answer, and sends command
 * 1 (init). It then appends RecordingPlugin to Qd_Plugins, so later plugin hooks land in
 * pluginCalls. Subclasses drive binder and then read game, lastMsg, lastData, pluginCalls and log
 * output by tag.
 */
package com.obvifen.commonsdk;

import android.app.Activity;
import android.os.Bundle;

import com.obvifen.commonsdk.CallBack.CommCallGameManager;
import com.obvifen.commonsdk.Function.BeforeGameToSdk;
import com.obvifen.commonsdk.Function.BeforeSdkToGame;
import com.obvifen.commonsdk.Function.CommonManger;
import com.obvifen.commonsdk.configure.QdConfig;
import com.obvifen.stubs.StubPlatformSdk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A game started as the program joins it: a BinderLayer with a recording game callback, init (command 1) sent, and a
 * recording plugin added to the configured chain.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /** Plugin calls seen by RecordingPlugin. */
    public static final List<String> pluginCalls = new ArrayList<>();
    /** Game callbacks as "cmd:status". */
    protected final List<String> game = new ArrayList<>();
    /**
     * Only the latest callback's message and data are kept, since each callback overwrites both.
     */
    protected String lastMsg;
    protected Bundle lastData;
    protected BinderLayer binder;

    /**
     * Records each hook by name in the static pluginCalls. onLevelUp adds its map and
     * onActivityResult its request code, and tests match these strings exactly.
     */
    public static class RecordingPlugin extends IPlugin {
        @Override public void preLogin() { pluginCalls.add("preLogin"); }
        @Override public void logout() { pluginCalls.add("logout"); }
        @Override public void paySucc(Bundle params) { pluginCalls.add("paySucc"); }
        @Override public void onWebus(Map<String, Object> paramMap) { pluginCalls.add("onWebus"); }
        @Override public void onEnterServer(Map<String, Object> paramMap) { pluginCalls.add("onEnterServer"); }
        @Override public void onCreateRole(Map<String, Object> paramMap) { pluginCalls.add("onCreateRole"); }
        @Override public void onLevelUp(Map<String, Object> paramMap) { pluginCalls.add("onLevelUp " + paramMap); }
        @Override public void onStart() { pluginCalls.add("onStart"); }
        @Override public void onPause() { pluginCalls.add("onPause"); }
        @Override public void onDestroy() { pluginCalls.add("onDestroy"); }
        @Override public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
            pluginCalls.add("onActivityResult " + requestCode);
        }
        @Override public int getType() { return 0; }
        @Override public String getName() { return "Recording"; }
        @Override public String getVersion() { return "test"; }
    }

    @Before
    public void startGame() throws Exception {
        // The SDK's singletons live for the whole test JVM: start each test from a new process's state.
        for (Class<?> c : new Class<?>[]{CommCallGameManager.class, BeforeGameToSdk.class, BeforeSdkToGame.class,
                CommonManger.class, QCentroSDK.class, QdPluginsManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Final fields and String fields are left alone. The remaining static fields
                // become false if boolean and null otherwise, so flags such as sdkHasInit start
                // false.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() != String.class) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
        // uidS is a String, so the loop skips it and it is cleared here.
        CommonManger.uidS = null;
        // The paid flag lives outside the reset classes, and pay tests expect it off at the start.
        StubPlatformSdk.setPaid(false);
        pluginCalls.clear();
        // Clearing the log keeps log() from returning lines from earlier tests.
        ShadowLog.clear();
        // setup() takes the Activity through create, start and resume before the binder gets it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        binder = new BinderLayer(activity, new ICommonCallback() {
            @Override
            public void commonCallFunc(int cmd, int errorID, String msg, Bundle userData) {
                // For example, a successful init is recorded as "1:0", which is why every test's
                // list starts with it.
                game.add(cmd + ":" + errorID);
                lastMsg = msg;
                lastData = userData;
            }
        });
        binder.callFunc(1, null);
        addRecordingPlugin();
    }

    /** Names RecordingPlugin in the config beside the shipped plugins and runs the chain's onCreate again. */
    protected static void addRecordingPlugin() {
        // Appends after a comma, so "A" becomes
        // "A,com.obvifen.commonsdk.SdkTestBase$RecordingPlugin". Calling this again appends the
        // name a second time.
        QdConfig.set("Qd_Plugins", QdConfig.get("Qd_Plugins") + "," + RecordingPlugin.class.getName());
        QdPluginsManager.getInstance().onCreate();
    }

    protected static String log(String tag) {
        StringBuilder text = new StringBuilder();
        // Each message is followed by a newline, so tests can use endsWith to check the latest
        // lines in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }
}
