package com.braradex.braradex.webtv.account.adapter;

/**
 * Told by LanguageAdapter once the user has picked another language, so the screen can apply it.
 */
public interface OnLanguageChangeListener {
    void onLanguageChanged();
}
