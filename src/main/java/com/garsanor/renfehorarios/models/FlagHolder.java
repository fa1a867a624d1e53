/*
 * Wraps one mutable boolean, false until setFlag is called, so that several holders of the same
 * reference see updates.
 */
package com.garsanor.renfehorarios.models;

public class FlagHolder {
	
	private boolean flag;

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	

}
