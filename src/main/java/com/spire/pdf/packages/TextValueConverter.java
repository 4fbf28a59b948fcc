package com.spire.pdf.packages;

import java.util.function.Function;

/**
 * The base of the converters for the style values kept as the CSS text they were written in
 * (BorderWidth, Opacity and the like): the value is made from its text, a token's by the token's
 * text, and gives that text back. An empty text gives no value.
 *
 * @param <T> the value class.
 */
public abstract class TextValueConverter<T> extends ValueConverter<T> {
    private final Function<String, T> create;

    protected TextValueConverter(Function<String, T> create) {
        this.create = create;
    }

    @Override
    public boolean tryRead(Token token, T[] result) {
        // A null token gives no value, as blank text does.
        return token != null && tryParse(token.getText(), result);
    }

    @Override
    public boolean tryParse(String source, T[] result) {
        // When false is returned, result[0] is left as it was.
        if (source == null || source.trim().isEmpty()) {
            return false;
        }
        // The text is trimmed first, so " 1px " is kept as "1px".
        result[0] = this.create.apply(source.trim());
        return true;
    }

    @Override
    public String format(T value) {
        // String.valueOf gives "null" for a null value instead of throwing.
        return String.valueOf(value);
    }
}
