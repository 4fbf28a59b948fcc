package com.spire.pdf.packages;

/**
 * The base of the converters between an enumeration of CSS keywords and its text, for the value
 * classes TypeHandlerRegistry names that have no converter of their own: a constant's keyword is
 * its name in lower case with hyphens for underscores (LIST_ITEM is list-item) unless the
 * subclass gives another; text is matched case aside, and a token by its text.
 *
 * @param <T> the enumeration.
 */
public abstract class KeywordEnumConverter<T extends Enum<T>> extends ValueConverter<T> {
    private final T[] values;

    protected KeywordEnumConverter(Class<T> type) {
        this.values = type.getEnumConstants();
    }

    @Override
    public boolean tryRead(Token token, T[] result) {
        // A null token never matches. When nothing matches, result is left untouched.
        return token != null && tryParse(token.getText(), result);
    }

    @Override
    public boolean tryParse(String source, T[] result) {
        // Constants are tried in declaration order, and the first whose format matches the text,
        // case aside, wins. A null source matches none.
        for (T value : this.values) {
            if (format(value).equalsIgnoreCase(source)) {
                result[0] = value;
                return true;
            }
        }
        return false;
    }

    @Override
    public String format(T value) {
        // For example, TABLE_ROW gives table-row. A subclass that overrides this changes what
        // tryParse accepts too.
        return value.name().toLowerCase().replace('_', '-');
    }
}
