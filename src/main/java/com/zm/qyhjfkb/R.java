package com.zm.qyhjfkb;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int editbox_background=0x7f050000;
        public static final int transparent_background=0x7f050001;
    }
    public static final class dimen {
        public static final int padding_large=0x7f040000;
        public static final int padding_medium=0x7f040001;
        public static final int padding_small=0x7f040002;
    }
    public static final class drawable {
        public static final int aee_paydialog_btn_bg=0x7f020000;
        public static final int aee_paydialog_btn_normal=0x7f020001;
        public static final int aee_paydialog_btn_pressed=0x7f020002;
        public static final int aee_paydialog_icon=0x7f020003;
        public static final int aee_paydialog_title_bg=0x7f020004;
        public static final int aee_unziplib_bg=0x7f020005;
        public static final int bk1=0x7f020006;
        public static final int bk2=0x7f020007;
        public static final int bk3=0x7f020008;
        public static final int bk4=0x7f020009;
        public static final int bk5=0x7f02000a;
        public static final int bk6=0x7f02000b;
        public static final int bk7=0x7f02000c;
        public static final int bk8=0x7f02000d;
        public static final int bk9=0x7f02000e;
        public static final int bka=0x7f02000f;
        public static final int btn_background_exit=0x7f020010;
        public static final int btn_background_start=0x7f020011;
        public static final int clr_normal=0x7f020027;
        public static final int clr_pressed=0x7f020028;
        public static final int dialog_btn_background=0x7f020012;
        public static final int exit_off=0x7f020013;
        public static final int exit_on=0x7f020014;
        public static final int ic_launcher=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int info=0x7f020017;
        public static final int infoicon=0x7f020018;
        public static final int menubg=0x7f020019;
        public static final int progressbarbg=0x7f02001a;
        public static final int spimg_index_bg_left=0x7f02001b;
        public static final int spimg_index_bg_right=0x7f02001c;
        public static final int start_off=0x7f02001d;
        public static final int start_on=0x7f02001e;
        public static final int toleft=0x7f02001f;
        public static final int toleft_normal=0x7f020020;
        public static final int toleft_press=0x7f020021;
        public static final int toleft_unenable=0x7f020022;
        public static final int toright=0x7f020023;
        public static final int toright_normal=0x7f020024;
        public static final int toright_press=0x7f020025;
        public static final int toright_unenable=0x7f020026;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f0a0009;
        public static final int LinearLayout1=0x7f0a0015;
        public static final int RelativeLayout1=0x7f0a0012;
        public static final int aee_paydialog_btn_cancel=0x7f0a0007;
        public static final int aee_paydialog_btn_on=0x7f0a0008;
        public static final int aee_paydialog_tip=0x7f0a0006;
        public static final int contentPanel=0x7f0a0004;
        public static final int edit_layout=0x7f0a0010;
        public static final int exit_game=0x7f0a0014;
        public static final int imageView1=0x7f0a0003;
        public static final int imageViewIcon=0x7f0a000b;
        public static final int input_landscape=0x7f0a000f;
        public static final int input_layout=0x7f0a000a;
        public static final int loginButton=0x7f0a0001;
        public static final int menu_settings=0x7f0a001c;
        public static final int myButtonCancel=0x7f0a000e;
        public static final int myButtonOK=0x7f0a000d;
        public static final int myTextView=0x7f0a000c;
        public static final int mybuttonFinish=0x7f0a0011;
        public static final int payButton=0x7f0a0002;
        public static final int progressbar=0x7f0a0019;
        public static final int proll=0x7f0a0017;
        public static final int scrollView=0x7f0a0005;
        public static final int start_game=0x7f0a0013;
        public static final int textView1=0x7f0a0000;
        public static final int tip=0x7f0a0018;
        public static final int toleft=0x7f0a001a;
        public static final int toright=0x7f0a001b;
        public static final int welcomeimgview=0x7f0a0016;
    }
    public static final class integer {
        public static final int app_id=0x7f060000;
        public static final int font_large=0x7f060001;
        public static final int font_normal=0x7f060002;
        public static final int font_small=0x7f060003;
        public static final int font_small_normal=0x7f060004;
        public static final int font_twenty=0x7f060005;
        public static final int price=0x7f060006;
        public static final int rootappletid=0x7f060007;
        public static final int screen_depth=0x7f060008;
        public static final int screen_height=0x7f060009;
        public static final int screen_width=0x7f06000a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int aee_paydialog=0x7f030001;
        public static final int aee_unziplibrary_progress=0x7f030002;
        public static final int dialog_progress=0x7f030003;
        public static final int input=0x7f030004;
        public static final int input_landscape=0x7f030005;
        public static final int main=0x7f030006;
        public static final int main_menu=0x7f030007;
        public static final int main_menu_320_480=0x7f030008;
        public static final int main_menu_480_800=0x7f030009;
        public static final int welcome_page1=0x7f03000a;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class string {
        public static final int Cancel=0x7f070000;
        public static final int Ensure=0x7f070001;
        public static final int app_name=0x7f070002;
        public static final int channel=0x7f070003;
        public static final int check_sign_failed=0x7f070004;
        public static final int confirm_install=0x7f070005;
        public static final int confirm_install_hint=0x7f070006;
        public static final int hello_world=0x7f070007;
        public static final int loadingtitle=0x7f070008;
        public static final int mainframefillbmp=0x7f070009;
        public static final int mainframefillcolor=0x7f07000a;
        public static final int menu_settings=0x7f07000b;
        public static final int mm_appid=0x7f07000c;
        public static final int mm_appkey=0x7f07000d;
        public static final int mm_prefix=0x7f07000e;
        public static final int mz_appid=0x7f07000f;
        public static final int paycode_10=0x7f070010;
        public static final int paycode_1000=0x7f070011;
        public static final int paycode_400=0x7f070012;
        public static final int paycode_600=0x7f070013;
        public static final int paycode_800=0x7f070014;
        public static final int pkg00002328=0x7f070015;
        public static final int pkg00002329=0x7f070016;
        public static final int pkg0000232a=0x7f070017;
        public static final int pkg0000232b=0x7f070018;
        public static final int remote_call_failed=0x7f070019;
        public static final int title_activity_main=0x7f07001a;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int Transparent=0x7f080001;
        public static final int layout_full=0x7f080002;
        public static final int layout_horizontal=0x7f080003;
        public static final int layout_vertical=0x7f080004;
        public static final int layout_wrap=0x7f080005;
    }
}
