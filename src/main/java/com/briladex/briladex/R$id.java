package com.briladex.briladex;

/**
 * Each constant below is a view ID generated from the app's resources. It is the value that
 * findViewById and R.id lookups use at runtime. All values share the upper bits 0x7F05: the top
 * byte 0x7F is the app's own resource package, and the next byte 0x05 is the type slot this build
 * gave to IDs. The low 16 bits are the entry index. For example, 2131034112 is 0x7F050000 (entry
 * 0, named top), and 2131034500 is 0x7F050184 (entry 388, named action_settings). Entries are
 * listed by name, not by value, so the numbers jump around. That order is not a bug, and lookups
 * never depend on it.
 */
public final class R$id {
    /**
     * The values are static final int compile-time constants, so javac copies them into every
     * class that reads them, including switch case labels. If a value changed without recompiling
     * those classes, they would keep the old number and find the wrong view or none. For the same
     * reason the values must stay unique within this class. Two views given the same number would
     * make findViewById return whichever match it meets first.
     */
    public static final int action_settings = 2131034500;
    public static final int activity_description_tv = 2131034370;
    public static final int activity_img = 2131034154;
    public static final int activity_list = 2131034156;
    public static final int again_new_password = 2131034234;
    public static final int again_pwd = 2131034259;
    public static final int agree = 2131034241;
    public static final int agree_layout = 2131034239;
    public static final int agreementTemplate = 2131034375;
    public static final int all_available_count = 2131034339;
    public static final int all_available_layout = 2131034338;
    public static final int all_conter = 2131034446;
    public static final int all_money_count = 2131034334;
    public static final int all_view = 2131034179;
    public static final int aouth = 2131034144;
    public static final int arrow = 2131034329;
    public static final int assets_list = 2131034340;
    public static final int atitle = 2131034139;
    public static final int available_amount = 2131034435;
    public static final int available_amount_tv = 2131034201;
    public static final int available_amount_view = 2131034434;
    public static final int available_money_tv = 2131034487;
    public static final int back_arrow = 2131034254;
    public static final int back_bt = 2131034255;
    public static final int bank_add_tv = 2131034395;
    public static final int bank_branch_et = 2131034211;
    public static final int bank_card_end_num = 2131034449;
    public static final int bank_card_et = 2131034207;
    public static final int bank_carn_num = 2131034189;
    public static final int bank_choice_tv = 2131034206;
    public static final int bank_city_tv = 2131034210;
    public static final int bank_earn = 2131034230;
    public static final int bank_icon = 2131034397;
    public static final int bank_info_layout = 2131034396;
    public static final int bank_list = 2131034236;
    public static final int bank_name = 2131034188;
    public static final int bank_name_tv = 2131034398;
    public static final int bank_phone_et = 2131034208;
    public static final int bank_province_tv = 2131034209;
    public static final int banner = 2131034267;
    public static final int base_amount = 2131034437;
    public static final int begin_buy_number = 2131034367;
    public static final int begin_earn = 2131034197;
    public static final int bind_bank_card_btn = 2131034213;
    public static final int blue = 2131034118;
    public static final int body = 2131034382;
    public static final int both = 2131034131;
    public static final int bottom = 2131034113;
    public static final int bottom_tab = 2131034182;
    public static final int botton_view = 2131034176;
    public static final int btn_cancel = 2131034421;
    public static final int btn_no = 2131034252;
    public static final int btn_yes = 2131034253;
    /**
     * The keypad IDs button0 through button9 are not numbered in digit order: button1 is
     * 2131034289 and button0 is 2131034296. Code must never work out a key's digit by subtracting
     * button0 or by treating the IDs as a contiguous range. Each constant has to be compared
     * separately.
     */
    public static final int button0 = 2131034296;
    public static final int button1 = 2131034289;
    public static final int button2 = 2131034293;
    public static final int button3 = 2131034298;
    public static final int button4 = 2131034290;
    public static final int button5 = 2131034294;
    public static final int button6 = 2131034299;
    public static final int button7 = 2131034291;
    public static final int button8 = 2131034295;
    public static final int button9 = 2131034300;
    public static final int button_confirm = 2131034304;
    public static final int button_delete = 2131034303;
    public static final int button_dian = 2131034301;
    /**
     * button_xing and button_dian share the same number range as the digit keys. They are still
     * separate constants and need their own checks in any click handler.
     */
    public static final int button_xing = 2131034292;
    public static final int buy = 2131034263;
    public static final int buy_bt = 2131034274;
    public static final int buy_limit = 2131034272;
    public static final int buy_limit_below = 2131034372;
    public static final int buy_number = 2131034362;
    public static final int buy_success_message = 2131034222;
    public static final int buy_view = 2131034378;
    public static final int calculator = 2131034380;
    public static final int cativity_name = 2131034155;
    public static final int change_count = 2131034305;
    public static final int change_login_pwd = 2131034149;
    public static final int charges = 2131034353;
    public static final int check_agree = 2131034240;
    public static final int choice_bank = 2131034187;
    public static final int choice_city = 2131034193;
    public static final int choice_province = 2131034191;
    public static final int choose_bank_card = 2131034237;
    public static final int city_name = 2131034194;
    public static final int complate = 2131034260;
    public static final int compleam = 2131034410;
    public static final int compleat = 2131034278;
    public static final int computing = 2131034228;
    public static final int comrirm = 2131034483;
    public static final int confirm_deder_bt = 2131034242;
    public static final int confrom = 2131034224;
    public static final int context_des = 2131034265;
    public static final int control = 2131034374;
    public static final int control_type = 2131034387;
    public static final int count = 2131034223;
    public static final int data = 2131034330;
    public static final int data_earn = 2131034331;
    public static final int date_time_tv = 2131034403;
    public static final int day_input = 2131034227;
    public static final int delete_input = 2131034279;
    public static final int demand_earn = 2131034229;
    public static final int dender_num = 2131034238;
    public static final int des_number = 2131034336;
    public static final int descrition = 2131034482;
    public static final int dialog = 2131034225;
    public static final int dialog_button_view = 2131034247;
    public static final int dialog_cancel = 2131034248;
    public static final int dialog_content_view = 2131034243;
    public static final int dialog_message = 2131034245;
    public static final int dialog_ok = 2131034249;
    public static final int dialog_title = 2131034244;
    public static final int disabled = 2131034128;
    public static final int diver = 2131034173;
    public static final int divider_view = 2131034417;
    public static final int earn = 2131034200;
    /**
     * ed1 through ed6 happen to hold consecutive values, 2131034163 to 2131034168. That follows
     * from their sorted names and is not guaranteed. Adding a resource whose name sorts between
     * them would break any loop that steps the ID by one, so each ID should be referenced by name.
     */
    public static final int ed1 = 2131034163;
    public static final int ed2 = 2131034164;
    public static final int ed3 = 2131034165;
    public static final int ed4 = 2131034166;
    public static final int ed5 = 2131034167;
    public static final int ed6 = 2131034168;
    public static final int email = 2131034142;
    public static final int empty = 2131034157;
    public static final int empty_view = 2131034287;
    public static final int end_buy_time_tv = 2131034368;
    public static final int enter_button = 2131034485;
    public static final int et_input_pay_container = 2131034171;
    public static final int et_number = 2131034251;
    public static final int expected_earn = 2131034351;
    public static final int expected_year_earn = 2131034270;
    public static final int finance_already = 2131034271;
    public static final int finance_present = 2131034360;
    public static final int finance_progress = 2131034364;
    public static final int fl_inner = 2131034390;
    public static final int flip = 2131034136;
    public static final int forget_password = 2131034308;
    public static final int forgot_pwd = 2131034177;
    public static final int function = 2131034175;
    public static final int get_code_bt = 2131034257;
    public static final int get_interest_data = 2131034356;
    public static final int gone = 2131034124;
    public static final int good_list = 2131034261;
    public static final int green = 2131034117;
    public static final int gridview = 2131034125;
    public static final int headcount = 2131034121;
    public static final int header = 2131034145;
    public static final int help_list = 2131034264;
    public static final int icon = 2131034137;
    public static final int identity_number = 2131034407;
    public static final int image = 2131034389;
    public static final int image_list = 2131034386;
    public static final int img_des = 2131034388;
    public static final int input_bank = 2131034235;
    public static final int input_bank_branch = 2131034195;
    public static final int input_code = 2131034256;
    public static final int input_password = 2131034258;
    public static final int input_pay_pwd = 2131034277;
    public static final int input_phone = 2131034190;
    public static final int invisible = 2131034123;
    public static final int is_fail = 2131034450;
    public static final int item_about_qmm = 2131034325;
    public static final int item_activity = 2131034317;
    public static final int item_attention = 2131034322;
    public static final int item_encourage = 2131034323;
    public static final int item_feedback = 2131034321;
    public static final int item_forward_friend = 2131034320;
    public static final int item_help = 2131034319;
    public static final int item_message = 2131034318;
    public static final int item_version = 2131034324;
    public static final int iv_portrait = 2131034172;
    public static final int iv_progress = 2131034383;
    public static final int iv_timeline_sep = 2131034493;
    public static final int left = 2131034114;
    public static final int left_view = 2131034359;
    public static final int limit_buy = 2131034354;
    public static final int limit_data = 2131034352;
    public static final int limit_data_line = 2131034433;
    public static final int limit_money = 2131034427;
    public static final int line_view = 2131034246;
    public static final int link_day = 2131034371;
    public static final int list_view = 2131034184;
    public static final int listview = 2131034342;
    /**
     * ll1 through ll4 are not in value order: ll2 is 2131034281 and ll1 is 2131034288. Their
     * numeric order must not be relied on.
     */
    public static final int ll1 = 2131034288;
    public static final int ll2 = 2131034281;
    public static final int ll3 = 2131034297;
    public static final int ll4 = 2131034302;
    public static final int ll_dots_container = 2131034162;
    public static final int ll_pay_container = 2131034160;
    public static final int login_bt = 2131034309;
    public static final int login_out = 2131034326;
    public static final int login_password = 2131034307;
    public static final int login_pwd = 2131034405;
    public static final int login_pwd_again = 2131034406;
    public static final int look_detail = 2131034376;
    public static final int look_recoder = 2131034333;
    public static final int mPatternUnlockView = 2131034174;
    public static final int manualOnly = 2131034132;
    public static final int message = 2131034221;
    public static final int message_context = 2131034313;
    public static final int message_icon = 2131034311;
    public static final int message_list = 2131034315;
    public static final int message_time = 2131034312;
    public static final int money = 2131034120;
    public static final int money_count = 2131034436;
    public static final int money_et = 2131034399;
    public static final int money_input = 2131034226;
    public static final int money_tv = 2131034402;
    public static final int money_use = 2131034357;
    public static final int multiples_text = 2131034231;
    public static final int my_qd_item = 2131034152;
    public static final int name = 2131034262;
    public static final int new_password = 2131034233;
    public static final int next = 2131034196;
    public static final int no_new = 2131034316;
    public static final int notice = 2131034343;
    public static final int notice_phone = 2131034411;
    public static final int notice_text = 2131034344;
    public static final int old_password = 2131034232;
    public static final int open_channel_account = 2131034347;
    public static final int orange = 2131034116;
    public static final int other_acount = 2131034178;
    public static final int parent_layout = 2131034158;
    public static final int password_et = 2131034489;
    public static final int pay_poassword_input = 2131034349;
    public static final int pay_pwd = 2131034408;
    public static final int pay_pwd_again = 2131034409;
    public static final int people_number = 2131034273;
    public static final int percentage = 2131034119;
    public static final int persion_aouth = 2131034148;
    public static final int phone = 2131034140;
    public static final int phone_num = 2131034328;
    public static final int phone_number = 2131034306;
    public static final int popup_parent_layout = 2131034183;
    public static final int presion_id = 2131034276;
    public static final int prgress = 2131034445;
    public static final int price_tv = 2131034428;
    public static final int price_tv_line = 2131034429;
    public static final int priject_des = 2131034385;
    public static final int principal = 2131034199;
    public static final int pro_list = 2131034381;
    public static final int pro_message = 2131034220;
    public static final int pro_name = 2131034198;
    public static final int pro_principal = 2131034447;
    public static final int product_account_list_more = 2131034341;
    public static final int product_amount = 2131034366;
    public static final int product_radio_group = 2131034286;
    public static final int progress_cost = 2131034432;
    public static final int progressbar = 2131034345;
    public static final int project_des = 2131034373;
    public static final int province_name = 2131034192;
    public static final int pullDownFromTop = 2131034133;
    public static final int pullFromEnd = 2131034130;
    public static final int pullFromStart = 2131034129;
    public static final int pullT_refresh_rcroll_view = 2131034266;
    public static final int pullUpFromBottom = 2131034134;
    public static final int pull_to_refresh_image = 2131034391;
    public static final int pull_to_refresh_progress = 2131034392;
    public static final int pull_to_refresh_sub_text = 2131034394;
    public static final int pull_to_refresh_text = 2131034393;
    public static final int qian_dou_tv = 2131034332;
    public static final int real_name = 2131034275;
    public static final int real_name_aouth = 2131034147;
    public static final int recharge_btn = 2131034400;
    public static final int recharge_list_tv = 2131034202;
    public static final int recharge_tv = 2131034204;
    public static final int remain_count = 2131034365;
    public static final int remaining_amount = 2131034430;
    public static final int remaining_amount_line = 2131034431;
    public static final int remaining_amount_tv = 2131034379;
    public static final int repeat_pay_poassword_input = 2131034350;
    public static final int return_icon = 2131034439;
    public static final int right = 2131034115;
    public static final int right_iv = 2131034285;
    public static final int right_view = 2131034310;
    public static final int rl1 = 2131034327;
    /**
     * rootView and root_view are two different IDs, 2131034348 and 2131034159. Likewise,
     * selectPoint and select_point are two different IDs, and so are webview and web_view.
     * Swapping one name for its look-alike compiles without error but targets a different view.
     */
    public static final int rootView = 2131034348;
    public static final int root_view = 2131034159;
    public static final int rotate = 2131034135;
    public static final int safe_detail = 2131034377;
    public static final int scrollview = 2131034127;
    public static final int search_branch_iv = 2131034212;
    public static final int selectPoint = 2131034269;
    public static final int select_point = 2131034486;
    public static final int send_bt = 2131034425;
    public static final int set_charge_pwd = 2131034150;
    public static final int set_pattern_pwd = 2131034151;
    public static final int setting_item_dot_iv = 2131034415;
    public static final int setting_item_icon_iv = 2131034412;
    public static final int setting_item_right_iv = 2131034414;
    public static final int setting_item_title_tv = 2131034413;
    public static final int setting_item_value_tv = 2131034416;
    public static final int share_sms_item = 2131034418;
    public static final int share_wechat_friend_item = 2131034420;
    public static final int share_wechat_item = 2131034419;
    public static final int show_input_phone = 2131034280;
    public static final int spare1 = 2131034361;
    public static final int spinner = 2131034346;
    public static final int spinner_down = 2131034422;
    public static final int start_interest_data = 2131034355;
    public static final int status = 2131034146;
    public static final int status_tv = 2131034404;
    public static final int suguess_text = 2131034424;
    public static final int tab_icon = 2131034214;
    /**
     * tab_item_layout1 to tab_item_layout4 are consecutive, 2131034216 to 2131034219. As with ed1
     * to ed6, this holds only while no other name sorts between them.
     */
    public static final int tab_item_layout1 = 2131034216;
    public static final int tab_item_layout2 = 2131034217;
    public static final int tab_item_layout3 = 2131034218;
    public static final int tab_item_layout4 = 2131034219;
    public static final int tab_title = 2131034215;
    public static final int tender_recoder_list = 2131034426;
    public static final int terms_agree = 2131034283;
    public static final int text1 = 2131034423;
    public static final int time = 2131034284;
    public static final int tital_earn = 2131034337;
    public static final int title = 2131034141;
    public static final int title_bar = 2131034180;
    public static final int title_bar_centerimg = 2131034442;
    public static final int title_bar_innner_layout = 2131034438;
    public static final int title_bar_left_button = 2131034440;
    public static final int title_bar_right_button = 2131034443;
    public static final int title_bar_right_img = 2131034444;
    public static final int title_bar_txt = 2131034441;
    public static final int title_description_tv = 2131034369;
    public static final int title_tv = 2131034401;
    public static final int tog_password = 2131034153;
    public static final int top = 2131034112;
    public static final int total_income = 2131034448;
    public static final int transaction_records = 2131034335;
    public static final int tv_cancel = 2131034169;
    public static final int tv_confirm = 2131034170;
    public static final int tv_forget_pay_password = 2131034161;
    public static final int tv_message = 2131034384;
    public static final int type_iv = 2131034363;
    /**
     * The entries with the umeng prefix are used by layouts that belong to that library. Renaming
     * or removing one would make the library's own lookups fail at runtime, even though this app's
     * code still compiles.
     */
    public static final int umeng_common_icon_view = 2131034451;
    public static final int umeng_common_notification = 2131034455;
    public static final int umeng_common_notification_controller = 2131034452;
    public static final int umeng_common_progress_bar = 2131034458;
    public static final int umeng_common_progress_text = 2131034457;
    public static final int umeng_common_rich_notification_cancel = 2131034454;
    public static final int umeng_common_rich_notification_continue = 2131034453;
    public static final int umeng_common_title = 2131034456;
    public static final int umeng_fb_back = 2131034460;
    public static final int umeng_fb_contact_header = 2131034459;
    public static final int umeng_fb_contact_info = 2131034462;
    public static final int umeng_fb_contact_update_at = 2131034463;
    public static final int umeng_fb_conversation_contact_entry = 2131034465;
    public static final int umeng_fb_conversation_header = 2131034464;
    public static final int umeng_fb_conversation_list_wrapper = 2131034466;
    public static final int umeng_fb_conversation_umeng_logo = 2131034471;
    public static final int umeng_fb_list_reply_header = 2131034472;
    public static final int umeng_fb_reply_content = 2131034470;
    public static final int umeng_fb_reply_content_wrapper = 2131034468;
    public static final int umeng_fb_reply_date = 2131034473;
    public static final int umeng_fb_reply_list = 2131034467;
    public static final int umeng_fb_save = 2131034461;
    public static final int umeng_fb_send = 2131034469;
    public static final int umeng_update_content = 2131034476;
    public static final int umeng_update_id_cancel = 2131034479;
    public static final int umeng_update_id_check = 2131034477;
    public static final int umeng_update_id_close = 2131034475;
    public static final int umeng_update_id_ignore = 2131034480;
    public static final int umeng_update_id_ok = 2131034478;
    public static final int umeng_update_wifi_indicator = 2131034474;
    public static final int use_agree = 2131034282;
    public static final int view1 = 2131034314;
    public static final int view_flipper = 2131034181;
    public static final int view_pager = 2131034268;
    public static final int visible = 2131034122;
    public static final int vresion = 2131034481;
    public static final int web_view = 2131034186;
    public static final int webset = 2131034143;
    public static final int webview = 2131034126;
    public static final int webview_parent_layout = 2131034185;
    public static final int welcome_bg = 2131034484;
    public static final int welcome_page = 2131034138;
    public static final int withdraw_all_tv = 2131034488;
    public static final int withdraw_list_tv = 2131034203;
    public static final int withdraw_tv = 2131034205;
    public static final int wv_update_msg = 2131034250;
    public static final int xlistview_footer_content = 2131034490;
    public static final int xlistview_footer_hint_textview = 2131034492;
    public static final int xlistview_footer_progressbar = 2131034491;
    public static final int xlistview_header_arrow = 2131034497;
    public static final int xlistview_header_content = 2131034494;
    public static final int xlistview_header_hint_textview = 2131034496;
    public static final int xlistview_header_progressbar = 2131034498;
    public static final int xlistview_header_text = 2131034495;
    public static final int year_earn = 2131034358;
    public static final int zaixiankefu = 2131034499;

    /**
     * The class has only static members. The public no-argument constructor exists only because
     * the class is declared this way; creating an instance has no use.
     */
    public R$id() {
    }
}
