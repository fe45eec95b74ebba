/*
 * Wraps backend endpoints in methods that enqueue an asynchronous Retrofit call and return a new
 * LiveData, which the call's callback may later fill, so view models observe results instead of
 * handling callbacks. Most methods build a fresh RetrofitHelper, get a service from one of its
 * apiService overloads, and map the outcome to a response object. A 2xx body is flagged
 * successful, an error response becomes a message and status code, and a connection failure
 * becomes a localized message from getErrorMessage. A few methods also write shared state in
 * Global or PrefsHelper, or start an activity. One instance is created lazily through a holder
 * class and reads its error strings from resources at that moment.
 */
package com.braradex.braradex.webtv.network.mvvm.viewmodel;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.framework.utilityframe.log.log;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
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
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.MagoService;
import com.braradex.braradex.webtv.network.mvvm.RetrofitHelper;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.Cast;
import com.braradex.braradex.webtv.network.mvvm.models.ComboClass;
import com.braradex.braradex.webtv.network.mvvm.models.HotelBooking;
import com.braradex.braradex.webtv.network.mvvm.models.HotelDashboard;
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
import com.braradex.braradex.webtv.util.ErrorUtils;
import com.braradex.braradex.webtv.util.NetworkUtils;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.models.QrCodeResponse;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nonnull;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BraradexRepository {

    private final String TAG = "BraradexRepository ";
    /**
     * Set once in the constructor from the static RetrofitHelper.getMagoServiceInstance(). The
     * request methods below instead ask a RetrofitHelper for a service each time they are called,
     * so the choice of apiService overload is made per request.
     */
    private MagoService magoService;


    /**
     * Localized texts filled by the constructor. getErrorMessage returns network_error,
     * timeout_error or server_error for connection failures, and getVodCategories falls back to
     * unexpected_error when an error response has no reason phrase. They are plain fields, so they
     * keep the locale that was active when the singleton was built.
     */
    private String unexpected_error;
    private String network_error;
    private String server_error;
    private String timeout_error;

    /**
     * Error strings are read once from the application's resources when the singleton is built. A
     * later locale change is not reflected in them. BraradexApplication.get() must already return
     * the application when getInstance is first called.
     */
    private BraradexRepository() {
        unexpected_error = BraradexApplication.get().getResources().getString(R.string.unexpected_error);
        network_error = BraradexApplication.get().getResources().getString(R.string.network_problem);
        server_error = BraradexApplication.get().getResources().getString(R.string.server_error);
        timeout_error = BraradexApplication.get().getResources().getString(R.string.timeout_error);

        magoService = RetrofitHelper.getMagoServiceInstance();
    }

    /**
     * Returns the single instance. The JVM initializes SingletonHelper, and so runs the private
     * constructor, only when this method first touches it, and class initialization makes that
     * happen once even if several threads call here at the same time.
     */
    public static BraradexRepository getInstance() {
        return BraradexRepository.SingletonHelper.INSTANCE;
    }

    private static class SingletonHelper {
        /**
         * Built during SingletonHelper's class initialization. If the constructor throws, for
         * example because the application object or its resources are not yet available,
         * initialization fails and every later getInstance call fails with NoClassDefFoundError
         * instead of retrying.
         */
        private static final BraradexRepository INSTANCE = new BraradexRepository();
    }


    /**
     * Maps a Retrofit failure to a message, checking in order: any IOException gives
     * network_error, then java.util.concurrent.TimeoutException gives timeout_error, then the
     * cause's message, then the throwable's own message, and only if both are null server_error. A
     * socket timeout from the HTTP client is itself an IOException, so it takes the first branch.
     * Example: a RuntimeException wrapping an exception with message "bad json" yields "bad json",
     * not server_error.
     */
    private String getErrorMessage(Throwable e) {
        if (e instanceof IOException) {
            return network_error;
        } else if (e instanceof TimeoutException) {
            return timeout_error;
        } else if (e.getCause() != null && e.getCause().getMessage() != null) {
            return e.getCause().getMessage();
        } else if (e.getMessage() != null) {
            return e.getMessage();
        } else {
            return server_error;
        }
    }

    /**
     * Loads the VOD menu through the helper's apiService(0) service and emits one
     * ServerResponseObject: the body flagged successful on a 2xx response with a body, the message
     * and status code ErrorUtils derives from an error response, or getErrorMessage's text on a
     * connection failure. getLiveTvChannels, scheduleProgram, getDeviceMenu, getAccountSettings
     * and getSettings also use apiService(0).
     */
    LiveData<ServerResponseObject<VodItem>> getVodMenu() {
        final MutableLiveData<ServerResponseObject<VodItem>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(0);

        apiService.getVodMenuInformation().enqueue(new Callback<ServerResponseObject<VodItem>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<VodItem>> call,
                                   @NonNull Response<ServerResponseObject<VodItem>> response) {
                // Both a 2xx status and a non-null body are needed. Retrofit gives a null body for
                // 204 and 205, so such replies take the error branch and are reported through
                // ErrorUtils.
                if (response.isSuccessful() && response.body() != null) {
                    // OkHttp reports a cache revalidation as a 200 whose networkResponse has code
                    // 304, so the network leg is checked rather than response.code().
                    // networkResponse is null when the reply came wholly from cache with no
                    // request sent, and then status_code is left as the server wrote it.
                    if ((response.raw().networkResponse() != null) &&
                            (response.raw().networkResponse().code() == Utils.RESPONSE_CODE_NOT_MODIFIED)) {
                        //not modified, the cached data is still valid
                        response.body().status_code = Utils.RESPONSE_CODE_NOT_MODIFIED;
                    }
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<VodItem>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Passes vodCategory and depth to getVodCategories unchanged and emits a VodListResponse. A
     * 2xx response with a body is flagged successful. An error response carries the raw response's
     * reason phrase, or unexpected_error if that is null. A connection failure carries
     * getErrorMessage's text and also prints the stack trace.
     */
    LiveData<VodListResponse> getVodCategories(String vodCategory, int depth) {
        final MutableLiveData<VodListResponse> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodCategories(vodCategory, depth).enqueue(new Callback<VodListResponse>() {
            @Override
            public void onResponse(@NonNull Call<VodListResponse> call, @NonNull Response<VodListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    data.setValue(new VodListResponse(response.raw().message() != null ? response.raw().message() : unexpected_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<VodListResponse> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new VodListResponse(getErrorMessage(t)));
                t.printStackTrace();
            }
        });

        return data;
    }

    /**
     * Fetches the Card details for id through the default apiService() and emits a
     * ServerResponseObject with the same three outcomes as getVodMenu, without any 304 marking.
     */
    LiveData<ServerResponseObject<Card>> getVodDetails(String id) {
        final MutableLiveData<ServerResponseObject<Card>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodDetails(id).enqueue(new Callback<ServerResponseObject<Card>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<Card>> call,
                                   @NonNull Response<ServerResponseObject<Card>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<Card>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Emits the show's VodInformation flagged successful on a 2xx response with a body. A non-2xx
     * response or a missing body emits nothing, so the LiveData stays without a value. A
     * connection failure emits a new unsuccessful VodInformation whose error message is
     * t.getMessage(), which can be null.
     */
    LiveData<VodInformation> getVodTvShowDetails(int id) {
        final MutableLiveData<VodInformation> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodTvShowDetails(id).enqueue(new Callback<VodInformation>() {
            @Override
            public void onResponse(Call<VodInformation> call, Response<VodInformation> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                }
            }

            @Override
            public void onFailure(Call<VodInformation> call, Throwable t) {
                //connection error
                data.setValue(new VodInformation().setSuccessful(false).setErrorMessage(t.getMessage()));
            }
        });

        return data;
    }

    /**
     * On a 2xx response with a body, the body is emitted as it is, without setSuccessful. An error
     * response emits nothing, and a connection failure emits a VodListResponse built from
     * getErrorMessage's text. getVodSimilar, getVodSearchListResults, getVodTvShows and
     * getVodTvShowEpisodes handle their responses the same way.
     */
    LiveData<VodListResponse> getVodRecommendations(int id) {
        final MutableLiveData<VodListResponse> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodRecommendations(id).enqueue(new Callback<VodListResponse>() {
            @Override
            public void onResponse(Call<VodListResponse> call, Response<VodListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<VodListResponse> call, Throwable t) {
                //connection error
                data.setValue(new VodListResponse(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Same handling as getVodRecommendations, for the similar-items endpoint keyed by id: the body
     * is emitted unflagged, error responses emit nothing, and connection failures emit a
     * message-only VodListResponse.
     */
    LiveData<VodListResponse> getVodSimilar(int id) {
        final MutableLiveData<VodListResponse> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodSimilar(id).enqueue(new Callback<VodListResponse>() {
            @Override
            public void onResponse(Call<VodListResponse> call, Response<VodListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<VodListResponse> call, Throwable t) {
                //connection error
                data.setValue(new VodListResponse(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Next page of a "see more" row, starting at offset. A refused request emits its message, as
     * a connection failure does, so the grid can ask again.
     */
    LiveData<VodListResponse> getSeeMoreItems(String url, int offset) {
        final MutableLiveData<VodListResponse> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.seeMoreVodItems(url, offset).enqueue(new Callback<VodListResponse>() {
            @Override
            public void onResponse(Call<VodListResponse> call, Response<VodListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                } else {
                    // response.message() is the HTTP reason phrase from the status line, not a
                    // message taken from the body, so the emitted text is whatever the server put
                    // there and can be empty.
                    data.setValue(new VodListResponse(response.message()));
                }

            }

            @Override
            public void onFailure(Call<VodListResponse> call, Throwable t) {
                //connection error
                data.setValue(new VodListResponse(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Passes term, mode, id and omit to getVodSearchList unchanged. A successful body is emitted
     * without setSuccessful, an error response emits nothing, and a connection failure emits
     * getErrorMessage's text, so an empty LiveData after a search means the server refused it.
     */
    LiveData<VodListResponse> getVodSearchListResults(String term, String mode, int id, int omit) {
        MutableLiveData<VodListResponse> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodSearchList(term, mode, id, omit).enqueue(new Callback<VodListResponse>() {
            @Override
            public void onResponse(Call<VodListResponse> call, Response<VodListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<VodListResponse> call, Throwable t) {
                //connection error
                data.setValue(new VodListResponse(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Pages related movies for id with offset and omit. It emits a ServerResponseObject of Card:
     * the flagged body, ErrorUtils' message and status for an error response, or getErrorMessage's
     * text for a connection failure.
     */
    LiveData<ServerResponseObject<Card>> getRelatedMovies(int id, int offset, int omit) {
        MutableLiveData<ServerResponseObject<Card>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getRelatedMovies(id, offset, omit).enqueue(new Callback<ServerResponseObject<Card>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<Card>> call, Response<ServerResponseObject<Card>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<Card>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Lists TV shows with the getVodRecommendations pattern: the body is emitted unflagged on 2xx,
     * nothing is emitted on an error response, and a message-only VodListResponse is emitted on a
     * connection failure.
     */
    LiveData<VodListResponse> getVodTvShows() {
        MutableLiveData<VodListResponse> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodTvShows().enqueue(new Callback<VodListResponse>() {
            @Override
            public void onResponse(Call<VodListResponse> call, Response<VodListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<VodListResponse> call, Throwable t) {
                //connection error
                data.setValue(new VodListResponse(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Loads the episodes of show id for seasonNumber, both passed unchanged. Outcomes match
     * getVodTvShows, so observers see no value at all when the server answers with an error
     * status.
     */
    LiveData<VodListResponse> getVodTvShowEpisodes(int id, int seasonNumber) {
        MutableLiveData<VodListResponse> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodTvShowEpisodes(id, seasonNumber).enqueue(new Callback<VodListResponse>() {
            @Override
            public void onResponse(Call<VodListResponse> call, Response<VodListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<VodListResponse> call, Throwable t) {
                //connection error
                data.setValue(new VodListResponse(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Emits one VodInformation on every outcome: the body flagged successful, or a new
     * unsuccessful instance with no error message for both an error response and a connection
     * failure. Observers cannot tell those two failures apart.
     */
    LiveData<VodInformation> getVodTvShowEpisodeDetail(int id) {
        MutableLiveData<VodInformation> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodTvShowEpisodeDetail(id).enqueue(new Callback<VodInformation>() {
            @Override
            public void onResponse(Call<VodInformation> call, Response<VodInformation> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    data.setValue(new VodInformation().setSuccessful(false));
                }
            }

            @Override
            public void onFailure(Call<VodInformation> call, Throwable t) {
                //connection error
                data.setValue(new VodInformation().setSuccessful(false));
            }
        });

        return data;
    }

    /**
     * Passes id, offset and limit to getRelatedTvShows and emits a ServerResponseObject of Card
     * with the usual flagged body, ErrorUtils message and status, or connection message.
     */
    LiveData<ServerResponseObject<Card>> getRelatedTvShow(int id, int offset, int limit) {
        MutableLiveData<ServerResponseObject<Card>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getRelatedTvShows(id, offset, limit).enqueue(new Callback<ServerResponseObject<Card>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<Card>> call, Response<ServerResponseObject<Card>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<Card>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Emits the body unflagged on a 2xx response with a body. An error response emits nothing. A
     * connection failure emits a new VodInformation without setSuccessful or an error message, so
     * observers must inspect its content rather than rely on a failure flag.
     */
    LiveData<VodInformation> getRandomMovie() {
        MutableLiveData<VodInformation> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getRandomMovie().enqueue(new Callback<VodInformation>() {
            @Override
            public void onResponse(Call<VodInformation> call, Response<VodInformation> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<VodInformation> call, Throwable t) {
                //connection error
                data.setValue(new VodInformation());
            }
        });

        return data;
    }

    /**
     * Posts data and emits the VodStreamResponse body whenever one is present. Retrofit leaves
     * body() null for non-2xx responses, so in practice only successful replies are emitted and
     * error responses emit nothing. A connection failure emits null, so observers must null-check
     * the value.
     */
    LiveData<VodStreamResponse> postTokenUrl(String data) {
        MutableLiveData<VodStreamResponse> responseData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.postTokenUrl(data).enqueue(new Callback<VodStreamResponse>() {
            @Override
            public void onResponse(Call<VodStreamResponse> call, Response<VodStreamResponse> response) {
                if (response.body() != null) {
                    responseData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<VodStreamResponse> call, Throwable t) {
                //connection error
                responseData.setValue(null);
            }
        });

        return responseData;
    }

    /**
     * Sends reaction for id through putThumbReaction and emits the MovieReaction body on a 2xx
     * response with a body. An error response emits nothing, and a connection failure emits null.
     */
    LiveData<MovieReaction> sendVodThumbReaction(int id, int reaction) {
        MutableLiveData<MovieReaction> responseData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.putThumbReaction(id, reaction).enqueue(new Callback<MovieReaction>() {
            @Override
            public void onResponse(Call<MovieReaction> call, Response<MovieReaction> response) {
                if (response.isSuccessful() && response.body() != null) {
                    responseData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<MovieReaction> call, Throwable t) {
                //connection error
                responseData.setValue(null);
            }
        });

        return responseData;
    }

    /**
     * Makes the same putThumbReaction call as sendVodThumbReaction with the same id and reaction
     * arguments, and has the same outcomes: body on success, nothing on an error response, null on
     * a connection failure.
     */
    LiveData<MovieReaction> sendTvShowThumbReaction(int id, int reaction) {
        MutableLiveData<MovieReaction> responseData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.putThumbReaction(id, reaction).enqueue(new Callback<MovieReaction>() {
            @Override
            public void onResponse(Call<MovieReaction> call, Response<MovieReaction> response) {
                if (response.isSuccessful() && response.body() != null) {
                    responseData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<MovieReaction> call, Throwable t) {
                //connection error
                responseData.setValue(null);
            }
        });

        return responseData;
    }

    /**
     * Gets its helper from RetrofitHelper.get() rather than constructing one. On an error response
     * the status code stored is response.code(), the raw HTTP status, instead of
     * ErrorUtils.ErrorStatusCode. setVodResume, setVodFavorite, loginHotel, getWeatherData and
     * getCatchupStreamData do the same.
     */
    LiveData<ServerResponseObject<JsonObject>> setTvShowFavorite(int id, int favorite) {
        final MutableLiveData<ServerResponseObject<JsonObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = RetrofitHelper.get();
        MagoService apiService = helper.apiService();

        apiService.setTvShowFavorite(id, favorite).enqueue(new Callback<ServerResponseObject<JsonObject>>() {
            @Override
            public void onResponse(@Nonnull Call<ServerResponseObject<JsonObject>> call, @Nonnull Response<ServerResponseObject<JsonObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), response.code()));
                }
            }

            @Override
            public void onFailure(@Nonnull Call<ServerResponseObject<JsonObject>> call, @Nonnull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Same flow as getVodMenu, including the apiService(0) service and overwriting status_code
     * with RESPONSE_CODE_NOT_MODIFIED when the network leg returned 304, so callers can detect
     * that the channel list came from a revalidated cache entry.
     */
    LiveData<ServerResponseObject<ChannelCategoryObject>> getLiveTvChannels() {
        final MutableLiveData<ServerResponseObject<ChannelCategoryObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(0);

        apiService.getLiveTvChannels().enqueue(new Callback<ServerResponseObject<ChannelCategoryObject>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<ChannelCategoryObject>> call,
                                   @NonNull Response<ServerResponseObject<ChannelCategoryObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if ((response.raw().networkResponse() != null) &&
                            (response.raw().networkResponse().code() == Utils.RESPONSE_CODE_NOT_MODIFIED)) {
                        //not modified, the cached data is still valid
                        response.body().status_code = Utils.RESPONSE_CODE_NOT_MODIFIED;
                    }
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<ChannelCategoryObject>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Sends the delete for the channel addressed by url. The ServerResponseObject here has no type
     * argument, so response_object is untyped, and callers only read flags, messages and status.
     */
    LiveData<ServerResponseObject> deleteChannel(String url) {
        final MutableLiveData<ServerResponseObject> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.deleteChannel(url).enqueue(new Callback<ServerResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject> call, @NonNull Response<ServerResponseObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Requests the hit totals at url and emits a ServerResponseObject of VODHitObject, with the
     * standard flagged body, ErrorUtils message and status, or connection message.
     */
    LiveData<ServerResponseObject<VODHitObject>> getVodTotalHits(String url) {
        final MutableLiveData<ServerResponseObject<VODHitObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodTotalHits(url).enqueue(new Callback<ServerResponseObject<VODHitObject>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<VODHitObject>> call,
                                   @NonNull Response<ServerResponseObject<VODHitObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<VODHitObject>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Passes title, description, url, logoUrl and genre to addChannel unchanged. The created
     * channel comes back as a ServerResponseObject of UserChannelObject with the standard
     * outcomes.
     */
    LiveData<ServerResponseObject<UserChannelObject>> addChannel(String title, String description, String url, String logoUrl, String genre) {
        final MutableLiveData<ServerResponseObject<UserChannelObject>> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.addChannel(title, description, url, logoUrl, genre).enqueue(new Callback<ServerResponseObject<UserChannelObject>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<UserChannelObject>> call, @NonNull Response<ServerResponseObject<UserChannelObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<UserChannelObject>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Sends type and channelNumber, a String here, to updateFavoriteChannel. The reply is typed as
     * LoginObject and follows the standard outcome mapping.
     */
    LiveData<ServerResponseObject<LoginObject>> updateFavoriteChannel(String type, String channelNumber) {
        final MutableLiveData<ServerResponseObject<LoginObject>> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.updateFavoriteChannel(type, channelNumber).enqueue(new Callback<ServerResponseObject<LoginObject>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<LoginObject>> call, @NonNull Response<ServerResponseObject<LoginObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<LoginObject>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Requests a password reset for username and emits the standard ServerResponseObject of
     * ResetPasswordObject.
     */
    LiveData<ServerResponseObject<ResetPasswordObject>> resetPassword(String username) {
        final MutableLiveData<ServerResponseObject<ResetPasswordObject>> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.resetPassword(username).enqueue(new Callback<ServerResponseObject<ResetPasswordObject>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<ResetPasswordObject>> call, @NonNull Response<ServerResponseObject<ResetPasswordObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<ResetPasswordObject>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;

    }


    /**
     * Schedules the program at url through the apiService(0) service. Unlike the other
     * apiService(0) callers it does no 304 check.
     */
    LiveData<ServerResponseObject<ScheduleEpgProgram>> scheduleProgram(String url) {
        final MutableLiveData<ServerResponseObject<ScheduleEpgProgram>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(0);

        apiService.scheduleProgram(url).enqueue(new Callback<ServerResponseObject<ScheduleEpgProgram>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<ScheduleEpgProgram>> call, @NonNull Response<ServerResponseObject<ScheduleEpgProgram>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<ScheduleEpgProgram>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Enqueues the report of status and ignores both the response and any failure. Nothing is
     * returned, so callers get no signal of delivery.
     */
    public void sendSuccessTermination(String status) {

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.sendSuccessTermination(status).enqueue(new Callback<ServerResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject> call, @NonNull Response<ServerResponseObject> response) {
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject> call, @NonNull Throwable t) {
                //connection error
            }
        });

    }


    /**
     * Passes type to getPopupProgramInfo and emits the standard ServerResponseObject of
     * ScheduleEpgInfo.
     */
    LiveData<ServerResponseObject<ScheduleEpgInfo>> getPopupProgramInfo(String type) {
        final MutableLiveData<ServerResponseObject<ScheduleEpgInfo>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getPopupProgramInfo(type).enqueue(new Callback<ServerResponseObject<ScheduleEpgInfo>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<ScheduleEpgInfo>> call, @NonNull Response<ServerResponseObject<ScheduleEpgInfo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<ScheduleEpgInfo>> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Program search. It emits the list on a 2xx response with a body, and null on a connection
     * failure.
     */
    LiveData<List<EpgEvent>> getTvPrograms(String search) {
        final MutableLiveData<List<EpgEvent>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getTvPrograms(search).enqueue(new Callback<List<EpgEvent>>() {
            @Override
            public void onResponse(Call<List<EpgEvent>> call, Response<List<EpgEvent>> response) {
                // An error response or an empty body emits nothing, leaving the LiveData without a
                // value, whereas a connection failure emits null.
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<EpgEvent>> call, Throwable t) {
                data.setValue(null);
            }
        });

        return data;
    }


    /**
     * Loads channel categories. Unlike getVodMenu it leaves status_code alone and records
     * revalidation with setIsFromCache.
     */
    LiveData<ServerResponseObject<ChannelCategoryObject>> getChannelCategory() {
        final MutableLiveData<ServerResponseObject<ChannelCategoryObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getChannelCategory().enqueue(new Callback<ServerResponseObject<ChannelCategoryObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<ChannelCategoryObject>> call,
                                   Response<ServerResponseObject<ChannelCategoryObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // When the network leg exists, the flag is true for a 304 and false for any
                    // other code. When networkResponse is null, meaning a pure cache hit with no
                    // request sent, setIsFromCache is not called and the flag keeps its default.
                    if (response.raw().networkResponse() != null) {
                        //304 means the cached data is still valid
                        response.body().setIsFromCache((response.raw().networkResponse().code() == Utils.RESPONSE_CODE_NOT_MODIFIED));
                    }
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<ChannelCategoryObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Loads the customer's own channel categories and emits the standard result, with no cache
     * marking.
     */
    LiveData<ServerResponseObject<ChannelCategoryObject>> getCustomersChannelCategory() {
        final MutableLiveData<ServerResponseObject<ChannelCategoryObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getCustomersChannelCategory().enqueue(new Callback<ServerResponseObject<ChannelCategoryObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<ChannelCategoryObject>> call,
                                   Response<ServerResponseObject<ChannelCategoryObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<ChannelCategoryObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Loads the channel list and marks cache revalidation the same way as getChannelCategory.
     */
    LiveData<ServerResponseObject<TVChannelObject>> getChannelsList() {
        final MutableLiveData<ServerResponseObject<TVChannelObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getChannelList().enqueue(new Callback<ServerResponseObject<TVChannelObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<TVChannelObject>> call,
                                   Response<ServerResponseObject<TVChannelObject>> response) {
                // Logs the network leg's status, for example 200 or 304, before branching. Nothing
                // is logged for a reply served only from cache.
                if (response.raw().networkResponse() != null) {
                    log.i("onResponse: " + response.raw().networkResponse().code());
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.raw().networkResponse() != null) {
                        //304 means the cached data is still valid
                        response.body().setIsFromCache((response.raw().networkResponse().code() == Utils.RESPONSE_CODE_NOT_MODIFIED));
                    }
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<TVChannelObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Loads the customer's channels and emits the standard ServerResponseObject of
     * UserChannelObject.
     */
    LiveData<ServerResponseObject<UserChannelObject>> getCustomerChannels() {
        final MutableLiveData<ServerResponseObject<UserChannelObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getCustomerChannels().enqueue(new Callback<ServerResponseObject<UserChannelObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<UserChannelObject>> call,
                                   Response<ServerResponseObject<UserChannelObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<UserChannelObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Calls checkWifi and emits the resulting CountryObject wrapper with the standard outcome
     * mapping.
     */
    LiveData<ServerResponseObject<CountryObject>> checkWifi() {
        final MutableLiveData<ServerResponseObject<CountryObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.checkWifi().enqueue(new Callback<ServerResponseObject<CountryObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<CountryObject>> call,
                                   Response<ServerResponseObject<CountryObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<CountryObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Only reports the logout result to observers. logoutUser is the variant that also logs
     * analytics, clears stored login data and restarts MainActivity.
     */
    LiveData<ServerResponseObject<LogoutOject>> logout() {
        final MutableLiveData<ServerResponseObject<LogoutOject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.logoutUser().enqueue(new Callback<ServerResponseObject<LogoutOject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<LogoutOject>> call,
                                   Response<ServerResponseObject<LogoutOject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<LogoutOject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Loads every VOD category and emits the standard ServerResponseObject of VODCategoryObject.
     */
    LiveData<ServerResponseObject<VODCategoryObject>> getAllVodCategories() {
        final MutableLiveData<ServerResponseObject<VODCategoryObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getAllVodCategories().enqueue(new Callback<ServerResponseObject<VODCategoryObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<VODCategoryObject>> call,
                                   Response<ServerResponseObject<VODCategoryObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<VODCategoryObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Loads VOD subtitles and emits the standard ServerResponseObject of SubtitleObject.
     */
    LiveData<ServerResponseObject<SubtitleObject>> getVodSubtitles() {
        final MutableLiveData<ServerResponseObject<SubtitleObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getVodSubtitles().enqueue(new Callback<ServerResponseObject<SubtitleObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<SubtitleObject>> call,
                                   Response<ServerResponseObject<SubtitleObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<SubtitleObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Uses the POST form of the settings endpoint. Unlike getSettings, it does not update the
     * token timestamp and uses the default apiService().
     */
    LiveData<ServerResponseObject<SettingsObject>> getSettingsWebRequests() {
        final MutableLiveData<ServerResponseObject<SettingsObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getSettingsPOST().enqueue(new Callback<ServerResponseObject<SettingsObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<SettingsObject>> call,
                                   Response<ServerResponseObject<SettingsObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<SettingsObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Loads the device menu through apiService(0). A revalidated reply is flagged with
     * setIsFromCache, as in getChannelCategory.
     */
    LiveData<ServerResponseObject<MenuObject>> getDeviceMenu() {
        final MutableLiveData<ServerResponseObject<MenuObject>> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(0);

        apiService.getDeviceMenu().enqueue(new Callback<ServerResponseObject<MenuObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<MenuObject>> call,
                                   Response<ServerResponseObject<MenuObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.raw().networkResponse() != null) {
                        //304 means the cached data is still valid
                        response.body().setIsFromCache((response.raw().networkResponse().code() == Utils.RESPONSE_CODE_NOT_MODIFIED));
                    }
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<MenuObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Wraps password in a one-entry map under the key "password" before calling
     * changeUserPassword. The reply is an untyped ServerResponseObject.
     */
    LiveData<ServerResponseObject> changeUserPassword(String password) {
        final MutableLiveData<ServerResponseObject> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        HashMap<String, String> map = new HashMap<>();
        map.put("password", password);
        apiService.changeUserPassword(map).enqueue(new Callback<ServerResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject> call, @NonNull Response<ServerResponseObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject> call, @NonNull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Enqueues the logout call only for its analytics side effect, then, without waiting, clears
     * login data and restarts MainActivity in a fresh task. The callback uses no context, so it
     * can still run after the activity that called here is gone.
     */
    void logoutUser(Context context) {

        //get data
        RetrofitHelper helper = RetrofitHelper.get();
        MagoService apiService = helper.apiService();

        apiService.logoutUser().enqueue(new Callback<ServerResponseObject<LogoutOject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<LogoutOject>> call,
                                   Response<ServerResponseObject<LogoutOject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only a successful body whose status_code is 704 is logged, with its
                    // extra_data. Other successful bodies and error responses log nothing.
                    if (response.body().status_code == 704) {
                        SendAnalyticsLogs.logLogout(response.body().extra_data);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<LogoutOject>> call, Throwable t) {
                //connection error
                SendAnalyticsLogs.logLogout(getErrorMessage(t));
            }
        });

        // This runs right after enqueueing, not in a callback, so stored login data is cleared and
        // the app restarted whether the server call succeeds, fails or is still in flight.
        PrefsHelper.getInstance().clearLoginData();

        final Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // setFlags replaces all existing flags on the intent with these two flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK is needed when context is not an activity. CLEAR_TASK finishes the activities
        // already in the task, so back navigation cannot return to signed-in screens.
        context.startActivity(intent);
    }

    /**
     * Loads the account's user data and emits the standard ServerResponseObject of UserInfoObject.
     */
    LiveData<ServerResponseObject<UserInfoObject>> getAccountUserData() {
        final MutableLiveData<ServerResponseObject<UserInfoObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getAccountUserData().enqueue(new Callback<ServerResponseObject<UserInfoObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<UserInfoObject>> call,
                                   Response<ServerResponseObject<UserInfoObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<UserInfoObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Sends the caller's map to setAccountUserData as is. The reply is the updated UserInfoObject
     * wrapper, with the standard outcome mapping.
     */
    LiveData<ServerResponseObject<UserInfoObject>> setAccountUserData(HashMap<String, String> data) {
        final MutableLiveData<ServerResponseObject<UserInfoObject>> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.setAccountUserData(data).enqueue(new Callback<ServerResponseObject<UserInfoObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<UserInfoObject>> call,
                                   Response<ServerResponseObject<UserInfoObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<UserInfoObject>> call, Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Loads account settings through apiService(0). It has no 304 handling.
     */
    LiveData<ServerResponseObject<UserSettingsObject>> getAccountSettings() {
        final MutableLiveData<ServerResponseObject<UserSettingsObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(0);

        apiService.getAccountSettings().enqueue(new Callback<ServerResponseObject<UserSettingsObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<UserSettingsObject>> call,
                                   Response<ServerResponseObject<UserSettingsObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<UserSettingsObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Sends the caller's settings map unchanged and emits the standard ServerResponseObject of
     * UserSettingsObject.
     */
    LiveData<ServerResponseObject<UserSettingsObject>> setAccountSettings(HashMap<String, String> data) {
        final MutableLiveData<ServerResponseObject<UserSettingsObject>> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.setAccountSettings(data).enqueue(new Callback<ServerResponseObject<UserSettingsObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<UserSettingsObject>> call,
                                   Response<ServerResponseObject<UserSettingsObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<UserSettingsObject>> call, Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Loads the account's subscriptions and emits the standard wrapper.
     */
    LiveData<ServerResponseObject<UserSubscriptionObject>> getAccountSubscription() {
        final MutableLiveData<ServerResponseObject<UserSubscriptionObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getAccountSubscription().enqueue(new Callback<ServerResponseObject<UserSubscriptionObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<UserSubscriptionObject>> call,
                                   Response<ServerResponseObject<UserSubscriptionObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<UserSubscriptionObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Loads the account's purchase report and emits the standard ServerResponseObject of
     * UserSalesReportObject.
     */
    LiveData<ServerResponseObject<UserSalesReportObject>> getAccountPurchases() {
        final MutableLiveData<ServerResponseObject<UserSalesReportObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getAccountPurchases().enqueue(new Callback<ServerResponseObject<UserSalesReportObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<UserSalesReportObject>> call,
                                   Response<ServerResponseObject<UserSalesReportObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<UserSalesReportObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Calls resetAccountParentPin and emits the ForgotPinObject wrapper with the standard outcome
     * mapping.
     */
    LiveData<ServerResponseObject<ForgotPinObject>> resetParentPassword() {
        final MutableLiveData<ServerResponseObject<ForgotPinObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.resetAccountParentPin().enqueue(new Callback<ServerResponseObject<ForgotPinObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<ForgotPinObject>> call,
                                   Response<ServerResponseObject<ForgotPinObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<ForgotPinObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Passes the data string to editChannel and emits the edited channel as a ServerResponseObject
     * of UserChannelObject.
     */
    LiveData<ServerResponseObject<UserChannelObject>> editChannel(String data) {
        final MutableLiveData<ServerResponseObject<UserChannelObject>> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.editChannel(data).enqueue(new Callback<ServerResponseObject<UserChannelObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<UserChannelObject>> call,
                                   Response<ServerResponseObject<UserChannelObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<UserChannelObject>> call, Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Loads the dashboard list as a MenuObject wrapper. Unlike getDeviceMenu it has no cache
     * marking.
     */
    LiveData<ServerResponseObject<MenuObject>> getDashboardList() {
        final MutableLiveData<ServerResponseObject<MenuObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getDashboardList().enqueue(new Callback<ServerResponseObject<MenuObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<MenuObject>> call,
                                   Response<ServerResponseObject<MenuObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<MenuObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Uses the GET form of the settings endpoint through apiService(0), and also records the
     * server's clock.
     */
    LiveData<ServerResponseObject<SettingsObject>> getSettings() {
        final MutableLiveData<ServerResponseObject<SettingsObject>> data = new MutableLiveData<>();

        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(0);

        apiService.getSettingsGET().enqueue(new Callback<ServerResponseObject<SettingsObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<SettingsObject>> call,
                                   Response<ServerResponseObject<SettingsObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Stores the time parsed from the Date header before emitting, so observers
                    // reading Global's token timestamp already see the new value. A missing or
                    // unparsable header stores 0.
                    Global.setTokenTimestamp(getServerTime(response));
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<SettingsObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Uses apiService(false), like login, logoutOtherDevices, loginHotel and getTimezone, and
     * sends the caller's map unchanged.
     */
    LiveData<ServerResponseObject<LoginObject>> setFirebaseId(HashMap<String, String> data) {
        final MutableLiveData<ServerResponseObject<LoginObject>> liveData = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();

        MagoService apiService = helper.apiService(false);

        apiService.setFirebaseId(data).enqueue(new Callback<ServerResponseObject<LoginObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<LoginObject>> call,
                                   Response<ServerResponseObject<LoginObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<LoginObject>> call, Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }


    /**
     * Checks authorization with no arguments and emits the LoginObject wrapper. The two-argument
     * overload sends username and password instead.
     */
    LiveData<ServerResponseObject<LoginObject>> isAuthorized() {
        final MutableLiveData<ServerResponseObject<LoginObject>> data = new MutableLiveData<>();

        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.isAuthorized().enqueue(new Callback<ServerResponseObject<LoginObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<LoginObject>> call,
                                   Response<ServerResponseObject<LoginObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<LoginObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Sends username and password to isAuthorized and maps the result exactly like the no-argument
     * overload.
     */
    LiveData<ServerResponseObject<LoginObject>> isAuthorized(String username, String password) {
        final MutableLiveData<ServerResponseObject<LoginObject>> data = new MutableLiveData<>();
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();
        apiService.isAuthorized(username, password).enqueue(new Callback<ServerResponseObject<LoginObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<LoginObject>> call,
                                   Response<ServerResponseObject<LoginObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<LoginObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }

    /**
     * Posts data to url through apiService(false) and emits the LoginObject wrapper. An error
     * response keeps ErrorUtils' status code, so callers can branch on it.
     */
    LiveData<ServerResponseObject<LoginObject>> login(String url, HashMap<String, String> data) {
        final MutableLiveData<ServerResponseObject<LoginObject>> liveData = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(false);

        apiService.login(url, data).enqueue(new Callback<ServerResponseObject<LoginObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<LoginObject>> call,
                                   Response<ServerResponseObject<LoginObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<LoginObject>> call, Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }


    LiveData<ServerResponseObject> vodToken(String url) {
        final MutableLiveData<ServerResponseObject> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.vodToken(url).enqueue(new Callback<ServerResponseObject>() {
            @Override
            public void onResponse(Call<ServerResponseObject> call, Response<ServerResponseObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    // The error wrapper here is built with a message only, so no status code is
                    // carried. In most other methods ErrorUtils' status code is passed as well.
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject> call, Throwable t) {
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Posts the caller's map through apiService(false) and emits the LogoutOtherDevices wrapper
     * with the standard outcome mapping.
     */
    LiveData<ServerResponseObject<LogoutOtherDevices>> logoutOtherDevices(HashMap<String, String> data) {
        final MutableLiveData<ServerResponseObject<LogoutOtherDevices>> liveData = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(false);

        apiService.logoutOtherDevices(data).enqueue(new Callback<ServerResponseObject<LogoutOtherDevices>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<LogoutOtherDevices>> call,
                                   Response<ServerResponseObject<LogoutOtherDevices>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<LogoutOtherDevices>> call, Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Emits the welcome message body on a 2xx response with a body. An error response emits
     * nothing, and a connection failure prints the stack trace and emits null.
     */
    LiveData<WelcomeMessageResponse> getWelcomeMsg() {
        final MutableLiveData<WelcomeMessageResponse> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getWelcomeMsg().enqueue(new Callback<WelcomeMessageResponse>() {
            @Override
            public void onResponse(@Nonnull Call<WelcomeMessageResponse> call,
                                   @Nonnull Response<WelcomeMessageResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(@Nonnull Call<WelcomeMessageResponse> call, @Nonnull Throwable t) {
                t.printStackTrace();
                liveData.setValue(null);
            }
        });

        return liveData;
    }

    /**
     * The body is a String here, so the service must be configured to return it as text. A
     * connection failure prints the stack trace and emits null, and an error response emits
     * nothing.
     */
    LiveData<String> getHtmlContent() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getHtmlContent().enqueue(new Callback<String>() {
            @Override
            public void onResponse(@Nonnull Call<String> call,
                                   @Nonnull Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(@Nonnull Call<String> call, @Nonnull Throwable t) {
                t.printStackTrace();
                liveData.setValue(null);
            }
        });

        return liveData;
    }

    /**
     * Requests QR code data from url and emits the body on success, null on a connection failure,
     * and nothing on an error response.
     */
    LiveData<QrCodeResponse> qrCodeTokenPost(String url) {
        final MutableLiveData<QrCodeResponse> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getQrCodeInformation(url).enqueue(new Callback<QrCodeResponse>() {
            @Override
            public void onResponse(Call<QrCodeResponse> call, Response<QrCodeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<QrCodeResponse> call, Throwable t) {
                liveData.setValue(null);
            }
        });

        return liveData;
    }

    /**
     * Sends code and auth for verification and emits raw JSON, so callers read the status field
     * themselves instead of a success flag.
     */
    LiveData<JsonObject> postSmsVerification(String code, String auth) {
        final MutableLiveData<JsonObject> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.postSmsVerification(code, auth).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body());
                } else if (response.code() == 404) {
                    // A 404 is turned into a built object {"status": "incorrect_code"}, so the
                    // caller can handle a wrong code through the same status field as a normal
                    // reply.
                    JsonObject data = new JsonObject();
                    data.addProperty("status", "incorrect_code");
                    liveData.setValue(data);
                } else {
                    // Any other non-2xx status emits body(), which Retrofit leaves null for error
                    // responses, so observers see null, as for a connection failure.
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                liveData.setValue(null);
            }
        });

        return liveData;
    }

    /**
     * Requests an SMS code for auth and emits the raw JSON body on success, null on a connection
     * failure, and nothing on an error response.
     */
    LiveData<JsonObject> getSmsCode(String auth) {
        final MutableLiveData<JsonObject> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getSmsCode(auth).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                liveData.setValue(null);
            }
        });

        return liveData;
    }


    /**
     * Wraps voucherCode under the key "voucher_code" and emits an untyped ServerResponseObject
     * with the standard outcome mapping.
     */
    LiveData<ServerResponseObject> setVoucherCode(String voucherCode) {
        final MutableLiveData<ServerResponseObject> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        HashMap<String, String> data = new HashMap<>();
        data.put("voucher_code", voucherCode);
        apiService.setVoucherCode(data).enqueue(new Callback<ServerResponseObject>() {
            @Override
            public void onResponse(Call<ServerResponseObject> call, Response<ServerResponseObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject> call, Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Posts the caller's map through apiService(false). An error response carries the raw HTTP
     * status from response.code().
     */
    LiveData<ServerResponseObject<LoginObject>> loginHotel(HashMap<String, String> data) {
        final MutableLiveData<ServerResponseObject<LoginObject>> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(false);
        apiService.loginHotel(data).enqueue(new Callback<ServerResponseObject<LoginObject>>() {
            @Override
            public void onResponse(@Nonnull Call<ServerResponseObject<LoginObject>> call, @Nonnull Response<ServerResponseObject<LoginObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), response.code()));
                }
            }

            @Override
            public void onFailure(@Nonnull Call<ServerResponseObject<LoginObject>> call, @Nonnull Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Builds the auth value from username and password with Utils.getAuth and turns it into the
     * request map with NetworkUtils, both on the calling thread before enqueueing. Unlike login
     * and loginHotel, it uses the default apiService().
     */
    LiveData<ServerResponseObject<LoginObject>> loginMultiCompany(String username, String password) {
        String auth = Utils.getAuth(username, password);
        HashMap<String, String> data = NetworkUtils.get().httpRequestParameters(auth);
        final MutableLiveData<ServerResponseObject<LoginObject>> liveData = new MutableLiveData<>();
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();
        apiService.loginMultiCompany(data).enqueue(new Callback<ServerResponseObject<LoginObject>>() {
            @Override
            public void onResponse(@Nonnull Call<ServerResponseObject<LoginObject>> call, @Nonnull Response<ServerResponseObject<LoginObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@Nonnull Call<ServerResponseObject<LoginObject>> call, @Nonnull Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Loads the assets menu and emits the standard ServerResponseObject of VodItem, without the
     * 304 marking that getVodMenu does.
     */
    LiveData<ServerResponseObject<VodItem>> getAssetsMenu() {
        final MutableLiveData<ServerResponseObject<VodItem>> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getAssetsMenu().enqueue(new Callback<ServerResponseObject<VodItem>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponseObject<VodItem>> call, @NonNull Response<ServerResponseObject<VodItem>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponseObject<VodItem>> call, @NonNull Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Passes url and depth unchanged. A successful body is flagged. Both an error response and a
     * connection failure emit a new unsuccessful VodListResponse with no message, so observers
     * cannot tell them apart.
     */
    LiveData<VodListResponse> getAssetsCategories(String url, int depth) {
        final MutableLiveData<VodListResponse> liveData = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getAssetsCategories(url, depth).enqueue(new Callback<VodListResponse>() {
            @Override
            public void onResponse(Call<VodListResponse> call, Response<VodListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new VodListResponse().setSuccessful(false));
                }
            }

            @Override
            public void onFailure(Call<VodListResponse> call, Throwable t) {
                //connection error
                liveData.setValue(new VodListResponse().setSuccessful(false));
            }
        });

        return liveData;
    }

    /**
     * Emits the asset's VodInformation flagged successful. An error response emits an unsuccessful
     * instance with a null message, and a connection failure emits one carrying t.getMessage(),
     * which may also be null.
     */
    LiveData<VodInformation> getAssetsDetails(int id) {
        final MutableLiveData<VodInformation> liveData = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getAssetDetails(id).enqueue(new Callback<VodInformation>() {
            @Override
            public void onResponse(Call<VodInformation> call, Response<VodInformation> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new VodInformation().setSuccessful(false).setErrorMessage(null));
                }
            }

            @Override
            public void onFailure(Call<VodInformation> call, Throwable t) {
                //connection error
                liveData.setValue(new VodInformation().setSuccessful(false).setErrorMessage(t.getMessage()));
            }
        });

        return liveData;
    }

    /**
     * Global.COMPANY_ID and the stored username are read when this method is called, not when the
     * reply arrives, so a logout in between does not change the request.
     */
    LiveData<ServerResponseObject<HotelBooking>> getBookingInfo() {
        final MutableLiveData<ServerResponseObject<HotelBooking>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getBookingInfo(Global.COMPANY_ID, PrefsHelper.getInstance().getUsername()).enqueue(new Callback<ServerResponseObject<HotelBooking>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<HotelBooking>> call, Response<ServerResponseObject<HotelBooking>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<HotelBooking>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Sends the company id and stored username, read at call time, and emits the HotelOrders
     * wrapper with the standard outcome mapping.
     */
    LiveData<ServerResponseObject<HotelOrders>> getCustomerOrders() {
        final MutableLiveData<ServerResponseObject<HotelOrders>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getCustomerOrders(Global.COMPANY_ID, PrefsHelper.getInstance().getUsername()).enqueue(new Callback<ServerResponseObject<HotelOrders>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<HotelOrders>> call, Response<ServerResponseObject<HotelOrders>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<HotelOrders>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Needs only Global.COMPANY_ID, and emits the HotelInfo wrapper with the standard outcome
     * mapping.
     */
    LiveData<ServerResponseObject<HotelInfo>> getHotelInfo() {
        final MutableLiveData<ServerResponseObject<HotelInfo>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getHotelInfo(Global.COMPANY_ID).enqueue(new Callback<ServerResponseObject<HotelInfo>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<HotelInfo>> call, Response<ServerResponseObject<HotelInfo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<HotelInfo>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Checks out the stored user for Global.COMPANY_ID, both read at call time, and emits an
     * untyped ServerResponseObject.
     */
    LiveData<ServerResponseObject> setGuestCheckout() {
        MutableLiveData<ServerResponseObject> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.setGuestCheckout(Global.COMPANY_ID, PrefsHelper.getInstance().getUsername()).enqueue(new Callback<ServerResponseObject>() {
            @Override
            public void onResponse(Call<ServerResponseObject> call, Response<ServerResponseObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Emits a bare HotelDashboard, not a wrapper. An error response and a connection failure both
     * emit null, so observers only need a null check.
     */
    LiveData<HotelDashboard> getHotelDashboard() {
        MutableLiveData<HotelDashboard> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getHotelDashboard(Global.COMPANY_ID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Gson gson = new Gson();
                    // The reply is read as raw JSON, and only its response_object member is mapped
                    // with Gson. If that member is absent, getAsJsonObject yields null and Gson
                    // returns null for it, so observers receive null, just as for an error.
                    JsonObject jsonObject = response.body().getAsJsonObject("response_object");
                    HotelDashboard hotelDashboard = gson.fromJson(jsonObject, HotelDashboard.class);
                    data.setValue(hotelDashboard);
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                data.setValue(null);
            }
        });

        return data;
    }


    /**
     * Posts data to url and emits an untyped ServerResponseObject with the standard outcome
     * mapping, keeping ErrorUtils' status code on errors.
     */
    LiveData<ServerResponseObject> signUp(String url, HashMap<String, String> data) {

        final MutableLiveData<ServerResponseObject> liveData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.signUp(url, data).enqueue(new Callback<ServerResponseObject>() {
            @Override
            public void onResponse(@Nonnull Call<ServerResponseObject> call, @Nonnull Response<ServerResponseObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    liveData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(@Nonnull Call<ServerResponseObject> call, @Nonnull Throwable t) {
                //connection error
                liveData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return liveData;
    }

    /**
     * Uses apiService(120), as getChannelOSD does. channelNumber + "" sends the number as decimal
     * text, for example 105 becomes "105".
     */
    LiveData<ServerResponseObject<EpgObject>> getChannelInfo(int channelNumber) {
        MutableLiveData<ServerResponseObject<EpgObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(120);

        apiService.getChannelInfo(channelNumber + "").enqueue(new Callback<ServerResponseObject<EpgObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<EpgObject>> call,
                                   Response<ServerResponseObject<EpgObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<EpgObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * String.valueOf gives the same text as getChannelInfo's concatenation, for example 7 becomes
     * "7". The result is an OSDObject wrapper with the standard outcome mapping.
     */
    LiveData<ServerResponseObject<OSDObject>> getChannelOSD(int channelNumber) {
        MutableLiveData<ServerResponseObject<OSDObject>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService(120);

        apiService.getChannelOSD(String.valueOf(channelNumber)).enqueue(new Callback<ServerResponseObject<OSDObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<OSDObject>> call,
                                   Response<ServerResponseObject<OSDObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<OSDObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Loads tokens and, before emitting, stores the first one in Global.pallyTok and the current
     * wall-clock millis in Global.updatedTok.
     */
    LiveData<ServerResponseObject<PallyToken>> getPallyconToken() {
        final MutableLiveData<ServerResponseObject<PallyToken>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getPallyconToken().enqueue(new Callback<ServerResponseObject<PallyToken>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<PallyToken>> call, Response<ServerResponseObject<PallyToken>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // store the token and the time of its last update
                    ArrayList<PallyToken> t = response.body().response_object;
                    // A null or empty list leaves the previously stored token and timestamp
                    // unchanged. Only element 0 is stored, and any further tokens reach observers
                    // only through the emitted wrapper.
                    if ((t != null) && !t.isEmpty()) {
                        Global.pallyTok = t.get(0).getToken();
                        Global.updatedTok = System.currentTimeMillis();
                    }
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<PallyToken>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Loads the combo list and emits the standard ServerResponseObject of ComboClass.
     */
    LiveData<ServerResponseObject<ComboClass>> getComboList() {
        final MutableLiveData<ServerResponseObject<ComboClass>> data = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getComboList().enqueue(new Callback<ServerResponseObject<ComboClass>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<ComboClass>> call, Response<ServerResponseObject<ComboClass>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), ErrorUtils.ErrorStatusCode(response)));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<ComboClass>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Utils.getPublicIpAddress() is evaluated on the calling thread while the call is built,
     * before enqueueing. An error response stores the raw HTTP status from response.code().
     */
    LiveData<ServerResponseObject<WeatherResponse>> getWeatherData() {
        final MutableLiveData<ServerResponseObject<WeatherResponse>> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getWeatherData(Utils.getPublicIpAddress()).enqueue(new Callback<ServerResponseObject<WeatherResponse>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<WeatherResponse>> call, Response<ServerResponseObject<WeatherResponse>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), response.code()));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<WeatherResponse>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Sends the caller's map unchanged. An error response carries response.code(), and a
     * connection failure carries getErrorMessage's text.
     */
    LiveData<ServerResponseObject<CatchUpStreamObject>> getCatchupStreamData(HashMap<String, String> data) {
        MutableLiveData<ServerResponseObject<CatchUpStreamObject>> responseData = new MutableLiveData<>();

        //get data
        RetrofitHelper helper = new RetrofitHelper();
        MagoService apiService = helper.apiService();

        apiService.getCatchupStreamData(data).enqueue(new Callback<ServerResponseObject<CatchUpStreamObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<CatchUpStreamObject>> call, Response<ServerResponseObject<CatchUpStreamObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    responseData.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    responseData.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), response.code()));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<CatchUpStreamObject>> call, Throwable t) {
                //connection error
                responseData.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return responseData;
    }

    /**
     * Passes channelName and hoursRange unchanged and emits the list of ChannelEPG directly, with
     * no wrapper or success flag.
     */
    LiveData<List<ChannelEPG>> getEpg(String channelName, int hoursRange) {
        final MutableLiveData<List<ChannelEPG>> data = new MutableLiveData<>();
        RetrofitHelper helper = new RetrofitHelper();

        MagoService apiService = helper.apiService();

        apiService.getChannelsEPG(channelName, hoursRange).enqueue(new Callback<List<ChannelEPG>>() {
            @Override
            public void onResponse(Call<List<ChannelEPG>> call, Response<List<ChannelEPG>> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    data.setValue(response.body());
                } else {
                    // For a non-2xx response Retrofit's body() is null, so this branch emits null,
                    // as it does for a 2xx response without a body. A connection failure emits
                    // nothing.
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ChannelEPG>> call, Throwable t) {
            }
        });

        return data;
    }


    /**
     * The local magoService shadows the field of the same name. A 2xx body is emitted as it is, an
     * error response emits nothing, and a connection failure emits an empty JsonObject rather than
     * null.
     */
    LiveData<JsonObject> setVmxId(String vmxId) {

        final MutableLiveData<JsonObject> data = new MutableLiveData<>();

        //get data
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        MagoService magoService = retrofitHelper.apiService();

        magoService.setVmxId(vmxId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                data.setValue(new JsonObject());
            }
        });


        return data;
    }


    /**
     * Starts a lookup that sets Global.deviceTimezone to the current offset in whole hours, or to
     * 100 when no zone can be found.
     */
    public double getTimezone() {

        //get data
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        MagoService magoService = retrofitHelper.apiService(false);

        magoService.getTimezone().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // All of these are required before geo_data is read: a body, a "status" member
                // that is true, and a "geo_data" member. Otherwise 100 is stored, the same value
                // used when the timezone field is missing or the call fails.
                if (response.body() != null && response.body().has("status") && response.body().get("status").getAsBoolean() && response.body().has("geo_data")) {
                    JsonObject geo_data_object = response.body().get("geo_data").getAsJsonObject();
                    if (geo_data_object != null && geo_data_object.has("timezone")) {
                        DateTimeZone dtz = DateTimeZone.forID(geo_data_object.get("timezone").getAsString());
                        // getOffset gives the zone's offset in milliseconds at this instant,
                        // including daylight saving. For example, 7200000 becomes 2 hours,
                        // 19800000 for a +5:30 zone becomes 5 because the integer division
                        // truncates, and -12600000 for -3:30 becomes -3.
                        int time = dtz.getOffset(new DateTime());
                        // offset in whole hours
                        Global.deviceTimezone = (time != 0) ? time / 3600000 : time;

                        final AlarmManager manager = (AlarmManager) Utils.getContext().getSystemService(Context.ALARM_SERVICE);
                        // Only when the alarm service exists and SDK_INT is 21 or lower, the
                        // system time zone is also set to the zone ID from geo_data. On newer
                        // versions only the Global offset changes.
                        if (manager != null && Build.VERSION.SDK_INT <= 21) {
                            manager.setTimeZone(dtz.getID());
                        }

                    } else {
                        Global.deviceTimezone = 100;
                    }
                } else {
                    Global.deviceTimezone = 100;
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Global.deviceTimezone = 100;
            }
        });

        // Returns whatever Global.deviceTimezone holds right now. The enqueued callback updates it
        // later, so the looked-up value is visible only to later reads, and a first call returns
        // the field's prior value.
        return Global.deviceTimezone;
    }


    /**
     * Parses the reply's Date header into epoch milliseconds for getSettings, and returns 0 when
     * the header cannot be parsed.
     */
    private long getServerTime(Response<ServerResponseObject<SettingsObject>> response) {
        long serverTime = 0;
        try {
            // The pattern matches the HTTP Date header format. Locale.US makes English day and
            // month names parse on any device locale, and a new formatter per call avoids sharing
            // SimpleDateFormat, which is not thread-safe.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            // A missing header makes get return null, and + "" turns that into the text "null".
            // Parsing it throws ParseException, which is caught below, so serverTime stays 0.
            Date date = dateFormat.parse(response.headers().get("Date") + "");
            Timestamp timestamp = new Timestamp(date != null ? date.getTime() : 0);
            serverTime = timestamp.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return serverTime;
    }


    /**
     * Sends id and type to setVodResume through the shared RetrofitHelper.get() helper. An error
     * response carries the raw HTTP status.
     */
    LiveData<ServerResponseObject<JsonObject>> setVodResume(int id, int type) {
        final MutableLiveData<ServerResponseObject<JsonObject>> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = RetrofitHelper.get();
        MagoService apiService = helper.apiService();

        apiService.setVodResume(id, type).enqueue(new Callback<ServerResponseObject<JsonObject>>() {
            @Override
            public void onResponse(@Nonnull Call<ServerResponseObject<JsonObject>> call,
                                   @Nonnull Response<ServerResponseObject<JsonObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), response.code()));
                }
            }

            @Override
            public void onFailure(@Nonnull Call<ServerResponseObject<JsonObject>> call, @Nonnull Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Sends id and favorite through the shared helper. Outcomes match setTvShowFavorite: a flagged
     * body, the raw status on an error response, or getErrorMessage's text on a connection
     * failure.
     */
    LiveData<ServerResponseObject<JsonObject>> setVodFavorite(int id, int favorite) {
        final MutableLiveData<ServerResponseObject<JsonObject>> data = new MutableLiveData<>();


        //get data
        RetrofitHelper helper = RetrofitHelper.get();
        MagoService apiService = helper.apiService();

        apiService.setVodFavorite(id, favorite).enqueue(new Callback<ServerResponseObject<JsonObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<JsonObject>> call, Response<ServerResponseObject<JsonObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body().setSuccessful(true));
                } else {
                    //server error
                    data.setValue(new ServerResponseObject<>(ErrorUtils.ErrorMessage(response), response.code()));
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<JsonObject>> call, Throwable t) {
                //connection error
                data.setValue(new ServerResponseObject<>(getErrorMessage(t)));
            }
        });

        return data;
    }


    /**
     * Emits the cast list for id unwrapped. An error response and a connection failure both emit
     * nothing, so observers only ever receive a list.
     */
    LiveData<List<Cast>> getCastMembers(String id) {
        final MutableLiveData<List<Cast>> data = new MutableLiveData<>();
        RetrofitHelper helper = RetrofitHelper.get();

        MagoService service = helper.apiService();
        service.getCastMembers(id).enqueue(new Callback<ServerResponseObject<Cast>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<Cast>> call, Response<ServerResponseObject<Cast>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // getResponse_object pulls the list out of the wrapper, so the success flag
                    // set just before is discarded along with the wrapper.
                    data.setValue(response.body().setSuccessful(true).getResponse_object());
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<Cast>> call, Throwable t) {

            }
        });

        return data;
    }


    /**
     * Loads one Cast from url and emits it on a 2xx response with a body. An error response and a
     * connection failure both emit nothing.
     */
    LiveData<Cast> getCastDetails(String url) {
        final MutableLiveData<Cast> data = new MutableLiveData<>();

        RetrofitHelper helper = RetrofitHelper.get();

        MagoService service = helper.apiService();
        service.getCastDetails(url).enqueue(new Callback<Cast>() {
            @Override
            public void onResponse(Call<Cast> call, Response<Cast> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<Cast> call, Throwable t) {

            }
        });

        return data;
    }

}
