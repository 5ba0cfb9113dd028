package ps.androidyue.ido_calendar;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f020000;
    }
    public static final class id {
        public static final int adView = 0x7f050000;
        public static final int webview = 0x7f050001;
    }
    public static final class layout {
        public static final int main = 0x7f030000;
    }
    public static final class string {
        public static final int app_about = 0x7f040018;
        public static final int app_name = 0x7f040016;
        public static final int app_version = 0x7f040017;
        public static final int author_email = 0x7f040001;
        public static final int author_name = 0x7f040000;
        public static final int dialog_button_not_upgrade = 0x7f040007;
        public static final int dialog_button_upgrade = 0x7f040006;
        public static final int dialog_message_getting_info = 0x7f040008;
        public static final int dialog_message_upgrade_no_need = 0x7f040004;
        public static final int dialog_ok = 0x7f040003;
        public static final int dialog_title_about = 0x7f040002;
        public static final int dialog_title_upgrade = 0x7f040005;
        public static final int feedback_body_end = 0x7f04000b;
        public static final int feedback_body_start = 0x7f04000a;
        public static final int feedback_subject = 0x7f040009;
        public static final int feedback_title = 0x7f04000c;
        public static final int lapp_download_url = 0x7f040020;
        public static final int lapp_feature = 0x7f04001b;
        public static final int lapp_file_size = 0x7f04001f;
        public static final int lapp_name = 0x7f040019;
        public static final int lapp_publish_time = 0x7f04001c;
        public static final int lapp_summary = 0x7f04001d;
        public static final int lapp_support = 0x7f04001e;
        public static final int lapp_version = 0x7f04001a;
        public static final int menu_about = 0x7f04000d;
        public static final int menu_exit = 0x7f040010;
        public static final int menu_feedback = 0x7f040011;
        public static final int menu_main_share = 0x7f04000f;
        public static final int menu_upgrade = 0x7f04000e;
        public static final int share_content_end = 0x7f040014;
        public static final int share_content_start = 0x7f040013;
        public static final int share_subject = 0x7f040012;
        public static final int share_title = 0x7f040015;
    }
}
