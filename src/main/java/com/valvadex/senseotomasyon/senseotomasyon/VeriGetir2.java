/*
 * Sends one SQL string and a database name to the datagetir SOAP method on a background thread and
 * turns the returned records into a string table. doInBackground adds the current time as zaman,
 * walks from the response's last property to the record list, and sizes veriler by record count
 * and widest row. The return value is always null, so callers read getVeriler, getKayitsay and
 * resultText after the task finishes. Failures are caught and only noted in resultText.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class VeriGetir2 extends AsyncTask<String, Void, String> {
    /**
     * Keeps "yok" after success; any caught failure overwrites it.
     */
    public String resultText="yok";
    private static final String URL = "http://www.service.example/verigetir.asmx?WSDL";
    private static final String METHOD_NAME = "datagetir";
    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String SOAP_ACTION = "http://www.service.example/verigetir.asmx";

    private ProgressDialog pdia;
    private boolean result;
    /**
     * Null until a run reaches allocation; a failure while copying leaves the cells written so
     * far.
     */
    private String[][] veriler ;
    private int kayitsay;

    public int getKayitsay() {
        return kayitsay;
    }

    public String[][] getVeriler() {
        return veriler;
    }


    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... query) {

        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

        Request.addProperty("sql", query[0]);
        java.util.Date tarihSaat = new java.util.Date();
        // The millisecond timestamp makes each request's zaman value unique per call.
        Request.addProperty("zaman",String.valueOf( tarihSaat.getTime()));
        Request.addProperty("vtadi",query[1]);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);

        AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(URL);

        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);

            // A first body property that is not a SoapObject makes this cast throw, handled by the
            // ClassCastException catch.
            SoapObject result = (SoapObject) envelope.getResponse();


            // yanitin son ozelligi tabloyu, tablonun son ozelligi de kayitlari tasir
            SoapObject kumeadi=(SoapObject)result.getProperty(result.getPropertyCount()-1);
            SoapObject kkumeadi=(SoapObject)kumeadi.getProperty(kumeadi.getPropertyCount()-1);

            // An empty record list makes getProperty(0) throw; the generic catch then keeps only
            // that exception's message.
            kayitsay=kkumeadi.getPropertyCount();
            SoapObject skkumeadi=(SoapObject) kkumeadi.getProperty(0);
            int sutunsay=skkumeadi.getPropertyCount();
            // A row can leave out its empty columns, so the table is as wide as its widest row.
            for (int i = 1; i < kayitsay; i++) {
                // E.g. rows of 2, 6 and 6 properties yield sutunsay 6; the two-property row leaves
                // columns 2 to 5 null.
                sutunsay=Math.max(sutunsay, ((SoapObject) kkumeadi.getProperty(i)).getPropertyCount());
            }

            int aa[] = new int[2];

            aa[0] = kayitsay;
            aa[1] = sutunsay;
            veriler = new String[(int) aa[0]][(int) aa[1]];


            for (int i = 0; i <= kkumeadi.getPropertyCount() - 1; i++) {
                SoapObject p = (SoapObject) kkumeadi.getProperty(i);

                for (int j = 0; j <=p.getPropertyCount()-1; j++) {
                    // Cells whose text is exactly "?" become empty strings.
                    if (p.getProperty(j).toString().equals("?")) {
                        veriler[i][j] = "";

                    } else {
                        veriler[i][j] = p.getProperty(j).toString();
                    }
                }

            }



        } catch (ClassCastException e) {
            // Every catch sets result to false; the network messages end in 1, 2 or 3 to tell
            // ConnectException, UnknownHostException and UnknownServiceException apart.
            result = false;
            resultText="TC Kimlik Numaras\u0131 Ge\u00e7ersiz";
        } catch (ConnectException e) {
            result = false;
            resultText="\u0130nternet ba\u011flant\u0131n\u0131z kesilmi\u015f ya da  d\u0131\u015f\u0131 kalm\u0131\u015f olabilir1.";
        } catch (UnknownHostException e) {
            result = false;
            resultText="\u0130nternet ba\u011flant\u0131n\u0131z kesilmi\u015f ya da  d\u0131\u015f\u0131 kalm\u0131\u015f olabilir2.";
        } catch (UnknownServiceException e) {
        result = false;
        resultText="\u0130nternet ba\u011flant\u0131n\u0131z kesilmi\u015f ya da  d\u0131\u015f\u0131 kalm\u0131\u015f olabilir3.";
         } catch (Exception e) {
        result = false;
        // getMessage can be null, so resultText may end up null.
        resultText=e.getMessage();
         }

        return null;
    }


    @Override
    protected void onPostExecute(final String result) {

    }


}
