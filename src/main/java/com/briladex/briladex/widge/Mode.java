/*
 * Pull-to-refresh modes with int codes 0 to 4; fromIntValue maps a code back to its mode, falling
 * back to PULL_FROM_START for unknown codes such as 7.
 */
package com.briladex.briladex.widge;

public enum Mode {
	DISABLED(0),
	PULL_FROM_START(1),
	PULL_FROM_END(2),
	BOTH(3),
	MANUAL_REFRESH_ONLY(4);
	private int intValue;
	/**
	 * Public non-final statics, so any code can reassign them; getDefault returns the constant
	 * PULL_FROM_START, not this field.
	 */
	public static Mode defaultMode = PULL_FROM_START;
	public static Mode defaultEndMode = PULL_FROM_END;

	Mode(int i) {
		this.intValue = i;
	}

	static Mode getDefault() {
		return PULL_FROM_START;
	}

	static Mode fromIntValue(int i) {
		Mode[] modeArr = values();
		int length = modeArr.length;
		for (int i2 = 0; i2 < length; i2++) {
			Mode mode = modeArr[i2];
			if (i == mode.getIntValue()) {
				return mode;
			}
		}
		return PULL_FROM_START;
	}

	/**
	 * MANUAL_REFRESH_ONLY is not pull-enabled here, though allowsPullFromEnd accepts it.
	 */
	final boolean isPullEnabled() {
		return this == PULL_FROM_START || this == PULL_FROM_END
				|| this == BOTH;
	}

	public final boolean allowsPullFromStart() {
		return this == BOTH || this == PULL_FROM_START;
	}

	public final boolean allowsPullFromEnd() {
		return this == BOTH || this == PULL_FROM_END
				|| this == MANUAL_REFRESH_ONLY;
	}

	final int getIntValue() {
		return this.intValue;
	}
}
