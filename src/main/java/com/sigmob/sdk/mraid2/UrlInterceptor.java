/*
 * Serves a fixed in-memory body in place of WebView requests for either of two file names, and
 * lets every other request fall through to the base client's handling.
 */
package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import unnamed.StringDecoder;

public class UrlInterceptor extends com.sigmob.sdk.base.BaseWebViewClient {

    private static final String primaryFileName = StringDecoder.huren("");
    private static final String secondaryFileName = StringDecoder.huren("");
    private static final String responseBody = StringDecoder.huren("");

    /**
     * A new stream is built per call, because WebView consumes each response's stream and a shared
     * one would be empty for later requests.
     */
    private WebResourceResponse buildResponse() {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(responseBody.getBytes());
        return new WebResourceResponse(StringDecoder.huren(""), StringDecoder.huren(""), inputStream);
    }

    // Matches requests whose last path segment is one of the known file names.
    @Override
    public boolean shouldIntercept(final String url) {
        // The whole URL is lowercased with a fixed locale, so matching ignores case, and a name
        // only matches if it is stored in lowercase.
        Uri uri = Uri.parse(url.toLowerCase(Locale.US));
        return primaryFileName.equals(uri.getLastPathSegment()) ||
                secondaryFileName.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (shouldIntercept(url)) {
            return buildResponse();
        }
        // Any request that doesn't match is handled by the base client.
        return super.shouldInterceptRequest(view, url);
    }
}
