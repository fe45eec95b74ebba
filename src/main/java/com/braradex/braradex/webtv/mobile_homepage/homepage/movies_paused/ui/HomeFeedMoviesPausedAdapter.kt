/*
 * Shows paused movies in a RecyclerView through data binding, with DiffCallback deciding which
 * rows change when a new list is submitted. Each bound row gets a click handler that passes the
 * movie id and resume position to MoviePausedListener, or asks LoginDialogListener for the login
 * dialog when NetworkUtils reports no authorization. setOnClickListener must be called before any
 * row is clicked.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.databinding.ListItemMoviesPausedBinding
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.LoginDialogListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.MoviePausedListener
import com.braradex.braradex.webtv.util.NetworkUtils

class HomeFeedMoviesPausedAdapter : ListAdapter<HomeFeedMoviesPaused, HomeFeedMoviesPausedAdapter.ViewHolder>(DiffCallback()) {

    lateinit var context: Context
    /**
     * Both listeners are lateinit and assigned only by setOnClickListener, so a click before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: LoginDialogListener
    lateinit var movieListener: MoviePausedListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The click handler captures the id and resume position at bind time, so rebinding the row
        // with a new item replaces it.
        holder.bind(createOnClickListener(item.id, item.resumePosition), item)
        // Stores the item on the view so that code holding only the view can read it back.
        holder.itemView.tag = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ListItemMoviesPausedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private fun createOnClickListener(id: Int, moviePosition: Int): View.OnClickListener {
        return View.OnClickListener {
            if (NetworkUtils.isAuthorized()) {
                movieListener.moviePaused(id, moviePosition)
            } else {
                listener.showLoginDialog()
            }
        }
    }

    fun setOnClickListener(listener: LoginDialogListener, moviePausedListener: MoviePausedListener) {
        this.listener = listener
        this.movieListener = moviePausedListener
    }

    class ViewHolder(private val binding: ListItemMoviesPausedBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: HomeFeedMoviesPaused) {
            binding.apply {
                clickListener = listener
                homeFeedMoviesPaused = item
                executePendingBindings()
            }
        }
    }

}
