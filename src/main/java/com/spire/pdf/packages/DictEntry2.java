package com.spire.pdf.packages;

/**
 * One value of a serialization store: its name, the value and the type it was stored as.
 */
public class DictEntry2 {
    /**
     * All three are set once, at construction.
     */
    private final String name;
    private final Object value;
    private final RuntimeType2 type;

    public DictEntry2(String name, Object value, RuntimeType2 type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public RuntimeType2 getType() {
        return this.type;
    }

    /**
     * The value exactly as stored, with no conversion to the type.
     */
    public Object getRawValue() {
        return this.value;
    }
}
