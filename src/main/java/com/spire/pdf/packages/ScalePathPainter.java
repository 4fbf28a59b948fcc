/*
 * Path painter that multiplies every x coordinate by scaleX and every y coordinate by scaleY
 * before forwarding each call to the target; closePath and endPath pass through unchanged.
 */
package com.spire.pdf.packages;

public final class ScalePathPainter implements PathPainter3 {
    private final PathPainter3 target;
    private final float scaleX;
    private final float scaleY;

    public ScalePathPainter(PathPainter3 target, float scaleX, float scaleY) {
        this.target = target;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void moveTo(float x, float y) {
        // With scaleX 2 and scaleY -1, moveTo(3, 4) reaches the target as moveTo(6, -4), which
        // flips the y axis.
        target.moveTo(x * scaleX, y * scaleY);
    }

    @Override
    public void lineTo(float x, float y) {
    	target.lineTo(x * scaleX, y * scaleY);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
    	target.quadTo(x1 * scaleX, y1 * scaleY, x2 * scaleX, y2 * scaleY);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
    	target.curveTo(x1 * scaleX, y1 * scaleY, x2 * scaleX, y2 * scaleY, x3 * scaleX, y3 * scaleY);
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
