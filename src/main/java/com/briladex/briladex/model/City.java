package com.briladex.briladex.model;

import java.io.Serializable;

/**
 * A city of a province, as the city list request returns it.
 */
public final class City implements Serializable {
    public int id;
    public String name;
    public String code;
    public int provinceId;

    /**
     * Serializable, as ItemListAdapter requires of its items. All fields are set only through this
     * constructor.
     */
    public City(int id, String name, String code, int provinceId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.provinceId = provinceId;
    }
}
