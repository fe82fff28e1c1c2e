/*
 * Builds the byte packets sent to each drone family. Each public method only picks the header pair
 * and the order of its flags and int values, and payload does all the packing. frame6699 and
 * frameCC33 wrap the payload in 0x66/0x99 or 0xCC/0x33, while formatPI_5000 returns the payload
 * alone. Bit positions follow argument order, so reordering the arguments in a call changes which
 * bit each flag lands in.
 */
package com.util.serial;

import java.util.ArrayList;
import java.util.List;

/**
 * Control packets per drone family. A packet is the header (0xCC or 0x66), the four channels s, r,
 * p, q as unsigned bytes, the flag bytes (the boolean arguments in argument order, bit 0 of the
 * first byte first; a boolean[] adds its entries in place), the int arguments after the channels
 * as one byte each, the XOR of those bytes, and the trailer (0x33 or 0x99).
 */
public class ControlDataFormatUtil {

    /**
     * Shared empty array for families with no int values, and payload only reads it.
     */
    private static final int[] NONE = new int[0];

    public static byte[] format6699GM(int s, int r, int p, int q, int parameter, boolean turnAround, boolean flagT, boolean flagU, boolean flagS, boolean sideButtons, boolean[] rolls) {
        // turnAround is bit 0, flagT bit 1, flagU bit 2, flagS bit 3, sideButtons bit 4, and rolls
        // start at bit 5. With four rolls there are 9 bits, so there are two flag bytes and
        // parameter sits at frame index 7.
        return frame6699(s, r, p, q, new int[] {parameter}, turnAround, flagT, flagU, flagS, sideButtons, rolls);
    }

    public static byte[] formatCC33XINXUN(int s, int r, int p, int q, boolean takingOff, boolean flyBack, boolean flagT, boolean flagU, boolean flagS) {
        // Five flags fit in one byte, with takingOff at bit 0 and flagS at bit 4, so the frame is
        // always 8 bytes.
        return frameCC33(s, r, p, q, NONE, takingOff, flyBack, flagT, flagU, flagS);
    }

    public static byte[] formatCC33XINXUN_FPV(int s, int r, int p, int q, boolean takingOff, boolean flyBack, boolean flagT, boolean flagU, boolean flagS, boolean turnAround, boolean[] rolls) {
        return frameCC33(s, r, p, q, NONE, takingOff, flyBack, flagT, flagU, flagS, turnAround, rolls);
    }

    public static byte[] format6699FLT(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean flagS, boolean[] rolls, boolean takingOff, boolean connected, boolean turnAround) {
        // format6699YXiang_wifi and format6699XK_INNOVATE build this same layout.
        return frame6699(s, r, p, q, NONE, flagT, flagU, flagS, rolls, takingOff, connected, turnAround);
    }

    public static byte[] format6699GX_SD_UFO(int s, int r, int p, int q, boolean photo, boolean switchPending, boolean flagFi, boolean flagFk) {
        return frame6699(s, r, p, q, NONE, photo, switchPending, flagFi, flagFk);
    }

    public static byte[] format6699Exploration_UFO(int s, int r, int p, int q, boolean takingOff, boolean turnAround, boolean aKeyStop, boolean aKeyStart, boolean flagFe, boolean flagJ, boolean flagK) {
        // Seven flags fit in one byte, from takingOff at bit 0 up to flagK at bit 6.
        return frame6699(s, r, p, q, NONE, takingOff, turnAround, aKeyStop, aKeyStart, flagFe, flagJ, flagK);
    }

    public static byte[] formatCC33CX_10WIFI(int s, int r, int p, int q, boolean connected, boolean flagT, boolean flagU, boolean turnAround, boolean sideButtons) {
        return frameCC33(s, r, p, q, NONE, connected, flagT, flagU, turnAround, sideButtons);
    }

    public static byte[] format6699Jamara_F1_X(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean sideButtons) {
        return frame6699(s, r, p, q, NONE, flagT, flagU, sideButtons);
    }

    public static byte[] format6699HD_UFO(int s, int r, int p, int q, boolean flagFh, boolean flagT, boolean flagU, boolean flagS, boolean[] rolls, boolean takingOff, boolean connected, boolean turnAround) {
        return frame6699(s, r, p, q, NONE, flagFh, flagT, flagU, flagS, rolls, takingOff, connected, turnAround);
    }

    public static byte[] formatCC33_LS(int s, int r, int p, int q, boolean flagT, boolean flagU, int controlParameter, boolean sideButtons, boolean flagJ, boolean flagK, boolean connected) {
        // controlParameter goes after the six flag bits even though it sits among them in the
        // signature. The frame is CC, s, r, p, q, flags, controlParameter, checksum, 33, which is
        // nine bytes.
        return frameCC33(s, r, p, q, new int[] {controlParameter}, flagT, flagU, sideButtons, flagJ, flagK, connected);
    }

    public static byte[] format6699_JJRC(int s, int r, int p, int q, boolean flagT, boolean flagU, int controlParameter, boolean sideButtons, boolean takingOff, boolean flyBack, boolean turnAround, boolean[] rolls) {
        return frame6699(s, r, p, q, new int[] {controlParameter}, flagT, flagU, sideButtons, takingOff, flyBack, turnAround, rolls);
    }

    public static byte[] formatCC33_CX36(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean turnAround, boolean connected, boolean sideButtons, boolean landed, boolean hovering) {
        return frameCC33(s, r, p, q, NONE, flagT, flagU, turnAround, connected, sideButtons, landed, hovering);
    }

