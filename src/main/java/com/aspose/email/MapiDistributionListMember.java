/*
 * Holds one distribution list member: names, raw entry ID bytes and two validated type codes. The
 * public constructor validates its input and derives a one-off entry ID from the names. The
 * package constructor, used while parsing, keeps raw bytes and leaves the names null until
 * applyNameFields fills them. The two build methods produce the byte forms that
 * MapiDistributionList writes.
 */
package com.aspose.email;

import com.aspose.email.internal.io.BinaryStreamWriter;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;
import com.aspose.email.system.io.MemoryStream;

public final class MapiDistributionListMember {
    private String displayName;
    private String emailAddress;
    private String addressType;
    private byte[] entryId;
    private int entryIdType;
    private int contactAddressType;

    /**
     * A null email selects DistributionList, while any non-null email, even an empty one, selects
     * OneOff; a null email is stored as an empty string. The entry ID is built last because it
     * reads the fields set above.
     */
    public MapiDistributionListMember(String displayName, String emailAddress) {
        if (StringHelper.isNullOrEmpty(displayName)) {
            throw new com.aspose.email.system.exceptions.ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        this.displayName = displayName;
        String s = emailAddress;
        if (s == null) {
            s = StringHelper.EMPTY;
        }
        this.emailAddress = s;
        if (emailAddress == null) {
            this.addressType = StringDecoder.decode(new byte[]{});
            setEntryIdType(MapiDistributionListEntryIdType.DistributionList);
        } else {
            this.addressType = StringDecoder.decode(new byte[]{});
            setEntryIdType(MapiDistributionListEntryIdType.OneOff);
        }

        setContactAddressType(MapiDistributionListContactAddressType.None);
        setEntryId(buildOneOffEntryId());
    }

    /**
     * Skips enum validation and leaves the names null; the parser supplies the codes straight from
     * the flag byte.
     */
    MapiDistributionListMember(byte[] oneOffEntryId, int entryIdType, int contactAddressType) {
        this.contactAddressType = contactAddressType;
        this.entryId = oneOffEntryId;
        this.entryIdType = entryIdType;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            throw new com.aspose.email.system.exceptions.ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        this.displayName = value;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final void setEmailAddress(String value) {
        this.emailAddress = value;
    }

    public final String getAddressType() {
        return this.addressType;
    }

    public final void setAddressType(String value) {
        this.addressType = value;
    }

    public final byte[] getEntryId() {
        return this.entryId;
    }

    /**
     * Kept by reference; later name changes do not rebuild it.
     */
    public final void setEntryId(byte[] value) {
        this.entryId = value;
    }

    public final int getEntryIdType() {
        return this.entryIdType;
    }

    public final void setEntryIdType(int value) {
        if (com.aspose.email.system.Enum.isDefined(ArrayHelper.toType(MapiDistributionListEntryIdType.class), value)) {
            this.entryIdType = value;
        } else {
            throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
        }

    }

    public final int getContactAddressType() {
        return this.contactAddressType;
    }

    public final void setContactAddressType(int value) {
        if (com.aspose.email.system.Enum.isDefined(ArrayHelper.toType(MapiDistributionListContactAddressType.class), value)) {
            this.contactAddressType = value;
        } else {
            throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[]{}));
        }

    }

    /**
     * Writes a zero int, a fixed byte block and two 16-bit words, then display name, address type
     * and email as NUL-terminated UTF-16. The 32769 word carries the Unicode bit that
     * applyNameFields tests when reading names back.
     */
    final byte[] buildOneOffEntryId() {
        MemoryStream stream = new MemoryStream();
        try {
            BinaryStreamWriter writer = new BinaryStreamWriter(stream);
            writer.writeInt32(0);
            writer.writeBytes(new byte[]{});
            writer.writeUInt16(0);
            writer.writeUInt16(32769);

            writer.writeBytes(EncodingProvider.getUnicode().getBytes(StringHelper.concat(new Object[]{getDisplayName(), '\0'})));
            writer.writeBytes(EncodingProvider.getUnicode().getBytes(StringHelper.concat(new Object[]{getAddressType(), '\0'})));
            writer.writeBytes(EncodingProvider.getUnicode().getBytes(StringHelper.concat(new Object[]{getEmailAddress(), '\0'})));
            writer.flush();
            return stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    final byte[] buildContactEntryId() {
        MemoryStream stream = new MemoryStream();
        try {
            BinaryStreamWriter writer = new BinaryStreamWriter(stream);
            writer.writeInt32(0);

            writer.writeBytes(new byte[]{});

            // contact flag, contact address type and entry id type packed into one byte
            writer.writeByte((byte) ((((byte) getContactAddressType() & 255) << 4) | (byte) getEntryIdType()
                    | 0x80));
            writer.writeBytes(getEntryId());

            writer.flush();
            return stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

}
