// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j;

import com.ghgande.j2mod.modbus.ModbusException;
import com.ghgande.j2mod.modbus.ModbusSlaveException;
import com.ghgande.j2mod.modbus.facade.ModbusTCPMaster;
import com.ghgande.j2mod.modbus.procimg.Register;
import com.ghgande.j2mod.modbus.procimg.SimpleRegister;
import com.serotonin.modbus4j.exception.ModbusInitException;
import com.serotonin.modbus4j.exception.ModbusTransportException;
import com.serotonin.modbus4j.ip.IpParameters;
import com.serotonin.modbus4j.msg.ModbusRequest;
import com.serotonin.modbus4j.msg.ModbusResponse;
import com.serotonin.modbus4j.msg.ReadHoldingRegistersRequest;
import com.serotonin.modbus4j.msg.ReadHoldingRegistersResponse;
import com.serotonin.modbus4j.msg.WriteRegistersRequest;
import com.serotonin.modbus4j.msg.WriteRegistersResponse;

/**
 * Sends FC03 (read holding registers) and FC16 (write registers) requests. The timeout is in ms
 * per try; retries are extra tries after a failed one.
 */
public class ModbusMaster {
    private final IpParameters parameters;
    private int timeout = 500;
    private int retries = 2;
    private ModbusTCPMaster master;

    ModbusMaster(IpParameters parameters) {
        this.parameters = parameters;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void init() throws ModbusInitException {
        master = new ModbusTCPMaster(parameters.getHost(), parameters.getPort(), timeout, false);
        try {
            master.connect();
            master.setRetries(0);
        } catch (Exception e) {
            throw new ModbusInitException(e);
        }
    }

    public ModbusResponse send(ModbusRequest request) throws ModbusTransportException {
        if (master == null) {
            throw new ModbusTransportException("not initialised");
        }
        ModbusException last = null;
        for (int attempt = 0; attempt <= retries; attempt++) {
            try {
                return exchange(request);
            } catch (ModbusSlaveException e) {
                return exceptionResponse(request, e.getMessage());
            } catch (ModbusException e) {
                last = e;
            }
        }
        throw new ModbusTransportException(last);
    }

    private ModbusResponse exchange(ModbusRequest request) throws ModbusException {
        // Only FC03 reads are told apart here, and any other request is cast as an FC16 write,
        // whereas the modbus4j master handles many other function codes.
        if (request instanceof ReadHoldingRegistersRequest) {
            ReadHoldingRegistersRequest read = (ReadHoldingRegistersRequest) request;
            Register[] registers = master.readMultipleRegisters(read.getSlaveId(), read.getStart(), read.getLength());
            short[] data = new short[registers.length];
            for (int i = 0; i < registers.length; i++) {
                data[i] = registers[i].toShort();
            }
            return new ReadHoldingRegistersResponse(data, null);
        }
        WriteRegistersRequest write = (WriteRegistersRequest) request;
        short[] values = write.getValues();
        Register[] registers = new Register[values.length];
        for (int i = 0; i < values.length; i++) {
            registers[i] = new SimpleRegister(values[i]);
        }
        master.writeMultipleRegisters(write.getSlaveId(), write.getStart(), registers);
        return new WriteRegistersResponse(null);
    }

    private static ModbusResponse exceptionResponse(ModbusRequest request, String message) {
        if (request instanceof ReadHoldingRegistersRequest) {
            return new ReadHoldingRegistersResponse(null, message);
        }
        return new WriteRegistersResponse(message);
    }

    public void destroy() {
        if (master != null) {
            master.disconnect();
            master = null;
        }
    }
}
