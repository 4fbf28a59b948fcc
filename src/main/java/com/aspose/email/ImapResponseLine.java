package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.collections.generic.List;

class ImapResponseLine {
    private volatile String title;
    private volatile int size;
    private volatile EncodingProvider encoding = EncodingProvider.getDefault();
    private volatile List<byte[]> chunks = new List<byte[]>();
    private volatile String key;
    private volatile int type;
    private volatile String path;

    ImapResponseLine() {
    }

    ImapResponseLine(ImapResponseLine other) {
        this(ArgumentGuard.notNull(other, MessageDecoder.decode(new byte[] {})).getKey(), other.getType(), other.getSize(), other.getTitle(),
                other.getPath(), other.getChunks());
    }

    ImapResponseLine(String key, int type, int size, String title, String path, List<byte[]> chunks) {
        this.key = key;
        this.type = type;
        this.size = size;
        this.title = title;
        this.path = path;
        this.chunks = chunks;
    }

    final String getTitle() {
        return title;
    }

    final String getPath() {
        return path;
    }

    final int getSize() {
        return size;
    }

    final String getKey() {
        return key;
    }

    final int getType() {
        return type;
    }

    public final List<byte[]> getChunks() {
        return chunks;
    }

    final ImapResponseTokenizer createDescriptor() {
        return new ImapResponseTokenizer(getPath());
    }

    @Override
    public String toString() {
        return getTitle();
    }

    /**
     * Gets the tag of the line: "*" for untagged data, "+" for a continuation, else the tag of
     * the command answered.
     */
    final String getTag() {
        return key;
    }

    /**
     * Gets the kind of the line: 0 a continuation, 1 untagged data, 2 the tagged status line.
     */
    final int getLineType() {
        return type;
    }

    /**
     * Gets the status of the line: 0 OK, 1 NO, 2 BAD, and the other status words after them.
     */
    final int getStatus() {
        return size;
    }

    final int getStatusCode() {
        return size;
    }

    final int getResponseStatus() {
        return size;
    }

    final int getResultType() {
        return size;
    }

    /**
     * Gets the line as it was read, without its literals.
     */
    final String getText() {
        return title;
    }

    /**
     * Gets the line with its literals put in place.
     */
    final String getMessage() {
        return path;
    }

    /**
     * Gets the text of the line after its tag and its status word.
     */
    final String getData() {
        String line = title == null ? "" : title;
        int first = line.indexOf(' ');
        int second = first < 0 ? -1 : line.indexOf(' ', first + 1);
        return second < 0 ? "" : line.substring(second + 1);
    }

    /**
     * Gets the literals of the line.
     */
    final List<byte[]> getLiterals() {
        return chunks;
    }

    /**
     * Gets a tokenizer over the line.
     */
    final ImapResponseTokenizer getTokenizer() {
        return createDescriptor();
    }

    final int getKind() {
        return type;
    }

    // the status is kept in the size field (see getStatus)
    final int getLineCount() {
        return size;
    }

    final List<byte[]> getItems() {
        return chunks;
    }

    final ImapResponseTokenizer getTokens() {
        return createDescriptor();
    }
}
