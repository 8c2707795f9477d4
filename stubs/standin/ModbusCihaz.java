// Stand-in for a plant's Modbus TCP device, which cannot be had here: a j2mod Modbus TCP slave on
// loopback that answers FC03 and FC16 for the unit ids the seed data (webservis.sql) names and
// keeps what is written. The seed's points name it as 127.0.0.1:15020.
// Alone: mvn -q compile exec:java -Dexec.mainClass=standin.ModbusCihaz -Dexec.args=15020
package standin;

import com.ghgande.j2mod.modbus.ModbusException;
import com.ghgande.j2mod.modbus.procimg.SimpleProcessImage;
import com.ghgande.j2mod.modbus.procimg.SimpleRegister;
import com.ghgande.j2mod.modbus.slave.ModbusSlave;
import com.ghgande.j2mod.modbus.slave.ModbusSlaveFactory;

import java.net.InetAddress;

public class ModbusCihaz {
    /** The port that the seed's points name. */
    public static final int PORT = 15020;
    private static final int REGISTER_SAYISI = 16;

    private final ModbusSlave slave;

    private ModbusCihaz(int port) throws ModbusException {
        slave = ModbusSlaveFactory.createTCPSlave(InetAddress.getLoopbackAddress(), port, 5, false);
        // Unit 1: boiler temperature (0.1 C), boiler set point (0.1 C), pump running (0/1).
        slave.addProcessImage(1, registerler(215, 450, 1));
        // Unit 2: main valve open (0/1).
        slave.addProcessImage(2, registerler(0));
        slave.open();
    }

    private static SimpleProcessImage registerler(int... degerler) {
        SimpleProcessImage image = new SimpleProcessImage();
        for (int i = 0; i < REGISTER_SAYISI; i++) {
            image.addRegister(new SimpleRegister(i < degerler.length ? degerler[i] : 0));
        }
        return image;
    }

    public static ModbusCihaz baslat(int port) throws ModbusException {
        return new ModbusCihaz(port);
    }

    /** The holding register of a unit at a zero-based offset, as a signed 16-bit value. */
    public int register(int unit, int adres) {
        return slave.getProcessImage(unit).getRegister(adres).toShort();
    }

    public void durdur() {
        ModbusSlaveFactory.close(slave);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        baslat(port);
        System.out.println("Modbus TCP device stand-in on 127.0.0.1:" + port + " (units 1 and 2)");
    }
}
