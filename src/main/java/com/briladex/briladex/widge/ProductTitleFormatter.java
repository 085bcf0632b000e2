package com.briladex.briladex.widge;

import java.math.BigDecimal;
import com.alibaba.fastjson.JSONObject;

/**
 * The rate headline of a product: its annual interest in percent, followed by "+" and the extra
 * interest when the product adds some, e.g. "8%+2%" or "10.5%".
 */
public final class ProductTitleFormatter {

	public static String format(JSONObject product) {
		String interest = product.getString("interest");
		if (interest == null) {
			interest = product.getString("maxInterest");
		}
		String title = percent(interest);
		String addInterest = product.getString("addInterest");
		if (addInterest != null && new BigDecimal(addInterest).signum() > 0) {
			title = title + "+" + percent(addInterest);
		}
		return title;
	}

	private static String percent(String value) {
		if (value == null || value.length() == 0) {
			return "0%";
		}
		return new BigDecimal(value).stripTrailingZeros().toPlainString() + "%";
	}
}
