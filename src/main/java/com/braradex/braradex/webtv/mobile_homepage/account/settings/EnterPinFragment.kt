/*
 * A gate before the PIN settings: the typed PIN is compared locally with pin, and a match
 * navigates to the detail screen with that PIN and the adult flag from the arguments. pin comes
 * from saved state or the arguments. It is replaced when the forgot link's resetPassword call
 * succeeds and returns a pin, and that PIN is accepted from then on.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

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

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Asks for the parental PIN before the PIN settings open. "Forgot PIN" has the server reset it
 * and mail the new one.
 */
class EnterPinFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountViewModel

    private val args: EnterPinFragmentArgs by navArgs()

    /**
     * The expected PIN. While it is empty, no entry is accepted.
     */
    private var pin: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        // Filled only while empty. The fragment object outlives its view on the back stack, so a
        // PIN set by a reset is not overwritten by args when the view is rebuilt, and saved state
        // covers a recreated fragment.
        if (pin.isEmpty()) pin = savedInstanceState?.getString("pin") ?: args.pin
        val view = inflater.inflate(R.layout.fragment_enter_pin, container, false)
        view.findViewById<Toolbar>(R.id.enter_pin_toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val pinEdit = view.findViewById<EditText>(R.id.enter_pin_edit)
        view.findViewById<Button>(R.id.enter_pin_button).setOnClickListener {
            if (pin.isNotEmpty() && pinEdit.text.toString() == pin) {
                // Cleared so the PIN is no longer in the field when the user comes back to this
                // screen.
                pinEdit.text.clear()
                findNavController().navigate(
                    EnterPinFragmentDirections.actionNavAccountPinToNavAccountPinDetail(args.showAdult, pin)
                )
            } else {
                pinEdit.error = getString(R.string.wrong_pin)
            }
        }
        view.findViewById<TextView>(R.id.enter_pin_forgot).setOnClickListener {
            viewModel.viewModelScope.launch {
                val result = viewModel.resetPassword()
                if (result.succeeded()) {
                    // Takes pin from the first response object. The old value stays when there is
                    // none.
                    result.data?.response_object?.firstOrNull()?.get("pin")?.let { pin = it.asString }
                }
                // A failure with no server or transport text shows nothing.
                val message = result.resultMessage() ?: if (result.succeeded()) getString(R.string.pin_reset) else null
                if (this@EnterPinFragment.view != null && message != null) {
                    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
                }
            }
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreateView when the fragment is recreated.
        outState.putString("pin", pin)
    }
}
