package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

public final class GeometryUtils {

	/**
	 * Computes an affine transform mapping source rectangle onto destination
	 * rectangle
	 */
	public static AffineTransform computeTransform(Rectangle src, Rectangle dst) {
		final double scaleX = dst.width / src.getWidth();
		final double scaleY = dst.height / src.getHeight();

		final AffineTransform tx = AffineTransform.getTranslateInstance(dst.x, dst.y);
		tx.scale(scaleX, scaleY);
		tx.translate(-src.x, -src.y);
		return tx;
	}

	public static boolean arraysEqual(float[] array1, float[] array2) {
		if (array1 == array2) {
			return true;
		}
		if (array1 == null || array2 == null) {
			return false;
		}
		if (array1.length != array2.length) {
			return false;
		}
		for (int i = 0; i < array1.length; i++) {
			if (array1[i] != array2[i]) {
				return false;
			}
		}
		return true;
	}

}
