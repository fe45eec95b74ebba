/*
 * Shows one radio button per player value and sends a new choice to AccountViewModel.setPlayer
 * when the user checks a different one. savedPlayer holds the value the server last confirmed. It
 * is set from getAccountSettings on open and from each successful save, and after every save the
 * button for it is checked again. The change listener is attached only once the settings load has
 * ended, and it compares each choice with savedPlayer, so re-checking the confirmed value sends
 * nothing.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.di.Injectable
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountViewModel

import java.util.HashMap
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Picks the video player the account uses. The current choice comes from the account settings;
 * a tap sends the new one, and the answer's settings decide what stays checked.
 */
class ChangePlayerFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountViewModel

    private lateinit var group: RadioGroup

    /**
     * Values line up with player_labels by index: each button's tag is the value and its text the
     * label at the same index, so the labels array must be at least as long.
     */
    private lateinit var players: Array<String>

    /**
     * Stays null if the settings load fails, and then any checked value counts as new and is sent.
     */
    private var savedPlayer: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_change_player, container, false)
        view.findViewById<Toolbar>(R.id.change_player_toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        group = view.findViewById(R.id.change_player_group)
        players = resources.getStringArray(R.array.player_values)
        val labels = resources.getStringArray(R.array.player_labels)
        for (i in players.indices) {
            val button = RadioButton(requireContext())
            // RadioGroup tracks the checked button by id, so each button made here needs its own.
            button.id = View.generateViewId()
            button.text = labels[i]
            button.tag = players[i]
            group.addView(button)
        }

        viewModel.viewModelScope.launch {
            val result = viewModel.getAccountSettings()
            val current = result.settingsJson()
            if (this@ChangePlayerFragment.view == null) return@launch
            if (current != null) {
                // string gives "" when the key is missing, and check("") then leaves every button
                // unchecked.
                savedPlayer = current.string("player")
                check(current.string("player"))
            } else {
                result.resultMessage()?.let { Snackbar.make(view, it, Snackbar.LENGTH_LONG).show() }
            }
            group.setOnCheckedChangeListener { radioGroup, checkedId ->
                val player = radioGroup.findViewById<RadioButton>(checkedId)?.tag as String? ?: return@setOnCheckedChangeListener
                // For example, with "a" saved, tapping "b" sends "b". If that fails, check("a")
                // re-checks "a", the listener fires with "a" equal to savedPlayer, and no request
                // goes out.
                if (player != savedPlayer) {
                    savePlayer(view, player)
                }
            }
        }
        return view
    }

    private fun check(player: String) {
        for (i in 0 until group.childCount) {
            val button = group.getChildAt(i) as RadioButton
            if (button.tag == player) {
                button.isChecked = true
            }
        }
    }

    private fun savePlayer(view: View, player: String) {
        viewModel.viewModelScope.launch {
            val params = HashMap<String, String>()
            params["player"] = player
            val result = viewModel.setPlayer(params)
            if (result.succeeded()) {
                // The player in the answer wins. The sent value is used only when the answer
                // carries no settings object.
                savedPlayer = result.settingsJson()?.string("player") ?: player
            }
            if (this@ChangePlayerFragment.view == null) return@launch
            savedPlayer?.let { check(it) }
            val message = result.resultMessage()
                ?: getString(if (result.succeeded()) R.string.change_settings_successfully else R.string.settings_not_saved)
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
