/*
 * Shows the account's details in editable fields and saves the user's edits. The fragment builds
 * its view model from the injected factory and observes the account LiveData. On success it fills
 * seven text fields and wires the save button; on error it shows the message in a snackbar. Saving
 * copies the field texts into both the AccountInfo object and a string map, passes both to the
 * view model, then leaves the screen.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.di.Injectable
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfo

import javax.inject.Inject

class AccountInfoFragment : Fragment(), Injectable {

    /**
     * Must be injected before onCreateView runs, because onCreateView reads it to build the view
     * model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var viewModel: AccountInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_account_info, container, false)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AccountInfoViewModel::class.java)

        // Makes the toolbar's navigation icon act like the system back action.
        view.findViewById<Toolbar>(R.id.account_info_toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        getAccountView(view)

        return view
    }

    private fun getAccountView(view: View) {
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        // Every SUCCESS refills the fields and replaces the save listener. Statuses other than
        // SUCCESS and ERROR are ignored.
        viewModel.getAccountInfo().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ErrorHandling.Status.SUCCESS -> initView(view, it.data)
                ErrorHandling.Status.ERROR -> {
                    // An ERROR result must carry a message, because a null one throws here.
                    Snackbar.make(view, it.message!!, Snackbar.LENGTH_LONG)
                        .show()
                }
                else -> {
                }
            }
        })
    }

    private fun initView(view: View, data: AccountInfo?) {
        // A SUCCESS with null data leaves the fields blank, and the save button gets no listener.
        if (data == null) return

        view.findViewById<AppCompatEditText>(R.id.account_first_name).setText(data.firstName)
        view.findViewById<AppCompatEditText>(R.id.account_last_name).setText(data.lastName)
        view.findViewById<AppCompatEditText>(R.id.account_address).setText(data.address)
        view.findViewById<AppCompatEditText>(R.id.account_city).setText(data.city)
        view.findViewById<AppCompatEditText>(R.id.account_email).setText(data.email)
        view.findViewById<AppCompatEditText>(R.id.account_telephone).setText(data.telephone)
        view.findViewById<AppCompatEditText>(R.id.account_country).setText(data.country)

        view.findViewById<Button>(R.id.account_save).setOnClickListener {
            // The fields are read when the button is clicked, so any edits made after loading are
            // included.
            val params: HashMap<String, String> = hashMapOf(
                Pair("firstname", view.findViewById<AppCompatEditText>(R.id.account_first_name).text.toString()),
                Pair("lastname", view.findViewById<AppCompatEditText>(R.id.account_last_name).text.toString()),
                Pair("address", view.findViewById<AppCompatEditText>(R.id.account_address).text.toString()),
                Pair("city", view.findViewById<AppCompatEditText>(R.id.account_city).text.toString()),
                Pair("email", view.findViewById<AppCompatEditText>(R.id.account_email).text.toString()),
                Pair("telephone", view.findViewById<AppCompatEditText>(R.id.account_telephone).text.toString()),
                Pair("country", view.findViewById<AppCompatEditText>(R.id.account_country).text.toString())
            )
            // Every key was just put into the map, so each lookup returns the field's text. The
            // same AccountInfo instance is changed in place.
            data.firstName = params["firstname"].toString()
            data.lastName = params["lastname"].toString()
            data.address = params["address"].toString()
            data.city = params["city"].toString()
            data.email = params["email"].toString()
            data.telephone = params["telephone"].toString()
            data.country = params["country"].toString()
            setAccount(data, params)
            Snackbar.make(view, getString(R.string.change_settings_successfully), Snackbar.LENGTH_LONG).show()
        }
    }

    private fun setAccount(data: AccountInfo, params: HashMap<String, String>) {
        // The returned Job is not awaited, so the screen closes while the save is still running.
        viewModel.setAccountInfo(data, params)
        requireActivity().onBackPressed()
    }
}
