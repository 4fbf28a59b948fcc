package com.spire.pdf.packages;

/**
 * A filter that joins a low-pass and a high-pass signal into one output signal. Each signal is an
 * array given with its offset, length and step between samples; the array type depends on the
 * subclass (a float filter takes float arrays).
 */
public abstract class BaseTransform
{
	/**
	 * lowLen and highLen are separate, so the two signals may differ in length; the output takes
	 * no length of its own.
	 */
	public abstract void blend(Object lowSig, int lowOff, int lowLen, int lowStep, Object highSig, int highOff, int highLen, int highStep, Object outSig, int outOff, int outStep);

	public abstract void blendAll(Object lowSig, int lowOff, int lowLen, int lowStep, Object highSig, int highOff, int highLen, int highStep, Object outSig, int outOff, int outStep);

	public abstract int getComponentCount();
}
