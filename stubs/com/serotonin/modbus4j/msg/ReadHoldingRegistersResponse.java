// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.msg;

public class ReadHoldingRegistersResponse extends ModbusResponse {
    private final short[] data;

    public ReadHoldingRegistersResponse(short[] data, String exceptionMessage) {
        super(exceptionMessage);
        this.data = data;
    }

    /** The registers as signed 16-bit values. */
    public short[] getShortData() {
        return data;
    }
}
