package com.braradex.braradex.webtv.api

import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSettingsObject
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfo
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed
import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Account, news and scheduling calls of the home screens. Every method suspends and returns the
 * raw Retrofit Response, which BaseDataSource.getResult turns into ErrorHandling. Paths have no
 * leading slash, so they are resolved against the base URL's path. The user is identified by the
 * headers AuthInterceptor adds.
 */
interface AccountService {

    @POST("apiv2/account/logout")
    suspend fun logout(): Response<ResponseObject<JsonObject>>

    /**
     * Fields: password (the new one), optionally current_password and confirm_password.
     */
    @FormUrlEncoded
    @POST("apiv2/account/password")
    suspend fun setAccountPassword(@FieldMap params: HashMap<String, String>): Response<ResponseObject<JsonObject>>

    /**
     * One field per notification name, valued 0 or 1.
     */
    @FormUrlEncoded
    @POST("apiv2/account/notifications")
    suspend fun setAccountNotification(@FieldMap params: HashMap<String, Int>): Response<ResponseObject<JsonObject>>

    /**
     * Resets the parental PIN; the server sends the new one by e-mail.
     */
    @POST("apiv2/account/reset_pin")
    suspend fun resetPassword(): Response<ResponseObject<JsonObject>>

    @FormUrlEncoded
    @POST("apiv2/account/adult")
    suspend fun setAdultChannels(@FieldMap params: HashMap<String, String>): Response<ResponseObject<JsonObject>>

    @FormUrlEncoded
    @POST("apiv2/account/pin")
    suspend fun setPin(@FieldMap params: HashMap<String, String>): Response<ResponseObject<JsonObject>>

    @FormUrlEncoded
    @POST("apiv2/account/player")
    suspend fun setPlayer(@FieldMap params: HashMap<String, String>): Response<ResponseObject<UserSettingsObject>>

    @GET("apiv2/account/settings")
    suspend fun getAccountSettings(): Response<ResponseObject<UserSettingsObject>>

    @GET("apiv2/account/info")
    suspend fun getAccountInfo(): Response<ResponseObject<AccountInfo>>

    @FormUrlEncoded
    @POST("apiv2/account/info")
    suspend fun setAccountInfo(@FieldMap params: HashMap<String, String>): Response<ResponseObject<AccountInfo>>

    @GET("apiv2/account/purchases")
    suspend fun getAccountPurchases(): Response<ResponseObject<AccountPurchases>>

    @GET("apiv2/account/subscription")
    suspend fun getAccountSubscription(): Response<ResponseObject<AccountSubscription>>

    /**
     * path is the news list for users or guests (ApiConstants); page starts at 1.
     */
    @GET
    suspend fun getNewsFeed(@Url path: String,
                            @Query("page") page: Int,
                            @Query("limit") pageSize: Int): Response<ResponseObject<NewsFeed>>

    /**
     * Toggles the reminder for a programme that has not started yet.
     */
    @POST("apiv2/account/schedule/{programId}")
    suspend fun scheduleChannel(@Path("programId") id: Int): Response<ResponseObject<JsonObject>>

    /**
     * Ids of the future programmes the user has scheduled.
     */
    @GET("apiv2/account/scheduled")
    suspend fun getScheduledChannel(): Response<ResponseObject<Int>>

    /**
     * favorite is 1 to add the movie to the favourites, 0 to remove it.
     */
    @PUT("apiv2/account/vod_favorite/{vod_id}/{favorite}")
    suspend fun setVodFavorite(@Path("vod_id") vodId: Int,
                               @Path("favorite") favorite: Int): Response<ResponseObject<JsonObject>>
}
