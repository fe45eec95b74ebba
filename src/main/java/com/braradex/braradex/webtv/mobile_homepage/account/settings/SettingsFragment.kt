/*
 * The settings menu. Most entries navigate straight to their screen, while notifications and PIN
 * first fetch the account settings through withSettings and pass values read from them as
 * navigation arguments. withSettings runs getAccountSettings on viewModelScope and converts the
 * answer with settingsJson. It calls the given action only when that yields an object, and
 * otherwise shows the server's text or a local failure message.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.di.Injectable
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The settings menu. The account settings are fetched first, because the PIN screens need the
 * current PIN and adult-channel setting, and the notifications screen whether there are any.
 */
class SettingsFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountViewModel

    /**
     * The last fetched settings, or null after a failed fetch. Only withSettings writes it.
     */
    private var settings: JsonObject? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        view.findViewById<Toolbar>(R.id.settings_toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        view.findViewById<TextView>(R.id.settings_account_info).setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionNavSettingsToNavAccountInfo())
        }
        view.findViewById<TextView>(R.id.settings_purchases).setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionNavSettingsToNavAccountPurchases())
        }
        view.findViewById<TextView>(R.id.settings_subscriptions).setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionNavSettingsToNavAccountSubscriptions())
        }
        view.findViewById<TextView>(R.id.settings_password).setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionNavSettingsToNavAccountPassword())
        }
        view.findViewById<TextView>(R.id.settings_player).setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionNavSettingsToNavAccountPlayer())
        }
        view.findViewById<TextView>(R.id.settings_notifications).setOnClickListener {
            withSettings(view) { current ->
                val notifications = current.get("notifications")
                // Notifications count as present only for a non-empty JSON object. {"a":1} gives
                // true, while {}, an array, a string or a missing key give false.
                val showNotifications = notifications != null && notifications.isJsonObject &&
                        notifications.asJsonObject.size() > 0
                findNavController().navigate(
                    SettingsFragmentDirections.actionNavSettingsToNavAccountNotification(showNotifications)
                )
            }
        }
        view.findViewById<TextView>(R.id.settings_pin).setOnClickListener {
            // pin defaults to "" when absent. flag accepts true, "true" or 1 and reads anything
            // else, or a missing key, as false.
            withSettings(view) { current ->
                findNavController().navigate(
                    SettingsFragmentDirections.actionNavSettingsToNavAccountPin(
                        pin = current.string("pin"),
                        showAdult = current.flag("showadult")
                    )
                )
            }
        }
        return view
    }

    /**
     * Reads the settings anew each time, so a PIN changed on another screen is current here.
     */
    private fun withSettings(view: View, action: (JsonObject) -> Unit) {
        // Runs on the ViewModel's scope, so the fetch carries on even if the view goes away before
        // the answer arrives.
        viewModel.viewModelScope.launch {
            val result = viewModel.getAccountSettings()
            // Null when either the transport or the envelope status_code reports failure, or when
            // the answer holds no settings object.
            val current = result.settingsJson()
            settings = current
            // An answer that arrives after the menu's view is gone neither navigates nor shows a
            // snackbar.
            if (this@SettingsFragment.view == null) return@launch
            if (current != null) {
                action(current)
            } else {
                // resultMessage falls back to the transport message, and settings_load_failed is
                // used only when there is none.
                Snackbar.make(view, result.resultMessage() ?: getString(R.string.settings_load_failed), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
