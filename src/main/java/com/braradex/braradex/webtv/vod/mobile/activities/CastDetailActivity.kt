/*
 * Shows one person's details: the id and name come from the launching intent, the name becomes the
 * toolbar title, and the id builds a TMDB person URL. The view model's LiveData for that URL is
 * observed for the activity's lifecycle, and each non-null result fills the text views and loads
 * the photo with Glide.
 */
package com.braradex.braradex.webtv.vod.mobile.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel

class CastDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cast_detail)

        var braradexViewModel = ViewModelProvider(this).get(BraradexViewModel::class.java)

        // If the caller sent no "castId", this falls back to 0 and the request is made for person
        // 0.
        var castId = intent.getIntExtra("castId", 0)
        var castName = intent.getStringExtra("castTitle")

        val toolbar = findViewById<Toolbar>(R.id.cast_detail_toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.title = castName

        // The id goes into the path, so castId 287 gives ".../3/person/287?api_key=...".
        var castUrl = "https://api.themoviedb.org/3/person/" + castId + "?api_key=YOUR_TMDB_API_KEY"

        // The observer runs on each emission while the activity is active; a null value leaves the
        // views unchanged.
        braradexViewModel.getCastDetails(castUrl).observe(this, Observer {
            if(it != null) {
                var castNameTextView = findViewById<TextView>(R.id.cast_name)
                castNameTextView.text = it.name

                var castBirthdayTextView = findViewById<TextView>(R.id.cast_birthday)
                castBirthdayTextView.text = it.birthday

                var castCountryTextView = findViewById<TextView>(R.id.cast_country)
                castCountryTextView.text = it.country

                var castDescriptionTextView = findViewById<TextView>(R.id.cast_description)
                castDescriptionTextView.text = it.biography

                var options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_round_person_24)
                    .error(R.drawable.ic_round_person_24)

                // The request is bound to this activity's lifecycle; the options set the person
                // icon both while loading and when loading fails.
                Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(it.imageUrl)
                    .into(findViewById<ImageView>(R.id.cast_poster_image))
            }
        })

    }
}
