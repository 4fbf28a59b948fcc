package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The value of a {@link LiteralArray} property: its literal items in their order; strings are
 * given without their quotes.
 */
public class SequenceValue2 {
    private final IGenericList<Token> items;

    public SequenceValue2(IGenericList<Token> items) {
        this.items = items;
    }

    /** The value with no items. */
    public static SequenceValue2 createEmpty() {
        // A new list per call, so empty values never share items.
        return new SequenceValue2(new List<Token>());
    }

    public IGenericList<Token> getItems() {
        return items;
    }

    /** The items' texts, strings without their quotes. */
    public IGenericList<String> getValues() {
        List<String> values = new List<String>();
        for (int i = 0; i < items.size(); i++) {
            Token token = items.get_Item(i);
            // Only string tokens lose their quotes; other tokens keep their text as is.
            values.add(token.getEncodingType() == TokenType.STRING
                    ? StringHelper.trimChars(token.getText(), '\'', '"') : token.getText());
        }
        return values;
    }

    /**
     * True when there are no items.
     */
    public boolean isEmpty() {
        return items.size() == 0;
    }
}
