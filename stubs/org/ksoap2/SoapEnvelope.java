// Stand-in for ksoap2-android, which no registry here serves: the members the app calls only.
package org.ksoap2;

/** The SOAP envelope version constant and the envelope's request and reply bodies. */
public class SoapEnvelope {
    public static final int VER12 = 120;
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    /** The parsed response element of the reply body. */
    public Object bodyIn;
    /** The request to send. */
    public Object bodyOut;
    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
