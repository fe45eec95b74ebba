/*
 * Shows trending channels as RecyclerView rows, using DiffCallback to work out changes when a new
 * list is submitted. Each row is bound through data binding and also filled directly from the
 * first EPG entry with its progress, a title with the time left and a poster. Tapping a row calls
 * the LoginDialogListener when the user is not authorized; otherwise it opens an EPG info dialog
 * whose button saves the channel to preferences and starts ChannelActivity. The context is
 * captured in onCreateViewHolder, and the listener must be set through setOnClickListener before
 * any row is tapped.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.binding.bindImageFromUrl
import com.braradex.braradex.webtv.databinding.ListItemChannelsTrendingBinding
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.LoginDialogListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg
import com.braradex.braradex.webtv.mobile_homepage.utils.DateUtils
import com.braradex.braradex.webtv.players.ChannelActivity
import com.braradex.braradex.webtv.util.BraradexCacheKey
import com.braradex.braradex.webtv.util.NetworkUtils
import com.braradex.braradex.webtv.util.PrefsHelper
import com.braradex.braradex.webtv.util.Utils

class HomeFeedChannelsTrendingAdapter : ListAdapter<HomeFeedChannelsWithEpg, HomeFeedChannelsTrendingAdapter.ViewHolder>(DiffCallback()){

    /**
     * Set from the parent in onCreateViewHolder; getTitle, showEpgDialog and intentLiveTv all read
     * it, so none of them can run before a holder has been created.
     */
    lateinit var context: Context

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = getItem(position)
        holder.bind(createOnClickListener(channel), channel)
        holder.itemView.tag = channel
        // Only the first entry of channelEpgData feeds the progress, title and poster, so each
        // channel must carry at least one EPG entry or this indexing throws.
        holder.itemView.findViewById<ProgressBar>(R.id.feed_channel_progress).progress =
            DateUtils.getProgress(channel.channelEpgData[0])
        holder.itemView.findViewById<TextView>(R.id.feed_channel_trending_title).text = getTitle(channel.channelEpgData[0])
        holder.itemView.findViewById<ImageView>(R.id.feed_channel_trending_poster).bindImageFromUrl(channel.channelEpgData[0].iconUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        return ViewHolder(ListItemChannelsTrendingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(private val binding: ListItemChannelsTrendingBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: HomeFeedChannelsWithEpg) {
            binding.clickListener = listener
            binding.homeFeedChannelsTrending = item
            binding.executePendingBindings()
        }
    }

    private fun createOnClickListener(channel: HomeFeedChannelsWithEpg): View.OnClickListener{
        return View.OnClickListener {
           // Users who are not authorized get the login dialog through the registered listener,
           // and the EPG dialog is never built for them.
           if (!NetworkUtils.isAuthorized()) {
               listener.showLoginDialog()
                return@OnClickListener
            }
            showEpgDialog(channelWithEpg = channel)
        }
    }

    /**
     * This is lateinit, so a tap by a user who is not authorized throws if setOnClickListener has
     * not been called yet.
     */
    lateinit var listener: LoginDialogListener
    fun setOnClickListener(listener: LoginDialogListener) {
        this.listener = listener
    }


    private fun getTitle(channelEpg: HomeFeedChannelsTrendingEpgData): String{
        val timeMinutes = DateUtils.getDateDifference(channelEpg.programEnd)
        // Minutes are split into hours only above 60: 135 gives "2 hr 15 min", while exactly 60
        // stays "60 min".
        return if(timeMinutes > 60)
        {
            channelEpg.title + "  -  " + (timeMinutes / 60) + " hr " + (timeMinutes % 60) + " min " + context.getString(R.string.remaining_label)
        }
        else
        {
            channelEpg.title + "  -  " + timeMinutes + " min " + context.getString(R.string.remaining_label)
        }
    }

    /**
     * Holds the latest EPG dialog so the go-live button's lambda can dismiss it; it is assigned
     * before show, so it is set by the time the button can be pressed.
     */
    lateinit var dialog: AlertDialog

    private fun showEpgDialog(channelWithEpg: HomeFeedChannelsWithEpg) {
        val model =  channelWithEpg.channelEpgData[0]

        val builder = AlertDialog.Builder(context, R.style.RoundDialogStyle)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_epg_info, null)
        dialogView.findViewById<TextView>(R.id.channel_name).text = channelWithEpg.title
        dialogView.findViewById<TextView>(R.id.channel_title).text = model.title
        dialogView.findViewById<TextView>(R.id.channel_description).text = model.description
        dialogView.findViewById<TextView>(R.id.channel_program_date).text = DateUtils.getHourFromDate(model.programStart) + " - " + DateUtils.getHourFromDate(
            model.programEnd)
        dialogView.findViewById<ImageView>(R.id.channel_icon).bindImageFromUrl(model.iconUrl)
        dialogView.findViewById<Button>(R.id.go_live_channel).visibility = View.VISIBLE
        dialogView.findViewById<Button>(R.id.go_live_channel).setOnClickListener {
            intentLiveTv(channelWithEpg)
            dialog.dismiss()
        }
        builder.setView(dialogView)
        dialog = builder.create()
        dialog.show()
    }

    private fun intentLiveTv(channels: HomeFeedChannelsWithEpg) {
        // The channel number and title are stored as strings before ChannelActivity starts with
        // the LIVE_TV URI as its intent data.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED, "" + channels.channelNumber)
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, "" + channels.title)
        var intent = Intent(context, ChannelActivity::class.java)
        intent.data = Uri.parse(Utils.LIVE_TV)
        context.startActivity(intent)
    }
}
