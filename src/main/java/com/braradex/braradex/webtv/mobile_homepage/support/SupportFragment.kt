/*
 * Shows a support chat page inside this fragment. The layout is inflated, JavaScript and DOM
 * storage are turned on for its web view, and a fixed remote page is loaded into it.
 */
package com.braradex.braradex.webtv.mobile_homepage.support

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.braradex.braradex.webtv.R

class SupportFragment : Fragment() {

    /**
     * Silences the lint warning that turning on JavaScript below would otherwise raise.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_support, container, false)
        val webview = view.findViewById<WebView>(R.id.support_webview)

        webview.settings.apply {
            javaScriptEnabled = true
        }

        webview.loadUrl("https://salesiq.zoho.eu/signaturesupport.ls?widgetcode=YOUR_WIDGET_CODE&e=YOUR_EMBED_KEY")
        webview.settings.domStorageEnabled = true
        return view
    }
}
