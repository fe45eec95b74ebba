/*
 * Shows upcoming programmes as RecyclerView rows, one row per channel. Each row's title, icon and
 * schedule state come from the channel's first EPG entry. onCreateViewHolder inflates the row
 * binding and keeps the parent's Context. onBindViewHolder fills the row and attaches click
 * handlers that open an info dialog, ask for login, or toggle scheduling. The host must call
 * setOnClickListener and bind before any row is clicked.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.binding.bindImageFromUrl
import com.braradex.braradex.webtv.databinding.ListItemComingChannelsBinding
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.LoginDialogListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels
import com.braradex.braradex.webtv.mobile_homepage.utils.DateUtils
import com.braradex.braradex.webtv.util.NetworkUtils


class HomeFeedComingChannelsAdapter:
    ListAdapter<HomeFeedComingChannels, HomeFeedComingChannelsAdapter.ViewHolder>(DiffCallback()
    ) {

    /**
     * Set from the parent in onCreateViewHolder, so it is usable only once a row exists; the
     * dialog and the schedule labels read it.
     */
    lateinit var context: Context
    /**
     * As a lateinit property, a click that reaches showLoginDialog before setOnClickListener has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var listener: LoginDialogListener
    /**
     * Must be supplied through bind before any schedule click, or the lateinit access throws.
     */
    lateinit var viewModel: HomeFeedComingChannelsViewModel


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row reads channelEpgData[0] and casts it, so each item needs a non-empty list
        // whose first element is a HomeFeedChannelsTrendingEpgData, or binding throws.
        val homeFeedComingChannels = getItem(position)

        holder.bind(homeFeedComingChannels)

        with(holder.itemView){
            // The icon opens the info dialog only when NetworkUtils.isAuthorized() returns true;
            // otherwise the listener is asked to show login.
            findViewById<ImageView>(R.id.feed_epg_icon).setOnClickListener {
                NetworkUtils.isAuthorized().let { isAuthorized ->
                    if(!isAuthorized){
                        listener.showLoginDialog()
                    } else {
                        showEpgDialog(homeFeedComingChannels)
                    }
                }
            }

            // Unlike the icon, this button opens the dialog without the authorization check.
            findViewById<Button>(R.id.feed_channel_info).setOnClickListener {
                showEpgDialog(homeFeedComingChannels)
            }

            findViewById<TextView>(R.id.feed_coming_channel_title).text = getChannelTitle(homeFeedComingChannels)

            bindImageFromUrl(
                findViewById<ImageView>(R.id.feed_epg_icon),
                (homeFeedComingChannels.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).iconUrl
            )

            // Redraws from the item's current flag, so a recycled row never keeps the previous
            // item's schedule state.
            updateScheduleBtn(this, homeFeedComingChannels)

            findViewById<View>(R.id.feed_channel_schedule_linear).setOnClickListener {
                NetworkUtils.isAuthorized().let { isAuthorized ->
                    if(!isAuthorized){
                        listener.showLoginDialog()
                    } else {
                        // Looks the item up again by adapterPosition rather than using the one
                        // captured at bind time, so a click after the list shifts acts on the
                        // row's current item; NO_POSITION ends the click with no change.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        val channels = getItem(currentPosition)
                        (channels.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).scheduled = !(channels.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).scheduled
                        viewModel.scheduleChannel(channels)
                        updateScheduleBtn(this, channels)
                    }
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding =
            ListItemComingChannelsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    fun setOnClickListener(listener: LoginDialogListener){
        this.listener = listener
    }

    fun bind(viewModel: HomeFeedComingChannelsViewModel){
        this.viewModel = viewModel
    }

    /**
     * Scheduled shows the icon and the "scheduled" label at 0.6 alpha; otherwise the icon is gone
     * and the "schedule" label is fully opaque.
     */
    private fun updateScheduleBtn(view: View, homeFeedComingChannels: HomeFeedComingChannels) {
        if((homeFeedComingChannels.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).scheduled){
            view.findViewById<ImageView>(R.id.feed_channel_schedule_icon).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.feed_channel_schedule_label).text = context.getString(R.string.scheduled)
            view.findViewById<TextView>(R.id.feed_channel_schedule_label).alpha = 0.6f
        } else {
            view.findViewById<ImageView>(R.id.feed_channel_schedule_icon).visibility = View.GONE
            view.findViewById<TextView>(R.id.feed_channel_schedule_label).text = context.getString(R.string.schedule)
            view.findViewById<TextView>(R.id.feed_channel_schedule_label).alpha = 1f
        }
    }

    /**
     * Builds "title  -  start hour  |  duration", treating the difference as minutes: 90 gives "1
     * hr 30 min", 125 gives "2 hr 5 min", and 60 gives "60 min" because only values above 60 are
     * split.
     */
    private fun getChannelTitle(channel: HomeFeedComingChannels): String {
        val epg = channel.channelEpgData[0] as HomeFeedChannelsTrendingEpgData
        val difference = DateUtils.getDatesDifference(epg.programStart, epg.programEnd)
        return "${epg.title}  -  ${DateUtils.getHourFromDate(epg.programStart)}  |  " +
            when {
                difference>60 -> "${difference/60} hr ${difference%60} min"
                else -> "$difference min"
            }
    }

    /**
     * Creates and shows a new dialog on each call, with channel name, programme title,
     * description, icon and start-end hours; the go-live button is hidden.
     */
    private fun showEpgDialog(channel: HomeFeedComingChannels) {
        val epg = channel.channelEpgData[0] as HomeFeedChannelsTrendingEpgData
        val builder = AlertDialog.Builder(context, R.style.RoundDialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_epg_info, null)
        view.findViewById<TextView>(R.id.channel_name).text = channel.title
        view.findViewById<TextView>(R.id.channel_title).text = epg.title
        view.findViewById<TextView>(R.id.channel_description).text = epg.description
        bindImageFromUrl(view.findViewById<ImageView>(R.id.channel_icon), epg.iconUrl)
        view.findViewById<Button>(R.id.go_live_channel).visibility = View.GONE
        view.findViewById<TextView>(R.id.channel_program_date).text = "${
            DateUtils.getHourFromDate(
                epg.programStart
            )
        } - ${
            DateUtils.getHourFromDate(
                epg.programEnd
            )
        }"

        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
    }

    class ViewHolder(private val binding: ListItemComingChannelsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeFeedComingChannels) {
            binding.homeFeedComingChannels = item
            // Applies the binding at once rather than on the next frame, so the row shows this
            // item before the direct view edits in onBindViewHolder.
            binding.executePendingBindings()
        }
    }
}
