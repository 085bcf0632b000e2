package com.briladex.briladex.model;

/**
 * Detail of one product; every new instance starts as available.
 */
public final class ProductDetail {
    public int minCount;
    public int maxCount;
    public int sortOrder;
    public int level;
    public String id;
    public String name;
    public String code;
    public String type;
    public float weight;
    public float rate;
    public String title;
    public String description;
    public long createTime;
    public boolean available;
    public String url;
    
    public ProductDetail(String id, String name, String code, String type,
            String title, float rate, String description, long createTime, String url) {
        this.id = id;
	    this.name = name;
	    this.code = code;
	    this.type = type;
	    this.rate = rate;
	    this.title = title;
	    this.description = description;
	    this.createTime = createTime;
	    this.available = true;
	    this.url = url;
    }
}
