package com.garsanor.services.beans.otrasApps;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of WSRInfoApp/getInfoApp: the other apps to offer, named and described in the language
 * of the request.
 */
public class ListOtherApps implements Serializable {

    private List<OtherApp> apps;

    public ListOtherApps() {
    }

    public List<OtherApp> getApps() {
        return apps;
    }

    /**
     * One app: its package name (appId), name, description and icon address.
     */
    public static class OtherApp implements Serializable {

        private String appId;
        private String name;
        private String description;
        private String iconUrl;

        public OtherApp() {
        }

        public String getAppId() {
            return appId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
