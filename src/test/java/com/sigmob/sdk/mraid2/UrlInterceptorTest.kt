/*
 * Checks that UrlInterceptor answers an ordinary https URL with null, which in WebViewClient's
 * contract lets the WebView load it itself.
 */
package com.sigmob.sdk.mraid2

import android.webkit.WebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UrlInterceptorTest {
    @Test fun realUrlGoesToBaseClient() {
        assertNull(UrlInterceptor().shouldInterceptRequest(WebView(RuntimeEnvironment.getApplication()), "https://example.com/ads/mraid.js"))
    }
}
