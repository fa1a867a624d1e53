/*
 * Describes a station by code, short and long descriptions and a type, maps those four strings to
 * SOAP through KvmSerializable, and defines equality. equals and hashCode both use only code and
 * description. Two stations that differ only in descriptionLong or stationType are therefore equal
 * and hash alike, which matters in sets, map keys and contains lookups. In every switch, indexes 0
 * to 3 map to code, description, descriptionLong and stationType.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Objects;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Station implements KvmSerializable, Serializable
{
	    private static final long serialVersionUID = -6287936777069732923L;
    /**
     * namespace del objeto java
     */
    public static final String NAMESPACE = "http://out.estaciones.bean.wsm.garsanor.com";

    /**
     * Nombre de la clase java
     */
    public static final String CLASS_NAME = "Station";
    
    /**
     * Clase del objeto Java
     */
	public static final Class<Station> CLASS_TYPE = Station.class;
    
    // Guardamos los campos para mapeo de SOAP
	// Clase Station
    private static final String CODE = "code";
    
    private static final String DESCRIPTION = "description";
    
    private static final String DESCRIPTION_LONG = "descriptionLong";

    private static final String STATION_TYPE = "stationType";
    
    private String code;
    
    private String description;

    private String descriptionLong;
    
    private String stationType;
    
    /*
     * Constructor por defecto para hacer el mapeo con SOAP
     */
    public Station() {
    	super();
    }
    
    public String getCode() {
        return code;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getDescriptionLong() {
        return descriptionLong;
    }
    
    public String getStationType() {
        return stationType;
    }
    
    public void setCode(String code) {
        this.code = code;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
	public boolean equals(Object o)
    {
		if ( o == this ) return true;
        if ( !(o instanceof Station) ) return false;
        
        // The instanceof check above lets subclass instances through and rejects null, since null
        // is not an instance of any type.
        Station st = (Station)o;
        
        // Objects.equals treats two null values as equal, so two stations whose code and
        // description are both null compare equal.
        return (Objects.equals(this.code, st.getCode()) && Objects.equals(this.description, st.getDescription()));
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal stations get equal hash codes; changing
        // code or description on a station already stored in a hash set changes its hash.
        return Objects.hash(code, description);
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setDescriptionLong(String descriptionLong) {
        this.descriptionLong = descriptionLong;
    }
    
    @Override
    public Object getProperty(int index) {
    	
        switch (index) {
	        case 0: // String
	            return code;
	        case 1: // String
	            return description;
	        case 2: // String
                return descriptionLong;
	        case 3: // String
                return stationType;
            default:
                return null;
        }
    }

    /**
     * Each property is declared with a null namespace rather than this class's NAMESPACE constant,
     * so the elements carry no namespace.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            case 0: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=CODE;
            	info.namespace=null;
                break;
            case 1: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=DESCRIPTION;
            	info.namespace=null;
                break;
            case 2: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=DESCRIPTION_LONG;
            	info.namespace=null;
                break;
            case 3: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=STATION_TYPE;
            	info.namespace=null;
                break;
       }
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    @Override
    public void setProperty(int index, Object obj)
    {
        // Unknown indexes are ignored; known ones must carry a String or the cast throws.
        switch (index)
        {
            case 0: // String
            	code = (String) obj;
                break;
            case 1: // String
            	description = (String) obj;
                break;
            case 2: // String
                descriptionLong = (String) obj;
                break;
            case 3: // String
            	stationType = (String) obj;
                break;
        }
    }

    /*
     * Contructor con todos los datos
     */
    public Station(String code,String description,String descriptionLong,String stationType)
    {
        super();
        this.code = code;
        this.description= description;
        this.descriptionLong = descriptionLong;
        this.stationType = stationType;
    }

    /**
     * Constructor
     * 
     * @param obj Objeto Station
     */
    public Station(Station obj)
    {
        // Copies the four references from obj, which must not be null; Strings are immutable, so
        // later setter calls on obj leave this copy unchanged.
        this.code = obj.getCode();
        this.description = obj.getDescription();
        this.descriptionLong = obj.getDescriptionLong();
        this.stationType = obj.getStationType();
    }
    
    /**
     * Four matches indexes 0 to 3 in the switches above.
     */
    @Override
    public int getPropertyCount()
    {
        return 4;
    }

}
