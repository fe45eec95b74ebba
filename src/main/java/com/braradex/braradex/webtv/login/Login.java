package com.braradex.braradex.webtv.login;

import android.content.Context;
import android.content.Intent;

import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.PrefsHelper;

import java.util.UUID;

/**
 * The saved account. Username and password are kept in the preferences encrypted with a local key
 * made once per installation (stored under ENCRYPTED_LOCAL_ENCRYPTION_KEY); the encryption key the
 * server gives at login is kept encrypted with the same local key.
 */
public class Login {

    private static String savedUsername;
    private static String savedPassword;
    private static String encryptionKey;

    /**
     * Makes the local key on first use and reads the saved account. False when no account is saved
     * or it cannot be read.
     */
    public static boolean initVariables() {
        String localKey = getLocalKey();
        PrefsHelper prefs = PrefsHelper.getInstance();
        if (!prefs.isSet(BraradexCacheKey.USERNAME_ENCRYPTED) || !prefs.isSet(BraradexCacheKey.PASSWORD_ENCRYPTED)) {
            return false;
        }
        try {
            savedUsername = Encryption.Decrypt(prefs.getString(BraradexCacheKey.USERNAME_ENCRYPTED, ""), localKey);
            savedPassword = Encryption.Decrypt(prefs.getString(BraradexCacheKey.PASSWORD_ENCRYPTED, ""), localKey);
        } catch (Exception e) {
            e.printStackTrace();
            savedUsername = null;
            savedPassword = null;
            return false;
        }
        return !savedUsername.isEmpty() && !savedPassword.isEmpty();
    }

    public static String getSavedUsername() {
        return savedUsername;
    }

    public static String getSavedPassword() {
        return savedPassword;
    }

    public static void saveLoginParamsToPrefs(String username, String password) {
        String localKey = getLocalKey();
        PrefsHelper.getInstance().setValue(BraradexCacheKey.USERNAME_ENCRYPTED, Encryption.Encrypt(username, localKey));
        PrefsHelper.getInstance().setValue(BraradexCacheKey.PASSWORD_ENCRYPTED, Encryption.Encrypt(password, localKey));
        savedUsername = username;
        savedPassword = password;
    }

    /** Keeps the key the server gave at login, in memory and encrypted in the preferences. */
    public static void setEncryptionKey(String key) {
        encryptionKey = key;
        if (key != null) {
            PrefsHelper.getInstance().setValue(BraradexCacheKey.ENCRYPTION_KEY, Encryption.Encrypt(key, getLocalKey()));
        }
    }

    /** The screen a logged-in user starts on: the client's main screen for the device kind, in a new task. */
    public static Intent getIntentForSuccessfulLogin(Context context) {
        Intent intent = new Intent(context, CustomConfigs.get().getMainScreen());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private static String getLocalKey() {
        PrefsHelper prefs = PrefsHelper.getInstance();
        String localKey = prefs.getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, "");
        if (localKey.isEmpty()) {
            localKey = UUID.randomUUID().toString();
            prefs.setValue(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, localKey);
        }
        return localKey;
    }
}
