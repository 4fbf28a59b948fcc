/*
 * Builds a MapiMessage describing one mail address from values set beforehand: a MailAddress, a
 * legacy DN string, an SMTP address and a subject. toMapiMessage reads all of them, and if
 * mailAddress or legacyDn is null it throws a NullPointerException. Named properties are mostly
 * added in pairs: one under the SHARING set with a numeric id, and one under the INTERNET_HEADERS
 * set with a string name. Fixed-tag properties follow, and usage is reported only when a license
 * is present.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.system.BitConverter;

class MapiMessageBuilder
{
    /**
     * Each field stays null until its setter runs, and toMapiMessage does not check for that.
     */
    private MailAddress mailAddress;
    private String legacyDn;
    private String smtpAddress;
    private String subject;
    
    public final void setMailAddress(MailAddress value)
    {
        mailAddress = value;
    }
    
    public final void setLegacyDn(String value)
    {
        legacyDn = value;
    }
    
    public final void setSmtpAddress(String value)
    {
        smtpAddress = value;
    }
    
    public final void setSubject(String value)
    {
        subject = value;
    }
    
    public final MapiMessage toMapiMessage()
    {
        Guid mapiGuid = KnownPropertySets.SHARING;
        Guid mapiV2Guid = KnownPropertySets.INTERNET_HEADERS;
        String entryId = StringDecoder.decode(new byte[]{});
        MapiMessage message = new MapiMessage(mailAddress.getAddress(), subject, StringDecoder.decode(new byte[]{}) + mailAddress.getDisplayName() + StringDecoder.decode(new byte[]{}), "", 0);
        message.setStringPropertyValue(0x0E1D001EL, StringDecoder.decode(new byte[]{}) + mailAddress.getDisplayName() + StringDecoder.decode(new byte[]{}));
        // The first argument is the MAPI property type code: 3 is an integer, 30 an 8-bit string
        // and 258 binary.
        message.addNamedProperty(3, BitConverter.getBytesInt64(0x00040290L), 0x00008A17L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        message.addNamedProperty(3, BitConverter.getBytesInt64(0x00020310L), 0x00008A18L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        // The tail is parsed as hex, so the decoded prefix together with the last piece of
        // legacyDn and its "00" must contain only hex digits and have an even length.
        String legacyDnHexTail = extractLegacyDnTail();
        message.addNamedProperty(258, hexToBytes(legacyDnHexTail), 0x00008A09L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(mailAddress.getDisplayName()), 0x00008A07L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(mailAddress.getAddress()), 0x00008A08L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), 0x00008A14L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        // entryId is stored twice: parsed from hex as binary under a SHARING id, and as its own
        // text under a named INTERNET_HEADERS property.
        message.addNamedProperty(258, hexToBytes(entryId), 0x00008A01L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(entryId), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), 0x00008A02L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), 0x00008A03L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), 0x00008A05L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        // legacyDn is stored whole as text here, unlike the hex tail that was stored as binary
        // earlier.
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(legacyDn), 0x00008A48L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(legacyDn), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), 0x00008A1DL, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(smtpAddress), 0x00008A06L, mapiGuid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(smtpAddress), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        message.addNamedProperty(30, EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), mapiV2Guid);
        // The fixed tags below carry their type in the low 16 bits: 001E is a string, 0003 an
        // integer and 000B a boolean, so 0x002B000B is set to true with 1L.
        message.setStringPropertyValue(0x001A001EL, StringDecoder.decode(new byte[]{}));
        message.setProperty(MapiProperty.createMapiPropertyFromLong(0x00260003L, 0L));
        message.setProperty(MapiProperty.createMapiPropertyFromLong(0x00360003L, 0L));
        // This string-typed tag is given the raw bytes produced by buildEntryIdBytes rather than a
        // Java string.
        message.setProperty(MapiProperty.createMapiPropertyFromBytes(0x1013001EL, buildEntryIdBytes()));
        message.setStringPropertyValue(0x1000001EL, buildDisplayString());
        message.setProperty(MapiProperty.createMapiPropertyFromLong(0x002B000BL, 1L));
        // Usage is reported only after every property is set, and only when a license is present.
        if (LicenseChecker.isLicensed())
        {
            Metered.reportOperation();
        }
        return message;
    }
    
    private String extractLegacyDnTail()
    {
        // split takes a regex and drops trailing empty pieces, so "AB00CD00" gives [AB, CD] and
        // the tail uses CD. A legacyDn made only of "00" pairs splits to an empty array, and
        // indexing at -1 then throws.
        String[] split = legacyDn.split("00");
        // The separator that split removed is added back, so a last piece EF becomes EF00 after
        // the decoded prefix.
        return StringDecoder.decode(new byte[]{}) + split[split.length - 1] + "00";
    }
    
    private byte[] hexToBytes(String hex)
    {
        int len = hex.length();
        // There are two hex digits per byte, so "0A1B" gives {10, 27}. With an odd length, the
        // final substring runs past the end and throws.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2)
        {
            data[i / 2] = Base64Utils.parseByte(hex.substring(i, i + 2), 16);
        }
        return data;
    }
    
    private String buildDisplayString()
    {
        // The result is the display name, then " (" and the address, followed by six decoded
        // fragments; this text is stored under tag 0x1000001E.
        return mailAddress.getDisplayName() + " (" + mailAddress.getAddress() + StringDecoder.decode(new byte[]{}) + StringDecoder.decode(new byte[]{}) + StringDecoder.decode(new byte[]{}) + StringDecoder.decode(new byte[]{}) + StringDecoder.decode(new byte[]{}) + StringDecoder.decode(new byte[]{});
    }
    
    private byte[] buildEntryIdBytes()
    {
        String s = StringDecoder.decode(new byte[]{}) + mailAddress.getDisplayName() + " (" + mailAddress.getAddress() + StringDecoder.decode(new byte[]{});
        byte[] entryIdBytes = EncodingProvider.getEncoding().getBytes(s);
        // toString gives hyphen-separated hex of the encoded bytes. Stripping the hyphens and
        // parsing the hex back yields the same bytes as entryIdBytes.
        return hexToBytes(BitConverter.toString(entryIdBytes).replace("-", ""));
    }
}
