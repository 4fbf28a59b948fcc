package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.BooleanParser;
import com.aspose.email.internal.numerics.NumberParser;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.io.BinaryWriter;
import com.aspose.email.internal.dom.Restriction;
import com.aspose.email.internal.dom.RestrictionField;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

class MapiPropertyUtils {
    private static final byte[] substitutionTable = {};

    // Passes every byte through the three table sections (offsets 0, 256, 512), keyed by a running 16-bit counter.
    public static void applyCipher(byte[] data, long key) {
        ArgumentValidator.check(data, StringDecoder.decode(new byte[] {}));
        int i = 0;
        int length = data.length;
        int seed = (int) ((key & 4294967295L) ^ ((key & 4294967295L) >> 16));
        while (true) {
            length--;
            if (length < 0) {
                return;
            }
            byte x = (byte) ((data[i] & 255) + (((byte) (seed & 65535)) & 255));
            byte y = (byte) ((substitutionTable[x & 255] & 255) + (((byte) ((seed & 65535) >> 8)) & 255));
            byte z = (byte) ((substitutionTable[(y & 255) + 256] & 255) - (((byte) ((seed & 65535) >> 8)) & 255));
            data[i] = (byte) ((substitutionTable[(z & 255) + 512] & 255) - (((byte) (seed & 65535)) & 255));
            i++;
            seed = (seed & 65535) + 1;
        }
    }

    // Maps every byte through the table section at offset 0 (forward) or 512.
    public static void applySubstitution(byte[] data, boolean forward) {
        if (data == null) {
            return;
        }
        int alignedLength = (data.length / 8) * 8;
        int tableOffset = forward ? 0 : 512;
        for (int i = 0; i < alignedLength; i += 8) {
            data[i] = substitutionTable[(data[i] & 255) + tableOffset];
            data[i + 1] = substitutionTable[(data[i + 1] & 255) + tableOffset];
            data[i + 2] = substitutionTable[(data[i + 2] & 255) + tableOffset];
            data[i + 3] = substitutionTable[(data[i + 3] & 255) + tableOffset];
            data[i + 4] = substitutionTable[(data[i + 4] & 255) + tableOffset];
            data[i + 5] = substitutionTable[(data[i + 5] & 255) + tableOffset];
            data[i + 6] = substitutionTable[(data[i + 6] & 255) + tableOffset];
            data[i + 7] = substitutionTable[(data[i + 7] & 255) + tableOffset];
        }
        for (int i = 0; i < data.length % 8; i++) {
            data[i + alignedLength] = substitutionTable[(data[i + alignedLength] & 255) + tableOffset];
        }
    }

    public static long readUInt32Field(byte[] data) {
        return BitConverter.toUInt32(data, 20);
    }

    public static byte[] wrapWithHeader(NodeId header, byte[] data) {
        byte wrappedData[] = new byte[24];
        ArrayCopier.copy(Array.boxing(data), 0, Array.boxing(wrappedData), 4, data.length);
        byte[] lengthBytes = BitConverter.getBytesUInt32(header.getLength());
        ArrayCopier.copy(Array.boxing(lengthBytes), 0, Array.boxing(wrappedData), 20, 4);
        return wrappedData;
    }

    public static long combineWords(int high, int low) {
        return (((high & 65535) << 16) | (low & 65535));
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return concatenate(first, second);
    }

    public static byte[] concatenate(byte[]... arrays) {
        byte[] combined;
        int i = 0;
        for (byte[] array : arrays) {
            if (!(array == null || array.length == 0)) {
                i += array.length;
            }
        }
        combined = new byte[i];
        int offset = 0;
        for (byte[] array : arrays) {
            if (!(array == null || array.length == 0)) {
                ArrayCopier.copy(Array.boxing(array), 0, Array.boxing(combined), offset, array.length);
                offset += array.length;
            }
        }
        return combined;
    }

    public static byte[] concatenatePair(byte[] first, byte[] second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        byte[] combined = new byte[first.length + second.length];
        ArrayCopier.copy(Array.boxing(first), 0, Array.boxing(combined), 0, first.length);
        ArrayCopier.copy(Array.boxing(second), 0, Array.boxing(combined), first.length, second.length);
        return combined;
    }

