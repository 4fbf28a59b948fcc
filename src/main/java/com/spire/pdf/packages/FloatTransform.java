/*
 * Adapts the untyped blend operations of BaseTransform to float arrays. Both Object overloads cast
 * their three signal buffers to float[] and pass every offset, length and step unchanged to
 * abstract float[] overloads that subclasses implement. The component count is fixed at 4.
 */
package com.spire.pdf.packages;

public abstract class FloatTransform extends BaseTransform
{





	@Override
	public void blend(Object lowSig, int lowOff, int lowLen, int lowStep, Object highSig, int highOff, int highLen, int highStep, Object outSig, int outOff, int outStep)
	{
		// A buffer that is not a float[] makes this cast throw ClassCastException before any
		// blending happens.
		this.blend((float[])lowSig, lowOff, lowLen, lowStep, (float[])highSig, highOff, highLen, highStep, (float[])outSig, outOff, outStep);
	}

	@Override
	public void blendAll(Object lowSig, int lowOff, int lowLen, int lowStep, Object highSig, int highOff, int highLen, int highStep, Object outSig, int outOff, int outStep)
	{
		blendAll((float[])lowSig, lowOff, lowLen, lowStep, (float[])highSig, highOff, highLen, highStep, (float[])outSig, outOff, outStep);
	}

	@Override
	public int getComponentCount()
	{
		return 4;
	}

	public abstract void blend(float[] lowSig, int lowOff, int lowLen, int lowStep, float[] highSig, int highOff, int highLen, int highStep, float[] outSig, int outOff, int outStep);

	public abstract void blendAll(float[] lowSig, int lowOff, int lowLen, int lowStep, float[] highSig, int highOff, int highLen, int highStep, float[] outSig, int outOff, int outStep);
}
