/*
 * Pull-to-refresh states with int codes 0, 1, 2, 8, 9 and 16; fromIntValue maps a code back to its
 * state and returns RESET for unknown codes such as 3.
 */
package com.briladex.briladex.widge;

public enum State {
	RESET(0),
	PULL_TO_REFRESH(1),
	RELEASE_TO_REFRESH(2),
	REFRESHING(8),
	MANUAL_REFRESHING(9),
	OVERSCROLLING(16);
	private int intValue;

	State(int i) {
		this.intValue = i;
	}

	static State fromIntValue(int i) {
		State[] stateArr = values();
		int length = stateArr.length;
		for (int i2 = 0; i2 < length; i2++) {
			State state = stateArr[i2];
			if (i == state.getIntValue()) {
				return state;
			}
		}
		return RESET;
	}

	final int getIntValue() {
		return this.intValue;
	}
}
