/*
 * Calls the SOAP method "sifirla" on a background thread, sending the first execute argument as
 * "kullaniciid". The reply's first property is parsed as a boolean into the public field result,
 * and resultText receives a matching message. doInBackground always returns null, and onPreExecute
 * and onPostExecute do nothing, so the outcome is left only in the fields. Every failure during
 * the call sets result to false.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class ZamanKontrolSifirla extends AsyncTask<String, Void, String> {


    private String resultText;
    private Context context;
    public boolean result;
    AlertDialog alert;
    private static final String SOAP_ACTION = "http://www.webservis.example/zamankontrolsifirla.asmx.asmx";
    private static final String METHOD_NAME = "sifirla";
    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String URL = "http://www.webservis.example/zamankontrolsifirla.asmx?WSDL";


    public ZamanKontrolSifirla(Context context) {

        this.context =context;

    }

    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... strings) {

        // Create request
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        // execute must receive at least one argument; strings[0] is read before the try block.
        Request.addProperty("kullaniciid", strings[0]);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        // Makes ksoap2 encode the request in the form .NET ASMX services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);
        AndroidHttpTransport HttpTransport = new AndroidHttpTransport(URL);

            try {
                HttpTransport.call(SOAP_ACTION, envelope);
                SoapObject response = (SoapObject) envelope.bodyIn;
                // Boolean.parseBoolean gives true only for "true", ignoring case; any other reply
                // text gives false.
                result = Boolean.parseBoolean(response.getProperty(0).toString());
                if (result)
                    resultText= "Kayıt İşlemi Tamam";
                else
                    resultText= "Kayıt Gerçekleşmedi";

            }catch(ClassCastException e){
                result=false;
                resultText="";

            }catch (ConnectException | UnknownHostException e){
                result=false;
                resultText="İnternet bağlantınız kesilmiş ya da Servis devre dışı kalmış olabilir.";

            }catch (UnknownServiceException e){
                result=false;
                resultText="İnternet bağlantınız kesilmiş ya da  Servis devre dışı kalmış olabilir.";

            }catch (Exception e){
                result=false;
                resultText="İnternet bağlantınız kesilmiş ya da Servis devre dışı kalmış olabilir.";

            }

        return null;

    }


    protected void onPostExecute(String result) {

    }
}
