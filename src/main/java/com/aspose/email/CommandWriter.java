package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Searches the selected folder by unique identifier (UID SEARCH, RFC 3501 6.4.4) with the criteria
 * that {@link MessagesCommand} builds from a query. A criterion whose value is written in the
 * query's charset ends its part with the size of a literal; the value follows once the server
 * answers with a continuation, then the next part of the criteria.
 */
class CommandWriter extends ImapCommand {
    private final TextBuilderState[] parts;

    private final List<Long> uidList = new List<Long>();

    /**
     * Part 0 is sent with the command's arguments, so the continuations start at part 1.
     */
    private volatile int nextPart = 1;

    public CommandWriter(CompletableRequest request, TextBuilderState[] parts) {
        super("UID SEARCH", request);
        // A null array is treated as no criteria: no CHARSET and empty arguments.
        this.parts = parts == null ? new TextBuilderState[0] : parts;
    }

    /**
     * Gets the unique identifiers of the messages found.
     */
    public final List<Long> getUidList() {
        return uidList;
    }

    /**
     * Gets the arguments: the charset of the literals, if any, and the first part of the criteria.
     */
    @Override
    public String getArguments() {
        TextBuilder args = new TextBuilder();
        // CHARSET is named once, from the first part that has a state; the server decodes every
        // literal with it.
        for (TextBuilderState part : parts) {
            if (part.getState() != null) {
                args.append("CHARSET ").append(part.getState().getWebName()).append(" ");
                break;
            }
        }

        if (parts.length > 0) {
            args.append(parts[0].toString());
        }

        return args.toString();
    }

    /**
     * Sends the next literal and the part after it once the server has answered with a
     * continuation.
     */
    @Override
    public void processResponse() {
        ImapResponseLine last = super.getResponse();
        // Type 0 is the continuation the server sends for a literal; any other line goes to the
        // base handling.
        if (last != null && last.getType() == 0 && nextPart < parts.length) {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            // Each continuation sends one literal and the plain-text part after it, ending in that
            // part's next literal size. A literal right after a literal waits for its own
            // continuation.
            TextBuilderState literal = parts[nextPart++];
            byte[] data = literal instanceof ByteContent ? ((ByteContent) literal).getData()
                    : literal.toString().getBytes(StandardCharsets.UTF_8);
            line.write(data, 0, data.length);
            if (nextPart < parts.length && !(parts[nextPart] instanceof ByteContent)) {
                byte[] text = parts[nextPart++].toString().getBytes(StandardCharsets.UTF_8);
                line.write(text, 0, text.length);
            }

            // CRLF ends the line. The server then answers with the next continuation or with the
            // tagged result.
            line.write(13);
            line.write(10);
            // The size is a byte count, not a character count. For example, a value of 3
            // characters that takes 5 bytes in UTF-8 is announced as {5}.
            getConnection().writeTaggedBuffer(line.toByteArray(),
                    StringHelper.concat(getTag(), " {", Integer.toString(data.length), "}"));
            // Returns without the base handling so that the continuation is not taken as the
            // command's answer.
            return;
        }

        super.processResponse();
    }

    /**
     * Ends the command only on its tagged answer, not on a continuation.
     */
    @Override
    public void signal() {
        ImapResponseLine last = super.getResponse();
        // The command also ends with no answer at all, so a waiter is never left blocked on a
        // missing line.
        if (isCompleted() || last == null || last.getType() != 0) {
            super.signal();
        }
    }

    /**
     * Reads the identifiers of the untagged SEARCH lines.
     */
    @Override
    public void loadValues() {
        super.loadValues();
        ImapResponseLine[] lines = getResponses();
        if (lines == null) {
            return;
        }

        for (ImapResponseLine line : lines) {
            String text = line.getText();
            // Only untagged lines (type 1) carry results.
            if (line.getType() != 1 || text == null) {
                continue;
            }

            // Trimming first keeps leading spaces from making an empty token. For example, "*
            // SEARCH 4 9 12" gives ["*", "SEARCH", "4", "9", "12"], and the numbers start at index
            // 2.
            String[] tokens = StringHelper.trim(text).split(" +");
            if (tokens.length < 2 || !"SEARCH".equalsIgnoreCase(tokens[1])) {
                continue;
            }

            for (int i = 2; i < tokens.length; i++) {
                try {
                    // UIDs are unsigned 32-bit values up to 4294967295, which do not fit in an
                    // int.
                    uidList.addItem(Long.valueOf(Long.parseLong(tokens[i])));
                } catch (NumberFormatException e) {
                    // a modification sequence "(MODSEQ n)" ends the list
                    break;
                }
            }
        }
    }
}
