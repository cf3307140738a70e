/*
 * Acts as a launch gate. When ObbHelper reports that OBB is enabled, it resolves the OBB path
 * before starting ObvifenMainActivity. If that path comes back null, it opens ObbDialog with an
 * error text instead, and that dialog's confirm only logs. With OBB disabled, it goes straight to
 * the main activity.
 */
package com.obvifen.x3dgame;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.obvifen.platinfo.api.JHqdazzleActivity;

public class ObbActivity extends JHqdazzleActivity {
    private static final String TAG = "ObbActivity";
    private ImageView mImageView;

    private final X3DListener ConfirmListener = new X3DListener() {
        @Override
        public void x3dCallback() {
            Log.d(TAG, "x3dCallback: obb no find call back");
        }
    };

    public ObbActivity() {
        super(0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (ObbHelper.IsOpenObb(ObbActivity.this)) {
            String path = ObbHelper.GetObbPath(ObbActivity.this);
            if (path != null) {
                Log.d(TAG, "obb path: " + path);

                goMainActivity();

            } else {
                Log.e(TAG, "get obb path fail");
                // The message appends path, which is always null on this branch.
                ObbDialog.start(this, ConfirmListener, "获取obb文件路径返回空, 检查路径是否存在: " + path);
            }

        } else {
            goMainActivity();
        }
    }

    public void goMainActivity() {
        Log.e(TAG, "goMainActivity");
        Intent intent = new Intent(this, ObvifenMainActivity.class);
        startActivity(intent);
    }
}
