package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints the hatch pattern of a {@link ColorPaint2}: lines of the first colour on the second colour, in
 * cells of 8 by 8 units of the paint space. Types 0 to 5 are horizontal, vertical, forward diagonal,
 * backward diagonal, cross and diagonal cross lines; any other type fills with the first colour.
 */
final class ColorPaintContext implements PaintContext {
	private static final int CELL = 8;

	private final int type;
	private final int foreground;
	private final int background;
	private final ColorModel colorModel;
	private final boolean interpolation;
	private final AffineTransform inverse;

	public ColorPaintContext(int type, Color foreground, Color background, ColorModel colorModel,
			boolean interpolation, AffineTransform form) {
		this.type = type;
		this.foreground = foreground.getRGB();
		this.background = background.getRGB();
		this.colorModel = colorModel;
		this.interpolation = interpolation;
		AffineTransform inv;
		try {
			// A singular transform falls back to the identity, so the hatch is laid out in device
			// space instead of failing.
			inv = form.createInverse();
		} catch (NoninvertibleTransformException e) {
			inv = new AffineTransform();
		}
		this.inverse = inv;
	}

	@Override
	public ColorModel getColorModel() {
		return this.colorModel;
	}

	@Override
	public Raster getRaster(int x, int y, int w, int h) {
		// The raster's origin is device point (x, y), and i and j count from it.
		WritableRaster raster = this.colorModel.createCompatibleWritableRaster(w, h);
		Point2D.Double device = new Point2D.Double();
		Point2D.Double user = new Point2D.Double();
		Object pixel = null;
		for (int j = 0; j < h; j++) {
			for (int i = 0; i < w; i++) {
				int argb;
				if (this.interpolation) {
					// Four samples a pixel, averaged, smooth the edges of the lines.
					int a = 0, r = 0, g = 0, b = 0;
					for (int s = 0; s < 4; s++) {
						// s from 0 to 3 samples the pixel at (0.25, 0.25), (0.75, 0.25), (0.25,
						// 0.75) and (0.75, 0.75).
						device.setLocation(x + i + 0.25 + 0.5 * (s & 1), y + j + 0.25 + 0.5 * (s >> 1));
						int c = sample(device, user);
						// The unsigned shift makes an opaque alpha add 255, not -1.
						a += c >>> 24;
						r += (c >> 16) & 0xFF;
						g += (c >> 8) & 0xFF;
						b += c & 0xFF;
					}
					// Each channel is averaged on its own. Two samples at 0 and two at 255 give
					// 510 / 4 = 127.
					argb = ((a / 4) << 24) | ((r / 4) << 16) | ((g / 4) << 8) | (b / 4);
				} else {
					device.setLocation(x + i + 0.5, y + j + 0.5);
					argb = sample(device, user);
				}
				// pixel is reused as the buffer for each conversion instead of a new array per
				// pixel.
				pixel = this.colorModel.getDataElements(argb, pixel);
				raster.setDataElements(i, j, pixel);
			}
		}
		return raster;
	}

	private int sample(Point2D.Double device, Point2D.Double user) {
		this.inverse.transform(device, user);
		// floorMod keeps the cells aligned for negative coordinates: -1 falls in cell 7, not -1.
		int cx = Math.floorMod((int) Math.floor(user.x), CELL);
		int cy = Math.floorMod((int) Math.floor(user.y), CELL);
		return onLine(cx, cy) ? this.foreground : this.background;
	}

	private boolean onLine(int cx, int cy) {
		switch (this.type) {
		case 0:
			return cy == 0;
		case 1:
			return cx == 0;
		case 2:
			return cx == cy;
		case 3:
			// The other diagonal: (7, 0), (6, 1) down to (0, 7).
			return cx + cy == CELL - 1;
		case 4:
			return cx == 0 || cy == 0;
		case 5:
			return cx == cy || cx + cy == CELL - 1;
		default:
			return true;
		}
	}

	@Override
	public void dispose() {
	}
}
