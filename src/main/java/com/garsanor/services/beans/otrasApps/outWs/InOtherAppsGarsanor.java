package com.garsanor.services.beans.otrasApps.outWs;

import java.io.Serializable;

/**
 * Request body of WSRInfoApp/getInfoApp: who asks (system, app version, app code), for which
 * country and language, and the terminal code.
 */
public class InOtherAppsGarsanor implements Serializable {

    private String mobileSo;
    private String versionAppl;
    private String applicationCode;
    private String country;
    private String language;
    private String terminalCode;

    public InOtherAppsGarsanor(String mobileSo, String versionAppl, String applicationCode,
            String country, String language, String terminalCode) {
        this.mobileSo = mobileSo;
        this.versionAppl = versionAppl;
        this.applicationCode = applicationCode;
        this.country = country;
        this.language = language;
        this.terminalCode = terminalCode;
    }
}
