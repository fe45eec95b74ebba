/*
 * Exposes the app's server calls to screens: each public method passes its arguments to the
 * matching repository method and hands the repository's LiveData straight back. Screens observe
 * that LiveData for results, so whether a value arrives, and when, depends wholly on the
 * repository. Beyond plain forwarding, the code picks between two repository reaction calls by
 * content kind and builds the sign-up URL from the current server and a client check. Three
 * methods return void, so their outcome cannot be observed through this class. The class imposes
 * no call order of its own.
 */
package com.braradex.braradex.webtv.network.mvvm.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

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
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.models.ComboClass;
import com.braradex.braradex.webtv.network.mvvm.models.HotelBooking;
import com.braradex.braradex.webtv.network.mvvm.models.HotelDashboard;
import com.braradex.braradex.webtv.network.mvvm.models.HotelInfo;
import com.braradex.braradex.webtv.network.mvvm.models.HotelOrders;
import com.braradex.braradex.webtv.network.mvvm.models.MovieReaction;
import com.braradex.braradex.webtv.network.mvvm.models.OSDObject;
import com.braradex.braradex.webtv.network.mvvm.models.VodInformation;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.network.mvvm.models.VodListResponse;
import com.braradex.braradex.webtv.network.mvvm.models.VodStreamResponse;
import com.braradex.braradex.webtv.network.mvvm.models.WeatherResponse;
import com.braradex.braradex.webtv.network.mvvm.models.WelcomeMessageResponse;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;
import com.braradex.braradex.webtv.util.Server;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.models.QrCodeResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Thin view model layer that keeps no fields. Every method fetches
 * BraradexRepository.getInstance() afresh and returns its LiveData unchanged, so there is nothing
 * to release when the view model is cleared. All request, caching and threading behaviour is
 * decided by the repository, and the Application argument exists only to satisfy AndroidViewModel.
 */
public class BraradexViewModel extends AndroidViewModel {

    /**
     * The application is passed only to the AndroidViewModel base and no method here reads it, so
     * whatever creates this view model must supply a non-null Application.
     */
    public BraradexViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the VOD menu wrapped in ServerResponseObject, while the category, see-more and
     * search lists below come back as a bare VodListResponse.
     */
    public LiveData<ServerResponseObject<VodItem>> getVodMenuObservable() {
        return BraradexRepository.getInstance().getVodMenu();
    }

    /**
     * url and page are forwarded as given with no bounds check, so the first page number and any
     * range rules are set by the repository and server.
     */
    public LiveData<VodListResponse> getVodCategoriesObservable(String url, int page) {
        return BraradexRepository.getInstance().getVodCategories(url, page);
    }

    /**
     * Same url and page shape as the category call but routed to getSeeMoreItems; swapping the two
     * calls would fetch the other list.
     */
    public LiveData<VodListResponse> getSeeMoreObservable(String url, int page) {
        return BraradexRepository.getInstance().getSeeMoreItems(url, page);
    }

    /**
     * query, page and limit pass through untouched, so an empty query or a zero limit reaches the
     * repository as is.
     */
    public LiveData<VodListResponse> getVodSearchListObservable(String url, String query, int page, int limit) {
        return BraradexRepository.getInstance().getVodSearchListResults(url, query, page, limit);
    }

    /**
     * Takes the id as a String, while the recommendation and related calls below take an int, so
     * callers holding one form must convert it.
     */
    public LiveData<ServerResponseObject<Card>> getVodDetailsObservable(String vodId) {
        return BraradexRepository.getInstance().getVodDetails(vodId);
    }

    public LiveData<VodListResponse> getVodRecommendationsObservable(int vodId) {
        return BraradexRepository.getInstance().getVodRecommendations(vodId);
    }

    /**
     * Routed to getVodSimilar with only the id, whereas getRelatedMoviesObservable below calls
     * getRelatedMovies with paging and returns a different wrapper type.
     */
    public LiveData<VodListResponse> getVodRelatedObservable(int vodId) {
        return BraradexRepository.getInstance().getVodSimilar(vodId);
    }

    /**
     * Paged related list for movies; the TV-show counterpart, getRelatedTvShowObservable, takes
     * vodId, page and limit in the same order.
     */
    public LiveData<ServerResponseObject<Card>> getRelatedMoviesObservable(int vodId, int page, int limit) {
        return BraradexRepository.getInstance().getRelatedMovies(vodId, page, limit);
    }

