/*
 * Sends one save request over SOAP on a background thread and records whether the server accepted
 * it. doInBackground passes query[0] as kimlik and query[1] as veri to the msgkydt method and
 * parses the first property of the response body as a boolean into result. It then sets resultText
 * to one of two fixed messages. Nothing is returned, so callers read the public result and
 * resultText fields after the task finishes.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.AlertDialog;
import android.os.AsyncTask;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class VeriKaydet extends AsyncTask<String, Void, String> {
    public String resultText;
    AlertDialog alert;
    private static final String URL = "http://www.service.example/demokaydet1.asmx?WSDL";
    private static final String METHOD_NAME = "msgkydt";
    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String SOAP_ACTION = "http://www.service.example/demokaydet1.asmx";
    /**
     * Written by doInBackground and set to false after any caught failure.
     */
    public  boolean result;


    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... query) {

        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

        Request.addProperty("kimlik", query[0]);
        Request.addProperty("veri",query[1]);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);

        AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(URL);

        try {

            androidHttpTransport.call(SOAP_ACTION, envelope);

            // bodyIn is the whole response body, whose first property carries the method's return
            // value.
            SoapObject response =(SoapObject)  envelope.bodyIn;

            // Boolean.parseBoolean is true only for "true" in any letter case, so any other text,
            // such as "1", counts as not saved.
            result = Boolean.parseBoolean(response.getProperty(0).toString());



            if (result){
                resultText="Kay\u0131t \u0130\u015flemi Tamam";
            }else{
                resultText="Kay\u0131t Ger\u00e7ekle\u015fmedi";
            }


        } catch (ClassCastException e) {
            // A body that is not a SoapObject lands here, and resultText becomes "5" rather than a
            // sentence.
            result = false;
            resultText="5";
        } catch (ConnectException e) {
            result = false;
            resultText="\u0130nternet ba\u011flant\u0131n\u0131z kesilmi\u015f ya da  devre d\u0131\u015f\u0131 kalm\u0131\u015f olabilir1.";

        } catch (UnknownHostException e) {
            result = false;
            resultText="\u0130nternet ba\u011flant\u0131n\u0131z kesilmi\u015f ya da  devre d\u0131\u015f\u0131 kalm\u0131\u015f olabilir2.";

        } catch (UnknownServiceException e) {
            result = false;
            resultText="\u0130nternet ba\u011flant\u0131n\u0131z kesilmi\u015f ya da  d\u0131\u015f\u0131 kalm\u0131\u015f olabilir3.";

        } catch (Exception e) {
            // Any other exception, including a body with no properties, gets a fixed message
            // ending in 4 instead of the exception's own message.
            result = false;
            resultText="\u0130nternet ba\u011flant\u0131n\u0131z kesilmi\u015f ya da  devre d\u0131\u015f\u0131 kalm\u0131\u015f olabilir4.";
        }


        return null;
    }


    @Override
    protected void onPostExecute(final String result) {

    }

}
