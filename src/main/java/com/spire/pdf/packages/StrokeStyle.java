package com.spire.pdf.packages;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.security.InvalidParameterException;

public final class StrokeStyle 
{
	/** Solid line */
	public static final int STYLE_SOLID = 0;
	/** Dash line */
	public static final int STYLE_DASH = 1;
	/** Fine dash line */
	public static final int STYLE_FINE_DASH = 2;
	/** Dash dot line */
	public static final int STYLE_DASH_DOT = 3;
	/** Dash double dot line */
	public static final int STYLE_DASH_DOUBLE_DOT = 4;
	/** no line */
	public static final int STYLE_NULL = 5;
	public static final int MITER_LIMIT_CODE = 6;
	/** customized dash pattern */
	public static final int STYLE_CUSTOM = 7;
	public static final int STYLE_OTHER = 8;

	/** style code bitmask on stroke style value, excluding non-style attributes */
	public static final int STYLE_MASK = 0x000F;

	/** square cap code on stroke style value */
	public static final int CAP_CODE = 0x0100;
	/** flat cap flag bits on stroke style value */
	public static final int CAP_FLAT_FLAG = 0x0200;
	/** round cap flag bits on stroke style value(default) */
	public static final int CAP_ROUND_FLAG = 0x0000;
	/** cap style bitmask on stroke style value, excluding non-cap attributes */
	public static final int CAP_MASK = 0x0F00;

	/** round join flag bits on stroke style value(default) */
	public static final int JOIN_ROUND_FLAG = 0x0000;
	/** bevel join flag bits on stroke style value */
	public static final int JOIN_BEVEL = 0x1000;
	/** miter join flag bits on stroke style value */
	public static final int JOIN_MITER = 0x2000;
	/** join style bitmask on stroke style value, excluding non-join attributes */
	public static final int JOIN_CAP_MASK = 0xF000;

	/** thin stroke flag bits on stroke style value(default) */
	public static final int FLAG_THIN_STROKE = 0x00000;
	/** wide stroke flag bits on stroke style value */
	public static final int FLAG_WIDE_STROKE = 0x10000;
	/** scaled stroke flag bits on stroke style value */
	public static final int FLAG_SCALED_STROKE = 0x10000;

	/** default miter limit */
	public static final float DEFAULT_MITER_LIMIT = 10;
	public static final float[] DASH_PATTERN = { 18, 6 };
	/** dash dot pattern */
	public static final float[] DASH_DOT_PATTERN = { 9, 6, 3, 6 };
	/** dash double dot pattern */
	public static final float[] DASH_DOUBLE_DOT_PATTERN = { 9, 3, 3, 3, 3, 3 };
	/** fine dash pattern */
	public static final float[] FINE_DASH_PATTERN = { 3, 3 };

	public StrokeEffect effect = null;
	public Stroke stroke;
	public Paint paint;

	public boolean unfit = false;

	public static final Stroke DEFAULT_STROKE = new BasicStroke(0);

	public static final Color TRANSPARENT_COLOR = new Color(0, 0, 0, 0);

	public StrokeStyle(Stroke stroke, Color color)
	{
		if (stroke instanceof NoStroke)
		{
			this.paint = TRANSPARENT_COLOR;
		}
		else if (stroke instanceof BasicStroke && ((BasicStroke) stroke).getLineWidth() > 1.0F)
		{
			unfit = true;
		}
		this.stroke = stroke;
		this.paint = color;
	}

	public boolean isScaled()
	{
		return unfit;
	}

	public static Stroke createStroke(int style, int width)
	{
		float[] pattern = null;
		int lineWidth = width;
		int cap;
		int join;
		float miterLimit = DEFAULT_MITER_LIMIT;

		switch (style & STYLE_MASK)
		{
		case STYLE_SOLID:
			pattern = null;
			break;

		case STYLE_FINE_DASH:
			pattern = (float[])FINE_DASH_PATTERN.clone();
			break;

		case STYLE_DASH:
			pattern = (float[])DASH_PATTERN.clone();
			break;

		case STYLE_DASH_DOT:
			pattern = (float[])DASH_DOT_PATTERN.clone();
			break;

		case STYLE_DASH_DOUBLE_DOT:
			pattern = (float[])DASH_DOUBLE_DOT_PATTERN.clone();
			break;

		case STYLE_NULL:
			return new NoStroke();
		}

		if ((style & FLAG_WIDE_STROKE) == 0 && width < 2)
		{
			lineWidth = 1;
			cap = BasicStroke.CAP_BUTT;
			join = BasicStroke.JOIN_BEVEL;
		}
		else
		{
			switch (style & CAP_MASK)
			{
			case CAP_FLAT_FLAG:
				cap = BasicStroke.CAP_BUTT;
				break;

			case CAP_CODE:
				cap = BasicStroke.CAP_SQUARE;
				break;

			default:
				cap = BasicStroke.CAP_ROUND;
				break;
			}

			switch (style & JOIN_CAP_MASK)
			{
			case JOIN_BEVEL:
				join = BasicStroke.JOIN_BEVEL;
				break;

			case JOIN_MITER:
				join = BasicStroke.JOIN_MITER;
				break;

			default:
				join = BasicStroke.JOIN_ROUND;
				break;
			}

			if(width == 0)
            {
                lineWidth = 1;
            }
		}
		return new BasicStroke(lineWidth, cap, join, miterLimit, pattern, 0);
	}