    /**
     * Takes no arguments; each call asks the repository for a random movie.
     */
    public LiveData<VodInformation> getRandomMovieObservable() {
        return BraradexRepository.getInstance().getRandomMovie();
    }

    public LiveData<VodListResponse> getVodTvShowsObservable() {
        return BraradexRepository.getInstance().getVodTvShows();
    }

    public LiveData<VodInformation> getVodTvShowDetailsObservable(int tvShowId) {
        return BraradexRepository.getInstance().getVodTvShowDetails(tvShowId);
    }

    /**
     * Show id and season number are passed in that order; swapping them would request a different
     * show's season.
     */
    public LiveData<VodListResponse> getVodTvShowEpisodesObservable(int tvShowId, int seasonNumber) {
        return BraradexRepository.getInstance().getVodTvShowEpisodes(tvShowId,seasonNumber);
    }

    /**
     * The single int is forwarded as the id for the episode detail request.
     */
    public LiveData<VodInformation> getVodTvShowEpisodeDetail(int seasonId) {
        return BraradexRepository.getInstance().getVodTvShowEpisodeDetail(seasonId);
    }

    public LiveData<ServerResponseObject<Card>> getRelatedTvShowObservable(int vodId, int page, int limit) {
        return BraradexRepository.getInstance().getRelatedTvShow(vodId, page, limit);
    }

    /**
     * Forwards the token URL to the repository's postTokenUrl and returns the VodStreamResponse
     * that call produces.
     */
    public LiveData<VodStreamResponse> getStreamToken(String tokenUrl) {
        return BraradexRepository.getInstance().postTokenUrl(tokenUrl);
    }

    /**
     * Only isTvShow selects the target: true goes to sendTvShowThumbReaction, false to
     * sendVodThumbReaction, and vodId and thumbReaction are passed unchanged in both branches. For
     * example, sendThumbReaction(42, 1, true) calls sendTvShowThumbReaction(42, 1).
     */
    public LiveData<MovieReaction> sendThumbReaction(int vodId, int thumbReaction, boolean isTvShow) {
        if(isTvShow) {
            return BraradexRepository.getInstance().sendTvShowThumbReaction(vodId, thumbReaction);
        } else {
            return BraradexRepository.getInstance().sendVodThumbReaction(vodId, thumbReaction);
        }
    }

    /**
     * Live TV channels come back grouped as ChannelCategoryObject, the same type returned by
     * getChannelCategoryObservable below.
     */
    public LiveData<ServerResponseObject<ChannelCategoryObject>> getLiveTvChannelsObservable() {
        return BraradexRepository.getInstance().getLiveTvChannels();
    }

    /**
     * Both ints are passed through in order as the repository's two arguments; setVodFavorite near
     * the end has the same two-int shape for movies.
     */
    public LiveData<ServerResponseObject<JsonObject>> setTvShowFavorite(int vodId, int vodResume) {
        return BraradexRepository.getInstance().setTvShowFavorite(vodId,vodResume);
    }
    public LiveData<WelcomeMessageResponse> getWelcomeMsg() {
        return BraradexRepository.getInstance().getWelcomeMsg();
    }

    /**
     * Returns nothing, so the caller cannot observe the result here; this variant hands a Context
     * to the repository, unlike logoutObservable, which takes none and returns LiveData.
     */
    public void logoutUserObservable(Context context){
        BraradexRepository.getInstance().logoutUser(context);
    }

    public LiveData<ServerResponseObject<MenuObject>> getDashboardListObservable() {
        return BraradexRepository.getInstance().getDashboardList();
    }

    /**
     * This and getSettingsWebRequestsObservable both call the same repository getSettings, so
     * either can be used for the settings response.
     */
    public LiveData<ServerResponseObject<SettingsObject>> getSettingsObservable(){
        return BraradexRepository.getInstance().getSettings();
    }

    /**
     * The params map is handed over as is; the caller decides which keys are present.
     */
    public LiveData<ServerResponseObject<LoginObject>> setFirebaseIdObservable(HashMap<String, String> params){
        return BraradexRepository.getInstance().setFirebaseId(params);
    }

    /**
     * No-argument overload; the variant below sends a username and password, and both yield a
     * LoginObject response.
     */
    public LiveData<ServerResponseObject<LoginObject>> isAuthorizedObservable(){
        return BraradexRepository.getInstance().isAuthorized();
    }

