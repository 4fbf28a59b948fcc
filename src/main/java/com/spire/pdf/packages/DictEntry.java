package com.spire.pdf.packages;

/**
 * An entry of a Type 1 font dictionary as the font's parser reads it: its key (the name
 * after the slash), its value and the kind of the value.
 */
public class DictEntry {

    private String key;
    private Object value;
    private EntryType type;

    /**
     * Key, value and type stay null until they are set.
     */
    public DictEntry() {
    }

    public DictEntry(String key, Object value, EntryType type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        key = value;
    }

    /**
     * The same field as getKey, so setKey changes both.
     */
    public String getName() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * The same as getValue, with no conversion.
     */
    public Object getRawValue() {
        return value;
    }

    public EntryType getType() {
        return type;
    }

    public void setType(EntryType value) {
        type = value;
    }
}
