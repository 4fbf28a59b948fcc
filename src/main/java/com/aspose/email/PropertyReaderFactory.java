/*
 * Maps a property type code to the reader that decodes it. Each call returns one of the shared
 * instances rather than a new object. The readers shown keep no fields, so sharing them across
 * calls carries no state. Codes without a reader throw ArgumentOutOfRangeException.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class PropertyReaderFactory {
    
    private static final MessageObjectPropertyReader fixedReader = new FixedPropertyReader();
    
    private static final MessageObjectPropertyReader guidReader = new GuidPropertyReader();
    
    private static final MessageObjectPropertyReader binaryReader = new BinaryPropertyReader();
    
    private static final MessageObjectPropertyReader stringReader = new StringPropertyReader();
    
    private static final MessageObjectPropertyReader unicodeStringReader = new UnicodeStringPropertyReader();
    
    /**
     * Each MultiValuePropertyReader field behaves the same, since the type argument is erased. The
     * separate fields only name the intended element type.
     */
    private static final MessageObjectPropertyReader shortArrayReader = new MultiValuePropertyReader<>();
    
    private static final MessageObjectPropertyReader intArrayReader = new MultiValuePropertyReader<>();
    
    private static final MessageObjectPropertyReader floatArrayReader = new MultiValuePropertyReader<>();
    
    private static final MessageObjectPropertyReader doubleArrayReader = new MultiValuePropertyReader<>();
    
    private static final MessageObjectPropertyReader longArrayReader = new MultiValuePropertyReader<>();
    
    private static final MessageObjectPropertyReader dateTimeArrayReader = new MultiValuePropertyReader<>();
    
    private static final MessageObjectPropertyReader binaryArrayReader = new BinaryArrayPropertyReader();
    
    private static final MessageObjectPropertyReader stringArrayReader = new StringArrayPropertyReader();
    
    private static final MessageObjectPropertyReader errorArrayReader = new MultiValuePropertyReader<>();
    
    public static MessageObjectPropertyReader forType(int propertyType) {
        switch (propertyType) {
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 10:
        case 11:
        case 13:
        case 20:
        case 64:
            // Scalar fixed-size types share one reader because their values sit inline in the
            // entry.
            return fixedReader;

        case 31:
            return unicodeStringReader;

        case 30:
            return stringReader;

        case 72:
            return guidReader;

        case 258:
            return binaryReader;

        // Multi-valued codes are the scalar code plus 0x1000, so 4098 (0x1002) pairs with type 2.
        case 4098:
            return shortArrayReader;

        case 4099:
            return intArrayReader;

        case 4100:
            // 4100 and 4102 go to differently named array readers, and 4116 reuses
            // floatArrayReader. All of these decode the same way, through readArray.
            return doubleArrayReader;

        case 4101:
            return longArrayReader;

        case 4102:
            return floatArrayReader;

        case 4103:
            return dateTimeArrayReader;

        case 4116:
            return floatArrayReader;

        case 4126:
            // 4126 and 4127 share one reader, which chooses 8-bit or Unicode decoding from the
            // element type.
            return stringArrayReader;

        case 4127:
            return stringArrayReader;

        case 4160:
            return dateTimeArrayReader;

        case 4168:
            return errorArrayReader;

        case 4354:
            return binaryArrayReader;

        default:
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }
    }
}
