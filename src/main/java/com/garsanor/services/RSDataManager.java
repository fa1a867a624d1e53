/*
 * Builds a ClientConfig from the context, host, app and device details and keeps it in a static
 * field. Each new RSDataManager therefore replaces the config that getClientConfig returns, and
 * before any construction that method returns null.
 */
package com.garsanor.services;

import android.content.Context;

import com.garsanor.services.clients.ClientConfig;

import annotations.ClientConfigAccessor;

public class RSDataManager {
	
	private static ClientConfig clientConfig ;

	public RSDataManager(Context context , String hostname, String appVersion,
			 String osVersion, String app,
			String language, String deviceId) {
		
		clientConfig = new ClientConfig(context , hostname , appVersion ,osVersion,app
				,language, deviceId);
	}
	
	
	@ClientConfigAccessor
	public static ClientConfig getClientConfig() {
		return clientConfig;
	}

	
	
	 
}
