// Stand-in for the JS bridge library's web view (com.github.lzyzsd.jsbridge.BridgeWebView): a plain
// WebView with the constructors layout inflation needs.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Unlike the library's BridgeWebView, this stub neither enables JavaScript nor installs the
 * bridge's web view client.
 */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
