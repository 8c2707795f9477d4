// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.exception;

/** The connection to the device could not be opened. */
public class ModbusInitException extends Exception {
    public ModbusInitException(Throwable cause) {
        super(cause);
    }
}
