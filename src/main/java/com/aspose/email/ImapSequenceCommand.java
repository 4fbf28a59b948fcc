package com.aspose.email;

import com.aspose.email.internal.parsing.MatchResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;

/**
 * Copies messages, named by their sequence numbers (one, a range or a list), to a mailbox.
 */
class ImapSequenceCommand extends ImapCommand {
    private final Iterable<Integer> numbers;
    private final int first;
    private final int last;
    /**
     * The mailbox name. ImapCommand's own tag field is private, so getTag still gives the command
     * tag.
     */
    private final String tag;
    private String result;

    public ImapSequenceCommand(CompletableRequest request, int number, String tag) {
        this(request, number, number, tag);
    }

    public ImapSequenceCommand(CompletableRequest request, int first, int last, String tag) {
        super(StringDecoder.decode(new byte[]{}), request);
        this.numbers = null;
        this.first = first;
        this.last = last;
        this.tag = tag;
    }

    public ImapSequenceCommand(CompletableRequest request, Iterable<Integer> numbers, String tag) {
        super(StringDecoder.decode(new byte[]{}), request);
        this.numbers = numbers;
        // First and last are not read when a list is given.
        this.first = 0;
        this.last = 0;
        this.tag = tag;
    }

    /**
     * The message set (n, n:m or a list) and the mailbox.
     */
    @Override
    public String buildArgs() {
        TextBuilder args = new TextBuilder();
        if (this.numbers != null) {
            for (Integer number : this.numbers) {
                // Items are joined with commas. For example, 3, 5 and 9 give "3,5,9".
                args.append(args.length() > 0 ? "," : "").append(String.valueOf(number));
            }
        } else if (this.first == this.last) {
            args.append(String.valueOf(this.first));
        } else {
            args.append(String.valueOf(this.first)).append(":").append(String.valueOf(this.last));
        }
        // The mailbox name is written in IMAP's modified UTF-7 (RFC 3501).
        args.append(" ").append(ImapUtf7.encode(this.tag));
        return args.toString();
    }

    /**
     * Keeps the value the server's reply reports (as the search-set copy does).
     */
    @Override
    public void processResponse() {
        // The base handling runs first, so the result and any error status are set before the
        // match.
        super.processResponse();
        MatchResult tokens = PathSplitter.match(getResponse().getText(),
                StringDecoder.decode(new byte[]{}));
        // Group 1 when the pattern matches, otherwise null.
        this.result = (tokens.isSuccess()) ? tokens.getGroups().get(1).getValue() : null;
    }

    /**
     * Returns the value extracted from the response.
     */
    public final String getResult() {
        return result;
    }
}
