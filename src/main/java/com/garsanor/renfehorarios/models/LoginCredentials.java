/*
 * Carries a user id, password, PIN and device id as four strings for ksoap2, with the same index
 * order 0 to 3 in getProperty, getPropertyInfo and setProperty. As in AppVersionData, every child
 * element is qualified with this class's own NAMESPACE rather than left unqualified.
 * getPropertyCount returns 4 to match the switches.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class LoginCredentials implements KvmSerializable, Serializable {
	private static final long serialVersionUID = -6496721889340879633L;
	public static final String NAMESPACE = "http://in.login.bean.wsm.example";
	public static final String TYPE_NAME = "CredentialData";
	private static final String USER_ID_NAME = "userId";
	private static final String USER_PASSWORD_NAME = "userPassword";
	private static final String PIN_NAME = "pin";
	private static final String DEVICE_ID_NAME = "deviceId";
	public static final Class<LoginCredentials> TYPE = LoginCredentials.class;

	private String userId;
	private String userPassword;
	private String pin;
	private String deviceId;

	public LoginCredentials() {

	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getPin() {
		return pin;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	@Override
	public Object getProperty(int position) {

		// The order userId, userPassword, pin, deviceId fixes the element order when writing; any
		// other position yields null.
		switch (position) {
		case 0:
			return userId;
		case 1:
			return userPassword;
		case 2:
			return pin;
		case 3:
			return deviceId;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void getPropertyInfo(int position, Hashtable hashtable,
			PropertyInfo propertyInfo) {
		// Each case assigns type, name and namespace together, so a reused PropertyInfo keeps none
		// of those from a previous index. Positions outside 0 to 3 leave it untouched.
		switch (position) {
		case 0:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = USER_ID_NAME;
			propertyInfo.namespace = NAMESPACE;
			break;
		case 1:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = USER_PASSWORD_NAME;
			propertyInfo.namespace = NAMESPACE;
			break;

		case 2:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = PIN_NAME;
			propertyInfo.namespace = NAMESPACE;
			break;

		case 3:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = DEVICE_ID_NAME;
			propertyInfo.namespace = NAMESPACE;
			break;

		}
	}

	@Override
	public void setProperty(int position, Object value) {

		// Casts straight to String, so null clears a field and any non-String value throws
		// ClassCastException. Positions outside 0 to 3 are ignored.
		switch (position) {
		case 0:
			userId = (String) value;
			break;
		case 1:
			userPassword = (String) value;
			break;

		case 2:
			pin = (String) value;
			break;

		case 3:
			deviceId = (String) value;
			break;
		}
	}

	public LoginCredentials(String userId, String userPassword, String pin,
			String deviceId) {
		super();
		this.userId = userId;
		this.userPassword = userPassword;
		this.pin = pin;
		this.deviceId = deviceId;
	}

}
