/*
 * Reads a fixed-size property whose value sits inline in the 16-byte entry, starting at byte 8.
 * The type comes from the low 16 bits of the tag and the id from the high 16 bits.
 */
package com.aspose.email;

class FixedPropertyReader extends MessageObjectPropertyReader {
    @Override
    protected MessageObjectProperty readProperty(PropertyDictionary properties, EncodingContext injectedContext,
            byte[] data) {
        super.readProperty(properties, injectedContext, data);
        long tag = getTag(data);
        int propertyType = (int) ((tag) & (0xFFFF));
        Object propertyValue = readValue(data, 8, propertyType, injectedContext);
        return new MessageObjectProperty((int) ((tag) >> (16)), propertyType, getKind(data), propertyValue);
    }
}
