package com.spire.pdf.packages;

/** Reads and writes a whole number (the registry's converter for .NET's Int32, Java's Integer). */
public class IntegerValueConverter extends ValueConverter<Integer> {

    @Override
    public boolean tryRead(Token token, Integer[] result) {
        return tryParse(token.getText(), result);
    }

    @Override
    public boolean tryParse(String source, Integer[] result) {
        try {
            // Surrounding whitespace is allowed, so " 42 " reads as 42. Text past the int range,
            // such as "2147483648", fails.
            result[0] = Integer.parseInt(source.trim());
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            // On failure the slot still gets 0, so callers read a defined value even when false is
            // returned.
            result[0] = 0;
            return false;
        }
    }

    @Override
    public String format(Integer data) {
        // A null Integer throws NullPointerException when it is unboxed here.
        return Integer.toString(data);
    }
}
