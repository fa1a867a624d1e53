/*
 * Holds one fare entry, seven string fields and an integer position, and maps them to ksoap2 child
 * elements in a fixed index order. getPropertyCount returns 8. getProperty, getPropertyInfo and
 * setProperty must agree on which field each index from 0 to 7 means, so adding a field means
 * changing all four together. The strings pass through unchanged, and only position is boxed and
 * unboxed.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class FareInfo implements KvmSerializable, Serializable
{
	private static final long serialVersionUID = -4833660538382735797L;
	public static final String NAMESPACE = "http://out.trenes.bean.wsm.example";
	public static final String TYPE_NAME = "Fare";
	private static final String CDGO_TARIFA_NAME = "cdgoTarifa";
	private static final String DESC_TARIFA_NAME = "descTarifa";
	private static final String DISPONIBILIDAD_NAME = "disponibilidad";
	private static final String PRECIO_NAME = "precio";
	private static final String CLASE_COMERCIAL_NAME = "claseComercial";
	private static final String CLASE_CONTROL_NAME = "claseControl";
	private static final String TRAIN_GROUP_CODE_NAME = "trainGroupCode";
	private static final String POSITION_NAME = "position";
	public static final Class<FareInfo> TYPE = FareInfo.class;
	private String cdgoTarifa;
	private String descTarifa;
	private String disponibilidad;
	private String precio;
	private String claseComercial;
	private String claseControl;
	private String trainGroupCode;
	private int position;

	public FareInfo()
	{

	}

	public String getCdgoTarifa()
	{
		return cdgoTarifa;
	}

	public String getClaseComercial()
	{
		return claseComercial;
	}

	public String getClaseControl()
	{
		return claseControl;
	}

	public String getDescTarifa()
	{
		return descTarifa;
	}

	public String getDisponibilidad()
	{
		return disponibilidad;
	}

	public int getPosition() {
		return position;
	}

	public String getPrecio()
	{
		return precio;
	}

	public String getTrainGroupCode()
	{
		return trainGroupCode;
	}

	/**
	 * This order sets the element order: indexes 0 to 6 are the strings in declaration order and 7
	 * is position. Position comes back as an autoboxed Integer, so position 3 becomes
	 * Integer.valueOf(3).
	 */
	public Object getProperty(int index)
	{
		switch (index)
		{

			case 0:
				return cdgoTarifa;
			case 1:
				return descTarifa;
			case 2:
				return disponibilidad;
			case 3:
				return precio;
			case 4:
				return claseComercial;
			case 5:
				return claseControl;
			case 6:
				return trainGroupCode;
			case 7:
				return position;
			default:
				return null;
		}
	}

	/**
	 * Every property gets a null namespace, so its child element is unqualified, and the hashtable
	 * argument is not read. For indexes outside 0 to 7, info keeps whatever the caller had set.
	 */
	public void getPropertyInfo(int index, Hashtable hashtable, org.ksoap2.serialization.PropertyInfo info)
	{
		switch (index)
		{

			case 0:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = CDGO_TARIFA_NAME;
				info.namespace = null;
				break;

			case 1:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = DESC_TARIFA_NAME;
				info.namespace = null;
				break;

			case 2:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = DISPONIBILIDAD_NAME;
				info.namespace = null;
				break;

			case 3:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = PRECIO_NAME;
				info.namespace = null;
				break;

			case 4:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = CLASE_COMERCIAL_NAME;
				info.namespace = null;
				break;

			case 5:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = CLASE_CONTROL_NAME;
				info.namespace = null;
				break;

			case 6:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = TRAIN_GROUP_CODE_NAME;
				info.namespace = null;
				break;
			case 7:
				// INTEGER_CLASS makes ksoap2 read this element as an Integer, which the cast in
				// setProperty relies on.
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = POSITION_NAME;
				info.namespace = null;
				break;
		}
	}

	public void setCdgoTarifa(String value)
	{
		this.cdgoTarifa = value;
	}

	public void setClaseComercial(String value)
	{
		this.claseComercial = value;
	}

	public void setClaseControl(String value)
	{
		this.claseControl = value;
	}

	public void setDescTarifa(String value)
	{
		this.descTarifa = value;
	}

	public void setDisponibilidad(String value)
	{
		this.disponibilidad = value;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPrecio(String value)
	{
		this.precio = value;
	}

	public void setTrainGroupCode(String value)
	{
		this.trainGroupCode = value;
	}

	/**
	 * Reverses getProperty index by index. At indexes 0 to 6, null clears the field and a
	 * non-String value throws ClassCastException. Unknown indexes are ignored.
	 */
	public void setProperty(int index, Object value)
	{
		switch (index)
		{
			case 0:
				cdgoTarifa = (String) value;
				break;

			case 1:
				descTarifa = (String) value;
				break;

			case 2:
				disponibilidad = (String) value;
				break;

			case 3:
				precio = (String) value;
				break;

			case 4:
				claseComercial = (String) value;
				break;

			case 5:
				claseControl = (String) value;
				break;

			case 6:
				trainGroupCode = (String) value;
				break;

			case 7:
				// Unboxing means a null value throws NullPointerException and a non-Integer throws
				// ClassCastException; in both cases position stays unchanged.
				position = (Integer) value;
				break;
		}
	}

	/**
	 * Leaves position at its default of 0; call setPosition afterwards to give it another value.
	 */
	public FareInfo(String cdgoTarifa, String descTarifa,
			String disponibilidad, String precio, String claseComercial,
			String claseControl, String trainGroupCode) {
		super();
		this.cdgoTarifa = cdgoTarifa;
		this.descTarifa = descTarifa;
		this.disponibilidad = disponibilidad;
		this.precio = precio;
		this.claseComercial = claseComercial;
		this.claseControl = claseControl;
		this.trainGroupCode = trainGroupCode;
	}

	/**
	 * Must equal the highest case index plus one, 7 + 1 = 8, or ksoap2 will either skip position
	 * or ask for an index that no switch handles.
	 */
	@Override
	public int getPropertyCount() {
		return 8;
	}
}
