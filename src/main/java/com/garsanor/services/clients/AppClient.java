/*
 * Declares one Retrofit GET call that fetches a Text resource, with the given id placed in the URL
 * path.
 */
package com.garsanor.services.clients;

import com.garsanor.services.beans.app.Text;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AppClient {

    @GET("wsmRestApi/v1/app/text/{text}")
    Call<Text> getText(@Path("text") String id);
}
