/*
 * Lets DiffUtil match old and new subscription rows, and rebind a matched row only when equals
 * reports a change.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription

internal class DiffCallback : DiffUtil.ItemCallback<AccountSubscription>() {

    /**
     * A subscription has no id; its package name identifies it.
     */
    override fun areItemsTheSame(oldItem: AccountSubscription, newItem: AccountSubscription): Boolean {
        // Two rows with the same package name count as one item.
        return oldItem.packageName == newItem.packageName
    }

    override fun areContentsTheSame(oldItem: AccountSubscription, newItem: AccountSubscription): Boolean {
        return oldItem == newItem
    }
}