    public LiveData<ServerResponseObject<LoginObject>> isAuthorizedObservable(String username, String password){
        return BraradexRepository.getInstance().isAuthorized(username, password);
    }

    /**
     * The caller supplies the full login URL here, unlike signUpObservable, which builds its URL
     * inside this class.
     */
    public LiveData<ServerResponseObject<LoginObject>> loginObservable(String url, HashMap<String, String> params) {
        return BraradexRepository.getInstance().login(url, params);
    }

    /**
     * Returns a raw ServerResponseObject with no type argument, so callers must cast whatever
     * payload they read from it.
     */
    public LiveData<ServerResponseObject> vodTokenObservable(String url){
        return BraradexRepository.getInstance().vodToken(url);
    }

    /**
     * Parameters for signing out other devices are forwarded unchanged; the response carries a
     * LogoutOtherDevices payload.
     */
    public LiveData<ServerResponseObject<LogoutOtherDevices>> logoutOtherDevicesObservable(HashMap<String, String> params){
        return BraradexRepository.getInstance().logoutOtherDevices(params);
    }

    public LiveData<QrCodeResponse> qrCodeTokenPost(String token){
        return BraradexRepository.getInstance().qrCodeTokenPost(token);
    }

    /**
     * text_nr is passed as the channel key; unlike addChannelObservable, which returns a typed
     * UserChannelObject, this returns an untyped response.
     */
    public LiveData<ServerResponseObject> deleteChannelObservable(String text_nr){
        return BraradexRepository.getInstance().deleteChannel(text_nr);
    }

    public LiveData<ServerResponseObject<VODHitObject>> getVodTotalHitsObservable(String idVod){
        return BraradexRepository.getInstance().getVodTotalHits(idVod);
    }

    /**
     * The five fields are forwarded in this exact order: title, description, stream, iconUrl,
     * genreId; reordering the arguments would send values in the wrong slots.
     */
    public LiveData<ServerResponseObject<UserChannelObject>> addChannelObservable(String title, String description, String stream, String iconUrl, String genreId){
        return BraradexRepository.getInstance().addChannel(title, description, stream, iconUrl, genreId);
    }

    /**
     * action is forwarded as a plain string; which values it accepts is decided by the repository
     * and server.
     */
    public LiveData<ServerResponseObject<LoginObject>> updateFavoriteChannelObservable(String channelNumber, String action){
        return BraradexRepository.getInstance().updateFavoriteChannel(channelNumber, action);
    }

    public LiveData<ServerResponseObject<ResetPasswordObject>> resetPasswordObservable(String username){
        return BraradexRepository.getInstance().resetPassword(username);
    }
    public LiveData<ServerResponseObject<ScheduleEpgProgram>> scheduleProgramObservable(String programId){
        return BraradexRepository.getInstance().scheduleProgram(programId);
    }

    public LiveData<ServerResponseObject<ScheduleEpgInfo>> getPopupProgramInfoObservable(String programId){
        return BraradexRepository.getInstance().getPopupProgramInfo(programId);
    }

