// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j;

import com.serotonin.modbus4j.ip.IpParameters;

public class ModbusFactory {
    /** A Modbus TCP master for the host and port; it opens a new connection on init(). */
    public ModbusMaster createTcpMaster(IpParameters parameters, boolean keepAlive) {
        return new ModbusMaster(parameters);
    }
}
