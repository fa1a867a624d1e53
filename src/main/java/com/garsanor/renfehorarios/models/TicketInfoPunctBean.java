/*
 * Holds the details of one ticket (ticket code, origin and arrival station codes and descriptions,
 * travel date, train code and description) as eight strings, mapped to SOAP through
 * KvmSerializable. The SOAP index order is alphabetical by element name, from arrivStationCode at
 * 0 to travelDate at 7, and getProperty, getPropertyInfo and setProperty all follow it. The full
 * constructor takes the same fields in a different order, starting with ticketCode. Adding a field
 * needs a case in all three switches and a higher getPropertyCount, and every property is declared
 * in this class's NAMESPACE.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TicketInfoPunctBean implements Serializable, KvmSerializable
{
    /**
     * namespace del objeto java 
     */
    public static final String NAMESPACE = "http://out.situaciontrenes.bean.wsm.garsanor.com";

    /**
     * Nombre del objeto java
     */
	public static final String CLASS_NAME = "TicketInfoPunctBean";

	/**
     * Clase del objeto java
     */
	public static final Class<TicketInfoPunctBean> CLASS_TYPE = TicketInfoPunctBean.class;

	private static final long serialVersionUID = -7703357345797629567L;

	// Guardamos los nombres de los campos en el orden que los queremos sacar y ademas hacemos el mapeo con el SOAP
    // Clase TicketInfoPunctBean 
    private static final String ARRIV_STATION_CODE = "arrivStationCode";
    
    private static final String ARRIV_STATION_DES = "arrivStationDes";
	
    private static final String ORIG_STATION_CODE = "origStationCode";
    
    private static final String ORIG_STATION_DES = "origStationDes";
    
    private static final String TICKET_CODE = "ticketCode";
    
    private static final String TRAIN_CODE = "trainCode";
    
    private static final String TRAIN_DES = "trainDes";
	
    private static final String TRAVEL_DATE = "travelDate";

    
    /**
     * The field order here differs from the SOAP index order; only the switches decide what is
     * written and read.
     */
    private String ticketCode;
    
    private String origStationCode;
    
    private String origStationDes;

    private String arrivStationCode;

    private String arrivStationDes;

    private String travelDate;
    
    private String trainCode;
    
    private String trainDes;
    
    /*
     * Constructor por defecto para hacer el mapeo con SOAP
     */
    public TicketInfoPunctBean(){
    	super();
    }
    
    public String getArrivStationCode() {
        return arrivStationCode;
    }

    public String getArrivStationDes() {
        return arrivStationDes;
    }

    public String getOrigStationCode() {
        return origStationCode;
    }

    public String getOrigStationDes() {
        return origStationDes;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public String getTrainDes() {
        return trainDes;
    }

    public String getTravelDate() {
        return travelDate;
    }

    /**
     * Returns the field for the index in the alphabetical order, or null for any index outside 0
     * to 7; for example, index 4 gives ticketCode.
     */
    @Override
    public Object getProperty(int index) {
    	
        switch (index)
        {
            case 0: // String
                return arrivStationCode;
            case 1: //String
                return arrivStationDes;
            case 2: // String
                return origStationCode;
            case 3: // String
                return origStationDes;
            case 4: // String
                return ticketCode;
            case 5: // String
                return trainCode;
            case 6: // String
                return trainDes;
            case 7: // String
                return travelDate;
            default:
                return null;
        }
    }

    /**
     * For an unknown index nothing is set, so the caller's info keeps its previous contents.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            case 0: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=ARRIV_STATION_CODE;
            	info.namespace=TicketInfoPunctBean.NAMESPACE;
                break;
            case 1: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=ARRIV_STATION_DES;
            	info.namespace=TicketInfoPunctBean.NAMESPACE;
                break;
            case 2: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=ORIG_STATION_CODE;
            	info.namespace=TicketInfoPunctBean.NAMESPACE;
                break;
            case 3: //String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=ORIG_STATION_DES;
            	info.namespace=TicketInfoPunctBean.NAMESPACE;
                break;
            case 4: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=TICKET_CODE;
            	info.namespace=TicketInfoPunctBean.NAMESPACE;
                break;
            case 5: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=TRAIN_CODE;
            	info.namespace=TicketInfoPunctBean.NAMESPACE;
                break;
            case 6: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=TRAIN_DES;
            	info.namespace=TicketInfoPunctBean.NAMESPACE;
                break;
            case 7: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=TRAVEL_DATE;
            	info.namespace=TicketInfoPunctBean.NAMESPACE;
                break;
        }
    }

    public void setArrivStationCode(String arrivStationCode) {
        this.arrivStationCode = arrivStationCode;
    }

    public void setArrivStationDes(String arrivStationDes) {
        this.arrivStationDes = arrivStationDes;
    }

    public void setOrigStationCode(String origStationCode) {
        this.origStationCode = origStationCode;
    }

    public void setOrigStationDes(String origStationDes) {
        this.origStationDes = origStationDes;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public void setTrainDes(String trainDes) {
        this.trainDes = trainDes;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    /**
     * Reverses getProperty using the same index table; each value is cast to String, so another
     * type throws ClassCastException, and indexes outside 0 to 7 are ignored.
     */
    @Override
    public void setProperty(int index, Object obj)
    {
        switch (index)
        {
            // Index 0 is the arrival code, not the ticket code, because of the alphabetical order;
            // a mismatch here would swap fields between what is sent and what is parsed.
            case 0: // String
            	arrivStationCode = (String) obj;
                break;
            case 1: // String
            	arrivStationDes = (String) obj;
                break;
            case 2: // String
            	origStationCode = (String) obj;
                break;
            case 3: // String
            	origStationDes = (String) obj;
                break;
            case 4: // String
            	ticketCode = (String) obj;
                break;
            case 5: // String
            	trainCode = (String) obj;
                break;
            case 6: // String
            	trainDes = (String) obj;
                break;
            case 7: // String
            	travelDate = (String) obj;
                break;
        }
    }

    /*
     * Contructor con todos los datos
     */
    public TicketInfoPunctBean(String ticketCode,String origStationCode,String origStationDes,String arrivStationCode,
    						   String arrivStationDes,String travelDate,String trainCode,String trainDes)
    {
        super();
        // Parameters arrive in ticket, origin, arrival, date, train order and are assigned by
        // name, so their order has no effect on the SOAP index order.
        this.ticketCode = ticketCode;
        this.origStationCode= origStationCode;
        this.origStationDes = origStationDes;
        this.arrivStationCode = arrivStationCode;
        this.arrivStationDes = arrivStationDes;
        this.travelDate = travelDate;
        this.trainCode = trainCode;
        this.trainDes = trainDes;
    }

    /**
     * Eight matches indexes 0 to 7; a ninth field needs this raised together with new cases at
     * index 8.
     */
    @Override
    public int getPropertyCount()
    {
        return 8;
    }

}