    public static byte[] formatCC33_CX37(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean turnAround, boolean connected, boolean sideButtons) {
        // Same bits as formatCC33_CX36 without landed and hovering, whose bits 5 and 6 stay 0.
        return frameCC33(s, r, p, q, NONE, flagT, flagU, turnAround, connected, sideButtons);
    }

    public static byte[] formatCC33_TRNDLABS(int s, int r, int p, int q, boolean connected, boolean flagT, boolean flagU, boolean turnAround) {
        // Worked case: (128, 128, 0, 128, true, false, true, false) gives flag byte 0x05 and
        // checksum 0x80^0x80^0x00^0x80^0x05 = 0x85, so the frame is CC 80 80 00 80 05 85 33.
        return frameCC33(s, r, p, q, NONE, connected, flagT, flagU, turnAround);
    }

    public static byte[] format6699GX_UFO(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean sideButtons) {
        // Same layout as format6699Jamara_F1_X.
        return frame6699(s, r, p, q, NONE, flagT, flagU, sideButtons);
    }

    /** No family in its name: the bare payload with its checksum, no header or trailer. */
    public static byte[] formatPI_5000(int s, int r, int p, int q, boolean flagV, boolean flagW, boolean flagS) {
        // Three flags give a 6-byte result: s, r, p, q, one flag byte, checksum.
        return payload(s, r, p, q, NONE, flagV, flagW, flagS);
    }

    public static byte[] format6699YXiang_wifi(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean flagS, boolean[] rolls, boolean takingOff, boolean connected, boolean turnAround) {
        return frame6699(s, r, p, q, NONE, flagT, flagU, flagS, rolls, takingOff, connected, turnAround);
    }

    public static byte[] format6699XK_INNOVATE(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean flagS, boolean[] rolls, boolean takingOff, boolean connected, boolean turnAround) {
        return frame6699(s, r, p, q, NONE, flagT, flagU, flagS, rolls, takingOff, connected, turnAround);
    }

    public static byte[] format6699Video_Copter(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean flagS) {
        return frame6699(s, r, p, q, NONE, flagT, flagU, flagS);
    }

    public static byte[] formatCC33_JETJAT_ULTRA(int s, int r, int p, int q, boolean flagT, boolean flagU, boolean connected, boolean turnAround) {
        return frameCC33(s, r, p, q, NONE, flagT, flagU, connected, turnAround);
    }

    /** The W60 alt-hold models' packet, in the 6699 family like format6699GM: parameter, then the serial type. */
    public static byte[] packageControlData(int s, int r, int p, int q, int parameter, int serialType) {
        // There are no flags, yet one zero flag byte is still written. parameter and serialType
        // follow it, giving a 10-byte frame with the checksum at index 8.
        return frame6699(s, r, p, q, new int[] {parameter, serialType});
    }

    private static byte[] frameCC33(int s, int r, int p, int q, int[] values, Object... flags) {
        return frame(0xCC, payload(s, r, p, q, values, flags), 0x33);
    }

    private static byte[] frame6699(int s, int r, int p, int q, int[] values, Object... flags) {
        return frame(0x66, payload(s, r, p, q, values, flags), 0x99);
    }

    private static byte[] frame(int header, byte[] payload, int trailer) {
        // The frame is two bytes longer than the payload: header at 0, payload copied from 1,
        // trailer last. Neither header nor trailer is counted in the checksum.
        byte[] data = new byte[payload.length + 2];
        data[0] = (byte) header;
        System.arraycopy(payload, 0, data, 1, payload.length);
        data[data.length - 1] = (byte) trailer;
        return data;
    }

    /** s, r, p, q, the flag bytes (at least one), the values, then the XOR of all of them. */
    private static byte[] payload(int s, int r, int p, int q, int[] values, Object... flags) {
        List<Boolean> bits = new ArrayList<Boolean>();
        // A boolean[] reaches the varargs as a single element, because a primitive array is not an
        // Object[]. Its entries are spread here in order.
        for (Object flag : flags) {
            if (flag instanceof boolean[]) {
                for (boolean bit : (boolean[]) flag)
                    bits.add(bit);
            } else {
                // Anything that is neither Boolean nor boolean[], such as an Integer, throws
                // ClassCastException, so ints must go through values.
                bits.add((Boolean) flag);
            }
        }
        // Rounds the bits up to whole bytes, never fewer than one: 0 bits gives 1, 8 gives 1, and
        // 9 gives 2.
        int flagBytes = Math.max(1, (bits.size() + 7) / 8);
        byte[] data = new byte[4 + flagBytes + values.length + 1];
        // The cast keeps the low 8 bits, so 300 is sent as 44 and -1 as 0xFF.
        data[0] = (byte) s;
        data[1] = (byte) r;
        data[2] = (byte) p;
        data[3] = (byte) q;
        for (int i = 0; i < bits.size(); i++) {
            // Bit i goes to flag byte i / 8 at position i % 8, so bit 9 sets 0x02 in the second
            // flag byte.
            if (bits.get(i))
                data[4 + i / 8] |= 1 << (i % 8);
        }
        for (int i = 0; i < values.length; i++)
            data[4 + flagBytes + i] = (byte) values[i];
        // The last byte starts at 0, so after the loop it holds the XOR of every byte before it.
        for (int i = 0; i < data.length - 1; i++)
            data[data.length - 1] ^= data[i];
        return data;
    }
}
