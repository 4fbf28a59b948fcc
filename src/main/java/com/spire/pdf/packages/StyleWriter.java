package com.spire.pdf.packages;

import java.util.Locale;

/**
 * Builds the SVG 1.1 markup of one element of a page: a group (g) holding a canvas's children, a
 * text element holding a run of glyphs, or the data of a path (M, L commands). Attributes are
 * written as name="value"; the text style is the element's style attribute, which
 * {@link PdfTextStyleBuilder} fills and closes.
 */
public class StyleWriter
{
	private final StringBuilder buffer = new StringBuilder();
	private final Markup markup = new Markup();
	/**
	 * Holds the name of the element started last; close writes its end tag.
	 */
	private String elementName;
	/**
	 * Only recorded here; nothing in this class writes a font weight from it.
	 */
	private boolean boldFlag;

	/** The tag writer of this element: its indent, its start (g or text) and its end. */
	public Markup markup()
	{
		return markup;
	}

	/** Writes the element's transform attribute, the SVG matrix(a b c d e f) of the layout transform. */
	public StyleWriter transform(LayoutPolicy transform)
	{
		// SVG matrix order a b c d e f is scaleX, shearY, shearX, scaleY, translateX, translateY;
		// swapping the shears transposes the transform.
		buffer.append(" transform=\"matrix(")
				.append(number(transform.getScaleX())).append(' ')
				.append(number(transform.getShearY())).append(' ')
				.append(number(transform.getShearX())).append(' ')
				.append(number(transform.getScaleY())).append(' ')
				.append(number(transform.getTranslateX())).append(' ')
				.append(number(transform.getTranslateY())).append(")\"");
		return this;
	}

	/** Appends the markup as it is. */
	public StyleWriter append(String value)
	{
		buffer.append(value);
		return this;
	}

	/** Appends the markup made from the format and its arguments. */
	public StyleWriter appendFormat(String format, Object... args)
	{
		buffer.append(StringHelper.formatObjects(format, args));
		return this;
	}

	/** Appends the colour as the SVG #rrggbb form. */
	public StyleWriter appendColor(Color3 color)
	{
		// Locale.ROOT keeps the hex digits ASCII; e.g. red 255, green 128, blue 0 gives #ff8000.
		buffer.append(String.format(Locale.ROOT, "#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue()));
		return this;
	}

	/** Appends a size (a font size) as a number. */
	public StyleWriter appendSize(float size)
	{
		buffer.append(number(size));
		return this;
	}

	/** Notes that the style asks for a bold font. */
	public void setBoldFlag(boolean value)
	{
		boldFlag = value;
	}

	public boolean isBold()
	{
		return boldFlag;
	}

	/** Writes the attribute name="value". */
	public StyleWriter attribute(String name, float value)
	{
		buffer.append(' ').append(name).append("=\"").append(number(value)).append('"');
		return this;
	}

	/** Starts the element's style attribute; the returned builder adds its properties. */
	public PdfTextStyleBuilder textStyle()
	{
		// The closing quote is left to PdfTextStyleBuilder, which must close the attribute before
		// beginContent is called.
		buffer.append(" style=\"");
		return new PdfTextStyleBuilder(this);
	}

	/** Ends the element's start tag; what follows is its content. */
	public StyleWriter beginContent()
	{
		buffer.append('>');
		return this;
	}

	/** Appends text content, with the XML special characters escaped. */
	public StyleWriter content(String text)
	{
		// Escapes the four characters that would end the text or break an attribute value;
		// apostrophes pass through.
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<':
					buffer.append("&lt;");
					break;
				case '>':
					buffer.append("&gt;");
					break;
				case '&':
					buffer.append("&amp;");
					break;
				case '"':
					buffer.append("&quot;");
					break;
				default:
					buffer.append(c);
					break;
			}
		}
		return this;
	}

	/** Writes the end tag of the element that was started. */
	public StyleWriter close()
	{
		// Needs a started element: with none, the name is null and the tag reads </null>.
		buffer.append("</").append(elementName).append('>');
		return this;
	}

	/** Path data: moves to the point. */
	public StyleWriter moveTo(FloatPoint point)
	{
		// Every path command ends with a space, so commands can be chained without separators.
		buffer.append("M ").append(number(point.getX())).append(' ').append(number(point.getY())).append(' ');
		return this;
	}

	/** Path data: a line to the point. */
	public StyleWriter lineTo(FloatPoint point)
	{
		buffer.append("L ").append(number(point.getX())).append(' ').append(number(point.getY())).append(' ');
		return this;
	}

	/**
	 * Path data of a curve segment from (x1, y1) to (x2, y2): a move to its start when it begins the
	 * path, else a line to it, then a line to its end.
	 */
	public StyleWriter arc(float x1, float y1, float x2, float y2, boolean continued)
	{
		// When continued, L is written instead of M, so a chain of segments draws one connected
		// path.
		buffer.append(continued ? "L " : "M ").append(number(x1)).append(' ').append(number(y1)).append(' ');
		buffer.append("L ").append(number(x2)).append(' ').append(number(y2)).append(' ');
		return this;
	}

	/** The markup built so far. */
	public String build()
	{
		return buffer.toString();
	}

	@Override
	public String toString()
	{
		return build();
	}

	private static String number(float value)
	{
		// Whole values print without a decimal point, e.g. 12.0f as 12 and 12.5f as 12.5.
		// Float.toString may give exponent form such as 1.0E-4.
		if (value == (long) value)
			return Long.toString((long) value);
		return Float.toString(value);
	}

	/** Writes an element's start and end on its own line, indented by its level. */
	public class Markup
	{
		private int level;

		/**
		 * Set the level before newLine, open or close; it stays until set again.
		 */
		public Markup at(int tagLevel)
		{
			level = tagLevel;
			return this;
		}

		/** Starts a group (g) element. */
		public StyleWriter newLine()
		{
			return start("g");
		}

		/** Starts a text element. */
		public StyleWriter open()
		{
			return start("text");
		}

		/** Writes the end tag of the element, on its own line. */
		public StyleWriter close()
		{
			// The end tag goes on its own line at the current level, so set the level back to the
			// start's level before closing.
			buffer.append('\n');
			indent();
			return StyleWriter.this.close();
		}

		private StyleWriter start(String name)
		{
			elementName = name;
			buffer.append('\n');
			indent();
			buffer.append('<').append(name);
			return StyleWriter.this;
		}

		private void indent()
		{
			// Four spaces per level; e.g. level 2 gives eight spaces.
			for (int i = 0; i < level; i++)
				buffer.append("    ");
		}
	}
}
