/*
 * Builds one style from a length-prefixed style-sheet record and writes it onto output elements.
 * load reads the record's kind, name, base, alternate and target style references and three flags,
 * then picks one of four content shapes to build paragraph, character and table-cell property
 * sets. apply, applyToTable and applyCommon each first follow charStyleRef through the style map
 * in CommonAttributes, so a base style's output reaches the parent element before this style's
 * own. getSegments and getLabels expose the fields as fixed-order arrays for ItemSource2. Names
 * come from the record's own UTF-16 data for two special codes, and otherwise from the static
 * builtinNames table keyed by code.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Each instance holds one style. All fields start null and stay null unless load or a setter
 * assigns them, and the apply methods and getLabels treat null as "not present".
 */
public class WordStyle implements ItemSource2 {

	/**
	 * Cleaned name of the style at the record's base style index. The apply methods use it as the
	 * key into the shared style map, so that style is applied first.
	 */
	private TextProperty charStyleRef;
	/**
	 * Set from the record's kind 1 to 4 in load; any other kind leaves it unchanged.
	 */
	private StyleKind styleKind;
	private TextProperty captionText;
	/**
	 * Character properties, built by load for every content shape except the list shape.
	 */
	private TextProperties charProps;
	/**
	 * Cleaned name of the style at the record's alternate index, set only when that index lies
	 * inside the sheet's style list.
	 */
	private TextProperty indentText;

	/**
	 * Replaces the paragraph properties that apply writes; passing null makes apply skip the
	 * paragraph step.
	 */
	public void setParagraphProps(ParagraphPropertyApplier value) {
		paraProps = value;
	}

	/**
	 * Name with spaces removed, as produced by cleanStyleName. charStyleRef of another style is
	 * built with the same cleaning, so both compare equal for the same record.
	 */
	private String styleName;
	/**
	 * Holds the uncleaned name from resolveStyleName, with spaces kept.
	 */
	private TextProperty emptyText;
	public StyleKind getStyleKind() {
		return styleKind;
	}
	public void setStyleKind(StyleKind value) {
		styleKind = value;
	}
	/**
	 * Changing this changes which style the apply methods run first. Its text must match a key in
	 * the common style map, or the base step is skipped.
	 */
	public void setCharStyleRef(TextProperty value) {
		charStyleRef = value;
	}
	/**
	 * Replaces the character properties that apply writes; null makes apply skip them.
	 */
	public void setCharProps(TextProperties value) {
		charProps = value;
	}
	public String getStyleName() {
		return styleName;
	}
	public void setStyleName(String value) {
		styleName = value;
	}
	/**
	 * Table information that applyCommon writes. load never assigns it, so within this class it
	 * comes only from this setter.
	 */
	public void setTableInfo(SprmList value) {
		tableInfo = value;
	}
	private SprmList tableInfo;

	/**
	 * Maps a 16-bit style code, used as a boxed Integer key, to a built-in name. The static block
	 * fills it at class initialisation, and resolveStyleName and getBuiltinName read it.
	 */
	public static Hashtable builtinNames;

	/**
	 * Returns three attributes in fixed order: kind, name, invalid flag. A consumer reading by
	 * position depends on this order, and null fields are included as they are.
	 */
	@Override
	public Attribute2[] getSegments() {
		ArrayList collectedAttributes = new ArrayList();
		msArrayList.add(collectedAttributes, new Attribute2("",
				styleKind));
		msArrayList.add(collectedAttributes, new Attribute2(
				StringWrapper.wrap(""), styleName));
		msArrayList.add(collectedAttributes, new Attribute2("",
				invalidFlag));
		return (Attribute2[]) msArrayList.toArray(collectedAttributes,
				Attribute2.class);
	}

