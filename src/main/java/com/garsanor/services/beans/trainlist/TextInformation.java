/*
 * Serializable pair of a text value and its position, held in a list by TrainData. The position is
 * a boxed Integer, so it can be null, and unboxing a null throws NullPointerException.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;

public class TextInformation implements Serializable{

	private Integer position;
	private String value;
	
	
	public TextInformation() {
		super();
		
	}
	public Integer getPosition() {
		return position;
	}
	public String getValue() {
		return value;
	}
	public void setPosition(Integer position) {
		this.position = position;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public TextInformation(Integer position, String value) {
		super();
		this.position = position;
		this.value = value;
	}
	
	
	
	
	
}
