package com.prilavex.lootboxup.ApiClient;

import com.prilavex.lootboxup.Models.Vpn;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Geolocation client: tells which country the caller's address is in. The base URL is the setting
 * "geolocation.url" (a system property), which defaults to the public service.
 */
public interface MyWebService {

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("geolocation.url", "http://ip-api.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    @GET("json")
    Call<Vpn> getVpn();
}
