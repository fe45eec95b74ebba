/*
 * Loads the terms and conditions page, Server.AppHost plus /terms_and_condition, into a WebView
 * with JavaScript enabled. Tapping anywhere on the toolbar returns to the previous screen.
 */
package com.braradex.braradex.webtv.mobile_homepage.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.util.Server

class TermsConditionFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_terms_condition, container, false)

        val webView = view.findViewById<WebView>(R.id.terms_conditions_webview)
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(Server.AppHost + "/terms_and_condition")
        // A default WebViewClient makes links followed from the page load in this WebView rather
        // than in a separate browser app.
        webView.webViewClient = WebViewClient()

        view.findViewById<Toolbar>(R.id.terms_conditions_toolbar).setOnClickListener { activity?.onBackPressed() }
        return view
    }
}
