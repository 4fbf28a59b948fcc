/*
 * Holds one stage in a chain of rectangle transforms: a target rectangle, a source made from it, a
 * pivot matrix, a working matrix and five numbers. deriveStage builds the next stage from this
 * one. It moves and scales the new source by this stage's matrix and scales, multiplies in the
 * target's unit and default scales, gives line sources an anchor matrix, and then chains the
 * pivot, the angle and the flip signs. buildMatrix and computeInverseOffset turn a stage's state
 * into matrices.
 */
package com.spire.pdf.packages;

public class PdfTransformStep {

	private FlippableRect source;
	private LayoutPolicy pivot;
	private FlippableRect target;
	private LayoutPolicy matrix;
	/**
	 * In buildMatrix, translateX and scaleY act as the horizontal and vertical scales, rotation
	 * and translateY as flip multipliers of 1 or -1, and scaleX as an angle passed through
	 * Math.toDegrees.
	 */
	private double scaleX;
	private double scaleY;
	private double translateX;
	private double translateY;
	private double rotation;

	private PdfTransformStep(FlippableRect transform) {
		this.pivot = new LayoutPolicy();
		this.matrix = new LayoutPolicy();
		// Every number starts at 1 except scaleX, which stays 0, so a new stage has unit scales,
		// unflipped signs and a zero angle.
		this.scaleY = this.translateX = 1;

		this.rotation = 1;
		this.translateY = 1;

		setTransform(transform);
		// target keeps the given rectangle itself, while source is set from transform.copy().
		setSource(transform.copy());
	}

	public PdfTransformStep() {
		this(new FlippableRect());
	}

	public void setScaleX(double value) {
		this.scaleX = value;
	}

	public void setTransform(FlippableRect value) {
		this.target = value;
	}

	public LayoutPolicy getMatrix() {
		return this.matrix;
	}

	/**
	 * Moves by minus the target size, scales by the stage scales times the correcting factors,
	 * applies the flip signs, rotates, and then moves back. With factors of 1 the final shift is
	 * exactly x and y; for x = 10, translateX = 2 and correctingXScale = 1.5 it is 10*(1+3-2) =
	 * 20.
	 */
	public LayoutPolicy buildMatrix(float correctingXScale, float correctingYScale) {
		LayoutPolicy matrix3 = new LayoutPolicy();
		float x = getTarget().getSize().getX();
		float y = getTarget().getSize().getY();
		matrix3.translateWithOrder(-x, -y, 1);
		double scaleX = getTranslateX() * correctingXScale;
		double scaleY = getScaleY() * correctingYScale;
		matrix3.scaleWithOrder((float) scaleX, (float) scaleY, 1);
		matrix3.scaleWithOrder((float) getRotation(), (float) getTranslateY(), 1);
		matrix3.rotateWithOrder(
				(float) Math.toDegrees(getScaleX()), 1);
		matrix3.translateWithOrder(
				x * ((float) ((1.0d + scaleX) - getTranslateX())),
				y * ((float) ((1.0d + scaleY) - getScaleY())),
				1);
		return matrix3;
	}

	/**
	 * The order matters: applyAnchorOffset uses the scales that copyScaleFrom has just set, and
	 * copyFromPrevious reads the flip transform of the source that alignToPrevious has already
	 * moved and scaled.
	 */
	public PdfTransformStep deriveStage(FlippableRect transform) {
		PdfTransformStep pdfFlipStep = new PdfTransformStep(transform);
		pdfFlipStep.alignToPrevious(this);
		pdfFlipStep.copyScaleFrom(this);
		pdfFlipStep.applyAnchorOffset();
		pdfFlipStep.copyFromPrevious(this);
		return pdfFlipStep;
	}

	public void setScaleY(double value) {
		this.scaleY = value;
	}

	public FlippableRect getTarget() {
		if (this.target == null) {
			this.target = new FlippableRect();
		}
		return this.target;
	}

	/**
	 * Only line sources get a matrix. It is built from the line with the new scales, shifted by
	 * the start-point difference between source and target, and then the source line is
	 * normalized.
	 */
	private void applyAnchorOffset() {
		if (!(getSource() instanceof LineTransform)) {
			return;
		}
		LineTransform lineFlip = (LineTransform) getSource();
		LineTransform lineFlip2 = (LineTransform) getTarget();
		float x = lineFlip.getStart().getX() - lineFlip2.getStart().getX();
		float y = lineFlip.getStart().getY() - lineFlip2.getStart().getY();
		setMatrix(lineFlip.toMatrix(getTranslateX(), getScaleY()));
		getMatrix().translateWithOrder(x, y, 0);
		lineFlip.normalize();
	}

