/*
 * Collects property values decoded from CharacterRun entries and reports them as a fixed list of
 * Attribute2 pairs. decodeEntry picks a field from the run's sprm code and decodes its operand
 * into that field. getSegments then reads every field as it stands, and fields that were never
 * decoded keep their constructor default or null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class GraphicsStateParser2 implements ItemSource2 {
	private PageModeType pageMode = PageModeType.DEFAULT;
	private FilterKind primaryMode;
	private FilterKind secondaryMode;
	private ContentType fontType;
	private ContentType textAlign;
	private Payload lineCap;
	private StyleKind styleType;
	private FlagKind defaultFlag;
	private PdfIntegerObject defaultFilter;
	private PdfIntegerObject primaryFilter;
	private PdfIntegerObject tertiaryFilter;
	private PdfIntegerObject fillType;
	private PdfValue5 primaryPath;

	public PdfValue5 getFirstPath() {
		return primaryPath;
	}

	private ByteProperty sourceType;
	private TargetKind targetType;
	private PdfValue5 secondaryPath;

	/**
	 * Enum fields start at their defaults; the path and filter fields stay null until decodeEntry
	 * sets them.
	 */
	public GraphicsStateParser2() {
		this.defaultFlag = FlagKind.DEFAULT;
		this.fontType = ContentType.NONE;
		this.textAlign = ContentType.NONE;
		this.targetType = TargetKind.DEFAULT;
		this.styleType = StyleKind.DEFAULT;
		this.primaryMode = FilterKind.DEFAULT;
		this.secondaryMode = FilterKind.DEFAULT;
	}

	/**
	 * Returns false only for codes outside VALUE_A to VALUE_H; a recognized code returns true even
	 * when its operand matches no case.
	 */
	public boolean decodeEntry(CharacterRun prl) {
		boolean result = true;
		Keys type = Keys.fromCode(prl.getSprm().getCode());
		int arg;
		switch (type) {
		case VALUE_A:
			arg = prl.getOperand()[0];
			// bits 4-5 select the font type, bits 6-7 the text alignment
			switch ((arg & 0xFF) >> 4 & 3) {
			case 0:
				this.fontType = ContentType.GRAPHIC;
				break;
			case 1:
				this.fontType = ContentType.Page;
				break;
			case 2:
				this.fontType = ContentType.Text;
			default:
				break;
			}
			switch ((arg & 0xFF) >> 6 & 3) {
			case 0:
				this.textAlign = ContentType.Text;
				break;
			case 1:
				this.textAlign = ContentType.GRAPHIC;
				break;
			case 2:
				this.textAlign = ContentType.Page;
			default:
				break;
			}
			break;
		case VALUE_B:
			arg = prl.getOperand()[0];
			// Operands 0 to 5 map in order to MODE_ZERO through MODE_FIVE; any other value keeps
			// the current flag.
			switch (arg) {
			case 0:
				this.defaultFlag = FlagKind.MODE_ZERO;
				break;
			case 1:
				this.defaultFlag = FlagKind.MODE_ONE;
				break;
			case 2:
				this.defaultFlag = FlagKind.MODE_TWO;
				break;
			case 3:
				this.defaultFlag = FlagKind.MODE_THREE;
				break;
			case 4:
				this.defaultFlag = FlagKind.MODE_FOUR;
				break;
			case 5:
				this.defaultFlag = FlagKind.MODE_FIVE;
				break;
			default:
				break;
			}
			break;
		case VALUE_C:
			// Decodes from offset 0 of the operand; the early return has the same effect as break.
			primaryPath = new PdfValue5(ByteArrayDecoder.decodeValue(prl.getOperand(), 0));
			return result;
		case VALUE_D:
			secondaryPath = new PdfValue5(ByteArrayDecoder.decodeValue(prl.getOperand(), 0));
			return result;
		case VALUE_E:
			// These four cases decode an integer from offset 0 of the operand and replace any
			// earlier value.
			defaultFilter = new PdfIntegerObject(ByteArrayDecoder.decodeInteger(prl.getOperand(), 0));
			return result;
		case VALUE_F:
			primaryFilter = new PdfIntegerObject(ByteArrayDecoder.decodeInteger(prl.getOperand(), 0));
			return result;
		case VALUE_G:
			tertiaryFilter = new PdfIntegerObject(ByteArrayDecoder.decodeInteger(prl.getOperand(), 0));
			return result;
		case VALUE_H:
			fillType = new PdfIntegerObject(ByteArrayDecoder.decodeInteger(prl.getOperand(), 0));
			return result;
		default:
			result = false;
			break;
		}
		return result;
	}

	public PdfValue5 getSecondaryPath() {
		return secondaryPath;
	}

	public PdfIntegerObject getDefaultFilter() {
		return defaultFilter;
	}

	public PdfIntegerObject getPrimaryFilter() {
		return primaryFilter;
	}

	@Override
	public Attribute2[] getSegments() {
		// The order of entries is fixed, so callers that index the result depend on it; null
		// fields are added as they are.
		ArrayList<Attribute2> stylesArray = new ArrayList<>();
		msArrayList.add(stylesArray, new Attribute2(AltTextDecoder.decode(""), this.pageMode));
		msArrayList.add(stylesArray, new Attribute2(TextAttribute.of(""), this.sourceType));
		msArrayList.add(stylesArray, new Attribute2("", this.primaryFilter));
		msArrayList.add(stylesArray, new Attribute2("", this.defaultFilter));
		msArrayList.add(stylesArray, new Attribute2(AltTextDecoder.decode(""), this.fillType));
		msArrayList.add(stylesArray, new Attribute2(TextAttribute.of(""), this.tertiaryFilter));
		msArrayList.add(stylesArray, new Attribute2("", this.defaultFlag));
		msArrayList.add(stylesArray, new Attribute2(AltTextDecoder.decode(""), this.fontType));
		msArrayList.add(stylesArray, new Attribute2(TextAttribute.of(""), this.textAlign));
		msArrayList.add(stylesArray, new Attribute2("", this.primaryPath));
		msArrayList.add(stylesArray, new Attribute2(AltTextDecoder.decode(""), this.targetType));
		msArrayList.add(stylesArray, new Attribute2("", this.secondaryPath));
		msArrayList.add(stylesArray, new Attribute2(TextAttribute.of(""), this.styleType));
		msArrayList.add(stylesArray,
				new Attribute2(AltTextDecoder.decode(""), this.primaryMode));
		msArrayList.add(stylesArray, new Attribute2(TextAttribute.of(""), this.lineCap));

		return (Attribute2[]) (Attribute2[]) msArrayList.toArray(stylesArray, Attribute2.class);
	}

	@Override
	public NamedProperty[] getLabels() {
		// No labels are reported, only segments.
		return new NamedProperty[0];
	}
}
