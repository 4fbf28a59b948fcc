/*
 * Upsamples an input sequence by two and filters it with a coefficient array supplied by the
 * subclass. The two public convolve methods differ only in whether they fetch the low-pass or the
 * high-pass array. Subclasses also supply the forward and inverse transform entry points and the
 * layout and range accessors declared abstract here.
 */
package com.spire.pdf.packages;

/**
 * 卷积滤波器的抽象基类。
 * <p>
 * 提供将输入按 2 倍上采样后与滤波器系数做卷积的方法。
 * 
 */
public abstract class ConvolutionFilter2 implements LayoutMetrics2 {

	public static final char MARKER = 'F';

	private static String[][] LOOKUP_TABLE = { { EncodedStrings.decode(""), VectorSpec.decodeString(""), EncodedStrings.decode(""), null } };

	/**
	 * Treats the input as if a zero sat between each pair of samples. For output index b it sums
	 * input[n] times filter[2n - b + L - 1], where L is the filter length. The bounds i and j keep
	 * that filter index between 0 and L-1 and keep n inside the input. A caller-supplied output
	 * array must hold at least 2 * inputLength + L - 2 entries.
	 */
	private static float[] convolve(float[] paramArrayOffloat1, float[] paramArrayOffloat2, float[] paramArrayOffloat3) {
		if (paramArrayOffloat1 == null) {
			paramArrayOffloat1 = new float[1];
			paramArrayOffloat1[0] = 1.0F;
		}
		if (paramArrayOffloat3 == null) {
			paramArrayOffloat3 = new float[paramArrayOffloat1.length * 2 + paramArrayOffloat2.length - 2];
		}
		for (int b = 0;; b++) {
			int k = paramArrayOffloat1.length * 2 + paramArrayOffloat2.length - 2;
			if (b >= k)
				return paramArrayOffloat3;
			float f = 0.0F;
			// Example with two inputs and three coefficients gives five outputs: out0 = in0*h2,
			// out1 = in0*h1, out2 = in0*h0 + in1*h2, out3 = in1*h1, out4 = in1*h0. With a null
			// input the result is the filter in reverse order.
			int i = (b - paramArrayOffloat2.length + 2) / 2;
			if (i < 0)
				i = 0;
			int j = b / 2 + 1;
			if (j > paramArrayOffloat1.length)
				j = paramArrayOffloat1.length;
			int m = 2 * i - b + paramArrayOffloat2.length - 1;
			for (int n = i; n < j; n++) {
				f += paramArrayOffloat1[n] * paramArrayOffloat2[m];
				m += 2;
			}
			paramArrayOffloat3[b] = f;
		}
	}

	/**
	 * 使用 getLowPass() 的系数对输入做卷积。
	 * 
	 * @param paramArrayOffloat1 float 类型数组，输入数组，为 null 时视为 {1}。
	 * @param paramArrayOffloat2 float 类型数组，输出数组，为 null 时新建。
	 */
	public float[] convolveLow(float[] paramArrayOffloat1, float[] paramArrayOffloat2) {
		return convolve(paramArrayOffloat1, getLowPass(), paramArrayOffloat2);
	}

	/**
	 * 使用 getHighPass() 的系数对输入做卷积。
	 * 
	 * @param paramArrayOffloat1 float 类型数组，输入数组，为 null 时视为 {1}。
	 * @param paramArrayOffloat2 float 类型数组，输出数组，为 null 时新建。
	 */
	public float[] convolveHigh(float[] paramArrayOffloat1, float[] paramArrayOffloat2) {
		return convolve(paramArrayOffloat1, getHighPass(), paramArrayOffloat2);
	}

	/**
	 * Returns the static array itself rather than a copy, so changes made through it are seen by
	 * every caller.
	 */
	public static String[][] getLookupTable() {
		return LOOKUP_TABLE;
	}

	public abstract void transform(Object paramObject1, int paramInt1, int paramInt2, int paramInt3, Object paramObject2, int paramInt4, int paramInt5,
			Object paramObject3, int paramInt6, int paramInt7);

	public abstract void transformInverse(Object paramObject1, int paramInt1, int paramInt2, int paramInt3, Object paramObject2, int paramInt4, int paramInt5,
			Object paramObject3, int paramInt6, int paramInt7);

	@Override
	public abstract int getWidth();

	@Override
	public abstract int getHeight();

	@Override
	public abstract int getX();

	@Override
	public abstract int getY();

	@Override
	public abstract int getLineGap();

	@Override
	public abstract int getAscent();

	@Override
	public abstract int getDescent();

	@Override
	public abstract int getLeading();

	public abstract float[] getLowPass();

	public abstract float[] getHighPass();

	@Override
	public abstract boolean isVisible();

	@Override
	public abstract boolean containsRange(int paramInt1, int paramInt2, int paramInt3);

	@Override
	public abstract int getStart();

	@Override
	public abstract int getEnd();

	public abstract int getStep();
}
