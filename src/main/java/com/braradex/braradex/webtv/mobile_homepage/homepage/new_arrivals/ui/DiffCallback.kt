/*
 * Lets DiffUtil match new-arrival items across list updates by id, and decide whether a matched
 * item needs its row bound again.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew

class DiffCallback : DiffUtil.ItemCallback<HomeFeedMoviesNew>() {

    override fun areItemsTheSame(oldItem: HomeFeedMoviesNew, moviesNewItem: HomeFeedMoviesNew): Boolean {
        return oldItem.id == moviesNewItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeFeedMoviesNew, moviesNewItem: HomeFeedMoviesNew): Boolean {
        // Uses the model's equals, so what counts as changed depends on how that type defines
        // equality.
        return oldItem == moviesNewItem
    }

}
