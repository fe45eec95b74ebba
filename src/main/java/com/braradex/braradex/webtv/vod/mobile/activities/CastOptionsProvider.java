/*
 * Gives the Cast framework its options when the shared CastContext is first created, pointing
 * sessions at the default media receiver so standard media plays without a custom receiver app.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * Cast options for CastContext.getSharedInstance (ExoPlayerVodCastActivity): casting goes to the
 * default media receiver. Named in the manifest's
 * com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME meta-data.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null means no session providers beyond Cast itself.
        return null;
    }
}
