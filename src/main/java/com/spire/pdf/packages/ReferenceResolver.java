package com.spire.pdf.packages;

/**
 * Fills an object from its serialization info in place of the object's own constructor (.NET
 * ISerializationSurrogate), as a surrogate selector (Node2) gives it for a type.
 */
public interface ReferenceResolver {
    /**
     * Fills the object from the info.
     *
     * @return The object to use in place of the given one, or null to keep it.
     */
    Object resolveValue(Object obj, MessageCatalogKeys info, StreamingContext context, Node2 selector);
}
