package com.example.banner_ads.Banners.Rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The path is relative, so it resolves under whichever base_url ApiClient was last built on.
 */
public interface ApiInterface {

    /**
     * Asks the ad server for one view (its design number, flags and apps) by its id.
     */
    @GET("getviewbyid.php")
    Call<ResponseBody> getviewbyid(@Query("view_id") String view_id);
}
