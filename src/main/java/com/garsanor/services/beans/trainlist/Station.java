/*
 * Serializable bean for a station. It holds codes, short and long descriptions, location and zone
 * data, a services string, several enabled flags and a lines value, all as strings. Besides the
 * no-arg and full constructors, a copy constructor takes only the code and the two descriptions.
 * The flags saleEnabled, sheduleEnabled and enabled are text, so they must be compared as strings,
 * not tested as booleans.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;

public class Station implements Serializable{

	/**
	 * With no serialVersionUID declared, adding or removing any of these fields changes the
	 * computed one. Instances serialized before such a change can then no longer be read.
	 */
	private String stationCode;
	private String stationDescription;
	private String largeDescription;
	private String location;
	private String zone;
	private String core;
	private String countryCode;
	private String internationalCode;
	private String administrationCode;
	private String stationServices;
	private String property;
	private String saleEnabled;
	/**
	 * Spelled "sheduleEnabled", and the getter and setter follow that spelling. Default
	 * serialization keys on this name, so renaming it changes the stored form.
	 */
	private String sheduleEnabled;
	private String enabled;
	/**
	 * A single string rather than a list, so any split into separate lines is left to the caller.
	 */
	private String lines;
	/**
	 * Leaves all fifteen fields null.
	 */
	public Station() {
		super();
	}
	public String getAdministrationCode() {
		return administrationCode;
	}
	public String getCore() {
		return core;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public String getEnabled() {
		return enabled;
	}
	
	public String getInternationalCode() {
		return internationalCode;
	}
	public String getLargeDescription() {
		return largeDescription;
	}
	public String getLines() {
		return lines;
	}
	public String getLocation() {
		return location;
	}
	
	public String getProperty() {
		return property;
	}
	public String getSaleEnabled() {
		return saleEnabled;
	}
	public String getSheduleEnabled() {
		return sheduleEnabled;
	}
	public String getStationCode() {
		return stationCode;
	}
	public String getStationDescription() {
		return stationDescription;
	}
	public String getStationServices() {
		return stationServices;
	}
	public String getZone() {
		return zone;
	}
	public void setAdministrationCode(String administrationCode) {
		this.administrationCode = administrationCode;
	}
	public void setCore(String core) {
		this.core = core;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	public void setInternationalCode(String internationalCode) {
		this.internationalCode = internationalCode;
	}
	public void setLargeDescription(String largeDescription) {
		this.largeDescription = largeDescription;
	}
	public void setLines(String lines) {
		this.lines = lines;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	
	public void setProperty(String property) {
		this.property = property;
	}
	public void setSaleEnabled(String saleEnabled) {
		this.saleEnabled = saleEnabled;
	}
	public void setSheduleEnabled(String sheduleEnabled) {
		this.sheduleEnabled = sheduleEnabled;
	}
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	public void setStationDescription(String stationDescription) {
		this.stationDescription = stationDescription;
	}
	public void setStationServices(String stationServices) {
		this.stationServices = stationServices;
	}
	public void setZone(String zone) {
		this.zone = zone;
	}
	
	/**
	 * A partial copy: only stationCode, stationDescription and largeDescription are taken, and the
	 * other twelve fields stay null. For example, copying a station whose saleEnabled is set gives
	 * a copy whose saleEnabled is null. A null argument throws NullPointerException on the first
	 * getter call.
	 */
	public Station(Station st ){
	    this.stationCode=st.getStationCode();
	    this.stationDescription=st.getStationDescription();
	    this.largeDescription=st.getLargeDescription();
	}
	
	/**
	 * Fifteen strings in field order. Because they share a type, a swapped pair such as zone and
	 * core compiles and only shows up at runtime.
	 */
	public Station(String stationCode, String stationDescription,
			String largeDescription, String location, String zone, String core,
			String countryCode, String internationalCode,
			String administrationCode, String stationServices, String property,
			String saleEnabled, String sheduleEnabled, String enabled,
			String lines) {
		super();
		this.stationCode = stationCode;
		this.stationDescription = stationDescription;
		this.largeDescription = largeDescription;
		this.location = location;
		this.zone = zone;
		this.core = core;
		this.countryCode = countryCode;
		this.internationalCode = internationalCode;
		this.administrationCode = administrationCode;
		this.stationServices = stationServices;
		this.property = property;
		this.saleEnabled = saleEnabled;
		this.sheduleEnabled = sheduleEnabled;
		this.enabled = enabled;
		this.lines = lines;
		
	}
	
	
	
	
	
	
}
