package com.briladex.briladex.widge;

/**
 * Keys of KeyboardView: a digit or sign typed, the delete key, and the confirm key that closes the
 * keypad.
 */
public interface KeypadListener {
	/**
	 * Receives one key's text per call, not the field's content.
	 */
	public void onInput(String text);

	public void onDelete();

	public void onHide();
}