    public static byte[] concatenateTriple(byte[] first, byte[] second, byte[] third) {
        if (first == null) {
            return concatenatePair(second, third);
        }
        if (second == null) {
            return concatenatePair(first, third);
        }
        if (third == null) {
            return concatenatePair(first, second);
        }
        byte[] combined = new byte[((first.length + second.length) + third.length)];
        ArrayCopier.copy(Array.boxing(first), 0, Array.boxing(combined), 0, first.length);
        ArrayCopier.copy(Array.boxing(second), 0, Array.boxing(combined), first.length, second.length);
        ArrayCopier.copy(Array.boxing(third), 0, Array.boxing(combined), first.length + second.length, third.length);
        return combined;
    }

    public static int foldXor(long first, long second) {
        long x = first ^ second;
        return (((int) (x >> 16)) & 65535) ^ ((int) x & 65535);
    }

    public static int checksumOf(long refKey, BlockPointer blockInfo) {
        return foldXor(refKey, blockInfo.getRaw());
    }

    private static byte[] skipBytes(byte[] data, int bytes) {
        if (data == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        } else if (bytes == 0) {
            return data;
        } else {
            byte[] result = new byte[(data.length - bytes)];
            ArrayCopier.copy(Array.boxing(data), bytes, Array.boxing(result), 0, result.length);
            return result;
        }
    }

    public static long computeHash(byte[] data) {
        return Hasher.create(0L, 0L).compute(data);
    }

    public static byte[] stripHeader(byte[] data, int type) {
        if (data != null && data.length > 0) {
            switch (type) {
                case 1:
                    return data[0] != 1 ? data : skipBytes(data, 2);
                default:
                    return BitConverter.toInt16(data, 0) != 1 ? data : skipBytes(data, 4);
            }
        }
        return null;
    }

