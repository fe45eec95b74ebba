/*
 * Sets a new PIN. The entry must be exactly four digits and match the confirmation, then it goes
 * to AccountViewModel.setPin together with the PIN from the navigation arguments. On success the
 * new PIN is left in the previous back stack entry's saved state under NEW_PIN and that entry is
 * shown again. On failure a snackbar shows the server's text or a local one.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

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
 * Sets a new 4-digit PIN, sent with the current one. On success the new PIN goes back to the PIN
 * settings screen.
 */
class ChangePinFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountViewModel

    /**
     * args.pin is the PIN the previous screen holds, and it is sent as current_pin.
     */
    private val args: ChangePinFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_change_pin, container, false)
        view.findViewById<Toolbar>(R.id.change_pin_toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val newPin = view.findViewById<EditText>(R.id.change_pin_new)
        val confirmPin = view.findViewById<EditText>(R.id.change_pin_confirm)
        view.findViewById<Button>(R.id.change_pin_save).setOnClickListener {
            val pin = newPin.text.toString()
            when {
                // matches needs the whole text to fit, so "0420" passes while "420", "04200" and
                // "04a0" fail.
                !pin.matches(Regex("\\d{4}")) -> newPin.error = getString(R.string.pin_four_digits)
                pin != confirmPin.text.toString() -> confirmPin.error = getString(R.string.pins_do_not_match)
                else -> savePin(view, pin)
            }
        }
        return view
    }

    private fun savePin(view: View, pin: String) {
        viewModel.viewModelScope.launch {
            val params = HashMap<String, String>()
            params["pin"] = pin
            params["current_pin"] = args.pin
            val result = viewModel.setPin(params)
            if (this@ChangePinFragment.view == null) return@launch
            if (result.succeeded()) {
                val navController = findNavController()
                // Written before popBackStack so the value is already waiting when the previous
                // screen observes it again. With no previous entry, nothing is stored.
                navController.previousBackStackEntry?.savedStateHandle?.set(NEW_PIN, pin)
                navController.popBackStack()
            } else {
                Snackbar.make(view, result.resultMessage() ?: getString(R.string.pin_not_changed), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * The key is shared with PinDetailFragment, which reads it and then removes it.
         */
        const val NEW_PIN = "new_pin"
    }
}
