/*
 * Holds a page range as a start and an end PageNumber. The range is parsed from a token list or,
 * with the no-argument constructor, set to PageNumber.DEFAULT_PAGE at both ends. Tokens become
 * text through the PageNumber converter from TypeHandlerRegistry and are parsed as ints, and
 * toString formats both pages back through that converter.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

public class PageRange2 extends TokenBase {
    private PageNumber startPage;
    private PageNumber endPage;

    public static PageRange2 create() {
        return new PageRange2();
    }

    public PageRange2(IGenericList<Token> tokens) {
        // The first token is passed to the base class, so the list needs at least one.
        super(tokens.get_Item(0));
        ValueConverter textFormatter = TypeHandlerRegistry.getHandler(VariantConverter.typeOf(PageNumber.class));
        if (tokens.size() == 1) {
            // A single token gives only the end page; the start page takes the previous (unset) end page
            this.startPage = this.endPage;
            // The converter's text is parsed as an int, and any text that is not an integer throws
            // NumberFormatException.
            this.endPage = PageNumber.of(Integer.parseInt(textFormatter.read4(tokens.get_Item(0)) + ""));
            return;
        }

        if (tokens.size() == 2) {
            this.startPage = PageNumber.of(Integer.parseInt(textFormatter.read4(tokens.get_Item(0)) + TextHelper.decodeText("")));
            this.endPage = PageNumber.of(Integer.parseInt(textFormatter.read4(tokens.get_Item(1)) + ""));
            return;
        }

        // With three or more tokens, a ParseException2 for the third token is thrown and caught
        // right here and its stack trace is printed. The constructor then returns with both pages
        // still null.
        try {
            throw new ParseException2(tokens.get_Item(2));
        } catch (ParseException2 e) {
            e.printStackTrace();
        }
    }

    public PageRange2() {
        super(Token.createEmpty());
        this.startPage = this.endPage = PageNumber.DEFAULT_PAGE;
    }

    public PageNumber getEndPage() {
        return endPage;
    }

    public PageNumber getStartPage() {
        return startPage;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        ValueConverter formatter = TypeHandlerRegistry.getHandler(VariantConverter.typeOf(PageNumber.class));
        // The formatted start page and end page, in that order, fill the pattern string.
        TextBuilder.appendFormatted(sb, StoryFragmentReference.xorDecode(""), formatter.format(this.getStartPage()), formatter.format(this.getEndPage()));
        return sb.toString();
    }
}
