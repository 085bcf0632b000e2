/*
 * Plain holder of five strings, each set from the constructor argument in the same position, with
 * no checks on null or empty values.
 */
package com.briladex.briladex.model;

public final class FiveFieldRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;

    public FiveFieldRecord(String first, String second, String third,
                           String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
