/*
 * Wraps the UserClient login, register and update calls. One login runs synchronously and returns
 * the Retrofit Response, or null on an IOException. The others run asynchronously and pass
 * OnCompleteUser one of two things: the Response with no error, or, when the call itself fails, a
 * null Response with an ErrorResponse of code "01" that carries the exception message. The service
 * is fetched once when the class loads.
 */
package com.garsanor.services.datamanager;

import com.garsanor.services.RSDataManager;
import com.garsanor.services.beans.user.User;
import com.garsanor.services.clients.ClientConfig;
import com.garsanor.services.clients.UserClient;
import com.garsanor.services.datamanager.delegates.ErrorResponse;
import com.garsanor.services.datamanager.delegates.OnCompleteUser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDataManager {

    private static UserClient service;

    static {
        RSDataManager.getClientConfig();
        service = ClientConfig.getUserService();
    }

    /**
     * Blocks the calling thread until the server answers; only IOException is caught, so other
     * exceptions reach the caller.
     */
    public static Response<User> loginServicesUser(User user) {
        Call<User> call = service.loginUser(user);
        try {
            return call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void registerServicesUser(final User user, final OnCompleteUser onCompleteRegister) {
        service.registerUser(user).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Every HTTP status, errors included, arrives here with a null ErrorResponse, so
                // callers must check the Response itself.
                onCompleteRegister.onResponse(response, null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable e) {
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setCodError("01");
                // The exception message may be null; it is stored as it is.
                errorResponse.setDescError(e.getMessage());
                onCompleteRegister.onResponse(null, errorResponse);
            }
        });
    }

    public static void updateServicesUser(final User user, final OnCompleteUser onCompleteUpdate) {
        service.updateUser(user).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                onCompleteUpdate.onResponse(response, null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable e) {
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setCodError("01");
                errorResponse.setDescError(e.getMessage());
                onCompleteUpdate.onResponse(null, errorResponse);
            }
        });
    }

    /**
     * Asynchronous overload of the login above, told apart only by its callback parameter.
     */
    public static void loginServicesUser(final User user, final OnCompleteUser onComplete) {
        service.loginUser(user).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                onComplete.onResponse(response, null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable e) {
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setCodError("01");
                errorResponse.setDescError(e.getMessage());
                onComplete.onResponse(null, errorResponse);
            }
        });
    }
}
