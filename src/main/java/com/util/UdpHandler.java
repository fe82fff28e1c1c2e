/*
 * Sends control commands as UDP datagrams to a fixed host and port. startStream creates the socket
 * and disconnect closes it, while most other handler operations do nothing or report fixed
 * results.
 */
package com.util;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpHandler extends WiFiHandler {
	private DatagramSocket socket = null;
	private InetAddress address = null;
	private boolean ready = true;
	private boolean active = true;
	private String host;
	private int port;

	public UdpHandler(Context context, String deviceIp, String devicePort,
			int type) {
		super(type);
		host = deviceIp;
		// A non-numeric port string throws NumberFormatException here.
		port = Integer.parseInt(devicePort);
	}

	@Override
	public boolean isReady() {

		return true;
	}

	@Override
	public boolean connectDevice(Object socket) {
		return true;
	}

	@Override
	public void disconnect(Object socket) {
		// startStream may never have run, leaving the socket null.
		if (this.socket != null)
			this.socket.close();
	}

	@Override
	public void startStream(Object o) {
		try {
			// Binds the local socket to the same port number used as the destination. A failure is
			// only printed and leaves the socket or address null, and sendData then skips sending.
			socket = new DatagramSocket(port);
			address = InetAddress.getByName(host);
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void sendData(byte[] cmd) {
		// Nothing is sent until startStream has set socket and address.
		if (ready && active && socket != null && address != null) {
			// send request
			DatagramPacket packet;
			try {
				packet = new DatagramPacket(cmd, cmd.length, address, port);
				// Each call sends the whole array as one datagram; send errors are printed and
				// dropped.
				socket.send(packet);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean takePhotoOn(Object socket, String path) {
		return true;
	}

	@Override
	public void startVideoRecording(Object socket) {

	}

	@Override
	public void stopVideoRecording(Object socket) {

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
