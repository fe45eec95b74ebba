// Stand-in for firebase-crashlytics: every served release (18.x and later) needs firebase-common
// 20.x, which does not link with the firebase-messaging/firebase-iid 20.1.5 the app uses. The
// member the app calls; crash reports stay on the device (nothing is sent).
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private volatile boolean collectionEnabled;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
