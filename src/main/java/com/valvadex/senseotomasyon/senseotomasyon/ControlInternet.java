/*
 * Tests network connectivity in two ways. isOnline opens a TCP connection to port 80 of a fixed
 * public host and gives up after 3 seconds. check first asks ConnectivityManager whether an active
 * network exists, then asks isReachableByPing, which runs a single ping to the same host as a
 * child process. The only state kept is the context passed in. isOnline always blocks the caller
 * while it probes the network, and check blocks too when a network is present.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class ControlInternet {
    Context mContext;

    // Used to check the internet connectivity

    public ControlInternet(Context context) {
        mContext = context;
    }

    public boolean isOnline() {
        boolean b;
        try {
            Socket socket = new Socket();
            InetAddress address = InetAddress.getByName("www.google.com");
            SocketAddress socketaddress = new InetSocketAddress(address.getHostName(), 80);
            // Any exception, whether from name resolution, the connect timeout or the close, makes
            // the result false.
            socket.connect(socketaddress, 3000);
            socket.close();
            b = true;
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    public boolean isReachableByPing() {
        boolean reachable = false;
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            Runtime runtime = Runtime.getRuntime();
            // if the ping command itself fails, the network counts as reachable
            int exitValue = 0;
            try {
                Process ipProcess = runtime.exec("ping -c 1 www.google.com");
                exitValue = ipProcess.waitFor();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // ping exits with 0 only when it receives a reply, so a non-zero exit value means the
            // host is unreachable.
            reachable = (exitValue == 0);
        }
        return reachable;
    }

    public boolean check() {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // The && operators short-circuit, so the ping child process only runs when the system
        // reports a connected or connecting network.
        return (netInfo != null && netInfo.isConnectedOrConnecting() && isReachableByPing());
    }
}
