/*
 * Writes one 16-bit value to a Modbus TCP device on a background thread and returns 1 on success
 * or 0 on any failure. The seven string arguments are read in order as host, port, timeout,
 * retries, slave id, start address and the value. A new master is built, initialised and destroyed
 * for each call.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.os.AsyncTask;
import android.util.Log;

import com.serotonin.modbus4j.ModbusFactory;
import com.serotonin.modbus4j.ModbusMaster;
import com.serotonin.modbus4j.exception.ModbusInitException;
import com.serotonin.modbus4j.exception.ModbusTransportException;
import com.serotonin.modbus4j.ip.IpParameters;
import com.serotonin.modbus4j.msg.WriteRegistersRequest;
import com.serotonin.modbus4j.msg.WriteRegistersResponse;

public class WriteRegister extends AsyncTask<String, Void, Integer > {
    @Override
    protected Integer doInBackground(String... params) {
        try {
            String HostIp = params[0];
            int HostPort = Integer.parseInt(params[1]);
            int TimeOut = Integer.parseInt(params[2]);
            int Retries = Integer.parseInt(params[3]);
            int SlaveId = Integer.parseInt(params[4]);
            int start = Integer.parseInt(params[5]);
            // Short.parseShort rejects anything outside -32768..32767; the NumberFormatException
            // is caught by the last catch, and the task returns 0.
            short[] values = {Short.parseShort(params[6])};

            IpParameters ipParameters = new IpParameters();
            ipParameters.setHost(HostIp);
            ipParameters.setPort(HostPort);
            ModbusFactory modbusFactory = new ModbusFactory();
            ModbusMaster master = modbusFactory.createTcpMaster(ipParameters, false);
            master.setTimeout(TimeOut);
            master.setRetries(Retries);

            try {
                master.init();
                WriteRegistersRequest request = new WriteRegistersRequest(SlaveId, start, values);
                WriteRegistersResponse response = (WriteRegistersResponse) master.send(request);

                // A Modbus exception reply from the device counts as a failure, even though the
                // transport worked.
                if (response.isException()) {
                    Log.e("Hata response.isException", "Exception response: message=" + response.getExceptionMessage());
                    return 0;
                }
            } catch (ModbusTransportException e) {
                    return 0;
            } finally {
                // Runs after every send attempt, including the early returns of 0, so the
                // connection is released on each path.
                master.destroy();
            }
        }
        catch (ModbusInitException e) {
            return 0;
        }
        catch (Exception e) {
            return 0;
        }

        return 1;
    }

}
