package com.garsanor.renfehorarios.models;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Clase con el resultado de lista de trenes.
 */

public class TrainListNewOutBean extends BaseResult implements Serializable, KvmSerializable {

    /**
     * Serialization ids for this bean and its fields.
     */
    private static final long serialVersionUID2 = -8705458084307858544L;

    /**
     * Namespace del xml de salida.
     */
	public static final String NAMESPACE = "http://out.trenes.bean.wsm.example";

    /**
     * Nombre de la clase del xml de salida.
     */
	public static final String TYPE_NAME = "TrainListNewOutBean";

    /**
     * Name of the output XML variable that holds the outward journey list.
     */
	private static final String OUTWARD_JOURNEY_NAME = "outwardJourneyNew";

    /**
     * Name of the output XML variable that holds the return journey list.
     */
	private static final String RETURN_JOURNEY_NAME = "returnJourneyNew";

    /**
     * Name of the output XML variable that holds the first departure time.
     */
	private static final String HOUR_PAG_FIRST_NAME = "hourPagFirst";

    /**
     * Name of the output XML variable that holds the last departure time.
     */
	private static final String HOUR_PAG_LAST_NAME = "hourPagLast";

    /**
     * Name of the output XML variable that holds the first return departure time.
     */
	private static final String HOUR_PAG_FIRST_RETURN_NAME = "hourPagFirstReturn";

    /**
     * Name of the output XML variable that holds the last return departure time.
     */
	private static final String HOUR_PAG_LAST_RETURN_NAME = "hourPagLastReturn";

    /**
     * Tipo de la clase XML de salida.
     */

	public static final Class<TrainListNewOutBean> TYPE = TrainListNewOutBean.class;

    /**
     * La lista de todos los viajes correspondientes a la consulta de horario de ida.
     */
	protected List<TrainInfo> outwardJourneys;
    /**
     * The list of all the trains corresponding to the return part of the query.
     */
	protected List<TrainInfo> returnJourneys;
    /**
     * The time of departure of the first outward journey.
     */
	protected String hourPagFirst;
    /**
     * The time of departure of the last outward journey.
     */
	protected String hourPagLast;
    /**
     * The time of departure of the first return journey.
     */
	protected String hourPagFirstReturn;
    /**
     * The time of departure of the last return journey.
     */
	protected String hourPagLastReturn;
	
	// ----------------------------------------------------------
	/**
	 * Create the bean.
	 */
	public TrainListNewOutBean() {
		// Leaves both lists null; setProperty creates each one when its first element arrives.
		super();
	}

    /**
     * Gets the departure time of the first outward journey.
     * @return the first outward departure time as a string.
     */
	public String getHourPagFirst() {
		return hourPagFirst;
	}

    /**
     * Gets the departure time of the first return journey.
     * @return the first return departure time as a string.
     */
	public String getHourPagFirstReturn() {
		return hourPagFirstReturn;
	}

    /**
     * Gets the departure time of the last outward journey.
     * @return the last outward departure time as a string.
     */
	public String getHourPagLast() {
		return hourPagLast;
	}

    /**
     * Gets the departure time of the last return journey.
     * @return the last departure time of the last return journey.
     */
	public String getHourPagLastReturn() {
		return hourPagLastReturn;
	}

    /**
     * Gets the list of all the available outward journeys.
     * @return the list of all outward journeys.
     */
	public List<TrainInfo> getOutwardJourneys() {
		return outwardJourneys;
	}

    /**
     * Gets the list of available return journeys.
     * @return the list of return journeys.
     */
	public List<TrainInfo> getReturnJourneys() {
		return returnJourneys;
	}
	
	// -----------------------------------------------
	/**
	 * Create the bean with all its values.
	 * 
	 * @param outwardJourneys
	 *			 the list of outward journeys.
	 * @param returnJourneys
	 *			 the list of return journeys.
	 * @param hourPagFirst
	 *			 the departure time of the first outward journey.
	 * @param hourPagLast
	 *			 the departure time of the last outward journey.
	 * @param hourPagFirstReturn
	 *			 the departure time of the first return journey.
	 * @param hourPagLastReturn
	 *			 the departure time of the last return journey.
	 */
	public TrainListNewOutBean(
			List<TrainInfo> outwardJourneys,
			List<TrainInfo> returnJourneys,
			String hourPagFirst,
			String hourPagLast,
			String hourPagFirstReturn,
			String hourPagLastReturn) {
		// The lists are kept by reference, so later setProperty calls append to the caller's list.
		super();
		this.outwardJourneys = outwardJourneys;
		this.returnJourneys = returnJourneys;
		this.hourPagFirst = hourPagFirst;
		this.hourPagLast = hourPagLast;
		this.hourPagFirstReturn = hourPagFirstReturn;
		this.hourPagLastReturn = hourPagLastReturn;
	}

