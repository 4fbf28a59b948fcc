package com.spire.pdf.packages;

/**
 * Canvas path class definition.
 */
public class CanvasPath extends PropertyHolder {
	/**
	 * The canvas path style.
	 */
	public LineStyle style;

	/**
	 * The related left edge list.
	 */
	private SideSet leftEdge;
	/**
	 * The related right edge list.
	 */
	private SideSet rightEdge;
	/**
	 * The related top edge list.
	 */
	private SideSet topEdge;
	/**
	 * The bounding rectangle of the path.
	 */
	private FloatRect matrix;

	/**
	 * Marks the right and left edge lists.
	 */
	public void updateEdges() {
		rightEdge.setRight(true);
		leftEdge.setRight(false);
	}

	/**
	 * Checks if the current path intersects a given side; an empty path
	 * matches every side.
	 * 
	 * @param s
	 *            the given side
	 * @return true if it intersects the side
	 */
	public boolean intersects(Side2 s) {
		if (getMatrix().getWidth() == 0.0f && getMatrix().getHeight() == 0.0f)
			return true;
	
		return s.intersects(getMatrix());
	}

	/**
	 * Initializes a new instance of the Canvas path.
	 */
	public CanvasPath() {
		style = LineStyle.defaults();
		matrix = FloatRect.EMPTY.Clone();

		leftEdge = new SideSet(this);
		rightEdge = new SideSet(this);
		topEdge = new SideSet(this);
	}

	/**
	 * Append an existed path to current path.
	 * 
	 * @param gp
	 *            an existed path
	 */
	public void appendPath(CanvasPath gp) {
		addSegments(gp.getRightEdge());
		addSegments(gp.getLeftEdge());
		addSegments(gp.getTopEdge());
	}

	/**
	 * Gets the related right edge list.
	 * 
	 * @return the right edge list
	 */
	public SideSet getRightEdge() {
		return rightEdge;
	}

	/**
	 * Apply the path to the canvas.
	 */
	@Override
	public void apply(PdfGraphics canvas, FloatPoint offset) {
		getLeftEdge().apply(canvas, offset);
		getRightEdge().apply(canvas, offset);
		getTopEdge().apply(canvas, offset);
	}

	/**
	 * Adds the specified side to the path.
	 */
	public void addSegment(Side2 nextSegment) {
		CanvasPath gp;

		if (nextSegment.isRight()) {
			gp = this;
			gp.getRightEdge().add(nextSegment);
		} else if (nextSegment.isLeft()) {
			gp = this;
			gp.getLeftEdge().add(nextSegment);
		} else {
			gp = this;
			gp.getTopEdge().add(nextSegment);
		}

		gp.updateMatrix(nextSegment);
	}

	/**
	 * Adds a set of sides to the canvas.
	 */
	public void addSegments(SideSet set) {
		for (int i = 0; i < set.size(); i++)
			addSegment(set.get(i));
	}

	/**
	 * Gets the bounding rectangle of the current path.
	 */
	public FloatRect getMatrix() {
		return matrix;
	}

	/**
	 * Extends the bounding rectangle of the path by a new side.
	 */
	public void updateMatrix(Side2 side) {
		FloatRect m;
		CanvasPath gp;

		if (side.isRight()) {
			m = new FloatRect(side.getStart().getX() - side.getThickness(), side
					.getEnd().getY()
					- side.getThickness(), side.getCorner().getX()
					- side.getStart().getX() + side.getThickness(), side
					.getThickness());
			gp = this;
		} else if (side.isLeft()) {
			m = new FloatRect(side.getStart().getX() - side.getThickness(), side
					.getEnd().getY()
					- side.getThickness(), side.getThickness(), side.getOpposite()
					.getY()
					- side.getEnd().getY() + side.getThickness());
			gp = this;
		} else {
			m = FloatRect.fromLTRB(side.getStart().getX() - side.getThickness(),
					side.getEnd().getY() - side.getThickness(), side.getCorner()
							.getX()
							+ side.getThickness(), side.getOpposite().getY()
							+ side.getThickness());
			gp = this;
		}

		gp.matrix = (matrix.getWidth() == 0.0f && matrix.getHeight() == 0.0f) ? m
				: FloatRect.union(matrix, m);

	}

	/**
	 * Gets the top edge list.
	 */
	public SideSet getTopEdge() {
		return topEdge;
	}

	/**
	 * Links the right and left edge lists to each other.
	 */
	public void linkEdges() {
		rightEdge.link(true, leftEdge);
		leftEdge.link(false, rightEdge);
	}

	/**
	 * Gets the left edge.
	 */
	public SideSet getLeftEdge() {
		return leftEdge;
	}
}
