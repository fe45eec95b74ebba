/*
 * The PIN settings screen, reached with a verified PIN. It has an adult-channel switch that saves
 * each flip through AccountViewModel.setAdultChannels, and a link to ChangePinFragment. showAdult
 * tracks the last value the server accepted. It is passed on when a new PIN comes back through the
 * back stack entry's saved state, which sends the user to the PIN entry screen with that new PIN.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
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
 * The PIN settings, reached after the PIN was entered: show or hide adult channels, change the
 * PIN. After a PIN change the screen locks again and asks for the new PIN.
 */
class PinDetailFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountViewModel

    private val args: PinDetailFragmentArgs by navArgs()

    /**
     * Starts from args and changes only when a save succeeds.
     */
    private var showAdult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once: the view is made again on return from ChangePinFragment, and by then the
        // switch may have changed the setting.
        showAdult = args.showAdult
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_pin_detail, container, false)
        view.findViewById<Toolbar>(R.id.pin_detail_toolbar).setNavigationOnClickListener {
            findNavController().navigate(PinDetailFragmentDirections.actionNavAccountPinDetailToNavAccountSettings())
        }

        val adultSwitch = view.findViewById<SwitchCompat>(R.id.pin_detail_adult_switch)
        // Set before the listener is attached, so restoring the value sends no request.
        adultSwitch.isChecked = showAdult
        adultSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                // Kept so the same listener can be attached again after a revert. Inside the
                // object expression, this is the listener itself.
                val listener = this
                viewModel.viewModelScope.launch {
                    val params = HashMap<String, String>()
                    // Boolean.toString, so the server gets "true" or "false", together with the
                    // PIN from the arguments.
                    params["showadult"] = isChecked.toString()
                    params["pin"] = args.pin
                    val result = viewModel.setAdultChannels(params)
                    if (this@PinDetailFragment.view == null) return@launch
                    if (result.succeeded()) {
                        // Recorded so that a later return to PIN entry passes on the accepted
                        // value.
                        showAdult = isChecked
                    } else {
                        // Turn the switch back without sending the change again.
                        button.setOnCheckedChangeListener(null)
                        // For example, with showAdult false, the user switches on and the save
                        // fails: the switch goes back off and showAdult stays false.
                        button.isChecked = !isChecked
                        button.setOnCheckedChangeListener(listener)
                    }
                    result.resultMessage()?.let { Snackbar.make(view, it, Snackbar.LENGTH_LONG).show() }
                }
            }
        })

        view.findViewById<TextView>(R.id.pin_detail_change_pin).setOnClickListener {
            // The PIN entered on the way here goes along as the current PIN that ChangePinFragment
            // sends with the new one.
            findNavController().navigate(PinDetailFragmentDirections.actionNavAccountPinDetailToNavAccountChangePin(args.pin))
        }

        // ChangePinFragment leaves the new PIN here when it returns.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(ChangePinFragment.NEW_PIN)
            ?.observe(viewLifecycleOwner, Observer { newPin ->
                if (newPin != null) {
                    // Removed before navigating, so when this view is made again the same PIN is
                    // not delivered and handled a second time.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>(ChangePinFragment.NEW_PIN)
                    // Back to PIN entry, with the new PIN as the one to match and the latest
                    // accepted adult setting.
                    findNavController().navigate(
                        PinDetailFragmentDirections.actionNavAccountPinDetailToNavAccountPin(newPin, showAdult)
                    )
                }
            })
        return view
    }
}
