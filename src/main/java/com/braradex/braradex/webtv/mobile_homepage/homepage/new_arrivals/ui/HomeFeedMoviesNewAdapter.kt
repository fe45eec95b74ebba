/*
 * Shows new-arrival movies in a RecyclerView list diffed by DiffCallback, and routes taps on each
 * row. Tapping the card opens the VOD details screen. Tapping the watch-list button flips the
 * item's watched flag, sends it through the ViewModel and redraws the row. Both taps show a login
 * dialog instead when the user isn't authorized. The host must call setOnClickListener and bind
 * before any tap, since listener and viewModel are lateinit, while context is filled in
 * onCreateViewHolder.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.databinding.ListItemMoviesNewBinding
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.LoginDialogListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew
import com.braradex.braradex.webtv.util.NetworkUtils
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity

class HomeFeedMoviesNewAdapter :
    ListAdapter<HomeFeedMoviesNew, HomeFeedMoviesNewAdapter.ViewHolder>(DiffCallback()) {

    lateinit var listener: LoginDialogListener
    lateinit var context: Context

    lateinit var viewModel: HomeFeedMovieNewViewModel

    /**
     * Every bind installs a fresh watch-list click listener, so a recycled holder never keeps the
     * listener of an earlier item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val movie = getItem(position)
        holder.bind(createOnClickListener(movie.id), movie)
        holder.itemView.tag = movie
        updateFavoriteList(holder.itemView, movie)
        // Toggles the item's watch-list state
        holder.itemView.findViewById<LinearLayout>(R.id.feed_movie_new_linear)
            .setOnClickListener {
                if (!NetworkUtils.isAuthorized()) {
                    listener.showLoginDialog()
                } else {
                    // Reads the item at the holder's current position.
                    val currentPosition = holder.adapterPosition
                    // NO_POSITION occurs while the row is being removed or the list is being
                    // recalculated, and the tap is ignored then.
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val movies = getItem(currentPosition)
                    // Any value other than 1 counts as not watched, so 0 and 2 both become 1.
                    if (movies.watched == 1) {
                        // The flag is changed on the list's own item, and updateFavoriteList below
                        // redraws the row directly.
                        movies.watched = 0
                    } else {
                        movies.watched = 1
                    }
                    viewModel.setVodFavorite(movies.id, movies.watched, null)
                    updateFavoriteList(holder.itemView, movies)
                }
            }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Used for string lookups and for starting activities, and each new holder overwrites it
        // with the RecyclerView's context.
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemMoviesNewBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }


    private fun createOnClickListener(vodId: Int): View.OnClickListener {
        return View.OnClickListener {
            if (NetworkUtils.isAuthorized()) {
                intentVod(vodId)
            } else {
                listener.showLoginDialog()
            }
        }
    }

    private fun intentVod(vodId: Int) {
        val intent = Intent(context, VodDetailsActivity::class.java)
        intent.putExtra("vod_id", vodId)
        context.startActivity(intent)
    }

    /**
     * The two states differ only in icon and alpha. Watched equal to 1 gets the check icon at 0.7
     * alpha, and any other value gets the add icon at full alpha. The label is the same in both.
     */
    private fun updateFavoriteList(view: View, homeFeedMoviesNew: HomeFeedMoviesNew){
        if (homeFeedMoviesNew.watched == 1) {
            val watched = view.findViewById<ImageView>(R.id.feed_movie_new_icon)
            watched.setImageResource(R.drawable.baseline_check_24)
            val favorite = view.findViewById<TextView>(R.id.feed_movie_new_label)
            favorite.text = context.getString(R.string.view_list)
            val linearLayout = view.findViewById<LinearLayout>(R.id.feed_movie_new_linear)
            linearLayout.alpha = 0.7f
        } else {
            val watched = view.findViewById<ImageView>(R.id.feed_movie_new_icon)
            watched.setImageResource(R.drawable.baseline_add_24)
            val favorite = view.findViewById<TextView>(R.id.feed_movie_new_label)
            favorite.text = context.getString(R.string.view_list)
            val linearLayout = view.findViewById<LinearLayout>(R.id.feed_movie_new_linear)
            linearLayout.alpha = 1.0f
        }
    }

    class ViewHolder(private val binding: ListItemMoviesNewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Hands the click listener and item to the data-binding layout and flushes the bindings at
         * once, so the row is correct before it is drawn.
         */
        fun bind(listener: View.OnClickListener, item: HomeFeedMoviesNew) {
            binding.clickListener = listener
            binding.homeFeedMoviesNew = item
            binding.executePendingBindings()
        }
    }

    /**
     * Sets the LoginDialogListener used when an unauthorized user taps. It is required before the
     * first tap, because the field is lateinit.
     */
    fun setOnClickListener(listener: LoginDialogListener) {
        this.listener = listener
    }

    /**
     * Supplies the ViewModel that receives watch-list changes, and must be called before the first
     * watch-list tap.
     */
    fun bind(viewModel: HomeFeedMovieNewViewModel){
        this.viewModel = viewModel
    }

}