    /**
     * The search text is forwarded, and the result is a plain list of EpgEvent rather than a
     * ServerResponseObject.
     */
    public LiveData<List<EpgEvent>> getTvProgramsObservable(String search){
        return BraradexRepository.getInstance().getTvPrograms(search);
    }
    public LiveData<ServerResponseObject<ChannelCategoryObject>> getChannelCategoryObservable(){
        return BraradexRepository.getInstance().getChannelCategory();
    }
    /**
     * Customer-specific counterpart of getChannelCategoryObservable; both return the
     * ChannelCategoryObject wrapper type.
     */
    public LiveData<ServerResponseObject<ChannelCategoryObject>> getCustomerChannelCategoryObservable(){
        return BraradexRepository.getInstance().getCustomersChannelCategory();
    }
    public LiveData<ServerResponseObject<TVChannelObject>> getChannelsListObservable(){
        return BraradexRepository.getInstance().getChannelsList();
    }
    public LiveData<ServerResponseObject<UserChannelObject>> getCustomerChannelsObservable(){
        return BraradexRepository.getInstance().getCustomerChannels();
    }
    public LiveData<ServerResponseObject<CountryObject>> checkWifiObservable(){
        return BraradexRepository.getInstance().checkWifi();
    }
    public LiveData<ServerResponseObject<LogoutOject>> logoutObservable(){
        return BraradexRepository.getInstance().logout();
    }
    public LiveData<ServerResponseObject<VODCategoryObject>> getAllVodCategoriesObservable(){
        return BraradexRepository.getInstance().getAllVodCategories();
    }
    public LiveData<ServerResponseObject<SubtitleObject>> getVodSubtitlesObservable(){
        return BraradexRepository.getInstance().getVodSubtitles();
    }
    public LiveData<ServerResponseObject<SettingsObject>> getSettingsWebRequestsObservable(){
        return BraradexRepository.getInstance().getSettings();
    }
    public LiveData<ServerResponseObject<MenuObject>> getDeviceMenuObservable(){
        return BraradexRepository.getInstance().getDeviceMenu();
    }
    /**
     * The hotel login takes only a parameter map, unlike loginObservable, which also needs the
     * caller to supply a URL.
     */
    public LiveData<ServerResponseObject<LoginObject>> loginHotel(HashMap<String, String> parameters){
        return BraradexRepository.getInstance().loginHotel(parameters);
    }
    /**
     * Returns a bare JsonObject, so the caller must parse the verification result itself;
     * getSmsCodeObservable below is the matching code request.
     */
    public LiveData<JsonObject> postSmsVerificationObservable(String username, String code){
        return BraradexRepository.getInstance().postSmsVerification(username, code);
    }
    public LiveData<JsonObject> getSmsCodeObservable(String username){
        return BraradexRepository.getInstance().getSmsCode(username);
    }
    public LiveData<ServerResponseObject> setVoucherCodeObservable(String voucherCode){
        return BraradexRepository.getInstance().setVoucherCode(voucherCode);
    }
    /**
     * Multi-company login takes the credentials directly rather than a parameter map.
     */
    public LiveData<ServerResponseObject<LoginObject>> loginMultiCompany(String username, String password){
        return BraradexRepository.getInstance().loginMultiCompany(username, password);
    }
    public LiveData<ServerResponseObject> changeUserPassword(String pass){
        return BraradexRepository.getInstance().changeUserPassword(pass);
    }
    public LiveData<ServerResponseObject<UserInfoObject>> getAccountUserDataObservable(){
        return BraradexRepository.getInstance().getAccountUserData();
    }
    public LiveData<ServerResponseObject<UserInfoObject>> setAccountUserDataObservable(HashMap<String, String> params){
        return BraradexRepository.getInstance().setAccountUserData(params);
    }
    public LiveData<ServerResponseObject<UserSettingsObject>> getAccountSettingsObservable(){
        return BraradexRepository.getInstance().getAccountSettings();
    }
    public LiveData<ServerResponseObject<UserSettingsObject>> setAccountSettingsObservable(HashMap<String, String> params){
        return BraradexRepository.getInstance().setAccountSettings(params);
    }
    public LiveData<ServerResponseObject<UserSubscriptionObject>> getAccountSubscriptionObservable(){
        return BraradexRepository.getInstance().getAccountSubscription();
    }
    public LiveData<ServerResponseObject<UserSalesReportObject>> getAccountPurchasesObservable(){
        return BraradexRepository.getInstance().getAccountPurchases();
    }
    public LiveData<ServerResponseObject<ForgotPinObject>> resetParentPasswordObservable(){
        return BraradexRepository.getInstance().resetParentPassword();
    }
    /**
     * Only the channel number is sent; the response carries a UserChannelObject payload.
     */
    public LiveData<ServerResponseObject<UserChannelObject>> editChannel(String channelNr){
        return BraradexRepository.getInstance().editChannel(channelNr);
    }

    /**
     * No-argument overload returns the assets menu; the url and page overload below calls
     * getAssetsCategories instead and returns a VodListResponse.
     */
    public LiveData<ServerResponseObject<VodItem>> getAssetsMenuObservable(){
        return BraradexRepository.getInstance().getAssetsMenu();
    }

    public LiveData<VodListResponse>  getAssetsMenuObservable(String url, int page){
        return BraradexRepository.getInstance().getAssetsCategories(url, page);
    }

    public LiveData<VodInformation> getAssetsDetailsObservable(int assetId){
        return BraradexRepository.getInstance().getAssetsDetails(assetId);
    }

