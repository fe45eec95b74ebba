/*
 * Routes an incoming link to the matching screen by parsing its data URI. onCreate checks the
 * database and creates the view model, then parseUriData picks a target by matching substrings.
 * That target is one of four: the TV home page, a paused movie that resumes after a server lookup,
 * a movie detail screen built from URI pieces, or a live channel stored in preferences. Screens
 * opened for a result come back to onActivityResult, which opens the TV home page and closes this
 * activity.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.jakewharton.processphoenix.ProcessPhoenix
import com.braradex.braradex.webtv.MainActivity
import com.braradex.braradex.webtv.database.objects.ServerResponseObject
import com.braradex.braradex.webtv.global.Global
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity
import com.braradex.braradex.webtv.network.mvvm.models.Card
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel
import com.braradex.braradex.webtv.players.ChannelActivity
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity
import com.braradex.braradex.webtv.util.BraradexCacheKey
import com.braradex.braradex.webtv.util.PrefsHelper
import com.braradex.braradex.webtv.util.Utils
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.DetailActivity
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity

class OpenFromTvChannelApps : AppCompatActivity() {

    companion object {
        /**
         * These request codes tell onActivityResult whether to open the TV home page plainly or
         * with the extra keyed "201".
         */
        const val REQUEST_FROM_CHANNELS = 105
        const val REQUEST_FROM_CONTINUE_WATCHING = 115
    }

    lateinit var braradexViewModel: BraradexViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val databaseManager = Global.getDatabaseManager()
        // If the database is not initialized, the whole process restarts into MainActivity with
        // the link, which comes back here once logged in, and nothing below runs.
        if (!databaseManager.isDatabaseInitialized) {
            ProcessPhoenix.triggerRebirth(applicationContext, Intent(this, MainActivity::class.java).setData(intent.data))
            return
        }

        // This must be set before parseUriData runs, because continuePausedContent reads it and
        // the lateinit field would throw if it were still unset.
        braradexViewModel =
            ViewModelProviders.of(this).get(BraradexViewModel::class.java)
        parseUriData()
    }

    private fun parseUriData(){
        val intent = intent
        // A missing URI turns into the text "null", which matches no branch, so nothing is opened.
        val data = intent.data.toString()
        if (data.contains("program")) {
            if (data.contains("comingnext")) {
                startActivity(Intent(this, TvHomePageActivity::class.java))
            } else if (data.contains("videoondemand") || data.contains("pausedcontent")) {
                // Index 1 holds the text between the first and second "https". Index 2 holds the
                // rest, which is why openVodDetails puts "https" back in front of it.
                val parsingArray = data.split("https")

                if(data.contains("pausedcontent")){
                    continuePausedContent(parsingArray[1].split("/"))
                } else {
                    openVodDetails(parsingArray)
                }
            } else if (data.contains("trending") || data.contains("livetv")) {
                if (data.contains("program")) {
                    // For ".../livetv/program/News/7" the last two segments give the title "News"
                    // and the id "7".
                    val parsingArray = data.split("/")

                    val channelTitle = parsingArray[parsingArray.size-2]
                    val channelId = parsingArray[parsingArray.size-1]
                    openChannel(channelId, channelTitle)
                }
            }
        } else {
            // Links without "program" open only a section; live TV falls back to channel "0" with
            // an empty title.
            if (data.contains("comingnext")) {
                startActivity(Intent(this, TvHomePageActivity::class.java))
            } else if (data.contains("videoondemand") || data.contains("pausedcontent")) {
                startActivityForResult(Intent(this, MainVodActivity::class.java), REQUEST_FROM_CHANNELS)
            } else if (data.contains("trending") || data.contains("livetv")) {
                openChannel("0", "")
            }
        }

    }

    private fun continuePausedContent(parsingArray: List<String>) {
        // For segments ending "1200/Movie/55/", the trailing "" is last, so the id is "55" and the
        // resume position, four from the end, is 1200.
        val movieId = parsingArray[parsingArray.size-2]
        var vodCard: Card? = null
        braradexViewModel.getVodDetailsObservable(movieId).observe(this, object :
            Observer<ServerResponseObject<Card>?> {
            override fun onChanged(serverResponseObject: ServerResponseObject<Card>?) {
                // A null emission is ignored: nothing opens and no toast is shown.
                if(serverResponseObject != null){
                    if(serverResponseObject.isSuccessful && serverResponseObject.response_object.isNotEmpty()){
                        vodCard = serverResponseObject.response_object[0]
                        val intent = Intent(
                            this@OpenFromTvChannelApps,
                            ExoPlayerVodActivity::class.java
                        )
                        intent.putExtra("movieJson", Gson().toJson(vodCard))
                        // toInt throws if this segment is not a number.
                        intent.putExtra("vod_position", parsingArray[parsingArray.size-4].toInt())
                        startActivityForResult(
                                intent, REQUEST_FROM_CONTINUE_WATCHING
                            )
                    } else {
                        Toast.makeText(this@OpenFromTvChannelApps, "Cannot open this movie", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        })
    }

    private fun openVodDetails(parsingArray: List<String>) {
        val tmpCard = Card()
        tmpCard.posterPath = "https" + parsingArray[2]

        val parsingArray2: List<String> = parsingArray[1].split("/")

        // The id is the second-to-last segment and the title the one before it; a non-numeric id
        // makes toInt throw.
        tmpCard.id = parsingArray2[parsingArray2.size-2].toInt()
        tmpCard.title = parsingArray2[parsingArray2.size-3]

        val intent = Intent(this@OpenFromTvChannelApps, DetailActivity::class.java)
        intent.putExtra("Video", Gson().toJson(tmpCard))

        startActivityForResult(intent, REQUEST_FROM_CONTINUE_WATCHING)
    }

    private fun openChannel(channelNumber: String, channelTitle: String) {
        // The channel travels only through these stored preferences, since the intent below
        // carries just the live TV URI.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED, "$channelNumber")
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, "$channelTitle")

        val intent = Intent(this, ChannelActivity::class.java)
        intent.data = Uri.parse(Utils.LIVE_TV)
        startActivityForResult(intent, REQUEST_FROM_CHANNELS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code decides what happens next; the result code and returned data are
        // ignored.
        val tvHomeIntent = Intent(this, TvHomePageActivity::class.java)
        if(requestCode == REQUEST_FROM_CHANNELS){
            startActivity(tvHomeIntent)
        } else if(requestCode == REQUEST_FROM_CONTINUE_WATCHING){
            // The extra's key is the string "201" and its value is the number 201.
            tvHomeIntent.putExtra(201.toString(), 201)
            startActivity(tvHomeIntent)
        }
        // This runs for every request code, so an unknown code just closes the activity without
        // opening the home page.
        finish()
    }
}
