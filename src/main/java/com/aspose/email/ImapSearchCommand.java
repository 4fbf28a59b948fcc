/*
 * Builds and parses a typed IMAP command with range type code 0. The constructor chosen decides
 * how the message set is given: a list of names, a single reference, or a reference plus pattern.
 * buildArgs turns that into argument text followed by a formatted segment with the UTF-7 encoded
 * tag, and ImapTypedCommand.send calls it while writing the line. processResponse then extracts
 * one value from the reply, which getResult returns; it is null before processResponse runs or
 * when the reply does not match.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.parsing.MatchResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;

class ImapSearchCommand extends ImapTypedCommand {
    /**
     * When names is non-null it takes precedence over reference and pattern in buildArgs.
     */
    private volatile Iterable<String> names;
    private volatile String reference;
    private volatile String pattern;
    private final String tag;
    private String result;

    /**
     * Constructor.
     */
    public ImapSearchCommand(CompletableRequest request, String reference, String tag) {
        super(request, 0);
        this.reference = reference;
        this.pattern = null;
        this.tag = tag;
    }

    /**
     * Constructor.
     */
    public ImapSearchCommand(CompletableRequest request, Iterable<String> names, String tag) {
        super(request, 0);
        this.names = names;
        this.tag = tag;
    }

    /**
     * Constructor.
     */
    public ImapSearchCommand(CompletableRequest request, String reference, String pattern, String tag) {
        super(request, 0);
        this.reference = reference;
        this.pattern = pattern;
        this.tag = tag;
    }

    /**
     * Build command arguments.
     */
    @Override
    public String buildArgs() {
        TextBuilder buildBuilder = new TextBuilder();

        if (this.names != null) {
            for (String str : this.names) {
                // The comma goes in only once the builder holds text, so names 4, 9 and 12 give
                // 4,9,12; an empty iterable leaves nothing before the tag segment.
                buildBuilder.append(buildBuilder.length() > 0 ? "," : "").append(str);
            }
        } else if (this.reference != null && this.pattern == null) {
            buildBuilder.append(reference);
        } else {
            // Reached for the reference-plus-pattern constructor, and also when the
            // single-reference constructor got a null reference, in which case both format
            // arguments are null.
            buildBuilder.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{reference, pattern}));
        }
        // This tag field is encoded with ImapUtf7 and appended after the message set whichever
        // branch built it.
        buildBuilder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ImapUtf7.encode(tag)});
        return buildBuilder.toString();
    }

    /**
     * Process a response.
     */
    @Override
    public void processResponse() {
        super.processResponse();
        MatchResult tokens = PathSplitter.match(getResponse().getText(),
                StringDecoder.decode(new byte[]{}));
        // Group 1 of a successful match becomes the result; a failed match stores null,
        // overwriting any earlier value.
        this.result = (tokens.isSuccess()) ? tokens.getGroups().get(1).getValue() : null;
    }

    /**
     * Returns the value extracted from the response.
     */
    public final String getResult() {
        return result;
    }
}
