// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.exception;

/** The request got no valid reply within its tries. */
public class ModbusTransportException extends Exception {
    public ModbusTransportException(String message) {
        super(message);
    }

    public ModbusTransportException(Throwable cause) {
        super(cause);
    }
}
