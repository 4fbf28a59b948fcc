/*
 * Parses a list of tokens into a page range: either the single keyword none, the single keyword
 * all, or a series of start and end pairs. toRangeString turns it back into text. Only the token
 * list constructor and createNone create instances.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class PageRange extends TokenBase {
    /**
     * At most one of none and all is set, and when either is set ranges stays null.
     */
    private boolean none;
    private boolean all;
    private IGenericList<PageRangeEntry> ranges;

    public boolean isAll() {
        return all;
    }

    public boolean isNone() {
        return none;
    }

    @Override
    public String toRangeString()
    {
        // none is tested before all, so an instance with both flags set prints as none.
        if (isNone())
            return "none";
        else if(isAll())
            return "all";
        else
        {
            StringBuilder sb = new StringBuilder();
            // Entries are joined by a single space with none after the last, so two entries give
            // "first second".
            for (int i = 0; i < getRanges().size(); i++)
            {
                ArgumentBuilder.appendNullSafe(sb, getRanges().get_Item(i));
                if (i != getRanges().size() - 1)
                    ArgumentBuilder.appendNullSafe(sb, " ");
            }
            return sb.toString();
        }
    }

    private PageRange(){
        // Only createNone uses this constructor, with an empty token as the base, so no parsing
        // runs and ranges stays null.
        super(Token.createEmpty());
    }

    public static PageRange createNone()
    {
        PageRange pageRange = new PageRange();
        pageRange.none = true;
        return pageRange;
    }

    public IGenericList<PageRangeEntry> getRanges() { return ranges; }

    public PageRange(IGenericList<Token> tokens) {
        // The first token becomes the base token, so the list needs at least one element.
        super(tokens.get_Item(0));
        if (tokens.size() == 1) {
            if (tokens.get_Item(0).getEncodingType() == TokenType.KEYWORD_NONE) {
                none = true;
                return;
            }
            if (tokens.get_Item(0).getEncodingType() == TokenType.KEYWORD_ALL){
                all = true;
                return;
            }
            try {
                throw new ParseException2(tokens.get_Item(0));
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        ranges = new List<PageRangeEntry>();
        // tryRead and tryParse return their values through one-element arrays, which stand in for
        // out parameters.
        ValueConverter integerHandler = TypeHandlerRegistry.getHandler(VariantConverter.toType(Integer.class));

        for (int i = 0; i < tokens.size(); i++) {
            Token currentToken = tokens.get_Item(i);

            int start = 0;
            Integer[] start_temp = new Integer[]{start};

            if (!integerHandler.tryRead(currentToken, start_temp))
                try {
                    throw new ParseException2(currentToken);
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            start = start_temp[0];
            if (i + 1 == tokens.size())
                try {
                    throw new ParseException2(currentToken);
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            // Each iteration uses two tokens, a start and the token after it as the end, and i++
            // below skips the second. For tokens 1 3 5 8 this gives the entries (1,3) and (5,8).
            Token dashToken = tokens.get_Item(i + 1);
            Operand2 end_temp = null;
            Operand2[] end =new  Operand2[]{end_temp};
            if (!new OperandParser(true).tryParse(dashToken, end))
                try {
                    throw new ParseException2(currentToken);
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            end_temp = end[0];

            // The operand value is cast to int, so any fractional part of the end is dropped.
            ranges.addItem(new PageRangeEntry(start, (int)(end_temp.getValue())));
            i++;
        }
    }
}
