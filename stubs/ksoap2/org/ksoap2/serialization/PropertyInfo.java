// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2.serialization;

/**
 * Name, type and value of one property. The namespace is kept but not written.
 */
public class PropertyInfo {

    public static final Class<String> STRING_CLASS = String.class;
    public static final Class<Integer> INTEGER_CLASS = Integer.class;
    public static final Class<Boolean> BOOLEAN_CLASS = Boolean.class;

    public Object type;
    public String name;
    public String namespace;
    private Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
