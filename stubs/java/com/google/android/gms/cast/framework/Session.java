// Stand-in for the Cast framework's Session (play-services-cast-framework), whose served form loads
// its implementation from Google Play services' Cast module: a connection to a receiver device.
package com.google.android.gms.cast.framework;

/** A connection to a receiver device, told to SessionManagerListeners. */
public abstract class Session {
}
