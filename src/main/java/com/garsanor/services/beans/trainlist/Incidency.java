/*
 * Plain bean for one incident on a train: a code, a delay, a date and a description, all held as
 * strings. Unlike the other beans in this package it does not implement Serializable. Writing an
 * instance with an ObjectOutputStream therefore throws NotSerializableException.
 */
package com.garsanor.services.beans.trainlist;

public class Incidency {
	
	private String incidencyCode;
	/**
	 * The delay is text, so callers parse it before comparing or adding.
	 */
	private String amountDelay; 
	private String travelDateInc;
	private String incidencyDescription;
	public Incidency() {
		super();
	}
	public String getAmountDelay() {
		return amountDelay;
	}
	public String getIncidencyCode() {
		return incidencyCode;
	}
	public String getIncidencyDescription() {
		return incidencyDescription;
	}
	public String getTravelDateInc() {
		return travelDateInc;
	}
	public void setAmountDelay(String amountDelay) {
		this.amountDelay = amountDelay;
	}
	public void setIncidencyCode(String incidencyCode) {
		this.incidencyCode = incidencyCode;
	}
	public void setIncidencyDescription(String incidencyDescription) {
		this.incidencyDescription = incidencyDescription;
	}
	public void setTravelDateInc(String travelDateInc) {
		this.travelDateInc = travelDateInc;
	}
	/**
	 * Takes four strings in field order: code, delay, date, description. A swapped pair still
	 * compiles.
	 */
	public Incidency(String incidencyCode, String amountDelay,
			String travelDateInc, String incidencyDescription) {
		super();
		this.incidencyCode = incidencyCode;
		this.amountDelay = amountDelay;
		this.travelDateInc = travelDateInc;
		this.incidencyDescription = incidencyDescription;
	}

	
	
	
	
	
	

	


}
