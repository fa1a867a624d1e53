/*
 * Declares one suspending Retrofit POST call whose request object is sent as the body.
 */
package com.garsanor.services.clients

import com.garsanor.services.beans.otrasApps.ListOtherApps
import com.garsanor.services.beans.otrasApps.outWs.InOtherAppsGarsanor
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OtrasAppGarsanorClient {
    /**
     * The leading slash drops any base-URL path.
     */
    @POST("/wsmServiciosMovilesRWeb/services/WSRInfoApp/getInfoApp")
    suspend fun getOthersApps(@Body bodyIn: InOtherAppsGarsanor): Response<ListOtherApps?>?
}
