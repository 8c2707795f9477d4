// Stand-in for ksoap2-android, which no registry here serves: the members the app calls only.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/** The envelope that AndroidHttpTransport writes and fills with the reply. */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Kept for the callers; .NET services are what this envelope talks to anyway. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    /** The result element: the first child of the response element. */
    public Object getResponse() throws SoapFault {
        if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).getPropertyCount() == 0) {
            throw new SoapFault("no result in the reply");
        }
        return ((SoapObject) bodyIn).getProperty(0);
    }
}
