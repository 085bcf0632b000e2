/*
 * A name/value pair sent as a request parameter, where the value is usually a String and may be a
 * File for multipart uploads; pairs sort, compare and hash by name and value.
 */
package com.briladex.briladex.net;

import java.io.File;
import java.io.Serializable;

public final class PostParameter implements Serializable, Comparable {

    String name; // 请求 参数的 键名
    Object value; // 参数值

    /**
     * A name-only parameter gets the fixed string value "2".
     */
    public PostParameter(String name) {
        this.name = name;
        this.value = String.valueOf(2);
    }

    /**
     * Stores the float as text, e.g. 1.5f becomes "1.5", because the form and query paths cast
     * values to String.
     */
    public PostParameter(String name, float value) {
        this.name = name;
        this.value = String.valueOf(value);
    }

    public PostParameter(String name, Object value) {
        this.name = name;
        this.value = value;

    }

    public final String getName() {
        return name;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * The multipart path sends the value as a file part when this is true and as text otherwise.
     */
    public final boolean isFile() {
        return value != null && value instanceof File;
    }

    /**
     * Orders by name, then by the value's text, by characters rather than numbers: ("a","9") sorts
     * after ("a","10").
     */
    public final int compareTo(Object postParameter) {
        PostParameter that = (PostParameter) postParameter;
        int result = name.compareTo(that.name);
        if (result == 0) {
            return String.valueOf(this.value).compareTo(String.valueOf(that.value));
        } else {
            return result;
        }

    }

    @Override
    public final boolean equals(Object o) {
        if (null == o)
            return false;
        if (this == o)
            return true;
        if (o instanceof PostParameter) {
            PostParameter that = (PostParameter) o;
            // Equal when names match and the values are both null or equal.
            return (value != null ? this.value.equals(that.value) : that.value == null)
                    && this.name.equals(that.name) && (value == null || this.value.equals(that.value));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines name and value the same way equals compares them; a null value adds zero.
        return name.hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "PostParameter{" + "name='" + name + '\'' + ", value='" + value + '\'' + '}';

    }

}
