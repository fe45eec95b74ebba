/*
 * Shows tv-show items in a RecyclerView list that diffs them with DiffCallback. Each bound row
 * gets a click listener built from its item's id. When NetworkUtils.isAuthorized() is true at
 * click time, a click opens VodDetailsActivity with that id; otherwise it calls the login
 * listener. Both lateinit fields must be set before any click: context is set in
 * onCreateViewHolder, and listener is set through setOnClickListener.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.databinding.ListItemTvShowsBinding
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.LoginDialogListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows
import com.braradex.braradex.webtv.util.NetworkUtils
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity

class HomeFeedTvShowsAdapter :
    ListAdapter<HomeFeedTvShows, HomeFeedTvShowsAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Set from the parent view when a holder is created, so intentVod can only start an activity
     * after at least one row exists.
     */
    lateinit var context: Context

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vodfeed = getItem(position)
        // The listener captures only the item's id, so a click reads no other item state.
        val onClickListener = createOnClickListener(vodfeed.id)
        holder .bind(onClickListener, vodfeed)
        // The tag keeps the bound item on the row view for code that holds only the view.
        holder.itemView.tag = vodfeed
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ListItemTvShowsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Lateinit, so an unauthorized click before setOnClickListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: LoginDialogListener

    private fun createOnClickListener(url: Int): View.OnClickListener {
        return View.OnClickListener {
            // Authorization is checked on every click, not at bind time, so logging in takes
            // effect without rebinding.
            if (NetworkUtils.isAuthorized()) {
                intentVod(url)
            } else {
                listener.showLoginDialog()
            }
        }
    }

    private fun intentVod(id: Int) {
        val intent = Intent(context, VodDetailsActivity::class.java)
        // The detail screen receives the id under the "tv_show_id" extra.
        intent.putExtra("tv_show_id", id)
        context.startActivity(intent)
    }
    fun setOnClickListener(listener: LoginDialogListener) {
        this.listener = listener
    }

    class ViewHolder(private val binding: ListItemTvShowsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: HomeFeedTvShows) {
            binding.clickListener = listener
            binding.homeFeedTvShows = item
            // Applies the new values at once rather than on the next frame, so a recycled row
            // never shows its old item.
            binding.executePendingBindings()
        }
    }
}
