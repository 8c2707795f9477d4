// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.msg;

public class WriteRegistersResponse extends ModbusResponse {
    public WriteRegistersResponse(String exceptionMessage) {
        super(exceptionMessage);
    }
}
