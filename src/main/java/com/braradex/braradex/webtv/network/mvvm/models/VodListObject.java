package com.braradex.braradex.webtv.network.mvvm.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a VOD list (response_object of a VodListResponse). The carousel it was loaded for
 * is set by the screen, not sent by the server.
 */
public class VodListObject {

    @SerializedName("movies_list")
    private ArrayList<Card> moviesList = new ArrayList<>();

    @SerializedName("page")
    private int page;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("total_results")
    private int totalResults;

    private transient Carousel carousel;

    public ArrayList<Card> getMoviesList() {
        return moviesList;
    }

    public void setCategory(Carousel carousel) {
        this.carousel = carousel;
    }

    public Carousel getCarousel() {
        return carousel;
    }
}
