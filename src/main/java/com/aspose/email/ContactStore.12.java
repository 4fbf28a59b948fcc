package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.ShortHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;

// Converts contact data to and from MAPI properties and vCard form.
class ContactStore {
    protected int count;
    protected Contact contact;
    private static final Dictionary<KeyValuePair2, Long> errorCodes = new Dictionary<KeyValuePair2, Long>();
    protected byte[] data = null;
    private static final NameTable categoryMap;


    private MapiPropertyCollection buildMapiProperties(Iterable<NamedValue3> values) {
        MapiPropertyCollection mapiProperties = new MapiPropertyCollection();
        for (NamedValue3 namedValue : values) {
            if (addMappedProperty(namedValue, mapiProperties)) {
                continue;
            }
            switch (categoryMap.lookup(StringHelper.normalize(namedValue.getValue()))) {
                case 241: {
                    switch (categoryMap.lookup(StringHelper.normalize(namedValue.getName()))) {
                        case 245: {
                            if (!MessageDecoder.decode(new byte[]{}).equals(StringHelper.normalize(namedValue.getType()))
                                    && !MessageDecoder.decode(new byte[]{}).equals(StringHelper
                                            .normalize(namedValue.getType())))
                                throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));

                            break;
                        }
                        default: {
                            continue;
                        }
                    }
                    break;
                }
                case 243: {
                    String type = WebEncoder.decodeEntities(namedValue.getType());
                    long mapiPropertyId = 0;
                    MapiProperty mapiProperty = null;

                    switch (categoryMap.lookup(StringHelper.normalize(namedValue.getName()))) {
                        case 247:
                        case 248:
                        case 249: {
                            MailAddressCollection addresses = new MailAddressCollection();
                            addresses.addParsedAddresses(type);
                            if (addresses.size() == 0)
                                continue;

                            MailAddress address = addresses.get_Item(0);

                            switch (namedValue.getName().charAt(5)) {
                                case '1': {
                                    mapiPropertyId = 2156068894L;
                                    break;
                                }
                                case '2': {
                                    mapiPropertyId = 2157117470L;
                                    break;
                                }
                                default: {
                                    mapiPropertyId = 2158166046L;
                                    break;
                                }
                            }

                            mapiProperty = new MapiProperty(mapiPropertyId,
                                    EncodingProvider.getDefaultEncoding().getBytes(address.getAddress()));
                            break;
                        }
                        case 251: {

                            long[] intHoldder = { 0 };
                            boolean parseResult = UInt32Helper.tryParse(type, intHoldder);
                            long color = intHoldder[0];
                            if (!parseResult)
                                continue;

                            switch ((int) color) {
                                case 0: {
                                    color = 0L;
                                    break;
                                }
                                case 1: {
                                    color = 32791L;
                                    break;
                                }
                                case 3: {
                                    color = 14870L;
                                    break;
                                }
                                case 4: {
                                    color = 32793L;
                                    break;
                                }
                                case 5: {
                                    color = 32792L;
                                    break;
                                }
                                case 6: {
                                    color = 32816L;
                                    break;
                                }
                                case 7: {
                                    color = 32820L;
                                    break;
                                }
                                case 8: {
                                    color = 32818L;
                                    break;
                                }
                                case 10: {
                                    color = 32821L;
                                    break;
                                }
                                case 11: {
                                    color = 32819L;
                                    break;
                                }
                                case 12: {
                                    color = 32817L;
                                    break;
                                }
                                default: {
                                    color = 4294967293L;
                                    break;
                                }
                            }

                            byte[] valueBytes4 = new byte[8];
                            Array.boxing(BitConverter.getBytesUInt32(color)).copyTo(
                                    Array.boxing(valueBytes4), 0);

                            mapiPropertyId = 2147876867L;
                            mapiProperty = new MapiProperty(mapiPropertyId, valueBytes4);

                            break;
                        }
                        default: {
                            continue;
                        }
                    }
                    mapiProperties.add(mapiPropertyId, mapiProperty);

                    break;
                }
            }
        }
        return mapiProperties;
    }

    private int mapTypeCode(int value) {
        switch (value) {
            case 0:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 8:
                return 4;
            case 11:
                return 0;
        }
        return -1;
    }

    private MapiAttachment toMapiAttachment(Attachment value, int index) {
        MemoryStream attachmentData = new MemoryStream();
        value.writeContentTo(attachmentData);
        byte[] valueArr = attachmentData.toArray();

        EncodingProvider encoding = value.getTextEncoding();
        if (encoding == null) {
            encoding = EncodingProvider.getDefaultEncoding();
        }
        boolean thisEncodingUnicode = CodePageUtils.areEncodingsEqual(encoding, EncodingProvider.getUnicode());

        int thisCodePage = 0;
        int thisContentFlag = 0;

        if (thisEncodingUnicode) {
            thisContentFlag = 1;
        } else if (!CodePageUtils.areEncodingsEqual(encoding, EncodingProvider.getDefaultEncoding())) {
            thisCodePage = encoding.getCodePage();
        }

        MapiAttachment res = new MapiAttachment(value.getName(), valueArr, index, thisContentFlag, true, thisCodePage);

        if (value.getContentType() != null && !StringHelper.isNullOrEmpty(value.getContentType().getMediaType()))
            res.setStringProperty(923664414L, value.getContentType().getMediaType(), thisContentFlag);

        String fileName = value.mimePart.getHeaders().get_Item(ErrorCodeTable.nameAt(5));
        if (!StringHelper.isNullOrEmpty(fileName)) {
            fileName = StringHelper.trimStart(fileName, new char[]{});
            fileName = StringHelper.trimEnd(fileName, new char[]{});
            if (fileName.length() > 0) {
                res.setStringProperty(923926558L, fileName, thisContentFlag);
                res.setLongProperty(924057603L, 4L);
            }
        }
        res.setLongProperty(236978179L, res.getIndex() + 4);

        return res;
    }

    private boolean addMappedProperty(NamedValue3 value, MapiPropertyCollection mapiProperties) {
        KeyValuePair2 key = new KeyValuePair2(value.getName(), value.getValue());

        if (errorCodes.containsKey(key)) {
            long propId = Base64Utils.toUInt32(errorCodes.get_Item(key));
            String valueStr = WebEncoder.decodeEntities(value.getType());
            MapiProperty mapiProperty = null;

            switch ((int) propId & 0xFFFF) {
                case 11:
                case 2: {
                    short[] res = { 0 };
                    boolean result = ShortHelper.tryParseInt16(valueStr, res);
                    short short_value = res[0];

                    if (!result) return false;

                    byte[] valueArr = new byte[8];
                    Array.boxing(BitConverter.getBytesInt16(short_value))
                            .copyTo(Array.boxing(valueArr), 0);

                    mapiProperty = new MapiProperty(propId, valueArr);
                    break;
                }
                case 3: {
                    int[] res = { 0 };
                    boolean result = IntegerHelper.tryParseInt32(valueStr, res);
                    int int_value = res[0];

                    if (!result)
                        return false;

                    byte[] valueArr = new byte[8];
                    Array.boxing(BitConverter.getBytesInt32(int_value))
                            .copyTo(Array.boxing(valueArr), 0);

                    mapiProperty = new MapiProperty(propId, valueArr);
                    break;
                }
                case 30:
                case 4126: {
                    mapiProperty = new MapiProperty(propId, EncodingProvider.getDefaultEncoding().getBytes(valueStr));
                    break;
                }
                case 64: {
                    DateTime res = new DateTime();
                    DateTime[] holder = { res };
                    boolean result = DateTime.tryParse(valueStr, holder);
                    holder[0].CloneTo(res);

                    if (!result)
                        return false;

                    mapiProperty = MapiProperty.createMapiPropertyFromDateTimeObject(propId, res.Clone());
                    break;
                }
                default:
                    return false;
            }
            mapiProperties.add(propId, mapiProperty);
            return true;
        }
        return false;
    }

    private VCardPropertyList buildVCard(MapiContact value) {
        VCardPropertyList vCard = new VCardPropertyList();
        if (value.getNameInfo() != null) {
            value.getNameInfo().writeToVCard(vCard);
        }

        if (value.getPersonalInfo() != null)
            value.getPersonalInfo().writeToVCard(vCard);

        if (value.getProfessionalInfo() != null)
            value.getProfessionalInfo().writeToVCard(vCard);

        if (value.getTelephones() != null)
            value.getTelephones().writeToVCard(vCard);

        if (value.getElectronicAddresses() != null)
            value.getElectronicAddresses().writeToVCard(vCard);

        if (value.getPhysicalAddresses() != null) {
            String title = StringHelper.empty;
            if (value.getProfessionalInfo() != null && !StringHelper.isNullOrEmpty(value.getProfessionalInfo().getOfficeLocation()))
                title = value.getProfessionalInfo().getOfficeLocation();

            value.getPhysicalAddresses().writeToVCard(vCard, title);
        }

        if (value.getEvents() != null)
            value.getEvents().writeToVCard(vCard);

        if (value.getOtherFields() != null)
            value.getOtherFields().writeToVCard(vCard);

        if (value.getPhoto() != null)
            value.getPhoto().writeToVCard(vCard);

        if (!StringHelper.isNullOrEmpty(value.getBody())) {
            VCardProperty property = new VCardProperty();
            property.setName(MessageDecoder.decode(new byte[]{}));
            property.setEncodingType(0);
            property.setDecodedValue(value.getBody());
            vCard.putByName(MessageDecoder.decode(new byte[]{}), property);
        }

        if (!StringHelper.isNullOrEmpty(value.getSubject()) && !vCard.hasName("")) {
            VCardProperty property = new VCardProperty();
            property.setName("");
            property.setDecodedValue(value.getSubject());
            vCard.putByName("", property);
        }

        if (value.getProperties() != null && value.getProperties().containsKey(980422914L)) {
            MapiProperty photoProperty = value.getProperties().get_Item(980422914L);
            if (photoProperty.getMVEntries().size() > 0) {
                for (byte[] photo : (Iterable<byte[]>) photoProperty.getMVEntries()) {
                    int i = 0;
                    byte[] photoValue = null;

                    // Walk the type/size-prefixed records until the one of type 3 is found.
                    while (i < photo.length - 4) {
                        int propertyType = BitConverter.toUInt16(photo, i);
                        int propertySize = BitConverter.toUInt16(photo, i + 2);

                        if ((propertySize & 0xffff) < 4 || (propertySize & 0xffff) > photo.length - i) {
                            break;
                        }

                        if ((propertyType & 0xffff) == 3) {
                            photoValue = new byte[(propertySize & 0xffff) - 4];
                            com.aspose.email.internal.numerics.ArrayCopier.copy(Array.boxing(photo), i + 4, Array
                                    .boxing(photoValue), 0, (propertySize & 0xffff) - 4);
                            break;
                        }

                        i += propertySize & 0xffff;
                    }

                    if (photoValue != null) {
                        VCardProperty property = new VCardProperty();
                        property.setName(MessageDecoder.decode(new byte[]{}));
                        property.addValue(MessageDecoder.decode(new byte[]{}));
                        property.setEncodingType(1);
                        property.setEncoding(EncodingProvider.getDefaultEncoding());
                        property
                                .setValue(StringHelper
                                        .concat(
                                                new String[] {
                                                        MessageDecoder.decode(new byte[]{}),
                                                        StringHelper
                                                                .replace(
                                                                        Base64Utils.toBase64String(photoValue, 1),
                                                                        MessageDecoder.decode(new byte[]{}),
                                                                        MessageDecoder.decode(new byte[]{})),
                                                        MessageDecoder.decode(new byte[]{}) }));

                        vCard.putByName(MessageDecoder.decode(new byte[]{}), property);
                        break;
                    }
                }
            }
        }
        return vCard;
    }

}
