package com.spire.pdf.packages;

/**
 * Reads an enum constant from its name, as a PDF name or a setting gives it.
 */
public final class EnumConverter {
    private EnumConverter() {
    }

    /**
     * The constant of the enum type whose name is the given one; underscores in constant names are
     * not needed (SinglePage finds Single_Page).
     */
    public static <T extends Enum<T>> T parse(Class<T> type, String name, boolean ignoreCase) {
        // A null name throws NullPointerException, not IllegalArgumentException.
        if (name == null) {
            throw new NullPointerException("name");
        }
        // Only the given name is trimmed; constant names are compared as declared.
        String wanted = name.trim();
        for (T constant : type.getEnumConstants()) {
            if (matches(constant.name(), wanted, ignoreCase)) {
                return constant;
            }
        }
        // This second pass runs only when no exact match exists, so an exact name wins over one
        // equal only without underscores.
        for (T constant : type.getEnumConstants()) {
            if (matches(constant.name().replace("_", ""), wanted.replace("_", ""), ignoreCase)) {
                return constant;
            }
        }
        throw new IllegalArgumentException("Requested value '" + name + "' was not found in " + type.getSimpleName());
    }

    private static boolean matches(String constant, String wanted, boolean ignoreCase) {
        return ignoreCase ? constant.equalsIgnoreCase(wanted) : constant.equals(wanted);
    }
}
