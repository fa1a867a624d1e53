/*
 * Extends BaseResult with a station list and a last-update string. A response carries the error
 * code and description at indexes 0 and 1, followed by these two at indexes 2 and 3. Each
 * overridden ksoap2 method handles 2 and 3 itself and passes any other index to BaseResult.
 * getPropertyCount adds 2 to the parent's count, giving 4.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

public class TrainStationsOutBean extends BaseResult implements
		org.ksoap2.serialization.KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static final String NAMESPACE = "http://out.estaciones.bean.wsm.example";
	public static final String TYPE_NAME = "TrainStationOutBean";
	private static final String ELEMENT_NAME = "station";
	private static final String LAST_UPDATE_NAME = "lastUpdateStations";
	public static final Class<TrainStationsOutBean> TYPE = TrainStationsOutBean.class;
	private List<Station> stations;
	private String lastUpdate;

	public TrainStationsOutBean() {

	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public List<Station> getStations() {
		return stations;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setStations(List<Station> stations) {
		this.stations = stations;
	}

	@Override
	public Object getProperty(int index) {

		switch (index) {
		case 2:
			return stations;
		case 3:
			return lastUpdate;
		default:
			return super.getProperty(index);
		}
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			org.ksoap2.serialization.PropertyInfo info) {
		switch (index) {
		case 2:
			// Station elements are qualified with NAMESPACE while lastUpdateStations is not. The
			// declared Station type lets each occurrence be built as one Station, which
			// setProperty then appends.
			info.type = Station.CLASS_TYPE;
			info.name = ELEMENT_NAME;
			info.namespace = NAMESPACE;
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = LAST_UPDATE_NAME;
			info.namespace = null;
			break;
		default:
			super.getPropertyInfo(index, properties, info);
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 2:
			// each repeated station element is appended to the list
			if (stations == null) {
				stations = new ArrayList<Station>();
			}
			stations.add((Station) value);
			break;
		case 3:
			lastUpdate = (String) value;
			// BaseResult's setProperty has no case for index 3, so this call leaves errorCode and
			// errorDescription unchanged.
			super.setProperty(index, value);
			break;
		default:
			super.setProperty(index, value);
		}
	}

	public TrainStationsOutBean(String errorCode, String errorDescription,
			List<Station> stations, String lastUpdate) {
		// The stations list is kept by reference, so station elements parsed later are appended to
		// it.
		super(errorCode, errorDescription);
		this.stations = stations;
		this.lastUpdate = lastUpdate;
	}
}
