/*
 * Declares the app's HTTP API as a Retrofit interface, where each method describes one endpoint:
 * its verb, path, and how the arguments go into the path, query string or form body. Retrofit
 * builds the implementation, and calling a method only creates a Call; no request is sent until
 * the Call is executed or enqueued. Many responses come wrapped in ServerResponseObject, while
 * some come back as bare models, lists or Gson JsonObject trees. Paths mix a leading slash with
 * relative forms, and Retrofit resolves the two differently against the base URL. Methods taking
 * @Url send the request to an address the caller picks at runtime.
 */
package com.braradex.braradex.webtv.network.mvvm;

import com.google.gson.JsonObject;
import com.braradex.braradex.webtv.database.objects.CatchUpStreamObject;
import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;
import com.braradex.braradex.webtv.database.objects.CountryObject;
import com.braradex.braradex.webtv.database.objects.EpgObject;
import com.braradex.braradex.webtv.database.objects.LoginObject;
import com.braradex.braradex.webtv.database.objects.LogoutOject;
import com.braradex.braradex.webtv.database.objects.LogoutOtherDevices;
import com.braradex.braradex.webtv.database.objects.MenuObject;
import com.braradex.braradex.webtv.database.objects.ResetPasswordObject;
import com.braradex.braradex.webtv.database.objects.ScheduleEpgInfo;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.database.objects.SettingsObject;
import com.braradex.braradex.webtv.database.objects.SubtitleObject;
import com.braradex.braradex.webtv.database.objects.SystemUpgradeObject;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.database.objects.VODCategoryObject;
import com.braradex.braradex.webtv.database.objects.VODHitObject;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.ForgotPinObject;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.ScheduleEpgProgram;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserChannelObject;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserInfoObject;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSalesReportObject;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSettingsObject;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSubscriptionObject;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.Cast;
import com.braradex.braradex.webtv.network.mvvm.models.ComboClass;
import com.braradex.braradex.webtv.network.mvvm.models.HotelBooking;
import com.braradex.braradex.webtv.network.mvvm.models.HotelInfo;
import com.braradex.braradex.webtv.network.mvvm.models.HotelOrders;
import com.braradex.braradex.webtv.network.mvvm.models.MovieReaction;
import com.braradex.braradex.webtv.network.mvvm.models.OSDObject;
import com.braradex.braradex.webtv.network.mvvm.models.PallyToken;
import com.braradex.braradex.webtv.network.mvvm.models.VodInformation;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.network.mvvm.models.VodListResponse;
import com.braradex.braradex.webtv.network.mvvm.models.VodStreamResponse;
import com.braradex.braradex.webtv.network.mvvm.models.WeatherResponse;
import com.braradex.braradex.webtv.network.mvvm.models.WelcomeMessageResponse;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;
import com.braradex.braradex.webtv.vod.bigscreen.models.QrCodeResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MagoService {

    @FormUrlEncoded
    @POST("/apiv2/customer_app/add_channel")
    Call<ServerResponseObject<UserChannelObject>> addChannel(@Field("title") String title, @Field ("description") String description,
                                                             @Field("stream") String stream, @Field("icon_url") String iconUrl,
                                                             @Field("genre_id") String genreId);

    /**
     * This path has no leading slash, so Retrofit appends it to the path of the base URL. If the
     * base URL ends in a segment such as a/, the request goes to a/apiv2/customer_app/salereport.
     */
    @GET("apiv2/customer_app/salereport")
    Call<ServerResponseObject<UserSalesReportObject>> getAccountPurchases();

    @GET("apiv2/customer_app/settings")
    Call<ServerResponseObject<UserSettingsObject>> getAccountSettings();

    @GET("apiv2/customer_app/subscription")
    Call<ServerResponseObject<UserSubscriptionObject>> getAccountSubscription();

    @GET("apiv2/customer_app/user_data")
    Call<ServerResponseObject<UserInfoObject>> getAccountUserData();

    /**
     * This path starts with a slash, so it resolves from the host root and drops any path in the
     * base URL. The POST carries no form fields, so the request body is empty.
     */
    @POST("/apiv2/vod/categories")
    Call<ServerResponseObject<VODCategoryObject>> getAllVodCategories();

    /**
     * The int asset id fills the {asset_id} segment, and the VodInformation body is read directly,
     * without the ServerResponseObject wrapper.
     */
    @GET("apiv3/assets/asset_details/{asset_id}")
    Call<VodInformation> getAssetDetails(@Path("asset_id") int asset_id);

    /**
     * The caller supplies the whole address, and Retrofit adds page to it. If the url already has
     * a query such as category=5, the request carries both category=5 and page=2.
     */
    @GET
    Call<VodListResponse> getAssetsCategories(@Url String url, @Query("page") int page);

    @GET("apiv3/assets/assets_list")
    Call<VodListResponse> getAssetsList(@Query("category_id" ) String categoryId);

    @GET("apiv3/assets/assets_menu")
    Call<ServerResponseObject<VodItem>> getAssetsMenu();

    /**
     * The company id is an int, but the room number is a String. Retrofit percent-encodes it
     * inside the path, so a value containing a space or slash stays a single segment.
     */
    @GET("apiv3/hospitality/customerbooking/{companyid}/{roomnumber}")
    Call<ServerResponseObject<HotelBooking>> getBookingInfo(@Path("companyid") int companyid, @Path("roomnumber") String roomnumber);

    @GET
    Call<Cast> getCastDetails(@Url String url);

    @GET("apiv3/vod/cast/{tmdbId}")
    Call<ServerResponseObject<Cast>> getCastMembers(@Path ("tmdbId") String id);

    /**
     * Every entry in the map becomes one form field. Retrofit rejects a null key or value with an
     * exception, and the fields appear in the body in HashMap iteration order, which is
     * unspecified.
     */
    @FormUrlEncoded
    @POST("apiv2/channels/catchup_stream")
    Call<ServerResponseObject<CatchUpStreamObject>> getCatchupStreamData(@FieldMap HashMap<String, String> params);

    /**
     * Same path, verb and return type as getLiveTvChannels, so both methods send identical
     * requests.
     */
    @GET("/apiv2/channels/genre")
    Call<ServerResponseObject<ChannelCategoryObject>> getChannelCategory();

    @GET("apiv2/channels/event")
    Call<ServerResponseObject<EpgObject>> getChannelInfo(@Query("channelNumber") String channelNumber);

    @POST("/apiv2/channels/list")
    Call<ServerResponseObject<TVChannelObject>> getChannelList();

    @GET("apiv2/channels/osd")
    Call<ServerResponseObject<OSDObject>> getChannelOSD(@Query("channelNumber") String channelNumber);

    /**
     * The response is a bare list of ChannelEPG rather than a wrapped object. Because _start is a
     * primitive int, it is always sent, and 0 is sent when the caller passes 0.
     */
    @GET("apiv2/channels/epgdata")
    Call<List<ChannelEPG>> getChannelsEPG(@Query("channelnumbers") String channelNumbers, @Query("_start") int start);

    @GET("/apiv2/combos/list")
    Call<ServerResponseObject<ComboClass>> getComboList();

    @POST("/apiv2/customer_app/channel_list")
    Call<ServerResponseObject<UserChannelObject>> getCustomerChannels();

    @GET("apiv3/hospitality/customerorders/{companyid}/{roomnumber}")
    Call<ServerResponseObject<HotelOrders>> getCustomerOrders(@Path("companyid") int companyid, @Path("roomnumber") String roomnumber);

    @POST("/apiv2/customer_app/genre")
    Call<ServerResponseObject<ChannelCategoryObject>> getCustomersChannelCategory();

    /**
     * Differs from getDeviceMenu only in the missing leading slash. The two reach the same
     * endpoint only when the base URL has no path of its own.
     */
    @GET("apiv2/main/device_menu")
    Call<ServerResponseObject<MenuObject>> getDashboardList();

    @GET("/apiv2/main/device_menu")
    Call<ServerResponseObject<MenuObject>> getDeviceMenu();

    /**
     * The three event methods post a map of form fields and declare Object as the response, so
     * callers get no typed payload.
     */
    @FormUrlEncoded
    @POST("/apiv2/events/event")
    Call<Object> eventsEvents(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("/apiv2/events/screen")
    Call<Object> eventsScreen(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("/apiv2/events/timing")
    Call<Object> eventsTiming(@FieldMap HashMap<String, String> hashMap);

    /**
     * The homepage layout comes back as a raw Gson JsonObject, and callers must navigate it by
     * key.
     */
    @GET("apiv3/homepage/{companyid}")
    Call<JsonObject> getHotelDashboard(@Path("companyid") int companyid);

    @GET("apiv3/hospitality/hotelinfo/{companyid}")
    Call<ServerResponseObject<HotelInfo>> getHotelInfo(@Path("companyid") int companyid);

    @GET("/api/htmlContentApp/1")
    Call<String> getHtmlContent();

    @GET("/apiv2/channels/genre")
    Call<ServerResponseObject<ChannelCategoryObject>> getLiveTvChannels();

    @GET("apiv2/pallycon/TokenIssue")
    Call<ServerResponseObject<PallyToken>> getPallyconToken();

    @FormUrlEncoded
    @POST("/apiv2/channels/program_info")
    Call<ServerResponseObject<ScheduleEpgInfo>> getPopupProgramInfo(@Field("program_id") String program_id);

    @FormUrlEncoded
    @POST("/apiv2/qrcode")
    Call<QrCodeResponse> getQrCodeInformation(@Field("googleid") String google_id);

    @GET("/apiv3/vod/get_random_movie")
    Call<VodInformation> getRandomMovie();

    /**
     * Both page and limit are primitive ints, so they are always present in the query string.
     */
    @GET("apiv3/vod/vod_related/{vod_id}")
    Call<ServerResponseObject<Card>> getRelatedMovies(@Path("vod_id") int vod_id, @Query("page") int page,
                                                    @Query("limit") int limit);

    /**
     * The int parameter is named vod_id, but it fills the {tv_show_id} segment, so callers must
     * pass a TV show id here.
     */
    @GET("apiv3/tv_show/related_shows/{tv_show_id}")
    Call<ServerResponseObject<Card>> getRelatedTvShows(@Path("tv_show_id") int vod_id, @Query("page") int page,
                                                    @Query("limit") int limit);

    /**
     * Sends search, page and limit to a fixed path. A null search is dropped from the query, while
     * page and limit are always sent.
     */
    @GET("apiv3/vod/vod_list")
    Call<VodListResponse> getSearchMovieList(@Query("search") String search, @Query("page") int page,
                                          @Query("limit") int limit);

    /**
     * getSettingsGET and getSettingsPOST call the same path and differ only in HTTP verb and the
     * leading slash.
     */
    @GET("apiv2/settings/settings")
    Call<ServerResponseObject<SettingsObject>> getSettingsGET();

    @POST("/apiv2/settings/settings")
    Call<ServerResponseObject<SettingsObject>> getSettingsPOST();

    /**
     * The email argument travels as the query parameter named username.
     */
    @GET("/apiv2/sites_web/yesnet/send_message")
    Call<JsonObject> getSmsCode(@Query("username") String email);

    @GET("apiv2/geoip/mytimezone")
    Call<JsonObject> getTimezone();

    /**
     * The channelNames argument is sent as the search query, and the result is a bare list of
     * EpgEvent.
     */
    @GET("/apiv3/epg_data/epg_data_list")
    Call<List<EpgEvent>> getTvPrograms(@Query("search") String channelNames);

    @POST("/apiv2/settings/upgrade")
    Call<ServerResponseObject<SystemUpgradeObject>> getUpgrade();

    /**
     * The caller supplies the URL, with page appended as a query parameter; seeMoreVodItems and
     * getAssetsCategories have the same shape.
     */
    @GET
    Call<VodListResponse> getVodCategories(@Url String url, @Query("page") int page);

    @GET("apiv3/vod/vod_details/{vod_id}")
    Call<ServerResponseObject<Card>> getVodDetails(@Path("vod_id") String vod_id);

    @GET("apiv3/vod/vod_menu")
    Call<ServerResponseObject<VodItem>> getVodMenuInformation();

    @GET("apiv3/vod/vod_details/{vod_id}/recommendations")
    Call<VodListResponse> getVodRecommendations(@Path("vod_id") int vod_id);

    @GET
    Call<VodListResponse> getVodSearchList(@Url String url,
                                        @Query("search") String search,
                                        @Query("page") int page,
                                        @Query("limit") int limit);

    @GET("apiv3/vod/vod_details/{vod_id}/similar")
    Call<VodListResponse> getVodSimilar(@Path("vod_id") int vod_id);

    @POST("/apiv2/vod/subtitles")
    Call<ServerResponseObject<SubtitleObject>> getVodSubtitles();

    @FormUrlEncoded
    @POST("/apiv2/vod/totalhits")
    Call<ServerResponseObject<VODHitObject>> getVodTotalHits(@Field("id_vod") String vodId);

    /**
     * This overload posts username and password as form fields. The no-argument isAuthorized
     * further down uses GET on the same path and sends no credentials.
     */
    @FormUrlEncoded
    @POST("apiv2/credentials/login")
    Call<ServerResponseObject<LoginObject>> isAuthorized(@Field("username") String username, @Field("password") String password);

    /**
     * Hotel login, multi-company login, logout_user and the other FieldMap methods below follow
     * the same rules: no null keys or values, and unspecified field order.
     */
    @FormUrlEncoded
    @POST("apiv2/credentials/login_device_mac")
    Call<ServerResponseObject<LoginObject>> loginHotel (@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("apiv2/credentials/company_list")
    Call<ServerResponseObject<LoginObject>>  loginMultiCompany(@FieldMap HashMap<String, String> hashMap);

    @POST("/apiv2/credentials/logout")
    Call<ServerResponseObject<LogoutOject>> logoutUser();

    @FormUrlEncoded
    @POST("apiv2/credentials/logout_user")
    Call<ServerResponseObject<LogoutOtherDevices>> logoutOtherDevices(@FieldMap HashMap<String, String> hashMap);

    /**
     * The caller supplies the login address along with the form map, so one method can serve login
     * endpoints at different locations.
     */
    @FormUrlEncoded
    @POST
    Call<ServerResponseObject<LoginObject>> login(@Url String url, @FieldMap HashMap<String, String> hashMap);

    @POST
    Call<ServerResponseObject> vodToken(@Url String url);

    /**
     * public_content goes on the URL as true or false while the map fields go in the form body. A
     * primitive boolean means the query parameter is always present.
     */
    @FormUrlEncoded
    @POST
    Call<ServerResponseObject>  postLiveTvToken(@Url String url, @FieldMap HashMap<String, String> hashMap, @Query("public_content") boolean public_content);

    @FormUrlEncoded
    @POST
    Call<ServerResponseObject> signUp(@Url String url, @FieldMap HashMap<String, String> hashMap);

    @GET("apiv2/credentials/login")
    Call<ServerResponseObject<LoginObject>> isAuthorized();

    /**
     * Posts to a caller-supplied URL and reads a VodStreamResponse directly instead of the
     * ServerResponseObject wrapper.
     */
    @POST
    Call<VodStreamResponse> postTokenUrl(@Url String url);

    @POST("/apiv2/network/dbtest")
    Call<ServerResponseObject<CountryObject>> checkWifi();

    @FormUrlEncoded
    @POST("/apiv2/customer_app/delete_channel")
    Call<ServerResponseObject> deleteChannel(@Field("channel_number") String channel);

    @FormUrlEncoded
    @POST("apiv2/customer_app/edit_channel")
    Call<ServerResponseObject<UserChannelObject>> editChannel(@Field("channel_number") String channel);

    @FormUrlEncoded
    @POST("apiv2/customer_app/change_password")
    Call<ServerResponseObject> changeUserPassword(@FieldMap HashMap<String, String> hashMap);

    /**
     * The String parameter named hashmap is placed in the {id} path segment and percent-encoded.
     */
    @GET("apiv2/token/vmx/{id}")
    Call<JsonObject> setVmxId(@Path("id")String hashmap);

    /**
     * Both ints are sent as form fields, so a resume_position of 0 is sent explicitly and not
     * omitted.
     */
    @FormUrlEncoded
    @POST("apiv2/vod/resume_movie")
    Call<ServerResponseObject<JsonObject>> setVodResume(@Field("vod_id") int vod_id,
                                                          @Field("resume_position") int resume_position
    );

    /**
     * Both the vod id and the reaction value sit in the path, so the PUT carries no form or JSON
     * content.
     */
    @PUT("apiv3/vod/reaction/{vod_id}/{reaction}")
    Call<MovieReaction> putThumbReaction(@Path("vod_id") int vod_id, @Path("reaction") int reaction);

    /**
     * The favorite int in the path carries the requested state, and setTvShowFavorite does the
     * same for TV shows under a different path.
     */
    @PUT("/apiv3/vod/favorite/{vod_id}/{favorite}")
    Call<ServerResponseObject<JsonObject>> setVodFavorite(@Path("vod_id") int vod_id,
                                                          @Path("favorite") int favorite);

    @PUT("/apiv3/tv_show/favorite/{tv_show_id}/{favorite}")
    Call<ServerResponseObject<JsonObject>> setTvShowFavorite(@Path("tv_show_id") int tv_show_id,
                                                          @Path("favorite") int favorite);

    @POST("apiv2/customer_app/reset_pin")
    Call<ServerResponseObject<ForgotPinObject>> resetAccountParentPin();

    @FormUrlEncoded
    @POST("/apiv2/password/forgot")
    Call<ServerResponseObject<ResetPasswordObject>> resetPassword(@Field("username") String username);

    @FormUrlEncoded
    @POST("/apiv2/channels/schedule")
    Call<ServerResponseObject<ScheduleEpgProgram>> scheduleProgram(@Field("program_id") String programId);

    /**
     * Like getVodCategories, this adds page to a caller-built URL and keeps any query the URL
     * already has.
     */
    @GET
    Call<VodListResponse> seeMoreVodItems(@Url String url,@Query("page") int page);

    @FormUrlEncoded
    @POST("/apiv2/command/response")
    Call<ServerResponseObject> sendSuccessTermination(@Field("action") String action);

    @FormUrlEncoded
    @POST("/apiv2/voucher/activate")
    Call<ServerResponseObject> setVoucherCode(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("apiv2/customer_app/update_user_data")
    Call<ServerResponseObject<UserInfoObject>> setAccountUserData(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("apiv2/customer_app/update_user_settings")
    Call<ServerResponseObject<UserSettingsObject>> setAccountSettings(@FieldMap HashMap<String, String> hashMap);

    /**
     * Checkout is a POST whose only inputs are the two path segments, with no fields in the body.
     */
    @POST("apiv3/hospitality/customercheckout/{companyid}/{roomnumber}")
    Call<ServerResponseObject> setGuestCheckout(@Path("companyid") int companyid, @Path("roomnumber") String roomnumber);

    @FormUrlEncoded
    @POST("apiv2/network/gcm")
    Call<ServerResponseObject<LoginObject>> setFirebaseId(@FieldMap HashMap<String, String> params);

    /**
     * The address string fills the {ip} segment and is encoded like any other path value.
     */
    @GET("apiv3/weather/{ip}")
    Call<ServerResponseObject<WeatherResponse>>  getWeatherData (@Path("ip") String  address);

    @GET("apiv2/welcomeMessage")
    Call<WelcomeMessageResponse> getWelcomeMsg();

    @FormUrlEncoded
    @POST("apiv2/sites_web/yesnet/confirmNewAccountToken")
    Call<JsonObject> postSmsVerification(@Field("username") String email, @Field("code") String code);

    @GET("apiv3/tv_show/tv_show_details/{tv_show_id}")
    Call<VodInformation> getVodTvShowDetails(@Path("tv_show_id") int tv_show_id);

    @GET("apiv3/tv_show/tv_show_list")
    Call<VodListResponse> getVodTvShows();

    /**
     * The show id and season number both go in the path, so each season needs its own request.
     */
    @GET("apiv3/tv_show/episode_list/{tv_show_id}/{season_number}")
    Call<VodListResponse> getVodTvShowEpisodes(@Path("tv_show_id") int tv_show_id, @Path("season_number") int season_number);

    @GET("apiv3/tv_show/episode_details/{episode_id}")
    Call<VodInformation> getVodTvShowEpisodeDetail(@Path("episode_id") int episode_id);

    /**
     * channelNumber and action are sent as two form fields, and a null action is omitted from the
     * body.
     */
    @FormUrlEncoded
    @POST("/apiv2/channels/favorites")
    Call<ServerResponseObject<LoginObject>> updateFavoriteChannel(@Field("channelNumber") String channelNumber,
                                                                  @Field("action") String action);
}
