package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * The weather of one day at the device's place (apiv3/weather/{ip}): the first entry is today,
 * the next ones the forecast. date is "yyyy-MM-dd"; main.temp is in degrees Celsius; weather.icon
 * names the drawable weather_&lt;icon&gt;.
 */
public class WeatherResponse {

    private String city;
    private String date;
    private Weather weather;
    private Main main;

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public Weather getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    public static class Weather {
        private String description;
        private String icon;

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class Main {
        private double temp;

        public double getTemp() {
            return temp;
        }
    }
}
