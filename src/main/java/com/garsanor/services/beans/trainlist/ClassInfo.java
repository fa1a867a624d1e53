/*
 * Serializable bean for one travel class. It holds a code, a description, a price and a seat count
 * as strings, plus lists of occupancies, features and preferences. Both the constructor and the
 * setters keep the lists by reference, so later changes to the caller's list show through.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Any change to its
 * fields or methods makes earlier serialized instances unreadable.
 */
public class ClassInfo implements Serializable {

	/**
	 * Numeric-looking values such as totalPrice and placesNumberWithoutFeature are kept as text,
	 * so callers must parse them before doing arithmetic.
	 */
	private String classCode;
	private String classDescription;
	private String placesNumberWithoutFeature;
	private String totalPrice;
	/**
	 * Spelled "ocupations", and the getter and setter follow that spelling. Default serialization
	 * keys on field names, so renaming this field changes the stored form.
	 */
	private List<Occupancy> ocupations;
	private List<Feature> features;
	private List<PreferenceModel> preferences;
	
		
	/**
	 * Leaves every field null, including the three lists, so callers must null-check before
	 * iterating.
	 */
	public ClassInfo() {
		super();
	}
	public String getClassCode() {
		return classCode;
	}
	public String getClassDescription() {
		return classDescription;
	}
	public List<Feature> getFeatures() {
		return features;
	}
	public List<Occupancy> getOcupations() {
		return ocupations;
	}
	public String getPlacesNumberWithoutFeature() {
		return placesNumberWithoutFeature;
	}
	public List<PreferenceModel> getPreferences() {
		return preferences;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public void setClassDescription(String classDescription) {
		this.classDescription = classDescription;
	}
	public void setFeatures(List<Feature> features) {
		this.features = features;
	}
	public void setOcupations(List<Occupancy> ocupations) {
		this.ocupations = ocupations;
	}
	public void setPlacesNumberWithoutFeature(String placesNumberWithoutFeature) {
		this.placesNumberWithoutFeature = placesNumberWithoutFeature;
	}
	public void setPreferences(List<PreferenceModel> preferences) {
		this.preferences = preferences;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	/**
	 * Values are assigned in field order with no checks; null lists are stored as they are.
	 */
	public ClassInfo(String classCode, String classDescription,
			String placesNumberWithoutFeature, String totalPrice,
			List<Occupancy> ocupations, List<Feature> features,
			List<PreferenceModel> preferences) {
		super();
		this.classCode = classCode;
		this.classDescription = classDescription;
		this.placesNumberWithoutFeature = placesNumberWithoutFeature;
		this.totalPrice = totalPrice;
		this.ocupations = ocupations;
		this.features = features;
		this.preferences = preferences;
	}

	
}
