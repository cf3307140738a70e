package com.obvifen.t13game.resources;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int x3dgame_waiting_anim = 0x7f010000;

        private anim() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f040000;
        public static final int activity_vertical_margin = 0x7f040001;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_icon = 0x7f050001;
        public static final int dumpvideo = 0x7f05000d;
        public static final int splash = 0x7f05001f;
        public static final int videoblack = 0x7f050022;
        public static final int x3dgame_waiting_1 = 0x7f05002b;

        private drawable() {
        }
    }

    public static final class id {
        public static final int jumpbtn = 0x7f060037;
        public static final int surfaceView = 0x7f060049;
        public static final int videolayout = 0x7f060058;
        public static final int webview = 0x7f06005a;
        public static final int x3dgame_waiting_dialog_layout = 0x7f060067;
        public static final int x3dgame_waiting_img = 0x7f060068;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f080000;
        public static final int backgrounddialog = 0x7f080001;
        public static final int video_sys_view = 0x7f080016;
        public static final int x3dgame_waiting_dialog = 0x7f08001b;
        public static final int x3dgame_webview = 0x7f08001c;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f090000;
        public static final int x3dgameactivity_cancel = 0x7f09016c;
        public static final int x3dgameactivity_checkcheat = 0x7f090175;
        public static final int x3dgameactivity_clipboard = 0x7f09017e;
        public static final int x3dgameactivity_ifsurequit = 0x7f090187;
        public static final int x3dgameactivity_screenshot = 0x7f090190;
        public static final int x3dgameactivity_screenshot_fail = 0x7f090193;
        public static final int x3dgameactivity_sure = 0x7f0901a2;
        public static final int x3dgameactivity_tips = 0x7f0901ab;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
        public static final int MyDialogStyle = 0x7f0a0002;
        public static final int video_dialog_style = 0x7f0a0014;
        public static final int x3dgame_permission_dialog = 0x7f0a0015;
        public static final int x3dgame_waiting_dialog = 0x7f0a0016;

        private style() {
        }
    }

    public static final class xml {
        public static final int config = 0x7f0c0001;

        private xml() {
        }
    }
}
