/*
 * Shows the help and support page from the app's server inside a WebView, with JavaScript and
 * built-in zoom controls turned on. The page address is Server.AppHost followed by
 * /apiv2/help_support, and tapping the toolbar goes back.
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

class HelpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.help_fragment, container, false)
        val webView = view.findViewById<WebView>(R.id.help_webview)
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.loadUrl(Server.AppHost + "/apiv2/help_support")
        // A plain WebViewClient keeps links followed from the page inside this WebView instead of
        // handing them to a browser app.
        webView.webViewClient = WebViewClient()
        view.findViewById<Toolbar>(R.id.help_toolbar).setOnClickListener { activity?.onBackPressed() }

        return view
    }
}
