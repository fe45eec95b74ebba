/*
 * Shows a list of NewsFeed items in a RecyclerView. ListAdapter diffs each submitted list with
 * NewsDiffCallback. onCreateViewHolder inflates the item binding and stores the parent's context.
 * onBindViewHolder gives the binding the item plus a click listener that navigates to the detail
 * screen, then overwrites the timestamp text with a formatted date.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.databinding.ListItemNewsBinding
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed
import com.braradex.braradex.webtv.mobile_homepage.utils.DateUtils

class NewsFeedAdapter : ListAdapter<NewsFeed, NewsFeedAdapter.NewsFeedViewHolder>(NewsDiffCallback()) {

    /**
     * Assigned in onCreateViewHolder, so reading it before the first view holder is created
     * throws.
     */
    lateinit var context: Context

    override fun onBindViewHolder(holder: NewsFeedViewHolder, position: Int) {
        val newsFeed = getItem(position)
        holder.bind(navigateToNewsDetail(newsFeed.timestamp), newsFeed)
        holder.itemView.tag = newsFeed
        val timestamp = holder.itemView.findViewById<TextView>(R.id.news_timestamp)
        // This runs after bind's executePendingBindings, so this text replaces whatever the
        // layout's binding wrote into news_timestamp.
        timestamp.text = DateUtils.getSimpleFormatDate(newsFeed.timestamp)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsFeedViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return NewsFeedViewHolder(ListItemNewsBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * A new listener is created on each bind. On click it finds the NavController from the clicked
     * view and follows the list-to-detail action with the given value as "id".
     */
    private fun navigateToNewsDetail(id: Long): View.OnClickListener {

        return View.OnClickListener {
                view -> view.findNavController()
            .navigate(NewsFragmentDirections.actionNavNewsToNewsDetailFragment(id))
        }
    }

    class NewsFeedViewHolder(private val binding: ListItemNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: View.OnClickListener, item: NewsFeed) {
            with(binding) {
                this.clickListener = clickListener
                newsFeed = item
                // Applies the bindings immediately, so the views are filled before RecyclerView
                // lays out the row.
                executePendingBindings()
            }

        }

    }


}
