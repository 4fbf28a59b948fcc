package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Paint;

/**
 * A brush that fills with one colour. The predefined brushes (CameraTypeNames) are shared: they are
 * marked not disposable, and their colour can not be changed or disposed.
 */
public final class Brush4 extends TransformablePaint {
    public static final Brush4 DEFAULT = createShared(ArgbColor.black());

    public boolean disposable = true;
    private ArgbColor color;
    private boolean disposed;

    public Brush4(ArgbColor color) {
        // A null colour becomes the empty colour. Otherwise the brush stores Clone() of the
        // argument, not the argument itself.
        this.color = color == null ? ArgbColor.empty() : color.Clone();
    }

    /** A brush of a palette colour, such as the system colours the predefined brushes use. */
    public Brush4(PaletteEntry color) {
        this(ArgbColor.fromArgb(color.getCode()));
    }

    private static Brush4 createShared(ArgbColor color) {
        Brush4 brush = new Brush4(color);
        // Shared brushes refuse setColor and ignore dispose, so one caller can neither change nor
        // dispose them for the others.
        brush.disposable = false;
        return brush;
    }

    private static Brush4 white;

    /** The shared black brush. */
    public static Brush4 getBlackBrush() {
        return DEFAULT;
    }

    /** The shared white brush. */
    public static Brush4 getWhiteBrush() {
        // Created on first use. DEFAULT, by contrast, is created with the class.
        if (white == null) {
            white = createShared(ArgbColor.white());
        }
        return white;
    }

    /** The brush of the shadow drawn beside a page: solid gray. */
    public static Brush4 getShadowBrush() {
        // Returns a new brush on every call, unlike the shared black and white brushes, so callers
        // may change or dispose it. The colour is opaque gray 128,128,128.
        return new Brush4(ArgbColor.of(255, 128, 128, 128));
    }

    /** The brush of the text drawn over a page: solid red. */
    public static Brush4 getTextBrush() {
        return new Brush4(ArgbColor.of(255, 255, 0, 0));
    }

    /** The brush a page is cleared with before it is drawn: the white page. */
    public static Brush4 getBackgroundBrush() {
        return getWhiteBrush();
    }

    public ArgbColor getColor() {
        return color.Clone();
    }

    public void setColor(ArgbColor value) {
        // The shared check comes before the disposed check, so a predefined brush always gets
        // ArgumentException2 here.
        if (!disposable) {
            throw new ArgumentException2("A predefined brush can not be changed.");
        }
        checkNotDisposed();
        color = value == null ? ArgbColor.empty() : value.Clone();
    }

    @Override
    public Paint getBasePaint() {
        checkNotDisposed();
        // With hasAlpha true, Color reads the top byte as alpha, so a translucent colour keeps its
        // alpha.
        return new Color(color.getArgb(), true);
    }

    @Override
    public int getTransparency() {
        int alpha = color.getAlpha() & 0xFF;
        // Returns Transparency.OPAQUE (1) only for alpha 255, and TRANSLUCENT (3) for anything
        // else, including alpha 0.
        return alpha == 0xFF ? 1 : 3;
    }

    public Brush4 Clone() {
        // a copy is always the caller's own, so it may be changed and disposed
        Brush4 copy = new Brush4(color);
        // Only the opaque flag is carried over. The colour goes through the constructor, which
        // calls Clone on it.
        copy.opaque = opaque;
        return copy;
    }

    @Override
    public Object deepClone() {
        return Clone();
    }

    @Override
    public void onDispose(boolean disposing) {
        // A shared brush is never marked disposed, so it keeps working after dispose.
        if (disposable) {
            disposed = true;
        }
    }

    /**
     * This guards only setColor and getBasePaint. getColor and getTransparency still work after
     * dispose.
     */
    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("The brush has been disposed.");
        }
    }
}
