package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Response bean of the route call: result fields from BaseResult plus the train list at index 2,
 * which assumes BaseResult handles indexes 0 and 1.
 */
public class RouteTrainOutBean extends BaseResult implements Serializable, KvmSerializable 
{
    /**
     * namespace del objeto java
     */
    public static final String NAMESPACE = "http://out.recorridotren.bean.wsm.garsanor.com";

    /**
     * Nombre de la clase java
     */
    public static final String CLASS_NAME = "RouteTrainOutBean";
    
    /**
     * Clase del objeto java 
     */
    public static final Class<RouteTrainOutBean> CLASS_TYPE = RouteTrainOutBean.class;
    
	private static final long serialVersionUID = 2147966862065149896L;
	
	// Guardamos los campos para mapeo de SOAP
    // Campos del padre (BaseResult)
	// Clase RouteTrainOutBean 
    private static final String ROUTE_TRAIN = "routeTrain";

    
    /**
     * Stays null until a routeTrain element is read or a list is set, so callers get null when the
     * response has no trains.
     */
    private List<RouteTrainBean> routeTrains;

	/*
     * Constructor por defecto para hacer el mapeo con SOAP
     */
    public RouteTrainOutBean() {
    	super();
    }
    
    public List<RouteTrainBean> getRouteTrains() {
        return routeTrains;
    }

    public void setRouteTrains(List<RouteTrainBean> routeTrains) {
        this.routeTrains = routeTrains;
    }

    @Override
    public Object getProperty(int index) {
    	
        switch (index)
        {
            // Returns the whole list, not a single train.
            case 2: // List<RouteTrainBean>
                return routeTrains;
            default:
                return super.getProperty(index);
        }
    }

    @Override
    public int getPropertyCount()
    {
        // Sumo el numero de propiedades en la jerarquía (de padres e hijos + 1)
        return super.getPropertyCount() + 1;
    }

    // Obtiene información de las propiedades
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            // Campo de tipo objeto
            case 2:
            	// Element type, since each routeTrain element holds one train.
            	info.type=RouteTrainBean.CLASS_TYPE;
            	info.name=ROUTE_TRAIN;
            	info.namespace=RouteTrainOutBean.NAMESPACE;
                break;

            default:
                super.getPropertyInfo(index, properties, info);
                break;
        }
    }

    @Override
    public void setProperty(int index, Object obj)
    {
        switch (index)
        {
            case 2: // List<RouteTrainBean>
            	// Created on the first train, after which each call appends one train, keeping the
            	// order of the calls.
            	if(routeTrains==null)
            		routeTrains = new ArrayList<RouteTrainBean>();
            	routeTrains.add((RouteTrainBean)obj);
                break;
            default:
                super.setProperty(index, obj);
                break;
        }
    }

    /*
     * Contructor con todos los datos
     */
    public RouteTrainOutBean(String code,String description,List<RouteTrainBean> routeTrains)
    {
        super(code, description);
        this.routeTrains = routeTrains;
    }


}
