/*
 * Builds a ParsedDocument by walking an XML pull reader element by element and attribute by
 * attribute. Each level follows the same pattern: look up the current name's position in the
 * shared tokens index, switch on that number, and either fill a model object or descend into a
 * deeper reader method. The flow runs from parseDocument through readTextBody and readParagraph to
 * text, field and tab elements, and from there to readRun and readRunProperties. Every method
 * works on the one shared reader set by the public entry points through setReader. The private
 * methods assume it is already positioned on the element they handle. Helper readers for borders,
 * tables, outlines, fonts and style sets are created lazily from getContext() and reused
 * afterwards.
 */
package com.spire.pdf.packages;

public class DocumentBodyParser extends ReaderContext implements
		XmlPartParser {
	/**
	 * This field and the other helper-reader fields stay null until their getter first runs; a
	 * setter call made before that point decides which instance is used.
	 */
	private ObjectResolver tables;
	private ObjectReader2 paragraphFormat;
	private OutlineFormatReader sectionFormat;
	/**
	 * Replaced by a fresh ParsedDocument on each successful parseDocument call; only parseDocument
	 * writes it.
	 */
	private ParsedDocument document;
	private SubrList fontFactory;
	// Element and attribute names; the switches below match on their index
	private static final StringIndex tokens = new StringIndex(
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), "",
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""), "",
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""), "", "",
			MessageDecoder.decode(""), "", "",
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""), "",
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""), "", "",
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""), "",
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""), "", "",
			DocxConverter.decodeStrings(""), "",
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""), "",
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""), "",
			MessageDecoder.decode(""), "rtl",
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), "",
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), "",
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""),
			DocxConverter.decodeStrings(""), "", "all",
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""),
			MessageDecoder.decode(""), DocxConverter.decodeStrings(""), "",
			MessageDecoder.decode(""), "",
			DocxConverter.decodeStrings(""), MessageDecoder.decode(""));
	/**
	 * Lazily created by getBorders and shared by every border child that readRun reads.
	 */
	private ObjectHandler2 borders;

	/**
	 * Reads the children of the current element and returns a model built from the last matching
	 * child, or null if none matched. A child at index 157 yields a Measure from a double
	 * attribute that defaults to 100000.0 when absent. A child at index 158 yields a
	 * StreamFactory3 only when its int attribute is above zero. When that attribute is zero,
	 * negative or missing (-1), the case ends without assigning, so result keeps whatever an
	 * earlier child set.
	 */
	private ResourceProvider readBorder() {
		ResourceProvider result = null;
		// Captured before the loop so the element name stays fixed while readToNextChild moves
		// through its children.
		String token = this.reader.getLocalName();
		while (this.reader.readToNextChild(token)) {
			stateReadBreak: switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 157 :
				double width = this.reader.getAttributeDouble(
					DocxConverter.decodeStrings(""), 100000.0);
				Measure measure = new Measure();
				measure.setValue(new ScaledFraction(width));
					result = measure;
					break stateReadBreak;
				case 158 :
				int index = reader.getAttributeInt(
					MessageDecoder.decode(""), -1);
					if (index > 0) {
						StreamFactory3 factory = new StreamFactory3();
						factory.setState(new StreamState(index));
					result = factory;
					break stateReadBreak;
				}
			}
		}
		return result;
	}

	/**
	 * Fills the given object from the current element's attributes only and returns that same
	 * instance, so callers pass in a fresh FontProperties each time. A repeated attribute
	 * overwrites the earlier value.
	 */
	private FontProperties readFontProperties(FontProperties font) {
		while (this.reader.moveToNextAttribute()) {
			stateReadBreak: switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 122 :
				font.setSize(this.reader.getValueAsInt());
				break stateReadBreak;
			case 123 :
				font.setName(this.reader.getValue());
				break stateReadBreak;
			case 124 :
				font.setWeight(reader.getValueAsInt());
				break stateReadBreak;
			case 125 :
				font.setStyle(this.reader.getValue());
				break stateReadBreak;
			}
		}
		return font;
	}

	/**
	 * Public entry point: it rebinds the shared reader, then appends paragraphs (index 3) to
	 * textBody in document order. Style (4) and paragraph-property (5) children update the body's
	 * existing objects in place rather than replacing them.
	 */
	public void readTextBody(TokenReader3 documentReader, TextBodyContent textBody,
		String tagName) {
		this.setReader(documentReader);
		while (this.reader.readToNextChild(tagName)) {
			stateReadBreak: switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 3 :
				textBody.addContainer(this.readParagraph(this.reader));
				break stateReadBreak;
			case 4 :
				this.readStyleProperties(this.reader, textBody.getStyles());
				break stateReadBreak;
			case 5 :
				this.readParagraphProperties(this.reader,
					textBody.getParagraphProperties());
				break stateReadBreak;
			}
		}
	}

	public void setFontFactory(SubrList value) {
		this.fontFactory = value;
	}

	/**
	 * Created on first use with the current context, then reused for every later call.
	 */
	public SubrList getFontFactory() {
		if (this.fontFactory == null) {
			this.fontFactory = new PathSegmentParser(this.getContext());
		}
		return this.fontFactory;
	}

	public ObjectReader2 getParagraphFormat() {
		if (this.paragraphFormat == null) {
			this.paragraphFormat = new PdfObjectParser(this.getContext());
		}
		return this.paragraphFormat;
	}

	/**
	 * Maps the attribute value's token index to a justification code: 126 gives 0, 127 gives 1,
	 * 128 gives 2. Any other value, including one not in the index, also gives 0.
	 */
	private int parseJustification() {
		int justification = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 126 :
			justification = 0;
			break stateReadBreak;
		case 127 :
			justification = 1;
			break stateReadBreak;
		case 128 :
			justification = 2;
			break stateReadBreak;
		default :
			justification = 0;
			break stateReadBreak;
		}
		return justification;
	}

	public ObjectHandler2 getBorders() {
		if (this.borders == null) {
			this.borders = new OperatorTableImpl(this.getContext());
		}
		return this.borders;
	}

	/**
	 * Note the swapped order: index 36 maps to 2 and index 37 maps to 1, while 35 and any unknown
	 * value map to 0.
	 */
	private int parseOrientation() {
		int alignment = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 35 :
			alignment = 0;
			break stateReadBreak;
		case 36 :
			alignment = 2;
			break stateReadBreak;
		case 37 :
			alignment = 1;
			break stateReadBreak;
		default :
			alignment = 0;
			break stateReadBreak;
		}
		return alignment;
	}

	/**
	 * For indices 105 through 121 the code is the index minus 104, so 105 gives 1 and 121 gives
	 * 17. Index 33 and any unknown value give 0, which puts 18 codes in the range 0 to 17.
	 */
	private int parseColorIndex() {
		int textAlignment = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 33 :
			textAlignment = 0;
			break stateReadBreak;
		case 105 :
			textAlignment = 1;
			break stateReadBreak;
		case 106 :
			textAlignment = 2;
			break stateReadBreak;
		case 107 :
			textAlignment = 3;
			break stateReadBreak;
		case 108 :
			textAlignment = 4;
			break stateReadBreak;
		case 109 :
			textAlignment = 5;
			break stateReadBreak;
		case 110 :
			textAlignment = 6;
			break stateReadBreak;
		case 111 :
			textAlignment = 7;
			break stateReadBreak;
		case 112 :
			textAlignment = 8;
			break stateReadBreak;
		case 113 :
			textAlignment = 9;
			break stateReadBreak;
		case 114 :
			textAlignment = 10;
			break stateReadBreak;
		case 115 :
			textAlignment = 11;
			break stateReadBreak;
		case 116 :
			textAlignment = 12;
			break stateReadBreak;
		case 117 :
			textAlignment = 13;
			break stateReadBreak;
		case 118 :
			textAlignment = 14;
			break stateReadBreak;
		case 119 :
			textAlignment = 15;
			break stateReadBreak;
		case 120 :
			textAlignment = 16;
			break stateReadBreak;
		case 121 :
			textAlignment = 17;
			break stateReadBreak;
		default :
			textAlignment = 0;
			break stateReadBreak;
		}
		return textAlignment;
	}

	/**
	 * Index 129 gives 1 and 130 gives 2; index 33 and anything else give 0.
	 */
	private int parseTextDirection() {
		int direction = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 33 :
			direction = 0;
			break stateReadBreak;
		case 129 :
			direction = 1;
			break stateReadBreak;
		case 130 :
			direction = 2;
			break stateReadBreak;
		default :
			direction = 0;
			break stateReadBreak;
		}
		return direction;
	}

	/**
	 * The codes do not follow index order: 45 gives 1, 61 gives 2, 47 gives 3, 162 gives 4, 48
	 * gives 5 and 163 gives 6. Index 161 and any unknown value give 0. readRunProperties uses this
	 * mapping for its colour index attribute.
	 */
	private int parseBorderType() {
		int type = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 45 :
			type = 1;
			break stateReadBreak;
		case 47 :
			type = 3;
			break stateReadBreak;
		case 48 :
			type = 5;
			break stateReadBreak;
		case 61 :
			type = 2;
			break stateReadBreak;
		case 161 :
			type = 0;
			break stateReadBreak;
		case 162 :
			type = 4;
			break stateReadBreak;
		case 163 :
			type = 6;
			break stateReadBreak;
		default :
			type = 0;
			break stateReadBreak;
		}
		return type;
	}

	/**
	 * Index 22 gives 1, and indices 39 to 43 give the index minus 37 (so 40 gives 3). Index 38 and
	 * any unknown value give 0.
	 */
	private int parseLineSpacingRule() {
		int rule = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 22 :
			rule = 1;
			break stateReadBreak;
		case 38 :
			rule = 0;
			break stateReadBreak;
		case 39 :
			rule = 2;
			break stateReadBreak;
		case 40 :
			rule = 3;
			break stateReadBreak;
		case 41 :
			rule = 4;
			break stateReadBreak;
		case 42 :
			rule = 5;
			break stateReadBreak;
		case 43 :
			rule = 6;
			break stateReadBreak;
		default :
			rule = 0;
			break stateReadBreak;
		}
		return rule;
	}

	@Override
	public ParsedDocument parseDocument(TokenReader3 documentReader) {
		this.setReader(documentReader);
		if (!DocxConverter.decodeStrings("").equals(
			documentReader.getLocalName())) {
			return null;
		}
		this.document = new ParsedDocument();
		while (documentReader.readToNextChild(MessageDecoder.decode(""))) {
			stateReadBreak: switch (tokens.indexOf(documentReader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 0 :
				this.readTextBody(this.reader, this.document.getBody(),
					DocxConverter.decodeStrings(""));
				break stateReadBreak;
			case 1 :
				this.document.setFlag(true);
				break stateReadBreak;
			case 2 :
				this.document.setContent(this.getFontFactory().readPathTransform(
					this.reader));
				break stateReadBreak;
			}
		}
		return this.document;
	}

	/**
	 * Runs in two passes that must stay in this order: attributes of the current element first,
	 * then its child elements. Attribute names that are not listed go to ensureContextPresent
	 * rather than finishReading.
	 */
	private void readRunProperties(PdfParagraphProperties properties) {
		// Saved before the attribute pass, because during that pass getLocalName reports attribute
		// names, and the child loop needs the element's own name.
		String token = this.reader.getLocalName();
		while (this.reader.moveToNextAttribute()) {
			stateReadBreak: switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.ensureContextPresent();
				break stateReadBreak;
			case 97 :
				properties.setFontIndex(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 131 :
				// The colour index reuses parseBorderType's mapping, so for example a value at
				// index 162 is stored as 4.
				properties.setColorIndex(this.parseBorderType());
				break stateReadBreak;
			case 132 :
				properties.setSize(this.reader.getValueAsInt());
				break stateReadBreak;
			case 133 :
				properties.setBold(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 134 :
				properties.setItalic(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 135 :
				// The underline value reuses parseVerticalAlignment, so an unrecognised value is
				// stored as 3, not 0.
				properties.setUnderline(this.parseVerticalAlignment());
				break stateReadBreak;
			case 136 :
				properties.setStrike(this.reader.getValueAsInt());
				break stateReadBreak;
			case 137 :
				properties.setCaps(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 138 :
				properties.setSmallCaps(reader.getValueAsInt());
				break stateReadBreak;
			case 139 :
				properties.setVerticalAlign(this.reader.getValueAsInt());
				break stateReadBreak;
			case 140 :
				properties.setSpacing(reader.getValueAsInt());
				break stateReadBreak;
			}
		}
		while (this.reader.readToNextChild(token)) {
			stateReadBreak: switch (tokens.indexOf(this.reader.getLocalName())) {
			case 141 :
				// Nested run formatting is read into the object that getRunProperties returns.
				this.readRun(properties.getRunProperties());
				break stateReadBreak;
			case 142 :
				// The three children at 142, 143 and 144 each use readBorder, which can return
				// null when no child of that element matched.
				properties.setFont(this.readBorder());
				break stateReadBreak;
			case 143 :
				properties.setFontFamily(this.readBorder());
				break stateReadBreak;
			case 144 :
				properties.setLanguage(this.readBorder());
				break stateReadBreak;
			default :
				this.ensureContextPresent();
				break stateReadBreak;
			case 25 :
			case 145 :
			case 146 :
			case 147 :
			case 148 :
			case 149 :
			case 150 :
			case 151 :
			case 152 :
			case 153 :
			case 154 :
			case 155 :
			case 156 :
				this.finishReadingState();
				break stateReadBreak;
			}
		}
	}

	/**
	 * Collects the run formatting found in child elements at index 65 into a new TabList. Repeated
	 * children write into the same history object, so later values overwrite earlier ones.
	 */
	private TabList readTabs() {
		TabList tabs = new TabList();
		while (this.reader.readToNextChild(MessageDecoder.decode(""))) {
			stateReadBreak: switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 65 :
				this.readRun(tabs.getHistory());
				break stateReadBreak;
			}
		}
		return tabs;
	}

	/**
	 * Public entry point that rebinds the shared reader. It reads all paragraph attributes before
	 * any child element. The four spacing attributes (8 to 11) set the sides of the existing
	 * spacing object in place. Children at indices 25 to 32 go to finishReadingState; all other
	 * children go to finishReading.
	 */
	public void readParagraphProperties(TokenReader3 documentReader,
		ParagraphProperties props) {
		this.setReader(documentReader);
		while (this.reader.moveToNextAttribute()) {
			stateReadBreak : switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.ensureContextPresent();
				break stateReadBreak;
			case 6 :
				props.setWidthType(this.parseTableWidthType());
				break stateReadBreak;
			case 7 :
				props.setKeepNext(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 8 :
				props.getSpacing().setTop(reader.getValueAsInt());
				break stateReadBreak;
			case 9 :
				props.getSpacing().setBottom(reader.getValueAsInt());
				break stateReadBreak;
			case 10 :
				props.getSpacing().setLeft(reader.getValueAsInt());
				break stateReadBreak;
			case 11 :
				props.getSpacing().setRight(reader.getValueAsInt());
				break stateReadBreak;
			case 12 :
				props.setKeepLines(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 13 :
				props.setPageBreakBefore(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 14 :
				props.setRotation(new Angle(this.reader.getValueAsDouble()));
				break stateReadBreak;
			case 15 :
				props.setIndentLevel(reader.getValueAsInt());
				break stateReadBreak;
			case 16 :
				// A boolean attribute is stored as alignment 1 for true and 0 for false.
				props.setAlignment(this.reader.getValueAsBoolean() ? 1 : 0);
				break stateReadBreak;
			case 17 :
				props.setLineSpacing(reader.getValueAsInt());
				break stateReadBreak;
			case 18 :
				props.setWidowControl(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 19 :
				props.setSuppressLineNumbers(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 20 :
				props.setCaps(this.parseCaps());
				break stateReadBreak;
			case 21 :
				props.setBidi(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 22 :
				// Index 22 is used here as an attribute name; parseLineSpacingRule also maps a
				// value at index 22 to rule 1.
				props.setSpacingRule(this.parseLineSpacingRule());
				break stateReadBreak;
			case 23 :
				props.setAlignmentValue(this.parseOrientation());
				break stateReadBreak;
			case 24 :
				// parseBooleanFlag returns 1 for anything other than index 33, so an unexpected
				// value counts as set.
				props.setVerticalAlign(this.parseBooleanFlag());
				break stateReadBreak;
			}
		}
		while (this.reader.readToNextChild(DocxConverter.decodeStrings(""))) {
			stateReadBreak : switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 25 :
			case 26 :
			case 27 :
			case 28 :
			case 29 :
			case 30 :
			case 31 :
			case 32 :
				this.finishReadingState();
				break stateReadBreak;
			}
		}
	}

	/**
	 * Lazily created resolver; readRun uses it for every child inside a table element.
	 */
	public ObjectResolver getTables() {
		if (this.tables == null) {
			this.tables = new DefaultResolver(this.getContext());
		}
		return this.tables;
	}

	/**
	 * Public entry point that rebinds the shared reader. Children at indices 49 to 58 fill the
	 * style root and levels 0 to 8: index 49 goes to the root, and from 50 on the level is the
	 * index minus 50, so 53 fills level 3. Unmatched children are passed to reader.skip().
	 */
	public void readStyleProperties(TokenReader3 documentReader,
		LevelPyramid styles) {
		this.setReader(documentReader);
		while (this.reader.readToNextChild(MessageDecoder.decode(""))) {
			stateReadBreak: switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.reader.skip();
				break stateReadBreak;
			case 49 :
				this.readRunProperties(styles.getRoot());
				break stateReadBreak;
			case 50 :
				this.readRunProperties(styles.getLevel0());
				break stateReadBreak;
			case 51 :
				this.readRunProperties(styles.getLevel1());
				break stateReadBreak;
			case 52 :
				this.readRunProperties(styles.getLevel2());
				break stateReadBreak;
			case 53 :
				this.readRunProperties(styles.getLevel3());
				break stateReadBreak;
			case 54 :
				this.readRunProperties(styles.getLevel4());
				break stateReadBreak;
			case 55 :
				this.readRunProperties(styles.getLevel5());
				break stateReadBreak;
			case 56 :
				this.readRunProperties(styles.getLevel6());
				break stateReadBreak;
			case 57 :
				this.readRunProperties(styles.getLevel7());
				break stateReadBreak;
			case 58 :
				this.readRunProperties(styles.getLevel8());
				break stateReadBreak;
			}
		}
	}

	/**
	 * Reads the two attributes before entering the child loop, while the reader is still on the
	 * field element. Text children at index 44 are appended to the existing description, so texts
	 * "ab" and then "c" give "abc". Property (63) and run (65) children update the field's own
	 * objects in place.
	 */
	private MetadataEntry readFieldCode() {
		MetadataEntry field;
		field = new MetadataEntry();
		field.setFormat(this.reader.getGuidAttribute("", Guid.EMPTY));
		field.setTitle(this.reader.getAttribute("", ""));
		while (this.reader.readToNextChild(DocxConverter.decodeStrings(""))) {
			stateReadBreak : switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 44 :
				field.setDescription(new StringBuilder()
						.insert(0, field.getDescription())
						.append(this.reader.readElementText()).toString());
				break stateReadBreak;
			case 63 :
				this.readRunProperties(field.getDetails());
				break stateReadBreak;
			case 65 :
				this.readRun(field.getHistory());
				break stateReadBreak;
			}
		}
		return field;
	}

	/**
	 * Created on first use with the current context; readRun hands section outline children to it.
	 */
	public OutlineFormatReader getSectionFormat() {
		if (this.sectionFormat == null) {
			this.sectionFormat = new BookmarkReader(this.getContext());
		}
		return this.sectionFormat;
	}

	/**
	 * Only index 33 yields 0. Index 34 and every other or unknown value yield 1.
	 */
	private int parseBooleanFlag() {
		int alignment = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 33 :
			alignment = 0;
			break stateReadBreak;
		case 34 :
			alignment = 1;
			break stateReadBreak;
		default :
			alignment = 1;
			break stateReadBreak;
		}
		return alignment;
	}

	/**
	 * Public entry point that rebinds the shared reader and returns a new container. Tab (59),
	 * field (60), text (61) and break (62) children are added as elements in document order.
	 * Layout properties (63) are merged into the paragraph's own layout object and are not added
	 * as elements.
	 */
	public TextContainer readParagraph(TokenReader3 documentReader) {
		this.setReader(documentReader);
		TextContainer paragraph = new TextContainer();
		while (this.reader.readToNextChild(MessageDecoder.decode(""))) {
			stateReadBreak : switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 59 :
				paragraph.addElement(this.readTabs());
				break stateReadBreak;
			case 60 :
				paragraph.addElement(this.readFieldCode());
				break stateReadBreak;
			case 61 :
				paragraph.addElement(this.readTextContent());
				break stateReadBreak;
			case 62 :
				paragraph.addElement(this.readSectionBreak());
				break stateReadBreak;
			case 63 :
				this.readRunProperties(paragraph.getLayout());
				break stateReadBreak;
			case 64 :
				this.finishReadingState();
				break stateReadBreak;
			}
		}
		return paragraph;
	}

	/**
	 * Reads run formatting into the given History object, attributes first and then child
	 * elements, like readRunProperties. Colour-like int attributes (73, 80, 82) are each wrapped
	 * in a new StreamState. Enumerated values go through the parse methods, so an unknown
	 * direction or highlight index becomes 0.
	 */
	private void readRun(History properties) {
		// Saved before the attribute pass for the same reason as in readRunProperties:
		// getLocalName then names attributes.
		String token = this.reader.getLocalName();
		while (this.reader.moveToNextAttribute()) {
			stateReadBreak : switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.ensureContextPresent();
				break stateReadBreak;
			case 46 :
				properties.setBold(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 66 :
				properties.setText(this.reader.getValue());
				break stateReadBreak;
			case 67 :
				properties.setFontSize(new ScaledFraction(reader.getValueAsDouble()));
				break stateReadBreak;
			case 68 :
				properties.setFontName(this.reader.getValue());
				break stateReadBreak;
			case 69 :
				properties.setDirection(this.parseTextDirection());
				break stateReadBreak;
			case 70 :
				properties.setItalic(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 71 :
				properties.setUnderline(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 72 :
				properties.setStrike(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 73 :
				properties.setColor(new StreamState(this.reader.getValueAsInt()));
				break stateReadBreak;
			case 74 :
				properties.setHidden(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 75 :
				properties.setHighlight(this.reader.getValue());
				break stateReadBreak;
			case 76 :
				properties.setCapitalized(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 77 :
				properties.setSmallCaps(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 78 :
				properties.setDoubleStrike(this.reader.getValueAsBoolean());
				break stateReadBreak;
			case 79 :
				properties.setSpacing(this.reader.getValueAsInt());
				break stateReadBreak;
			case 80 :
				properties.setBorderColor(new StreamState(this.reader.getValueAsInt()));
				break stateReadBreak;
			case 81 :
				properties.setJustification(this.parseJustification());
				break stateReadBreak;
			case 82 :
				properties.setHighlightColor(new StreamState(
					this.reader.getValueAsInt()));
				break stateReadBreak;
			case 83 :
				properties.setHighlightIndex(this.parseColorIndex());
				break stateReadBreak;
			}
		}
		while (this.reader.readToNextChild(token)) {
			stateReadBreak : switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 25 :
			case 97 :
			case 98 :
			case 99 :
			case 100 :
			case 101 :
			case 102 :
			case 103 :
			case 104 :
				this.finishReadingState();
				break stateReadBreak;
			// Six different border child names all write the same slot, so the last one read wins.
			case 84 :
			case 85 :
			case 86 :
			case 87 :
			case 88 :
			case 89 :
				properties.setBorderInfo(this.getBorders().read(this.reader));
				break stateReadBreak;
			case 90 :
				properties.setSectionInfo(this.getSectionFormat().readOutline(
					this.reader));
				break stateReadBreak;
			case 91 :
				// Each nested child is turned into an object by the cached resolver and appended,
				// so order and duplicates are kept.
				while (this.reader.readToNextChild(DocxConverter
					.decodeStrings(""))) {
					ObjectResolver resolver = this.getTables();
					properties.addResolved(resolver.transform(this.reader));
				}
				break stateReadBreak;
			case 92 :
				// Each of the four children at indices 92 to 95 gets its own new FontProperties,
				// filled from that child's attributes only.
				properties.setShading(this
					.readFontProperties(new FontProperties()));
				break stateReadBreak;
			case 93 :
				properties.setFrame(this
					.readFontProperties(new FontProperties()));
				break stateReadBreak;
			case 94 :
				properties.setFill(this
					.readFontProperties(new FontProperties()));
				break stateReadBreak;
			case 95 :
				properties.setFilter(this
					.readFontProperties(new FontProperties()));
				break stateReadBreak;
			case 96 :
				// The style-set reader fills the run's existing style set in place rather than
				// returning a new one.
				this.getParagraphFormat().readInto(properties.getStyleSet(),
					this.getReader());
				break stateReadBreak;
			}
		}
	}

	public void setParagraphFormat(ObjectReader2 value) {
		this.paragraphFormat = value;
	}

	/**
	 * Produces an empty SectionBreak. finishReadingState runs before returning, so the element's
	 * content does not reach the paragraph loop.
	 */
	private SectionBreak readSectionBreak() {
		SectionBreak sectionBreak = new SectionBreak();
		this.finishReadingState();
		return sectionBreak;
	}

	/**
	 * Index 44 gives 1, 45 gives 2, 46 gives 4 and 159 gives 0. Index 160 and any unknown value
	 * both give 3, so unknown input cannot be told apart from 160.
	 */
	private int parseVerticalAlignment() {
		int alignment = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 44 :
			alignment = 1;
			break stateReadBreak;
		case 45 :
			alignment = 2;
			break stateReadBreak;
		case 46 :
			alignment = 4;
			break stateReadBreak;
		case 159 :
			alignment = 0;
			break stateReadBreak;
		case 160 :
			alignment = 3;
			break stateReadBreak;
		default :
			alignment = 3;
			break stateReadBreak;
		}
		return alignment;
	}

	/**
	 * Only index 36 yields 1; index 35 and everything else yield 0.
	 */
	private int parseCaps() {
		int alignment = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 35 :
			alignment = 0;
			break stateReadBreak;
		case 36 :
			alignment = 1;
			break stateReadBreak;
		default :
			alignment = 0;
			break stateReadBreak;
		}
		return alignment;
	}

	/**
	 * The service locator is handed to ReaderContext, which supplies the getContext() value used
	 * by the lazy getters.
	 */
	public DocumentBodyParser(ResourceProvider3 serviceLocator) {
		super(serviceLocator);
	}

	/**
	 * Text children at index 44 are joined onto the text read so far in document order. Run
	 * children at index 65 all update the same history object, so later attributes override
	 * earlier ones.
	 */
	private TextContent readTextContent() {
		TextContent content = new TextContent();
		while (this.reader.readToNextChild("")) {
			stateReadBreak : switch (tokens.indexOf(this.reader.getLocalName())) {
			default :
				this.finishReading();
				break stateReadBreak;
			case 44 :
				content.setText(new StringBuilder()
					.insert(0, content.getText()).append(this.reader.readElementText())
					.toString());
				break stateReadBreak;
			case 65 :
				this.readRun(content.getHistory());
				break stateReadBreak;
			}
		}
		return content;
	}

	/**
	 * Indices 44 to 48 map to the index minus 44, so 46 gives 2. Any other value gives 0, the same
	 * as index 44.
	 */
	private int parseTableWidthType() {
		int type = 0;
		stateReadBreak : switch (tokens.indexOf(this.reader.getValue())) {
		case 44 :
			type = 0;
			break stateReadBreak;
		case 45 :
			type = 1;
			break stateReadBreak;
		case 46 :
			type = 2;
			break stateReadBreak;
		case 47 :
			type = 3;
			break stateReadBreak;
		case 48 :
			type = 4;
			break stateReadBreak;
		default :
			type = 0;
			break stateReadBreak;
		}
		return type;
	}
}
