/*
 * Shows one contact detail screen whose layout and toolbar title depend on the contactType
 * navigation argument, read through navArgs. "mobile" and "whatsup" each get their own layout, and
 * every other value, "email" included, gets the email layout.
 */
package com.braradex.braradex.webtv.mobile_homepage.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.braradex.braradex.webtv.R

class ContactMobileFragment : Fragment() {
    /**
     * Resolved lazily from the fragment's arguments via ContactMobileFragmentArgs.fromBundle, so
     * it is first read inside onCreateView.
     */
    private val args: ContactMobileFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View
        val contactType = args.contactType
        when (contactType) {
            "mobile" -> {
                view = inflater.inflate(R.layout.fragment_contact_mobile, container, false)
                view.findViewById<Toolbar>(R.id.contact_mobile_toolbar).title = getString(R.string.mobile_tel)
            }
            "whatsup" -> {
                view = inflater.inflate(R.layout.fragment_contact_whatsup, container, false)
                view.findViewById<Toolbar>(R.id.contact_mobile_toolbar).title = getString(R.string.whatsup_viber)
            }
            else -> {
                view = inflater.inflate(R.layout.fragment_contact_email, container, false)
                view.findViewById<Toolbar>(R.id.contact_mobile_toolbar).title = getString(R.string.email_label)
            }
        }
        // Each of the three layouts needs a Toolbar with id contact_mobile_toolbar, because this
        // lookup runs after whichever branch was taken.
        view.findViewById<Toolbar>(R.id.contact_mobile_toolbar).setNavigationOnClickListener { activity?.onBackPressed() }

        return view
    }
}
