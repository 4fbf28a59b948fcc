/*
 * Builds a closed band between a line through (x3, y3) and the edge at x or y, clipped to a
 * width-by-height area. A vertical line is used when dx is 0, a horizontal one when dy is 0, and
 * otherwise a sloped line whose crossings come from computeIntercept. The two rounded crossing
 * points go into endpoints, and only when extend is true are the path data and a brush of the
 * color appended to drawer.commands.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class ClippedLine extends LineSegmentBase {

	public ClippedLine(float x3, float y3, float x, float y, float dx, float dy, ArgbColor color) {
		super(x3, y3, x, y, dx, dy, color);
		this.path = GraphicsFactory.createPath(PaintMode.DEFAULT);
	}

	@Override
	public void draw(GraphicsPath drawer, float width, float height, boolean extend) {
		float intercept;
		if (this.dx == 0.0f) {
			this.endpoints[0] = new FloatPoint(this.x3, 0.0f);
			this.endpoints[1] = new FloatPoint(this.x3, height);
			this.path.moveTo(this.x3, 0.0f);
			this.path.lineTo(this.x3, height);
			this.path.lineTo(this.x, height);
			this.path.lineTo(this.x, 0.0f);
		} else if (this.dy == 0.0f) {
			this.endpoints[0] = new FloatPoint(0.0f, this.y3);
			this.endpoints[1] = new FloatPoint(width, this.y3);
			this.path.moveTo(0.0f, this.y3);
			this.path.lineTo(width, this.y3);
			this.path.lineTo(width, this.y);
			this.path.lineTo(0.0f, this.y);
		} else {
			intercept = computeIntercept(this.x3, this.y3, this.dy, this.dx);
			// These are the y values where the line meets x = 0 and x = width, taken from
			// intercept + x*dy + y*dx = 0; for example intercept -10, dx 2, dy 1 and width 4 give
			// 5 and 3.
			float clampY0 = -intercept / this.dx;
			float clampY1 = -(intercept + (width * this.dy)) / this.dx;
			this.endpoints[0] = new FloatPoint(0.0f, (float) MathExtensions.roundHalfEven(clampY0));
			this.endpoints[1] = new FloatPoint(width, (float) MathExtensions.roundHalfEven(clampY1));
			// The path edge is moved by +1 when the band closes at y = 0 and by -1 otherwise,
			// while endpoints keep the unshifted rounded values.
			if (this.y == 0.0f) {
				this.path.moveTo(0.0f, clampY0 + 1.0f);
				this.path.lineTo(width, clampY1 + 1.0f);
				this.path.lineTo(width, this.y);
				this.path.lineTo(0.0f, this.y);
			} else {
				this.path.moveTo(0.0f, clampY0 - 1.0f);
				this.path.lineTo(width, clampY1 - 1.0f);
				this.path.lineTo(width, this.y);
				this.path.lineTo(0.0f, this.y);
			}
		}
		if (extend) {
			msArrayList.add(drawer.commands,this.path.getPathData());
			msArrayList.add(drawer.commands,new Brush2(Color3.fromColorSpace(this.color)));
		}
	}
}
