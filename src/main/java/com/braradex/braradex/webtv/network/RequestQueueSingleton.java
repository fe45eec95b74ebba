package com.braradex.braradex.webtv.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.braradex.braradex.webtv.BraradexApplication;

/**
 * One Volley queue for the whole app (EPG downloads, APK download), made on first use with the
 * application context so it outlives every activity.
 */
public class RequestQueueSingleton {

    private static RequestQueueSingleton instance;
    private RequestQueue requestQueue;

    private RequestQueueSingleton() {
        requestQueue = getRequestQueue();
    }

    public static synchronized RequestQueueSingleton getInstance() {
        if (instance == null) {
            instance = new RequestQueueSingleton();
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The application context keeps the queue from leaking an Activity.
            requestQueue = Volley.newRequestQueue(BraradexApplication.get().getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
