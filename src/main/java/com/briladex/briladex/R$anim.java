package com.briladex.briladex;

/**
 * Each value is 0xPPTTEEEE: package 0x7f, type 0x04 for animations, then the entry index, so these
 * run 0x0000 to 0x0004 with no gaps.
 */
public final class R$anim {
    /**
     * Look animations up by these ints, never by the raw numbers, because an index moves whenever
     * an entry is added or removed.
     */
    public static final int refresh_rotate=0x7f040000;
    public static final int umeng_fb_slide_in_from_left=0x7f040001;
    public static final int umeng_fb_slide_in_from_right=0x7f040002;
    public static final int umeng_fb_slide_out_from_left=0x7f040003;
    public static final int umeng_fb_slide_out_from_right=0x7f040004;
}
