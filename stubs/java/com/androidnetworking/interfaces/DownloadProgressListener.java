// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: the members the app calls, doing the work with OkHttp.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {

    void onProgress(long bytesDownloaded, long totalBytes);
}
