/*
 * Shows the home feed TV channels in a RecyclerView using data binding. Each row gets a click
 * listener that checks NetworkUtils.isAuthorized(). If authorized, the channel number and title
 * are stored in preferences and ChannelActivity is opened with the live TV URI. Otherwise the
 * listener asks for a login dialog. setOnClickListener must be called before any row is clicked,
 * and context is only set once a view holder has been created.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.databinding.ListItemTvChannelsBinding
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.LoginDialogListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels
import com.braradex.braradex.webtv.players.ChannelActivity
import com.braradex.braradex.webtv.util.BraradexCacheKey
import com.braradex.braradex.webtv.util.NetworkUtils
import com.braradex.braradex.webtv.util.PrefsHelper
import com.braradex.braradex.webtv.util.Utils

class HomeFeedTvChannelsAdapter : ListAdapter<HomeFeedTvChannels, HomeFeedTvChannelsAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Taken from the parent in onCreateViewHolder, so it is uninitialized until the first row is
     * created; intentLiveTv uses it to start the activity.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(ListItemTvChannelsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val homeFeedTvChannels = getItem(position)
        holder.bind(createOnClickListener(homeFeedTvChannels), homeFeedTvChannels)
        // The bound item is also kept as the row view's tag.
        holder.itemView.tag = homeFeedTvChannels
    }

    private fun createOnClickListener(channels: HomeFeedTvChannels): View.OnClickListener {
        return View.OnClickListener {
            if (NetworkUtils.isAuthorized()) {
                intentLiveTv(channels)
            } else {
                // listener is lateinit, so clicking while unauthorized before setOnClickListener
                // was called throws UninitializedPropertyAccessException.
                listener.showLoginDialog()
            }
        }
    }

    lateinit var listener: LoginDialogListener
    fun setOnClickListener(listener: LoginDialogListener) {
        this.listener = listener
    }

    private fun intentLiveTv(channels: HomeFeedTvChannels) {
        // Concatenating with "" stores the number and title as strings.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED, "" + channels.channelNumber)
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, "" + channels.title)
        val intent = Intent(context, ChannelActivity::class.java)
        // Only the fixed LIVE_TV URI goes in the intent; which channel to play is passed through
        // the preferences written just above.
        intent.data = Uri.parse(Utils.LIVE_TV)
        context.startActivity(intent)
    }

    class ViewHolder(private val binding: ListItemTvChannelsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: HomeFeedTvChannels) {
            binding.clickListener = listener
            binding.homeFeedTvChannels = item
            // Applies the new values at once rather than on the next frame, so a recycled row does
            // not briefly show its previous channel.
            binding.executePendingBindings()
        }
    }
}
