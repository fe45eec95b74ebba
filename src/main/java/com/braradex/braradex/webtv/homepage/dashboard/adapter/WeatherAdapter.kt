/*
 * Shows a list of weather forecasts in a RecyclerView, one row per item. Each row has a day name,
 * a whole-number temperature and an icon looked up by name among the app's drawables.
 */
package com.braradex.braradex.webtv.homepage.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.network.mvvm.models.WeatherResponse
import com.braradex.braradex.webtv.util.Utils

class WeatherAdapter(private val weatherList: List<WeatherResponse>) :
    RecyclerView.Adapter<WeatherAdapter.WeatherViewHolder>() {

    /**
     * Captured in onCreateViewHolder, which always runs for a holder before it is bound, so
     * onBindViewHolder can use it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.weather_item, parent, false)
        context = parent.context
        return WeatherViewHolder(view)
    }

    override fun getItemCount(): Int = weatherList.size

    override fun onBindViewHolder(holder: WeatherViewHolder, position: Int) {
        val dayText = holder.itemView.findViewById<TextView>(R.id.weather_day)
        dayText.text = Utils.getDayOfWeek(weatherList[position].date)

        val temp = holder.itemView.findViewById<TextView>(R.id.weather_temp)
        // toInt drops the fraction toward zero, so 21.7 gives "21°C" and -3.6 gives "-3°C".
        temp.text = weatherList[position].main.temp.toInt().toString() + "°C"


        // getIdentifier returns 0 when no drawable is named "weather_" plus the icon value, so
        // such rows take the else branch.
        if (context.resources.getIdentifier(
                "weather_" + weatherList[position].weather.icon, "drawable", context.packageName) != 0)
        {
            Glide.with(context)
                .load(context.resources.getDrawable(
                    context.resources!!.getIdentifier("weather_"+weatherList[position].weather.icon,
                        "drawable", context.packageName))
                ).into(holder.itemView.findViewById<AppCompatImageView>(R.id.weather_icon))
        } else {
            // A recycled holder may still show, or still be loading, another row's icon. The
            // pending Glide request is cleared and the image emptied.
            val icon = holder.itemView.findViewById<AppCompatImageView>(R.id.weather_icon)
            Glide.with(context).clear(icon)
            icon.setImageDrawable(null)
        }

    }

    class WeatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
