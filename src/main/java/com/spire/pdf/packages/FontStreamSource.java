package com.spire.pdf.packages;

/**
 * Where a font program's bytes come from (a file, memory). Each call of getStream gives a new
 * stream over the whole data, at its start; the reader that asked for it owns it and closes it.
 */
public abstract class FontStreamSource {

    /**
     * @return a new stream over the font data
     */
    public abstract StreamBase getStream();

    /**
     * A new stream over the font data (the same as {@link #getStream()}).
     */
    public StreamBase openStream() {
        // Each call gives a new stream, which the caller must close.
        return getStream();
    }

    /**
     * Whether readers close the streams they get (they do: every stream is made for its reader).
     */
    public boolean ownsStream() {
        // Always true here. isCompressed and isTemporary both return this, so overriding it
        // changes all three.
        return true;
    }

    /**
     * Whether the reader releases the stream it opened (as {@link #ownsStream()}).
     */
    public boolean isCompressed() {
        return ownsStream();
    }

    /**
     * Whether the streams are made for their readers, which close them (as {@link #ownsStream()}).
     */
    public boolean isTemporary() {
        return ownsStream();
    }

    /**
     * Where the font's table directory starts in the data (0 but for a font of a collection).
     */
    public long getTableOffset() {
        // Returning 0 puts the table directory at the very start of each stream.
        return 0L;
    }
}
