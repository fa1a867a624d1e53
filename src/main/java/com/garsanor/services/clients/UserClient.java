/*
 * Declares the Retrofit calls for user login, registration, update and retrieval. All four
 * exchange User objects, serialized as the JSON body and parsed from the response.
 */
package com.garsanor.services.clients;

import com.garsanor.services.beans.user.User;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserClient {

    @POST("wsmRestApi/v1/user/login")
    Call<User> loginUser(@Body User user);

    @POST("wsmRestApi/v1/user")
    Call<User> registerUser(@Body User user);

    @PUT("wsmRestApi/v1/user")
    Call<User> updateUser(@Body User user);

    @GET("wsmRestApi/v1/user")
    Call<User> getUser();
}
