/*
 * Declares the single Retrofit GET call that searches trains. Each argument becomes a query
 * parameter of the same name, and Retrofit leaves out any parameter passed as null.
 */
package com.garsanor.services.clients;

import com.garsanor.services.beans.trainlist.TrainList;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TrainListClient {

    @GET("wsmRestApi/v1/train")
    Call<TrainList> getTrainList(@Query("outwardStation") String outwardStation, @Query("returnStation") String returnStation,
                                 @Query("outwardDate") String outwardDate,@Query("places") String places,
                                 @Query("babyPlaces") String babyPlaces,@Query("returnDate") String returnDate, @Query("operator") String operator);

}
