// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * The method element of a request: its namespace, name and parameters in order.
 */
public class SoapObject {

    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo info) {
        properties.add(info);
        return this;
    }
}
