package com.briladex.briladex;

/**
 * Each constant is a layout resource ID, passed to setContentView or LayoutInflater.inflate. The
 * shared upper bits are 0x7F03: package 0x7F, with type slot 0x03 for layouts in this build. The
 * low 16 bits count entries in name order. For example, about_subview is 2130903040, which is
 * 0x7F030000 (entry 0), and zaixiankefu is 2130903141, which is 0x7F030065 (entry 101). Because
 * names and values rise together here, adding a layout with an earlier name would renumber every
 * layout after it. Any class that inlined an old value would then need recompiling.
 */
public final class R$layout {
    public static final int about_subview = 2130903040;
    public static final int account_center_subview = 2130903041;
    public static final int activity_center_list_item = 2130903042;
    public static final int activity_center_subview = 2130903043;
    public static final int activity_guide_layout = 2130903044;
    public static final int activity_input_pay_password = 2130903045;
    public static final int activity_login_with_pattern = 2130903046;
    public static final int activity_main = 2130903047;
    public static final int activity_simple_list = 2130903048;
    public static final int activity_splash_layout = 2130903049;
    public static final int activity_web_view = 2130903050;
    public static final int add_bank_card_subview = 2130903051;
    public static final int assets_list_empty = 2130903052;
    public static final int assets_list_item = 2130903053;
    public static final int available_layout = 2130903054;
    public static final int bind_bankcard_layout = 2130903055;
    public static final int bottom_tab_item_layout = 2130903056;
    public static final int bottom_tab_layout = 2130903057;
    public static final int buy_failes = 2130903058;
    public static final int buy_success_subview = 2130903059;
    public static final int caulator = 2130903060;
    public static final int change_login_pwd_subview = 2130903061;
    public static final int choice_bank_list_header = 2130903062;
    public static final int choice_bank_list_item = 2130903063;
    public static final int choice_bank_subview = 2130903064;
    public static final int choose_bank_card_subview = 2130903065;
    public static final int confirm_dender_subview = 2130903066;
    public static final int custom_dialog_layout = 2130903067;
    public static final int dialog_update = 2130903068;
    public static final int dialogtext = 2130903069;
    public static final int forget_password = 2130903070;
    public static final int forget_pwd_and_set_pwd = 2130903071;
    public static final int good_list = 2130903072;
    public static final int good_list_item = 2130903073;
    public static final int help_center = 2130903074;
    public static final int help_item = 2130903075;
    public static final int home_subview_layout = 2130903076;
    public static final int identity_confirm_subview = 2130903077;
    public static final int input_pay_ped = 2130903078;
    public static final int input_phone_register_subview = 2130903079;
    public static final int integeral_exchange_list_item = 2130903080;
    public static final int intgeral_exchange_list_header = 2130903081;
    public static final int invest_list_item_layout = 2130903082;
    public static final int invest_list_layout = 2130903083;
    public static final int keyboard_layout = 2130903084;
    public static final int login_sub_view = 2130903085;
    public static final int message_center_list_item = 2130903086;
    public static final int message_center_subview = 2130903087;
    public static final int message_detail_subview = 2130903088;
    public static final int more_subview = 2130903089;
    public static final int my_assets_subview = 2130903090;
    public static final int my_integral_exchange_list = 2130903091;
    public static final int my_place_subview = 2130903092;
    public static final int my_progress_bar = 2130903093;
    public static final int my_spinner_layout = 2130903094;
    public static final int open_channel_subview = 2130903095;
    public static final int pay_password = 2130903096;
    public static final int point_image = 2130903097;
    public static final int pro_detail2_subview = 2130903098;
    public static final int pro_list_item = 2130903099;
    public static final int product_detail_subview = 2130903100;
    public static final int product_list_subview = 2130903101;
    public static final int progress_dialog = 2130903102;
    public static final int project_des = 2130903103;
    /**
     * project_des_ and project_des are distinct layouts with adjacent values. A missing trailing
     * underscore silently selects the other one.
     */
    public static final int project_des_ = 2130903104;
    public static final int project_des_item = 2130903105;
    public static final int pull_to_refresh_header_horizontal = 2130903106;
    public static final int pull_to_refresh_header_vertical = 2130903107;
    public static final int recharge_layout = 2130903108;
    public static final int recharge_list_item = 2130903109;
    public static final int recharge_list_layout = 2130903110;
    public static final int reset_password_subview = 2130903111;
    public static final int reset_pay_pwd_subview = 2130903112;
    public static final int set_login_password_subview = 2130903113;
    public static final int set_password_subview = 2130903114;
    public static final int setting_item_layout = 2130903115;
    public static final int share_layout = 2130903116;
    public static final int spinner_down = 2130903117;
    public static final int spinner_item = 2130903118;
    public static final int suguess_subview = 2130903119;
    public static final int tender_recoder_listview = 2130903120;
    public static final int tender_subview = 2130903121;
    public static final int test_subview = 2130903122;
    public static final int title_bar_widget = 2130903123;
    public static final int transaction_records = 2130903124;
    public static final int transation_list_item = 2130903125;
    public static final int umeng_common_download_notification = 2130903126;
    public static final int umeng_fb_activity_contact = 2130903127;
    public static final int umeng_fb_activity_conversation = 2130903128;
    public static final int umeng_fb_list_header = 2130903129;
    public static final int umeng_fb_list_item = 2130903130;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903131;
    public static final int umeng_update_dialog = 2130903132;
    public static final int update_dialog = 2130903133;
    /**
     * The layout web_view is a different constant from the view ID R$id.web_view. The two live in
     * separate type slots, 0x03 and 0x05, so passing one where the other is expected fails at
     * runtime rather than at compile time.
     */
    public static final int web_view = 2130903134;
    public static final int welcom_img = 2130903135;
    public static final int welcome_activity = 2130903136;
    public static final int withdraw_layout = 2130903137;
    public static final int xlistview_footer = 2130903138;
    public static final int xlistview_footer_timeline = 2130903139;
    public static final int xlistview_header = 2130903140;
    public static final int zaixiankefu = 2130903141;

    /**
     * The class has only static members, and the constructor is not needed for lookups.
     */
    public R$layout() {
    }
}
