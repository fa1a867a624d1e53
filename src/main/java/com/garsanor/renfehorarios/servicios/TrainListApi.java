/*
 * Sends a train-list query through a Retrofit client and delivers the outcome asynchronously to
 * the caller's callback. The client is fetched once, in the static initialiser, so every call
 * shares it.
 */
package com.garsanor.renfehorarios.servicios;

import com.garsanor.services.RSDataManager;
import com.garsanor.services.beans.trainlist.TrainList;
import com.garsanor.services.clients.ClientConfig;
import com.garsanor.services.clients.TrainListClient;

public class TrainListApi {
    private static TrainListClient trainListClient;
    static {
        // Runs before the client is read; its return value is not used.
        RSDataManager.getClientConfig();
        trainListClient = ClientConfig.getTrainListClient();
    }

    public static void getTrainList(String fromStation, String toStation,
                                String initDate, String departureTime, String arrivalTime,
                                String type, String username,
                                retrofit2.Callback<TrainList> callback) {

        // enqueue returns at once; the response or failure reaches callback later.
        trainListClient.getTrainList(fromStation,
                toStation,
                initDate,
                departureTime,
                arrivalTime,
                type,
                username).enqueue(callback);
    }

}
