// Stands in for the drone's native device SDK (library "gxufo") behind the static natives of
// com.milerix.gxSelectUFOActivity: a Robolectric shadow that acts as a plain device. It keeps what it
// is told and reads it back, keeps the control packets it receives, writes a blank JPEG for a device
// shot, and serves the SD card's recordings from the folder named by the system property gx.sdcard.dir,
// where each recording on the card adds a file and a format removes them all.
package com.milerix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@Implements(className = "com.milerix.gxSelectUFOActivity")
public class ShadowGxSelectUFOActivity extends ShadowActivity {
    /** System property naming the folder whose files are the recordings on the device's SD card. */
    public static final String SD_CARD_DIR_PROPERTY = "gx.sdcard.dir";
    /** System property holding the device's MAC address ("AA:BB:CC:DD:EE:FF"); unset, the device reports none. */
    public static final String MAC_PROPERTY = "gx.device.mac";
    /** getSdFormatState polls that report "running" (2) before a format reports done (1). */
    private static final int FORMAT_POLLS = 2;

    private static final List<byte[]> packets = Collections.synchronizedList(new ArrayList<byte[]>());
    private static volatile boolean serialConfigured, serialOpen, devRecording, anykaSerialOpen, anykaRecording;
    private static volatile boolean twoScreen, zoom, playbackPaused, audioOpen;
    private static volatile int lastSession, serialType, channel, orientation, rotation, speedIndex, jumpPercent;
    private static volatile int formatState, formatPolls;
    private static volatile String ssid, psk;

    // ---- for tests ----

    /** Clears all device state; call in @Before/@After. */
    public static void reset() {
        packets.clear();
        serialConfigured = serialOpen = devRecording = anykaSerialOpen = anykaRecording = false;
        twoScreen = zoom = playbackPaused = audioOpen = false;
        lastSession = serialType = channel = orientation = rotation = speedIndex = jumpPercent = 0;
        formatState = formatPolls = 0;
        ssid = psk = null;
    }

    /** The control packets received over the serial link (sendSerial, sendDataANYKA), oldest first. */
    public static List<byte[]> receivedPackets() {
        synchronized (packets) {
            return new ArrayList<byte[]>(packets);
        }
    }

    public static boolean isSerialOpen() {
        return serialOpen || anykaSerialOpen;
    }

    public static int serialType() {
        return serialType;
    }

    public static boolean isDevRecording() {
        return devRecording;
    }

    public static boolean isTwoScreen() {
        return twoScreen;
    }

    public static boolean isPlaybackPaused() {
        return playbackPaused;
    }

    public static int speedIndex() {
        return speedIndex;
    }

    public static int rotation() {
        return rotation;
    }

    public static boolean isAudioOpen() {
        return audioOpen;
    }

    // ---- session (every login opens a new session; the device checks no session id, as the
    // flight screen's calls run with userID 0) ----

    @Implementation
    protected static void apiInit(int flags) {
    }

    @Implementation
    protected static void apiCleanup() {
    }

    @Implementation
    protected static int login(String ip, int port, String user, String pwd) {
        return ++lastSession;
    }

    @Implementation
    protected static void logout(int userID) {
    }

    @Implementation
    protected static void setFHDeviceType(int type) {
    }

    @Implementation
    protected static void setTime(int userID) {
    }

    // ---- SD card recordings: the files of the gx.sdcard.dir folder, by name ----

    private static File sdCardDir() {
        String dir = System.getProperty(SD_CARD_DIR_PROPERTY);
        return dir == null ? null : new File(dir);
    }

