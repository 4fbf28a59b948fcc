/*
 * Lays out a string into lines that fit a given width and, optionally, a height or page bottom,
 * and returns the lines, line height, overall size and any text left over. Each public layout call
 * runs initialize (or prepare), then buildResult, then reset. buildResult takes the text one
 * source line at a time from a TextBreaker: layoutLines wraps each line by measured width, and
 * fitLines keeps as many wrapped lines as the height allows. The font, format, size, rect, page
 * height and breaker live in fields for the length of one call, so a layout must finish before
 * another starts on the same instance.
 */
package com.spire.pdf.graphics;

// Hidden-string holder: decodeString, get, getDefaultFormat, getString, resolveText are stand-ins that return the empty string.

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.ArgumentBuilder;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.MathExtensions;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringUtil;
import com.spire.pdf.packages.TextBreaker;
import com.spire.pdf.packages.TextDecoder;

import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.util.EnumSet;

public class PdfStringLayouter {
	/**
	 * Reads the source lines of the whole text; initialize creates it and reset closes it and sets
	 * it to null.
	 */
	private TextBreaker breaker;
	private String text;

	private PdfStringFormat format;

	private PdfFontBase font;

	private FloatSize size;

	private FloatRect rect;

	/**
	 * A value of zero or less turns off the page-bottom check in fitLines; the size-based layout
	 * passes 0.
	 */
	private float pageHeight;

	@Override
	public void finalize() {
		this.font = null;
	}

	private PdfStringLayoutResult layoutInternal(String text, PdfFontBase font,
			PdfStringFormat format, FloatRect layoutRectangle, float pageHeight) {
		initialize(text, font, format, layoutRectangle, pageHeight);
		PdfStringLayoutResult stringLayoutResult = buildResult();

		reset();
		return stringLayoutResult;
	}

	private boolean fitLines(PdfStringLayoutResult result,
			 PdfStringLayoutResult lineResult,
			 List<LineInfo> lines, int[] numInserted) {
		if (result == null)
		  throw new NullPointerException("result");
		if (lineResult == null)
		  throw new NullPointerException(StringDecoder.decode(""));
		if (lines == null)
		  throw new NullPointerException(TextDecoder.decode(""));
	  
		boolean complete = true;
		// With a null format this is false, so lines past the height are dropped instead of
		// clipped.
		boolean canExceed = (this.format != null) && (!this.format.isNoWrap());
		float y = (float) result.getActualSize().getHeight();
		float aHeight = this.size.getHeight();
		float remaining;
		// When the rectangle runs past the page bottom, the limit becomes the distance from the
		// rectangle's top to the page bottom. For example, rect y 700, height 200 and page 792
		// give 900 > 792, so remaining is 92.
		if ((this.pageHeight > 0.0F) && 
		  (this.size.getHeight() + this.rect.getY() > this.pageHeight))
			remaining = Math.max(this.rect.getY() - this.pageHeight,
					-(this.rect.getY() - this.pageHeight));
		else
			remaining = aHeight;

	  // One-element array used as an out value. It sums the untrimmed text lengths of the lines
	  // taken, and buildResult passes it to breaker.fail when the fit is incomplete.
	  numInserted[0] = 0;
	  if (lineResult.getLines() != null) {
		int i = 0;
		for (int r = lineResult.getLines().length; i < r; i++) {
		  float b = y + lineResult.getLineHeight();
		  // b is the bottom of this line. A zero or negative limit never stops the loop, so every
		  // line is kept.
		  if ((b > remaining) && (remaining > 0.0F) && (!canExceed)) {
			complete = false;
			break;
		  }
		  LineInfo info = lineResult.getLines()[i];
		  numInserted[0] += info.getText().length();
		  // Only the first line added to the whole result counts as first, which selects the
		  // first-line indent in trimLine.
		  LineInfo trimmed = trimLine(info, lines.size() == 0);
		  lines.add(trimmed);
		  FloatSize sz = FloatSize.fromDimension(result.getActualSize())
				  .Clone();
          sz.setWidth(Math.max(sz.getWidth(),(float)trimmed.getWidth()));
		  result.layoutSize = sz;
		  // The line that reaches the limit is kept, and y stops exactly at the limit when
		  // clipping. For example, y 80, line height 14 and remaining 92 give b 94, delta 2 and
		  // overhead 12, so y becomes 92.
		  if ((b >= remaining) && (remaining > 0.0F) && (canExceed)) {
			boolean clip = (this.format == null)
				|| (!this.format.getNoClip());
			if (clip) {
			  float delta = b - remaining;
			  float overhead = lineResult.getLineHeight() - delta;
			  y += overhead;
			} else {
			  y = b;
			}
			complete = false;
			break;
		  }
		  y = b;
		}
	  }

	  // The height is written back only if any line moved y.
	  if (y != result.getActualSize().getHeight()) {
		FloatSize sz = FloatSize.fromDimension(result.getActualSize());
		sz.setHeight(y);
		result.layoutSize = sz;
	  }
	  return complete;
	}

