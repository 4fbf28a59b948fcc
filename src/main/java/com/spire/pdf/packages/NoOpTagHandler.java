package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Tag handler which takes no action.
 */
public class NoOpTagHandler extends TagHandlerBase {
    public static NoOpTagHandler INSTANCE = new NoOpTagHandler();

    /**
     * Gets <see cref="NoOpTagHandler"/> instance.
     */
    public static TagHandlerBase getInstance() {
        return INSTANCE;
    }

    private NoOpTagHandler() {
        super(null);
    }

    @Override
    public void handleTag(XsltContext context, Hashtable attrs) {
    }
}
