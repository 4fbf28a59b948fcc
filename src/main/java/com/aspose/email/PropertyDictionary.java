/*
 * Holds the streams and nested dictionaries produced by the property writers, sorted by string key
 * with KeyComparer, plus a Guid code page. Lookups by key return null when the key is absent
 * instead of throwing.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.KeyComparer;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.io.MemoryStream;

class PropertyDictionary extends SortedList<String, Object> {
    public PropertyDictionary() {
        // With no argument, the code page starts as a clone of Guid.EMPTY.
        this(com.aspose.email.internal.numerics.Guid.EMPTY.Clone());
    }

    public PropertyDictionary(Guid codePage) {
        super(KeyComparer.getInstance());
        // The field initializer runs before this body, so codePage already holds a Guid for
        // CloneTo to copy into.
        codePage.CloneTo(this.codePage);
    }

    public final void addStream(String key, MemoryStream stream) {
        super.addItem(key, stream);
    }

    public final void addSubProperties(String key, PropertyDictionary subProperties) {
        super.addItem(key, subProperties);
    }

    public final Object getValue(String key) {
        Object[] tempVar = new Object[]{null};
        tryGetValue(key, tempVar);
        return tempVar[0];
    }

    public final MemoryStream getStream(String key) {
        if (!containsKey(key)) {
            return null;
        }

        // This method goes through safeCast, whereas getSubProperties casts directly and throws
        // ClassCastException when the key holds a stream.
        return com.aspose.email.internal.runtime.ArrayHelper.safeCast(get_Item((String) key), MemoryStream.class);
    }

    public final PropertyDictionary getSubProperties(String key) {
        if (!containsKey(key)) {
            return null;
        }
        return ((PropertyDictionary) get_Item((String) key));
    }

    /**
     * Gets the class id of the storage.
     */
    public final com.aspose.email.internal.numerics.Guid getClassId() {
        // Returns the same Guid field as getCodePage, not a copy.
        return codePage;
    }

    public final com.aspose.email.internal.numerics.Guid getCodePage() {
        return codePage;
    }

    private com.aspose.email.internal.numerics.Guid codePage = new com.aspose.email.internal.numerics.Guid();
}
