// Stand-in for the Cast framework's CastButtonFactory (play-services-cast-framework): points a
// MediaRouteButton at the Cast devices of CastContext's stand-in.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

/** Sets up the Cast button, which lists the Cast devices and picks one. */
public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        mediaRouteButton.setRouteSelector(CastContext.getSharedInstance(context).getMergedSelector());
    }
}
