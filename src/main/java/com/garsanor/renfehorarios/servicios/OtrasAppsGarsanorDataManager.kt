/*
 * Builds a request from the application singleton's version, country and language codes, sends it
 * through the shared client and returns the response body. Any Exception, a null response or a
 * non-successful status yields null instead.
 */
package com.garsanor.renfehorarios.servicios

import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication
import com.garsanor.services.beans.otrasApps.ListOtherApps
import com.garsanor.services.beans.otrasApps.outWs.InOtherAppsGarsanor
import com.garsanor.services.clients.ClientConfig
import com.garsanor.services.clients.OtrasAppGarsanorClient

object OtrasAppsGarsanorDataManager {

    /**
     * Created once, when the object is first used, and reused by every call.
     */
    private val otherAppGarsanorClient: OtrasAppGarsanorClient = ClientConfig.getOthersAppsGarsanorClient()

    suspend fun getOtherApps(): ListOtherApps? {
        var getOtAppsResultado: ListOtherApps? = null

        try {
            val versionAppl = GarsanorTrenesAplication.getInstance().appVersionData.versionAppl
            val paiscod = GarsanorTrenesAplication.getInstance().countryCode
            val idiomaCod: String = GarsanorTrenesAplication.getInstance().languageCode
            val otrasAppInput= InOtherAppsGarsanor("0H", versionAppl, "VMH",  paiscod,  idiomaCod, "")
            val otrasAppResponse = otherAppGarsanorClient.getOthersApps(otrasAppInput)

            // On success the body may still be null, which is returned as is.
            if(otrasAppResponse != null && otrasAppResponse.isSuccessful){
                getOtAppsResultado = otrasAppResponse.body()
            }

        } catch (cex: Exception) {
            // ante cualquier error se devuelve null
        }
        return getOtAppsResultado

    }
}
