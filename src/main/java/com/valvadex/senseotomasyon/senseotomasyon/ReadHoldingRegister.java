/*
 * Reads a block of holding registers from a Modbus TCP device with modbus4j, and passes the values
 * to onPostExecute, which callers override. The seven string parameters give host, port, timeout,
 * retries, slave id, start address and count. A bad number, a failed connection, a transport error
 * and a Modbus exception response all end in null.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.os.AsyncTask;

import com.serotonin.modbus4j.ModbusFactory;
import com.serotonin.modbus4j.ModbusMaster;
import com.serotonin.modbus4j.exception.ModbusInitException;
import com.serotonin.modbus4j.exception.ModbusTransportException;
import com.serotonin.modbus4j.ip.IpParameters;
import com.serotonin.modbus4j.msg.ReadHoldingRegistersRequest;
import com.serotonin.modbus4j.msg.ReadHoldingRegistersResponse;

public class ReadHoldingRegister extends AsyncTask<String, Void, short[]>
    {
        // Returns the register values, or null on any failure.
        @Override
        protected short[] doInBackground(String ... params){
            try {

                    String HostIp=params[0];
                    // Integer.parseInt throws NumberFormatException on empty or non-numeric text,
                    // and the outer catch turns that into null, for example when the port field is
                    // left blank.
                    int HostPort=Integer.parseInt(params[1]);
                    int TimeOut=Integer.parseInt(params[2]);
                    int Retries=Integer.parseInt(params[3]);
                    int SlaveId=Integer.parseInt(params[4]);
                    int start=Integer.parseInt(params[5]);
                    int len=Integer.parseInt(params[6]);


                    IpParameters ipParameters = new IpParameters();
                    ipParameters.setHost(HostIp);
                    ipParameters.setPort(HostPort);

                    ModbusFactory modbusFactory = new ModbusFactory();

                    ModbusMaster master = modbusFactory.createTcpMaster(ipParameters, false);

                    master.setTimeout(TimeOut);
                    master.setRetries(Retries);

                    try {
                        master.init();

                        try {

                            ReadHoldingRegistersRequest request = new ReadHoldingRegistersRequest(SlaveId, start, len);
                            ReadHoldingRegistersResponse response = (ReadHoldingRegistersResponse) master.send(request);
                            // isException is true when the device answered with a Modbus exception
                            // code instead of data, for example for an address it does not have.
                            if (response.isException()) {
                                return null;
                            } else {

                                // Each register comes back as a signed 16-bit value, in the order
                                // of the addresses starting at start.
                                return response.getShortData();
                            }
                        } catch (ModbusTransportException e) {

                            return null;
                        }




                    } catch (ModbusInitException e) {

                        return null;
                    } finally {
                        // Runs after the return value is chosen, on the success path and on every
                        // failure path after the master is created, so the connection is released
                        // before the task ends.
                        master.destroy();
                    }



            } catch(Exception e) {

                return null;
            }

        }

    }
