/*
 * Product record built from ten constructor values, some stored under other names, plus a parser
 * that turns a term ending in 天 into a day count.
 */
package com.briladex.briladex.model;

import android.text.TextUtils;

public final class ProductInfo {
    public String code;
    public String type;
    public String term;
    public float amount;
    public long startTime;
    public long endTime;
    public String title;
    public int step;
    public String description;
    public float progress;
    public int sold;
    
    public int minAmount;
    public int maxAmount;
    
    public int total;
    public String subtitle;

    public ProductInfo(String name, long startTime, String code, String type,
            long endTime, String property, String term, String content,
            float total, float percent) {
        // name goes to title, property to subtitle, content to description, total to amount and
        // percent to progress. step, sold, minAmount, maxAmount and total are left at zero.
        title = name;
        this.startTime = startTime;
        this.code = code;
        this.type = type;
        this.endTime = endTime;
        subtitle = property;
        this.term = term;
        description = content;
        amount = total;
        progress = percent;
    }

    // Reads the number of days from a term such as "30天"; 0 if it has no such form.
    public int getTermDays() {
        // A lone 天 fails the length test and yields 0.
        if (TextUtils.isEmpty(term) || !term.endsWith("天") || term.length() <= 1) {
            return 0;
        }

        try {
            // For "30天" this strips the last character to "30" and returns 30. "abc天" throws in
            // parseInt, and the catch returns 0.
            String strDays = term.substring(0, term.length() - 1);
            return Integer.parseInt(strDays);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
