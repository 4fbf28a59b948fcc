/*
 * Declares turning any object into a byte array.
 */
package com.aspose.email;

interface Serializer {
    byte[] serialize(Object obj);
}