	/**
	 * Returns twenty properties in a fixed order, one per field, with no null check, so the array
	 * length never varies. Reordering these lines changes which position each value occupies for
	 * the consumer.
	 */
	@Override
	public NamedProperty[] getLabels() {
		ArrayList collectedAttributes = new ArrayList();
		msArrayList.add(collectedAttributes, new NamedProperty("",
				emptyText));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), captionText));
		msArrayList.add(collectedAttributes,
				new NamedProperty(StringWrapper.wrap(""), byteProp));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), charStyleRef));
		msArrayList.add(collectedAttributes, new NamedProperty(
				StringWrapper.wrap(""), indentText));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), fontNameText));
		msArrayList.add(collectedAttributes, new NamedProperty(
				StringWrapper.wrap(""), hiddenFlag));
		msArrayList.add(collectedAttributes,
				new NamedProperty("", pageBreakBefore));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), rtlFlag));
		msArrayList.add(collectedAttributes, new NamedProperty(
				StringWrapper.wrap(""), widowControl));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), keepNext));
		msArrayList.add(collectedAttributes, new NamedProperty(
				StringWrapper.wrap(""), bidiFlag));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), keepLines));
		msArrayList.add(collectedAttributes, new NamedProperty(
				StringWrapper.wrap(""), sizeValue));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), paraProps));
		msArrayList.add(collectedAttributes, new NamedProperty(
				StringWrapper.wrap(""), charProps));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), tableCellProps));
		msArrayList.add(collectedAttributes, new NamedProperty(
				StringWrapper.wrap(""), tableInfo));
		msArrayList.add(collectedAttributes, new NamedProperty(FontInfo2
				.fromString(""), cellFormat));
		msArrayList.add(collectedAttributes, new NamedProperty(
				StringWrapper.wrap(""), extendedProps));
		return (NamedProperty[]) msArrayList.toArray(collectedAttributes,
				NamedProperty.class);

	}

	/**
	 * Fills this style from one record. The sheet is needed only to turn the record's base,
	 * alternate and target indices into style names, so it must already hold every record those
	 * indices can point at.
	 */
	public void load(Document2 document,
			WordStyleSheet sheet, LengthPrefixedBlock lpStd) throws Exception {

		// Kinds 1 to 4 map to paragraph, character, table and list. There is no default branch, so
		// an unknown kind leaves styleKind as it was, which is null on a fresh instance.
		switch (lpStd.getPayload().getTrailer().getKind()) {

		case 1:
			this.setStyleKind(StyleKind.PARAGRAPH);
			break;

		case 2:
			this.setStyleKind(StyleKind.CHARACTER);
			break;

		case 3:
			this.setStyleKind(StyleKind.TABLE);
			break;

		case 4:
			this.setStyleKind(StyleKind.LIST);
			break;

		}
		// The code is masked to its low 16 bits before lookup, so a value read as a negative short
		// such as -1 becomes 65535. The empty branch means the two special codes leave invalidFlag
		// untouched, while every other code sets it to true.
		if (IstdConstants
				.ofCode(lpStd.getPayload().getPrefix().getAttributes().getOpcode()
						& 65535) == IstdConstants.SPECIAL_B
				|| IstdConstants
						.ofCode(lpStd.getPayload().getPrefix().getAttributes()
								.getOpcode() & 65535) == IstdConstants.SPECIAL_A) {
		} else {
			this.invalidFlag = new BoolFlag(true);
		}
		// styleName keeps the spaces-stripped form and emptyText the raw form. Both come from
		// resolveStyleName, which decodes or looks up the name again on each call.
		this.styleName = cleanStyleName(lpStd);
		this.emptyText = new TextProperty(resolveStyleName(lpStd));
		// A base index is used only if it is not 4095 and lies inside the style list. For example,
		// with 10 styles, index 3 takes the cleaned name of style 3, while 12 leaves charStyleRef
		// null.
		if (((lpStd.getPayload().getPrefix().getAttributes().getBaseStyleIndex() & 65535) != 4095)
				&& ((lpStd.getPayload().getPrefix().getAttributes().getBaseStyleIndex() & 65535) < sheet
						.getStyles().size()))
			this.charStyleRef = new TextProperty(cleanStyleName((LengthPrefixedBlock) sheet
					.getStyles().get(lpStd.getPayload().getPrefix()
							.getAttributes().getBaseStyleIndex() & 65535)));
		// The alternate index has no 4095 exclusion, only the bounds check, so an out-of-range
		// value leaves indentText null.
		if ((lpStd.getPayload().getPrefix().getAttributes().getAltIndex() & 65535) < sheet
				.getStyles().size())
			this.indentText = new TextProperty(cleanStyleName((LengthPrefixedBlock) sheet
					.getStyles().get(lpStd.getPayload().getPrefix()
							.getAttributes().getAltIndex() & 65535)));
		// The target index is read only when the optional target is present and in range;
		// otherwise fontNameText stays null.
		if ((lpStd.getPayload().getPrefix().getTarget().isPresent())
				&& (lpStd.getPayload().getPrefix().getTarget().getTarget()
						.getValue() < sheet.getStyles().size()))
			this.fontNameText = new TextProperty(cleanStyleName((LengthPrefixedBlock) sheet
					.getStyles().get(lpStd.getPayload().getPrefix()
							.getTarget().getTarget()
							.getValue())));
		// Each flag sets its field only when true and never to false, so an unset flag leaves the
		// field null rather than holding an explicit false.
		if (lpStd.getPayload().getPrefix().getAttributes().getFlags().isFlagA())
			this.widowControl = new BoolFlag(true);
		if (lpStd.getPayload().getPrefix().getAttributes().getFlags().isFlagB())
			this.pageBreakBefore = new BoolFlag(true);
		if (lpStd.getPayload().getPrefix().getAttributes().getFlags().isFlagC())
			this.rtlFlag = new BoolFlag(true);
		// The trailer content is tried against four shapes in turn, and a shape counts as a match
		// only when castTo returns non-null. The first match builds its property sets and returns.
		// If none match, no property set is built.
		SectionedRecord table = VariantConverter.castTo(lpStd.getPayload()
				.getTrailer().getContent(), SectionedRecord.class);
		// Section shape: paragraph properties come from the header root items and character
		// properties from the body items. Both receive the header root type, masked to 16 bits for
		// the paragraph call only.
		if (table != null) {
			paraProps = new ParagraphPropertyApplier();
			paraProps.applyProperties(document, table.getHeader().getRoot().getItems(), table
					.getHeader().getRoot().getType() & 65535, null, null, -1);
			charProps = new TextProperties();
			charProps.applyProperties(document, table.getBody().getPayload()
					.getItems(), true, table.getHeader().getRoot().getType());
			return;
		}
		CharacterStd ch = VariantConverter.castTo(lpStd.getPayload().getTrailer()
				.getContent(), CharacterStd.class);
		if (ch != null) {
			charProps = new TextProperties();
			charProps.applyProperties(document, ch.getCharacterRecord().getPayload().getItems(),
					true, '\uffff');
			return;
		}
		CompositeRecord comp = VariantConverter.castTo(lpStd.getPayload().getTrailer()
				.getContent(), CompositeRecord.class);
		// The composite shape is the only one that also builds tableCellProps, from its first
		// part. Its paragraph and character sets come from the second and third parts.
		if (comp != null) {
			paraProps = new ParagraphPropertyApplier();
			paraProps.applyProperties(document, comp.getSecondPart().getRoot().getItems(), comp
					.getSecondPart().getRoot().getType() & 65535, null, null,
					-1);
			charProps = new TextProperties();
			charProps.applyProperties(document, comp.getThirdPart().getPayload()
					.getItems(), true, comp.getSecondPart().getRoot().getType());
			tableCellProps = new TableCellProperties();
			tableCellProps.applyProperties(document, comp.getFirstPart().getPayload()
					.getItems());
			return;
		}
		ListStd list = VariantConverter.castTo(lpStd.getPayload().getTrailer()
				.getContent(), ListStd.class);
		// The list shape builds only paragraph properties; charProps keeps whatever value it
		// already had.
		if (list != null) {
			paraProps = new ParagraphPropertyApplier();
			paraProps.applyProperties(document, list.getRoot().getRoot().getItems(), list
					.getRoot().getRoot().getType() & 65535, null, null, -1);
		}
	}

	/**
	 * Looks up a name by code. A code with no entry comes back as its decimal text; 92 and 93 are
	 * skipped by the table, so 92 gives "92". The result is therefore never null.
	 */
	public static String getBuiltinName(int id) {
		String name = null;
		if ((name = ((String) builtinNames.get(id))) == null)
			return Integer.toString(id);
		return name;
	}

	public TextProperty getCharStyleRef() {
		return this.charStyleRef;
	}

	/**
	 * Writes this style onto parent after first applying the base style named by charStyleRef,
	 * found in the common style map. The recursion follows the base chain and stops at a style
	 * with no reference or whose name is not in the map. Then paragraph, character, table-cell and
	 * extended properties are written in that order, each skipped when null.
	 */
	public void apply(ElementNode parent, CommonAttributes common,
			String specific_attribute) {
		if ((charStyleRef != null)
				&& common.getStyles().containsKey(charStyleRef.getText()))
			((WordStyle) common.getStyles().get(charStyleRef.getText())).apply(parent, common, specific_attribute);
		if (this.paraProps != null)
			paraProps.writeProperties(parent, common);
		if (this.charProps != null)
			charProps.writeTo(parent, common);
		if (this.tableCellProps != null)
			tableCellProps.applyStyle(parent, common, specific_attribute);
		if (extendedProps != null)
			extendedProps.applyTo(parent, common);
	}

	/**
	 * Removes spaces from resolveStyleName's result, so "Heading 1" becomes "Heading1". Names from
	 * the record data and from the table get the same cleaning, so references compare equal to
	 * styleName.
	 */
	public static String cleanStyleName(LengthPrefixedBlock lpstd) {
		return resolveStyleName(lpstd).replace(" ", "").replace("", "");
	}

	public TextProperties getCharProps() {
		return this.charProps;
	}

	/**
	 * Table counterpart of apply. The base chain is applied first, then table-level properties and
	 * borders from tableCellProps, then the cell format, and finally the extended applier. tbl, tr
	 * and cell are passed through unchanged at every level of the chain.
	 */
	public void applyToTable(ElementNode parent, CommonAttributes common,
			DocumentPartWriter tbl, TableRow tr, TableCellWriter cell) {
		if ((charStyleRef != null)
				&& common.getStyles().containsKey(charStyleRef.getText()))
			((WordStyle) common.getStyles().get(charStyleRef.getText())).applyToTable(parent, common, tbl, tr,
					cell);
		// Table properties and borders are checked separately, so a table-cell set with only one
		// of them still writes that one.
		if (tableCellProps != null) {
			if (tableCellProps.getTableProps() != null)
				tableCellProps.getTableProps().applyTo(parent);
			if (tableCellProps.getBorders() != null)
				tableCellProps.getBorders().applyBorders(parent, common, tbl,
						tr, cell);
		}
		if (this.cellFormat != null)
			cellFormat.writeProperties(parent, common, tbl, tr, cell);
		if ((extendedProps != null) && (extendedProps.getApplier() != null))
			extendedProps.getApplier().applyTo(parent, common, tbl, tr, cell);
	}

	/**
	 * Built only by load's composite shape, and read by apply and applyToTable.
	 */
	private TableCellProperties tableCellProps;
	public BoolFlag getInvalidFlag() {
		return invalidFlag;
	}

	/**
	 * Null on a fresh instance. load sets it to true for every non-special code and never sets it
	 * to false.
	 */
	private BoolFlag invalidFlag;

	public SprmList getTableInfo() {
		return tableInfo;
	}

	/**
	 * For the two special codes, the name is the record's raw bytes decoded as UTF-16, and null or
	 * zero-length data leaves the result null. Other codes use the built-in table, and a code
	 * missing there falls back to the decimal text of the opcode without the 16-bit mask.
	 */
	public static String resolveStyleName(LengthPrefixedBlock lpstd) {
		String name = null;
		if ((IstdConstants.ofCode(lpstd.getPayload().getPrefix().getAttributes()
				.getOpcode() & 65535) == IstdConstants.SPECIAL_B)
				|| (IstdConstants.ofCode(lpstd.getPayload().getPrefix()
						.getAttributes().getOpcode() & 65535) == IstdConstants.SPECIAL_A)) {
			if ((lpstd.getPayload().getData().getRaw().getData() != null)
					&& (lpstd.getPayload().getData().getRaw().getData().length > 0))
				name = CodePage2.getUtf16Encoding().decodeToString(
						lpstd.getPayload().getData().getRaw().getData());
		} else if ((name = ((String) builtinNames.get(lpstd.getPayload()
				.getPrefix().getAttributes().getOpcode() & 65535))) == null)
			name = Integer.toString(lpstd.getPayload().getPrefix().getAttributes()
					.getOpcode());
		return name;
	}

	/**
	 * Writes only table information and the extended style applier, after the same base-chain
	 * recursion as apply. Paragraph, character and table-cell properties are not touched here.
	 */
	public void applyCommon(ElementNode parent, CommonAttributes common) {
		if (this.charStyleRef != null
				&& common.getStyles().containsKey(charStyleRef.getText()))
			((WordStyle) common.getStyles().get(charStyleRef.getText())).applyCommon(parent, common);
		if (this.getTableInfo() != null)
			getTableInfo().applyTo(parent);
		if ((this.extendedProps != null)
				&& (this.extendedProps.getStyleApplier() != null))
			extendedProps.getStyleApplier().applyTo(parent);
	}

	public ParagraphPropertyApplier getParagraphProps() {
		return paraProps;
	}

	private ParagraphPropertyApplier paraProps; // paragraph properties.

	public void setInvalidFlag(BoolFlag value) {
		invalidFlag = value;

	}
	private BoolFlag keepNext;
	private BoolFlag bidiFlag;
	private BoolFlag keepLines;
	private TextProperty fontNameText;
	/**
	 * Set by load only from flag A of the record.
	 */
	private BoolFlag widowControl;
	/**
	 * Set by load only from flag C of the record.
	 */
	private BoolFlag rtlFlag;
	private LongValueProperty sizeValue;
	private BoolFlag hiddenFlag;
	private ExtendedStyleProps extendedProps; // extended properties
	private TableCellFormat cellFormat;
	private ByteProperty byteProp;
	/**
	 * Set by load only from flag B of the record.
	 */
	private BoolFlag pageBreakBefore;
	static {

		// Built once when the class initialises, so the table is complete before resolveStyleName
		// or getBuiltinName can run.
		WordStyle.builtinNames = new Hashtable();

		WordStyle.builtinNames.addItem(0, "");

		WordStyle.builtinNames.addItem(1, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(2, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(3, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(4, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(5, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(6, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(7, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(8, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(9, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(10, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(11, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(12, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(13, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(14, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(15, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(16, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(17, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(18, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(19, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(20, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(21, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(22, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(23, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(24, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(25, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(26, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(27, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(28, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(29, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(30, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(31, "");

		WordStyle.builtinNames.addItem(32, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(33, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(34, "");

		WordStyle.builtinNames.addItem(35, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(36, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(37, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(38, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(39, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(40, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(41, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(42, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(43, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(44, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(45, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(46, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(47, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(48, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(49, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(50, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(51, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(52, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(53, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(54, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(55, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(56, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(57, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(58, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(59, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(60, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(61, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(62, "");

		WordStyle.builtinNames.addItem(63, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(64, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(65, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(66, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(67, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(68, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(69, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(70, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(71, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(72, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(73, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(74, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(75, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(76, "");

		WordStyle.builtinNames.addItem(77, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(78, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(79, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(80, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(81, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(82, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(83, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(84, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(85, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(86, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(87, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(88, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(89, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(90, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(91, FontInfo2.fromString(""));

		// Codes 92 and 93 are never added, so lookups for them fall back to their decimal text.
		WordStyle.builtinNames.addItem(94, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(95, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(96, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(97, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(98, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(99, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(100, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(101, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(102, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(103, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(104, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(105, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(106, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(107, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(108, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(109, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(110, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(111, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(112, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(113, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(114, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(115, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(116, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(117, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(118, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(119, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(120, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(121, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(122, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(123, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(124, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(125, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(126, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(127, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(128, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(129, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(130, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(131, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(132, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(133, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(134, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(135, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(136, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(137, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(138, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(139, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(140, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(141, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(142, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(143, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(144, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(145, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(146, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(147, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(148, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(149, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(150, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(151, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(152, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(153, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(154, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(155, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(156, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(157, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(158, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(159, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(160, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(161, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(162, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(163, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(164, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(165, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(166, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(167, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(168, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(169, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(170, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(171, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(172, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(173, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(174, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(175, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(176, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(177, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(178, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(179, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(180, "");

		WordStyle.builtinNames.addItem(181, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(182, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(183, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(184, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(185, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(186, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(187, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(188, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(189, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(190, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(191, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(192, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(193, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(194, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(195, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(196, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(197, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(198, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(199, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(200, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(201, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(202, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(203, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(204, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(205, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(206, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(207, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(208, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(209, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(210, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(211, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(212, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(213, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(214, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(215, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(216, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(217, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(218, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(219, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(220, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(221, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(222, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(223, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(224, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(225, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(226, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(227, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(228, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(229, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(230, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(231, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(232, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(233, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(234, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(235, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(236, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(237, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(238, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(239, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(240, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(241, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(242, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(243, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(244, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(245, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(246, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(247, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(248, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(249, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(250, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(251, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(252, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(253, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(254, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(255, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(256, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(257, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(258, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(259, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(260, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(261, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(262, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(263, StringWrapper.wrap(""));

		WordStyle.builtinNames.addItem(264, FontInfo2.fromString(""));

		WordStyle.builtinNames.addItem(265, StringWrapper.wrap(""));

		// 266 is the highest code in the table; any larger code, and any negative one, falls back
		// to its decimal text.
		WordStyle.builtinNames.addItem(266, FontInfo2.fromString(""));
	}
}
