/*
 * Builds the notification switches from the account settings and sends their states back. The view
 * model comes from the injected factory. When showNotifications is set, a coroutine in the view
 * model's scope loads the settings, turns each entry of the "notifications" object into a switch
 * recorded by name, then shows the save button. Saving reads those switches into a map and sends
 * it through the same view model. Both coroutines outlive the view, so each checks that a view
 * still exists before touching it.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.di.Injectable
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountViewModel

import java.util.HashMap
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * One switch per notification kind of the account settings; saving sends every kind as 1 (on) or
 * 0 (off). When the account has no notification kinds (showNotifications false) only a note is
 * shown.
 */
class AccountNotificationFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountViewModel

    private val args: AccountNotificationFragmentArgs by navArgs()

    /**
     * Keyed by the setting's JSON name, which is sent back unchanged on save; insertion order
     * keeps the switches in the server's order.
     */
    private val switches = LinkedHashMap<String, SwitchCompat>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_account_notification, container, false)
        view.findViewById<Toolbar>(R.id.account_notification_toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val list = view.findViewById<LinearLayout>(R.id.account_notification_list)
        val empty = view.findViewById<TextView>(R.id.account_notification_empty)
        val save = view.findViewById<Button>(R.id.account_notification_save)
        // Hidden until the switches are built, so saving is possible only after the settings have
        // loaded.
        save.visibility = View.GONE
        if (!args.showNotifications) {
            empty.visibility = View.VISIBLE
            return view
        }
        viewModel.viewModelScope.launch {
            val result = viewModel.getAccountSettings()
            val notifications = result.settingsJson()?.get("notifications")
            // The scope belongs to the view model and outlives the view; a result that arrives
            // after the view is gone is dropped.
            if (this@AccountNotificationFragment.view == null) return@launch
            if (notifications == null || !notifications.isJsonObject || notifications.asJsonObject.size() == 0) {
                empty.visibility = View.VISIBLE
                result.resultMessage()?.let { Snackbar.make(view, it, Snackbar.LENGTH_LONG).show() }
                return@launch
            }
            // Cleared first so the map holds only the switches of the current list.
            switches.clear()
            list.removeAllViews()
            for ((name, value) in notifications.asJsonObject.entrySet()) {
                val switch = SwitchCompat(requireContext())
                // Label example: "email_alerts" becomes "Email alerts".
                switch.text = name.replace('_', ' ').replaceFirstChar { it.uppercase() }
                // Only "0" and "false" leave the switch off; "1" or any other text turns it on.
                switch.isChecked = value.asString.let { it != "0" && it != "false" }
                list.addView(switch)
                switches[name] = switch
            }
            save.visibility = View.VISIBLE
        }
        save.setOnClickListener { saveNotifications(view) }
        return view
    }

    private fun saveNotifications(view: View) {
        // Example: email on and sms off send {email=1, sms=0}.
        val params = HashMap<String, Int>()
        for ((name, switch) in switches) {
            params[name] = if (switch.isChecked) 1 else 0
        }
        viewModel.viewModelScope.launch {
            val result = viewModel.setNotifications(params)
            if (this@AccountNotificationFragment.view == null) return@launch
            // The server's message is preferred; without one, the text depends on whether the save
            // succeeded.
            val message = result.resultMessage()
                ?: getString(if (result.succeeded()) R.string.change_settings_successfully else R.string.settings_not_saved)
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
