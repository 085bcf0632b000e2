/*
 * Holder of an id and three strings. The constructor takes the id first, and remark stays null
 * unless set later.
 */
package com.briladex.briladex.model;

public final class NamedRecord {
    public String first;
    public String second;
    public String third;
    public String id;
    public String remark = null;
    
    public NamedRecord(String id, String str1, String str2, String str3) {
        this.first = str1;
        this.second = str2;
        this.third = str3;
        this.id = id;
    }
    
}
