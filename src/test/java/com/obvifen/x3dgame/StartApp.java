/*
 * Runs the app end to end under Robolectric as a scripted session without assertions. It launches
 * ObbActivity and, if that opens ObbDialog, prints the dialog text and stops. Otherwise it sets up
 * ObvifenMainActivity, registers a printing SdkCallGame receiver, starts SdkServerStub on the
 * phone URL's port, and replays the commands file. Results print to standard out alongside the
 * Android log, and the main activity's remaining lifecycle runs last.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.obvifen.base_lib.ResUtil;
import com.obvifen.commonsdk.BinderLayer;
import com.obvifen.commonsdk.CallBack.ICallBack;
import com.obvifen.commonsdk.Function.BeforeGameToSdk;
import com.obvifen.commonsdk.HttpRequest.DeviceRequest;
import com.obvifen.commonsdk.configure.QdConfig;
import com.obvifen.stubs.SdkServerStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): launches the app under Robolectric, then does the engine's part, sending each line of the
 * commands file (-Dcommands=FILE) to the SDK. Lines: "CODE [JSON params]" through the BinderLayer, "? CODE" a return
 * call, and the game's direct calls "commonFunc JSON", "statistics NAME [JSON]", "phone NUMBER" (phone upload).
 * After the file, the main activity's remaining lifecycle runs. -Dobb=true turns the manifest's OBB switch on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Android log output goes to standard out, mixed in with the printed results.
        ShadowLog.stream = System.out;
        if (Boolean.getBoolean("obb")) { // -Dobb=true: the manifest's OBB switch on
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                    "com.obvifen.x3dgame").applicationInfo.metaData.putBoolean(ObbHelper.OBB_SWITCH, true);
        }
        Activity launcher = Robolectric.buildActivity(ObbActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("== ObbActivity started " + next.getComponent().getClassName());
        // Any next activity other than ObvifenMainActivity is treated as ObbDialog.
        if (!next.getComponent().getClassName().equals(ObvifenMainActivity.class.getName())) {
            ObbDialog dialog = Robolectric.buildActivity(ObbDialog.class, next).setup().get();
            TextView text = dialog.findViewById(ResUtil.getId(dialog, "x3d_textbox_content"));
            System.out.println("== ObbDialog shows: " + text.getText());
            return;
        }
        ActivityController<ObvifenMainActivity> main = Robolectric.buildActivity(ObvifenMainActivity.class, next).setup();
        BinderLayer binder = main.get().getBinderLayer();
        BeforeGameToSdk.getInstance().setSdkCallGame(new ICallBack.IC_SdkCallGame() {
            @Override
            public void SdkCallGame(int cmd, String msg, Bundle userData) {
                System.out.println("== SdkCallGame cmd=" + cmd + " msg=" + msg + " bundle=" + userData);
            }
        });
        BeforeGameToSdk.getInstance().onCreate(new Bundle());
        try {
            // The port comes from QdConfig.UserPhoneUrl, so phone uploads reach this server. If
            // binding throws an IOException, for example because SdkServerStub.main already holds
            // the port, the run goes on using that server.
            SdkServerStub.start(new URL(QdConfig.UserPhoneUrl).getPort());
        } catch (java.io.IOException e) {
            System.out.println("== SDK server stub not started here (" + e + "), using the one running");
        }
        // The default is commands.txt in the working directory. Blank lines and lines starting
        // with # are skipped.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("commands", "commands.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("\n> " + line);
            // A limit of 3 keeps a JSON tail whole: "statistics tutorial {"step": "3"}" gives
            // part[2] = {"step": "3"}.
            String[] part = line.split("\\s+", 3);
            if (part[0].equals("?")) {
                System.out.println("== return call " + part[1] + " = " + binder.returnFunc(Integer.parseInt(part[1]), null));
            } else if (part[0].equals("phone")) {
                System.out.println("== phone upload code " + new DeviceRequest().doRequestSendPhoneNum(part[1]));
            } else if (part[0].equals("commonFunc")) {
                // substring(10) removes "commonFunc" and leaves the JSON with its leading space,
                // which JSONObject skips.
                BeforeGameToSdk.getInstance().commonFunc(toBundle(line.substring(10)), new ICallBack.IC_commonFuncCallBack() {
                    @Override
                    public void callBack(int cmd, String msg, Bundle userData) {
                        System.out.println("== commonFunc callback status=" + cmd + " msg=" + msg + " bundle=" + userData);
                    }
                });
            } else if (part[0].equals("statistics")) {
                // With no JSON part the Bundle is empty.
                BeforeGameToSdk.getInstance().sendStatistics(part[1], toBundle(part.length > 2 ? part[2] : "{}"));
            } else {
                // Any other line starts with a numeric code. "1100 {"page":"chat"}" sends 1100
                // with the map {page=chat}, and a bare code sends null.
                line = line.substring(part[0].length()).trim();
                binder.callFunc(Integer.parseInt(part[0]), line.isEmpty() ? null : toMap(new JSONObject(line)));
            }
        }
        System.out.println("\n== activity lifecycle");
        // Adds a new intent, a result, a granted CAMERA permission result and a configuration
        // change, then pause, stop, restart, pause, stop and destroy.
        main.newIntent(new Intent("com.obvifen.x3dgame.NEW_INTENT"));
        main.get().onActivityResult(1, Activity.RESULT_OK, null);
        main.get().onRequestPermissionsResult(2, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        main.get().onConfigurationChanged(main.get().getResources().getConfiguration());
        main.pause().stop().restart().pause().stop().destroy();
    }

    /**
     * Copies top-level keys only. Nested objects and arrays stay as JSONObject and JSONArray
     * values.
     */
    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }

    /**
     * String.valueOf turns every value into text, so {"step":3} and {"step":"3"} give the same
     * Bundle, and JSON null becomes "null".
     */
    private static Bundle toBundle(String json) throws Exception {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : toMap(new JSONObject(json)).entrySet()) {
            bundle.putString(e.getKey(), String.valueOf(e.getValue()));
        }
        return bundle;
    }
}
