/*
 * Wraps a path painter so that the points sent to it are first mapped through an AffineTransform,
 * choosing the lightest painter that covers the transform. The matrix entries are read once as
 * floats at wrap time, so later changes to the AffineTransform do not affect the wrapper. A null
 * or identity transform returns the base painter itself. wrapWithTransform and
 * wrapWithInverseTransform use only the 2x2 part and drop translation, while
 * wrapWithAffineTransform also applies translation.
 */
package com.spire.pdf.packages;

import java.awt.geom.AffineTransform;

public final class TransformWrappers {
    public static PathPainter3 wrapWithTransform(PathPainter3 basePainter, AffineTransform transform)
    {
        if (transform == null) {
            return basePainter;
        }
        
        final float m00 = (float)transform.getScaleX();
        final float m01 = (float)transform.getShearX();
        final float m10 = (float)transform.getShearY();
        final float m11 = (float)transform.getScaleY();
        
        // Any shear needs the full 2x2 map; only without shear can the cheaper scale painter, or
        // no wrapper at all, be used.
        if (m01 != 0.0f || m10 != 0.0f) {
        	LinearPathPainter linearPathPainter = new LinearPathPainter(basePainter, m00, m01, m10, m11);
            return linearPathPainter;
        }
        
        // Translation is ignored here, so a transform that only translates also returns the base
        // painter.
        if (m00 == 1.0f && m11 == 1.0f) {
            return basePainter;
        }
        
        ScalePathPainter scalePathPainter = new ScalePathPainter(basePainter, m00, m11);
        return scalePathPainter;
    }

    /**
     * Builds a painter for the inverse of the transform's 2x2 part, so that points in transformed
     * space map back to the original space.
     */
    public static PathPainter3 wrapWithInverseTransform(PathPainter3 basePainter, AffineTransform transform)
    {
        if (transform == null) {
            return basePainter;
        }
        
        float a = (float)transform.getScaleX();
        float b = (float)transform.getShearX();
        float c = (float)transform.getShearY();
        float d = (float)transform.getScaleY();
        
        if (b != 0.0f || c != 0.0f) {
            // The inverse of [[a, b], [c, d]] is [[d, -b], [-c, a]] divided by det; for a=1, b=1,
            // c=0, d=1, det is 1 and (3, 2) maps back to (1, 2). With det 0 the float divisions
            // give infinite or NaN factors rather than an exception.
            float det = a * d - b * c;
            
            LinearPathPainter linearPathPainter = new LinearPathPainter(basePainter, d / det, -b / det, -c / det, a / det);
            return linearPathPainter;
        }
        
        if (a == 1.0f && d == 1.0f) {
            return basePainter;
        }
        
        // Without shear the inverse is just the reciprocal scales, so scales 2 and 4 become 0.5
        // and 0.25; a zero scale gives an infinite factor.
        ScalePathPainter scalePathPainter = new ScalePathPainter(basePainter, 1.0f / a, 1.0f / d);
        return scalePathPainter;
    }

