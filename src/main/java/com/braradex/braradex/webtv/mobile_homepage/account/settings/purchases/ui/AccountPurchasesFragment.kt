/*
 * Shows the account's purchases, driven by a status-tagged LiveData from the view model. LOADING
 * shows the spinner. SUCCESS hands the rows to the list adapter and shows the empty text when
 * there are none. ERROR hides the spinner and shows a snackbar. The view-model factory is a
 * lateinit field, so it must be injected before onCreateView reads it.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.di.Injectable

import javax.inject.Inject

/**
 * The account's purchases, one card each.
 */
class AccountPurchasesFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountPurchasesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it survives configuration changes along
        // with the fragment and is not shared with other screens.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountPurchasesViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_account_purchases, container, false)
        view.findViewById<Toolbar>(R.id.account_purchases_toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val adapter = AccountPurchasesAdapter()
        view.findViewById<RecyclerView>(R.id.account_purchases_recycler).adapter = adapter
        val progress = view.findViewById<ProgressBar>(R.id.account_purchases_progress)
        val empty = view.findViewById<TextView>(R.id.account_purchases_empty)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. This keeps
        // callbacks away from stale views and stops observers from stacking when the view is
        // re-created.
        viewModel.getAccountPurchases().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ErrorHandling.Status.LOADING -> progress.visibility = View.VISIBLE
                ErrorHandling.Status.SUCCESS -> {
                    progress.visibility = View.GONE
                    adapter.submitList(it.data)
                    // Null data counts as empty, so a SUCCESS without data clears the list and
                    // shows the empty text.
                    empty.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                ErrorHandling.Status.ERROR -> {
                    progress.visibility = View.GONE
                    // With no message, a generic string is shown instead. The list keeps whatever
                    // it showed last.
                    Snackbar.make(view, it.message ?: getString(R.string.settings_load_failed), Snackbar.LENGTH_LONG).show()
                }
            }
        })
        return view
    }
}