	public void setHourPagFirst(String hourPagFirst) {
		this.hourPagFirst = hourPagFirst;
	}
	
	@Override
	public Object getProperty(int index) {
		// Indices 2 to 7 must stay in step with getPropertyInfo, setProperty and the +6 in
		// getPropertyCount. Any other index goes to the base class.
		switch(index) {
		case 0 + 2:		return outwardJourneys;
		case 0 + 3:		return returnJourneys;
		case 0 + 4:		return hourPagFirst;
		case 0 + 5:		return hourPagLast;
		case 0 + 6:		return hourPagFirstReturn;
		case 0 + 7:		return hourPagLastReturn;
		}
		return super.getProperty(index);
	}
	
	@Override
	public int getPropertyCount() {
		// Adds the six properties handled at indices 2 to 7. Adding a property here needs a new
		// case in all three switch methods.
		return super.getPropertyCount() + 6;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable prop, PropertyInfo info) {
		// Describes the element for each index. The two journey entries give the type of one list
		// item, because each repeated element is read on its own.
		switch(index) {
		case 0 + 2:
			info.type		= TrainInfo.CLASS_REF;
			info.name		= OUTWARD_JOURNEY_NAME;
			info.namespace	= null;
			break;
        case 0 + 3:
            info.type		= TrainInfo.CLASS_REF;
            info.name		= RETURN_JOURNEY_NAME;
            info.namespace	= null;
            break;
		case 0 + 4:
			info.type		= PropertyInfo.STRING_CLASS;
			info.name		= HOUR_PAG_FIRST_NAME;
			info.namespace	= null;
			break;
		case 0 + 5:
			info.type		= PropertyInfo.STRING_CLASS;
			info.name		= HOUR_PAG_LAST_NAME;
			info.namespace	= null;
			break;
		case 0 + 6:
			info.type		= PropertyInfo.STRING_CLASS;
			info.name		= HOUR_PAG_FIRST_RETURN_NAME;
			info.namespace	= null;
			break;
		case 0 + 7:
			info.type		= PropertyInfo.STRING_CLASS;
			info.name		= HOUR_PAG_LAST_RETURN_NAME;
			info.namespace	= null;
			break;
		default:
			// Indices outside 2 to 7 are described by the base class.
			super.getPropertyInfo(index, prop, info);
			break;
		}
	}
	
	// ------------------------------------------------------------
	public void setHourPagFirstReturn(String hourPagFirstReturn) {
		this.hourPagFirstReturn = hourPagFirstReturn;
	}
	public void setHourPagLast(String hourPagLast) {
		this.hourPagLast = hourPagLast;
	}

	public void setHourPagLastReturn(String hourPagLastReturn) {
		this.hourPagLastReturn = hourPagLastReturn;
	}

	public void setOutwardJourneys(List<TrainInfo> outwardJourneys) {
		this.outwardJourneys = outwardJourneys;
	}

	public void setReturnJourneys(List<TrainInfo> returnJourneys) {
		this.returnJourneys = returnJourneys;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Values arrive typed as getPropertyInfo declared them. A value of another type fails the
		// cast with ClassCastException.
		switch(index) {
		case 0 + 2:
			// ksoap2 calls this once per repeated element, so each call appends one journey. If
			// the response has no such element, the list stays null. Reusing a bean for a second
			// parse adds to the journeys already held.
			if(outwardJourneys == null)
				outwardJourneys = new ArrayList<TrainInfo>();
			outwardJourneys.add((TrainInfo)value);
			break;
        case 0 + 3:
            // Same append-per-element rule as the outward list.
            if(returnJourneys == null)
                returnJourneys = new ArrayList<TrainInfo>();
            returnJourneys.add((TrainInfo)value);
            break;
		case 0 + 4:
			hourPagFirst = (String)value;
			break;
		case 0 + 5:
			hourPagLast = (String)value;
			break;
		case 0 + 6:
			hourPagFirstReturn = (String)value;
			break;
		case 0 + 7:
			hourPagLastReturn = (String)value;
			break;
		default:
			super.setProperty(index, value);
			break;
		}
	}
}
