/*
 * Groups a terminal code string with a nested AppVersionData and LocationBean, so ksoap2 can
 * handle them as three child elements of one object. Indexes 0, 1 and 2 map to terminalCode,
 * versionApplData and locationBean in getProperty, getPropertyInfo and setProperty alike, and
 * getPropertyCount returns 3 to match. The nested objects are stored by reference.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ApplInitBean implements Serializable, KvmSerializable {
	private static final long serialVersionUID = -351856551750821252L;

	protected static final String TERMINAL_CODE_NAME = "terminalCode";

	protected static final String VERSION_APPL_DATA_NAME = "versionApplData";
	protected static final String LOCATION_BEAN_NAME = "locationBean";

	private String terminalCode;

	private AppVersionData versionApplData;

	private LocationBean locationBean;

	public ApplInitBean() {
		super();
	}

	public Object getProperty(int index) {

		switch (index) {
		case 0:
			return terminalCode;
		case 1:
			return versionApplData;

		case 2:
			return locationBean;

		default:
			return null;
		}
	}

	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = TERMINAL_CODE_NAME;
			info.namespace = null;
			break;

		case 1:
			// On reading, this declared class tells ksoap2 which type to build for the element,
			// and setProperty then casts it to AppVersionData. The element itself is unqualified,
			// while the nested object's own children use AppVersionData.NAMESPACE.
			info.type = AppVersionData.TYPE;
			info.name = VERSION_APPL_DATA_NAME;
			info.namespace = null;
			break;
		case 2:
			info.type = LocationBean.CLASS;
			info.name = LOCATION_BEAN_NAME;
			info.namespace = null;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			terminalCode = (String) value;
			break;

		case 1:
			versionApplData = (AppVersionData) value;
			break;

		case 2:
			locationBean = (LocationBean) value;
			break;

		}
	}

	public ApplInitBean(String terminalCode, AppVersionData versionApplData,
			LocationBean locationBean) {
		super();
		this.terminalCode = terminalCode;
		this.versionApplData = versionApplData;
		this.locationBean = locationBean;
	}

}