	public StrokeStyle(int style,
						int width,
						ColorPaint paint,
						int[] pattern,
						DibImage fillImage)
			throws EncodingException
	{
		float[] patternF = null;
		int lineCap = -1;

		if ((style & STYLE_MASK) == STYLE_NULL)
		{
			stroke = new NoStroke();
			this.paint = TRANSPARENT_COLOR;
			return;
		}
		float miterLimit = DEFAULT_MITER_LIMIT;
		int lineStyle = 0;
		switch (style & STYLE_MASK)
		{
		case STYLE_SOLID:
			break;

		case STYLE_DASH:
			patternF = (float[])DASH_PATTERN.clone();
			break;

		case STYLE_FINE_DASH:
			patternF = (float[])FINE_DASH_PATTERN.clone();
			break;

		case STYLE_DASH_DOT:
			patternF = (float[])DASH_DOT_PATTERN.clone();
			break;

		case STYLE_DASH_DOUBLE_DOT:
			patternF = (float[])DASH_DOUBLE_DOT_PATTERN.clone();
			break;

		case STYLE_CUSTOM:
			if(pattern==null)
            {
                throw new InvalidParameterException(StrokeMessages.decodeText(""));
            }
			patternF = new float[pattern.length];
			float unitLen = width>0? width : 1;
			for (int i = 0; i < pattern.length; i++)
            {
                patternF[i] = (float)pattern[i]/unitLen;
            }
			break;
		}
		if ((style & FLAG_WIDE_STROKE) == 0 && width < 2)
		{
			this.paint = paint.color;
			width = 1;
			lineCap = BasicStroke.CAP_BUTT;
			lineStyle = BasicStroke.JOIN_BEVEL;
		}
		else
		{
			unfit = true;

			switch (paint.type)
			{
			case 0:
				this.paint = paint.color;
				break;

			case 1:
				stroke = DEFAULT_STROKE;
				this.paint = TRANSPARENT_COLOR;
				break;

			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				if(fillImage==null)
                {
                    throw new InvalidParameterException(ArgumentMessages.decode(""));
                }
				effect = new EmfPatternBrush(fillImage.image);
				break;

			default:
				effect = paint.createEffect();
				break;
			}

			if(patternF!=null && width>0)
            {
                for (int i = 0; i < patternF.length; i++)
                    patternF[i] *= width;
            }
			switch (style & CAP_MASK)
			{
			case CAP_FLAT_FLAG:
				lineCap = BasicStroke.CAP_BUTT;
				break;

			case CAP_CODE:
				lineCap = BasicStroke.CAP_SQUARE;
				break;

			default:
				lineCap = BasicStroke.CAP_ROUND;
				break;
			}

			switch (style & JOIN_CAP_MASK)
			{
			case JOIN_BEVEL:
				/* Butt caps use a miter join limited to 1 instead of a bevel join. */
				if (lineCap == BasicStroke.CAP_BUTT)
				{
					lineStyle = BasicStroke.JOIN_MITER;
					miterLimit = 1;
				}
				else
				{
					lineStyle = BasicStroke.JOIN_BEVEL;
				}
				break;

			case JOIN_MITER:
				lineStyle = BasicStroke.JOIN_MITER;
				break;

			default:
				lineStyle = BasicStroke.JOIN_ROUND;
				break;
			}

			if(width==0)
            {
                width = 1;
            }
		}
		stroke = new BasicStroke(width, lineCap, lineStyle, miterLimit, patternF, 0);
	}

	public void draw(EncoderStream canvas) {
		Graphics2D imager = canvas.getGraphics();

		if (stroke instanceof BasicStroke)
		{
			BasicStroke bs = (BasicStroke)stroke;
			float[] dashes = bs.getDashArray();
			float lineWidth = bs.getLineWidth();
			if (!unfit)
			{
				/* Scale dash array based on our current scale. */
				if (dashes != null)
				{
					float sx = (float) Math.sqrt(Math.abs(imager.getTransform().getDeterminant()));
					if (sx < 0.0001f)
					{
						sx = 0.0001f;
					}
					// get the scaled line width
					lineWidth = 1/sx;

					// scale stroke pattern
					for (int i = 0; i < dashes.length; i++)
					{
						dashes[i] *= lineWidth;
					}
				}

				/* Correct line width for scaling. */
				if (canvas.state.matrix != null)
				{
					lineWidth *= (float)
					Math.sqrt(Math.abs(canvas.state.matrix.getDeterminant()));
				}
			}
			imager.setStroke(new BasicStroke(lineWidth, bs.getEndCap(),
					bs.getLineJoin(), canvas.state.miterLimit,
					dashes, bs.getDashPhase()));
		}
		else
		{
			imager.setStroke(stroke);
		}

		/* Set stroke color. */
		if (effect != null)
		{
			effect.visit(canvas);
		}
		else if (paint != null)
		{
			if (paint instanceof Color)
            {
                imager.setPaint(canvas.toPaint((Color)paint));
            }
			else
            {
                imager.setPaint(paint);
            }
		}

	}
}
