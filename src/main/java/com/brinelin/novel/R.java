package com.brinelin.novel;

public final class R {
    public static final class drawable {
        public static final int icon_novel_back = 2131166203;
        public static final int web_progress = 2131167010;
    }

    public static final class layout {
        public static final int layout_web_activity = 2131427945;
        public static final int activity_unsdk_debug = 2131427395;
    }

    public static final class id {
        public static final int ic_back = 2131231594;
        public static final int novel_web = 2131232574;
        public static final int title_bar = 2131233039;
        public static final int web_progress = 2131233592;
        public static final int web_title = 2131233593;

        public static final int SCRN_onelink_switch = 2131230730;
        public static final int clipboard_switch = 2131231171;
        public static final int ip_switch = 2131231940;
    }

    public static final class string {
        public static final int loading = 2131821084;
    }
}
