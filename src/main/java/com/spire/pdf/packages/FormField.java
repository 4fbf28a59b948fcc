package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.AffineTransform;

/**
 * A string the metafile player drew, recorded with where and how: its baseline origin, its text
 * (the value), the font, the colour and the transform of the graphics at the time.
 */
public class FormField {
    public final float x;
    public final float y;
    public final String value;
    public final Font font;
    public final Color color;
    public final AffineTransform transform;

    public FormField(float x, float y, String value, Font font, Color color, AffineTransform transform) {
        this.x = x;
        this.y = y;
        this.value = value;
        this.font = font;
        this.color = color;
        // The transform is cloned, so later changes to the graphics' transform do not alter the
        // record. A null transform stays null.
        this.transform = transform != null ? (AffineTransform) transform.clone() : null;
    }
}
