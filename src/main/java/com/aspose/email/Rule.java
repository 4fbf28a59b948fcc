package com.aspose.email;

/**
 * One entry of the {@link RuleTable}: the hash bucket it falls in, its link to the next entry, the
 * character and the value it stands for, whether it ends a word, and its text.
 */
final class Rule {
    /**
     * bucket, link and value are 16-bit values.
     */
    private final short bucket;
    private final short link;
    private final char marker;
    private final short value;
    private final boolean terminal;
    private final String text;

    /**
     * Every field is set once here, so a Rule never changes after construction.
     */
    Rule(short bucket, short link, char marker, short value, boolean terminal, String text) {
        this.bucket = bucket;
        this.link = link;
        this.marker = marker;
        this.value = value;
        this.terminal = terminal;
        this.text = text;
    }

    short getBucket() {
        return bucket;
    }

    short getLink() {
        return link;
    }

    char getMarker() {
        return marker;
    }

    short getValue() {
        return value;
    }

    boolean isTerminal() {
        return terminal;
    }

    String getText() {
        return text;
    }
}
