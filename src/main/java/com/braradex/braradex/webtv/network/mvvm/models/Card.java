/*
 * Holds one content card (movie, series, season, episode, asset, channel or UI tile) that Gson
 * fills from JSON through the @SerializedName keys, and that Android passes between components as
 * a Parcelable. Data comes in through Gson or the parcel constructor and goes out through getters,
 * some of which add defaults or conversions: getType falls back to MOVIE_BASE, the colour getters
 * parse hex strings, and the trailer and asset-type getters turn null into "". The vodType string
 * is converted to and from the VodType enum by setVodType and getVodTypeEnum. writeToParcel and
 * Card(Parcel) share one field order, so they must always be changed together.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Card implements Parcelable {

    private static final String TAG = "VodType";

    /**
     * Android finds this static field by name when it unparcels a Card. createFromParcel hands the
     * parcel to the protected constructor, which reads fields back in the order writeToParcel
     * wrote them.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
    /**
     * Mapped from the JSON key "link". It is also the last value in the parcel layout.
     */
    @SerializedName("link")
    private String webLink;

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    @SerializedName("resume_position")
    private int resumePosition;

    @SerializedName("watched")
    private boolean isWatched;

    @SerializedName("percentage_position")
    private int percentagePosition;

    /**
     * Package-private and mapped from "epg_data". It goes through the parcel with
     * writeList/readArrayList instead of the typed-list calls, so each element is written with
     * Parcel.writeValue and must be a type that method supports.
     */
    @SerializedName("epg_data")
    List<HomeFeedChannelsTrendingEpgData> channelEpgDataList;

    @SerializedName("channel_number")
    private int channelNumber;

    @SerializedName("asset_detail_type")
    private String assetDetailsType;

    /**
     * Mapped from "last_watched". There is no setter, so only Gson or the parcel constructor fills
     * it.
     */
    @SerializedName("last_watched")
    VodLastWatched vodLastWatched;


    public VodLastWatched getVodLastWatched() {
        return vodLastWatched;
    }

    /**
     * setVodType turns each constant into the lowercase string stored in vodType ("film",
     * "tv_season", "tv_series", "tv_episode", "asset"), and getVodTypeEnum turns that string back
     * into a constant.
     */
    public enum VodType{
        FILM,
        TV_EPISODE,
        TV_SERIES,
        TV_SEASON,
        ASSETS
    }


    /**
     * The card's layout kind, read from the JSON key "type". Gson matches the JSON value to a
     * constant name, and a missing or unrecognised value leaves mType null, which getType then
     * replaces with MOVIE_BASE.
     */
    public enum Type {
        MOVIE_COMPLETE,
        MOVIE,
        MOVIE_BASE,
        ICON,
        SQUARE_BIG,
        SINGLE_LINE,
        GAME,
        SQUARE_SMALL,
        DEFAULT,
        SIDE_INFO,
        SIDE_INFO_TEST_1,
        TEXT,
        CHARACTER,
        GRID_SQUARE,
        VIDEO_GRID,
        MENU_VIDEO,
        TRENDING,
        COMING_NEXT,
        NEW_ARRIVAL,
        BIG_BANNER,
        SMALL_BANNER,
        LOGIN,
        SETTINGS,
        PAUSED,
        TV_SHOW,

        TV_CHANNEL,
    }

    /**
     * getVodSubtitle reorders this list in place. It is not written to the parcel, so a card
     * rebuilt from a parcel returns an empty list from getVodSubtitle.
     */
    @SerializedName("vod_subtitles")
    List<VodSubtitle> vodSubtitle;


    /**
     * The "" defaults on this and the other String fields apply when the JSON key is absent,
     * because Gson builds a Card through the no-argument constructor, which runs the field
     * initialisers.
     */
    @SerializedName("title")
    private String mTitle = "";

    @SerializedName("price")
    private String price;

    @SerializedName("trailer_url")
    private String trailerUrl;

    /**
     * getVodSubtitle compares this value with each subtitle title to decide which subtitle goes
     * first.
     */
    @SerializedName("default_language")
    private String defaultLanguage;

    @SerializedName("spoken_languages")
    private ArrayList<SpokenLanguage> spokenLanguages;

    @SerializedName("description")
    private String mDescription = "";

    @SerializedName("extraText")
    private String mExtraText = "";

    /**
     * Holds the image URL from the JSON key "card". getImageURI parses it into a URI.
     */
    @SerializedName("card")
    private String mImageUrl;

    /**
     * A colour string such as "#FF0000", read by getFooterColor. Null means white.
     */
    @SerializedName("footerColor")
    private String mFooterColor = null;

    @SerializedName("selectedColor")
    private String mSelectedColor = null;

    /**
     * A drawable resource name. getLocalImageResourceId resolves it to a numeric id in the app
     * package.
     */
    @SerializedName("localImageResource")
    private String mLocalImageResource = null;

    @SerializedName("footerIconLocalImageResource")
    private String mFooterResource = null;

    @SerializedName("id")
    private int mId;

    @SerializedName("width")
    private int mWidth;

    @SerializedName("height")
    private int mHeight;

    private int categoryId;
    private String category = "";

    /**
     * Not written to the parcel, so after unparcelling getType reports MOVIE_BASE.
     */
    @SerializedName("type")
    private Type mType;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("icon")
    private String icon;

    @SerializedName("payment_url")
    private String paymentUrl;

    /**
     * Kept as an int flag. isPinProtected treats only the value 1 as true.
     */
    @SerializedName("pin_protected")
    private int pinProtected;

    @SerializedName("overview")
    private String overview;

    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("first_air_date")
    private String firstAirDate;

    @SerializedName("genres")
    private List<Genre> genreIds = null;

    /**
     * Kept as an int flag. isAdult treats only the value 1 as true.
     */
    @SerializedName("adult")
    private int adult;

    @SerializedName("runtime")
    private int runTimeOfMovie;

    @SerializedName("original_title")
    private String originalTitle;

    @SerializedName("original_language")
    private String originalLanguage;

    @SerializedName("backdrop_path")
    private String backdropPath;

    @SerializedName("number_of_seasons")
    private int numberOfSeasons;

    @SerializedName("tv_seasons")
    private ArrayList<TvShowSeasons> tvShowSeasons = null;

    /**
     * Boxed so that "no season" can be told apart from season 0. The parcel stores it as a
     * presence byte followed by the int when present, and isEpisodeCard needs it to be non-null.
     */
    @SerializedName("season_number")
    private Integer seasonNumber;

    @SerializedName("still_path")
    private String stillPath;

    @SerializedName("episode_number")
    private int episodeNumber;

    @SerializedName("name")
    private String name;
    private float popularity;
    @SerializedName("vote_count")
    private int voteCount;
    @SerializedName("vote_average")
    private float voteAverage;
    private boolean video;

    @SerializedName("actions")
    private List<ActionButton> actions;

    @SerializedName("vod_stream")
    private VodStream vodStream;

    private boolean isMoreItem = false;
    private boolean isSeasonCard;

    private String categoryURL = "";

    @SerializedName("vod_resumes")
    MovieReaction movieReaction;

    @SerializedName("tv_series_resume")
    TvSeriesResume tvSeriesResume;

    @SerializedName("cast")
    private String cast;

    @SerializedName("director")
    private String director;

    @SerializedName("release_year")
    private int releaseYear;

    private String videoUrl = "";

    @SerializedName("movie_url")
    private String movieUrl = "";

    /**
     * The raw wire string, for example "tv_series". getVodTypeEnum is the typed view of this
     * value.
     */
    @SerializedName("vod_type")
    private String vodType;

    @SerializedName("short_description")
    private String short_description;

    @SerializedName("long_description")
    private String long_description;

    /**
     * The JSON object is kept unparsed as a Gson tree. It is not written to the parcel, so it
     * comes back null after unparcelling.
     */
    @SerializedName("tmdb_values")
    private JsonObject tmdbValues;

    public JsonObject getTmdbValues() {
        return tmdbValues;
    }


    /**
     * Gson uses this constructor. Without it, Gson would create instances without running the
     * field initialisers, and the "" defaults would be lost.
     */
    public Card() {
    }

    /**
     * The reads must match writeToParcel's writes one for one in order and type. An extra, missing
     * or reordered read shifts every value after it. Fields not in the parcel (vodSubtitle, mType,
     * assetDetailsType, tmdbValues) keep their declared defaults.
     */
    protected Card(Parcel in) {
        price = in.readString();
        trailerUrl = in.readString();
        defaultLanguage = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, because that call
        // writes a length of -1.
        spokenLanguages = in.createTypedArrayList(SpokenLanguage.CREATOR);
        mTitle = in.readString();
        mDescription = in.readString();
        mExtraText = in.readString();
        mImageUrl = in.readString();
        mFooterColor = in.readString();
        mSelectedColor = in.readString();
        mLocalImageResource = in.readString();
        mFooterResource = in.readString();
        mId = in.readInt();
        mWidth = in.readInt();
        mHeight = in.readInt();
        categoryId = in.readInt();
        posterPath = in.readString();
        icon = in.readString();
        adult = in.readInt();
        pinProtected = in.readInt();
        overview = in.readString();
        releaseDate = in.readString();
        firstAirDate = in.readString();
        genreIds = in.createTypedArrayList(Genre.CREATOR);
        runTimeOfMovie = in.readInt();
        originalTitle = in.readString();
        originalLanguage = in.readString();
        backdropPath = in.readString();
        numberOfSeasons = in.readInt();
        tvShowSeasons = in.createTypedArrayList(TvShowSeasons.CREATOR);
        popularity = in.readFloat();
        voteCount = in.readInt();
        video = in.readByte() != 0;
        voteAverage = in.readFloat();
        category = in.readString();
        videoUrl = in.readString();
        movieUrl = in.readString();
        name = in.readString();
        // A 0 byte means writeToParcel saw a null seasonNumber. A 1 byte means the int follows.
        if (in.readByte() == 0) {
            seasonNumber = null;
        } else {
            seasonNumber = in.readInt();
        }
        episodeNumber = in.readInt();
        stillPath = in.readString();
        actions = in.createTypedArrayList(ActionButton.CREATOR);
        // The nested type's class loader lets the parcel instantiate VodStream. A null written by
        // writeParcelable is read back as null.
        vodStream = in.readParcelable(VodStream.class.getClassLoader());
        isMoreItem = in.readByte() != 0;
        categoryURL = in.readString();
        paymentUrl = in.readString();
        movieReaction = in.readParcelable(MovieReaction.class.getClassLoader());
        tvSeriesResume = in.readParcelable(TvSeriesResume.class.getClassLoader());
        cast = in.readString();
        director = in.readString();
        releaseYear = in.readInt();
        vodType = in.readString();
        vodLastWatched = in.readParcelable(VodLastWatched.class.getClassLoader());
        isSeasonCard = in.readByte() != 0;
        short_description = in.readString();
        long_description = in.readString();
        channelNumber = in.readInt();
        // Reads the generic list that writeList produced. The class loader lets Parcelable
        // elements be rebuilt.
        channelEpgDataList = in.readArrayList(HomeFeedChannelsTrendingEpgData.class.getClassLoader());
        isWatched = in.readByte() != 0;
        resumePosition = in.readInt();
        percentagePosition = in.readInt();
        webLink = in.readString();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public String getLocalImageResource() {
        return mLocalImageResource;
    }

    public void setLocalImageResource(String localImageResource) {
        mLocalImageResource = localImageResource;
    }

    public String getFooterResource() {
        return mFooterResource;
    }

    public void setFooterResource(String footerResource) {
        this.mFooterResource = footerResource;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getOverview() {
        return overview;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    /**
     * Replaces a null type with MOVIE_BASE and stores it, so later calls return the same value
     * without checking again.
     */
    public Type getType() {
        if (mType == null) mType = Type.MOVIE_BASE;
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getExtraText() {
        return mExtraText;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public List<Genre> getGenreIds() {
        return genreIds;
    }

    public int getRunTimeOfMovie() {
        return runTimeOfMovie;
    }


    public void setExtraText(String extraText) {
        mExtraText = extraText;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse. For example, "#00FF00" gives opaque green
     * (0xFF00FF00), and null gives Color.WHITE.
     */
    public int getFooterColor() {
        return mFooterColor == null ? Color.WHITE : Color.parseColor(mFooterColor);
    }

    public void setFooterColor(String footercolor) {
        this.mFooterColor = footercolor;
    }


    /**
     * Uses the same rule as getFooterColor: null gives white, and any other string must be a
     * colour that Color.parseColor accepts.
     */
    public int getSelectedColor() {
        return mSelectedColor == null ? Color.WHITE : Color.parseColor(mSelectedColor);
    }

    public void setSelectedColor(String selectedColor) {
        this.mSelectedColor = selectedColor;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    /**
     * Returns null when there is no image URL or when it does not parse as a URI, for example a
     * string that contains a space. A parse failure only prints the stack trace.
     */
    public URI getImageURI() {
        if (getImageUrl() == null) return null;
        try {
            return new URI(getImageUrl());
        } catch (URISyntaxException e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Resources.getIdentifier searches the "drawable" type in the app's own package and returns 0
     * when no drawable has that name.
     */
    public int getLocalImageResourceId(Context context) {
        return context.getResources().getIdentifier(getLocalImageResourceName(), "drawable",
                context.getPackageName());
    }

    public String getLocalImageResourceName() {
        return mLocalImageResource;
    }

    public String getFooterLocalImageResourceName() {
        return mFooterResource;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSeeMoreItem() {
        return isMoreItem;
    }

    public void setSeeMoreItem(boolean more) {
        this.isMoreItem = more;
    }

    public boolean isSeasonCard() {
        return isSeasonCard;
    }

    public void setSeasonCard(boolean isSeasonCard) {
        this.isSeasonCard = isSeasonCard;
    }


    public String getCategoryURL() {
        return categoryURL;
    }

    public void setCategoryURL(String categoryURL) {
        this.categoryURL = categoryURL;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    /**
     * Both fields are needed: a season number without a still path does not count as an episode.
     */
    public boolean isEpisodeCard() { return seasonNumber != null && stillPath != null; }

    /**
     * Decided only by the presence of first_air_date, independent of vodType.
     */
    public boolean isTvShow() {return firstAirDate != null;}

    public String getName() {
        return name;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    /**
     * Converts the int field with String.valueOf, so a card without a release year returns "0".
     */
    public String getReleaseYear() {
        return String.valueOf(releaseYear);
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public int getNumberOfSeasons(){
        return numberOfSeasons;
    }

    public ArrayList<TvShowSeasons> getTvShowSeasons(){
        return tvShowSeasons;
    }

    public void setTvShowSeasons(ArrayList<TvShowSeasons> tvShowSeasons){
        this.tvShowSeasons = tvShowSeasons;
    }

    public String getStillPath() {
        return stillPath;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public List<ActionButton> getActions() {
        return actions;
    }

    public VodStream getVodStream() {return vodStream; }

    public String getIcon() {return icon; }

    public String getPaymentUrl() { return paymentUrl; }

    /**
     * Turns null into "", so callers can test isEmpty without a null check.
     */
    public String getTrailerUrl() {
        return trailerUrl == null ? "" : trailerUrl;
    }

    /**
     * Converts the enum into the wire string that getVodTypeEnum reads back, so all five constants
     * survive the round trip. Passing null throws NullPointerException at the switch.
     */
    public void setVodType(VodType vodTypeObject) {
        String type;
        switch (vodTypeObject){
            case FILM:
                type = "film";
                break;
            case TV_SEASON:
                type = "tv_season";
                break;
            case TV_SERIES:
                type = "tv_series";
                break;
            case TV_EPISODE:
                type = "tv_episode";
                break;
            case ASSETS:
                type = "asset";
                break;
            default:
                type = "";
                break;
        }
        vodType = type;
    }

    public String getVodType(){ return vodType; }

    /**
     * A null or unrecognised string falls back to FILM. For example, "tv_episode" gives
     * TV_EPISODE, while "movie" or null gives FILM.
     */
    public VodType getVodTypeEnum(){
        String type = "";
        if (getVodType() != null) type = getVodType();

        VodType vodTypeObject;

        switch (type){
            case "film":
                vodTypeObject = VodType.FILM;
                break;
            case "tv_season":
                vodTypeObject = VodType.TV_SEASON;
                break;
            case "tv_series":
                vodTypeObject = VodType.TV_SERIES;
                break;
            case "tv_episode":
                vodTypeObject = VodType.TV_EPISODE;
                break;
            case "asset":
                vodTypeObject = VodType.ASSETS;
                break;
            default://FILM
                vodTypeObject = VodType.FILM;
                break;
        }
        return vodTypeObject;
    }

    // moves the subtitle matching the default language to the front of the list
    public List<VodSubtitle> getVodSubtitle () {
        // Runs only when there are two or more subtitles and the first is not already the default.
        // The list is reordered in place. Every match is swapped to index 0, so with duplicates
        // the last match ends up first. For example, [en, fr, de] with default "de" becomes [de,
        // fr, en]. A null list gives an empty list. Past one entry, each title must be non-null.
        if (vodSubtitle != null && vodSubtitle.size() > 1) {
            if (!vodSubtitle.get(0).getTitle().equals(defaultLanguage)) {
                for (int i = 0; i < vodSubtitle.size(); i++) {
                    if (vodSubtitle.get(i).getTitle().equals(defaultLanguage))
                        Collections.swap(vodSubtitle, 0, i);
                }
            }
        }
        return vodSubtitle != null ? vodSubtitle : new ArrayList<>();
    }

    public MovieReaction getMovieReaction(){
        return movieReaction;
    }

    public TvSeriesResume getTvSeriesResume(){
        return tvSeriesResume;
    }

    public void setTvSeriesResume(TvSeriesResume tvSeriesResume){
        this.tvSeriesResume = tvSeriesResume;
    }

    public void setMovieReaction(MovieReaction movieReaction){
        this.movieReaction = movieReaction;
    }

    public void setVodSubtitles(List<VodSubtitle> vodSubtitle){
        this.vodSubtitle = vodSubtitle;
    }

    public void setVodStream(VodStream vodStream){
        this.vodStream = vodStream;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Only the value 1 counts as adult, so 0, 2 or -1 all return false.
     */
    public boolean isAdult(){
        return adult == 1;
    }

    public boolean isPinProtected(){
        return pinProtected == 1;
    }

    /**
     * Takes a primitive int, so it always stores a non-null value and cannot clear the season.
     * After it is called, isEpisodeCard depends only on stillPath.
     */
    public void setSeasonNumber(int seasonNumber){
        this.seasonNumber = seasonNumber;
    }

    //VOD Assets details
    public String getShort_description() {
        return short_description;
    }
    public String getLong_description() {
        return long_description;
    }
    public String getPrice() {
        return price;
    }

    /**
     * Null becomes "". This field is not in the parcel, so an unparcelled card always returns "".
     */
    public String getAssetDetailsType(){
        return assetDetailsType == null ? "" : assetDetailsType;
    }

    public void setPrice(String price){
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeString(trailerUrl);
        dest.writeString(defaultLanguage);
        dest.writeTypedList(spokenLanguages);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mExtraText);
        dest.writeString(mImageUrl);
        dest.writeString(mFooterColor);
        dest.writeString(mSelectedColor);
        dest.writeString(mLocalImageResource);
        dest.writeString(mFooterResource);
        dest.writeInt(mId);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(categoryId);
        dest.writeString(posterPath);
        dest.writeString(icon);
        dest.writeInt(adult);
        dest.writeInt(pinProtected);
        dest.writeString(overview);
        dest.writeString(releaseDate);
        dest.writeString(firstAirDate);
        dest.writeTypedList(genreIds);
        dest.writeInt(runTimeOfMovie);
        dest.writeString(originalTitle);
        dest.writeString(originalLanguage);
        dest.writeString(backdropPath);
        dest.writeInt(numberOfSeasons);
        dest.writeTypedList(tvShowSeasons);
        dest.writeFloat(popularity);
        dest.writeInt(voteCount);
        dest.writeByte((byte) (video ? 1 : 0));
        dest.writeFloat(voteAverage);
        dest.writeString(category);
        dest.writeString(videoUrl);
        dest.writeString(movieUrl);
        dest.writeString(name);
        // Writes a presence byte so that the reader can rebuild a null seasonNumber. For example,
        // season 3 is written as byte 1 followed by int 3.
        if (seasonNumber == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(seasonNumber);
        }
        dest.writeInt(episodeNumber);
        dest.writeString(stillPath);
        dest.writeTypedList(actions);
        dest.writeParcelable(vodStream, flags);
        dest.writeByte((byte) (isMoreItem ? 1 : 0));
        dest.writeString(categoryURL);
        dest.writeString(paymentUrl);
        dest.writeParcelable(movieReaction, flags);
        dest.writeParcelable(tvSeriesResume, flags);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeInt(releaseYear);
        dest.writeString(vodType);
        dest.writeParcelable(vodLastWatched, flags);
        dest.writeByte((byte) (isSeasonCard ? 1 : 0));
        dest.writeString(short_description);
        dest.writeString(long_description);
        dest.writeInt(channelNumber);
        // writeList sends each element through Parcel.writeValue, unlike the typed lists above
        // that use each element's own CREATOR.
        dest.writeList(channelEpgDataList);
        dest.writeByte((byte) (isWatched ? 1 : 0));
        dest.writeInt(resumePosition);
        dest.writeInt(percentagePosition);
        dest.writeString(webLink);
    }


    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public List<HomeFeedChannelsTrendingEpgData> getChannelDataList() {
        return channelEpgDataList;
    }

    public void setChannelDataList(List<HomeFeedChannelsTrendingEpgData> channelDataList) {
        this.channelEpgDataList = channelDataList;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }

    public int getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(int resumePosition) {
        this.resumePosition = resumePosition;
    }

    public int getPercentagePosition() {
        return percentagePosition;
    }

    public void setPercentagePosition(int percentagePosition) {
        this.percentagePosition = percentagePosition;
    }

}
