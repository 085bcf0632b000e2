package com.briladex.briladex;

/**
 * String arrays use type byte 0x09, so this single entry is 0x7f090000, index 0.
 */
public final class R$array {
    /**
     * This handle only names the array. Its items come from the resource table at run time, so
     * this value does not say how many items there are.
     */
    public static final int bank_list=0x7f090000;
}
