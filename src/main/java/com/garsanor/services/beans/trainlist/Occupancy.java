/*
 * Serializable bean for one occupancy option: a code, a description and its Fare entries;
 * ClassInfo holds a list of these. Serializing an Occupancy that has fares also requires Fare to
 * be serializable.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;
import java.util.List;

public class Occupancy implements Serializable{

	
	private String ocupationCode;
	private String ocupationDescription;
	/**
	 * Kept by reference from the constructor or setter, and null after the no-arg constructor.
	 */
	private List<Fare> fares;
	public Occupancy() {
		super();
	}
	public List<Fare> getFares() {
		return fares;
	}
	public String getOcupationCode() {
		return ocupationCode;
	}
	public String getOcupationDescription() {
		return ocupationDescription;
	}
	public void setFares(List<Fare> fares) {
		this.fares = fares;
	}
	public void setOcupationCode(String ocupationCode) {
		this.ocupationCode = ocupationCode;
	}
	public void setOcupationDescription(String ocupationDescription) {
		this.ocupationDescription = ocupationDescription;
	}
	public Occupancy(String ocupationCode, String ocupationDescription,
			List<Fare> fares) {
		super();
		this.ocupationCode = ocupationCode;
		this.ocupationDescription = ocupationDescription;
		this.fares = fares;
	}


	
	
	



}
