/*
 * Wraps the app's private "Settings" preferences file in a singleton that offers typed getters
 * with fallback defaults and setters for booleans, ints and strings. It also stores the VOD menu
 * response as JSON through Gson. Each accessor looks the file up again through the application
 * context captured when the instance was built. The username is kept encrypted and decrypted with
 * a locally stored key. Login state is judged only by whether the encrypted password key exists,
 * and clearLoginData removes that key together with related session and cache keys.
 */
package com.braradex.braradex.webtv.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;

import java.lang.reflect.Type;

@SuppressWarnings({"ConstantConditions", "unused"})
public class PrefsHelper {
  // Fallbacks for the one-argument getters when a key is absent, so an unset string reads as this
  // marker rather than null and an unset int reads as -1.
  static final String EMPTY_STRING_VALUE = "empty";
  static final Integer EMPTY_INTEGER_VALUE = -1;
  static final Boolean EMPTY_BOOLEAN_VALUE = false;

  // Created eagerly when the class loads, so BraradexApplication.get() must already return a
  // context by then.
  private static PrefsHelper instance = new PrefsHelper();

  private final Context context;

  public PrefsHelper() {
    this.context = BraradexApplication.get();
  }

  //Get singleton instance
  public static PrefsHelper getInstance() {
    if (instance == null) {
      instance = new PrefsHelper();
    }
    return instance;
  }

  private SharedPreferences getSharedPreferences() {
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
    return context.getSharedPreferences("Settings", 0);
  }

  private SharedPreferences.Editor getSharedPrefsEditor() {
    return getSharedPreferences().edit();
  }

  public ServerResponseObject<VodItem> getVodMenuInformation() {
    GsonBuilder builder = new GsonBuilder();
    Type type = new TypeToken<ServerResponseObject<VodItem>>() {
    }.getType();
    Gson gson = builder.create();
    // If the key was never written, getString yields null and Gson returns null for a null string,
    // so the caller gets null rather than an exception.
    return gson.fromJson(getSharedPreferences().getString("prefs_vod_key", null), type);

  }

  public void setVodInformation(ServerResponseObject<VodItem> data) {
    Gson gson = new Gson();
    String json = gson.toJson(data);
    // apply() writes to disk in the background, but the new value is visible to the next read at
    // once.
    getSharedPrefsEditor().putString("prefs_vod_key", json).apply();
  }

  public String getString(String key) {
    return getSharedPreferences().getString(key, EMPTY_STRING_VALUE);
  }

  public String getString(String key, String defaultValue) {
    return getSharedPreferences().getString(key, defaultValue);
  }

  public int getInt(String key) {
    return getSharedPreferences().getInt(key, EMPTY_INTEGER_VALUE);
  }

  public int getInt(String key, int defaultValue) {
    return getSharedPreferences().getInt(key, defaultValue);
  }

  public boolean getBoolean(String key) {
    return getSharedPreferences().getBoolean(key, EMPTY_BOOLEAN_VALUE);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return getSharedPreferences().getBoolean(key, defaultValue);
  }

  public boolean isSet(String key) {
    return getSharedPreferences().contains(key);
  }

  public void setValue(String key, boolean value) {
    getSharedPrefsEditor().putBoolean(key, value).apply();
  }

  public void setValue(String key, int value) {
    getSharedPrefsEditor().putInt(key, value).apply();
  }

  public void setValue(String key, String value) {
    // A null value is ignored and leaves any earlier value in place; it does not remove the key.
    if (value != null)
      getSharedPrefsEditor().putString(key, value).apply();
  }

  public void deleteKey(String key) {
    // Unlike the setters' apply(), commit() writes synchronously, so the removal is on disk before
    // this returns.
    if (getSharedPreferences().contains(key))
      getSharedPrefsEditor().remove(key).commit();
  }

  public int getCompanyId() {
    // Falls back to company 1 when no id has been stored.
    return getSharedPreferences().getInt(BraradexCacheKey.COMPANY_ID, 1);
  }

  public void setCompanyId(int companyId) {
    getSharedPrefsEditor().putInt(BraradexCacheKey.COMPANY_ID, companyId).apply();
  }

  public String getUsername() {
    try {
      // Both the ciphertext and the key are read with an empty-string fallback; any exception from
      // decryption is printed and null is returned.
      return Encryption.Decrypt(getInstance().getString(BraradexCacheKey.USERNAME_ENCRYPTED, ""), getInstance().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public boolean isLoggedIn() {
    // Only the key's presence is checked; the stored value is neither read nor decrypted.
    return getSharedPreferences().contains(BraradexCacheKey.PASSWORD_ENCRYPTED);
  }

  /**
   * Clears all stored data
   */
  @SuppressLint("CommitPrefEdits")
  public void clearAll() {
    // Runs synchronously and removes every key, including the username, the local encryption key
    // and the company id.
    getSharedPrefsEditor().clear().commit();
  }

  public void clearLoginData() {
    // Each deleteKey commits on its own. The encrypted username, ENCRYPTED_LOCAL_ENCRYPTION_KEY
    // and the company id are not removed here.
    deleteKey(BraradexCacheKey.PASSWORD_ENCRYPTED);
    deleteKey(BraradexCacheKey.DATAVERSION);
    deleteKey(BraradexCacheKey.DOWNLOADED);
    deleteKey(BraradexCacheKey.LAST_CATCHUP_CHANNEL_VIEWED);
    deleteKey(BraradexCacheKey.LAST_CHANNEL_VIEWED);
    deleteKey(BraradexCacheKey.ADULT_CHANNEL);
    deleteKey(BraradexCacheKey.ADULT_MOVIE);
    deleteKey(BraradexCacheKey.LAST_CHANNEL_LOG);
    deleteKey(BraradexCacheKey.PLAYING_CHANNEL);
    deleteKey(BraradexCacheKey.SUBSCRIPTION_VERSION);
    deleteKey(BraradexCacheKey.LAST_UPDATE_DATE_OF_SUBSCRIPTION);
    deleteKey(BraradexCacheKey.ENCRYPTION_KEY);
  }
}
