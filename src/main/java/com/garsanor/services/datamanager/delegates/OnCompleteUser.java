/*
 * UserDataManager passes either a Response or an ErrorResponse, with the other null.
 */
package com.garsanor.services.datamanager.delegates;

import com.garsanor.services.beans.user.User;

import retrofit2.Response;

public interface OnCompleteUser {

    void onResponse(Response<User> data, ErrorResponse errorResponse);
}
