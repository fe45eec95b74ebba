/*
 * Shows purchases in a RecyclerView: ListAdapter keeps the submitted list and diffs it with
 * DiffCallback, onCreateViewHolder inflates a data-binding row, and onBindViewHolder passes the
 * item at a position to the holder's bind.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.databinding.ListItemAccountPurchasesBinding
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases

class AccountPurchasesAdapter :
    ListAdapter<AccountPurchases, AccountPurchasesAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return ViewHolder(
            ListItemAccountPurchasesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AccountPurchasesAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ListItemAccountPurchasesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccountPurchases) {
            binding.accountPurchase = item
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // show the previous item's values.
            binding.executePendingBindings()
        }
    }
}
