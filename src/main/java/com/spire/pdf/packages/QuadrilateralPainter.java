package com.spire.pdf.packages;

public class QuadrilateralPainter extends PathSegmentBuilder {
	
	/**
	 * Creates a quadrilateral. Same parameters as the parent class, PathSegmentBuilder.
	 */
	public QuadrilateralPainter(boolean flipped, float lineWidth, PathPainter4 pdfGraphicsWrapper, FloatPoint start, FloatPoint knot1, FloatPoint knot2, FloatPoint end) {
		super(lineWidth, pdfGraphicsWrapper, start, knot1, knot2, end);
		this.flipped = flipped;
	}
	
	@Override
	public void finish() {
		
	}
	
	public FloatPoint cornerA;
	public FloatPoint cornerB;
	public FloatPoint cornerC;
	public FloatPoint cornerD;
	private boolean flipped;
	
	/**
	 * Computes the corners of the quadrilateral based on the starting and ending locations of the intended line.
	 * 
	 * @param start the point that the line starts from
	 * @param end the point that the line ends at
	 */
	public void computeCorners(FloatPoint start, FloatPoint end) {
	    
	    float halfWidth = this.strokeWidth / 2;
	    
		float dy = Math.abs(start.getY() - end.getY());
		float dx = Math.abs(start.getX() - end.getX());
		float normDiff = (float) Math.sqrt(dx * dx + dy * dy);
		float yOffset = halfWidth * (dy / normDiff);
		float xOffset = halfWidth * (dx / normDiff);

		float endX = end.getX();
		float endY = end.getY();
		float startX = start.getX();
		float startY = start.getY();

		// Two corners of the quadrilateral are always going to be at the end of the intended line.
		// The position of these two points relative to the end point of the line are pre-determined.
		float x1 = startX < endX ? endX - xOffset : endX + xOffset;
		float y1 = startY < endY ? endY - yOffset : endY + yOffset;
		float x2 = startX < endX ? endX + xOffset : endX - xOffset;
		float y2 = startY < endY ? endY + yOffset : endY - yOffset;

		// Calculate the other 2 corners based on the first 2 points
		FloatPoint lineDir = new FloatPoint(endX - x1, endY - y1);
		FloatPoint right;
		if (lineDir.getY() == 0) {
			right = new FloatPoint(-lineDir.getY() / lineDir.getX(), 1);
		} else {
			right = new FloatPoint(1, -lineDir.getX() / lineDir.getY());
		}
		right = scaleToLength(right, halfWidth);

		float rightX = Math.abs(right.getX());
		float rightY = Math.abs(right.getY());

		// Case selections based on the end point's relative position to the starting point
		if (lineDir.getX() > 0) {
			if (lineDir.getY() > 0) {
				this.cornerA = new FloatPoint(x1 - rightX, y1 + rightY);
				this.cornerB = new FloatPoint(x2 - rightX, y2 + rightY);
				this.cornerC = new FloatPoint(x1 + rightX, y1 - rightY);
				this.cornerD = new FloatPoint(x2 + rightX, y2 - rightY);
			} else {
				this.cornerA = new FloatPoint(x1 + rightX, y1 + rightY);
				this.cornerB = new FloatPoint(x2 + rightX, y2 + rightY);
				this.cornerC = new FloatPoint(x1 - rightX, y1 - rightY);
				this.cornerD = new FloatPoint(x2 - rightX, y2 - rightY);
			}
		} else {
			if (lineDir.getY() > 0) {
				this.cornerA = new FloatPoint(x1 - rightX, y1 - rightY);
				this.cornerB = new FloatPoint(x2 - rightX, y2 - rightY);
				this.cornerC = new FloatPoint(x1 + rightX, y1 + rightY);
				this.cornerD = new FloatPoint(x2 + rightX, y2 + rightY);
			} else {
				this.cornerA = new FloatPoint(x1 + rightX, y1 - rightY);
				this.cornerB = new FloatPoint(x2 + rightX, y2 - rightY);
				this.cornerC = new FloatPoint(x1 - rightX, y1 + rightY);
				this.cornerD = new FloatPoint(x2 - rightX, y2 + rightY);
			}
		}
	}

	/**
	 * Draws the outline of the arrow (quadrilateral).
	 */
	@Override
	public void buildArc() {
	    
	    
	    if(flipped) {
	        computeCorners(this.secondTo, this.secondFrom);
	    } else {
	        computeCorners(this.firstFrom, this.firstTo);
	        this.connect(cornerA, cornerC);
	        this.connect(cornerB, cornerD);
	    }
	    
	}

	/**
	 * Draws the arrow (quadrilateral) with the closed path.
	 */
	@Override
	public void appendToPath() {
	    
		if(flipped) {
		    
		    this.painter.quadTo(cornerC.getX(), cornerC.getY());
		    this.painter.relativeLineTo(cornerD.getX(), cornerD.getY());
		    this.painter.relativeLineTo(cornerB.getX(), cornerB.getY());
		    this.painter.relativeLineTo(cornerA.getX(), cornerA.getY());
		    
		} else {

		    this.painter.quadTo(cornerA.getX(), cornerA.getY());
		    this.painter.relativeLineTo(cornerB.getX(), cornerB.getY());
		    this.painter.relativeLineTo(cornerD.getX(), cornerD.getY());
		    this.painter.relativeLineTo(cornerC.getX(), cornerC.getY());
		    
		}
		
	}

}
