/*
 * Holds a title taken from a token's text and a list of measured items, and renders both as text.
 * toString formats the title, then each item in list order, then a closing piece, all through
 * decoded format strings.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.FixedDocument;

import java.util.Iterator;

public class LabeledItems implements PdfDescriptor{
    private String title;
    private MeasuredList items;

    public LabeledItems(Token token)
    {
        title = token.getText();
        items = new MeasuredList();
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public MeasuredList getLocation() {
        // Returns the stored list itself, so items added by callers show up in later toString
        // output.
        return items;
    }

    @Override
    public String toString()
    {
        StringBuilder result;
        result = new StringBuilder();
        TextBuilder.appendFormatted(result, FixedDocument.decode(""), getName());
        for (Iterator iterator = getLocation().iterator(); iterator.hasNext(); ) {
            // Each element is cast to Measured, so an element of any other type throws
            // ClassCastException.
            TextBuilder.appendFormatted(result, LabelStrings.decode(""), (Measured)iterator.next());
        }
        TextBuilder.appendText(result, FixedDocument.decode(""));

        return result.toString();
    }
}
