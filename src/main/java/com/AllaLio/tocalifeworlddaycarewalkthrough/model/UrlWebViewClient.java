/*
 * Returning false for every URL keeps navigation inside the WebView rather than handing links to
 * another app.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.model;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlWebViewClient extends WebViewClient  {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
