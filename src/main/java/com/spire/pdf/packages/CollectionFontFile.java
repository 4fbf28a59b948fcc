package com.spire.pdf.packages;

/** A font file that is one face of a font collection (TTC): the face's number, and where its table directory starts. */
public class CollectionFontFile extends FontFileSource {
    private final int index;

    /**
     * The offset is where this face's table directory starts, which need not be the start of the
     * file.
     */
    public CollectionFontFile(int index, String fileExtension, FontStreamSource streamSource, long offset) {
        super(fileExtension, streamSource, offset);
        // Kept as given and never checked.
        this.index = index;
    }

    /** The face's number in the collection, 0 for the first. */
    public int getIndex() {
        return index;
    }
}
