package com.spire.pdf.packages;

/**
 * A frame dimension of a multi-frame image: the axis its frames run along
 * (pages of a multi-page image, time of an animation, resolutions of an icon).
 * Identified by the GDI+ frame dimension GUIDs; two dimensions are equal when
 * their GUIDs are.
 */
public final class CompressionType2 {

    /**
     * Fixed GDI+ frame dimension GUIDs; equals and toString compare against these, so their values
     * must not change.
     */
    private static final CompressionType2 PAGE =
            new CompressionType2(new Guid("7462dc86-6180-4c7e-8e3f-ee7333a7a483"));
    private static final CompressionType2 TIME =
            new CompressionType2(new Guid("6aedbd6d-3fb5-418a-83a6-7f45229dc872"));
    private static final CompressionType2 RESOLUTION =
            new CompressionType2(new Guid("84236f7b-3bd3-428f-8dab-4ea1439ca315"));

    private final Guid id;

    public CompressionType2(Guid id) {
        this.id = id;
    }

    public Guid getId() {
        return id;
    }

    /** Frames are pages (multi-page images such as TIFF). */
    public static CompressionType2 getPageDimension() {
        return PAGE;
    }

    /** Frames follow in time (animations such as GIF). */
    public static CompressionType2 getTimeDimension() {
        return TIME;
    }

    /** Frames are resolutions of one picture (icons). */
    public static CompressionType2 getResolutionDimension() {
        return RESOLUTION;
    }

    /** The dimension a single image's one frame stands on: the page. */
    public static CompressionType2 getDefault() {
        // getDefault, defaultType and none all give the page dimension, so a single-frame image's
        // dimension equals a multi-page image's.
        return PAGE;
    }

    /** Same as {@link #getDefault()}. */
    public static CompressionType2 defaultType() {
        return PAGE;
    }

    /** A format without a frame axis of its own: its frame is a page. */
    public static CompressionType2 none() {
        return PAGE;
    }

    /** A format whose frames alternate in time (animation). */
    public static CompressionType2 alternate() {
        // Same instance as getTimeDimension, and other() is the same as getResolutionDimension.
        return TIME;
    }

    /** A format whose frames are other resolutions of one picture. */
    public static CompressionType2 other() {
        return RESOLUTION;
    }

    @Override
    public boolean equals(Object o) {
        // Compared by GUID, not by identity: a dimension built with the page GUID equals
        // getPageDimension().
        return o instanceof CompressionType2 && Guid.sameValue(id, ((CompressionType2) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        // Any instance holding a known GUID prints the short name, whichever instance it is; all
        // others print their GUID.
        if (equals(PAGE)) return "Page";
        if (equals(TIME)) return "Time";
        if (equals(RESOLUTION)) return "Resolution";
        return "[FrameDimension: " + id + "]";
    }
}
