package com.spire.pdf.packages;

/**
 * The picture options of a chart element filled with a picture (pictureOptions): three flags for
 * the faces of a 3-D bar the picture is applied to (front, sides, end; the reader's hidden keys
 * keep which flag is which), how the picture fills the shape (the picture format: stretched,
 * stacked or stacked and scaled) and the units per stacked picture.
 */
public class PictureOptions
{
    /**
     * Only fillMode has a getter in this class; the flags and offset are stored through their
     * setters alone.
     */
    private boolean visible;
    private boolean overlay;
    private boolean autoFit;
    private int fillMode;
    /**
     * The units each stacked picture stands for, as the stacked and scaled format uses them.
     */
    private double offset;

    public void setVisible(boolean value)
    {
        visible = value;
    }

    public void setOverlay(boolean value)
    {
        overlay = value;
    }

    public void setAutoFit(boolean value)
    {
        autoFit = value;
    }

    /** How the picture fills the shape, the value the picture format lookup gives. */
    public int getFillMode()
    {
        return fillMode;
    }

    /**
     * Sets the value that getFillMode returns, despite the different name.
     */
    public void setMode(int value)
    {
        fillMode = value;
    }

    /** The units each stacked picture stands for. */
    public void setOffset(double value)
    {
        offset = value;
    }
}
