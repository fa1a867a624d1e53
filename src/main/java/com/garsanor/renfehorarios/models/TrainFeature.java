/*
 * Holds one train feature as seven strings plus a list of strings, mapped to ksoap2 properties 0
 * to 7, with getPropertyCount returning 8. Every property is declared as a string with a null
 * namespace. For index 7, each occurrence of the element therefore arrives as one string, and
 * setProperty appends it to featureNotAllowed rather than replacing the list. Values such as
 * active, selected and changeAllow stay as text, and nothing here converts them.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

public class TrainFeature implements org.ksoap2.serialization.KvmSerializable, Serializable
{

	private static final long serialVersionUID = 7074302497971948647L;
	public static final String NAMESPACE = "http://auxiliar.bean.wsm.example";
	public static final String TYPE_NAME = "Feature";
	private static final String FEATURE_CODE_NAME = "featureCode";
	private static final String FEATURE_DESC_NAME = "featureDesc";
	private static final String PLACES_NUMBER_FEATURE_NAME = "placesNumberFeature";
	private static final String GROUP_CODE_NAME = "groupCode";
	private static final String ACTIVE_NAME = "active";
	private static final String SELECTED_NAME = "selected";
	private static final String CHANGE_ALLOW_NAME = "changeAllow";
	private static final String FEATURE_NOT_ALLOWED_NAME = "featureNotAllowed";
	public static final Class<TrainFeature> TYPE = TrainFeature.class;
	private String featureCode;
	private String featureDesc;
	private String placesNumberFeature;
	private String groupCode;
	private String active;
	private String selected;
	private String changeAllow;
	/**
	 * Null until the first index-7 value arrives or setFeatureNotAllowed supplies a list.
	 * getFeatureNotAllowed returns this same list, not a copy.
	 */
	private ArrayList<String> featureNotAllowed;

	public TrainFeature()
	{

	}

	public String getActive()
	{
		return active;
	}

	public String getChangeAllow()
	{
		return changeAllow;
	}

	public String getFeatureCode()
	{
		return featureCode;
	}

	public String getFeatureDesc()
	{
		return featureDesc;
	}

	public ArrayList<String> getFeatureNotAllowed()
	{
		return featureNotAllowed;
	}

	public String getGroupCode()
	{
		return groupCode;
	}

	public String getPlacesNumberFeature()
	{
		return placesNumberFeature;
	}

	public String getSelected()
	{
		return selected;
	}

	/**
	 * Follows the same index order as the switches below. Index 7 returns the whole list, which
	 * may be null, and any other position returns null.
	 */
	public Object getProperty(int position)
	{
		switch (position)
		{

			case 0:
				return featureCode;
			case 1:
				return featureDesc;
			case 2:
				return placesNumberFeature;
			case 3:
				return groupCode;
			case 4:
				return active;
			case 5:
				return selected;
			case 6:
				return changeAllow;
			case 7:
				return featureNotAllowed;
			default:
				return null;
		}
	}

	public void getPropertyInfo(int position, Hashtable properties, org.ksoap2.serialization.PropertyInfo info)
	{

		switch (position)
		{
			case 0:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = FEATURE_CODE_NAME;
				info.namespace = null;
				break;

			case 1:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = FEATURE_DESC_NAME;
				info.namespace = null;
				break;

			case 2:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = PLACES_NUMBER_FEATURE_NAME;
				info.namespace = null;
				break;

			case 3:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = GROUP_CODE_NAME;
				info.namespace = null;
				break;

			case 4:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = ACTIVE_NAME;
				info.namespace = null;
				break;

			case 5:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = SELECTED_NAME;
				info.namespace = null;
				break;

			case 6:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = CHANGE_ALLOW_NAME;
				info.namespace = null;
				break;

			// Declared as STRING_CLASS although the field is a list, because the type describes a
			// single element. With three featureNotAllowed elements, ksoap2 calls setProperty(7,
			// ...) three times and the list ends up with three strings.
			case 7:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = FEATURE_NOT_ALLOWED_NAME;
				info.namespace = null;
				break;
		}
	}

	public void setActive(String value)
	{
		this.active = value;
	}

	public void setChangeAllow(String value)
	{
		this.changeAllow = value;
	}

	public void setFeatureCode(String value)
	{
		this.featureCode = value;
	}

	public void setFeatureDesc(String value)
	{
		this.featureDesc = value;
	}

	public void setFeatureNotAllowed(ArrayList<String> value)
	{
		this.featureNotAllowed = value;
	}

	public void setGroupCode(String value)
	{
		this.groupCode = value;
	}

	public void setPlacesNumberFeature(String value)
	{
		this.placesNumberFeature = value;
	}

	public void setSelected(String value)
	{
		this.selected = value;
	}

	public void setProperty(int index, Object value)
	{
		// Indexes 0 to 6 replace the field with the cast value, so null clears it and a non-String
		// throws ClassCastException. Indexes outside 0 to 7 are ignored.
		switch (index)
		{

			case 0:
				featureCode = (String) value;
				break;

			case 1:
				featureDesc = (String) value;
				break;

			case 2:
				placesNumberFeature = (String) value;
				break;

			case 3:
				groupCode = (String) value;
				break;

			case 4:
				active = (String) value;
				break;

			case 5:
				selected = (String) value;
				break;

			case 6:
				changeAllow = (String) value;
				break;

			case 7:
				// each repeated element is appended to the list
				if (featureNotAllowed == null)
				{
					featureNotAllowed = new ArrayList<String>();
				}

				// A null value is still appended, so the list can hold null entries. A string is
				// added even if the same one is already present.
				featureNotAllowed.add((String)value);
				break;
		}
	}

	/**
	 * Keeps the given list by reference, so later index-7 setProperty calls append to the caller's
	 * list.
	 */
	public TrainFeature(String featureCode, String featureDesc,
			String placesNumberFeature, String groupCode, String active,
			String selected, String changeAllow,
			ArrayList<String> featureNotAllowed) {
		super();
		this.featureCode = featureCode;
		this.featureDesc = featureDesc;
		this.placesNumberFeature = placesNumberFeature;
		this.groupCode = groupCode;
		this.active = active;
		this.selected = selected;
		this.changeAllow = changeAllow;
		this.featureNotAllowed = featureNotAllowed;
	}

	/**
	 * Eight matches indexes 0 to 7; the list counts once however many strings it holds.
	 */
	@Override
	public int getPropertyCount() {
		return 8;
	}
}
