/*
 * Transforms text by XORing its UTF-8 bytes with a fixed key; encrypt and decrypt run identical
 * steps.
 */
package com.briladex.briladex.util;

import java.nio.charset.Charset;

/**
 * 异或加密
 */
public final class XorCipher {

    private final static Charset charset = Charset.forName("UTF-8");

    private static byte[] key = "example_abc_example_123".getBytes(XorCipher.charset);

    public static String encrypt(final String data) {
        byte[] rs = data.getBytes(XorCipher.charset);
        // Every key byte is applied to each data byte in turn, so the net effect is one combined
        // mask byte, and a second pass restores the original bytes.
        for (int i = 0, rsl = rs.length; i < rsl; i++)
            for (byte k : XorCipher.key)
                rs[i] = (byte) (rs[i] ^ k);
        return new String(rs);
    }

    public static String decrypt(final String data) {
        byte[] rs = data.getBytes(XorCipher.charset);
        for (int i = 0, rsl = rs.length; i < rsl; i++) {
            for (byte k : XorCipher.key) {
                rs[i] = (byte) (rs[i] ^ k);
            }
        }
        return new String(rs);
    }
}
