/*
 * Fetches a text by key from the shared AppClient service asynchronously and always hands
 * OnCompleteApp a string. On HTTP 200 that string is the server content; otherwise it is the local
 * string resource descDefault, given along with an ErrorResponse. When flagRegion is set, a key
 * with a region suffix is tried first, with one fallback to the plain key.
 */
package com.garsanor.services.datamanager;

import android.content.Context;
import android.util.Log;

import com.garsanor.services.RSDataManager;
import com.garsanor.services.beans.app.Text;
import com.garsanor.services.clients.AppClient;
import com.garsanor.services.clients.ClientConfig;
import com.garsanor.services.datamanager.delegates.ErrorResponse;
import com.garsanor.services.datamanager.delegates.OnCompleteApp;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppDataManager {

    /**
     * Set once in the static block when the class loads, and shared by every call.
     */
    private static AppClient service;

    static {
        RSDataManager.getClientConfig();
        service = ClientConfig.getAppService();
    }


    public static void getText(Context context, String key, int descDefault, boolean flagRegion, final int nucleo, final OnCompleteApp onComplete) {
        // For example, key "PRIVACY_POLICY" with nucleo 10 becomes "PRIVACY_POLICY_10".
        String keyWithRegion = flagRegion ? key + "_" + nucleo : key;
        service.getText(keyWithRegion).enqueue(new Callback<Text>() {
            @Override
            public void onResponse(Call<Text> call, Response<Text> response) {
                // Only exactly 200 counts as success; any other status takes the fallback path.
                if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                    onComplete.onResponse(response.body().getContent(), null);
                } else {
                    // The retry passes flagRegion as false, so a key is tried at most twice.
                    if (flagRegion) {
                        // Retry without the region suffix
                        getText(context, key, descDefault, false, nucleo, onComplete);
                    } else {
                        // Routes to the local onFailure, so a non-200 on the plain key yields the
                        // same default text and error code as a network failure.
                        onFailure(call, new Throwable("Error en el servicio " + key + " con codigo de error: " + response.raw().code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Text> call, Throwable throwable) {
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setCodError("01");
                errorResponse.setDescError("No se han podido recuperar la información");
                onComplete.onResponse(context.getString(descDefault), errorResponse);
                // String.valueOf logs a null message as "null" instead of throwing.
                Log.e(getClass().getName(), String.valueOf(throwable.getMessage()));
            }
        });
    }

}