    public LiveData<ServerResponseObject<HotelBooking>> getBookingInfoObservable(){
        return BraradexRepository.getInstance().getBookingInfo();
    }

    public LiveData<ServerResponseObject<HotelOrders>> getCustomerOrdersObservable(){
        return BraradexRepository.getInstance().getCustomerOrders();
    }

    public LiveData<ServerResponseObject<HotelInfo>> getHotelInfoObservable(){
        return BraradexRepository.getInstance().getHotelInfo();
    }

    public LiveData<ServerResponseObject> setGuestCheckoutObservable(){
        return BraradexRepository.getInstance().setGuestCheckout();
    }

    public LiveData<HotelDashboard> getHotelDashboardObservable(){
        return BraradexRepository.getInstance().getHotelDashboard();
    }

    /**
     * The client check picks the path and Server.currentServer is read at call time. For example,
     * with currentServer set to S and isClient true, the request goes to S +
     * "/apiv2/sites_web/yesnet/registration"; otherwise it goes to S +
     * "/apiv2/sites_web/registration". If currentServer is null, Java string concatenation
     * produces a URL that begins with the text null rather than throwing.
     */
    public LiveData<ServerResponseObject> signUpObservable(HashMap<String, String> params){
        String requestUrl = Server.currentServer + (Utils.isClient(Client.YESNET) ? "/apiv2/sites_web/yesnet/registration" : "/apiv2/sites_web/registration");
        return BraradexRepository.getInstance().signUp(requestUrl, params);
    }

    /**
     * Returns nothing; any token the repository obtains is not handed back to the caller here.
     */
    public void getPallyTokenObservable(){
        BraradexRepository.getInstance().getPallyconToken();
    }

    public LiveData<ServerResponseObject<WeatherResponse>> getWeatherData(){
        return BraradexRepository.getInstance().getWeatherData();
    }

    /**
     * Takes the channel number as an int, while getEpgData below takes it as a String, so callers
     * must convert between the two forms.
     */
    public LiveData<ServerResponseObject<EpgObject>> getChannelInfoObservable(int channelNumber){
        return BraradexRepository.getInstance().getChannelInfo(channelNumber);
    }

    public LiveData<ServerResponseObject<OSDObject>> getChannelOSDObservable(int channelNumber){
        return BraradexRepository.getInstance().getChannelOSD(channelNumber);
    }

    public LiveData<ServerResponseObject<ComboClass>> getPaymentComboList(){
        return BraradexRepository.getInstance().getComboList();
    }

    /**
     * The catch-up parameter map is forwarded unchanged; the caller decides which keys are set.
     */
    public LiveData<ServerResponseObject<CatchUpStreamObject>> getCatchupStreamData(HashMap<String, String> parameters){
        return BraradexRepository.getInstance().getCatchupStreamData(parameters);
    }

    public LiveData<JsonObject> setVmxId(String vmxId){
        return BraradexRepository.getInstance().setVmxId(vmxId);
    }

    /**
     * channelNumber as a String and start as an int are forwarded in that order, and the result is
     * a plain list of ChannelEPG.
     */
    public LiveData<List<ChannelEPG>> getEpgData(String channelNumber, int start){
        return BraradexRepository.getInstance().getEpg(channelNumber, start);
    }

    /**
     * Returns void like getPallyTokenObservable, so no timezone result reaches the caller through
     * this method.
     */
    public void getTimezoneObservable(){
        BraradexRepository.getInstance().getTimezone();
    }

    /**
     * Both ints are forwarded in order: vodId, then the resume value.
     */
    public LiveData<ServerResponseObject<JsonObject>> setVodResume(int vodId, int vodResume){
        return BraradexRepository.getInstance().setVodResume(vodId, vodResume);
    }

    public LiveData<ServerResponseObject<JsonObject>> setVodFavorite(int vodId, int vodResume){
        return BraradexRepository.getInstance().setVodFavorite(vodId, vodResume);
    }

    /**
     * movieId is a String here; cast details below are fetched by URL rather than by id.
     */
    public LiveData<List<Cast>> getCastMembers(String movieId){
        return BraradexRepository.getInstance().getCastMembers(movieId);
    }

    public LiveData<Cast> getCastDetails(String url){
        return BraradexRepository.getInstance().getCastDetails(url);
    }
}
