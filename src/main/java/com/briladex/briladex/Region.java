package com.briladex.briladex;

import java.io.Serializable;

/**
 * A province or city from city.db; the choice list shows its name.
 */
public class Region implements Serializable {
	public String id;
	public String name;

	public Region(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * Two regions with the same name look identical in the list, and only id tells them apart.
	 */
	@Override
	public String toString() {
		return name;
	}
}