	public double getScaleY() {
		return this.scaleY;
	}

	public double getScaleX() {
		return this.scaleX;
	}

	private void alignToPrevious(PdfTransformStep previousStage) {
		// Shifts the source so its center lands where the previous matrix maps it, then scales it
		// by the previous scales, swapped when the target angle counts as vertical.
		FloatPoint center = getSource().getCenter();
		FloatPoint transformPoint = previousStage.getMatrix().transformPoint(center);
		getSource().translate(transformPoint.getX() - center.getX(), transformPoint.getY() - center.getY());
		if (isVerticalAngle(getTarget().getTransform())) {
			getSource().scale(previousStage.getScaleY(), previousStage.getTranslateX());
		} else {
			getSource().scale(previousStage.getTranslateX(), previousStage.getScaleY());
		}
	}

	public void setRotation(double value) {
		this.rotation = value;
	}

	public void setTranslateX(double value) {
		this.translateX = value;
	}

	public double getRotation() {
		return this.rotation;
	}

	/**
	 * Tests the value returned by cosine() against [45, 135) and [225, 315); for example 90 or 270
	 * gives true, while 0, 180 and 315 give false.
	 */
	public boolean isVerticalAngle(Angle angle) {
		double cosine = angle.cosine();
		if ((cosine >= 45.0d && cosine < 135.0d) || (cosine >= 225.0d && cosine < 315.0d)) {
			return true;
		}
		return false;
	}

	public double getTranslateY() {
		return this.translateY;
	}

	public void setMatrix(LayoutPolicy matrix3) {
		this.matrix = matrix3;
	}

	public double getTranslateX() {
		return this.translateX;
	}

	public FlippableRect getSource() {
		if (this.source == null) {
			this.source = new FlippableRect();
		}
		return this.source;
	}

	public void setTranslateY(double value) {
		this.translateY = value;
	}

	private void copyScaleFrom(PdfTransformStep previousStage) {
		// For a vertical target, the previous horizontal and vertical scales trade places before
		// they are multiplied by the unit and default scales.
		if (isVerticalAngle(getTarget().getTransform())) {
			setTranslateX(previousStage.getScaleY() * getTarget().getUnitScale());
			setScaleY(previousStage.getTranslateX() * getTarget().getDefaultScale());
			return;
		}
		setTranslateX(previousStage.getTranslateX() * getTarget().getUnitScale());
		setScaleY(previousStage.getScaleY() * getTarget().getDefaultScale());
	}

	/**
	 * The pivot becomes the previous pivot's clone with the source flip transform concatenated.
	 * The angle adds the target's sine(), and each flip sign turns negative when the target flips
	 * on that axis.
	 */
	private void copyFromPrevious(PdfTransformStep previousStage) {
		LayoutPolicy flipTransform = getSource().getFlipTransform();
		setPivot(previousStage.getPivot().clone());
		getPivot().concatenateWithOrder(flipTransform, 0);
		setScaleX(previousStage.getScaleX() + getTarget().getTransform().sine());
		setRotation(previousStage.getRotation() * (getTarget().isFlipHorizontal() ? -1 : 1));
		setTranslateY(previousStage.getTranslateY() * (getTarget().isFlipVertical() ? -1 : 1));
	}

	/**
	 * Maps the source center through the pivot, moves by its offset from the target center, and
	 * then moves by the target center minus the target size.
	 */
	public LayoutPolicy computeInverseOffset() {
		FloatPoint center = getTarget().getCenter();
		FloatPoint center2 = getSource().getCenter();
		FloatPoint transformPoint = getPivot().transformPoint(center2);
		LayoutPolicy matrix3 = new LayoutPolicy();
		matrix3.translate(transformPoint.getX() - center.getX(), transformPoint.getY() - center.getY());
		float x = getTarget().getSize().getX();
		float y = getTarget().getSize().getY();
		matrix3.translate(center.getX() - x, center.getY() - y);
		return matrix3;
	}

	public void setSource(FlippableRect flippableRect) {
		this.source = flippableRect;
	}

	public void setPivot(LayoutPolicy matrix3) {
		this.pivot = matrix3;
	}

	public LayoutPolicy getPivot() {
		return this.pivot;
	}

	/**
	 * The mean of the horizontal and vertical scales.
	 */
	public double getAverage() {
		return (getTranslateX() + getScaleY()) / 2;
	}

	/**
	 * The smaller of the horizontal and vertical scales.
	 */
	public double getMinimum() {
		return Math.min(getTranslateX(), getScaleY());
	}

	/**
	 * The larger of the horizontal and vertical scales.
	 */
	public double getMaximum() {
		return Math.max(getTranslateX(), getScaleY());
	}
}