	private PdfWordWrapType getWrapType() {
		// Word wrapping is the default when no format is given.
		PdfWordWrapType wrap = PdfWordWrapType.Word;
		if (this.format != null)
			wrap = this.format.getWordWrap();
		return wrap;
	}

	public PdfStringLayoutResult layout(String text, PdfFontBase font,
			PdfStringFormat format, Rectangle2D rect, float pageHeight) {
		return layoutInternal(text, font, format,
				FloatRect.fromRectangle2D(rect), pageHeight);
	}

	private PdfStringLayoutResult layoutSized(final String text,
			final PdfFontBase font, final PdfStringFormat format,
			final FloatSize size) {
		// The rectangle sits at the origin and the page height is 0, so only the size limits the
		// layout.
		prepare(text, font, format, size);
		PdfStringLayoutResult r = buildResult();

		reset();
		return r;
	}

	private void addLine(final PdfStringLayoutResult lineResult,
			final List<LineInfo> lines, final String line,
			final float lineWidth, final EnumSet<LineType> lineType) {
		if (lineResult == null)
			throw new NullPointerException(StringDecoder.decode(""));
		if (lines == null)
			throw new NullPointerException(TextDecoder.decode(""));
		if (line == null)
			throw new NullPointerException("line");

		LineInfo info = new LineInfo();
		info.setText(line);
		info.setWidth(lineWidth);
		info.setLineType(lineType);
		lines.add(info);

		FloatSize sz = FloatSize.fromDimension(lineResult.getActualSize())
				.Clone();
		// Each line adds one full line height, and the width grows to the widest line so far.
		sz.setHeight(sz.getHeight() + getLineHeight());
		sz.setWidth(Math.max(sz.getWidth(), lineWidth));
		lineResult.layoutSize = sz;
	}

	private void reset() {
		this.font = null;
		this.format = null;
		// This must run once after each initialize, because breaker is null afterwards.
		this.breaker.close();
		this.breaker = null;
		this.text = null;
	}

