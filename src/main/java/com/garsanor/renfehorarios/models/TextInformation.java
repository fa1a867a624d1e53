/*
 * Pairs an Integer position with a String value and maps them to SOAP as indexes 0 and 1 through
 * KvmSerializable, both declared with a null namespace.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TextInformation implements KvmSerializable, Serializable
{
    /**
     * namespace del objeto java 
     */
    public static final String NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com";

    /**
     * Nombre de la clase java
     */
    public static final String CLASS_NAME = "TextInformation";
    
    /**
     * Clase del objeto java 
     */
    public static final Class<TextInformation> CLASS_TYPE = TextInformation.class;
    
	private static final long serialVersionUID = 9088471335556470743L;

    /***** Listado de campos del objeto ******/
    private static final String POSITION = "position";

    private static final String VALUE = "value";
	
    /**
     * Boxed Integer, so a missing position can stay null; getPropertyInfo declares it with
     * INTEGER_CLASS.
     */
    private Integer position;
    
    private String value;

    /*
     * Constructor por defecto para hacer el mapeo con SOAP
     */
    public TextInformation() {
    	super();
    }
    
    public Integer getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setValue(String value) {
       this.value=value;
    }

    /**
     * Index 0 gives the position, index 1 the text, and any other index null.
     */
    @Override
    public Object getProperty(int index) {
    	
        switch (index)
        {
            case 0: // Integer
                return position;
            case 1: // String
                return value;
            default:
                return null;
        }
    }

    /**
     * For indexes other than 0 and 1 the info object is left as passed in.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        switch (index)
        {
            case 0: // Integer
            	info.type=PropertyInfo.INTEGER_CLASS;
            	info.name=POSITION;
            	info.namespace=null;
                break;
            case 1: // String
            	info.type=PropertyInfo.STRING_CLASS;
            	info.name=VALUE;
            	info.namespace=null;
                break;
        }
    }

    @Override
    public void setProperty(int index, Object obj)
    {
        switch (index)
        {
            case 0: // Integer
            	// The parser must supply an Integer here; a String such as "3" would fail the cast
            	// with ClassCastException. Indexes other than 0 and 1 are ignored.
            	position = (Integer) obj;
                break;
            case 1: // String
            	value = (String) obj;
                break;
        }
    }

    /*
     * Contructor con todos los datos
     */
    public TextInformation(Integer position,String value)
    {
        super();
        this.position = position;
       this.value=value;
    }

    /**
     * Two matches indexes 0 and 1 in the switches.
     */
    @Override
    public int getPropertyCount()
    {
        return 2;
    }

}
