/*
 * Holds a train code, origin and arrival station codes, a travel date, an application code and
 * LoginCredentials on top of the fields of ApplInitBean, and maps them to SOAP through
 * KvmSerializable. Its own properties take indexes 3 to 8. Any other index is passed to the parent
 * through the default branch of each switch, so the parent's properties and these form one
 * numbered sequence, and getPropertyCount adds six to the parent count for the same reason. ksoap2
 * pairs getPropertyInfo with getProperty by index when writing and calls setProperty by index when
 * reading, so all three switches must keep the same order.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RouteTrainInBean extends ApplInitBean implements Serializable, KvmSerializable
{
    
	/**
     * namespace del objeto java 
     */
    public static final String NAMESPACE = "http://in.recorridotren.bean.wsm.garsanor.com";

    /**
     * Nombre de la clase java
     */
    public static final String CLASS_NAME = "RouteTrainInBean";
    
    /**
     * Clase del objeto java 
     */
    public static final Class<RouteTrainInBean> CLASS_TYPE = RouteTrainInBean.class;
	
	private static final long serialVersionUID = -5124295604991751194L;

    // Guardamos los nombres de los campos en el orden que los queremos sacar y ademas hacemos el mapeo con el SOAP
    // Campos del padre
	// Clase RouteTrainInBean
    private static final String APPLICATION_CODE = "applicationCode";
    
    private static final String USER_DATA = "userData";

	private static final String TRAIN_CODE = "trainCode";

	private static final String ORIG_STATION_CODE = "origStationCode";

	private static final String ARRIV_STATION_CODE = "arrivStationCode";
	
	private static final String TRAVEL_DATE = "travelDate";
	
	
	private String applicationCode;
	
	/**
	 * Nested object, written as its own complex type through LoginCredentials.TYPE in
	 * getPropertyInfo.
	 */
	private LoginCredentials userData;
	
	private String trainCode;
	
	private String origStationCode;
	
	private String arrivStationCode;
	
	private String travelDate;
    
    /*
     * Constructor por defecto para hacer el mapeo con SOAP
     */
    public RouteTrainInBean()
    {
        super();
    }
	
    public String getApplicationCode() {
		return applicationCode;
	}

	public String getArrivStationCode() {
		return arrivStationCode;
	}

	public String getOrigStationCode() {
		return origStationCode;
	}

	public String getTrainCode() {
		return trainCode;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public LoginCredentials getUserData() {
		return userData;
	}
	
	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public void setArrivStationCode(String arrivStationCode) {
		this.arrivStationCode = arrivStationCode;
	}

	public void setOrigStationCode(String origStationCode) {
		this.origStationCode = origStationCode;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public void setUserData(LoginCredentials userData) {
		this.userData = userData;
	}

	// Metodo para obtener las propiedades del objeto (para llamada SOAP)
    @Override
    public Object getProperty(int index)
    {
        // Indexes 3 to 8 assume the parent's own properties occupy 0 to 2; any other index,
        // including one out of range, is answered by the parent.
        switch (index)
        {
            case 3: // String
                return applicationCode;
                
            case 4: 
                return userData;

            case 5: 
                return trainCode;

            case 6: 
                return origStationCode;
                
            case 7: 
                return arrivStationCode;
                
            case 8: 
                return travelDate;

            default:
                return super.getProperty(index);
        }
    }

    /**
     * For example, with the parent answering indexes 0 to 2 its count is 3 and this returns 9, the
     * last index being 8 for travelDate; the sum matches the switches only while the parent count
     * stays 3.
     */
    @Override
    public int getPropertyCount()
    {
        // Sumo el numero de propiedades en la jerarquía (de padres e hijos)
        return super.getPropertyCount() + 6;
    }

    // Obtiene información de las propiedades
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // Every field here is declared in this class's NAMESPACE; userData gets
        // LoginCredentials.TYPE so it is written as a nested object, and the rest are written as
        // strings.
        switch (index)
        {
            case 3: // String
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = APPLICATION_CODE;
            	info.namespace = RouteTrainInBean.NAMESPACE;
            	break;
            case 4: // 
            	info.type = LoginCredentials.TYPE;
            	info.name = USER_DATA;
            	info.namespace = RouteTrainInBean.NAMESPACE;
            	break;
            case 5: // 
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = TRAIN_CODE;
            	info.namespace = RouteTrainInBean.NAMESPACE;
                break;
            case 6: // 
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = ORIG_STATION_CODE;
            	info.namespace = RouteTrainInBean.NAMESPACE;
            	break;
            case 7: // 
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = ARRIV_STATION_CODE;
            	info.namespace = RouteTrainInBean.NAMESPACE;
            	break;
            case 8: // 
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = TRAVEL_DATE;
            	info.namespace = RouteTrainInBean.NAMESPACE;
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
            case 3: // String
            	// Converted with toString instead of a cast, so any non-null value is taken as
            	// text; the other cases cast and expect the exact type.
            	applicationCode = obj.toString();
                break;
            	
            case 4: // 
            	userData = (LoginCredentials)obj;
                break;
                
            case 5: // 
            	trainCode = (String)obj;
            	break;
                
            case 6: // 
            	origStationCode = (String)obj;
                break;
                
            case 7: // 
            	arrivStationCode = (String)obj;
            	break;
                
            case 8: // 
            	travelDate = (String)obj;
                break;
                
            // Indexes below 3 or above 8 go to the parent, which decides what happens to unknown
            // ones.
            default:
                super.setProperty(index, obj);
                break;
        }
    }

    /*
     * Contructor con todos los datos
     */
    public RouteTrainInBean(String customerCode, AppVersionData appVersionData,LocationBean locationBean, 
    		String applicationCode,
    		LoginCredentials userData,
    	    String trainCode,
    		String origStationCode,
    		String arrivStationCode,
    		String travelDate)
    {
        
    	// The first three arguments go to the parent constructor; the other six fill this class's
    	// fields as given, without copies or checks.
    	super(customerCode, appVersionData,locationBean);
    	
        this.applicationCode=applicationCode;
    	this.userData=userData;
        this.trainCode=trainCode;
        this.origStationCode=origStationCode;
        this.arrivStationCode=arrivStationCode;
        this.travelDate=travelDate;
       
    }
}
