/*
 * Checks the byte layout of the two control frames: header, channel bytes, flag bytes, an XOR
 * checksum and a trailer.
 */
package com.util.serial;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ControlDataFormatUtilTest {

    /**
     * Casts each int to a byte, so values up to 0xFF can be written as they appear.
     */
    private static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++)
            data[i] = (byte) values[i];
        return data;
    }

    /** CC, s r p q, flags (T, U, side, J, K, connected from bit 0), parameter, XOR, 33. */
    @Test
    public void lsFrameCarriesChannelsFlagsParameterAndChecksum() {
        byte[] packet = ControlDataFormatUtil.formatCC33_LS(1, 2, 255, 128, true, false, 3, false, true, false, true);
        // 0x29 sets bits 0, 3 and 5, the set T, J and connected flags; the checksum is the XOR of
        // every byte between header and trailer.
        assertArrayEquals(bytes(0xCC, 1, 2, 0xFF, 0x80, 0x29, 3, 0x01 ^ 0x02 ^ 0xFF ^ 0x80 ^ 0x29 ^ 0x03, 0x33), packet);
    }

    /** Flags past the eighth (here a roll and turn-around) go on into a second flag byte. */
    @Test
    public void frame6699SpillsFlagsIntoASecondByte() {
        byte[] packet = ControlDataFormatUtil.format6699FLT(10, 20, 30, 40, false, false, false,
                new boolean[] {false, false, false, true}, false, false, true);
        // The second flag byte 0x02 takes the overflow, and the checksum covers both flag bytes.
        assertArrayEquals(bytes(0x66, 10, 20, 30, 40, 0x40, 0x02, 10 ^ 20 ^ 30 ^ 40 ^ 0x40 ^ 0x02, 0x99), packet);
    }
}
