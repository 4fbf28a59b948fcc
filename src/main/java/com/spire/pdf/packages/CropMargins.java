/*
 * Represents a crop as four fractions of a rectangle's size, one per side, and applies them to
 * float rectangles, pixel rectangles and decoded bitmaps. Positive fractions cut inward.
 * toPixelRect and cropPage ignore negative fractions, while mapFromRect uses only the negative
 * ones to place the original area inside an enlarged one. computeKey and computeHash mix an image
 * digest with the margins into an int hash.
 */
package com.spire.pdf.packages;

public class CropMargins
{
	/** 
	 区域裁剪，分放四个方向，
	 
	*/
	private double left;
	private double right;
	private double top;

	private double bottom;
	public FloatRect cropRect(FloatRect srcRect)
	{
		// Margins stay signed here, so a negative value moves that edge outward; e.g. width 100
		// with left 0.1 and right 0.2 gives l = minX + 10 and r = minX + 80.
		double l = srcRect.getMinX() + srcRect.getWidth() * left;
		double r = srcRect.getMinX() + srcRect.getWidth() * (1 - right);
		double t = srcRect.getMinY() +srcRect.getHeight() * top;
		double b = srcRect.getMinY() + srcRect.getHeight() * (1 - bottom);
		return FloatRect.fromLTRB((float)l, (float)t, (float)r, (float)b);
	}
	public static int computeHash(byte[] imageBytes, CropMargins crop, ColorRange chromaKey)
	{
		int ret = CropMargins.computeKey(imageBytes, crop);
		// The key is multiplied by 397 before the chroma key's hash is XORed in; with no chroma
		// key, the crop-based key is returned unchanged.
		ret = (chromaKey !=null) ? (ret * 397) ^ chromaKey.hashCode() : ret;
		return ret;
	}
	/** 
	 是否有负值
	 
	*/
	public boolean hasNegative()
	{
		return ((left<0) || (right<0) || (top<0) || (bottom<0));
	}
	/** 
	 是否有正值
	 
	*/
	public boolean hasPositive()
	{
		return ((left > 0) || (right > 0) || (top > 0) || (bottom > 0));
	}
	/** 
	 是否空值。
	 
	*/
	public boolean isEmpty()
	{
		return left == 0 && right == 0 && top == 0 && bottom == 0;
	}
	/** 
	 裁剪图形
	 
	*/
	public PdfBitmap2 cropPage(byte[] imageBytes) throws Exception {
		PdfBitmap2 source = new PdfBitmap2(imageBytes);
		try {
			Rect srcRect = new Rect(0, 0, source.getWidth(), source.getHeight());

			// Get crop source rectangle in pixels
			Rect cropRect = toPixelRect(srcRect);

			return source.cropBitmap(cropRect);
		}
		finally {
			if(source != null)
				source.dispose();
		}
	}
	/** 
	 转成像素Rect
	 
	*/
	public Rect toPixelRect(Rect srcRect)
	{
		// Negative margins clamp to zero and each edge rounds to a whole pixel; e.g. a 200 by 100
		// image with left 0.1, right 0.2, top -0.1 and bottom 0 gives l=20, r=160, t=0, b=100.
		double l = srcRect.getMinX() + srcRect.getWidth() * Math.max(0, left);
		double r = srcRect.getMinX() + srcRect.getWidth() * (1 - Math.max(0, right));
		double t = srcRect.getMinY() + srcRect.getHeight() * Math.max(0, top);
		double b = srcRect.getMinY() + srcRect.getHeight() * (1 - Math.max(0, bottom));

		return Rect.fromCorners(MathUtil3.toRoundedInt(l), MathUtil3.toRoundedInt(t), 
				MathUtil3.toRoundedInt(r), MathUtil3.toRoundedInt(b));
	}
	public static int computeKey(byte[] imageBytes, CropMargins crop)
	{
		int ret;
		ret = ByteDigest.digest(imageBytes).hashCode();
		// A crop with no positive margin adds nothing to the key, so it hashes like no crop at
		// all, in line with toPixelRect ignoring negatives.
		ret = ret ^ ((crop == null || !crop.hasPositive()) ? 0 : crop.hashCode());
		return ret;
	}

	// Methods:
	// Maps destination rectangle to source rectangle 
	public FloatRect mapFromRect(FloatRect dstRect)
	{
		// Negative margins act as padding: with left -0.25 and right 0, scaleX is 0.8, l becomes
		// minX + 0.2 * width and r stays at the right edge.
		double scaleX = 1.0 / (1.0 - Math.min(0, left + right));
		double scaleY = 1.0 / (1.0 - Math.min(0, top + bottom));
		double leftCrop = -Math.min(0, left);
		double rightCrop = -Math.min(0, right);
		double topCrop = -Math.min(0, top);
		double bottomCrop = -Math.min(0, bottom);

		double l = dstRect.getMinX() + dstRect.getWidth() * leftCrop * scaleX;
		double r = dstRect.getMinX() + dstRect.getWidth() * (1.0 - rightCrop * scaleX);
		double t = dstRect.getMinY() + dstRect.getHeight() * topCrop * scaleY;
		double b = dstRect.getMinY() + dstRect.getHeight() * (1.0 - bottomCrop * scaleY);
		return FloatRect.fromLTRB((float)l, (float)t, (float)r, (float)b);
	}

	// Infrastructure:
	public CropMargins(double left, double right, double top, double bottom)
	{
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	@Override
	public int hashCode()
	{
		int hash = Double.hashCode(left) >> 1;
		hash ^= Double.hashCode(right) << 3;
		hash ^= Double.hashCode(top) << 1;
		hash ^= Double.hashCode(bottom) >> 3;

		return hash;
	}

	public void clampNegative()
	{
		left = Math.max(0, left);
		right = Math.max(0, right);
		top = Math.max(0, top);
		bottom = Math.max(0, bottom);
	}

	public static boolean isNullOrEmpty(CropMargins crop)
	{
		return crop == null || crop.isEmpty();
	}
}
