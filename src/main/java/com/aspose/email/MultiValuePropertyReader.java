/*
 * Reads multi-valued fixed-size properties by delegating to readArray. T only sets the cast
 * applied to each item in the list.
 */
package com.aspose.email;

class MultiValuePropertyReader<T> extends MessageObjectPropertyReader {
    @Override
    protected MessageObjectProperty readProperty(PropertyDictionary properties, EncodingContext injectedContext,
            byte[] data) {
        return this.<T>readArray(properties, injectedContext, data);
    }
}
