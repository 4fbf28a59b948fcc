/*
 * Gives access to one shared ParserContext, creating it on first request when none has been set,
 * and builds ContextParser objects bound to that shared context.
 */
package com.spire.pdf.packages;

public class SingletonAccess {
    
    public static ParserContext getDefault() {
        if (ParserContext.getDefault() == null) {
            ParserContext.setDefault(new ParserContext());
        }
        
        return ParserContext.getDefault();
    }

    public static void setDefault(ParserContext value) {
        ParserContext.setDefault(value);
    }

    public static ContextParser create(Object uri) {
        // The parser uses the shared context, created if needed.
        ContextParser parser = new ContextParser(getDefault(),uri);

        return parser;
    }
}
