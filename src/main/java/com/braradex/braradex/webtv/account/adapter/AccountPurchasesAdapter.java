/*
 * Binds a list of sales-report records to RecyclerView rows, one row per record showing combo
 * name, distributor, sale date and duration. The row layout is chosen at each inflation from
 * whether Utils reports a mobile device. For the client checked in onCreateViewHolder, the
 * distributor view is hidden once when the row is created, and it stays hidden when the row is
 * recycled because binding never makes it visible again.
 */
package com.braradex.braradex.webtv.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSalesReportObject;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.util.Utils;

import java.util.ArrayList;

public class AccountPurchasesAdapter extends RecyclerView.Adapter<AccountPurchasesAdapter.ViewHolder> {
    /**
     * Held as passed in; changes the caller makes to this list appear only after the adapter is
     * notified of them.
     */
    private ArrayList<UserSalesReportObject> purchasesList;
    private Context mContext;

    public AccountPurchasesAdapter(ArrayList<UserSalesReportObject> purchasesList) {
        this.purchasesList = purchasesList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        int layout = Utils.isMobile() ?
                R.layout.account_purchases_item_mobile : R.layout.account_purchases_item;
        View view = LayoutInflater.from(mContext)
                .inflate(layout, viewGroup, false);

        // Hidden once per holder at inflation rather than on every bind, which is enough because
        // onBindViewHolder only sets the text and never changes visibility.
        if (Utils.isClient(Client.TIBO)){
            view.findViewById(R.id.account_purchases_distributor).setVisibility(View.GONE);
        }

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.account_purchases_combo.setText(purchasesList.get(i).combo_name);
        viewHolder.account_purchases_distributor.setText(purchasesList.get(i).distributorname);
        // Keeps the first ten characters of sale_date, the leading date part of a timestamp
        // string; a value shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        viewHolder.account_purchases_date.setText(purchasesList.get(i).sale_date.substring(0, 10));
        viewHolder.account_purchases_duration.setText(purchasesList.get(i).combo_duration);
    }

    @Override
    public int getItemCount() {
        return purchasesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.account_purchases_combo)
        TextView account_purchases_combo;
        @BindView(R.id.account_purchases_distributor)
        TextView account_purchases_distributor;
        @BindView(R.id.account_purchases_date)
        TextView account_purchases_date;
        @BindView(R.id.account_purchases_duration)
        TextView account_purchases_duration;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated TextView fields from itemView; they stay null until this
            // call has run.
            ButterKnife.bind(this, itemView);
        }
    }
}
