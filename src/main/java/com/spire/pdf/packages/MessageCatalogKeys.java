package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.HashMap;

/**
 * The named values an object writes when it is serialized and reads back when it is rebuilt,
 * each with the type it was stored as, and the names of the type and of its assembly.
 */
public class MessageCatalogKeys {
    /**
     * Entries in the order they were added. byName indexes the same entry objects for lookup and
     * duplicate checks, and only put adds to either, so the two stay in step.
     */
    private final ArrayList entries = new ArrayList();
    private final HashMap<String, DictEntry2> byName = new HashMap<String, DictEntry2>();
    private String assemblyName;
    private String moduleName;

    public MessageCatalogKeys(RuntimeType2 type) {
        this.moduleName = type.getFullName();
        ResourceLocator assembly = type.getAssembly();
        // A type with no assembly leaves the assembly name null.
        this.assemblyName = assembly != null ? assembly.getAssemblyName() : null;
    }

    public String getAssemblyName() {
        return this.assemblyName;
    }

    public void setAssemblyName(String value) {
        this.assemblyName = value;
    }

    /** The full name of the type whose values are stored. */
    public String getModuleName() {
        return this.moduleName;
    }

    public void setModuleName(String value) {
        this.moduleName = value;
    }

    public int size() {
        return this.entries.size();
    }

    public DictEntryIterator getEntries() {
        return new DictEntryIterator(this.entries);
    }

    /** Stores a value under a name, as the given type; a name is stored once only. */
    public void put(String name, Object value, RuntimeType2 type) {
        if (name == null || type == null) {
            throw new IllegalArgumentException();
        }
        // A repeated name is rejected before either collection changes, so entries and byName
        // always hold the same number of entries.
        if (this.byName.containsKey(name)) {
            throw new IllegalArgumentException(name);
        }
        DictEntry2 entry = new DictEntry2(name, value, type);
        this.byName.put(name, entry);
        this.entries.add(entry);
    }

    public void addValue(String name, Object value) {
        // A null value has no runtime type to read, so it is recorded as of type Object.
        this.put(name, value, value == null ? VariantConverter.describeType(Object.class) : VariantConverter.typeOf(value));
    }

    public void addValue(String name, Object value, RuntimeType2 type) {
        this.put(name, value, type);
    }

    public void addInt(String name, int value) {
        this.put(name, Integer.valueOf(value), VariantConverter.describeType(int.class));
    }

    public void addLong(String name, long value) {
        this.put(name, Long.valueOf(value), VariantConverter.describeType(long.class));
    }

    public void addBoolean(String name, boolean value) {
        this.put(name, Boolean.valueOf(value), VariantConverter.describeType(boolean.class));
    }

    /**
     * A missing name throws IllegalArgumentException with the name as its message; no getter falls
     * back to a default.
     */
    private DictEntry2 find(String name) {
        DictEntry2 entry = this.byName.get(name);
        if (entry == null) {
            throw new IllegalArgumentException(name);
        }
        return entry;
    }

    /** The value stored under a name; the caller casts it to the type it asks for. */
    public Object getValue(String name, RuntimeType2 type) {
        // The type is only checked for null. The stored value comes back as it is, with no
        // conversion to that type.
        if (type == null) {
            throw new IllegalArgumentException();
        }
        return this.find(name).getRawValue();
    }

    public Object getObject(String name, RuntimeType2 type) {
        return this.getValue(name, type);
    }

    public String getString(String name) {
        Object value = this.find(name).getRawValue();
        return value == null ? null : value.toString();
    }

    public long getLong(String name) {
        Object value = this.find(name).getRawValue();
        // Numbers are widened or narrowed to long; anything else is parsed from its text, so null
        // or non-numeric text throws NumberFormatException.
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    public boolean getBoolean(String name) {
        Object value = this.find(name).getRawValue();
        // Non-Boolean values are parsed from their text: only "true" in any case gives true, and a
        // null value gives false.
        return value instanceof Boolean ? ((Boolean) value).booleanValue() : Boolean.parseBoolean(String.valueOf(value));
    }
}
