/*
 * Lists the account's subscriptions from a status-tagged LiveData. LOADING shows the spinner.
 * SUCCESS fills the adapter and shows the empty text for a null or empty result. ERROR hides the
 * spinner and shows a snackbar. The injected factory builds the AcccountSubscriptionViewModel, so
 * injection has to happen before onCreateView.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui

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
 * The account's subscriptions with their start and end dates.
 */
class AccountSubscriptionsFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AcccountSubscriptionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with the fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AcccountSubscriptionViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_account_subscriptions, container, false)
        view.findViewById<Toolbar>(R.id.account_subscriptions_toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val adapter = AccountSubscriptionAdapter()
        view.findViewById<RecyclerView>(R.id.account_subscriptions_recycler).adapter = adapter
        val progress = view.findViewById<ProgressBar>(R.id.account_subscriptions_progress)
        val empty = view.findViewById<TextView>(R.id.account_subscriptions_empty)

        // Tying the observer to the view's lifecycle stops updates when the view goes away, and
        // avoids duplicate observers when the view is rebuilt.
        viewModel.getAccountSubscriptions().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ErrorHandling.Status.LOADING -> progress.visibility = View.VISIBLE
                ErrorHandling.Status.SUCCESS -> {
                    progress.visibility = View.GONE
                    adapter.submitList(it.data)
                    // isNullOrEmpty makes a null payload and an empty list behave the same way:
                    // the empty text shows and submitList clears the rows.
                    empty.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                ErrorHandling.Status.ERROR -> {
                    progress.visibility = View.GONE
                    // With no message, settings_load_failed is shown. The rows already in the list
                    // stay visible.
                    Snackbar.make(view, it.message ?: getString(R.string.settings_load_failed), Snackbar.LENGTH_LONG).show()
                }
            }
        })
        return view
    }
}
