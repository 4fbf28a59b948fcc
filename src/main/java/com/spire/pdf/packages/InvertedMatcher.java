/*
 * Filter that matches exactly when the wrapped Condition does not match the same
 * RenderStateHolder.
 */
package com.spire.pdf.packages;

public class InvertedMatcher extends Filter
{
    private Condition matcher;
    
    public InvertedMatcher(final Condition matcher) {
        this.matcher = matcher;
    }
    
    @Override
    public boolean matches(final RenderStateHolder context) {
        return !this.matcher.matches(context);
    }
    
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Inserting at 0 into the empty builder puts the decoded label first, and the wrapped
        // matcher's text follows.
        builder.insert(0, MessageStrings.decode(""));
        builder.append(this.matcher);
        return builder.toString();
    }
}
