/*
 * Adapts an EntryBuilder to the StreamFilter interface. getEntries builds a new collection on
 * every call and turns an IOException into an IllegalStateException, so callers handle no checked
 * exception.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class EntryBuilderSource implements StreamFilter {
    public final EntryBuilder builder;

    @Override
    public EntryCollection getEntries() {
        try {
            return EntryBuilder.buildEntries(builder);
        } catch (IOException ioException) {
            throw new IllegalStateException(TextUtil.xorTransform(""));
        }
    }

    public EntryBuilderSource(EntryBuilder arg0) {
        builder = arg0;
    }

}
