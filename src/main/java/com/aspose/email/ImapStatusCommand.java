/*
 * Builds the same argument text as ImapSearchCommand but extends ImapCommand directly with a fixed
 * command name rather than a range type code. The constructor used decides whether buildArgs emits
 * a comma-joined list, a lone reference, or a formatted reference and pattern, and the UTF-7
 * encoded tag always follows. processResponse runs the base handling first, then keeps group 1 of
 * a pattern match on the reply text for getResult, or null when there is no match.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.parsing.MatchResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;

class ImapStatusCommand extends ImapCommand {
    private volatile Iterable<String> names;
    private volatile String reference;
    private volatile String pattern;
    private final String tag;
    private String result;

    /**
     * Constructor.
     */
    public ImapStatusCommand(CompletableRequest request, String reference, String tag) {
		// Passes a fixed command name to ImapCommand; this class adds no range type code.
		super(StringDecoder.decode(new byte[]{}), request);
        this.reference = reference;
        this.tag = tag;
    }

    /**
     * Constructor.
     */
    public ImapStatusCommand(CompletableRequest request, Iterable<String> names, String tag) {
		super(StringDecoder.decode(new byte[]{}), request);
        this.names = names;
        this.tag = tag;
    }

    /**
     * Constructor.
     */
    public ImapStatusCommand(CompletableRequest request, String reference, String pattern, String tag) {
		super(StringDecoder.decode(new byte[]{}), request);
        this.reference = reference;
        this.pattern = pattern;
        this.tag = tag;
    }

    /**
     * Build command arguments.
     */
    @Override
    public String buildArgs() {
        TextBuilder builder = new TextBuilder();

        if (this.names != null) {
            for (String item : this.names) {
                // The separator is added only after the first item, so items 2 and 6 give 2,6.
                builder.append(builder.length() > 0 ? "," : "").append(item);
            }
        } else if ((this.reference != null) && (this.pattern == null)) {
            // Only the three-argument constructor with a non-null reference lands here, since
            // pattern keeps its default null there.
            builder.append(this.reference);
        } else {
            // Also reached when the three-argument constructor received a null reference,
            // formatting two nulls.
            builder.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{
                    this.reference, this.pattern}));
        }

        builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ImapUtf7.encode(this.tag)});
        return builder.toString();
    }

    /**
     * Process a response.
     */
    @Override
    public void processResponse() {
        super.processResponse();
        MatchResult tokens = PathSplitter
            .match(getResponse().getText(), StringDecoder.decode(new byte[]{}));
        // Group 1 of a successful match becomes the result; otherwise the result is reset to null.
        this.result = (tokens.isSuccess()) ? tokens.getGroups().get(1).getValue() : null;
    }

    /**
     * Returns the value extracted from the response.
     */
    public final String getResult() {
        return result;
    }
}
