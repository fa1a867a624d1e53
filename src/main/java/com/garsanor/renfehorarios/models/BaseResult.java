package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Common error fields for responses. Subclasses keep indexes 0 and 1 for errorCode and
 * errorDescription and number their own properties from 2.
 */
public class BaseResult implements Serializable, org.ksoap2.serialization.KvmSerializable
{
	
	private static final long serialVersionUID = 1639074019934054085L;
	private static final String ERROR_CODE_NAME = "errorCode";
	private static final String ERROR_DESCRIPTION_NAME = "errorDescription";
	
	
	private String errorCode;
	
	
	private String errorDescription;
	
	
	public BaseResult()
	{
		
	}
	public String getErrorCode() {
		return errorCode;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	/**
	 * getProperty Devuelve el valor especificado por la posicion del parametro de entrada
	 * @param index: posicion en el XML del elemento a recoger
	 * @return Devuelve el valor especificado por la posicion del parametro de entrada
	 */
	public Object getProperty(int index)
	{

		switch (index)
		{
		case 0:
			return errorCode;
		case 1:
			return errorDescription;
		default:
			return null;
		}
	}
	
	/**
	 * getPropertyCount Devuleve el numero de elementos hijos de la estructura a recoger
	 * @return Devuelve el numero de elementos
	 */
	public int getPropertyCount()
	{
		// Subclasses add their own count to this value, so changing it shifts every subclass
		// index.
		return 2;
	}

	/**
	 * getPropertyInfo Configura los datos de cada uno de los elementos hijos
	 * @param index: position del elemento
	 * @param properties : hash
	 * @param info : estructura con la informacion del elemento a recoger
	 */
	public void getPropertyInfo(int index, Hashtable properties, org.ksoap2.serialization.PropertyInfo info)
	{	
		switch (index)
		{
		case 0:
			info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
			info.name = ERROR_CODE_NAME;
			info.namespace = null;
			break;
		case 1:
			info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
			info.name = ERROR_DESCRIPTION_NAME;
			info.namespace = null;
			break;
		}
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	/**
	 * setProperty Asigna el valor especificado por la posicion en el XML del elemento
	 */
	public void setProperty(int index, Object value)
	{
	
		// Unknown indexes are ignored, including ones a subclass forwards here.
		switch (index)
		{
		case 0:
			errorCode = (String) value;
			break;
		case 1:
			errorDescription = (String) value;
			break;
		}
	}
	
	public BaseResult(String errorCode, String errorDescription) {
		super();
		this.errorCode = errorCode;
		this.errorDescription = errorDescription;
	}
	
	

}
