/*
 * Holds a URL and two send-mode flags; as constructed it selects ApiTask's form POST path rather
 * than multipart.
 */
package com.briladex.briladex.net;

public final class ApiRequest {

    protected boolean json = false;
    protected boolean multipart = false;

    protected String url;

    public ApiRequest(String url) {
        this.url = url;
        this.json = true;
        this.multipart = false;
    }

    public final boolean isMultipart() {
        return multipart;
    }

}
