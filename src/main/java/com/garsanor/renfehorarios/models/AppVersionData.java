/*
 * Carries two strings, a mobile system value and an application version, and exposes them to
 * ksoap2 through the KvmSerializable index protocol as well as plain getters and setters. When
 * writing, the serializer asks getPropertyCount for the number of children, then reads each one's
 * element name, type and namespace from getPropertyInfo and its value from getProperty. When
 * reading, an element is matched to its index and handed to setProperty. Index 0 is mobileSo and
 * index 1 is versionAppl in all three switches, so they must change together.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class AppVersionData implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -1111800351552640908L;

	
	public static final String NAMESPACE = "http://in.aplicacion.bean.wsm.example";
	public static final String TYPE_NAME = "VersionApplData";
	private static final String MOBILE_SO_NAME = "mobileSo";
	private static final String VERSION_APPL_NAME = "versionAppl";
	public static final Class<AppVersionData> TYPE = AppVersionData.class;

	private String mobileSo;
	private String versionAppl;

	public AppVersionData() {

	}

	public String getMobileSo() {
		return mobileSo;
	}

	public String getVersionAppl() {
		return versionAppl;
	}

	public void setMobileSo(String mobileSo) {
		this.mobileSo = mobileSo;
	}

	public void setVersionAppl(String versionAppl) {
		this.versionAppl = versionAppl;
	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return mobileSo;

		case 1:
			return versionAppl;
		}
		// Any index other than 0 or 1 yields null here. setProperty and getPropertyInfo also
		// ignore such indexes and leave state and the PropertyInfo untouched.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = MOBILE_SO_NAME;
			info.namespace = NAMESPACE;
			break;

		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = VERSION_APPL_NAME;
			info.namespace = NAMESPACE;
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {

		switch (index) {
		case 0:
			mobileSo = (String) value;
			break;

		case 1:
			versionAppl = (String) value;
			break;
		}

	}

	public AppVersionData(String mobileSo, String versionAppl) {
		super();
		this.mobileSo = mobileSo;
		this.versionAppl = versionAppl;
	}

}
