/*
 * Represents a distribution list as a display name plus a member collection, and converts it to
 * and from a message object. Reading uses the package-private constructor. It walks one
 * multi-valued binary named property and pairs each entry with the entry at the same index in a
 * second named property. Each pair is decoded by parseMember and applyNameFields. Writing goes
 * through toMapiMessage, which writes members back into the same two named properties. Both save
 * overloads funnel into writeTo, which streams that message.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.streams.OutputStreamAction;
import com.aspose.email.internal.streams.ActionRunner;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

public final class MapiDistributionList extends MapiMessageItemBase {
    private static final String messageClass = StringDecoder.decode(new byte[]{});
    /**
     * Starts empty, but the two-argument constructor may store null here; toMapiMessage copes
     * through orEmpty, while getMembers returns null as is.
     */
    private MapiDistributionListMemberCollection members = new MapiDistributionListMemberCollection();
    private String displayName;

    /**
     * Sets fixed properties and an empty body and subject under messageClass; usage is reported
     * only when licensed.
     */
    public MapiDistributionList() {
        setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
        setsIMapiMessageItemMembers(messageClass, StringHelper.EMPTY, StringHelper.EMPTY);
        setProperty(MapiProperty.createMapiPropertyFromLong(235339779L, 9L));
        if (LicenseChecker.isLicensed()) {
            Metered.reportOperation();
        }
    }

    /**
     * Calls the default constructor first so the fixed properties exist, then keeps the caller's
     * collection by reference, so later edits to it show in the list.
     */
    public MapiDistributionList(String displayName, MapiDistributionListMemberCollection members) {
        this();
        this.members = members;
        this.displayName = displayName;
    }

    MapiDistributionList(MapiMessage msg) {
        // The null guard is needed because super must come first; without it getProperties would
        // be called on null before the validator can throw.
        super(msg == null ? null : msg.getProperties());
        ArgumentValidator.checkNotNull(msg, StringDecoder.decode(new byte[]{}));
        if (StringHelper.startsWith(msg.getMessageClass(), StringDecoder.decode(new byte[]{}))) {
            setNamedPropertyMapping(msg.getNamedPropertyMapping());
            this.members = new MapiDistributionListMemberCollection();
            long tag = msg.getNamedPropertyTag(32853);
            MapiProperty prop = msg.getProperties().get_Item(tag);
            if (prop != null) {
                // The count comes from the first property only, so when the second property exists
                // it must have at least as many entries, or the indexed lookup fails.
                for (int i = 0; i < prop.getMVEntries().size(); i++) {
                    long tag2 = msg.getNamedPropertyTag(32852);
                    MapiProperty prop2 = msg.getProperties().get_Item(tag2);
                    MapiDistributionListMember member = parseMember((byte[]) prop.getMVEntries().get_Item(i), prop2 != null ? (byte[]) prop2.getMVEntries().get_Item(i) : null);
                    getMembers().addItem(member);
                }
            }
            // The one-element array acts as an out parameter; the tag is picked by whether the
            // store accepts Unicode strings.
            String[] dist = new String[]{this.displayName};
            msg.tryGetPropertyString(msg.isStoreUnicodeOk() ? 805371935L : 805371934L, dist);
            this.displayName = dist[0];
            setsIMapiMessageItemMembers(msg.getMessageClass(), msg.getBody(), msg.getSubject());
            return;
        }
        // Reached only when the message class lacks the required prefix.
        throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
    }

    public final MapiDistributionListMemberCollection getMembers() {
        return this.members;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * The stream is disposed in finally even if writing throws; length is reported only after a
     * successful write.
     */
    public final void save(String fileName) {
        FileStream stream = new FileStream(fileName, 2);

        try {
            writeTo(stream);

            if (LicenseChecker.isLicensed()) {
                Metered.reportStreamLength(stream);
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public final void save(OutputStream stream) {
        // ActionRunner adapts the OutputStream to the internal Stream type so both save overloads
        // share writeTo.
        ActionRunner.run(new OutputStreamAction(stream) {
            @Override
            public void execute(Stream stream) {
                MapiDistributionList.this.writeTo(stream);
            }
        });
    }

    void writeTo(Stream stream) {
        toMapiMessage().saveMsgStream(stream);
    }

    private MapiDistributionListMember parseMember(byte[] data, byte[] namedData) {
        // low nibble: entry id type, bits 4-6: contact address type, bit 7: contact flag
        byte separatedData = data[20];
        int entryType = separatedData & 0xf;
        int contactType = (separatedData & 112) >> 4;
        int contactFlag = (separatedData & 128) >> 7;
        // When the contact flag is clear, the address type is forced to None (3).
        if (contactFlag == 0) {
            contactType = 3;
        }

        // The entry ID is everything after byte 20; input shorter than 21 bytes gives a negative
        // length and throws.
        byte[] entryIdBuff = new byte[data.length - 21];

        ArrayCopier.copy(Array.boxing(data), 21, Array.boxing(entryIdBuff), 0, entryIdBuff.length);

        MapiDistributionListMember member = new MapiDistributionListMember(entryIdBuff, entryType, contactType);

        // For a non-contact entry with no second property, names are read from the entry ID bytes
        // themselves.
        if (contactFlag == 0 && namedData == null) {
            namedData = entryIdBuff;
        }
        if (namedData != null) {
            applyNameFields(namedData, member);
        }

        return member;

    }

    private void applyNameFields(byte[] namedData, MapiDistributionListMember member) {
        // the flags word is stored byte-swapped; its unicode bit decides the string encoding
        int len = BitConverter.toUInt16(namedData, 22);
        // Example: a read value of 0x8001 swaps to 0x0180, and bit 7 of that gives 1, so the names
        // are decoded as Unicode.
        int bsUniCode = (int) ((int) ((len & 255) << 8));
        bsUniCode |= (int) (len & 65280) >> 8;
        bsUniCode = (bsUniCode & 128) >> 7;
        // Names start at byte 24 as NUL-separated fields: display name, address type, then email.
        byte[] nameBuff = new byte[namedData.length - 24];
        ArrayCopier.copy(Array.boxing(namedData), 24, Array.boxing(nameBuff), 0, nameBuff.length);
        String[] nameFields = bsUniCode == 1
                ? StringHelper.split(EncodingProvider.getUnicode().getString(nameBuff), new char[]{'\0'},
                (short) 1)
                : StringHelper.split(EncodingProvider.getAnsi().getString(nameBuff), new char[]{'\0'},
                (short) 1);
        // With fewer than two fields no names are set. Only exactly three fields also sets the
        // email. An empty first field makes setDisplayName throw.
        if (nameFields.length >= 2) {
            member.setDisplayName(nameFields[0]);
            member.setAddressType(nameFields[1]);
            if (nameFields.length == 3) {
                member.setEmailAddress(nameFields[2]);
            }
        }

    }

    private MapiDistributionListMemberCollection orEmpty(MapiDistributionListMemberCollection members) {
        return members == null ? new MapiDistributionListMemberCollection() : members;
    }

    @Override
    MapiMessage toMapiMessage() {
        // Writes the display name to the subject only when no subject exists, and also to a string
        // property and named properties. Then it encodes the members into the two binary arrays
        // that the reading constructor expects.
        MapiMessage msg = super.toMapiMessage();
        msg.setBody(getBody());
        if (getDisplayName() != null) {
            if (msg.getSubject() == null) {
                msg.setSubject(getDisplayName());
            }
            msg.setStringProperty(805371934L, getDisplayName());
            msg.setNamedStringProperty(getDisplayName(), 32773, KnownPropertySets.ADDRESS);
            msg.setNamedLongProperty(-1L, 32774L, KnownPropertySets.ADDRESS);
        }

        IGenericList entryList = new List<>();
        // A member without a stored entry ID gets a one-off ID built from its names. OneOff
        // members use that ID directly; every other type gets a contact ID from
        // buildContactEntryId.
        for (MapiDistributionListMember member : orEmpty(this.members)) {
            byte[] entryId = member.getEntryId();
            if (entryId == null) {
                entryId = member.buildOneOffEntryId();
            }
            entryList.addItem(member.getEntryIdType() == MapiDistributionListEntryIdType.OneOff ? entryId
                    : member.buildContactEntryId());
        }


        // The first four bytes of the 8-byte header hold the member count times 8; three members
        // give 24, and the remaining four bytes stay zero.
        byte[] data = new byte[8];
        Array.copy(Array.boxing(com.aspose.email.system.BitConverter.getBytesInt32(entryList.size() * 8)), 0, Array.boxing(data), 0, 4);

        msg.setNamedBinaryArrayProperty(4354, data, 32853L, KnownPropertySets.ADDRESS, entryList);

        IGenericList nameList = new List<>();

        // Each member gets one one-off ID, in the same order as the first list, so the indices
        // line up when reading back. A stored ID is reused only for the OneOff type.
        for (MapiDistributionListMember member : orEmpty(this.members)) {
            nameList.addItem((member.getEntryId() != null && member.getEntryIdType() == MapiDistributionListEntryIdType.OneOff)
                    ? member.getEntryId()
                    : member.buildOneOffEntryId());
        }

        byte[] nameEntryList = new byte[8];
        Array.copy(Array.boxing(com.aspose.email.system.BitConverter.getBytesInt32(nameList.size() * 8)), 0, Array.boxing(nameEntryList), 0, 4);
        msg.setNamedBinaryArrayProperty(4354, nameEntryList, 32852L, KnownPropertySets.ADDRESS, nameList);

        return msg;
    }

}
