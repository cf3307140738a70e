/*
 * Shows a full-screen activity as a modal message box. The static start stores the context, text
 * and listener in static fields, then launches the activity. onCreate reads that text into a
 * layout found by name through ResUtil. Because these values are static, a later start call
 * replaces the text and listener used by any dialog created after it. Pressing the confirm button
 * runs the stored listener, if one is set, and then closes the activity.
 */
package com.obvifen.x3dgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvifen.base_lib.ResUtil;
import com.obvifen.platinfo.api.JHqdazzleActivity;

public class ObbDialog extends JHqdazzleActivity implements View.OnClickListener {
    public static X3DListener mListener;
    private static Context mContext;
    private static String CONTENT;
    private static String TAG = "ObbDialog";
    private TextView textContent;
    private LinearLayout btnConfirm;

    public ObbDialog() {
        super(0);
    }

    public static void start(Context context, X3DListener listener, String s) {
        mContext = context;
        CONTENT = s;
        mListener = listener;
        Intent intent = new Intent();
        // NEW_TASK lets start accept a non-Activity context, which otherwise cannot launch an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(mContext, ObbDialog.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResUtil.getLayout(this, "x3dgame_obb_dialog"));


        btnConfirm = findViewById(ResUtil.getId(this, "x3d_confirm_btn"));
        btnConfirm.setOnClickListener(this);

        textContent = findViewById(ResUtil.getId(this, "x3d_textbox_content"));
        textContent.setText(CONTENT);
        textContent.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Clicks on the content text also arrive here but do nothing, because only the confirm
        // button's id is matched.
        if (view.getId() == ResUtil.getId(this, "x3d_confirm_btn")) {
            if (mListener != null) {
                mListener.x3dCallback();
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow all key presses so the dialog cannot be dismissed
        return false;
    }

}
