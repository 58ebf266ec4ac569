package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_back_icon = 2131231709;
        public static final int umeng_socialize_btn_bg = 2131231710;
        public static final int umeng_socialize_copy = 2131231711;
        public static final int umeng_socialize_copyurl = 2131231712;
        public static final int umeng_socialize_delete = 2131231713;
        public static final int umeng_socialize_edit_bg = 2131231714;
        public static final int umeng_socialize_menu_default = 2131231716;
        public static final int umeng_socialize_more = 2131231717;
        public static final int umeng_socialize_share_music = 2131231720;
        public static final int umeng_socialize_share_video = 2131231721;
        public static final int umeng_socialize_share_web = 2131231722;
    }
    public static final class id {
        private id() {}

        public static final int progress_bar_parent = 2131297323;
        public static final int root = 2131297462;
        public static final int socialize_image_view = 2131297625;
        public static final int socialize_text_view = 2131297626;
        public static final int umeng_back = 2131297838;
        public static final int umeng_del = 2131297839;
        public static final int umeng_image_edge = 2131297840;
        public static final int umeng_share_btn = 2131297841;
        public static final int umeng_share_icon = 2131297842;
        public static final int umeng_socialize_follow = 2131297843;
        public static final int umeng_socialize_follow_check = 2131297844;
        public static final int umeng_socialize_share_bottom_area = 2131297845;
        public static final int umeng_socialize_share_edittext = 2131297846;
        public static final int umeng_socialize_share_titlebar = 2131297847;
        public static final int umeng_socialize_share_word_num = 2131297848;
        public static final int umeng_socialize_titlebar = 2131297849;
        public static final int umeng_title = 2131297850;
        public static final int umeng_web_title = 2131297851;
        public static final int webView = 2131297917;
    }
    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item = 2131493196;
        public static final int umeng_socialize_oauth_dialog = 2131493213;
        public static final int umeng_socialize_share = 2131493214;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 2131755091;
        public static final int umeng_socialize_sharetodouban = 2131756551;
        public static final int umeng_socialize_sharetolinkin = 2131756552;
        public static final int umeng_socialize_sharetorenren = 2131756553;
        public static final int umeng_socialize_sharetosina = 2131756554;
        public static final int umeng_socialize_sharetotencent = 2131756555;
        public static final int umeng_socialize_sharetotwitter = 2131756556;
    }
    public static final class style {
        private style() {}

        public static final int Theme_UMDefault = 2131821069;
        public static final int umeng_socialize_popup_dialog = 2131821337;
    }
}
