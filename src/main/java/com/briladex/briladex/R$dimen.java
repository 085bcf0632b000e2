package com.briladex.briladex;

/**
 * Dimensions use type byte 0x07 and run 0x00 to 0x0b in listed order.
 */
public final class R$dimen {
    /**
     * Turn these into pixels through a resource lookup, which scales them for the screen density.
     * The raw id is not a size.
     */
    public static final int activity_horizontal_margin=0x7f070000;
    public static final int activity_vertical_margin=0x7f070001;
    public static final int titlebar_height=0x7f070002;
    /**
     * Names keep their spelling, button_hight included, because layouts and code refer to the
     * exact identifier.
     */
    public static final int button_hight=0x7f070003;
    public static final int button_text_size=0x7f070004;
    public static final int indicator_right_padding=0x7f070005;
    public static final int indicator_corner_radius=0x7f070006;
    public static final int indicator_internal_padding=0x7f070007;
    public static final int header_footer_left_right_padding=0x7f070008;
    public static final int header_footer_top_bottom_padding=0x7f070009;
    public static final int setting_item_height=0x7f07000a;
    public static final int name_text_size=0x7f07000b;
}
