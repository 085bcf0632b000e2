package com.briladex.briladex;

/**
 * Attribute ids use type byte 0x01. Their entry indices follow declaration order, not the
 * alphabetical order of these lines; for example, title_txt is index 0x00 and weight is index
 * 0x18.
 */
public final class R$attr {
    /**
     * These ids are what view constructors match against when reading XML attributes. An attribute
     * missing from a layout falls back to whatever default the reading code supplies.
     */
    public static final int animationDuration=0x7f010013;
    public static final int border_color=0x7f010022;
    public static final int border_width=0x7f010021;
    public static final int button_count=0x7f010009;
    public static final int button_selected_index=0x7f01000a;
    public static final int chartDescription=0x7f01001e;
    public static final int chartTitle=0x7f01001c;
    public static final int chartType=0x7f010020;
    public static final int closedHandle=0x7f01001a;
    public static final int content=0x7f010016;
    public static final int handle=0x7f010015;
    public static final int layout_bottomPading=0x7f010004;
    public static final int layout_topPading=0x7f010003;
    public static final int leftright_padding=0x7f010002;
    public static final int lineColor=0x7f01001b;
    public static final int linearFlying=0x7f010017;
    public static final int openedHandle=0x7f010019;
    public static final int popupBackground=0x7f01001f;
    public static final int popupUnit=0x7f01001d;
    public static final int position=0x7f010014;
    /**
     * Attributes with the ptr prefix fill indices 0x2d to 0x3f. Any code that indexes a styleable
     * array by position depends on this ordering staying fixed.
     */
    public static final int ptrAdapterViewBackground=0x7f01003d;
    public static final int ptrAnimationStyle=0x7f010039;
    public static final int ptrDrawable=0x7f010033;
    public static final int ptrDrawableBottom=0x7f01003f;
    public static final int ptrDrawableEnd=0x7f010035;
    public static final int ptrDrawableStart=0x7f010034;
    public static final int ptrDrawableTop=0x7f01003e;
    public static final int ptrHeaderBackground=0x7f01002e;
    public static final int ptrHeaderSubTextColor=0x7f010030;
    public static final int ptrHeaderTextAppearance=0x7f010037;
    public static final int ptrHeaderTextColor=0x7f01002f;
    public static final int ptrListViewExtrasEnabled=0x7f01003b;
    public static final int ptrMode=0x7f010031;
    public static final int ptrOverScroll=0x7f010036;
    public static final int ptrRefreshableViewBackground=0x7f01002d;
    public static final int ptrRotateDrawableWhilePulling=0x7f01003c;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f01003a;
    public static final int ptrShowIndicator=0x7f010032;
    public static final int ptrSubHeaderTextAppearance=0x7f010038;
    /**
     * Attributes with the siv prefix fill indices 0x23 to 0x2c, one contiguous block, for example
     * siv_left_icon_visibility is 0x23 and siv_item_bg is 0x2c.
     */
    public static final int siv_divider_visibility=0x7f010024;
    public static final int siv_item_bg=0x7f01002c;
    public static final int siv_left_icon_src=0x7f010027;
    public static final int siv_left_icon_visibility=0x7f010023;
    public static final int siv_right_icon_src=0x7f010028;
    public static final int siv_title_color=0x7f010029;
    public static final int siv_title_text=0x7f010025;
    public static final int siv_value_bg=0x7f01002b;
    public static final int siv_value_color=0x7f01002a;
    public static final int siv_value_text=0x7f010026;
    public static final int sp_percent=0x7f010005;
    public static final int sp_txt_size=0x7f010006;
    /**
     * The four switch state drawables are consecutive, 0x0f to 0x12, and sit next to the switch
     * text attributes at 0x0b to 0x0e.
     */
    public static final int switch_left_normal=0x7f01000f;
    public static final int switch_left_on=0x7f010010;
    public static final int switch_right_normal=0x7f010011;
    public static final int switch_right_on=0x7f010012;
    public static final int switch_txt_close=0x7f01000e;
    public static final int switch_txt_on=0x7f01000d;
    public static final int switch_txtcolor=0x7f01000b;
    public static final int switch_txtsize=0x7f01000c;
    public static final int title_txt=0x7f010000;
    public static final int top_padding=0x7f010001;
    public static final int txt_color=0x7f010007;
    public static final int txt_size=0x7f010008;
    public static final int weight=0x7f010018;
}
