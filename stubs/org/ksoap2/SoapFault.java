// Stand-in for ksoap2-android, which no registry here serves: the members the app calls only.
package org.ksoap2;

import java.io.IOException;

/** A SOAP fault, or a reply that cannot be read as a SOAP response. */
public class SoapFault extends IOException {
    public SoapFault(String message) {
        super(message);
    }
}
