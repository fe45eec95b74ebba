/*
 * Shows home-feed movies in a RecyclerView list and diffs updates through DiffCallback. Each bound
 * row gets a click listener. When NetworkUtils.isAuthorized() holds, the listener opens
 * VodDetailsActivity with the movie id; otherwise it asks the LoginDialogListener to show a login
 * dialog. setOnClickListener must run before any unauthorized click, because listener is lateinit.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braradex.braradex.webtv.databinding.ListItemMoviesBinding
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.LoginDialogListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies
import com.braradex.braradex.webtv.util.NetworkUtils
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity

class HomeFeedMoviesAdapter : ListAdapter<HomeFeedMovies, HomeFeedMoviesAdapter.ViewHolder>(DiffCallback()) {
    lateinit var context: Context

    lateinit var listener: LoginDialogListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val document = getItem(position)
        // The id is captured at each bind, so a recycled holder's listener follows the item it
        // currently shows.
        val listener = createOnClickListener(document.id)
        holder.bind(listener, document)
        holder.itemView.tag = document
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // intentVod later starts the activity from this captured context.
        context = parent.context
        return ViewHolder(ListItemMoviesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun createOnClickListener(id: Int): View.OnClickListener {
        return View.OnClickListener {
            if (NetworkUtils.isAuthorized()) {
                intentVod(id)
            } else {
                listener.showLoginDialog()
            }
        }
    }

    fun setOnClickListener(listener: LoginDialogListener) {
        this.listener = listener
    }

    private fun intentVod(id: Int) {
        val intent = Intent(context, VodDetailsActivity::class.java)
        // The movie id travels under the extra key vod_id.
        intent.putExtra("vod_id", id)
        context.startActivity(intent)
    }

    class ViewHolder(private val binding: ListItemMoviesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: HomeFeedMovies) {
            binding.clickListener = listener
            binding.homeFeedMovies = item
            // Applies the bindings at once, so a recycled row does not briefly show the previous
            // movie.
            binding.executePendingBindings()
        }
    }
}
