/*
 * Holds five byte-valued font properties for a run and writes a list paragraph element from them.
 * applyFontRun fills baseFont from a one-byte operand or boldFont from a two-byte one, chosen by
 * the run's sprm code. writeParagraph then treats boldFont's value as a style key and baseFont's
 * as a list level index to pick the label text and indentation. getLabels exposes all five
 * properties as named entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class RunFonts implements ItemSource2 {

	private ByteProperty rowFont;

	private ByteProperty baseFont;

	private ByteProperty italicFont;

	private ByteProperty boldFont;

	private ByteProperty bulletFont;

	/**
	 * Returns true only for the two recognised codes. Any other code leaves every field untouched
	 * and returns false.
	 */
	public boolean applyFontRun(CharacterRun runInfo) {
		boolean b = true;
		Keys e = Keys.fromCode(runInfo.getSprm().getCode());
		switch (e) {
		case SINGLE_BYTE:
			// The mask reads the byte as unsigned, so an operand byte of -1 becomes 255.
			baseFont = new ByteProperty(0xff & runInfo.getOperand()[0]);
			break;
		case DOUBLE_BYTE:
			// The short at offset 0 is masked to 0..65535, so -2 becomes 65534.
			boldFont = new ByteProperty(0xffff & ByteConverter2.readShort(runInfo.getOperand(), 0));
			break;
		default:
			b = false;
			break;
		}
		return b;
	}

	public void setBaseFont(ByteProperty value) {
		this.baseFont = value;
	}

	public void writeParagraph(ElementNode parent, CommonAttributes common,
			ParagraphPropertyApplier pPr) {
		ElementNode paragraphNode = new ElementNode(
				EscapeCodes.decrypt(""));
		parent.addElement(ElementNode.getNode(paragraphNode));
		WordStyle paraStyle = null;
		// The style is looked up and assigned inside the condition. Only a paragraph-kind style
		// adds its tab state and font size.
		if (pPr.getFontInfo() != null
				&& (paraStyle = (WordStyle) common.getStyles().get(
						pPr.getFontInfo().getStyle())) != null
				&& paraStyle.getStyleKind() == StyleKind.PARAGRAPH) {
			if (paraStyle.getCharProps() != null) {
				if (paraStyle.getCharProps().getTabState() != null) {
					paraStyle.getCharProps().getTabState().writeTo(paragraphNode,
							common);
				}
				if (paraStyle.getCharProps().getFontSize() != null) {
					// The stored size is read as unsigned and halved, so a value of 24 gives 12.0.
					paragraphNode
							.addAttribute(new Attribute2(
									"font-size",
									Escape.formatFontSize((paraStyle.getCharProps()
											.getFontSize().getValue() & 0xffffffffL) / 2.0F)));
				}
			}
		}
		if (pPr.getCharModifiers() != null) {
			pPr.getCharModifiers().writeTo(paragraphNode, common);
		}
		ElementNode nodeToUse;
		// If either property is missing, the list is found through the paragraph's style.
		// fontselements[0] names the handler style, and fontselements[1] is the style matched
		// against each level.
		if (boldFont == null || baseFont == null) {
			if (pPr.getFontInfo() != null) {
				String[] fontselements = ParagraphNode.resolveListLabel(
						(WordStyle) common.getStyles().get(
								pPr.getFontInfo().getStyle()),
						pPr, common);
				ChainedTableHandler listContents = (ChainedTableHandler) common
						.getStyles().get(fontselements[0]);
				int desiredId = -1;
				ArrayList levels = ((ListDefinition) common.getListDefs()
						.get(listContents.getFallbackTable().getValue()))
						.getItems();
				Iterator levelIterator = levels.iterator();
				// The loop does not stop at a match, so desiredId ends as the last matching level
				// index, or -1 if none matches.
				while (levelIterator.hasNext()) {
					ListLevelSettings i = (ListLevelSettings) levelIterator.next();
					if (StringHelper.sameOrEqual(i.getFontReference().getStyle(), fontselements[1])) {
						desiredId = i.getLevelIndex().getValue();
					}
				}
				listContents.dispatch(paragraphNode, common, desiredId);
			}
		} else {
			// With both set, boldFont's value picks the handler and baseFont's value is the level
			// passed to dispatch.
			ChainedTableHandler contents = (ChainedTableHandler) common.getStyles()
					.get(boldFont.getValue());
			contents.dispatch(paragraphNode, common, baseFont.getValue());
		}
		paragraphNode.addAttribute(new Attribute2(
				TextCodes.lookup(""),
				EscapeCodes.decrypt("")));
		String name = "";
		// Default padding is 36 when neither a column definition nor a shading width supplies one.
		float paddingSize = 36;
		// This step runs on both branches and reads boldFont directly, so boldFont must be set
		// before writeParagraph is called.
		ChainedTableHandler handlers = (ChainedTableHandler) common
				.getStyles().get(getBoldFont().getValue());
		ListLevelSettings settings = null;
		// Finds the first level whose index equals baseFont's value.
		Iterator settingsIterator = ((ListDefinition) common.getListDefs().get(
				handlers.getFallbackTable().getValue())).getItems().iterator();
		while (settingsIterator.hasNext()) {
			ListLevelSettings i = (ListLevelSettings) settingsIterator.next();
			if (i.getLevelIndex().getValue() == getBaseFont()
					.getValue()) {
				settings = i;
				break;
			}
		}
		// A level matching baseFont must exist, because settings is dereferenced here before the
		// checks below.
		name = settings.getListStyleData().getName();
		boolean isSet = false;
		if (settings != null && settings.getSectionProps() != null
				&& settings.getSectionProps().getColumnDefs() != null
				&& settings.getSectionProps().getColumnDefs().length > 0) {
			// The first column definition whose first mode is Escape.PRIMARY_KIND gives the
			// padding. Failing that, the shading left width does.
			for (EncodingSettings c : settings.getSectionProps()
					.getColumnDefs()) {
				if (c.getFirstMode() == Escape.PRIMARY_KIND) {
					isSet = true;
					paddingSize = (float) c.getParent().getValue();
					break;
				}
			}
		}
		if (!isSet) {
			if (settings != null && settings.getSectionProps() != null
					&& settings.getSectionProps().getShadingProps() != null
					&& settings.getSectionProps().getShadingProps().getLeftWidth() != null) {
				paddingSize = (float) settings.getSectionProps()
						.getShadingProps().getLeftWidth().getValue();
			}
		}
		// The indent is the padding less 18, so the default 36 gives 18.
		paragraphNode.addAttribute(new Attribute2(
				TextCodes.lookup(""),
				Escape.formatIndent(paddingSize - 18)));
		nodeToUse = new ElementNode("block");
		// Scans the attributes written so far. Only a font-family of Symbol re-encodes the label,
		// and it stops at the first one.
		for (Attribute2 i : paragraphNode.getSegments()) {
			if ("font-family".equals(i.getName())) {
				if ("Symbol".equals(i.getValue())) {
					name = reencode(name, "SymbolEncoding");
					break;
				}
			}
		}
		ElementNode.getNode(nodeToUse).setValue(name);

		paragraphNode.addElement(ElementNode.getNode(nodeToUse));
	}

	public ByteProperty getBulletFont() {
		return bulletFont;
	}

	public void setBulletFont(ByteProperty value) {
		this.bulletFont = value;
	}

	public void setBoldFont(ByteProperty value) {
		this.boldFont = value;
	}

	@Override
	public NamedProperty[] getLabels() {
		// Entries come in this order: baseFont, boldFont, rowFont, italicFont, bulletFont. Unset
		// properties go in as null.
		java.util.ArrayList<NamedProperty> props = new java.util.ArrayList<NamedProperty>();
		msArrayList.add(props,
				new NamedProperty(EscapeCodes.decrypt(""),
						baseFont));
		msArrayList.add(props, new NamedProperty(TextCodes
				.lookup(""), boldFont));
		msArrayList
				.add(props, new NamedProperty(EscapeCodes
						.decrypt(""), TextCodes
						.lookup(""), rowFont));
		msArrayList
				.add(props, new NamedProperty(EscapeCodes
						.decrypt(""), "font",
						italicFont));
		msArrayList
				.add(props, new NamedProperty(TextCodes
						.lookup(""), "annotation",
						bulletFont));
		return (NamedProperty[]) msArrayList.toArray(props,
				NamedProperty.class);
	}

	public void setItalicFont(ByteProperty value) {
		this.italicFont = value;
	}

	// Maps the low byte of each character through the named encoding.
	public static String reencode(String src, String encodingName) {
		CharsetMap enc = CharsetMap.forName(encodingName);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < src.length(); i++) {
			// Characters above 0xFF lose their high byte, so U+0141 is mapped as 0x41.
			b.append(enc.mapChar(0xff & src.charAt(i)));
		}
		return (b.toString());
	}

	@Override
	public Attribute2[] getSegments() {
		// RunFonts has no attributes of its own, so each call returns a new empty array.
		return new Attribute2[]{};
	}

	public ByteProperty getRowFont() {
		return rowFont;
	}

	public ByteProperty getBoldFont() {
		return boldFont;
	}

	public ByteProperty getBaseFont() {
		return baseFont;
	}

	public void setRowFont(ByteProperty value) {
		this.rowFont = value;
	}

	public ByteProperty getItalicFont() {
		return italicFont;
	}
}
