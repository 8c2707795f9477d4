// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.msg;

/** FC16: write the values to consecutive registers from start. */
public class WriteRegistersRequest extends ModbusRequest {
    private final short[] values;

    public WriteRegistersRequest(int slaveId, int start, short[] values) {
        super(slaveId, start);
        this.values = values;
    }

    public short[] getValues() {
        return values;
    }
}
