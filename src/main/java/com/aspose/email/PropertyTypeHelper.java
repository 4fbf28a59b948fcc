/*
 * Extracts parts of property tags and gives the byte size each type uses in a header or list
 * index.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class PropertyTypeHelper {

    /**
     * Keeps the low 16 bits, e.g. 805306371 (0x30000003) gives 3.
     */
    public static int getPropertyType(long propertyTag) {
        return (int)(propertyTag & 0xFFFF);
    }

    /**
     * Keeps the low 12 bits; writeMultiValue uses this to map a list type to its element type,
     * e.g. 4099 to 3 and 4354 to 258.
     */
    public static int getPropertyId(int propertyTag) {
        return propertyTag & 0xFFF;
    }

    public static int getValueSize(int propertyType) {
        switch (propertyType) {
            case 2:
            case 4098:
                return 2;
            case 3:
            case 4:
            case 10:
            case 13:
            case 4099:
            case 4100:
                return 4;
            case 5:
            case 6:
            case 7:
            case 20:
            case 64:
            case 4101:
            case 4102:
            case 4103:
            case 4116:
            case 4160:
                return 8;
            case 11:
                return 1;

            // Types whose data is stored in streams count 4 bytes each here, except 4354, whose
            // index entries are 8 bytes.
            case 30:
            case 31:
            case 258:
            case 4126:
            case 4127:
                return 4;

            case 72:
            case 4168:
                return 16;

            case 4354:
                return 8;

            default:
                throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
    }
}
