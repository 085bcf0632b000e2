/*
 * Serializable holder of one mutable text field, null until assigned.
 */
package com.briladex.briladex.model;

import java.io.Serializable;

public final class TextHolder implements Serializable {
    public String text;
}
