/*
 * Content kinds for the web view page; OrderCallback passes HTML.
 */
package com.briladex.briladex.constant;

public enum LinkType {
    HTML,
    URL
}
