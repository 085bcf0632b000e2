/*
 * Callback for a request's start, its failure, and its parsed result with an id.
 */
package com.briladex.briladex.net;

public interface ApiListener {
    void onStart(ApiException e);

    void onError(ApiException e);

    void onSuccess(Object data, int api_id);
}
