package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int fastScrollEnabled = 0x7f0101b8;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0101bb;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0101bc;
        public static final int fastScrollVerticalThumbDrawable = 0x7f0101b9;
        public static final int fastScrollVerticalTrackDrawable = 0x7f0101ba;
        public static final int font = 0x7f010191;
        public static final int fontProviderAuthority = 0x7f01018a;
        public static final int fontProviderCerts = 0x7f01018d;
        public static final int fontProviderFetchStrategy = 0x7f01018e;
        public static final int fontProviderFetchTimeout = 0x7f01018f;
        public static final int fontProviderPackage = 0x7f01018b;
        public static final int fontProviderQuery = 0x7f01018c;
        public static final int fontStyle = 0x7f010190;
        public static final int fontWeight = 0x7f010192;
        public static final int layoutManager = 0x7f0101b4;
        public static final int reverseLayout = 0x7f0101b6;
        public static final int spanCount = 0x7f0101b5;
        public static final int stackFromEnd = 0x7f0101b7;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0a0000;
    }
    public static final class color {
        public static final int notification_action_color_filter = 0x7f0c0000;
        public static final int notification_icon_bg_color = 0x7f0c004c;
        public static final int notification_material_background_media_default_color = 0x7f0c004d;
        public static final int primary_text_default_material_dark = 0x7f0c005e;
        public static final int ripple_material_light = 0x7f0c0065;
        public static final int secondary_text_default_material_dark = 0x7f0c0066;
        public static final int secondary_text_default_material_light = 0x7f0c0067;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f080069;
        public static final int compat_button_inset_vertical_material = 0x7f08006a;
        public static final int compat_button_padding_horizontal_material = 0x7f08006b;
        public static final int compat_button_padding_vertical_material = 0x7f08006c;
        public static final int compat_control_corner_material = 0x7f08006d;
        public static final int fastscroll_default_thickness = 0x7f08009d;
        public static final int fastscroll_margin = 0x7f08009e;
        public static final int fastscroll_minimum_range = 0x7f08009f;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800aa;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800ab;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800ac;
        public static final int notification_action_icon_size = 0x7f0800ae;
        public static final int notification_action_text_size = 0x7f0800af;
        public static final int notification_big_circle_margin = 0x7f0800b0;
        public static final int notification_content_margin_start = 0x7f080025;
        public static final int notification_large_icon_height = 0x7f0800b1;
        public static final int notification_large_icon_width = 0x7f0800b2;
        public static final int notification_main_column_padding_top = 0x7f080026;
        public static final int notification_media_narrow_margin = 0x7f080027;
        public static final int notification_right_icon_size = 0x7f0800b3;
        public static final int notification_right_side_padding_top = 0x7f080023;
        public static final int notification_small_icon_background_padding = 0x7f0800b4;
        public static final int notification_small_icon_size_as_large = 0x7f0800b5;
        public static final int notification_subtext_size = 0x7f0800b6;
        public static final int notification_top_pad = 0x7f0800b7;
        public static final int notification_top_pad_large_text = 0x7f0800b8;
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f0200eb;
        public static final int notification_bg = 0x7f0200ec;
        public static final int notification_bg_low = 0x7f0200ed;
        public static final int notification_bg_low_normal = 0x7f0200ee;
        public static final int notification_bg_low_pressed = 0x7f0200ef;
        public static final int notification_bg_normal = 0x7f0200f0;
        public static final int notification_bg_normal_pressed = 0x7f0200f1;
        public static final int notification_icon_background = 0x7f0200f2;
        public static final int notification_template_icon_bg = 0x7f020159;
        public static final int notification_template_icon_low_bg = 0x7f02015a;
        public static final int notification_tile_bg = 0x7f0200f3;
        public static final int notify_panel_notification_icon_bg = 0x7f0200f4;
    }
    public static final class id {
        public static final int action0 = 0x7f0d027d;
        public static final int action_container = 0x7f0d027a;
        public static final int action_divider = 0x7f0d0281;
        public static final int action_image = 0x7f0d027b;
        public static final int action_text = 0x7f0d027c;
        public static final int actions = 0x7f0d028a;
        public static final int async = 0x7f0d0063;
        public static final int auto = 0x7f0d004e;
        public static final int blocking = 0x7f0d0064;
        public static final int cancel_action = 0x7f0d027e;
        public static final int center = 0x7f0d0050;
        public static final int chronometer = 0x7f0d0286;
        public static final int end_padder = 0x7f0d028c;
        public static final int forever = 0x7f0d0065;
        public static final int icon = 0x7f0d0088;
        public static final int icon_group = 0x7f0d028b;
        public static final int info = 0x7f0d0287;
        public static final int italic = 0x7f0d0066;
        public static final int item_touch_helper_previous_elevation = 0x7f0d0008;
        public static final int line1 = 0x7f0d0009;
        public static final int line3 = 0x7f0d000a;
        public static final int media_actions = 0x7f0d0280;
        public static final int none = 0x7f0d0027;
        public static final int normal = 0x7f0d0029;
        public static final int notification_background = 0x7f0d0289;
        public static final int notification_main_column = 0x7f0d0283;
        public static final int notification_main_column_container = 0x7f0d0282;
        public static final int progressBar = 0x7f0d013b;
        public static final int radio = 0x7f0d009b;
        public static final int right_icon = 0x7f0d0288;
        public static final int right_side = 0x7f0d0284;
        public static final int status_bar_latest_event_content = 0x7f0d027f;
        public static final int text = 0x7f0d0013;
        public static final int text2 = 0x7f0d0014;
        public static final int time = 0x7f0d0285;
        public static final int title = 0x7f0d0017;
        public static final int toolbar = 0x7f0d00b3;
        public static final int wrap_content = 0x7f0d0042;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0b0006;
        public static final int google_play_services_version = 0x7f0b0008;
        public static final int status_bar_notification_info_maxnum = 0x7f0b000d;
    }
    public static final class layout {
        public static final int notification_action = 0x7f03008e;
        public static final int notification_action_tombstone = 0x7f03008f;
        public static final int notification_media_action = 0x7f030090;
        public static final int notification_media_cancel_action = 0x7f030091;
        public static final int notification_template_big_media = 0x7f030092;
        public static final int notification_template_big_media_custom = 0x7f030093;
        public static final int notification_template_big_media_narrow = 0x7f030094;
        public static final int notification_template_big_media_narrow_custom = 0x7f030095;
        public static final int notification_template_custom_big = 0x7f030096;
        public static final int notification_template_icon_group = 0x7f030097;
        public static final int notification_template_lines_media = 0x7f030098;
        public static final int notification_template_media = 0x7f030099;
        public static final int notification_template_media_custom = 0x7f03009a;
        public static final int notification_template_part_chronometer = 0x7f03009b;
        public static final int notification_template_part_time = 0x7f03009c;
    }
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 0x7f070011;
        public static final int status_bar_notification_info_overflow = 0x7f070013;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f090077;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f090078;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f090079;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f09014e;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f09014f;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f09007a;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f09007b;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f09007c;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f09007d;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f09007e;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f09007f;
        public static final int Widget_Compat_NotificationActionText = 0x7f090080;
    }
    public static final class styleable {
        public static final int[] FontFamily = { 0x7f01018a, 0x7f01018b, 0x7f01018c, 0x7f01018d, 0x7f01018e, 0x7f01018f };
        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f010190, 0x7f010191, 0x7f010192 };
        public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f0101b4, 0x7f0101b5, 0x7f0101b6, 0x7f0101b7, 0x7f0101b8, 0x7f0101b9, 0x7f0101ba, 0x7f0101bb, 0x7f0101bc };
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
