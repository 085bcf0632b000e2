/*
 * Plain holder of three strings stored in constructor argument order.
 */
package com.briladex.briladex.model;

public final class StringTriple {
    public String first;
    public String second;
    public String third;
    
    public StringTriple(String str1, String str2, String str3) {
        first = str1;
        second = str2;
        third = str3;
    }
}
