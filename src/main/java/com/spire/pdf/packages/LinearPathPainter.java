/*
 * Path painter that applies a 2x2 linear map to every point, sending (x, y) to (a*x + b*y, c*x +
 * d*y) before passing it to the target, with no translation; close and end calls pass through
 * unchanged.
 */
package com.spire.pdf.packages;

public final class LinearPathPainter implements PathPainter3 {
    private final PathPainter3 target;
    private final float a;
    private final float b;
    private final float c;
    private final float d;

    public LinearPathPainter(PathPainter3 target, float a, float b, float c, float d) {
        this.target = target;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void moveTo(float x, float y) {
    	// For example a=0, b=-1, c=1, d=0 turns (2, 3) into (-3, 2), a quarter turn.
    	target.moveTo(x * a + y * b, x * c + y * d);
    }

    @Override
    public void lineTo(float x, float y) {
    	target.lineTo(x * a + y * b, x * c + y * d);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
    	target.quadTo(x1 * a + y1 * b, x1 * c + y1 * d, x2 * a + y2 * b, x2 * c + y2 * d);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
    	target.curveTo(x1 * a + y1 * b, x1 * c + y1 * d, x2 * a + y2 * b, x2 * c + y2 * d, x3 * a + y3 * b, x3 * c + y3 * d);
    }

    @Override
    public void closePath() {
    	target.closePath();
    }

	@Override
	public void endPath() {
		target.endPath();
	}
}
