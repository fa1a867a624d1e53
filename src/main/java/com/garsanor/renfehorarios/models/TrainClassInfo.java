/*
 * Describes one train class: two strings, a list of OccupancyBean entries, a FareInfo held in
 * minorPrice with two integer indexes, two count strings and a list of TrainFeature entries.
 * ksoap2 sees nine properties, indexes 0 to 8, and getProperty, getPropertyInfo and setProperty
 * must agree on that mapping. During reading, the two list properties grow by one element per
 * setProperty call instead of being replaced, and the two integers are parsed from the value's
 * text. An object filled from XML therefore builds up state across many calls.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

public class TrainClassInfo implements org.ksoap2.serialization.KvmSerializable, Serializable
{
	private static final String CDGO_CLASE_NAME = "cdgoClase";
	private static final String DESC_CLASE_NAME = "descClase";
	private static final String OCUPACIONES_NAME = "ocupaciones";
	private static final String PLACES_NUMBER_TOTAL_NAME = "placesNumberTotal";
	private static final String PLACES_NUMBER_WITHOUT_FEATURE_NAME = "placesNumberWithoutFeature";
	private static final String FEATURES_NAME = "features";
	public static final Class<TrainClassInfo> TYPE = TrainClassInfo.class;
	public static final String NAMESPACE = "http://out.trenes.bean.wsm.example";
	public static final String TYPE_NAME = "ClassInfo";
	private static final String MINOR_PRICE_RM_NAME = "minorPriceRM";
	private static final String OCUPACION_INDEX_MINOR_NAME = "indiceOcupacionMenorPrice";
	private static final String TARIFA_INDEX_MINOR_NAME = "indiceTarifaMenorPrice";

	private String cdgoClase;
	private String descClase;
	/**
	 * Starts null and is created on the first setProperty call at index 2. getOcupaciones returns
	 * this list itself, not a copy, so changes made through it show up here.
	 */
	private List<OccupancyBean> ocupaciones;
	private FareInfo minorPrice;
	private int indiceOcupacionMenorPrice;
	private int indiceTarifaMenorPrice;
	private String placesNumberTotal;
	private String placesNumberWithoutFeature;
	private List<TrainFeature> features;

	public TrainClassInfo()
	{

	}

	public String getCdgoClase()
	{
		return cdgoClase;
	}

	public String getDescClase()
	{
		return descClase;
	}

	public List<TrainFeature> getFeatures()
	{
		return features;
	}

	public int getIndiceOcupacionMenorPrice()
	{
		return indiceOcupacionMenorPrice;
	}

	public int getIndiceTarifaMenorPrice()
	{
		return indiceTarifaMenorPrice;
	}

	public FareInfo getMinorPrice()
	{
		return minorPrice;
	}

	public List<OccupancyBean> getOcupaciones()
	{
		return this.ocupaciones;
	}

	/**
	 * Indexes 2 and 8 return the whole list, which may be null, while the int fields at indexes 4
	 * and 5 are autoboxed to Integer.
	 */
	public Object getProperty(int position)
	{

		switch (position)
		{
			case 0:
				return cdgoClase;
			case 1:
				return descClase;
			case 2:
				return ocupaciones;
			case 3:
				return minorPrice;
			case 4:
				return indiceOcupacionMenorPrice;
			case 5:
				return indiceTarifaMenorPrice;
			case 6:
				return placesNumberTotal;
			case 7:
				return placesNumberWithoutFeature;
			case 8:
				return features;
			default:
				return null;
		}
	}

	public void getPropertyInfo(int position, Hashtable properties, org.ksoap2.serialization.PropertyInfo info)
	{

		switch (position)
		{

			case 0:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = CDGO_CLASE_NAME;
				info.namespace = null;
				break;

			case 1:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = DESC_CLASE_NAME;
				info.namespace = null;
				break;

			case 2:
				// The declared type is the element class, not List, because each occurrence of the
				// element is read as one OccupancyBean and passed to setProperty separately.
				info.type = OccupancyBean.CLASS;
				info.name = OCUPACIONES_NAME;
				info.namespace = null;
				break;

			case 3:
				// The element name is minorPriceRM rather than the field name, and unlike the
				// other properties it is qualified with NAMESPACE. The declared FareInfo type lets
				// ksoap2 build a FareInfo for setProperty to cast.
				info.type = FareInfo.TYPE;
				info.name = MINOR_PRICE_RM_NAME;
				info.namespace = NAMESPACE;
				break;

			case 4:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = OCUPACION_INDEX_MINOR_NAME;
				info.namespace = null;
				break;

			case 5:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = TARIFA_INDEX_MINOR_NAME;
				info.namespace = null;
				break;

			case 6:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = PLACES_NUMBER_TOTAL_NAME;
				info.namespace = null;
				break;

			case 7:
				info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
				info.name = PLACES_NUMBER_WITHOUT_FEATURE_NAME;
				info.namespace = null;
				break;

			case 8:
				info.type = TrainFeature.TYPE;
				info.name = FEATURES_NAME;
				info.namespace = null;
				break;
		}
	}


	public String getPlacesNumberTotal()
	{
		return placesNumberTotal;
	}

	public String getPlacesNumberWithoutFeature()
	{
		return placesNumberWithoutFeature;
	}

	public void setCdgoClase(String value)
	{
		this.cdgoClase = value;
	}

	public void setDescClase(String value)
	{
		this.descClase = value;
	}

	public void setFeatures(List<TrainFeature> features)
	{
		this.features = features;
	}

	public void setIndiceOcupacionMenorPrice(int value)
	{
		this.indiceOcupacionMenorPrice = value;
	}

	public void setIndiceTarifaMenorPrice(int value)
	{
		this.indiceTarifaMenorPrice = value;
	}

	public void setMinorPrice(FareInfo value)
	{
		this.minorPrice = value;
	}

	public void setOcupaciones(List<OccupancyBean> value)
	{
		this.ocupaciones = value;
	}

	public void setPlacesNumberTotal(String placesNumberTotal)
	{
		this.placesNumberTotal = placesNumberTotal;
	}

	public void setPlacesNumberWithoutFeature(String placesNumberWithoutFeature)
	{
		this.placesNumberWithoutFeature = placesNumberWithoutFeature;
	}

	public void setProperty(int position, Object value)
	{
		switch (position)
		{

			case 0:
				cdgoClase = (String) value;
				break;

			case 1:
				descClase = (String) value;
				break;

			case 2:
				// each repeated element is appended to the list
				if (ocupaciones == null)
				{
					ocupaciones = new ArrayList<OccupancyBean>();
				}
				ocupaciones.add((OccupancyBean)value);
				break;

			case 3:
				minorPrice = (FareInfo) value;
				break;

			case 4:
				// Going through toString then parseInt accepts either an Integer or a text value,
				// so "2" gives 2. A null value resets the field to 0, and non-numeric text throws
				// NumberFormatException.
				if (value != null)
					indiceOcupacionMenorPrice = Integer.parseInt(value.toString());
				else
					indiceOcupacionMenorPrice = 0;
				break;

			case 5:
				// Uses the same conversion as index 4: null resets indiceTarifaMenorPrice to 0,
				// and otherwise the value's text is parsed, so "5" gives 5.
				if (value != null)
					indiceTarifaMenorPrice = Integer.parseInt(value.toString());
				else
					indiceTarifaMenorPrice = 0;
				break;

			case 6:
				placesNumberTotal = (String) value;
				break;

			case 7:
				placesNumberWithoutFeature = (String) value;
				break;

			case 8:
				if (features == null)
				{
					features = new ArrayList<TrainFeature>();
				}

				// Appends as index 2 does, so if setFeatures installed a list earlier, parsed
				// features are added to that caller's list rather than to a new one.
				features.add((TrainFeature) value);
				break;

		}
	}

	/**
	 * Stores the given lists by reference. Later setProperty calls at index 2 or 8 append to them,
	 * and a null list is created on the first append.
	 */
	public TrainClassInfo(String cdgoClase, String descClase,
			List<OccupancyBean> ocupaciones, FareInfo minorPrice,
			int indiceOcupacionMenorPrice, int indiceTarifaMenorPrice,
			String placesNumberTotal, String placesNumberWithoutFeature,
			List<TrainFeature> features) {
		super();
		this.cdgoClase = cdgoClase;
		this.descClase = descClase;
		this.ocupaciones = ocupaciones;
		this.minorPrice = minorPrice;
		this.indiceOcupacionMenorPrice = indiceOcupacionMenorPrice;
		this.indiceTarifaMenorPrice = indiceTarifaMenorPrice;
		this.placesNumberTotal = placesNumberTotal;
		this.placesNumberWithoutFeature = placesNumberWithoutFeature;
		this.features = features;
	}

	/**
	 * Nine covers indexes 0 to 8; each list property still counts as one property.
	 */
	@Override
	public int getPropertyCount() {
		return 9;
	}
}
