package com.briladex.briladex;

/**
 * Colors use type byte 0x06. Here the entries are listed in index order, 0x00 through 0x28, which
 * is 41 colors.
 */
public final class R$color {
    /**
     * Pass these ids to a resource lookup to get the ARGB value. Using the id itself as a color
     * would draw an unrelated color.
     */
    public static final int top_bar_color=0x7f060000;
    public static final int top_bar_press_color=0x7f060001;
    public static final int color_red=0x7f060002;
    public static final int color_grew=0x7f060003;
    public static final int second_text_color=0x7f060004;
    public static final int blue_bt_default=0x7f060005;
    public static final int blue_bt_selected=0x7f060006;
    public static final int orange_bt_default=0x7f060007;
    public static final int orange_bt_selected=0x7f060008;
    public static final int gray_bt=0x7f060009;
    public static final int white=0x7f06000a;
    public static final int translucent_88=0x7f06000b;
    public static final int translucent_89=0x7f06000c;
    public static final int white_bt_border_selected=0x7f06000d;
    public static final int white_et_border_selected=0x7f06000e;
    public static final int gray_bg=0x7f06000f;
    public static final int color_black=0x7f060010;
    public static final int background_blue=0x7f060011;
    public static final int yellow_bt_border_default=0x7f060012;
    public static final int yellow_bt_border_selected=0x7f060013;
    public static final int blue_tv=0x7f060014;
    public static final int yellow_tv=0x7f060015;
    public static final int green_tv=0x7f060016;
    public static final int orange_pattern=0x7f060017;
    public static final int blue_pattern=0x7f060018;
    public static final int blue_pattern_bg=0x7f060019;
    public static final int popup_bg=0x7f06001a;
    public static final int gray_cover=0x7f06001b;
    public static final int blue_popup=0x7f06001c;
    public static final int gray=0x7f06001d;
    public static final int divider_gray=0x7f06001e;
    public static final int gray_tv_funds=0x7f06001f;
    /**
     * The names xs and funds are used as they stand; their meaning is not described here.
     */
    public static final int xs=0x7f060020;
    public static final int funds=0x7f060021;
    public static final int white_cover=0x7f060022;
    public static final int blue_title_bar=0x7f060023;
    public static final int bg_press=0x7f060024;
    /**
     * Entries 0x25 and 0x26 share the umeng_fb prefix with the other feedback resources, and
     * removing them breaks any layout that references them.
     */
    public static final int umeng_fb_color_btn_pressed=0x7f060025;
    public static final int umeng_fb_color_btn_normal=0x7f060026;
    public static final int white_gray_color=0x7f060027;
    public static final int white_red_color=0x7f060028;
}
