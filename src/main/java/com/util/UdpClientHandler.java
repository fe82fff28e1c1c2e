/*
 * WiFi handler that splits its work between a client object and a raw UDP socket. Connect, photo
 * and recording calls go to the client, which the constructor aims at host and port. startStream
 * binds a local datagram socket and resolves the host so that sendData can send packets, so it
 * must run before sendData, and disconnect closes both. Preview calls do nothing and isConnected
 * returns false.
 */
package com.util;

import android.content.Context;

import com.czy.client;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpClientHandler extends WiFiHandler {
    private client client;
    private DatagramSocket socket = null;
    private InetAddress address = null;
    private String host;
    private int port;
    private int localPort;

    public UdpClientHandler(Context context, String host, String portStr, String localPortStr, int functionType) {
        super(functionType);
         
        this.host = host;
        // Both port strings must be decimal integers, or parseInt throws NumberFormatException and
        // the constructor fails.
        this.port = Integer.parseInt(portStr);
        this.localPort = Integer.parseInt(localPortStr);
        client = new client(context);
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
        if (this.socket != null)
            socket.close();
    }

    @Override
    public void startStream(Object uartOutputStream) {
        try {
            // If binding or host lookup fails, the exception is printed and socket or address
            // stays null, so sendData then sends nothing.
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
            // The destination port here is fixed at 60034; the port field is used only by
            // client.setTarget.
            DatagramPacket packet = new DatagramPacket(data, data.length, address, 60034);
            socket.send(packet);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean takePhotoOn(Object uartOutputStream, String devPath) {
        // Returns true without checking what client.takePhoto did.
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
