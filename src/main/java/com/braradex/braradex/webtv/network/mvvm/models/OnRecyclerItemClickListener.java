package com.braradex.braradex.webtv.network.mvvm.models;

import android.view.View;

/**
 * Click on the item at position of a RecyclerView adapter.
 */
public interface OnRecyclerItemClickListener {

    void onItemClick(View view, int position);
}
