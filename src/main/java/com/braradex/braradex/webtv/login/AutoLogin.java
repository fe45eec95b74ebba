/*
 * Logs in silently with saved credentials and reports success or a failure reason to the listener.
 * It gives up without a request on first run when no encryption key is stored, or when
 * Login.initVariables fails. Otherwise it posts the saved credentials with device details; a 200
 * response with at least one object stores the returned encryption key encrypted with the local
 * key and saves the credentials again, while any other status clears the stored login data.
 */
package com.braradex.braradex.webtv.login;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.TimezoneUtil;
import com.braradex.braradex.webtv.util.Utils;

import java.util.HashMap;

public class AutoLogin {

    private AutoLoginListener autoLoginListener;
    private BraradexViewModel braradexViewModel;
    private Context context;

    /**
     * The context must also be a LifecycleOwner, because the observer is registered with it cast
     * to that type.
     */
    public AutoLogin(Context context, BraradexViewModel braradexViewModel, AutoLoginListener autoLoginListener) {
        this.context = context;
        this.autoLoginListener = autoLoginListener;
        this.braradexViewModel = braradexViewModel;
    }

    public void tryAutoLogin() {
        if((Global.first_time_run && !PrefsHelper.getInstance().isSet(BraradexCacheKey.ENCRYPTION_KEY))) {
            autoLoginListener.onFailedLogin("First time running");
            return;
        }

        if (Login.initVariables()) {
            // The saved username and password are read only after Login.initVariables has returned
            // true.
            braradexViewModel.loginObservable("apiv2/credentials/login", getAuthParameters(Login.getSavedUsername(), Login.getSavedPassword())).observe((LifecycleOwner) context, auth -> {
                if (auth != null) {
                    if (auth.isSuccessful()) {

                        // Cleared on any successful response, before the status code is checked.
                        PrefsHelper.getInstance().deleteKey(BraradexCacheKey.PASSWORD_CHANGED);

                        // Only the first response object's encryption key is used.
                        if (auth.status_code == 200 && auth.response_object.size() > 0) {

                            // store the encryption key, encrypted with the local key
                            try {
                                // If no local key is stored, an empty string is passed as the key;
                                // an encryption failure is only logged and the login still
                                // completes.
                                PrefsHelper.getInstance().setValue(BraradexCacheKey.ENCRYPTION_KEY, Encryption.Encrypt(auth.response_object.get(0).encryption_key, PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, "")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            PrefsHelper.getInstance().deleteKey(BraradexCacheKey.TIBOUSERNAME);
                            Login.saveLoginParamsToPrefs(Login.getSavedUsername(), Login.getSavedPassword());
                            Login.setEncryptionKey(auth.response_object.get(0).encryption_key);
                            autoLoginListener.onSuccessfulLogin();
                        } else {
                            // The server refused the saved account (e.g. password changed, account
                            // suspended): it is dropped, so the app goes on as a guest.
                            PrefsHelper.getInstance().clearLoginData();
                            autoLoginListener.onFailedLogin("Response code: " + auth.status_code);
                        }
                    } else {
                        // Reached only when isSuccessful is false, so the message always reads
                        // "Response is: false".
                        autoLoginListener.onFailedLogin("Response is: " + auth.isSuccessful());
                    }
                } else {
                    autoLoginListener.onFailedLogin("Response is null");
                }


            });
        } else {
            autoLoginListener.onFailedLogin("Can not initialize variables");
        }
    }



    /**
     * The company id comes from Global.COMPANY_ID, so it must be set before the call; booleans
     * such as hdmi are sent as "true" or "false".
     */
    private HashMap<String, String> getAuthParameters(String username, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put(BraradexCacheKey.COMPANY_ID, String.valueOf(Global.COMPANY_ID));
        params.put("auth", Utils.getAuth(username, password));
        params.put("macaddress", Utils.getMacAddress());
        params.put("appid", Utils.AppID);
        params.put("appversion", Global.getPackageInfo().versionName);
        params.put("api_version", Utils.getAndroidVersion());
        params.put("language", Utils.getLanguage(context));
        params.put("ntype", Utils.getNetType());
        params.put("os", Global.operating_system);
        params.put("screensize", Global.screensize);
        params.put("devicebrand", Global.devicebrand);
        params.put("firmwareversion", Global.firmware_version);
        params.put("hdmi", String.valueOf(Utils.isHDMIPluggedIn()));
        params.put("device_timezone", String.valueOf(TimezoneUtil.getTimezone()));
        params.put("app_name", Global.applicationName);
        return params;
    }
}
