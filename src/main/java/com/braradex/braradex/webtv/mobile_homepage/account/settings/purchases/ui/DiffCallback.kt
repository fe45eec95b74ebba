/*
 * Lets DiffUtil match old and new purchase rows, and rebind a matched row only when equals reports
 * a change.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases

internal class DiffCallback : DiffUtil.ItemCallback<AccountPurchases>() {

    /**
     * A purchase has no id; the sale date and product name identify it.
     */
    override fun areItemsTheSame(oldItem: AccountPurchases, newItem: AccountPurchases): Boolean {
        // Two purchases of the same product on the same sale date count as one item.
        return oldItem.saleDate == newItem.saleDate && oldItem.comboName == newItem.comboName
    }

    override fun areContentsTheSame(oldItem: AccountPurchases, newItem: AccountPurchases): Boolean {
        return oldItem == newItem
    }
}
