// Stand-in for the Cast framework's CastContext (play-services-cast-framework). The served one
// loads its implementation from Google Play services' Cast module, which neither a device without
// Play services nor Robolectric has (getSharedInstance then fails). This one reads the app's Cast
// options as the served one does, and lists its Cast devices through androidx MediaRouter: here the
// one device on the network is a plain stand-in ("Living Room TV", a route that plays nothing).
// Picking it starts a Cast session; unpicking it (stop casting) ends the session.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

/** The app's entry to Cast: its Cast devices (as a route selector) and its session manager. */
public final class CastContext {

    private static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();
    private final MediaRouteSelector mergedSelector;
    // MediaRouter keeps its routers weakly: this one, with the callback below, lives as long as this.
    private final MediaRouter router;

    private CastContext(Context context) {
        String category = CastMediaControlIntent.categoryForCast(castOptions(context).getReceiverApplicationId());
        mergedSelector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        router = MediaRouter.getInstance(context);
        router.addProvider(new DeviceProvider(context, category));
        router.addCallback(mergedSelector, new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
                if (route.matchesSelector(mergedSelector)) {
                    sessionManager.startSession();
                }
            }

            @Override
            public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
                if (route.matchesSelector(mergedSelector)) {
                    sessionManager.endSession();
                }
            }
        });
    }

    /** The options of the OptionsProvider that the app's manifest names. */
    private static CastOptions castOptions(Context context) {
        try {
            String providerClass = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(OPTIONS_PROVIDER_KEY);
            OptionsProvider provider = (OptionsProvider) Class.forName(providerClass).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    /** The app's one CastContext; call it on the main thread. */
    public static CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext(context.getApplicationContext());
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Selects the routes of the Cast devices that run the app's receiver. */
    public MediaRouteSelector getMergedSelector() {
        return mergedSelector;
    }

    /** The Cast device on the network: one remote-playback route for the receiver's category. */
    private static final class DeviceProvider extends MediaRouteProvider {

        DeviceProvider(Context context, String category) {
            super(context);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(category);
            setDescriptor(new MediaRouteProviderDescriptor.Builder()
                    .addRoute(new MediaRouteDescriptor.Builder("living-room-tv", "Living Room TV")
                            .setDescription("Cast device")
                            .addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                            .setEnabled(true)
                            .build())
                    .build());
        }
    }
}
