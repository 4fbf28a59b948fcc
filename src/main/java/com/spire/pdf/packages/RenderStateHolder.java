/*
 * Holds rendering state: a transform size and its default, fill style, target, orientation mode, a
 * font operand and an enabled flag. It also holds one RenderOptions with offsets and bit depth.
 * getContext, getDisplayInfo and getMetrics each return that same RenderOptions instance.
 */
package com.spire.pdf.packages;

public final class RenderStateHolder
{
	private PdfSize defaultTransform;
	private PdfSize transform = new PdfSize();

	public PdfSize getTransform()
	{
		return this.transform;
	}
	public void setTransform(PdfSize value)
	{
		this.transform = value;
	}

	private TransformStyle fillStyle;

	public TransformStyle getFillStyle()
	{
		return this.fillStyle;
	}
	public void setFillStyle(TransformStyle value)
	{
		this.fillStyle = value;
	}

	private RenderTarget target;
	public RenderTarget getTarget()
	{
		return this.target;
	}
	public void setTarget(RenderTarget value)
	{
		this.target = value;
	}

	public PdfSize getDefaultTransform()
	{
		return this.defaultTransform;
	}
	public void setDefaultTransform(PdfSize value)
	{
		this.defaultTransform = value;
	}

	private ModeFlag mode;

	public ModeFlag getMode()
	{
		return this.mode;
	}
	public void setMode(ModeFlag value)
	{
		this.mode = value;
	}

	private Operand2 font;
	public Operand2 getFont()
	{
		return this.font;
	}
	public void setFont(Operand2 value)
	{
		this.font = value;
	}

	private boolean enabled;
	public boolean isEnabled()
	{
		return this.enabled;
	}
	public void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	public static RenderStateHolder create()
	{
		final RenderStateHolder s = new RenderStateHolder();

		RenderStateHolder result = s;

		result.setFillStyle(TransformStyle.DEFAULT);
		// The default and current transform become one shared object. Changing that PdfSize in
		// place changes both, while setTransform with another object separates them.
		result.setDefaultTransform(result.getTransform());

		// Ties count as landscape, so a 100 by 100 size gives LANDSCAPE.
		result.setMode((result.getTransform().getWidth() >= result.getTransform().getHeight()) ? ModeFlag.LANDSCAPE : ModeFlag.PORTRAIT);
		return result;
	}


	/**
	 * Inner, non-static class, so it needs an enclosing holder. getColorDepth, getSize and
	 * getScaleY return bitsPerPixel, horizontalOffset and verticalOffset.
	 */
	public class RenderOptions
	{
		private int verticalOffset;
		public int getVerticalOffset()
		{
			return this.verticalOffset;
		}
		public void setVerticalOffset(int value)
		{
			this.verticalOffset = value;
		}

		private int horizontalOffset;
		public int getHorizontalOffset()
		{
			return this.horizontalOffset;
		}
		public void setHorizontalOffset(int value)
		{
			this.horizontalOffset = value;
		}

		private int bitsPerPixel;
		public int getBitsPerPixel()
		{
			return this.bitsPerPixel;
		}
		public void setBitsPerPixel(int value)
		{
			this.bitsPerPixel = value;
		}

		public int getColorDepth()
		{
			return this.bitsPerPixel;
		}

		public int getSize()
		{
			return this.horizontalOffset;
		}

		public int getScaleY()
		{
			return this.verticalOffset;
		}

		public RenderOptions()
		{
			bitsPerPixel = 8;
			horizontalOffset = 0;
			verticalOffset = 0;
		}
	}

	private RenderStateHolder.RenderOptions context;

	public RenderStateHolder.RenderOptions getContext()
	{
		return this.context;
	}

	public RenderStateHolder.RenderOptions getDisplayInfo()
	{
		return this.context;
	}

	public RenderStateHolder.RenderOptions getMetrics()
	{
		return this.context;
	}

	/**
	 * Starts in PORTRAIT mode, disabled, with a font operand of 96 in the default unit. fillStyle
	 * and target stay null until set, though create sets fillStyle.
	 */
	public RenderStateHolder()
	{
		this.defaultTransform = new PdfSize();
		this.mode = ModeFlag.PORTRAIT;
		this.context = new RenderStateHolder.RenderOptions();
		this.font = new Operand2(96F, DefaultValues2.DEFAULT_UNIT);
		this.enabled = false;
	}
}
