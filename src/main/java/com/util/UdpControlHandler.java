/*
 * WiFi control handler that routes connect, photo and recording calls to a clientMJX aimed at host
 * and port, and sends raw control bytes over its own UDP socket. startStream binds the socket on
 * localPort and resolves the host, and sendData needs both before it sends anything. disconnect
 * stops the client and closes the socket if one exists. Preview calls do nothing and isConnected
 * returns false.
 */
package com.util;

import android.content.Context;

import com.czy.clientMJX;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpControlHandler extends WiFiHandler {
    private clientMJX client;
    private DatagramSocket socket = null;
    private InetAddress address = null;
    private String host;
    private int port;
    private int localPort;

    public UdpControlHandler(Context context, String host, String portStr, String localPortStr, int functionType) {
        super(functionType);
         
        this.host = host;
        // Both port strings must parse as decimal integers, or parseInt throws
        // NumberFormatException and construction fails.
        port = Integer.parseInt(portStr);
        localPort = Integer.parseInt(localPortStr);
        client = new clientMJX(context);
        client.setTarget(host, port);
    }

    @Override
   public boolean connectDevice(Object uartOutputStream) {
        client.connect();
        return true;
    }

    @Override
    public void disconnect(Object uartOutputStream) {
        client.disconnect();
        if (socket != null)
            socket.close();
    }

    @Override
    public void startStream(Object uartOutputStream) {
        try {
            // If binding or host lookup throws, the exception is printed and socket or address
            // stays null, leaving sendData silent.
            socket = new DatagramSocket(localPort);
            address = InetAddress.getByName(host);
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    @Override
   public void sendData(byte[] data) {
        // Nothing is sent while startStream has not bound the socket and resolved the host.
        if (socket == null || address == null)
            return;
        try {
            // Packets always target port 60034 on the resolved host; the port field reaches only
            // client.setTarget.
            DatagramPacket packet = new DatagramPacket(data, data.length, address, 60034);
            socket.send(packet);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
   public boolean takePhotoOn(Object uartOutputStream, String devPath) {
        // Returns true regardless of the outcome of client.takePhoto.
        client.takePhoto();
        return true;
    }

    @Override
   public void startVideoRecording(Object uartOutputStream) {
        client.startRecord();
    }

    @Override
   public void stopVideoRecording(Object uartOutputStream) {
        client.stopRecord();
    }

    @Override
   public void startPreviewStream() {

    }

    @Override
   public void stopPreviewStream() {

    }

	@Override
	public boolean isConnected() {
		return false;
	}
}
