/*
 * Holds a query result on top of BaseResult, whose constructor receives the error code and
 * message. It adds a main PunctualityBean, a list of combined-train PunctualityBeans, ticket
 * information and two Boolean flags. In each KvmSerializable method, indices 2 to 6 are handled
 * here and all others are delegated to BaseResult. During parsing, combinedTrains grows by one
 * element per setProperty call at index 2, while the other properties are replaced on each call.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PunctualityTrainOutBean extends BaseResult implements Serializable, KvmSerializable{

	private static final long serialVersionUID = 1790969140719713927L;
	
	public static final String NAMESPACE = "http://out.situaciontrenes.bean.wsm.garsanor.com";

	public static final String TYPE_NAME = "PunctualityTrainOutBean";
	
	// Keys
	
	private static final String COMBINED_TRAINS_KEY = "combinedTrains";

	private static final String PUNCTUALITY_KEY = "punctuality";
	
	private static final String TICKET_INFO_KEY = "ticketInfo";

	private static final String ENABLE_STATIONS_KEY = "enableStations";
	
	private static final String IS_COMBINED_KEY = "isCombined";
	
	public static final Class<PunctualityTrainOutBean> CLASS = PunctualityTrainOutBean.class;

	// Data
	
	private PunctualityBean punctuality;
	
	/**
	 * Null until a list is supplied or the first element arrives through setProperty, so having no
	 * combined trains can show as null rather than an empty list.
	 */
	private List<PunctualityBean> combinedTrains;
	
	/**
	 * Boxed, so an element that is never set leaves it null, as with enableStations; callers that
	 * unbox the getter result must check for null first.
	 */
	private Boolean isCombined;
	
	private TicketInfoPunctBean ticketInfo;
	
	private Boolean enableStations;

	public PunctualityTrainOutBean() {
		super();
	}

	public List<PunctualityBean> getCombinedTrains() {
		return combinedTrains;
	}

	public Boolean getEnableStations() {
		return enableStations;
	}

	public Boolean getIsCombined() {
		return isCombined;
	}

	public PunctualityBean getPunctuality() {
		return punctuality;
	}

	public TicketInfoPunctBean getTicketInfo() {
		return ticketInfo;
	}

	public void setCombinedTrains(List<PunctualityBean> combinedTrains) {
		this.combinedTrains = combinedTrains;
	}

	public void setEnableStations(Boolean enableStations) {
		this.enableStations = enableStations;
	}

	@Override
	public Object getProperty(int index) {
		Object res = null;
		// The index map is 2 combinedTrains, 3 punctuality, 4 ticketInfo, 5 enableStations and 6
		// isCombined; other indices come from BaseResult.
		switch (index) {
		case 2:
			res = combinedTrains;
			break;
		case 3:
			res = punctuality;
			break;
		case 4:
			res = ticketInfo;
			break;
		case 5:
			res = enableStations;
			break;
		case 6:
			res = isCombined;
			break;
		default:
			res = super.getProperty(index);
			break;
		}
		return res;
	}

	/** {@inheritDoc} */
	@Override
	public int getPropertyCount() {
		// Adds five properties to the superclass count, and must stay in step with the cases for
		// indices 2 to 6.
		return super.getPropertyCount() + 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// combinedTrains and punctuality share the PunctualityBean.CLASS type, so each combined
		// train is read as a full arrivals and outputs pair; the two flags use Boolean.
		switch (index) {
		case 2:
			info.type = PunctualityBean.CLASS;
			info.name = COMBINED_TRAINS_KEY;
			info.namespace = NAMESPACE;
			break;
		case 3:
			info.type = PunctualityBean.CLASS;
			info.name = PUNCTUALITY_KEY;
			info.namespace = NAMESPACE;
			break;
		case 4:
			info.type = TicketInfoPunctBean.CLASS_TYPE;
			info.name = TICKET_INFO_KEY;
			info.namespace = NAMESPACE;
			break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = ENABLE_STATIONS_KEY;
			info.namespace = NAMESPACE;
			break;
		case 6:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = IS_COMBINED_KEY;
			info.namespace = NAMESPACE;
			break;
		default:
			super.getPropertyInfo(index, properties, info);
			break;
		}
	}

	public void setIsCombined(Boolean isCombined) {
		this.isCombined = isCombined;
	}

	public void setPunctuality(PunctualityBean punctuality) {
		this.punctuality = punctuality;
	}

	public void setTicketInfo(TicketInfoPunctBean ticketInfo) {
		this.ticketInfo = ticketInfo;
	}

	/** {@inheritDoc} */
	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 2:
			// list elements are delivered one at a time
			if (combinedTrains == null) {
				combinedTrains = new ArrayList<PunctualityBean>();
			}
			combinedTrains.add((PunctualityBean) value);
			break;
		case 3:
			punctuality = (PunctualityBean) value;
			break;
		case 4:
			ticketInfo = (TicketInfoPunctBean) value;
			break;
		case 5:
			enableStations = (Boolean) value;
			break;
		case 6:
			isCombined = (Boolean) value;
			break;
		default:
			super.setProperty(index, value);
			break;
		}
	}

	public PunctualityTrainOutBean(String errorCode, String errorMessage,
			PunctualityBean punctuality, List<PunctualityBean> combinedTrains,
			Boolean isCombined, TicketInfoPunctBean ticketInfo,
			Boolean enableStations) {
		super(errorCode, errorMessage);
		this.punctuality = punctuality;
		this.combinedTrains = combinedTrains;
		this.isCombined = isCombined;
		this.ticketInfo = ticketInfo;
		this.enableStations = enableStations;
	}
	
}
