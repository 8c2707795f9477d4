// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.msg;

/** A request to one unit (slave id) at a zero-based register offset. */
public abstract class ModbusRequest {
    private final int slaveId;
    private final int start;

    ModbusRequest(int slaveId, int start) {
        this.slaveId = slaveId;
        this.start = start;
    }

    public int getSlaveId() {
        return slaveId;
    }

    public int getStart() {
        return start;
    }
}
