/*
 * Shows hotel orders in a RecyclerView, with each row giving an order's status, date-time and
 * description, and colours the status text by its value. The context saved in onCreateViewHolder
 * is reused by onBindViewHolder to resolve colours, so binding relies on at least one holder
 * having been created first.
 */
package com.braradex.braradex.webtv.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.HotelOrders;

import java.util.List;

public class HotelOrdersAdapter extends RecyclerView.Adapter<HotelOrdersAdapter.ViewHolder> {
    private List<HotelOrders> hotelOrdersList;
    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder by ContextCompat.getColor.
     */
    private Context mContext;

    public HotelOrdersAdapter(List<HotelOrders> hotelOrdersList) {
        this.hotelOrdersList = hotelOrdersList;
    }

    @NonNull
    @Override
    public HotelOrdersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.hotel_order_item, viewGroup, false);
        return new HotelOrdersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelOrdersAdapter.ViewHolder viewHolder, int i) {
        viewHolder.status.setText(hotelOrdersList.get(i).getStatus());
        viewHolder.dateTime.setText(hotelOrdersList.get(i).getDatetime());
        viewHolder.description.setText(hotelOrdersList.get(i).getDescription());
        // Matching ignores case: "Pending" gives yellow, "COMPLETE" gives green and "canceled"
        // gives red, while any other text, including the spelling "cancelled", falls to the
        // default green. A null status throws here.
        switch (hotelOrdersList.get(i).getStatus().toLowerCase()) {
            case "pending":
                viewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrderStatusYellow));
                break;
            case "complete":
                viewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrderStatusGreen));
                break;
            case "canceled":
                viewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrderStatusRed));
                break;
            default:
                viewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrderStatusGreen));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return hotelOrdersList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView status;
        TextView dateTime;
        TextView description;

        /**
         * Looks up the three text views once per holder, so binding does no view search.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.hotel_order_status);
            dateTime = itemView.findViewById(R.id.hotel_order_datetime);
            description = itemView.findViewById(R.id.hotel_order_description);
        }
    }
}
