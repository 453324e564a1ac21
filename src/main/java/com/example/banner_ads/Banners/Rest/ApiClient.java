/*
 * Holds one shared Retrofit instance in a static field. getClient creates it on first use and
 * replaces it whenever the URL check fails.
 */
package com.example.banner_ads.Banners.Rest;

import android.os.Handler;
import android.os.Looper;

import com.example.banner_ads.Intertial.constant.Utils;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;

public class ApiClient {

    private static Retrofit retrofit;

    /**
     * Retrofit on Utils.base_url, built again when base_url has changed. Callbacks run on the main
     * thread, since they touch views.
     */
    public static Retrofit getClient() {
        // Retrofit renders its base URL in normal form, so Utils.base_url has to be written
        // exactly that way, ending in '/', or the equals check fails and a new instance is built
        // on each call. Builder.baseUrl also throws when the path does not end in '/'.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Utils.base_url)) {
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Utils.base_url)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable runnable) {
                            // Retrofit queues each callback on the main looper instead of running
                            // it on the OkHttp thread that finished the call.
                            handler.post(runnable);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
