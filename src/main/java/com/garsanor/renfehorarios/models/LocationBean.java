/*
 * Carries a country and language pair for a ksoap2 SOAP message. The serializer sees them as
 * indexed properties, 0 for country and 1 for language, through the KvmSerializable methods. The
 * getters and setters serve ordinary Java callers, and the class is also java.io.Serializable.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class LocationBean implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 6875277553114083555L;

	public static final String NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com";

	public static final String TYPE_NAME = "LocationBean";

	private static final String COUNTRY_KEY = "country";

	private static final String LANGUAGE_KEY = "language";
	
	public static final Class<LocationBean> CLASS = LocationBean.class;

	private String country;

	private String language;

	/**
	 * Defaults both fields from the JVM default Locale; with a default of en_US this gives country
	 * "US" and language "en".
	 */
	public LocationBean() {
		country = Locale.getDefault().getCountry();
		language = Locale.getDefault().getLanguage();
	}
	
	public String getCountry() {
		return country;
	}

	public String getLanguage() {
		return language;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	public Object getProperty(int index) {
		Object res = null;
		// Index order must match getPropertyInfo and setProperty; an index other than 0 or 1
		// yields null instead of throwing.
		switch (index) {
		case 0:
			res = country;
			break;
		case 1:
			res = language;
			break;
		default:
			break;
		}
		return res;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {

		// Both properties are declared as strings qualified with NAMESPACE; an out-of-range index
		// leaves info unchanged.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = COUNTRY_KEY;
			info.namespace = NAMESPACE;
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = LANGUAGE_KEY;
			info.namespace = NAMESPACE;
			break;
		}
	}

	/** {@inheritDoc} */
	@Override
	public int getPropertyCount() {
		return 2;
	}

	/** {@inheritDoc} */
	@Override
	public void setProperty(int index, Object value) {
		// Casts to String, so a non-string value throws ClassCastException; indices other than 0
		// and 1 are ignored.
		switch (index) {
		case 0:
			country = (String) value;
			break;
		case 1:
			language = (String) value;
			break;
		default:
			break;
		}
	}

	public LocationBean(String country, String language) {
		super();
		this.country = country;
		this.language = language;
	}

}