	private PdfStringLayoutResult layoutLines(String line, float indent) {
		if (line == null)
			throw new NullPointerException("line");

		// Tabs become four spaces before any measuring, so "a\tb" is measured as "a    b".
		line = line.replace("\t", "    ");
		PdfStringLayoutResult result = new PdfStringLayoutResult();
		result.lineHeight = getLineHeight();
		List<LineInfo> lines = new List();
		float width = this.size.getWidth();
		float totalWidth = measureWidth(line) + indent;
		LineType lineBreakType = LineType.First_Paragraph_Line;
		boolean wordWrap = true;

		// A width of zero or less, or Float.MAX_VALUE, means no width limit, and the whole line
		// becomes a single line.
		if ((width <= 0.0F) || (width == Float.MAX_VALUE)
				|| (MathExtensions.roundToDigits(totalWidth, 2) <= MathExtensions
						.roundToDigits(width, 2))) {
			addLine(result, lines, line, totalWidth,
					LineType.fromValue(LineType.New_Line_Break.getValue()
							| lineBreakType.getValue()));
		} else {
			// The line is wider than the available width: break it into several lines.
			StringBuilder current = new StringBuilder();
			// current holds the candidate text including the token under test, available holds the
			// text known to fit, and prev is the width of available plus lineStartX.
			StringBuilder available = new StringBuilder();
			float lineStartX = indent;
			float prev = indent;
			TextBreaker lineBreaker = new TextBreaker(line);
			String currentChar = lineBreaker.next();
			// A leading single-space token is skipped unless it is the whole line.
			if ((currentChar.length() != lineBreaker.length())
					&& (" ".equals(currentChar))) {
				lineBreaker.setPosition(lineBreaker.getPosition() + 1);
				currentChar = lineBreaker.next();
			}
			while (true) {
				if (currentChar != null) {
					ArgumentBuilder.appendNullSafe(current, currentChar);
					float curr = measureWidth(current.toString()) + lineStartX;
					if (!(curr > width)) {
						ArgumentBuilder.appendNullSafe(available, currentChar);
						prev = curr;

						// Word mode moves on by whole tokens. Character mode instead steps with
						// back and getCurrentChar.
						if (wordWrap) {
							lineBreaker.advance();
							currentChar = lineBreaker.next();
						} else {
							lineBreaker.back();
							currentChar = Character.toString(lineBreaker.getCurrentChar());
						}
						continue;
					}
					// The token overflows a line that already holds text. In Character wrap mode
					// the line is retried character by character from available; otherwise
					// available is emitted and the overflowing token starts the next line.
					if (current.length() != currentChar.length()) {
						if ((getWrapType() == PdfWordWrapType.Character)
								&& (wordWrap)) {
							// Retry the word character by character.
							wordWrap = false;
							current.setLength(0);
							ArgumentBuilder.appendNullSafe(current, available.toString());
							currentChar = Character.toString(lineBreaker.getCurrentChar());
							continue;
						}
						String previous = available.toString();
						// Only the first emitted line carries First_Paragraph_Line, because
						// lineBreakType is cleared just below. Indent applies only before this
						// first break.
						addLine(result, lines, previous, prev, LineType
								.fromValue(LineType.Layout_Break.getValue()
										| lineBreakType.getValue()));

						current.setLength(0);
						available.setLength(0);
						prev = 0.0F;
						lineStartX = 0.0F;
						lineBreakType = LineType.None;

						if (!wordWrap) {
							currentChar = lineBreaker.next();
						}

						wordWrap = true;
						continue;
					}
					// A single token wider than the whole line is split into characters.
					if (current.length() != 1) {
						wordWrap = false;
						current.setLength(0);
						currentChar = Character.toString(lineBreaker.getCurrentChar());
						continue;
					}
					// A single character does not fit: keep the rest for later.
					result.remainder = line.substring(lineBreaker.getPosition());
				}
				// This runs at the end of the tokens and also after a single character too wide to
				// fit; in both cases what fit so far becomes the last line.
				if (available.length() > 0) {
					String previous = available.toString();
					addLine(result, lines, previous, prev, LineType
							.fromValue(LineType.New_Line_Break.getValue()
									| LineType.Last_Paragraph_Line
											.getValue()));
				}
				lineBreaker.close();
				break;
			}
		}

		result.lines = ((LineInfo[])lines.toArray(new LineInfo[0]));
		lines.clear();
		return result;
	}

	private float getLineHeight() {
		float height = this.font.getHeight();
		// A nonzero line spacing replaces the font height rather than adding to it. For example,
		// font height 12 and spacing 14 give 14.
		if ((this.format != null) && (this.format.getLineSpacing() != 0.0F)) {
			height = this.format.getLineSpacing();
		}
		return height;
	}

	private void prepare(String text, PdfFontBase font,
			PdfStringFormat format, FloatSize size) {
		initialize(text, font, format,
				new FloatRect(FloatPoint.zero(), size), 0.0F);
	}

	private PdfStringLayoutResult buildResult() {
		PdfStringLayoutResult result = new PdfStringLayoutResult();
		PdfStringLayoutResult lineResult = new PdfStringLayoutResult();
		List lines = new List();
		String line = this.breaker.currentLine();
		// The first source line uses the first-line indent and every later line uses the paragraph
		// indent.
		float indent = getIndent(true);
		boolean complete;
		while (line != null) {
			lineResult = layoutLines(line, indent);
			if (!lineResult.isEmpty()) {
				int[] len = new int[1];
				complete = fitLines(result, lineResult, lines, len);
				// When the height runs out, the breaker is told how many characters were consumed,
				// and no more lines are read.
				if(!complete){
					this.breaker.fail(len[0]);
					break;
				}
				
			}

			// A remainder from layoutLines means a character could not fit at all, so the layout
			// stops.
			if (lineResult.getRemainder() == null
					|| lineResult.getRemainder().length() <= 0) {
				this.breaker.nextLine();
				line = this.breaker.currentLine();
				indent = getIndent(false);
			} else {
				break;
			}
		}
		finish(result, lines);
		return result;
	}

	private void initialize(String text, PdfFontBase font,
			PdfStringFormat format, FloatRect rect, float pageHeight) {
		// The format may be null and the rectangle must not be, since its size is read here.
		if (text == null)
			throw new NullPointerException("text");
		if (font == null)
			throw new NullPointerException("font");

		this.text = text;
		this.font = font;
		this.format = format;
		this.size = rect.getSize();
		this.rect = rect;
		this.pageHeight = pageHeight;
		this.breaker = new TextBreaker(text);
	}

