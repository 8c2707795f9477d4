// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.msg;

/** FC03: read len holding registers from start. */
public class ReadHoldingRegistersRequest extends ModbusRequest {
    private final int length;

    public ReadHoldingRegistersRequest(int slaveId, int start, int length) {
        super(slaveId, start);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
