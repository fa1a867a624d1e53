/*
 * Holds an occupancy code, its description and a list of FareInfo entries for ksoap2 mapping. They
 * sit at indices 0, 1 and 2 in that order across getProperty, getPropertyInfo and setProperty.
 * When a message is parsed, the fare list is built by repeated setProperty calls at index 2, one
 * element per call. Its order therefore follows the order in which the elements are delivered.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OccupancyBean implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 8741510526770201081L;
	
	public static final String NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com";

	public static final String TYPE_NAME = "Occupancy";

	private static final String CDGO_KEY = "cdgoOcupacion";
	
	private static final String DESC_KEY = "descOcupacion";
	
	private static final String FARES_KEY = "fares";
	
	public static final Class<OccupancyBean> CLASS = OccupancyBean.class;
	
	private String cdgoOcupacion;

	private String descOcupacion;
	
	/**
	 * Stays null until setFares, the constructor or the first index-2 setProperty call supplies or
	 * creates it.
	 */
	private List<FareInfo> fares;

	public OccupancyBean() {
		super();
	}

	public String getCdgoOcupacion() {
		return cdgoOcupacion;
	}

	public String getDescOcupacion() {
		return descOcupacion;
	}

	public List<FareInfo> getFares() {
		return fares;
	}

	public void setCdgoOcupacion(String cdgoOcupacion) {
		this.cdgoOcupacion = cdgoOcupacion;
	}

	public void setDescOcupacion(String descOcupacion) {
		this.descOcupacion = descOcupacion;
	}

	public void setFares(List<FareInfo> fares) {
		this.fares = fares;
	}

	@Override
	public Object getProperty(int index) {
		Object res = null;
		switch (index) {
		case 0:
			res = cdgoOcupacion;
			break;
		case 1:
			res = descOcupacion;
			break;
		case 2:
			res = fares;
			break;
		default:
			break;
		}
		return res;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {

		// The elements declared here get a null namespace rather than NAMESPACE. The fare element
		// type comes from FareInfo.TYPE, and an index outside 0 to 2 leaves info unchanged.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = CDGO_KEY;
			info.namespace = null;
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = DESC_KEY;
			info.namespace = null;
			break;
		case 2:
			info.type = FareInfo.TYPE;
			info.name = FARES_KEY;
			info.namespace = null;
			break;
		}
	}

	/** {@inheritDoc} */
	@Override
	public int getPropertyCount() {
		return 3;
	}

	/** {@inheritDoc} */
	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			cdgoOcupacion = (String) value;
			break;
		case 1:
			descOcupacion = (String) value;
			break;
		case 2:
			// list elements are delivered one at a time
			if (fares == null) {
				fares = new ArrayList<FareInfo>();
			}
			fares.add((FareInfo) value);
			break;
		default:
			break;
		}
	}

	public OccupancyBean(String cdgoOcupacion, String descOcupacion,
			List<FareInfo> fares) {
		super();
		this.cdgoOcupacion = cdgoOcupacion;
		this.descOcupacion = descOcupacion;
		this.fares = fares;
	}

}
