/*
 * Holds a picture size read from tokens: either the cover or contain keyword, or a width with a
 * height that stays auto unless a second token gives it. toCssString writes back the keyword, or
 * the width and height through the CSS format pattern.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PictureSize extends TokenBase {
	private LengthValue width;
	private LengthValue height;

	public LengthValue getHeight() {
		return height;
	}
	
	/**
	 * At most one of cover and contain is set, and only by the token constructor; when either is
	 * set, width and height stay null.
	 */
	private boolean cover;
	private boolean contain;

	public boolean isCover() {
		return cover;
	}

	public LengthValue getWidth() {
		return width;
	}

	/**
	 * Creates an auto size.
	 */
	public static PictureSize createAuto() {
		return new PictureSize(LengthValue.createAuto(), LengthValue.createAuto());
	}
	
	/**
	 * cover is checked before contain, and width and height are formatted only when neither
	 * keyword is set.
	 */
	@Override
	public String toCssString() {
		StringBuilder sb = new StringBuilder();
		if (isCover()) {
			ArgumentBuilder.appendNullSafe(sb, "cover");
		} else if (isContain()) {
			ArgumentBuilder.appendNullSafe(sb, "contain");
		} else {
			ArgumentBuilder.appendFormatted(sb, CssText.formatPattern(""),
					getWidth(), getHeight());
		}
		return sb.toString();
	}

	public boolean isContain() {
		return contain;
	}
	/**
	 * A single token is a keyword or a width with auto height; two tokens give the width, then the
	 * height.
	 */
	public PictureSize(IGenericList<Token> values) {
		super(values.get_Item(0));
		if (values.size() == 1) {
			Token value;
			if ((value = values.get_Item(0)).getEncodingType() == TokenType.COVER) {
				cover = true;
			}else if (value.getEncodingType() == TokenType.CONTAIN) {
				contain = true;
			}else {
				width = new LengthValue(values.get_Item(0));
				height = LengthValue.createAuto();
			}
		} else if (values.size() == 2) {
			width = new LengthValue(values.get_Item(0));
			height = new LengthValue(values.get_Item(1));
		} else {
			try {
				throw new ParseException2(values.get_Item(3));
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Creates a size with the given width and height.
	 */
	public PictureSize(LengthValue width, LengthValue height) {
		// A size built from values has no source token, so an empty token is passed to the base.
		super(Token.createEmpty());
		this.width = width;
		this.height = height;
	}
}
