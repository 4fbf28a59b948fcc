package com.spire.pdf.packages;

/**
 * Reads and writes a page number of a page range ({@link PageRange2}): the whole number a token
 * or a text gives, read by {@link IntegerValueConverter}.
 */
public class BorderCollapseSpecConverter extends ValueConverter<PageNumber> {
    private final IntegerValueConverter numbers = new IntegerValueConverter();

    @Override
    public boolean tryRead(Token token, PageNumber[] result) {
        // A null token reads as no value: the method returns false and leaves the result
        // untouched.
        return token != null && tryParse(token.getText(), result);
    }

    @Override
    public boolean tryParse(String source, PageNumber[] result) {
        Integer[] number = new Integer[1];
        if (!this.numbers.tryParse(source, number)) {
            // Text that is not a whole number leaves result[0] as it was.
            return false;
        }
        result[0] = PageNumber.of(number[0]);
        return true;
    }

    @Override
    public String format(PageNumber data) {
        return data.toString();
    }
}
