/*
 * Holds section page settings: left and right margins, orientation and a page border.
 * parseProperty fills them from property records that carry an operand. writeMargins emits the
 * margins as inch attributes, and getSegments exposes all four values as named attributes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class PageSettings implements ItemSource2 {

	private ByteProperty pageBorder;

	public void setOrientation(PageOrientation value) {
		orientation = value;
	}

	public PdfIntegerObject getLeftMargins() {
		return this.leftMargins;
	}

	public ByteProperty getPageBorder() {
		return this.pageBorder;
	}

	// Margins are stored in twips; written out in inches.
	public void writeMargins(ElementNode parent,
			CommonAttributes borders) {
		// The value is read as unsigned 32-bit before dividing. For example, 2880 gives 2.0 and
		// 720 gives 0.5.
		parent.addAttribute(new Attribute2(StringDecoder
				.decode(""), Escape.convert((leftMargins
				.getValue() & 0xffffffffL) / 1440.0F)));

		parent.addAttribute(new Attribute2(StringTableDash
				.decode(""), Escape.convert((rightMargins
				.getValue() & 0xffffffffL) / 1440.0F)));
	}

	public PageOrientation getOrientation() {
		return this.orientation;
	}

	public void setLeftMargins(PdfIntegerObject lm) {
		this.leftMargins = lm;
	}

	public void setPageBorder(ByteProperty value) {
		this.pageBorder = value;
	}

	/**
	 * Only the two margin codes and orientation are consumed. Any other code leaves the fields
	 * untouched and returns false.
	 */
	public boolean parseProperty(CharacterRun prl) {
		boolean result = true;
		Keys type = Keys.fromCode(prl.getSprm().getCode());
		switch (type) {
		case UnsignedMeasure:
			this.leftMargins = new PdfIntegerObject(
					ByteArrayDecoder.decodeLong(prl.getOperand(),
							0));
			break;
		case UnsignedSize:
			this.rightMargins = new PdfIntegerObject(
					ByteArrayDecoder.decodeLong(prl.getOperand(),
							0));
			break;
		case ORIENTATION:
			// The first operand byte is read unsigned, and unknown codes fall back to DEFAULT.
			int orientationCode = prl.getOperand()[0]
					& 0xff;
			this.orientation = PageOrientation.fromCode(orientationCode);
			break;
		default:
			result = false;
		}
		return result;
	}

	public void setRightMargins(PdfIntegerObject rm) {
		this.rightMargins = rm;
	}

	public PdfIntegerObject getRightMargins() {
		return this.rightMargins;
	}

	@Override
	public NamedProperty[] getLabels() {
		return new NamedProperty[0];
	}

	/**
	 * Always returns four attributes in a fixed order: left margin, right margin, orientation,
	 * border. A field not yet set appears as null.
	 */
	@Override
	public Attribute2[] getSegments() {
		ArrayList segments = new ArrayList<>();
		msArrayList.add(segments,
				new Attribute2("", this.leftMargins));

		msArrayList.add(segments,
				new Attribute2("", this.rightMargins));

		msArrayList.add(segments, new Attribute2(StringDecoder
				.decode(""), this.orientation));

		msArrayList.add(segments,
				new Attribute2("", this.pageBorder));

		return (Attribute2[]) msArrayList.toArray(segments,
				Attribute2.class);
	}

	private PdfIntegerObject leftMargins;
	private PdfIntegerObject rightMargins;
	/**
	 * Starts at DEFAULT, so writing segments before any orientation record yields code 0.
	 */
	private PageOrientation orientation = PageOrientation.DEFAULT;

	/**
	 * The section's page orientation as sprmSBOrientation holds it (MS-DOC 2.6.4: 1 portrait,
	 * 2 landscape); DEFAULT until one is read.
	 */
	public enum PageOrientation {
		DEFAULT(0),
		PORTRAIT(1),
		LANDSCAPE(2);

		private final int code;

		PageOrientation(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Code 0 and unlisted codes both give DEFAULT, so a stored 0 cannot be told apart from an
		 * unknown value.
		 */
		public static PageOrientation fromCode(int code) {
			for (PageOrientation orientation : values()) {
				if (orientation.code == code) {
					return orientation;
				}
			}
			return DEFAULT;
		}
	}
}
