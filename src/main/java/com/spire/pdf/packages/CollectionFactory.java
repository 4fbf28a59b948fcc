package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

/**
 * Makes the dictionaries the font code keeps names and tables in. decodeString and prefix
 * are stand-ins for hidden strings: they return the empty string, and the strings stay hidden.
 */
public final class CollectionFactory {

    private CollectionFactory() {
    }

    /**
     * Each call gives a separate, new, empty Hashtable.
     */
    public static IDictionary createDictionary() {
        return new Hashtable();
    }

    public static IDictionary createMap() {
        return new Hashtable();
    }

    /**
     * Returns the empty string for any argument, null included.
     */
    public static String decodeString(String encoded) {
        return "";
    }

    /**
     * Also always empty, whatever it is passed.
     */
    public static String prefix(String encoded) {
        return "";
    }
}