	private LineInfo trimLine(LineInfo line, boolean firstLine) {
		String text = line.getText();
		// True for every line that is not a paragraph's first line; such lines lose leading
		// whitespace in left-to-right text and trailing whitespace in right-to-left text.
		boolean startsWithBlank = (LineType.getLineTypeValue(line.getLineType()) & LineType.First_Paragraph_Line
				.getValue()) == 0;

		// True for left-to-right text, including when there is no format.
		boolean rtol = (this.format == null) || (!this.format.isRightToLeft());

		if (startsWithBlank) {
			if (rtol) {
				text = StringHelper.stripLeading(text, TextBreaker.WHITESPACE);
			} else {
				text = StringHelper.trimTrailing(text, TextBreaker.WHITESPACE);
			}

		}

		boolean noPad = (this.format == null)
				|| (!this.format.getMeasureTrailingSpaces());
		if (noPad) {
			boolean leadingBlanks = (LineType.getLineTypeValue(line.getLineType()) & LineType.First_Paragraph_Line
					.getValue()) > 0;

			if ((leadingBlanks) && (TextBreaker.startsWithBlank(text))) {
				text = StringHelper.repeatChar(' ', 1);
			} else {
				// Unless trailing spaces are measured, whitespace at the line's end side is
				// removed: trailing for left-to-right, leading for right-to-left.
				if (rtol)
					text = StringHelper.trimTrailing(text,
							TextBreaker.WHITESPACE);
				else
					text = StringHelper
							.stripLeading(text, TextBreaker.WHITESPACE);
			}
		}
		float width = (float)line.getWidth();
		// The width is measured again only if trimming changed the text; a paragraph's first line
		// then adds its indent back.
		if (text.length() != line.getText().length()) {
			width = (float)measureWidth(text);
			boolean fLine = (LineType.getLineTypeValue(line.getLineType()) & LineType.First_Paragraph_Line
					.getValue()) > 0;
			if (fLine) {
				width = width + getIndent(firstLine);
			}
		}
		line.setText(text);
		line.setWidth(width);
		return line;
	}

	public PdfStringLayoutResult layout(String text, PdfFontBase font,
			PdfStringFormat format, Dimension2D size) {
		return layoutSized(text, font, format,
				FloatSize.fromDimension(size));
	}

	private float getIndent(boolean firstLine) {
		float indent = 0.0F;
		if (this.format != null) {
			indent = firstLine ? this.format.getFirstLineIndent() : this.format
					.getParagraphIndent();

			// The indent is clamped to a positive width. For example, indent 50 with width 30
			// gives 30.
			indent = this.size.getWidth() > 0.0F ? Math.min(
					this.size.getWidth(), indent) : indent;
		}
		return indent;
	}

	private float measureWidth(String s) {
		// Every width goes through the font with the current format, which may be null.
		return this.font.getStringWidth(s, this.format);
	}

	private void finish(PdfStringLayoutResult result, List<LineInfo> lines) {
		if (result == null)
			throw new NullPointerException("result");
		if (lines == null)
			throw new NullPointerException(StringDecoder.decode(""));

		result.lines = ((LineInfo[]) lines.toArray(new LineInfo[0]));
		result.lineHeight = getLineHeight();

		// Text the breaker has not reached, such as after a height failure, becomes the result's
		// remainder.
		if (!this.breaker.isDone()) {
			result.remainder = this.breaker.getRemaining();
		}
		lines.clear();
	}

	// XORs the characters from the end of the string with two alternating keys.
	public static String xorDecode(String s) {
	    int i = 24;
	    // The output has the same length as the input, and an empty input gives an empty string.
	    char[] chars = new char[s.length()];
	    int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
	    int firstKey = 1 << 3 ^ (2 ^ 5);
	    int pos = s.length() - 1;
	    // Works from the last character backward: the last character uses firstKey, the one before
	    // it uses secondKey, and so on alternately.
	    while (pos >= 0) {
	      chars[pos] = ((char)(s.charAt(pos--) ^ firstKey));
	      if (pos < 0) {
	        break;
	      }
	      chars[pos] = ((char)(s.charAt(pos--) ^ secondKey));
	    }
	    return new String(chars);	    
	 }
	 

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getDefaultFormat(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String resolveText(String s) {
        return "";
    }
}
