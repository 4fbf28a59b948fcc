/*
 * A java.awt.Paint that carries a type code, a scale and two colors, and hands them to a
 * ColorPaintContext when Java2D asks for a context. A missing color becomes fully transparent
 * black. Any alpha below 255 marks the paint translucent, and that flag decides both the reported
 * transparency and the fallback color model.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

public final class ColorPaint2 implements Paint {
	public int type;
	public float scale;
	public Color firstColor;
	public Color secondColor;
	public boolean translucent;
	public static final ColorModel DEFAULT_MODEL;
	public static final ColorModel ARGB_MODEL;
	private static final Color TRANSPARENT;

	public ColorPaint2(int typ, float scl, Color fColor, Color sColor) {
		super();
		this.translucent = false;
		if (sColor == null) {
			sColor = ColorPaint2.TRANSPARENT;
		}
		if (fColor == null) {
			fColor = ColorPaint2.TRANSPARENT;
		}
		if (fColor.getAlpha() < 255 || sColor.getAlpha() < 255) {
			this.translucent = true;
		}
		this.type = typ;
		this.scale = scl;
		this.firstColor = fColor;
		this.secondColor = sColor;
	}

	public ColorPaint2(int typ, float scl, Color fColor) {
		this(typ, scl, fColor, null);
	}
	@Override
	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform,
			RenderingHints hints) {
		// Interpolation is on unless the hints ask for nearest neighbor.
		boolean interpolation = hints.get(RenderingHints.KEY_INTERPOLATION) != RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
		if (cm == null || (this.translucent && !cm.hasAlpha())) {
			// A null model, or a model without alpha for a translucent paint, is replaced: the
			// default ARGB model when translucent, otherwise the 24-bit RGB model.
			cm = (this.translucent ? ColorPaint2.DEFAULT_MODEL : ColorPaint2.ARGB_MODEL);
		}
		AffineTransform form = AffineTransform.getScaleInstance(this.scale, this.scale);
		if (xform != null) {
			// preConcatenate makes the paint's scale apply first and the device transform after
			// it.
			form.preConcatenate(xform);
		}
		return new ColorPaintContext(this.type, this.firstColor, this.secondColor, cm, interpolation, form);
	}

	@Override
	public int getTransparency() {
		if (this.translucent) {
			// 3 and 1 are the values of Transparency.TRANSLUCENT and Transparency.OPAQUE.
			return 3;
		}
		return 1;
	}

	static {
		DEFAULT_MODEL = ColorModel.getRGBdefault();
		// The masks take 8-bit red, green and blue from a 24-bit pixel, with no alpha channel.
		ARGB_MODEL = new DirectColorModel(24, 16711680, 65280, 255);
		TRANSPARENT = new Color(0.0f, 0.0f, 0.0f, 0.0f);
	}
}
