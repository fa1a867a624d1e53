/*
 * Serializable bean for one train in a result list. It holds codes and descriptions for the train,
 * class, operator and product, departure and arrival times, status values, and a list of
 * TextInformation entries. Types are mixed: the seat count is an Integer, availability for sale is
 * a Boolean, and everything else, times included, is a String.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;
import java.util.List;

public class TrainData implements Serializable {

	private String trainCode;
	private String trainDesc;
	/**
	 * Times are text. String comparison orders them correctly only when both use one zero-padded
	 * format: "09:05" sorts before "10:00", but "9:05" sorts after it because '9' is greater than
	 * '1'.
	 */
	private String departureHour;
	private String arrivalHour;
	/**
	 * A boxed Integer, null after the no-arg constructor. So int n = getAvailablesSeats() throws
	 * NullPointerException when it was never set.
	 */
	private Integer availablesSeats;
	private String classCode; 
	private String classDesc;
	/**
	 * Kept in the order it was given. Each TextInformation carries its own position, but nothing
	 * here sorts by it.
	 */
	private List<TextInformation> arrayTextInformation;
	private String operatorCode;
	private String productCode;
	private String trainGroupCodeForm;
	/**
	 * These three status values are strings, not booleans, so callers compare their text.
	 */
	private String blocked; 
	private String completed; 
	private String travelException; 
	/**
	 * A Boolean that may be null, which gives three states. if (getAvailableForSale()) unboxes it
	 * and throws when it is null, whereas Boolean.TRUE.equals(...) treats null as false.
	 */
	private Boolean availableForSale; 
	private String messageOperatorLc;
	
	/**
	 * Leaves every field null, including the Integer, the Boolean and the list.
	 */
	public TrainData() {
		super();
	}
	public List<TextInformation> getArrayTextInformation() {
		return arrayTextInformation;
	}
	public String getArrivalHour() {
		return arrivalHour;
	}
	public Boolean getAvailableForSale() {
		return availableForSale;
	}
	public Integer getAvailablesSeats() {
		return availablesSeats;
	}
	public String getBlocked() {
		return blocked;
	}
	public String getClassCode() {
		return classCode;
	}
	public String getClassDesc() {
		return classDesc;
	}
	public String getCompleted() {
		return completed;
	}
	public String getDepartureHour() {
		return departureHour;
	}
	public String getMessageOperatorLc() {
		return messageOperatorLc;
	}
	public String getOperatorCode() {
		return operatorCode;
	}
	public String getProductCode() {
		return productCode;
	}
	public String getTrainCode() {
		return trainCode;
	}
	public String getTrainDesc() {
		return trainDesc;
	}
	public String getTrainGroupCodeForm() {
		return trainGroupCodeForm;
	}
	public String getTravelException() {
		return travelException;
	}
	public void setArrayTextInformation(List<TextInformation> arrayTextInformation) {
		this.arrayTextInformation = arrayTextInformation;
	}
	public void setArrivalHour(String arrivalHour) {
		this.arrivalHour = arrivalHour;
	}
	public void setAvailableForSale(Boolean availableForSale) {
		this.availableForSale = availableForSale;
	}
	public void setAvailablesSeats(Integer availablesSeats) {
		this.availablesSeats = availablesSeats;
	}
	public void setBlocked(String blocked) {
		this.blocked = blocked;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public void setClassDesc(String classDesc) {
		this.classDesc = classDesc;
	}
	public void setCompleted(String completed) {
		this.completed = completed;
	}
	public void setDepartureHour(String departureHour) {
		this.departureHour = departureHour;
	}
	public void setMessageOperatorLc(String messageOperatorLc) {
		this.messageOperatorLc = messageOperatorLc;
	}
	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}
	public void setTrainDesc(String trainDesc) {
		this.trainDesc = trainDesc;
	}
	public void setTrainGroupCodeForm(String trainGroupCodeForm) {
		this.trainGroupCodeForm = trainGroupCodeForm;
	}
	public void setTravelException(String travelException) {
		this.travelException = travelException;
	}
	/**
	 * Sixteen parameters in field order. Thirteen of them are strings, so mixing up two of those,
	 * such as departureHour and arrivalHour, compiles without warning.
	 */
	public TrainData(String trainCode, String trainDesc, String departureHour,
			String arrivalHour, Integer availablesSeats, String classCode,
			String classDesc, List<TextInformation> arrayTextInformation,
			String operatorCode, String productCode, String trainGroupCodeForm,
			String blocked, String completed, String travelException,
			Boolean availableForSale, String messageOperatorLc) {
		super();
		this.trainCode = trainCode;
		this.trainDesc = trainDesc;
		this.departureHour = departureHour;
		this.arrivalHour = arrivalHour;
		this.availablesSeats = availablesSeats;
		this.classCode = classCode;
		this.classDesc = classDesc;
		this.arrayTextInformation = arrayTextInformation;
		this.operatorCode = operatorCode;
		this.productCode = productCode;
		this.trainGroupCodeForm = trainGroupCodeForm;
		this.blocked = blocked;
		this.completed = completed;
		this.travelException = travelException;
		this.availableForSale = availableForSale;
		this.messageOperatorLc = messageOperatorLc;
	}
	
	
	
	
	
	
	
	
	
	
	

}
