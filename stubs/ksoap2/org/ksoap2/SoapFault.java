// Stand-in for ksoap2-android, written from this app's callers; only the members they use.
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP fault read from a response; the message is the fault's faultstring.
 */
public class SoapFault extends IOException {

    private static final long serialVersionUID = 1L;

    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
