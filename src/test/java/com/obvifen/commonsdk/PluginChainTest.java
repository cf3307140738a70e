/*
 * Checks the plugin chain set up by SdkTestBase. The shipped QdPlugin logs onCreate with the init
 * parameters. Game calls such as 1100 are passed to the plugins and then answered to the game.
 * Role commands 2101, 2001 and 2002 reach both the plugins and the platform's uploadUserData, and
 * return call 1 reports the Qd_CheckPush_Open setting.
 */
package com.obvifen.commonsdk;

import com.obvifen.commonsdk.configure.QdConfig;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The configured plugins: created at init, then called on each game call; role events by type; return call 1. */
public class PluginChainTest extends SdkTestBase {

    @Test
    public void configuredPluginsGetOnCreateAtInitAndEveryCall() {
        assertTrue(log("com.obvifen.plugin.Webus.QdPlugin").contains("call onCreate with params:{"));
        assertTrue(log("com.obvifen.plugin.Webus.QdPlugin").contains("gameId=1001"));

        binder.callFunc(1100, Collections.<String, Object>singletonMap("page", "chat"));
        assertTrue(log("com.obvifen.plugin.Webus.QdPlugin").contains("call onWebus with params:{page=chat}"));
        // Only onWebus appears because RecordingPlugin records no onCreate and pluginCalls was
        // cleared before init.
        assertEquals(Arrays.asList("onWebus"), pluginCalls);
        assertEquals(Arrays.asList("1:0", "1100:0"), game);
    }

    @Test
    public void roleEventsReachPluginsByTheirActionAndThePlatform() {
        Map<String, Object> role = Collections.<String, Object>singletonMap("roleLevel", 5);
        binder.callFunc(2101, role);
        binder.callFunc(2001, role);
        binder.callFunc(2002, role);
        assertEquals(Arrays.asList("onEnterServer", "onCreateRole", "onLevelUp {roleLevel=5}"), pluginCalls);
        assertTrue(log("StubPlatformSdk").endsWith("uploadUserData ENTER_SERVER {roleLevel=5}\n"
                + "uploadUserData CREATE_ROLE {roleLevel=5}\nuploadUserData ROLE_LEVEL_UP {roleLevel=5}\n"));
    }

    @Test
    public void returnCallOneAnswersThePushCheckSwitch() {
        // Unset, the switch reads as "false". QdConfig.set takes effect on the very next return
        // call.
        assertEquals("false", binder.returnFunc(1, null));
        QdConfig.set("Qd_CheckPush_Open", "true");
        assertEquals("true", binder.returnFunc(1, null));
    }
}
