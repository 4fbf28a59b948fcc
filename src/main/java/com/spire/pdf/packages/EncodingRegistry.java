/*
 * Keeps a process-wide registry that ties filter names to AlgorithmId keys and each key to a
 * FilterHandler, held in three static Hashtables that every method reads or writes. registerFilter
 * writes all three tables at once; lookups go from name to key (keyOf, getHandlerByName), from key
 * to name (nameOf) or from key to handler, and getHandler returns the result of the handler's
 * create() rather than the handler itself. The static block fills the tables with fourteen
 * built-in handlers when the class is first loaded, so lookups find them without any setup call.
 */
package com.spire.pdf.packages;


import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Registry for filters.
 */
public class EncodingRegistry {

    /**
     * Hashtable.put replaces any earlier entry, so registering a name or key again overwrites its
     * mapping, and a null name, key or handler throws NullPointerException because Hashtable
     * accepts no nulls. The name is stored as given, while keyOf and getHandlerByName normalize
     * the name they look up, so a name must be registered in its normalized form to be found.
     */
    public static void registerFilter(final String name, final AlgorithmId key, final FilterHandler factory) {
        keyByName.put(name, key);
        nameByKey.put(key, name);
        handlerByKey.put(key, factory);
    }

    public static AlgorithmId keyOf(final String filterName) {
        // An unregistered name yields null.
        return (AlgorithmId) keyByName.get(Utf8Codec.normalize(filterName));
    }

    public static Enumeration filterNames() {
        return keyByName.keys();
    }

    public static String nameOf(final AlgorithmId key) {
        return (String) nameByKey.get(key);
    }

    /**
     * Returns its argument unchanged through identity.
     */
    public static BitSized resolveFilter(final BitSized name) {
        return identity(name);
    }

    public static DecoderFactory getHandlerByName(final String name) {
        // The key is null when the normalized name was never registered, and then the handler
        // lookup is skipped.
        final AlgorithmId key = (AlgorithmId) keyByName.get(Utf8Codec.normalize(name));
        if (key != null) {
            return getHandler(key);
        }

        return null;
    }

    public static DecoderFactory getHandler(final AlgorithmId key) {
        final FilterHandler factory = (FilterHandler) handlerByKey.get(key);
        if (factory != null) {
            // Each call asks the stored handler for a DecoderFactory through create(), so callers
            // receive what create() produces, not the registered FilterHandler.
            return factory.create();
        }

        return null;
    }

    public static AlgorithmId keyFor(short order, boolean shape) {
        // Builds a lookup name from a decoded prefix, the decimal value of order and, only when
        // shape is true, a decoded suffix, then resolves it through keyOf, which returns null for
        // a combination that was never registered.
        return keyOf(StringDecoder.decodeString("") + order + (shape ? ColumnLayout2.xorDecode("") : "")
                + "");
    }

    private static BitSized identity(final BitSized name) {
        return name;
    }

    public static FilterHandler defaultFilterHandler = new SprACaClosure5();

    public static FilterHandler asciiHexHandler = new SprACaClosure12();

    public static FilterHandler asciiHandler = new SprACaClosure3();

    public static FilterHandler passthroughHandler = new SprACaClosure6();

    public static FilterHandler identityHandler = new SprACaClosure9();

    public static FilterHandler runLengthHandler = new SprACaClosure10();

    public static FilterHandler flateHandler = new SprACaClosure7();

    public static FilterHandler lzwHandler = new SprACaClosure14();

    public static FilterHandler dctHandler = new SprACaClosure2();

    public static FilterHandler nullHandler = new SprACaClosure13();

    public static FilterHandler predictorHandler = new SprACaClosure4();

    public static FilterHandler jbig2Handler = new SprACaClosure11();

    public static FilterHandler ahx85Handler = new SprACaClosure1();

    public static FilterHandler ccittHandler = new SprACaClosure8();

    public static final Hashtable keyByName;
    public static final Hashtable handlerByKey;
    public static final Hashtable nameByKey;

    // built-in filters, registered by name
    static {
        // Static initializers run in textual order, so the handler fields declared above are
        // already set when they are registered here; the tables must be created before the first
        // registerFilter call, which would otherwise write into null tables.
        keyByName = new Hashtable();
        handlerByKey = new Hashtable();
        nameByKey = new Hashtable();
        registerFilter(StringDecoder.decodeString(""), OtherHashOids.defaultFilterOid, defaultFilterHandler);
        registerFilter(ColumnLayout2.xorDecode(""), OtherHashOids.passthroughOid, passthroughHandler);
        registerFilter(StringDecoder.decodeString(""), OtherHashOids.asciiOid, asciiHandler);
        registerFilter(ColumnLayout2.xorDecode(""), OtherHashOids.predictorOid, predictorHandler);
        registerFilter(StringDecoder.decodeString(""), OtherHashOids.identityOid, identityHandler);
        registerFilter(ColumnLayout2.xorDecode(""), OtherHashOids.jbig2Oid, jbig2Handler);
        registerFilter(StringDecoder.decodeString(""), OtherHashOids.flateOid, flateHandler);
        registerFilter(ColumnLayout2.xorDecode(""), OtherHashOids.nullOid, nullHandler);
        registerFilter(StringDecoder.decodeString(""), OtherHashOids.lzwOid, lzwHandler);
        registerFilter(ColumnLayout2.xorDecode(""), OtherHashOids.dctOid, dctHandler);
        registerFilter(StringDecoder.decodeString(""), OtherHashOids.asciiHexOid, asciiHexHandler);
        registerFilter(ColumnLayout2.xorDecode(""), OtherHashOids.ccittOid, ccittHandler);
        registerFilter(StringDecoder.decodeString(""), OtherHashOids.runLengthOid, runLengthHandler);
        registerFilter(ColumnLayout2.xorDecode(""), OtherHashOids.ahx85Oid, ahx85Handler);
    }
}
