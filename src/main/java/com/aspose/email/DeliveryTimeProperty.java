package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.system.DateTime;

import java.util.Arrays;
import java.util.Random;

/**
 * The conversation index of a message (PidTagConversationIndex, MS-OXOMSG 2.2.1.3): a 22-byte header
 * block (a reserved byte, 5 bytes of the time the conversation started, a GUID) followed by a 5-byte
 * child block for each reply, which holds the time since the header.
 */
class DeliveryTimeProperty {
    /** The tag of the conversation index property. */
    static final long TAG = 0x00710102L;
    private static final int HEADER_LENGTH = 22;
    private static final int CHILD_LENGTH = 5;
    private static final Random random = new Random();

    private byte[] data;

    /**
     * Starts a conversation now.
     */
    DeliveryTimeProperty() {
        this(DateTime.getUtcNow());
    }

    /**
     * Starts a conversation at a time.
     */
    DeliveryTimeProperty(DateTime start) {
        // Bytes 1 to 5 take bits 16 to 55 of the FILETIME. The low 16 bits are dropped, so the
        // step is 65536 ticks, about 6.55 ms.
        long fileTime = start.toFileTimeUtc();
        data = new byte[HEADER_LENGTH];
        data[0] = 1;
        for (int i = 0; i < 5; i++) {
            data[1 + i] = (byte) (fileTime >>> (48 - 8 * i));
        }
        // The GUID fills bytes 6 to 21.
        System.arraycopy(Guid.newGuid().toByteArray(), 0, data, 6, 16);
    }

    /**
     * Reads an existing conversation index.
     */
    DeliveryTimeProperty(byte[] data) {
        if (data == null || data.length < HEADER_LENGTH) {
            throw new IllegalArgumentException("A conversation index has at least 22 bytes.");
        }
        // Copied in and out, so the caller's array and this index never share changes.
        this.data = data.clone();
    }

    /**
     * Gets the bytes of the index.
     */
    final byte[] getData() {
        return data.clone();
    }

    /**
     * Adds a child block for a reply made at a time.
     */
    final void addTime(DateTime time) {
        long headerTime = 0;
        // Bytes 0 to 5 become bits 16 to 63, with the reserved byte as the top byte and the low 16
        // bits zero.
        for (int i = 0; i < 6; i++) {
            headerTime = (headerTime << 8) | (data[i] & 0xFF);
        }
        headerTime <<= 16;
        // A reply time before the header gives a delta of 0.
        long delta = Math.max(0, time.toFileTimeUtc() - headerTime);
        long code;
        // A delta below 2^49 ticks (about 652 days) keeps bits 18 to 48, in steps of about 26.2
        // ms. A larger one sets bit 31 and keeps bits 23 to 53, in steps of about 0.84 s.
        if ((delta & 0xFFFE000000000000L) == 0) {
            code = (delta >>> 18) & 0x7FFFFFFFL;
        } else {
            code = 0x80000000L | ((delta >>> 23) & 0x7FFFFFFFL);
        }
        byte[] longer = Arrays.copyOf(data, data.length + CHILD_LENGTH);
        int at = data.length;
        // The code is written big-endian.
        longer[at] = (byte) (code >>> 24);
        longer[at + 1] = (byte) (code >>> 16);
        longer[at + 2] = (byte) (code >>> 8);
        longer[at + 3] = (byte) code;
        int sequence = (data.length - HEADER_LENGTH) / CHILD_LENGTH;
        // High nibble random. Low nibble is the number of earlier child blocks, modulo 16.
        longer[at + 4] = (byte) ((random.nextInt(16) << 4) | (sequence & 0x0F));
        data = longer;
    }

    /**
     * Gets the conversation a message belongs to: its index header block in hex, or null where the
     * message has no conversation index.
     */
    static String getValue(MapiPropertyCollection properties) {
        if (properties == null || !properties.containsKey(TAG)) {
            return null;
        }
        byte[] index = properties.get_Item(TAG).getData();
        if (index == null || index.length < HEADER_LENGTH) {
            return null;
        }
        StringBuilder sb = new StringBuilder(HEADER_LENGTH * 2);
        for (int i = 0; i < HEADER_LENGTH; i++) {
            // Only the 22 header bytes are used, so replies in one conversation give the same 44
            // uppercase hex digits.
            sb.append(String.format("%02X", index[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Gets the conversation of a message in the form that queries compare: as {@link #getValue}.
     */
    static String format(MapiPropertyCollection properties) {
        return getValue(properties);
    }
}
