/*
 * Contact screen whose rows do one of two things. Three rows open a web page through an
 * ACTION_VIEW intent. The other three navigate to ContactMobileFragment and pass a contact type
 * string, carried as the contactType argument through ContactFragmentDirections. That string picks
 * the layout the next screen inflates, so the values used here must match the cases
 * ContactMobileFragment checks: "mobile" and "whatsup" each have their own case, and anything else
 * falls to the email layout.
 */
package com.braradex.braradex.webtv.mobile_homepage.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.braradex.braradex.webtv.R

class ContactFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_contact, container, false)
        view.findViewById<Toolbar>(R.id.contact_mobile_toolbar).setOnClickListener { activity?.onBackPressed() }

        view.findViewById<LinearLayout>(R.id.contact_instagram_linear).setOnClickListener { intentSocial("https://www.instagram.com/examplechannel/") }
        view.findViewById<LinearLayout>(R.id.contact_facebook_linear).setOnClickListener { intentSocial("https://www.facebook.com/examplechannel") }
        view.findViewById<LinearLayout>(R.id.contact_twitter_linear).setOnClickListener { intentSocial("https://twitter.com/examplechannel") }
        view.findViewById<LinearLayout>(R.id.contact_mobile_linear).setOnClickListener { intentMobileContact("mobile") }
        view.findViewById<LinearLayout>(R.id.contact_whatsup_linear).setOnClickListener { intentMobileContact("whatsup") }
        view.findViewById<LinearLayout>(R.id.contact_email_linear).setOnClickListener { intentMobileContact("email") }

        return view
    }

    /**
     * Wraps contact in the navigation action and hands it to this fragment's NavController; for
     * example "email" reaches ContactMobileFragment's else branch.
     */
    private fun intentMobileContact(contact: String) {
        val directions: NavDirections = ContactFragmentDirections.actionNavContactToNavContactMobile(contact)
        NavHostFragment.findNavController(this).navigate(directions)
    }

    /**
     * The system chooses which installed app shows the page.
     */
    private fun intentSocial(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
