/*
 * A WebViewClient whose shouldIntercept hook answers false for every URL.
 */
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

    public boolean shouldIntercept(String url) {
        return false;
    }
}
