package com.spire.ms.System.Xml;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The key values that an identity constraint has met while validating, in the order met.
 */
public class XsdKeyEntryCollection extends ArrayList<Object> {
    /**
     * Holds any Object, so key values of different types may mix.
     */
    public XsdKeyEntryCollection() {
    }
}
