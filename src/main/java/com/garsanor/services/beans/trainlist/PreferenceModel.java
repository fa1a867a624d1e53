/*
 * Bean for one preference option. It holds codes, text and string flags, the codes it rules out,
 * and two int positions.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable like the ClassInfo that holds it. Flags such as active, selected, enabled and
 * changeAllow are strings, not booleans. placesNumberFeature is a string that callers must parse.
 */
public class PreferenceModel implements Serializable {

	private String preferenceCode;
	private String preferenceDescription;
	/**
	 * A free-text type; nothing in this class restricts which values it takes.
	 */
	private String type;
	private String placesNumberFeature;
	private String groupCode;
	/**
	 * Both this code and the two int indexes are stored, and nothing here keeps them consistent
	 * with each other or with the lists in ClassInfo.
	 */
	private String occupancyCode;
	private String active;
	private String selected;
	private String enabled;
	private String changeAllow;  
	/**
	 * Null unless set, and kept by reference, so edits to the caller's list show through.
	 */
	private List<String> preferenceNotAllowed;
	/**
	 * Both ints default to 0 after the no-arg constructor. So 0 cannot tell "never set" apart from
	 * "first position".
	 */
	private int indexOccupancy;
	private int indexFare;
	
	
	/**
	 * Leaves the strings and the list null and both indexes 0.
	 */
	public PreferenceModel() {
		super();
	}

	public String getActive() {
		return active;
	}

	public String getChangeAllow() {
		return changeAllow;
	}

	public String getEnabled() {
		return enabled;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public int getIndexFare() {
		return indexFare;
	}

	public int getIndexOccupancy() {
		return indexOccupancy;
	}

	public String getOccupancyCode() {
		return occupancyCode;
	}

	public String getPlacesNumberFeature() {
		return placesNumberFeature;
	}

	public String getPreferenceCode() {
		return preferenceCode;
	}

	public String getPreferenceDescription() {
		return preferenceDescription;
	}

	public List<String> getPreferenceNotAllowed() {
		return preferenceNotAllowed;
	}

	public String getSelected() {
		return selected;
	}

	public String getType() {
		return type;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setChangeAllow(String changeAllow) {
		this.changeAllow = changeAllow;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public void setIndexFare(int indexFare) {
		this.indexFare = indexFare;
	}

	public void setIndexOccupancy(int indexOccupancy) {
		this.indexOccupancy = indexOccupancy;
	}

	public void setOccupancyCode(String occupancyCode) {
		this.occupancyCode = occupancyCode;
	}

	public void setPlacesNumberFeature(String placesNumberFeature) {
		this.placesNumberFeature = placesNumberFeature;
	}

	public void setPreferenceCode(String preferenceCode) {
		this.preferenceCode = preferenceCode;
	}

	public void setPreferenceDescription(String preferenceDescription) {
		this.preferenceDescription = preferenceDescription;
	}

	public void setPreferenceNotAllowed(List<String> preferenceNotAllowed) {
		this.preferenceNotAllowed = preferenceNotAllowed;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Thirteen parameters in field order: ten strings, the list, then the two ints. Any two of the
	 * ten strings, such as active and selected, can be swapped without a compile error.
	 */
	public PreferenceModel(String preferenceCode,
			String preferenceDescription, String type,
			String placesNumberFeature, String groupCode,
			String occupancyCode, String active, String selected,
			String enabled, String changeAllow, List<String> preferenceNotAllowed,
			int indexOccupancy, int indexFare) {
		super();
		this.preferenceCode = preferenceCode;
		this.preferenceDescription = preferenceDescription;
		this.type = type;
		this.placesNumberFeature = placesNumberFeature;
		this.groupCode = groupCode;
		this.occupancyCode = occupancyCode;
		this.active = active;
		this.selected = selected;
		this.enabled = enabled;
		this.changeAllow = changeAllow;
		this.preferenceNotAllowed = preferenceNotAllowed;
		this.indexOccupancy = indexOccupancy;
		this.indexFare = indexFare;
	}
	
	


	
	
}
