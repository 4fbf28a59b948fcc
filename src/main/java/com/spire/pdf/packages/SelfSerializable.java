package com.spire.pdf.packages;

/**
 * A ResolvableType that writes its own serialized form: getObjectData puts its fields into the
 * serialization info for the given context (.NET ISerializable.GetObjectData).
 */
public interface SelfSerializable extends ResolvableType {
    /**
     * Writes this object's fields into info for the given context.
     */
    void getObjectData(MessageCatalogKeys info, StreamingContext context);
}
