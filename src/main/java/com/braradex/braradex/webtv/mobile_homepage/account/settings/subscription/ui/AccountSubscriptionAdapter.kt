/*
 * Shows subscriptions in a RecyclerView. Each row inflates a data-binding layout and binds the
 * AccountSubscription to it. The start and end date TextViews are then overwritten with the first
 * ten characters of each date string. DiffCallback, passed to ListAdapter, compares items when a
 * new list is submitted.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.databinding.ListItemAccountSubscriptionsBinding
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription

class AccountSubscriptionAdapter : ListAdapter<AccountSubscription, AccountSubscriptionAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ListItemAccountSubscriptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // This runs after bind, so it replaces any date text set by the binding. Each date string
        // must be at least ten characters long, or substring throws.
        holder.itemView.findViewById<TextView>(R.id.account_subscription_start_date).text = item.startDate.substring(0, 10)
        holder.itemView.findViewById<TextView>(R.id.account_subscription_end_date).text = item.endDate.substring(0, 10)
    }

    class ViewHolder(private val binding: ListItemAccountSubscriptionsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AccountSubscription) {
            binding.accountSubscription = item
            // Applies the new item at once, so a recycled row does not show the previous item's
            // values.
            binding.executePendingBindings()
        }
    }

}
