// Stand-in for modbus4j, which no registry here serves: the members the app calls only. It hands
// on to the Modbus TCP master of j2mod.
package com.serotonin.modbus4j.ip;

public class IpParameters {
    private String host;
    private int port = 502;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