    public static boolean evaluateStringRestriction(String value, String operator, String pattern, boolean ignoreCase) {
        if (StringHelper.isNullOrEmpty(value)) {
            return false;
        }
        if (StringHelper.isNullOrEmpty(operator)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        boolean result = false;
        switch (comparisonOperators.getIndex(operator)) {
            case 0:
                if (ignoreCase) {
                    if (StringHelper.compare(value, pattern,
                                (short) 5) >= 0) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else if (StringHelper.startsWith(value, pattern)) {
                    result = true;
                }
                return result;
            case 1:
                return StringHelper.endsWith(value, StringHelper.EMPTY);
            case 2:
                return StringHelper.compare(value, pattern, ignoreCase) == 0;
            case 3:
                if (ignoreCase) {
                    if (StringHelper.compare(value, pattern,
                                (short) 5) < 0) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else if (!StringHelper.startsWith(value, pattern)) {
                    result = true;
                }
                return result;
            case 4:
                return !StringHelper.endsWith(value, StringHelper.EMPTY);
            case 5:
                return StringHelper.compare(value, pattern, ignoreCase) != 0;
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}),
                        new Object[] {operator}));
        }
    }

    public static boolean evaluateBitmaskRestriction(long value, String operator, long mask, String expected) {
        if (StringHelper.isNullOrEmpty(operator)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (!StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(expected))
                && !StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(expected))) {
            throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}),
                    new Object[] {expected}));
        }
        switch (comparisonOperators.getIndex(operator)) {
            case 2:
                return StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(expected))
                        ? (value & mask) == mask : StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(expected))
                        ? (value & mask) != mask : false;
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}),
                        new Object[] {operator}));
        }
    }

    public static boolean evaluateNumericRestriction(long value, String operator, long expected) {
        if (StringHelper.isNullOrEmpty(operator)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        boolean z = false;
        switch (comparisonOperators.getIndex(operator)) {
            case 2:
                z = value == expected;
                break;
            case 5:
                z = value != expected;
                break;
            case 6:
                z = value < expected;
                break;
            case 7:
                z = value >= expected;
                break;
            case 8:
                z = value > expected;
                break;
            case 9:
                z = value <= expected;
                break;
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}),
                        new Object[] {operator}));
        }
        return z;
    }

    public static String describeProperty(long tag) {
        switch ((int) (tag & 65535)) {
            case 13:
            case 30:
            case 31:
            case 72:
            case 258:
            case 4098:
            case 4099:
            case 4100:
            case 4101:
            case 4102:
            case 4103:
            case 4116:
            case 4126:
            case 4160:
            case 4168:
                return MessageTexts.getStreamName(tag);
            default:
                return StringHelper.EMPTY;
        }
    }

    static boolean matchesFolderRestriction(Restriction restriction, FolderInfo info) {
        boolean result = false;
        if (info == null) {
            return false;
        }
        if (!(restriction.getFields() == null
                || restriction.getFields().getField(ImapKeywords.LOGICAL_OPERATOR) == null)) {
            String resOp = restriction.getFields().getField(ImapKeywords.LOGICAL_OPERATOR).getStringValue();
            switch (comparisonOperators.getIndex(resOp)) {
                case 10:
                    // every child has to match
                    Iterator it = restriction.getChildren().iterator();
                    while (it.hasNext()) {
                        result = matchesFolderRestriction((Restriction) it.next(), info);
                        if (!result) {
                            break;
                        }
                    }
                    break;
                case 11:
                    // one matching child is enough
                    Iterator it2 = restriction.getChildren().iterator();
                    while (!result && it2.hasNext()) {
                        result = matchesFolderRestriction((Restriction) it2.next(), info);
                    }
                    break;
                default:
                    break;
            }
        } else if (!(restriction.getFields() == null
                || restriction.getFields().getField(ImapKeywords.PROPERTY_NAME) == null)) {
            return evaluateFolderRestriction(restriction, info);
        }
        return result;
    }

    private static boolean evaluateFolderRestriction(Restriction restriction, FolderInfo info) {
        if (restriction.getFields() == null) {
            return false;
        }
        boolean ignoreCase = false;
        String propName = getRestrictionValue(restriction, ImapKeywords.PROPERTY_NAME);
        String resOp = getRestrictionValue(restriction, ImapKeywords.OPERATOR);
        String propValueStr = getRestrictionValue(restriction, ImapKeywords.VALUE);
        if (!(restriction.getFields() == null || restriction.getFields().getField(ImapKeywords.IGNORE_CASE) == null)) {
            ignoreCase = BooleanParser.parse(restriction.getFields().getField(
                        ImapKeywords.IGNORE_CASE).getStringValue());
        }
        if (StringHelper.isNullOrEmpty(propName) || StringHelper.isNullOrEmpty(resOp)) {
            return false;
        }
        long propValue;
        switch (comparisonOperators.getIndex(propName)) {
            case 12:
                return evaluateStringRestriction(info.getContainerClass(),
                        resOp, propValueStr, ignoreCase);
            case 13:
                return evaluateStringRestriction(info.getDisplayName(), resOp,
                        propValueStr, ignoreCase);
            case 14:
                long[] outParam0 = new long[] {
                        0L
                    };
                NumberParser.tryParseLong(propValueStr, outParam0);
                propValue = outParam0[0];
                return propValue >= 0L ? evaluateNumericRestriction(info.getContentCount(),
                    resOp, propValue) : false;
            case 15:
                long[] outParam1 = new long[] {
                        0L
                    };
                NumberParser.tryParseLong(propValueStr, outParam1);
                propValue = outParam1[0];
                return propValue >= 0L ? evaluateNumericRestriction(info.getContentUnreadCount(),
                    resOp, propValue) : false;
            case 16:
                switch (comparisonOperators.getIndex(resOp)) {
                    case 2:
                        return StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(propValueStr))
                                && info.hasSubFolders()
                                || StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(propValueStr))
                                && !info.hasSubFolders();
                    default:
                        throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}),
                                new Object[] {resOp}));
                }
            case 17:
                switch (comparisonOperators.getIndex(resOp)) {
                    case 2:
                        return StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(propValueStr))
                                && !info.isWellKnownFolder()
                                || StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(propValueStr))
                                && info.isWellKnownFolder();
                    default:
                        throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}),
                                new Object[] {resOp}));
                }
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}),
                        new Object[] {propName}));
        }
    }

    private static String getRestrictionValue(Restriction restriction, String key) {
        RestrictionField objRes = restriction.getFields().getField(key);
        if (objRes != null) {
            return objRes.getStringValue();
        }
        throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
    }

    public static void normalizeProperties(MapiPropertyCollection collection) {
        convertPropertyTypes(collection, 30L, 31L,
            collection.containsKey(1073545219L)
                    ? collection.get_Item(1073545219L).getInt32()
                    : EncodingProvider.ansi().getCodePage());
    }

    public static void convertPropertyTypes(MapiPropertyCollection collection, long sourceType, long targetType,
            int codePage) {
        byte[] codePageBytes;
        EncodingProvider sourceEncoding = CodePageUtils.getEncodingByCodePage(codePage);
        EncodingProvider destinationEncoding = (sourceType & 4294967295L) == 31L
                ? EncodingProvider.ansi()
                : EncodingProvider.unicode();
        List itemsToRemove = new List<>();
        List itemsToAdd = new List<>();
        for (MapiProperty property : new List<MapiProperty>((IGenericCollection<MapiProperty>) collection.getValues())) {
            MapiObjectProperty msgProp = ArrayHelper.cast(property, MapiObjectProperty.class);
            if (msgProp != null) {
                collection.set_Item(property.getTag(),
                        new MapiObjectProperty(msgProp.toMapiMessage().convertEncoding()));
            } else if ((property.getTag() & 255L) != (targetType & 4294967295L)) {
                long tag = (property.getTag() & 4294967040L) | (targetType & 4294967295L);
                if (property.getDataType() == 4126
                            || property.getDataType() == 4127) {
                    itemsToRemove.addItem(property.getTag());
                    property.setTag(tag);
                    itemsToAdd.addItem(property);
                } else if (property.getDataType() == (sourceType & 4294967295L)) {
                    itemsToRemove.addItem(property.getTag());
                    if (!(property.getData() == null
                                || property.getData().length == 0)) {
                        codePageBytes = destinationEncoding.getBytes(sourceEncoding.getString(property.getData()));
                        property.updateData(codePageBytes);
                        property.setTag(tag);
                        itemsToAdd.addItem(property);
                    }
                }
            }
        }
        Iterator it = itemsToRemove.iterator();
        while (it.hasNext()) {
            collection.remove(((Long) it.next()).longValue());
        }
        for (MapiProperty newProp : (List<MapiProperty>) itemsToAdd) {
            collection.set_Item(newProp.getTag(), newProp);
        }
        if (collection.containsKey(873267203L)) {
            long messageFlags = collection.get_Item(873267203L).getLong();
            long newFlags = (sourceType & 4294967295L) == 31L
                    ? (messageFlags & ~0x40000L | 0x20000L)
                    : (messageFlags & ~0x20000L | 0x40000L);
            collection.remove(873267203L);
            collection.set_Item(873267203L, MapiProperty.createMapiPropertyFromLong(
                    873267203L, newFlags));
        }
    }

    public static boolean evaluateDateRestriction(DateTime value, String operator, DateTime expected, int timeMode) {
        if (StringHelper.isNullOrEmpty(operator)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        DateTime localDate = value.Clone();
        if (timeMode == 0) {
            localDate = new DateTime(value.getYear(), value.getMonth(),
                    value.getDay());
        }
        switch (comparisonOperators.getIndex(operator)) {
            case 2:
                return DateTime.op_Equality(localDate, expected);
            case 5:
                return DateTime.op_Inequality(localDate, expected);
            case 6:
                return DateTime.op_LessThan(localDate, expected);
            case 7:
                return DateTime.op_GreaterThanOrEqual(localDate, expected);
            case 8:
                return DateTime.op_GreaterThan(localDate, expected);
            case 9:
                return DateTime.op_LessThanOrEqual(localDate, expected);
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}),
                        new Object[] {operator}));
        }
    }

    public static MapiPropertyCollection createFolderProperties(String folderName, boolean containsSubFolders,
            String containerClass) {
        MapiPropertyCollection properties = new MapiPropertyCollection();
        byte[] propData = EncodingProvider.unicode().getBytes(folderName);
        properties.add(805371935L, new MapiProperty(805371935L, propData));
        properties.add(906100739L, MapiProperty.createMapiPropertyFromLong(906100739L, 0L));
        properties.add(906166275L, MapiProperty.createMapiPropertyFromLong(906166275L, 0L));
        properties.add(906625035L, MapiProperty.createMapiPropertyFromLong(906625035L,
                Base64Utils.booleanToInt(Boolean.valueOf(containsSubFolders))));
        if (!StringHelper.isNullOrEmpty(containerClass)) {
            properties.add(907214879L,
                    new MapiProperty(907214879L,
                        EncodingProvider.unicode().getBytes(containerClass)));
        }
        return properties;
    }

    public static MapiPropertyCollection copyProperties(MapiMessage message) {
        MapiPropertyCollection properties = new MapiPropertyCollection();
        if (message.getSubject() == null) {
            message.removeProperty(3604511L);
        }
        if (message.getConversationTopic() == null) {
            message.removeProperty(7340063L);
        }
        for (MapiProperty mapiProperty : (IGenericCollection<MapiProperty>) message.getProperties().getValues()) {
            if (!(mapiProperty.getTag() == 269025538L
                        && message.getProperties().containsKey(269680898L))) {
                if (mapiProperty.getData() != null) {
                    byte[] bArr;
                    MapiProperty property = new MapiProperty(mapiProperty.getTag(),
                            mapiProperty.getTag() == 3604511L
                            ? concatenatePair(new byte[] {},
                                message.getProperties()
                                .get_Item(3604511L)
                                .getData())
                            : mapiProperty.getData());
                    property.setMVEntries(mapiProperty.getMVEntries());
                    if (property.isNamed()) {
                        MapiNamedProperty namedProp = message.getNamedPropertyMapping().readNamedProperty(property);
                        if (namedProp != null) {
                            if (namedProp.getData().length == 0) {
                                bArr = new byte[1];
                                namedProp.setData(bArr);
                            }
                            properties.add(namedProp.getTag(), namedProp);
                        }
                    } else {
                        properties.add(property.getTag(), property);
                    }
                }
            }
        }
        if (!properties.containsKey(235405315L)) {
            properties.add(235405315L,
                    MapiProperty.createMapiPropertyFromLong(235405315L,
                        message.calculateSize() + 4));
        }
        return properties;
    }

    public static MapiPropertyCollection diffProperties(MapiMessage oldMessage, MapiMessage newMessage) {
        MapiPropertyCollection differences = new MapiPropertyCollection();
        for (MapiProperty newProp : (IGenericCollection<MapiProperty>) newMessage.getProperties().getValues()) {
            long tag = newProp.getTag();
            if (!newProp.isNamed()) {
                if (oldMessage.getProperties().containsKey(tag)) {
                    if (!propertiesEqual(newProp, oldMessage.getProperties().get_Item(tag))) {
                        differences.add(tag, newProp);
                    }
                } else {
                    differences.add(tag, newProp);
                }
            } else {
                boolean existsInOld = false;
                MapiNamedProperty newNamedProp = ArrayHelper.cast(
                        newMessage.getNamedProperties().get_Item(newProp.getTag()),
                        MapiNamedProperty.class);
                if (newNamedProp != null) {
                    for (MapiProperty oldProp : (IGenericCollection<MapiProperty>) oldMessage.getNamedProperties()
                            .getValues()) {
                        if (PropertyDescriptor.op_Equality(newNamedProp.getDescriptor(),
                                    oldProp.getDescriptor())) {
                            existsInOld = true;
                            if (!propertiesEqual(newNamedProp, oldProp)) {
                                differences.add(tag, newNamedProp);
                            }
                        }
                    }
                    if (!existsInOld) {
                        differences.add(tag, newNamedProp);
                    }
                }
            }
        }
        return differences;
    }

    private static boolean propertiesEqual(MapiProperty first, MapiProperty second) {
        boolean result;
        if (first.getMVEntries() == null && second.getMVEntries() == null) {
            result = bytesEqual(first.getData(), second.getData());
        } else if (first.getMVEntries().size() != second.getMVEntries().size()) {
            result = false;
        } else {
            result = bytesEqual(first.getData(), second.getData());
        }
        return result;
    }

    private static boolean bytesEqual(byte[] first, byte[] second) {
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if ((first[i] & 255) != (second[i] & 255)) {
                return false;
            }
        }
        return true;
    }

    public static int calculateSize(MapiPropertyCollection collection) {
        int result = 8 * collection.size() + 20;
        int dataCount = 2;
        for (MapiProperty prop : (IGenericCollection<MapiProperty>) collection.getValues()) {
            if (!(prop.getData() == null || prop.getData().length == 0)) {
                switch (prop.getDataType()) {
                    case 2:
                    case 3:
                    case 4:
                    case 10:
                    case 11:
                        break;
                    default:
                        result += prop.getData().length;
                        dataCount++;
                        break;
                }
            }
        }
        return result + ((1 + dataCount) * 2 + 4);
    }

    static MapiProperty createMultiValueProperty(long tag, byte[] data) {
        int type = (int) (tag & 65535);
        if (data == null) {
            return null;
        }
        IGenericList items = parseMultiValue(data, type);
        if (items == null || items.size() == 0) {
            return null;
        }
        MapiProperty result = new MapiProperty(tag, items);
        byte[] lengthBuffer = null;
        if (type == 4354) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                byte[] item = (byte[]) it.next();
                byte[] bpBuffer = new byte[8];
                byte[] lenBytes = BitConverter.getBytesInt32(item.length);
                ArrayCopier.copy(Array.boxing(lenBytes), 0, Array.boxing(bpBuffer), 0, 4);
                lengthBuffer = concatenatePair(lengthBuffer, bpBuffer);
            }
        } else if (type == 4127 || type == 4126) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                String item2 = (String) it.next();
                lengthBuffer = concatenatePair(lengthBuffer, BitConverter.getBytesInt32((type == 4127
                                        ? EncodingProvider.unicode().getBytes(item2)
                                        : EncodingProvider.ansi().getBytes(StringHelper.concat(new Object[] {item2,
                                            ArrayHelper.box('\u0000')}))).length
                                        ));
            }
        }
        result.setData(lengthBuffer);
        return result;
    }

    static byte[] serializeMultiValue(IList values, int type) {
        MemoryStream memStream = new MemoryStream();
        try {
            BinaryWriter writer = new BinaryWriter(memStream);
            writer.writeInt32(values.size());
            int offset = 4 + (values.size() * 4);
            writer.writeInt32(offset);
            byte[] buffer = null;
            for (int i = 0; i < values.size(); i++) {
                switch (type) {
                    case 4126:
                        offset += ((String) values.get_Item(i)).length();
                        buffer = concatenatePair(buffer,
                                EncodingProvider.ansi().getBytes((String) values.get_Item(i)));
                        break;
                    case 4127:
                        offset += EncodingProvider.unicode().getBytes((String) values.get_Item(i)).length;
                        buffer = concatenatePair(buffer,
                                EncodingProvider.unicode().getBytes((String) values.get_Item(i)));
                        break;
                    case 4354:
                        offset += Array.boxing((byte[]) values.get_Item(i)).getLength();
                        buffer = concatenatePair(buffer, (byte[]) values.get_Item(i));
                        break;
                    default:
                        break;
                }
                if (i != values.size() - 1) {
                    writer.writeInt32(offset);
                }
            }
            if (buffer != null) {
                writer.writeBytes(buffer);
                writer.flush();
                return memStream.toArray();
            }
            return null;
        } finally {
            if (memStream != null) {
                memStream.dispose();
            }
        }
    }

    private static IGenericList<Object> parseMultiValue(byte[] data, int type) {
        IGenericList list = null;
        switch (type) {
            case 4126:
            case 4127:
                list = new List();
                break;
            case 4354:
                list = new List();
                break;
        }
        long itemsNumber = BitConverter.toUInt32(data, 0);
        if ((itemsNumber & 4294967295L) * 4 >= data.length) {
            return list;
        }
        long[] offsets = new long[(int) (itemsNumber & 4294967295L)];
        for (int i = 0; i < (itemsNumber & 4294967295L); i++) {
            if (4 + (i * 4) >= data.length) {
                return list;
            }
            offsets[i] = BitConverter.toUInt32(data, 4 + (i * 4));
        }
        if (list == null) {
            return null;
        }
        int index = 0;
        while (index < (itemsNumber & 4294967295L)) {
            long endPosition;
            if (index == (itemsNumber & 4294967295L) - 1) {
                endPosition = Array.boxing(data).getLength() & 4294967295L;
            } else {
                endPosition = offsets[index + 1] & 4294967295L;
            }
            long startPosition = offsets[index] & 4294967295L;
            if (endPosition > data.length || startPosition > endPosition) {
                return list;
            }
            long arraysize = endPosition - startPosition;
            byte[] buffer = new byte[(int) (4294967295L & arraysize)];
            ArrayCopier.copy(Array.boxing(data), (int) (offsets[index] & 4294967295L),
                        Array.boxing(buffer), 0, (int) (4294967295L & arraysize));
            switch (type) {
                case 4126:
                    list.addItem(EncodingProvider.ansi().getString(buffer));
                    break;
                case 4127:
                    list.addItem(EncodingProvider.unicode().getString(buffer));
                    break;
                case 4354:
                    list.addItem(buffer);
                    break;
            }
            index++;
        }
        return list;
    }

    // The position of each entry is the index the switch statements above test for.
    private static final NameTable comparisonOperators = new NameTable(StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            "=",
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            "!=",
            "<",
            ">=",
            ">",
            "<=",
            StringDecoder.decode(new byte[] {}),
            "",
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));
}