    public static PathPainter3 wrapWithAffineTransform(PathPainter3 painter, AffineTransform transform)
    {
        if (transform == null) {
            return painter;
        }
        
        final float m00 = (float)transform.getScaleX();
        final float m01 = (float)transform.getShearX();
        final float m02 = (float)transform.getTranslateX();
        final float m10 = (float)transform.getShearY();
        final float m11 = (float)transform.getScaleY();
        final float m12 = (float)transform.getTranslateY();
        
        // Six cases are checked in order: identity, translation only, scale only, scale with
        // translation, shear without translation, and the full affine map.
        if (m01 == 0.0f && m10 == 0.0f) {
            if (m00 == 1.0f && m11 == 1.0f) {
                if (m02 == 0.0f && m12 == 0.0f) {
                    return painter;
                }
                
                PathPainter3 pathPainter3 = new PathPainter3() {
                	private final PathPainter3 target = painter;
                	private final float offsetX = m02;
                	private final float offsetY = m12;
					@Override
					public void lineTo(float x, float y) {
						target.lineTo(x + offsetX, y + offsetY);
					}

					public long getSize() {
						return 0;
					}

					@Override
					public void moveTo(float x, float y) {
						target.moveTo(x + offsetX, y + offsetY);
					}

					@Override
					public void quadTo(float x0, float y0, float x1, float y1) {
						target.quadTo(x0 + offsetX, y0 + offsetY, x1 + offsetX, y1 + offsetY);
						
					}

					@Override
					public void curveTo(float x0, float y0, float x1, float y1, float x2, float y2) {
						target.curveTo(x0 + offsetX, y0 + offsetY, x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY);
						
					}

					@Override
					public void closePath() {
						target.closePath();
						
					}

					@Override
					public void endPath() {
						target.endPath();
					}
				};
				return pathPainter3;
            }
            // Reached when the scale differs from 1 on some axis and there is no shear; without
            // translation a plain ScalePathPainter suffices.
            if (m02 == 0.0f && m12 == 0.0f) {
                ScalePathPainter scalePathPainter = new ScalePathPainter(painter, m00, m11);
                return scalePathPainter;
            }
            
            // Scale and translation are rounded to whole numbers.
            PathPainter3 pathPainter3 = new PathPainter3() {
            	private final PathPainter3 target = painter;
            	// Math.round turns scale and translation into whole numbers, so m00 1.4 and m02
            	// 2.6 become 1 and 3, and x = 10 maps to 13 instead of 16.6; a scale of 0.4 rounds
            	// to 0 and collapses that axis to its translation.
            	private final float roundedScaleX = (float) Math.round(m00);
            	private final float roundedScaleY = (float) Math.round(m11);
            	private final float roundedTranslateX = (float) Math.round(m02);
            	private final float roundedTranslateY = (float) Math.round(m12);
            	
				@Override
				public void lineTo(float x, float y) {
					target.lineTo(x * roundedScaleX + roundedTranslateX, y * roundedScaleY + roundedTranslateY);
				}

				@Override
				public void moveTo(float x, float y) {
					target.moveTo(x * roundedScaleX + roundedTranslateX, y * roundedScaleY + roundedTranslateY);
					
				}

				@Override
				public void quadTo(float x0, float y0, float x1, float y1) {
					target.quadTo(x0 * roundedScaleX + roundedTranslateX, y0 * roundedScaleY + roundedTranslateY, x1 * roundedScaleX + roundedTranslateX,
							y1 * roundedScaleY + roundedTranslateY);
					
				}

				@Override
				public void curveTo(float x0, float y0, float x1, float y1, float x2, float y2) {
					target.curveTo(x0 * roundedScaleX + roundedTranslateX, y0 * roundedScaleY + roundedTranslateY,
							x1 * roundedScaleX + roundedTranslateX, y1 * roundedScaleY + roundedTranslateY, x2 * roundedScaleX + roundedTranslateX, y2 * roundedScaleY + roundedTranslateY);
					
				}

				@Override
				public void closePath() {
					target.closePath();
				}

				@Override
				public void endPath() {
					target.endPath();
					
				}
			};
			return pathPainter3;
        }
        if (m02 == 0.0f && m12 == 0.0f) {
            LinearPathPainter linearPathPainter = new LinearPathPainter(painter, m00, m01, m10, m11);
            return linearPathPainter;
        }
        
        PathPainter3 pathPainter3 = new PathPainter3() {
        	private final PathPainter3 target = painter;
			private final float a = m00;
			private final float b = m01;
			private final float c = m10;
			private final float d = m11;
			private final float offsetX = m02;
			private final float offsetY = m12;
			
			public long getSize() {
				return 0;
			}

			@Override
			public void moveTo(float x, float y) {
			    // Each point becomes (a*x + b*y + offsetX, c*x + d*y + offsetY), unrounded; with
			    // a=1, b=1, c=0, d=1, offsetX 5 and offsetY 0, the point (3, 2) maps to (10, 2).
			    target.moveTo(x * a + y * b + offsetX, x * c + y * d + offsetY);
				
			}

			@Override
			public void lineTo(float x, float y) {
			    target.lineTo(x * a + y * b + offsetX, x * c + y * d + offsetY);
			}

			@Override
			public void endPath() {
				target.endPath();
				
			}

			@Override
			public void quadTo(float x0, float y0, float x1, float y1) {
				target.quadTo(x0 * a + y0 * b + offsetX, x0 * c + y0 * d + offsetY, x1 * a + y1 * b + offsetX, x1 * c + y1 * d + offsetY);
			}

			@Override
			public void closePath() {
				target.closePath();
				
			}

			@Override
			public void curveTo(float x0, float y0, float x1, float y1, float x2, float y2) {
				target.curveTo(x0 * a + y0 * b + offsetX, x0 * c + y0 * d + offsetY,
				    x1 * a + y1 * b + offsetX, x1 * c + y1 * d + offsetY, 
				    x2 * a + y2 * b + offsetX, x2 * c + y2 * d + offsetY);
			}
		};
		return pathPainter3;
    }
}
