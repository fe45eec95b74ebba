/*
 * Gathers network helpers: image downloads into the app's files directory, the parameter map sent
 * with server requests including a credential string, and the self-update flow. getUpgradeDetails
 * asks the server for the newest build. downloadUpdate then either queues the APK with the system
 * DownloadManager or, lacking storage permission, broadcasts a permission request. When the
 * download finishes, a one-shot receiver hands the file to the package installer. Below Android M,
 * downloadApk instead fetches the file through Volley into memory and writes it itself.
 */
package com.braradex.braradex.webtv.network;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.CatchUpObject;
import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;
import com.braradex.braradex.webtv.database.objects.CountryObject;
import com.braradex.braradex.webtv.database.objects.EpgObject;
import com.braradex.braradex.webtv.database.objects.LoginObject;
import com.braradex.braradex.webtv.database.objects.LogoutOject;
import com.braradex.braradex.webtv.database.objects.ScheduleEpgInfo;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.database.objects.SystemUpgradeObject;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.RetrofitHelper;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.TimezoneUtil;
import com.braradex.braradex.webtv.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakeWebRequests {

    public static final String KEY_APK_NAME = "name";
    public static final String KEY_APK_LOCATION = "location";

    /**
     * Action of the broadcast askPermissions sends when storage permission is missing; its extras
     * use KEY_APK_LOCATION and KEY_APK_NAME.
     */
    public static final String ACTION_ASK_STORAGE_PERMISSIONS = "com.braradex.action.ASK_STORAGE_PERMISSIONS";
    public static final String INTENT_FILTER_ASK_PERMISSIONS = "com.braradex.intent_filter.ASK_PERMISSIONS";
    public static final int REQUEST_STORAGE = 123;

    static final String TAG = "MakeWebRequests";
    static ServerResponseObject<LoginObject> json = new ServerResponseObject<>();
    static ServerResponseObject<LogoutOject> logoutJson = new ServerResponseObject<>();
    static ServerResponseObject<CountryObject> portalJson = new ServerResponseObject<>();
    static ServerResponseObject<String> googleAppIdJson = new ServerResponseObject<>();
    static ServerResponseObject<TVChannelObject> channelJson = new ServerResponseObject<>();
    static ServerResponseObject<ChannelCategoryObject> genreJson = new ServerResponseObject<>();
    static ServerResponseObject<EpgObject> epgJson = new ServerResponseObject<>();
    static ServerResponseObject<String> favoriteChannelJson = new ServerResponseObject<>();
    static ServerResponseObject<ScheduleEpgInfo> programInfoJson = new ServerResponseObject<>();
    static ServerResponseObject<CatchUpObject> catchupEpgJson = new ServerResponseObject<>();
    private BroadcastReceiver downloadReceiver;

    /**
     * Downloads url into the files directory under its last path segment, but only when that file
     * is not already there. Progress, completion and errors go to empty listeners, so the caller
     * learns nothing of the outcome.
     */
    public static void getPermanentFile(String url, boolean isMovie1, Context context) {
        // Spaces are escaped before the file name is taken, so "img/a b.png" is fetched as
        // "img/a%20b.png" and stored as "a%20b.png".
        url = url.replace(" ", "%20");
        // lastIndexOf returns -1 when there is no slash, so then the whole url becomes the file
        // name.
        String path = url.substring(+url.lastIndexOf('/') + 1);

        File file = new File(context.getFilesDir().getAbsolutePath(), path);
        if (!file.exists()) {
            ANRequest.DownloadBuilder request = AndroidNetworking.download(url, context.getFilesDir().getAbsolutePath(), path);
            request.setTag("downloadImageFromUrl")
                    .setPriority(Priority.HIGH)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {

                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {

                        }

                        @Override
                        public void onError(ANError anError) {

                        }
                    });
        }
    }

    /**
     * Unlike getPermanentFile, this downloads every time without checking for an existing file,
     * and executeForDownload blocks the calling thread until the download ends.
     */
    public static void getPermanentFile1(String url, boolean isMovie1, Context context) {
        url = url.replace(" ", "%20");
        String path = url.substring(+url.lastIndexOf('/') + 1);

        File file = new File(context.getFilesDir().getAbsolutePath(), path);
        ANRequest.DownloadBuilder request = AndroidNetworking.download(url, context.getFilesDir().getAbsolutePath(), path);
        request.setTag("downloadImageFromUrl")
                .setPriority(Priority.HIGH)
                .setMaxAgeCacheControl(24*60*60, TimeUnit.SECONDS)
                .build()
                .executeForDownload();
    }

    private static Context mContext;
    private static final int CACHE_SIZE_BYTES = 1024 * 1024 * 2; // 2MB
    private static int sub_number;

    /**
     * Builds the common parameters sent with server requests. The optional argument sets the
     * timestamp: with none, or an empty array, the current time in milliseconds is used; values
     * after the first are ignored, so httpRequestParameters(1000L, 2000L) uses 1000.
     */
    public static HashMap<String, String> httpRequestParameters(Long... timestmap) {
        String json = null;
        String username = "";
        String password = "";
        long timestamp = System.currentTimeMillis();
        if (timestmap != null && timestmap.length != 0)
            timestamp = timestmap[0];
        String versionName = "";
        HashMap<String, String> map = new HashMap<>();
        try {
            try {
                versionName = Global.getPackageInfo().versionName;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // The stored username and password are decrypted with the locally stored key; a value
            // that is not set stays the empty string.
            if (PrefsHelper.getInstance().isSet(BraradexCacheKey.PASSWORD_ENCRYPTED))
                password = Encryption.Decrypt(PrefsHelper.getInstance().getString(BraradexCacheKey.PASSWORD_ENCRYPTED, ""), PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
            if (PrefsHelper.getInstance().isSet(BraradexCacheKey.USERNAME_ENCRYPTED))
                username = Encryption.Decrypt(PrefsHelper.getInstance().getString(BraradexCacheKey.USERNAME_ENCRYPTED, ""), PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
            // Without a stored server key, auth is the plain
            // "username=..;password=..;boxid=..;appid=..;timestamp=..;mac_address=.." text. With
            // one, the same text is encrypted with the decrypted key, and if decrypting or
            // encrypting throws, the plain text is sent instead.
            if (!PrefsHelper.getInstance().isSet(BraradexCacheKey.ENCRYPTION_KEY)) {
                json = "username=" + username + ";password=" + password + ";boxid=" + PrefsHelper.getInstance().getString(BraradexCacheKey.BOXID, "") + ";appid=" + Utils.AppID + ";timestamp=" + timestamp + ";mac_address=" + Utils.getMacAddress();
            } else {
                try {
                    String encryption_key = Encryption.Decrypt(PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTION_KEY, ""), PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
                    json = Encryption.Encrypt("username=" + username + ";password=" + password + ";boxid=" + PrefsHelper.getInstance().getString(BraradexCacheKey.BOXID, "") + ";appid=" + Utils.AppID + ";timestamp=" + timestamp + ";mac_address=" + Utils.getMacAddress(), encryption_key);
                } catch (Exception e) {
                    json = "username=" + username + ";password=" + password + ";boxid=" + PrefsHelper.getInstance().getString(BraradexCacheKey.BOXID, "") + ";appid=" + Utils.AppID + ";timestamp=" + timestamp + ";mac_address=" + Utils.getMacAddress();
                    e.printStackTrace();
                }
            }
            // An exception anywhere in the outer try is only printed, so the returned map may lack
            // the keys after the failing line instead of the call failing.
            map.put(BraradexCacheKey.COMPANY_ID, String.valueOf(Global.COMPANY_ID));
            map.put("auth", json);
            map.put("macaddress", Utils.getMacAddress());
            map.put("appid", Utils.AppID);
            map.put("appversion", versionName);
            map.put("api_version", "" + Build.VERSION.SDK_INT);
            // getISO3Language gives a three-letter code, such as "eng" rather than "en".
            map.put("language", Locale.getDefault().getISO3Language());
            map.put("ntype", Utils.getNetType());
            map.put("os", Global.operating_system);
            map.put("screensize", Global.screensize);
            map.put("devicebrand", Global.devicebrand);
            map.put("firmwareversion", Global.firmware_version);
            map.put("hdmi", String.valueOf(Global.hdmi));
            map.put("device_timezone", String.valueOf(TimezoneUtil.getTimezone()));
            map.put("app_name", Global.applicationName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Queues the file with the system DownloadManager into the public Downloads folder, over Wi-Fi
     * or mobile data but not while roaming, with a visible notification. The returned id lets the
     * receiver pick out this download, since ACTION_DOWNLOAD_COMPLETE is broadcast for every
     * finished download.
     */
    public static void downloadManagerAPK(String url, String filename) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(BraradexApplication.get().getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDescription("Software Update");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        request.allowScanningByMediaScanner();
        long id = BraradexApplication.get().getAndroidDownloadManager().enqueue(request);

        // the finished download is handed to the package installer
        Context app = BraradexApplication.get();
        BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Events for other downloads are ignored; the receiver stays registered until its
                // own id arrives.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                // Unregistering first makes the receiver one-shot, so each enqueue leads to at
                // most one install attempt.
                app.unregisterReceiver(this);
                try (Cursor c = BraradexApplication.get().getAndroidDownloadManager().query(new DownloadManager.Query().setFilterById(id))) {
                    // Only a successful status leads to install; a failed download, or an empty
                    // cursor when the entry is gone, just ends here.
                    if (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        installApk(app, Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))));
                    }
                }
            }
        };
        // sent by the system's download service
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Context.RECEIVER_EXPORTED exists only from API 33, so older levels use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        else app.registerReceiver(downloadReceiver, filter);
    }

    /**
     * From Android M upward this delegates to downloadUpdate and its permission check. Below M the
     * whole response is held in memory, written to the Download folder when it exists or else to
     * the external storage root, then opened with the installer.
     */
    public static void downloadApk(final Context context, String mUrl, final String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            downloadUpdate(context, mUrl, name);
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Download");
        String destinationPath = "" + Environment.getExternalStorageDirectory();
        if (folder.isDirectory()) {
            destinationPath = folder.getPath();
        }
        final String finalDestinationPath = destinationPath;
        // A null body or a write error only stops the install, and network errors are just
        // printed.
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, mUrl,
                response -> {
                    //check if data is not null before writing it
                    if (response != null) {
                        try {
                            //write the apk inputstream into the file
                            OutputStream outputStream = new FileOutputStream(finalDestinationPath + "/" + name);
                            outputStream.write(response);
                            outputStream.close();

                            //toast informing that the download is complete
                            Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();

                            // The String overload passes a file URI, and only this pre-M path uses
                            // it.
                            installApk(context, finalDestinationPath + "/" + name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> error.printStackTrace(), null);

        RequestQueueSingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * Opens the installer on an APK path through a file URI; setDataAndType replaces the data URI
     * given to the Intent constructor.
     */
    private static void installApk(Context context, String apkPath) {
        Uri uri = Uri.parse("com.braradex.kbtreasures.mobile");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void installApk(Context context, Uri aUri) {
        Uri dataUri = Uri.parse("com.braradex.kbtreasures.mobile");

        // File URIs cannot be handed to other apps from Android N, so the local path becomes a
        // content URI from the app's FileProvider. The path must lie in a directory the provider's
        // configuration covers, or getUriForFile throws IllegalArgumentException.
        Uri apkUri = FileProvider.getUriForFile(BraradexApplication.get(), "com.braradex.kbtreasures.mobile.provider", new File(aUri.getPath()));
        Intent intent = new Intent(Intent.ACTION_VIEW, dataUri);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context can be the application context, which has no
        // activity task. setFlags replaces all flags, so the read grant is added after it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Call this function to trigger automatic download of latest system upgrade.
     * @param context
     */
    public static void getUpgradeDetails(final Context context) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Runs asynchronously; only a successful response with a non-empty list starts a download,
        // using the first entry's location and a fixed file name.
        retrofitHelper.apiService(0).getUpgrade().enqueue(new Callback<ServerResponseObject<SystemUpgradeObject>>() {
            @Override
            public void onResponse(Call<ServerResponseObject<SystemUpgradeObject>> call, Response<ServerResponseObject<SystemUpgradeObject>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().response_object.size() != 0) {
                        String location = response.body().response_object.get(0).location;
                        // downloadApk also delegates to downloadUpdate from M upward, so on newer
                        // devices both branches end in the same place.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            downloadApk(context, location, "magoUpdate.apk");

                        } else {
                            //check for permission for android version M and greater
                            downloadUpdate(context, location, "magoUpdate.apk");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponseObject<SystemUpgradeObject>> call, Throwable t) {
                // Network or parsing failures are only printed, and nothing retries.
                t.printStackTrace();
            }
        });
    }

    /**
     * With storage permission the APK is queued through downloadManagerAPK; without it, location
     * and name go to askPermissions, which only broadcasts them.
     */
    public static void downloadUpdate(Context context, String location, String name) {
        if (hasStoragePermission(context))
            downloadManagerAPK(location, name);
        else
            askPermissions(context, location, name);
    }

    public static boolean hasStoragePermission(Context context) {
        // From Android Q this reports permission without checking; below Q both read and write
        // external storage must be granted, and either one alone returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        int read = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        boolean readPermission = read == PackageManager.PERMISSION_GRANTED;
        boolean writePermission = write == PackageManager.PERMISSION_GRANTED;

        return readPermission && writePermission;
    }

    public static void askPermissions(Context context, String location, String name) {
        Intent intent = new Intent(ACTION_ASK_STORAGE_PERMISSIONS);
        intent.putExtra(KEY_APK_LOCATION, location);
        intent.putExtra(KEY_APK_NAME, name);

        // The broadcast goes out through the application context; this method itself neither
        // requests permission nor downloads.
        context.getApplicationContext().sendBroadcast(intent);
    }
}
