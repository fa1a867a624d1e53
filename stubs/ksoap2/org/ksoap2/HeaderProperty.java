// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2;

/**
 * One HTTP request header sent with a SOAP call.
 */
public class HeaderProperty {

    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
