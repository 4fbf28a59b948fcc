/*
 * Immutable token that holds an origin point and a scale, tagged POINT_WITH_SCALE.
 */
package com.spire.pdf.packages;

public class PointWithScale extends ObjectHolder2{
	
	private float originX;
	
	private float originY;
	
	private float scale;
	
	public PointWithScale(float originX, float originY, float scale) {
		super(TokenType.POINT_WITH_SCALE);
		this.originX = originX;
		this.originY = originY;
		this.scale=scale;
	}
	
	@Override
	public String toString() {
		// Formats originX, originY and scale, in that order, with the fixed DEFAULT_CULTURE.
		return StringHelper.formatWith(Operand2.DEFAULT_CULTURE, Decoder.decode(""), getOriginX(), getOriginY(), getScale());
	}

	public float getOriginX() {
		return originX;
	}

	public float getOriginY() {
		return originY;
	}

	public float getScale() {
		return scale;
	}
	
}
