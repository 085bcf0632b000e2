package com.briladex.briladex.model;

import java.io.Serializable;

/**
 * A named entry with its code, e.g. a province.
 */
public final class ContentItem implements Serializable {
    /**
     * The id is a boxed Integer and may be null, unlike City's int id.
     */
    public Integer id;
    public String name;
    public String code;

    public ContentItem(Integer id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
