// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.msg;

/** A reply; a device's exception reply carries its message. */
public abstract class ModbusResponse {
    private final String exceptionMessage;

    ModbusResponse(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public boolean isException() {
        return exceptionMessage != null;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
