package com.briladex.briladex;

public final class R$menu {
    /**
     * This is the only menu resource. Its value 2131427328 is 0x7F0B0000: entry 0 in type slot
     * 0x0B. It is meant for MenuInflater.inflate.
     */
    public static final int main = 2131427328;

    public R$menu() {
    }
}
