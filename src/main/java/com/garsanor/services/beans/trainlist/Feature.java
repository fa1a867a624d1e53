/*
 * Serializable bean for one feature option listed by a ClassInfo. It is tied to a group and an
 * occupancy only by code strings. Every field is a String, flags included, so active, selected and
 * changeAllow must be compared as text.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;

public class Feature implements Serializable {
	
	private String featureCode; 
	private String featureDescription; 
	private String groupCode;
	private String active;
	private String selected;
	private String changeAllow;
	/**
	 * A single string, unlike PreferenceModel, which keeps its not-allowed codes in a list.
	 */
	private String featureNotAllowed;
	/**
	 * Stored as plain codes, not object references. Matching a feature to its Occupancy or group
	 * is left to the caller.
	 */
	private String occupancyCode;

	/**
	 * Leaves all eight fields null.
	 */
	public Feature() {
		super();
	}

	public String getActive() {
		return active;
	}

	public String getChangeAllow() {
		return changeAllow;
	}

	public String getFeatureCode() {
		return featureCode;
	}

	public String getFeatureDescription() {
		return featureDescription;
	}

	public String getFeatureNotAllowed() {
		return featureNotAllowed;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public String getOccupancyCode() {
		return occupancyCode;
	}

	public String getSelected() {
		return selected;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setChangeAllow(String changeAllow) {
		this.changeAllow = changeAllow;
	}

	public void setFeatureCode(String featureCode) {
		this.featureCode = featureCode;
	}

	public void setFeatureDescription(String featureDescription) {
		this.featureDescription = featureDescription;
	}

	public void setFeatureNotAllowed(String featureNotAllowed) {
		this.featureNotAllowed = featureNotAllowed;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public void setOccupancyCode(String occupancyCode) {
		this.occupancyCode = occupancyCode;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	/**
	 * Takes eight strings in field order. Because they share a type, swapping two of them, say
	 * active and selected, still compiles.
	 */
	public Feature(String featureCode, String featureDescription,
			String groupCode, String active, String selected,
			String changeAllow, String featureNotAllowed, String occupancyCode) {
		super();
		this.featureCode = featureCode;
		this.featureDescription = featureDescription;
		this.groupCode = groupCode;
		this.active = active;
		this.selected = selected;
		this.changeAllow = changeAllow;
		this.featureNotAllowed = featureNotAllowed;
		this.occupancyCode = occupancyCode;
	}
	
	

}
