package com.spire.pdf.packages;

/**
 * An image object that may belong to a composite image (a frame of a multi-frame image): it knows
 * the composite that owns it and its palette, and once disposed it refuses further use.
 * Subclasses release what they hold in {@link #dispose4()}.
 */
public abstract class ChildLink implements Disposable {
    private ChildLink owner;
    private Palette palette;
    private boolean disposed;

    public ChildLink() {
    }

    public ChildLink(Palette palette) {
        this.palette = palette;
    }

    /** The composite this object belongs to, or null. */
    public ChildLink getOwner() {
        return owner;
    }

    public void setOwner(ChildLink owner) {
        this.owner = owner;
    }

    public Palette getPalette() {
        return palette;
    }

    /**
     * Changes the palette: {@link #setPaletteChecked} may refuse the new one, and
     * {@link #setPalette(Palette, Palette)} follows the change.
     */
    public void setPalette(Palette palette) {
        // Order matters: the check runs before the field changes, so a throwing subclass leaves
        // the old palette in place. The after-hook then sees both palettes.
        Palette oldPalette = this.palette;
        setPaletteChecked(oldPalette, palette);
        this.palette = palette;
        setPalette(oldPalette, palette);
    }

    /** Called before the palette changes; a subclass refuses a palette it cannot use by throwing. */
    public void setPaletteChecked(Palette oldPalette, Palette newPalette) {
    }

    /** Called after the palette has changed; a subclass updates what depends on it. */
    public void setPalette(Palette oldPalette, Palette newPalette) {
    }

    /**
     * Called once the object has been read from the stream: what it reads from the stream only when
     * asked is read now, so that the stream may be closed; an object that holds all it read has
     * nothing to do.
     */
    public void load(OffsetStream stream) {
    }

    /** Sets the palette; keepPixels asks an object with pixels to keep their colours under the new palette. */
    public void writeOut(Palette palette, boolean keepPixels) {
        // This base ignores keepPixels; only a subclass with pixels can act on it.
        setPalette(palette);
    }

    /** Sets one pixel; an object without pixels of its own does not support it. */
    public void setPixel(int x, int y, int value) {
        throw new NotSupportedException2();
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Throws when the object has been disposed. */
    public void ensureOpen() {
        if (disposed) {
            throw new ObjectDisposedException(getClass().getSimpleName());
        }
    }

    @Override
    public void dispose() {
        // Repeated calls do nothing, so dispose4 runs at most once per successful dispose.
        if (!disposed) {
            dispose4();
            // Set only after dispose4 returns: if dispose4 throws, the object is not marked
            // disposed and a later dispose runs it again.
            disposed = true;
        }
    }

    /** Releases what the object holds; called once, by {@link #dispose()}. */
    public void dispose4() {
        // A subclass override should call this so the link to the owner is dropped.
        owner = null;
    }

    /**
     * The part of the region that lies within an image of the given size, checking that there are
     * pixels to write.
     */
    public static Rect childOf(Rect region, int[] pixels, int width, int height) {
        if (pixels == null) {
            // Only the pixel array is checked; a null region fails at Clone.
            throw new NullArgumentException("");
        }
        Rect result = region.Clone();
        // Cut to the image bounds from (0, 0), so the result never reaches outside a width by
        // height image.
        result.intersect(new Rect(0, 0, width, height));
        return result;
    }
}
