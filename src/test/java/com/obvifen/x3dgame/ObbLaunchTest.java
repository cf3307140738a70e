/*
 * Checks where ObbActivity sends the user. With the manifest's OBB switch off, or on with the
 * expected file in the app's OBB directory, the next activity is ObvifenMainActivity. With the
 * switch on and no file it is ObbDialog, which ignores Back and finishes only on its confirm
 * button.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.obvifen.base_lib.ResUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ObbActivity's launch by the OBB switch and file, and ObbDialog. */
@RunWith(RobolectricTestRunner.class)
public class ObbLaunchTest {

    private static Intent launch() {
        Activity launcher = Robolectric.buildActivity(ObbActivity.class).setup().get();
        // This is the Intent that ObbActivity started during setup.
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static void switchObbOn() {
        Context app = RuntimeEnvironment.getApplication();
        // Edits Robolectric's copy of this app's package info, so the manifest meta-data reads
        // true for ObbHelper.OBB_SWITCH.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean(ObbHelper.OBB_SWITCH, true);
    }

    @Test
    public void switchOffStartsTheGame() {
        assertEquals(ObvifenMainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void switchOnWithTheObbFileStartsTheGame() throws Exception {
        switchObbOn();
        // getObbDir needs mounted external storage with a directory added. The file name follows
        // Android's main.<version>.<package>.obb pattern with version 1.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        File obbDir = RuntimeEnvironment.getApplication().getObbDir();
        assertTrue(new File(obbDir, "main.1.com.obvifen.x3dgame.obb").createNewFile());
        assertEquals(ObvifenMainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void switchOnWithoutTheFileOpensTheDialogThatOnlyConfirmCloses() {
        switchObbOn();
        Intent next = launch();
        assertEquals(ObbDialog.class.getName(), next.getComponent().getClassName());
        ObbDialog dialog = Robolectric.buildActivity(ObbDialog.class, next).setup().get();
        TextView text = dialog.findViewById(ResUtil.getId(dialog, "x3d_textbox_content"));
        assertTrue(text.getText().toString().startsWith("获取obb文件路径返回空"));

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full Back press, down then up, leaves the dialog open.
        assertFalse(dialog.isFinishing());

        dialog.findViewById(ResUtil.getId(dialog, "x3d_confirm_btn")).performClick();
        assertTrue(dialog.isFinishing());
        // Index 1 is the second message under the ObbActivity tag, logged when confirm is clicked.
        assertEquals("x3dCallback: obb no find call back", ShadowLog.getLogsForTag("ObbActivity").get(1).msg);
    }
}
