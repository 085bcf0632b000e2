package com.briladex.briladex;

/**
 * Drawables use type byte 0x02. Entries are in alphabetical order, and each index equals the
 * line's position, from 0x00 (abc_icon) to 0xfa (yes), which is 251 drawables.
 */
public final class R$drawable {
    /**
     * Adding a drawable shifts the index of every later name in sorted order, so never store these
     * values or compare them across builds.
     */
    public static final int abc_icon=0x7f020000;
    public static final int about=0x7f020001;
    public static final int about_icon=0x7f020002;
    /**
     * Both about_icon and abuot_icon exist as separate entries. Each one resolves only to its own
     * resource.
     */
    public static final int abuot_icon=0x7f020003;
    public static final int activity_center=0x7f020004;
    public static final int activity_center_icon=0x7f020005;
    public static final int alert_dialog_bg=0x7f020006;
    public static final int arrow=0x7f020007;
    public static final int asses_list_bank_icon=0x7f020008;
    public static final int assets_earn_icon=0x7f020009;
    public static final int background_input_pay_password=0x7f02000a;
    public static final int bank_management=0x7f02000b;
    public static final int banner_dian_normal=0x7f02000c;
    public static final int banner_dian_select=0x7f02000d;
    public static final int bean_password=0x7f02000e;
    public static final int bg_edit_selected=0x7f02000f;
    public static final int bg_product_item_selector=0x7f020010;
    public static final int bg_setting_item_bottom_selector=0x7f020011;
    public static final int bg_setting_item_center_selector=0x7f020012;
    public static final int bg_setting_item_top_selector=0x7f020013;
    public static final int black_line_h=0x7f020014;
    public static final int black_line_horizontal=0x7f020015;
    public static final int black_line_v=0x7f020016;
    public static final int boc_icon=0x7f020017;
    public static final int bottom_line=0x7f020018;
    public static final int bt_blue_s=0x7f020019;
    public static final int bt_hgray_left=0x7f02001a;
    public static final int bt_hgray_right=0x7f02001b;
    public static final int bt_lgray_left=0x7f02001c;
    public static final int bt_lgray_right=0x7f02001d;
    public static final int bt_red=0x7f02001e;
    public static final int bt_red_default=0x7f02001f;
    public static final int bt_red_selected=0x7f020020;
    public static final int bt_white_border=0x7f020021;
    public static final int bt_white_border_default=0x7f020022;
    public static final int bt_white_border_selected=0x7f020023;
    public static final int btn_main_color_selector=0x7f020024;
    public static final int btn_main_selector=0x7f020025;
    public static final int btn_white_selector=0x7f020026;
    public static final int buy_failed=0x7f020027;
    public static final int calculator=0x7f020028;
    public static final int calutar_selecter=0x7f020029;
    public static final int cancel=0x7f02002a;
    public static final int ccb_icon=0x7f02002b;
    public static final int change_password=0x7f02002c;
    public static final int check_box_selector=0x7f02002d;
    public static final int check_updates=0x7f02002e;
    public static final int checkbox_selected=0x7f02002f;
    public static final int checkboxed=0x7f020030;
    public static final int cmb_icon=0x7f020031;
    public static final int coin_icon=0x7f020032;
    public static final int coin_jiantou_icon=0x7f020033;
    public static final int common_bar_return=0x7f020034;
    public static final int common_bar_return_press=0x7f020035;
    public static final int common_bg=0x7f020036;
    public static final int common_btn=0x7f020037;
    public static final int common_btn_disable=0x7f020038;
    public static final int common_btn_pressed=0x7f020039;
    public static final int common_input_number=0x7f02003a;
    public static final int common_switch_bg=0x7f02003b;
    public static final int common_switch_off=0x7f02003c;
    public static final int common_switch_on=0x7f02003d;
    public static final int control=0x7f02003e;
    public static final int default_header=0x7f02003f;
    public static final int default_ptr_flip=0x7f020040;
    public static final int default_ptr_rotate=0x7f020041;
    public static final int delete_icon=0x7f020042;
    public static final int dialog_bg=0x7f020043;
    public static final int divider_dash_h=0x7f020044;
    public static final int divider_dash_v=0x7f020045;
    public static final int edittext_selector=0x7f020046;
    public static final int encourage_icon=0x7f020047;
    public static final int et_red_default=0x7f020048;
    public static final int feed=0x7f020049;
    public static final int feedback=0x7f02004a;
    public static final int help_center=0x7f02004b;
    public static final int help_center_icon=0x7f02004c;
    public static final int ic_launcher=0x7f02004d;
    public static final int icbc_icon=0x7f02004e;
    public static final int icon_attention=0x7f02004f;
    public static final int icon_back_selector=0x7f020050;
    public static final int icon_bind_card=0x7f020051;
    public static final int icon_car=0x7f020052;
    public static final int icon_eye=0x7f020053;
    public static final int icon_forward=0x7f020054;
    public static final int icon_qbb=0x7f020055;
    public static final int icon_recharge=0x7f020056;
    public static final int icon_time=0x7f020057;
    public static final int icon_tog_password=0x7f020058;
    public static final int icon_withdraw=0x7f020059;
    public static final int identity_authentication=0x7f02005a;
    public static final int income_calculation=0x7f02005b;
    public static final int income_see=0x7f02005c;
    public static final int input_pay_password=0x7f02005d;
    public static final int jin_bi=0x7f02005e;
    public static final int jin_bi2=0x7f02005f;
    public static final int jin_bi_icon=0x7f020060;
    /**
     * The digit keys key0 to key9 are consecutive, 0x61 to 0x6a, so keyN equals key0 + N. Any code
     * that relies on that arithmetic breaks if a drawable name sorting between them is ever added.
     */
    public static final int key0=0x7f020061;
    public static final int key1=0x7f020062;
    public static final int key2=0x7f020063;
    public static final int key3=0x7f020064;
    public static final int key4=0x7f020065;
    public static final int key5=0x7f020066;
    public static final int key6=0x7f020067;
    public static final int key7=0x7f020068;
    public static final int key8=0x7f020069;
    public static final int key9=0x7f02006a;
    /**
     * key_confier, key_delete, key_point and key_xing follow right after the digits, at 0x6b to
     * 0x6e.
     */
    public static final int key_confier=0x7f02006b;
    public static final int key_delete=0x7f02006c;
    public static final int key_point=0x7f02006d;
    public static final int key_xing=0x7f02006e;
    public static final int keyboard_delete=0x7f02006f;
    public static final int keyboard_delete_press=0x7f020070;
    public static final int list_clock_icon=0x7f020071;
    public static final int locus_line=0x7f020072;
    public static final int locus_line_semicircle=0x7f020073;
    public static final int locus_round_click=0x7f020074;
    public static final int locus_round_original=0x7f020075;
    public static final int message_center=0x7f020076;
    public static final int message_center_bg=0x7f020077;
    public static final int message_center_icon=0x7f020078;
    public static final int msg_system_read=0x7f020079;
    public static final int nav_message_s=0x7f02007a;
    public static final int new_message=0x7f02007b;
    public static final int no_news=0x7f02007c;
    /**
     * product_type1 to product_type3 are consecutive, 0x7d to 0x7f, and can be picked by offset in
     * the same way.
     */
    public static final int product_type1=0x7f02007d;
    public static final int product_type2=0x7f02007e;
    public static final int product_type3=0x7f02007f;
    public static final int products_computer=0x7f020080;
    public static final int products_computer_pressed=0x7f020081;
    public static final int products_list_recommend=0x7f020082;
    public static final int products_list_sold_out=0x7f020083;
    public static final int progress=0x7f020084;
    public static final int progress_bar_mark=0x7f020085;
    public static final int progress_bar_style_inverse=0x7f020086;
    public static final int project_des=0x7f020087;
    public static final int qian_dou=0x7f020088;
    public static final int qian_dou_icon=0x7f020089;
    public static final int radio_selector=0x7f02008a;
    public static final int read_rect=0x7f02008b;
    public static final int real_name_authentication=0x7f02008c;
    public static final int recharge=0x7f02008d;
    public static final int recommend_iocn=0x7f02008e;
    public static final int red_button_bg=0x7f02008f;
    public static final int red_dot=0x7f020090;
    public static final int red_rect=0x7f020091;
    public static final int red_rect_all=0x7f020092;
    public static final int remind_pic=0x7f020093;
    public static final int round_corner_bg_gray=0x7f020094;
    public static final int search_et=0x7f020095;
    public static final int segment_button=0x7f020096;
    public static final int segment_grey=0x7f020097;
    public static final int segment_radio_left=0x7f020098;
    public static final int segment_radio_middle=0x7f020099;
    public static final int segment_radio_right=0x7f02009a;
    public static final int segment_radio_white_left=0x7f02009b;
    public static final int segment_radio_white_left_press=0x7f02009c;
    public static final int segment_radio_white_middle=0x7f02009d;
    public static final int segment_radio_white_middle_press=0x7f02009e;
    public static final int segment_radio_white_right=0x7f02009f;
    public static final int segment_radio_white_right_press=0x7f0200a0;
    public static final int segment_white=0x7f0200a1;
    public static final int selector_bt_gray_l=0x7f0200a2;
    public static final int selector_bt_gray_r=0x7f0200a3;
    public static final int selector_white_blue=0x7f0200a4;
    public static final int set_password=0x7f0200a5;
    public static final int share_sms=0x7f0200a6;
    public static final int share_wechat=0x7f0200a7;
    public static final int share_wechat_friend=0x7f0200a8;
    public static final int spinner_arrow=0x7f0200a9;
    public static final int splash_pic=0x7f0200aa;
    public static final int status_complete=0x7f0200ab;
    public static final int status_repayment=0x7f0200ac;
    public static final int suguess_icon=0x7f0200ad;
    /**
     * The tab icons alternate normal and select for tabs 1 to 4, 0xae to 0xb5. Tab n's normal icon
     * is tab1_normal + 2*(n-1), and its selected icon is one higher; for example, tab3_normal is
     * 0xae + 4 = 0xb2.
     */
    public static final int tab1_normal=0x7f0200ae;
    public static final int tab1_select=0x7f0200af;
    public static final int tab2_normal=0x7f0200b0;
    public static final int tab2_select=0x7f0200b1;
    public static final int tab3_normal=0x7f0200b2;
    public static final int tab3_select=0x7f0200b3;
    public static final int tab4_normal=0x7f0200b4;
    public static final int tab4_select=0x7f0200b5;
    public static final int title_back=0x7f0200b6;
    public static final int top_bar_envelope_icon=0x7f0200b7;
    /**
     * Drawables with the umeng prefix fill 0xb8 to 0xee and are referenced by the feedback and
     * update screens' layouts.
     */
    public static final int umeng_common_gradient_green=0x7f0200b8;
    public static final int umeng_common_gradient_orange=0x7f0200b9;
    public static final int umeng_common_gradient_red=0x7f0200ba;
    public static final int umeng_fb_arrow_right=0x7f0200bb;
    public static final int umeng_fb_back_normal=0x7f0200bc;
    public static final int umeng_fb_back_selected=0x7f0200bd;
    public static final int umeng_fb_back_selector=0x7f0200be;
    public static final int umeng_fb_bar_bg=0x7f0200bf;
    public static final int umeng_fb_btn_bg_selector=0x7f0200c0;
    public static final int umeng_fb_conversation_bg=0x7f0200c1;
    public static final int umeng_fb_gradient_green=0x7f0200c2;
    public static final int umeng_fb_gradient_orange=0x7f0200c3;
    public static final int umeng_fb_gray_frame=0x7f0200c4;
    public static final int umeng_fb_list_item=0x7f0200c5;
    public static final int umeng_fb_list_item_pressed=0x7f0200c6;
    public static final int umeng_fb_list_item_selector=0x7f0200c7;
    public static final int umeng_fb_logo=0x7f0200c8;
    public static final int umeng_fb_point_new=0x7f0200c9;
    public static final int umeng_fb_point_normal=0x7f0200ca;
    public static final int umeng_fb_reply_left_bg=0x7f0200cb;
    public static final int umeng_fb_reply_right_bg=0x7f0200cc;
    public static final int umeng_fb_see_list_normal=0x7f0200cd;
    public static final int umeng_fb_see_list_pressed=0x7f0200ce;
    public static final int umeng_fb_see_list_selector=0x7f0200cf;
    public static final int umeng_fb_statusbar_icon=0x7f0200d0;
    public static final int umeng_fb_submit_selector=0x7f0200d1;
    public static final int umeng_fb_tick_normal=0x7f0200d2;
    public static final int umeng_fb_tick_selected=0x7f0200d3;
    public static final int umeng_fb_tick_selector=0x7f0200d4;
    public static final int umeng_fb_top_banner=0x7f0200d5;
    public static final int umeng_fb_user_bubble=0x7f0200d6;
    public static final int umeng_fb_write_normal=0x7f0200d7;
    public static final int umeng_fb_write_pressed=0x7f0200d8;
    public static final int umeng_fb_write_selector=0x7f0200d9;
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200da;
    public static final int umeng_update_btn_check_off_holo_light=0x7f0200db;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0200dc;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200dd;
    public static final int umeng_update_btn_check_on_holo_light=0x7f0200de;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200df;
    public static final int umeng_update_button_cancel_bg_focused=0x7f0200e0;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0200e1;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0200e2;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0200e3;
    public static final int umeng_update_button_check_selector=0x7f0200e4;
    public static final int umeng_update_button_close_bg_selector=0x7f0200e5;
    public static final int umeng_update_button_ok_bg_focused=0x7f0200e6;
    public static final int umeng_update_button_ok_bg_normal=0x7f0200e7;
    public static final int umeng_update_button_ok_bg_selector=0x7f0200e8;
    public static final int umeng_update_button_ok_bg_tap=0x7f0200e9;
    public static final int umeng_update_close_bg_normal=0x7f0200ea;
    public static final int umeng_update_close_bg_tap=0x7f0200eb;
    public static final int umeng_update_dialog_bg=0x7f0200ec;
    public static final int umeng_update_title_bg=0x7f0200ed;
    public static final int umeng_update_wifi_disable=0x7f0200ee;
    public static final int un_checkbox=0x7f0200ef;
    public static final int update_icon=0x7f0200f0;
    public static final int viewpager_margin=0x7f0200f1;
    /**
     * welcome_page_1 to welcome_page_5 are consecutive, 0xf2 to 0xf6, so page n is welcome_page_1
     * + (n-1).
     */
    public static final int welcome_page_1=0x7f0200f2;
    public static final int welcome_page_2=0x7f0200f3;
    public static final int welcome_page_3=0x7f0200f4;
    public static final int welcome_page_4=0x7f0200f5;
    public static final int welcome_page_5=0x7f0200f6;
    public static final int white_rect=0x7f0200f7;
    public static final int withdraw=0x7f0200f8;
    public static final int xlistview_arrow=0x7f0200f9;
    public static final int yes=0x7f0200fa;
}
