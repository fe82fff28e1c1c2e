package com.bellaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.guanxu.technology.ls_drone.R;
import com.milerix.ShadowGxSelectUFOActivity;
import com.milerix.gxSelectUFOActivity;
import com.util.UdpClientHandler;
import com.util.UdpControlHandler;
import com.util.UdpHandler;
import com.util.WiFiHandler;
import com.util.serial.ControlSendThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.DatagramSocket;

@RunWith(RobolectricTestRunner.class)
public class FlyTest {

    @Before
    public void setUp() throws Exception {
        ShadowGxSelectUFOActivity.reset();
        // The process-wide singletons keep the first test's context; start each test afresh.
        for (Class<?> type : new Class<?>[] {GXWiFiManager.class, MyWiFiInfo.class}) {
            // getDeclaredField throws NoSuchFieldException if either class loses its static
            // instance field, which fails every test here.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Joins the network named ssid behind gateway a.b.c.d (state CONNECTED) or leaves it. */
    private static void network(String ssid, int a, int b, int c, int d, NetworkInfo.State state) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = a | b << 8 | c << 16 | d << 24;
        shadowOf(wifi).setDhcpInfo(dhcp);
        NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, and idling it runs the receivers before
        // network returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ControlSendThread awaitSender() throws InterruptedException {
        // Polls every 20 ms for up to 250 rounds, about 5 s. On timeout it returns null and the
        // caller's assertNotNull fails.
        for (int i = 0; i < 250 && GXWiFiManager.getInstance().serialConnection == null; i++)
            Thread.sleep(20);
        return GXWiFiManager.getInstance().serialConnection;
    }

    @Test
    public void lsDroneGetsThrottleAndTakeOffUntilTheWifiIsLeft() throws Exception {
        gxSelectUFOActivity activity = Robolectric.buildActivity(gxSelectUFOActivity.class).setup().get();

        // A home network (router at 192.168.1.1) is no drone: no handler, no sender, no packets.
        network("HomeNet", 192, 168, 1, 1, NetworkInfo.State.CONNECTED);
        // Waits 200 ms so any connection started for this network has time to appear before the
        // three checks.
        Thread.sleep(200);
        assertNull(GXWiFiManager.getInstance().handler);
        assertNull(GXWiFiManager.getInstance().serialConnection);
        assertTrue(ShadowGxSelectUFOActivity.receivedPackets().isEmpty());

        network("LS-drone", 172, 16, 10, 1, NetworkInfo.State.CONNECTED);
        ControlSendThread sender = awaitSender();
        assertNotNull(sender);
        // Take-off is pressed before the throttle is set, because the loop below needs one packet
        // that carries both.
        activity.findViewById(R.id.launch_a_key).performClick();
        synchronized (activity.lock) {
            // The loop below expects this 200 at frame index 3, the third channel after the
            // header.
            activity.rudder.Leftwheel_state = 200;
        }
        byte[] last = null;
        // Rescans all recorded packets every 20 ms for up to about 5 s. packet[5] is the first
        // flag byte.
        for (int i = 0; i < 250 && last == null; i++) {
            Thread.sleep(20);
            for (byte[] packet : ShadowGxSelectUFOActivity.receivedPackets()) {
                if ((packet[3] & 0xFF) == 200 && (packet[5] & 1) == 1) // throttle P and take-off flag T
                    last = packet;
            }
        }
        assertNotNull(last);
        assertEquals((byte) 0xCC, last[0]);
        assertEquals((byte) 0x33, last[last.length - 1]);

        // An empty SSID, a zero gateway and the DISCONNECTED state model leaving the network.
        network("", 0, 0, 0, 0, NetworkInfo.State.DISCONNECTED);
        // join waits up to 5 s and returns either way, and isAlive then shows whether the sender
        // ended.
        sender.join(5000);
        assertFalse(sender.isAlive());
        assertNull(GXWiFiManager.getInstance().serialConnection);
    }

    /** A UDP link whose local port is taken sends nothing, and a link frees its port on disconnect. */
    @Test
    public void udpLinksSkipSendingWithoutTheirPortAndFreeItOnDisconnect() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        int port;
        // Holding an ephemeral port open here keeps it taken while the three links try to use it.
        try (DatagramSocket taken = new DatagramSocket()) {
            port = taken.getLocalPort();
            String p = String.valueOf(port);
            for (WiFiHandler link : new WiFiHandler[] {new UdpHandler(c, "127.0.0.1", p, 0),
                    new UdpClientHandler(c, "127.0.0.1", "7060", p, 1), new UdpControlHandler(c, "127.0.0.1", "80", p, 0)}) {
                link.startStream(null);
                // No assertion follows, because the check is that startStream and sendData return
                // without throwing.
                link.sendData(new byte[] {1});
            }
        }
        WiFiHandler link = new UdpHandler(c, "127.0.0.1", String.valueOf(port), 0);
        link.startStream(null);
        link.disconnect(null);
        // Binding the port again throws BindException if the disconnected link still holds it, so
        // this line is the assertion.
        new DatagramSocket(port).close();
    }
}
