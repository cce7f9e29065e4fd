package app.remote.api;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * Dynamic service for loading generic resources from any absolute URI.
 */
public interface UriResourceService {

    /**
     * An absolute uri replaces the base URL entirely.
     */
    @GET
    Call<String> getJsonFromURI(@Url String uri);

    /**
     * The caller must close the raw body.
     */
    @GET
    Call<ResponseBody> getFromURI(@Url String uri);

}
