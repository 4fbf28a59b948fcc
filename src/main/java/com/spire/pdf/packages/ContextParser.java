package com.spire.pdf.packages;

/**
 * A parser of the resource at a URI that works with the settings of a {@link ParserContext}, as
 * {@link SingletonAccess#create} makes one; nothing in the tree calls it further.
 */
public class ContextParser {
    private final ParserContext context;
    private final Object uri;

    /**
     * Only stores the context and the URI; nothing is parsed here.
     */
    public ContextParser(ParserContext context, Object uri) {
        this.context = context;
        this.uri = uri;
    }
}