    private static String[] recordNames() {
        File dir = sdCardDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return new String[0];
        }
        List<String> names = new ArrayList<String>();
        for (File file : files) {
            if (file.isFile()) {
                names.add(file.getName());
            }
        }
        String[] sorted = names.toArray(new String[0]);
        Arrays.sort(sorted);
        return sorted;
    }

    private static boolean copyRecord(String name, String localPath) {
        try {
            File target = new File(localPath);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            Files.copy(new File(sdCardDir(), name).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    @Implementation
    protected static String[] getSdRecordList(int userID) {
        return recordNames();
    }

    @Implementation
    protected static boolean downloadSdRecord(int userID, int fileIndex, String localPath) {
        String[] names = recordNames();
        return fileIndex >= 0 && fileIndex < names.length && copyRecord(names[fileIndex], localPath);
    }

    @Implementation
    protected static boolean deleteSdRecord(int userID, int fileIndex) {
        String[] names = recordNames();
        return fileIndex >= 0 && fileIndex < names.length && new File(sdCardDir(), names[fileIndex]).delete();
    }

    // ---- Wi-Fi settings ----

    @Implementation
    protected static String getMACAddress(int userID) {
        return System.getProperty(MAC_PROPERTY);
    }

    @Implementation
    protected static boolean setWifiSSID(int userID, String newSsid) {
        ssid = newSsid;
        return true;
    }

    @Implementation
    protected static String getWifiSSID(int userID) {
        return ssid;
    }

    @Implementation
    protected static String getWifiPSK(int userID) {
        return psk;
    }

    @Implementation
    protected static void setWiFiConfig2(int userID, String newSsid, int newChannel, String key) {
        ssid = newSsid;
        channel = newChannel;
        psk = key;
    }

    @Implementation
    protected static int getChannel(int userID) {
        return channel;
    }

    @Implementation
    protected static void setChannel(int userID, int newChannel) {
        channel = newChannel;
    }

    // ---- serial control link ----

    @Implementation
    protected static boolean configSerial(int userID) {
        serialConfigured = true;
        return true;
    }

    @Implementation
    protected static boolean startSerial(int userID, boolean enable, int type) {
        if (!serialConfigured) {
            return false;
        }
        serialOpen = enable;
        serialType = type;
        return true;
    }

    @Implementation
    protected static void sendSerial(byte[] data, int len) {
        if (serialOpen) {
            packets.add(Arrays.copyOf(data, len));
        }
    }

    // ---- camera ----

    @Implementation
    protected static boolean devShot(int userID, boolean flag, String jpgPath) {
        BufferedImage blank = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        try {
            File file = new File(jpgPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return ImageIO.write(blank, "jpg", file);
        } catch (IOException e) {
            return false;
        }
    }

    @Implementation
    protected static void startDevRecord(int userID) {
        devRecording = true;
    }

    /** A recording that stops while a card is in adds the next rec_nnnn.h264 to the card. */
    @Implementation
    protected static void stopDevRecord(int userID) {
        File dir = sdCardDir();
        if (devRecording && dir != null && dir.isDirectory()) {
            int id = 1;
            while (new File(dir, String.format("rec_%04d.h264", id)).exists()) {
                id++;
            }
            try {
                new File(dir, String.format("rec_%04d.h264", id)).createNewFile();
            } catch (IOException e) {
                // the card is full or gone: no recording
            }
        }
        devRecording = false;
    }

    @Implementation
    protected static synchronized boolean startSdFormat(int userID) {
        formatState = 2;
        formatPolls = 0;
        return true;
    }

    @Implementation
    protected static synchronized boolean stopSdFormat(int userID) {
        formatState = 0;
        return true;
    }

    @Implementation
    protected static synchronized int getSdFormatState(int userID) {
        if (formatState == 2 && ++formatPolls > FORMAT_POLLS) {
            formatState = 1;
            File dir = sdCardDir();
            File[] files = dir == null ? null : dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
        return formatState;
    }

    // The LEDs light on the drone; nothing reads them back.
    @Implementation
    protected static void startCameraLed(int userID) {
    }

    @Implementation
    protected static void startVideoLed(int userID) {
    }

    @Implementation
    protected static void stopVideoLed(int userID) {
    }

    /** 0 = upright, 3 = turned over; each reversal turns the picture over. */
    @Implementation
    protected static int getVideoOrientation(int userID) {
        return orientation;
    }

    @Implementation
    protected static void reversalVideo(int userID) {
        orientation = 3 - orientation;
    }

    @Implementation
    protected static void reversalVideoCasually(int userID) {
        orientation = 3 - orientation;
    }

    // ---- Anyka ----

    @Implementation
    protected static boolean initSerialANYKA() {
        anykaSerialOpen = true;
        return true;
    }

    @Implementation
    protected static void sendDataANYKA(byte[] data, int len) {
        if (anykaSerialOpen) {
            packets.add(Arrays.copyOf(data, len));
        }
    }

    @Implementation
    protected static void startRecordANYKA() {
        anykaRecording = true;
    }

    @Implementation
    protected static void stopRecordANYKA() {
        anykaRecording = false;
    }

    /** A card is in when the SD card folder exists. */
    @Implementation
    protected static boolean getSdCardStateANYKA() {
        File dir = sdCardDir();
        return dir != null && dir.isDirectory();
    }

    @Implementation
    protected static boolean getRecordStateANYKA() {
        return anykaRecording;
    }

    @Implementation
    protected static String[] getRecordListANYKA() {
        return recordNames();
    }

    @Implementation
    protected static boolean downloadRecordANYKA(String remote, String local) {
        return Arrays.asList(recordNames()).contains(remote) && copyRecord(remote, local);
    }

    @Implementation
    protected static void closeNetworkANYKA() {
        anykaSerialOpen = false;
    }

    /** No local recording is being played back by the device, so no progress. */
    @Implementation
    protected static int getLocalRecordProgressANYKA() {
        return 0;
    }

    @Implementation
    protected static void pauseLocalRecordPlayANYKA() {
        playbackPaused = true;
    }

    @Implementation
    protected static void restartLocalRecordPlayANYKA() {
        playbackPaused = false;
    }

    // ---- player ----

    @Implementation
    protected static void setTwoScreenPlay(boolean enable) {
        twoScreen = enable;
    }

    @Implementation
    protected static boolean continuePBPlay() {
        playbackPaused = false;
        return true;
    }

    @Implementation
    protected static boolean pausePBPlay() {
        playbackPaused = true;
        return true;
    }

    @Implementation
    protected static boolean setPBSpeed(int modeIndex) {
        speedIndex = modeIndex;
        return true;
    }

    @Implementation
    protected static void jumpPlayBack(int percent) {
        jumpPercent = percent;
    }

    @Implementation
    protected static void quitVideoPlay() {
        playbackPaused = false;
        jumpPercent = 0;
    }

    /** The device is told of no recording to play, so it has no frame time, no length and no bounds. */
    @Implementation
    protected static long getCurrentPts() {
        return 0;
    }

    @Implementation
    protected static long getRemotePlayBackTotalTime() {
        return 0;
    }

    @Implementation
    protected static long getRemotePlayBackCurrentPts() {
        return 0;
    }

    /** The position last jumped to, as a fraction. */
    @Implementation
    protected static double getRemotePlayBackProgress() {
        return jumpPercent / 100.0;
    }

    @Implementation
    protected static void rotate(int index) {
        rotation = index;
    }

    @Implementation
    protected static boolean getZoom() {
        return zoom;
    }

    @Implementation
    protected static void setZoom(boolean enable) {
        zoom = enable;
    }

    @Implementation
    protected static int openAudio(int deviceId) {
        audioOpen = true;
        return 0;
    }

    @Implementation
    protected static int closeAudio(int deviceId) {
        audioOpen = false;
        return 0;
    }

    // ---- SDL keyboard: the player takes no keys ----

    @Implementation
    protected static void onNativeKeyDown(int keyCode) {
    }

    @Implementation
    protected static void onNativeKeyUp(int keyCode) {
    }

    @Implementation
    protected static void onNativeKeyboardFocusLost() {
    }

    /** Writes the bounds of the recording being played (none told: 0 and 0) into the activity. */
    @Implementation
    protected static void getRecTimeInfo(gxSelectUFOActivity target) {
        target.PBStartTime = 0;
        target.PBStopTime = 0;
    }
}
