/*
 * Builds the account tab and chooses what it shows from whether the user is authorized. A guest
 * sees a guest label, no settings entry, and a login button that opens MainActivity. A signed-in
 * user sees their username, the settings entry, and a logout button that asks for confirmation
 * before calling the view model. Language, contact, help and terms navigate to their screens the
 * same way for both.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.braradex.braradex.webtv.MainActivity
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.di.Injectable
import com.braradex.braradex.webtv.util.NetworkUtils
import com.braradex.braradex.webtv.util.Utils

import javax.inject.Inject

/**
 * The account tab: settings, language, contact, help, terms and log out (log in for guests).
 */
class AccountFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // Checked once per view creation, so the screen only reflects a login or logout after the
        // view is rebuilt.
        val isGuestUser = !NetworkUtils.isAuthorized()

        view.findViewById<TextView>(R.id.account_username).text =
            if (isGuestUser) getString(R.string.guest_user) else Utils.getUsername()

        val settings = view.findViewById<TextView>(R.id.account_settings)
        // Guests cannot reach settings: the entry is hidden, even though its click listener is
        // still set.
        settings.visibility = if (isGuestUser) View.GONE else View.VISIBLE
        settings.setOnClickListener { findNavController().navigate(R.id.nav_settings) }
        view.findViewById<TextView>(R.id.account_language).setOnClickListener {
            findNavController().navigate(R.id.nav_account_language)
        }
        view.findViewById<TextView>(R.id.account_contact).setOnClickListener {
            findNavController().navigate(R.id.nav_contact)
        }
        view.findViewById<TextView>(R.id.account_help).setOnClickListener {
            findNavController().navigate(R.id.nav_help)
        }
        view.findViewById<TextView>(R.id.account_terms).setOnClickListener {
            findNavController().navigate(R.id.nav_terms)
        }

        val logout = view.findViewById<TextView>(R.id.account_logout)
        // The same text view serves as login for guests and logout for signed-in users. Only its
        // label and action change.
        if (isGuestUser) {
            logout.setText(R.string.login)
            logout.setOnClickListener {
                val intent = Intent(context, MainActivity::class.java)
                // MainActivity receives first_open_homepage set to false, alongside the intent.
                intent.putExtra("first_open_homepage", false)
                startActivity(intent)
            }
        } else {
            logout.setText(R.string.logout)
            logout.setOnClickListener { confirmLogout() }
        }
        return view
    }

    /**
     * Logging out happens only after the user confirms. Cancel just closes the dialog.
     */
    private fun confirmLogout() {
        AlertDialog.Builder(requireContext(), R.style.RoundDialogStyle)
            .setMessage(R.string.logout_confirm)
            .setPositiveButton(R.string.logout) { dialog, _ ->
                dialog.dismiss()
                // requireActivity throws if the fragment has already detached by the time the
                // button is tapped.
                viewModel.logOut(requireActivity())
            }
            .setNegativeButton(R.string.cancel_label) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
