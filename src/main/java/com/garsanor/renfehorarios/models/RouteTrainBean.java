/*
 * Describes one train (code, description, travel time) with the ordered list of stops it makes,
 * and maps it to SOAP through KvmSerializable with four indexes. Indexes 0 to 2 are plain strings.
 * Index 3 is the list of RouteStation items, declared with the element class RouteStation so each
 * stop is written and read as a nested object. While parsing, setProperty is called once per
 * incoming stop and appends it, so the list order follows the order in the document.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RouteTrainBean implements KvmSerializable, Serializable
{
    /**
     * NAMESPACE
     */
    public static final String NAMESPACE = "http://out.recorridotren.bean.wsm.garsanor.com";

    /**
     * Nombre de la clase java
     */
    public static final String CLASS_NAME = "RouteTrainBean";
    
    /**
     * Clase del objeto Java
     */
    public static final Class<RouteTrainBean> CLASS_TYPE = RouteTrainBean.class;
    
    private static final long serialVersionUID = 1L;
    
    // Guardamos los campos para mapeo de SOAP
    private static final String TRAIN_CODE = "trainCode";

    private static final String TRAIN_DESC = "trainDesc";

    private static final String TRAVEL_TIME = "travelTime";
	
    private static final String ROUTE_STATION = "routeStation";
	
    private String trainCode;
    
    private String trainDesc;

    private String travelTime;
    
    /**
     * Starts as an empty list so a bean made by the no-argument constructor can take appended
     * stops at once; setRouteStations and the full constructor may replace it, including with
     * null.
     */
    private List<RouteStation> routeStations = new ArrayList<RouteStation>();

	
    /*
     * Constructor por defecto para hacer el mapeo con SOAP
     */
    public RouteTrainBean() {
    	super();
    }
    
    public List<RouteStation> getRouteStations() {
        return routeStations;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public String getTrainDesc() {
        return trainDesc;
    }

    public String getTravelTime() {
        return travelTime;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes by the caller show here
     * and later SOAP appends change the caller's list.
     */
    public void setRouteStations(List<RouteStation> routeStations) {
        this.routeStations = routeStations;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public void setTrainDesc(String trainDesc) {
        this.trainDesc = trainDesc;
    }

    /**
     * Index 3 returns the whole list rather than one element; indexes outside 0 to 3 give null.
     */
    @Override
    public Object getProperty(int index) {
    	
        switch (index)
        {
            case 0: // String
                return trainCode;
            case 1: // String
                return trainDesc;
            case 2: // String
                return travelTime;
            case 3: // List<RouteStation>
                return routeStations;
            default:
                return null;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            case 0: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = TRAIN_CODE;
            	info.namespace = RouteTrainBean.NAMESPACE;
                break;
            case 1: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = TRAIN_DESC;
            	info.namespace = RouteTrainBean.NAMESPACE;
                break;
            case 2: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = TRAVEL_TIME;
            	info.namespace = RouteTrainBean.NAMESPACE;
                break;
            case 3: // List<RouteStation>
            	info.type=RouteStation.CLASS_TYPE;
            	info.name = ROUTE_STATION;
            	info.namespace = RouteTrainBean.NAMESPACE;
                break;
        }
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    @Override
    public void setProperty(int index, Object obj)
    {
        switch (index)
        {
            case 0: // String
            	trainCode = (String) obj;
                break;
            case 1: // String
            	trainDesc = (String) obj;
                break;
            case 2: // String
                travelTime = (String) obj;
                break;
            case 3: // List<RouteStation>
            	// Recreates the list when a setter or constructor left it null, then adds the
            	// parsed stop. For example, two routeStation elements in a response give a list of
            	// size two, in that order. A non-RouteStation object fails the cast.
            	if(routeStations==null)
            	  routeStations = new ArrayList<RouteStation>();
            	routeStations.add((RouteStation)obj);
                break;
        }
    }

    /*
     * Contructor con todos los datos
     */
    public RouteTrainBean(String trainCode,String trainDesc,String travelTime,List<RouteStation> routeStations)
    {
        super();
        this.trainCode = trainCode;
        this.trainDesc= trainDesc;
        this.travelTime = travelTime;
        this.routeStations = routeStations;
    }

    /**
     * Four matches cases 0 to 3, which all three switches handle.
     */
    @Override
    public int getPropertyCount()
    {
        return 4;
    }

}
