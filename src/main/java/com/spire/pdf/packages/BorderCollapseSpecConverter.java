package com.spire.pdf.packages;

/**
 * Reads and writes a page number of a page range ({@link PageRange2}): the whole number a token
 * or a text gives.
 */
public class BorderCollapseSpecConverter extends ValueConverter<PageNumber> {

    @Override
    public boolean tryRead(Token token, PageNumber[] result) {
        return token != null && tryParse(token.getText(), result);
    }

    @Override
    public boolean tryParse(String source, PageNumber[] result) {
        try {
            result[0] = PageNumber.of(Integer.parseInt(source.trim()));
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public String format(PageNumber data) {
        return data.toString();
    }
}
