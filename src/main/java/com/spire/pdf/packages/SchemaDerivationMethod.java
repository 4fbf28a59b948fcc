package com.spire.pdf.packages;

/**
 * The derivation methods of an XML schema's block and final settings, as bit flags: a setting
 * combines the methods it names; ALL stands for "#all" and NONE for a setting not given.
 */
public final class SchemaDerivationMethod {
    /**
     * Flags combine by OR; for example "extension restriction" gives 2 | 4 = 6.
     */
    public static final int EMPTY = 0;
    public static final int SUBSTITUTION = 1;
    public static final int EXTENSION = 2;
    public static final int RESTRICTION = 4;
    public static final int LIST = 8;
    public static final int UNION = 16;
    /**
     * ALL sets the low eight bits and so includes every method above; NONE lies outside them, so
     * it differs from both EMPTY and ALL.
     */
    public static final int ALL = 255;
    public static final int NONE = 256;

    static {
        // Registers each name with its value as a flags type.
        EnumBase.register(new FlagsRegistration(SchemaDerivationMethod.class, Integer.class) {
            {
                put("Empty", EMPTY);
                put("Substitution", SUBSTITUTION);
                put("Extension", EXTENSION);
                put("Restriction", RESTRICTION);
                put("List", LIST);
                put("Union", UNION);
                put("All", ALL);
                put("None", NONE);
            }
        });
    }

    private SchemaDerivationMethod() {
    }
}
