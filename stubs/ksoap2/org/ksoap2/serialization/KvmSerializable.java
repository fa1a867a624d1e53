// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * A bean written and read as indexed properties. On reading, setProperty is called once per
 * element, so a repeated element gives one call per occurrence.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
