package com.briladex.briladex.widge;

/**
 * Holder that a SpecialTitleBar carries for its popup.
 */
public class PopupInfo {
}
