/*
 * Reads nested XML elements through a TokenReader3 and builds model objects from them: point
 * caches, series references, label property bags, layouts, and shape and text properties. Every
 * public read method first calls setReader, then loops with readToNextChild over the current
 * element's children. It dispatches on the position that tagCodes gives each local name, and
 * unmatched children go to finishReading. Methods call one another with the same reader, so a
 * nested element is consumed in a single forward pass, and private helpers rely on the reader
 * their caller already set. Fill, outline and text-body parsing is handed to two helper parsers
 * that are built from getContext() on first use. A series reference whose cache comes back empty
 * falls back to a formula lookup in the context footer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class ChartXmlParser extends ReaderContext {
	/**
	 * Ordered name table: tagCodes.indexOf gives a name's position in this list, and every case
	 * label in the class is such a position, so inserting or removing an entry shifts every case
	 * after it. For example, "max" sits at 57 and "min" at 58, which match readScaling's maximum
	 * and minimum cases.
	 */
	private static final StringIndex tagCodes = new StringIndex(BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""), ExceptionMessages2.decode(""),
			BlockParser.decode(""), ExceptionMessages2.decode(""),
			BlockParser.decode(""), ExceptionMessages2.decode(""),
			"", BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""), "",
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""), "",
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""), ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""), "max", "min",
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""), "", "", "", "",
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""), "", ExceptionMessages2.decode(""),
			"", BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""), ExceptionMessages2.decode(""),
			BlockParser.decode(""), ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""), "",
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""), BlockParser.decode(""),
			ExceptionMessages2.decode(""), "",
			BlockParser.decode(""), ExceptionMessages2.decode(""),
			BlockParser.decode(""),
			ExceptionMessages2.decode(""),
			BlockParser.decode(""));

	/**
	 * Created by getTextProperties on first use and then reused for every text body,
	 * paragraph-property, style and paragraph read this parser performs.
	 */
	private DocumentBodyParser textPropertiesParser;
	/**
	 * Created by getDefaultStyle on first use; it supplies the fill and outline readers that
	 * readTextRunProperties calls.
	 */
	private CharStringParser defaultStyleParser;

	/**
	 * Reads the element the reader is on, ending at that element's own closing name, into a named
	 * node whose type comes from tagToDataType of that name. When the cache yields no usable
	 * point, it tries to resolve the name as a formula through the context footer.
	 */
	public NamedValue2 readSeriesRef(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		String localName = reader.getLocalName();
		NamedValue2 series = new NamedValue2();
		series.setValue(new PageTreeNode(tagToDataType(localName), true));

		// A 76 child sets the name; 77 and 78 both read a flat cache into the same node, and 79
		// reads a multi-level cache into it.
		while (reader.readToNextChild(localName)) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			// Position 16 goes to finishReadingState rather than the plain skip; the same split
			// appears in most loops below.
			case 16:
				finishReadingState();
				break;
			case 76:
				series.setName(reader.readElementText());
				break;
			case 77:
				readSeriesCache(reader, series.getValue());
				break;
			case 78:
				readSeriesCache(reader, series.getValue());
				break;
			case 79:
				readMultiLevelCache(reader, series.getValue());
				break;
			default:
				finishReading();
			}
		}

		// The fallback runs only for an empty cache or a single point. With two or more points the
		// parsed data is kept without any lookup.
		if (series.getValue().getPoints().getCount() == 0 || series.getValue().getPoints().getCount() == 1) {
			if (series.getValue().getPoints().getCount() == 1) {
				PointEnumerator enumerator = series.getValue().getPoints().getEnumerator();
				enumerator.moveNext();
				AbstractTextItem item;
				// A single point whose text is not empty counts as usable, so the series returns
				// at once with its cached data.
				if (!(item = (AbstractTextItem) enumerator.getCurrent()).getText().equals("")) {
					return series;
				}
			}

			FormulaDataSource source;
			// The lookup needs the context footer to be a FormulaDataSource; any other footer
			// leaves the series with what it parsed.
			if (getContext().getFooter() instanceof FormulaDataSource && (source = VariantConverter.castTo(getContext().getFooter(), FormulaDataSource.class)) != null) {
				String formula;
				formula = (formula = series.getName()).replace("", "");
				PageTreeNode data;
				if ((data = source.findData(formula)) == null) {
					// Retry the lookup with the cell reference part rebuilt character by character.
					StringBuilder builder = new StringBuilder(ExceptionMessages2.decode(""));
					String[] parts;
					// The rebuild happens only when the name splits on '!' into exactly two parts,
					// sheet and reference. A name with no '!' or with several keeps the failed
					// first result.
					if ((parts = StringHelper.splitByChar(formula, '!')).length == 2) {
						String sheetName = parts[0];
						char[] chars = parts[1].toCharArray();
						// inDigits is 1 while inside a run of digits, so the digit prefix text is
						// inserted once per run rather than once per digit; a letter or a colon
						// resets it.
						int inDigits = 0;
						int i = 0;

						// Tracing reference A12:B3 after the builder's starting text, the loop
						// emits A, the digit prefix, 12, the colon text, ':', B, the digit prefix,
						// 3. Any other character, such as '$', is dropped.
						while (i < chars.length) {
							if ((chars[i] >= 'a' && chars[i] <= 'z') || (chars[i] >= 'A' && chars[i] <= 'Z')) {
								builder.append(chars[i]);
								inDigits = 0;
							}

							if (chars[i] >= '0' && chars[i] <= '9') {
								if (inDigits == 0) {
									StringBuilderUtils.appendText(builder, BlockParser.decode(""));
								}

								builder.append(chars[i]);
								inDigits = 1;
							}

							if (chars[i] == ':') {
								StringBuilderUtils.appendText(builder, ExceptionMessages2.decode(""));
								builder.append(chars[i]);
								inDigits = 0;
							}

							++i;
						}

						// The second lookup joins the sheet name, a separator text and the rebuilt
						// reference, and it can still return null.
						data = source.findData(new StringBuilder().insert(0, sheetName).append(BlockParser.decode("")).append(builder.toString()).toString());
					}
				}

				// Only a found node replaces the parsed one, so a failed lookup leaves the empty
				// or one-point cache in place.
				if (data != null) {
					series.setValue(data);
				}
			}
		}

		return series;
	}

	/**
	 * Child 60 maps its attribute text through layerCode with a decoded fallback, and 61 reads a
	 * double that becomes 0.0 when the attribute is absent.
	 */
	public DisplayUnits readDisplayUnits(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		DisplayUnits units = new DisplayUnits();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 60:
				units.setBuiltInUnit(PdfOperatorLookup.layerCode(reader.getAttribute(BlockParser.decode(""), ExceptionMessages2.decode(""))));
				break;
			case 61:
				units.setCustomUnit(reader.getAttributeDouble(BlockParser.decode(""), 0.0));
				break;
			case 62:
				// readOptionalLayout returns null for a childless element, so the label stored
				// here can be null.
				units.setLabel(readOptionalLayout());
				break;
			default:
				finishReading();
			}
		}

		return units;
	}

	/**
	 * Returns one DataPointFormat per child at position 26, in document order; an element without
	 * such children gives an empty list.
	 */
	public ArrayList readPivotFormats(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		ArrayList params = new ArrayList();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 26:
				params.add(readDataPointFormat());
				break;
			default:
				finishReading();
			}
		}

		return params;
	}

	/**
	 * Each flag passes true as the fallback, so a present child lacking the attribute switches its
	 * flag on, while an absent child leaves the collection's own value.
	 */
	public DataLabelCollection readDataLabels(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		DataLabelCollection labels = new DataLabelCollection();

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 39:
				labels.setShowPercent(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			case 38:
				labels.setShowSeriesName(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			case 37:
				labels.setShowCategoryName(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			case 36:
				labels.setShowValue(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			case 35:
				labels.setShowLegendKey(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			default:
				finishReading();
			}
		}

		return labels;
	}

	/**
	 * Stops at the closing tag of whatever element the reader is on, so it serves any element
	 * name. Only position 18 children are read, through readTextRunProperties, into the caller's
	 * BrushHandle.
	 */
	public void readShapeProperties(TokenReader3 xmlDocumentReader, BrushHandle spPr) {
		setReader(xmlDocumentReader);
		String localName = reader.getLocalName();

		while (reader.readToNextChild(localName)) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 18:
				readTextRunProperties(reader, spPr);
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Reads one level of a multi-level cache: each point is read as type 1 (string) and merged by
	 * index into MultiLevelPoint entries. For example, if level one gives index 0 "a" and level
	 * two gives index 0 "x", entry 0 holds "a" then "x".
	 */
	private void readSeriesValues(PageTreeNode data) {
		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 84:
				AbstractTextItem point = readPoint(reader, 1);
				MultiLevelPoint value;
				// The stored entry is cast to MultiLevelPoint, so this node's point map is
				// expected to hold only such entries. A new index creates its entry before the
				// value is added.
				if ((value = (MultiLevelPoint) data.getPoints().get(point.getIndex())) == null) {
					value = new MultiLevelPoint(point.getIndex());
					data.getPoints().put(point.getIndex(), value);
				}

				value.addLevelValue(point.getText());
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Builds label properties that inherit from parentLabelPr (null for none) and hands every
	 * child to readLabelPr, which dispatches on the element the reader is already on.
	 */
	private DataLabelProperties readLabelTree(AttributeBag parentLabelPr) {
		DataLabelProperties labels = new DataLabelProperties(parentLabelPr);

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			readLabelPr(labels.getLabelProperties());
		}

		return labels;
	}

	/**
	 * Position 18 reads shape properties into the holder's bounds object in place, 52 stores a
	 * readDropLines result, and 51 reads an integer that defaults to 0.
	 */
	public ChartDataHolder readSurface(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		String localName = reader.getLocalName();
		ChartDataHolder axis = new ChartDataHolder();

		while (reader.readToNextChild(localName)) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 18:
				readTextRunProperties(reader, axis.getBounds());
				break;
			case 52:
				axis.setFormat(readDropLines(reader));
				break;
			case 51:
				axis.setCount(reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
				break;
			default:
				finishReading();
			}
		}

		return axis;
	}

	/**
	 * Private helper for readLegend that uses the reader already set by it. Position 25 gives an
	 * integer level (default 0), 23 a text body read in place, and 24 a flag with fallback true.
	 */
	private Options readDataPointLabel() {
		Options opts = new Options();

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 25:
				opts.setLevel(reader.getAttributeInt(BlockParser.decode(""), 0));
				break;
			case 23:
				readTextBody(reader, opts.getHandler());
				break;
			case 24:
				opts.setEnabled(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			default:
				finishReading();
			}
		}

		return opts;
	}

	/**
	 * Shape properties (18) and marker (28) are read into objects the SeriesPoints already owns,
	 * while 52 stores a new readDropLines result. The boolean flags fall back to true and the
	 * integers to 0.
	 */
	public SeriesPoints readValueAxis(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		SeriesPoints axis = new SeriesPoints();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 18:
				readTextRunProperties(reader, axis.getShapeProperties());
				break;
			case 28:
				readMarker(reader, axis.getMarker());
				break;
			case 25:
				axis.setIndex(reader.getAttributeInt(BlockParser.decode(""), 0));
				break;
			case 52:
				axis.setPictureOptions(readDropLines(reader));
				break;
			case 87:
				axis.setInvertIfNegative(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			case 86:
				axis.setOrder(reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
				break;
			case 85:
				axis.setSmooth(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			default:
				finishReading();
			}
		}

		return axis;
	}

	/**
	 * The locator goes to ReaderContext; both helper parsers are built later from getContext() on
	 * first use.
	 */
	public ChartXmlParser(ResourceProvider3 serviceLocator) {
		super(serviceLocator);
	}

	/**
	 * Collects the index and the properties of one entry and stores them only after the loop, so
	 * child order does not matter. Without an index child the entry goes to slot 0, and a repeated
	 * index child keeps the last value.
	 */
	private void readBandFormats(ChartTextStyle bandFmts) {
		BrushHandle format = new BrushHandle();
		int index = 0;

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 25:
				index = reader.getAttributeInt(ExceptionMessages2.decode(""), 0);
				break;
			case 18:
				readTextRunProperties(reader, format);
				break;
			default:
				finishReading();
			}
		}

		bandFmts.setEntry(index, format);
	}

	/**
	 * Each 83 child is one level, read by the private readSeriesValues into the same node; 82 sets
	 * the declared point count, which defaults to 0.
	 */
	public void readMultiLevelCache(TokenReader3 xmlDocumentReader, PageTreeNode data) {
		setReader(xmlDocumentReader);

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 83:
				readSeriesValues(data);
				break;
			case 82:
				data.setPointCount(reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Positions 75, 80 and 81 all become the collection's document through readSeriesRef, which
	 * derives the node type from that same position.
	 */
	public void readSeriesValues(TokenReader3 xmlDocumentReader, PageCollection dataSource) {
		setReader(xmlDocumentReader);
		String localName = reader.getLocalName();

		while (reader.readToNextChild(localName)) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 75:
				// FALL THROUGH
			case 80:
				// FALL THROUGH
			case 81:
				dataSource.setDocument(readSeriesRef(reader));
				break;
			case 113:
				// A fresh type 1 node is installed for each occurrence, so a second cache element
				// replaces the first rather than adding to it. Type 1 makes readPoint build string
				// points.
				dataSource.setPageTreeOverride(new PageTreeNode(1, false));
				readSeriesCache(reader, dataSource.getPageTree());
				break;
			case 114:
				// Type 2 makes readSeriesCache normalise the points and copy the cache-level
				// format code to them after reading.
				dataSource.setPageTreeOverride(new PageTreeNode(2, false));
				readSeriesCache(reader, dataSource.getPageTree());
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Each position 46 child is one entry read by readBandFormats into the caller's
	 * ChartTextStyle.
	 */
	public void readBandFormatList(TokenReader3 xmlReader, ChartTextStyle bandFmts) {
		setReader(xmlReader);

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 46:
				readBandFormats(bandFmts);
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Fills a PlotScale from its children's attributes: five text values mapped through
	 * PdfOperatorLookup codes with a decoded fallback, and four doubles that fall back to 0.0.
	 */
	private void readTextBodyProperties(PlotScale layout) {

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 72:
				layout.setScaleX(PdfOperatorLookup.graphicsStateCode(reader.getAttribute(BlockParser.decode(""), ExceptionMessages2.decode(""))));
				break;
			case 71:
				layout.setStartIndex(PdfOperatorLookup.linkCode(reader.getAttribute(BlockParser.decode(""), ExceptionMessages2.decode(""))));
				break;
			case 70:
				layout.setThickness(PdfOperatorLookup.linkCode(reader.getAttribute(BlockParser.decode(""), ExceptionMessages2.decode(""))));
				break;
			case 69:
				layout.setPointCount(PdfOperatorLookup.linkCode(reader.getAttribute(BlockParser.decode(""), ExceptionMessages2.decode(""))));
				break;
			case 68:
				layout.setScaleY(PdfOperatorLookup.linkCode(reader.getAttribute(BlockParser.decode(""), ExceptionMessages2.decode(""))));
				break;
			case 67:
				layout.setMaximum(reader.getAttributeDouble(ExceptionMessages2.decode(""), 0.0));
				break;
			case 66:
				layout.setMean(reader.getAttributeDouble(BlockParser.decode(""), 0.0));
				break;
			case 65:
				layout.setRatio(reader.getAttributeDouble(ExceptionMessages2.decode(""), 0.0));
				break;
			case 64:
				layout.setMinimum(reader.getAttributeDouble(BlockParser.decode(""), 0.0));
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Collects the integer attribute of each position 45 child in document order. A child lacking
	 * the attribute adds 0, and no children gives a zero-length array.
	 */
	public int[] readIndexList(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		IntList indices = IntList.create();

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 45:
				indices.add(reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
				break;
			default:
				finishReading();
			}
		}

		return indices.toArray();
	}

	/**
	 * Position 19 may store null when readLayout finds no layout child, and 53 stores a
	 * readShapeOptions result.
	 */
	public ReaderSettings readTitle(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		ReaderSettings group = new ReaderSettings();

		while (reader.readToNextChild("")) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 53:
				group.setHandler(readShapeOptions(reader));
				break;
			case 19:
				group.setOwner(readLayout(reader));
				break;
			case 18:
				// A new BrushHandle is installed before each read, so only the last 18 child
				// survives.
				group.setDefaults(new BrushHandle());
				readTextRunProperties(reader, group.getDefaults());
				break;
			case 23:
				readTextBody(reader, group.getOptions());
				break;
			case 22:
				group.setEnabled(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			default:
				finishReading();
			}
		}

		return group;
	}

	/**
	 * Entries from 20 children accumulate through readDataPointLabel in document order, and 21
	 * maps its attribute text through shadingCode.
	 */
	public ObjectStore readLegend(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		ObjectStore points = new ObjectStore();

		while (reader.readToNextChild("")) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 23:
				readTextBody(reader, points.getTrailer());
				break;
			case 20:
				points.addEntry(readDataPointLabel());
				break;
			case 18:
				readTextRunProperties(reader, points.getResources());
				break;
			case 22:
				points.setDirty(reader.getAttributeBoolean(BlockParser.decode(""), true));
				// The flag falls back to true when the attribute is absent.
				break;
			case 21:
				points.setCount(PdfOperatorLookup.shadingCode(reader.getAttribute(ExceptionMessages2.decode(""), "")));
				break;
			case 19:
				points.setHeader(readLayout(reader));
				break;
			default:
				finishReading();
			}
		}

		return points;
	}

	/**
	 * Shape and text properties are read in place into objects the DataTableOptions owns. The four
	 * flags each fall back to true.
	 */
	public DataTableOptions readDataTable(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		DataTableOptions bars = new DataTableOptions();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 18:
				readTextRunProperties(reader, bars.getShapeProperties());
				break;
			case 23:
				readTextBody(reader, bars.getTextProperties());
				break;
			case 49:
				bars.setShowOutline(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			case 48:
				bars.setShowVerticalBorder(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			case 47:
				bars.setShowHorizontalBorder(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			case 50:
				bars.setShowKeys(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			default:
				finishReading();
			}
		}

		return bars;
	}

	/**
	 * Writes into the caller's object, and a child without its attribute writes 0.0 rather than
	 * keeping the earlier value; 59 maps text through pageBoxCode.
	 */
	public void readScaling(TokenReader3 xmlDocumentReader, RenderSettings scaling) {
		setReader(xmlDocumentReader);

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 59:
				scaling.setOrientation(PdfOperatorLookup.pageBoxCode(reader.getAttribute(BlockParser.decode(""), ExceptionMessages2.decode(""))));
				break;
			case 58:
				scaling.setMinimum(reader.getAttributeDouble(ExceptionMessages2.decode(""), 0.0));
				break;
			case 57:
				scaling.setMaximum(reader.getAttributeDouble(BlockParser.decode(""), 0.0));
				break;
			case 56:
				scaling.setLogBase(reader.getAttributeDouble(ExceptionMessages2.decode(""), 0.0));
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Maps a series element's position to a node type: 75 gives 1, 80 gives 3, 81 gives 2, and any
	 * other name gives 0. Type 1 yields string points in readPoint, and type 2 triggers
	 * normalisation in readSeriesCache.
	 */
	private static int tagToDataType(String tagName) {
		switch (tagCodes.indexOf(tagName)) {
		case 75:
			return 1;
		case 80:
			return 3;
		case 81:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Built once from the context on first call and reused afterwards.
	 */
	private CharStringParser getDefaultStyle() {
		if (defaultStyleParser == null) {
			defaultStyleParser = new CharStringParser(getContext());
		}

		return defaultStyleParser;
	}

	/**
	 * Any child, even a skipped one, clears empty, so a null result means the element had no
	 * children at all.
	 */
	private DisplayUnitsLabel readOptionalLayout() {
		DisplayUnitsLabel optLayout = new DisplayUnitsLabel();
		boolean empty = true;

		while (reader.readToNextChild(BlockParser.decode(""))) {
			empty = false;
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 53:
				optLayout.setText(readShapeOptions(reader));
				break;
			case 23:
				readTextBody(reader, optLayout.getTextProperties());
				break;
			case 19:
				optLayout.setLayout(readLayout(reader));
				break;
			case 18:
				readTextRunProperties(reader, optLayout.getShapeProperties());
				break;
			default:
				finishReading();
			}
		}

		return empty ? null : optLayout;
	}

	/**
	 * Positions 109 and 110 reuse the public readSeriesValues to fill two separate collections
	 * owned by the ErrorBarSeries. Positions 106, 107 and 108 map attribute text to codes.
	 */
	public ErrorBarSeries readErrorBars(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		ErrorBarSeries errors = new ErrorBarSeries();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 18:
				readTextRunProperties(reader, errors.getErrorBars());
				break;
			case 109:
				readSeriesValues(reader, errors.getShiftedPoints());
				break;
			case 111:
				errors.setVisible(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			case 110:
				readSeriesValues(reader, errors.getBaselinePoints());
				break;
			case 107:
				errors.setMode(PdfOperatorLookup.annotationCode(reader.getAttribute(ExceptionMessages2.decode(""), "")));
				break;
			case 106:
				errors.setAxisIndex(PdfOperatorLookup.threadCode(reader.getAttribute(BlockParser.decode(""), "")));
				break;
			case 108:
				errors.setType(VariantConverter.toErrorValueType(reader.getAttribute(BlockParser.decode(""), "")));
				break;
			case 112:
				errors.setBaseValue(reader.getAttributeDouble(BlockParser.decode(""), 0.0));
				break;
			default:
				finishReading();
			}
		}

		return errors;
	}

	/**
	 * Reads attributes, not children, of the current element: 54 gives the format code text and 55
	 * a boolean. Position 54 also matches a child in readSeriesCache and an attribute in
	 * readPoint, since the table lookup ignores whether a name is an element or an attribute.
	 */
	public QuaternaryHandler readNumberFormat(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		QuaternaryHandler table = new QuaternaryHandler();

		while (reader.moveToNextAttribute()) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 54:
				table.setFormatCode(reader.getValue());
				break;
			case 55:
				table.setSourceLinked(reader.getValueAsBoolean());
				break;
			default:
				ensureContextPresent();
			}
		}

		return table;
	}

	/**
	 * Delegates to the lazily built DocumentBodyParser: 0 and 1 fill the target's paragraph
	 * properties and styles in place, and each 2 child appends one paragraph.
	 */
	public void readTextBody(TokenReader3 xmlDocumentReader, TextBodyContent txPr) {
		setReader(xmlDocumentReader);

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 0:
				getTextProperties().readParagraphProperties(reader, txPr.getParagraphProperties());
				break;
			case 1:
				getTextProperties().readStyleProperties(reader, txPr.getStyles());
				break;
			case 2:
				txPr.addContainer(getTextProperties().readParagraph(reader));
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Labels read here get a null parent, unlike readDataLabelOptions, which passes the
	 * collection's own properties.
	 */
	private DataPointFormat readDataPointFormat() {
		DataPointFormat pointFormat = new DataPointFormat();

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 18:
				readTextRunProperties(reader, pointFormat.getShapeProperties());
				break;
			case 23:
				readTextBody(reader, pointFormat.getTextProperties());
				break;
			case 27:
				pointFormat.setLabel(readLabelTree(null));
				break;
			case 25:
				pointFormat.setIndex(reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
				break;
			case 28:
				readMarker(reader, pointFormat.getMarker());
				break;
			default:
				finishReading();
			}
		}

		return pointFormat;
	}

	/**
	 * The boolean flags fall back to true and the offset to 0.0; 91 maps its text through
	 * widgetCode with a decoded fallback.
	 */
	public PictureOptions readDropLines(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		PictureOptions lines = new PictureOptions();

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 89:
				lines.setAutoFit(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			case 88:
				lines.setVisible(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			case 92:
				lines.setOffset(reader.getAttributeDouble(BlockParser.decode(""), 0.0));
				break;
			case 91:
				lines.setMode(PdfOperatorLookup.widgetCode(reader.getAttribute(BlockParser.decode(""), ExceptionMessages2.decode(""))));
				break;
			case 90:
				lines.setOverlay(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			default:
				finishReading();
			}
		}

		return lines;
	}

	/**
	 * Position 94's text is mapped through signatureCode, 93 falls back to 5 when the attribute is
	 * absent, and 18 reads shape properties into the marker's own settings.
	 */
	public void readMarker(TokenReader3 xmlDocumentReader, LayoutSettings marker) {
		setReader(xmlDocumentReader);

		while (reader.readToNextChild("")) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 94:
				String level;
				if ((level = reader.getAttribute(BlockParser.decode(""), "")).equals("")) {
					level = "";
				}

				marker.setLevel(PdfOperatorLookup.signatureCode(level));
				break;
			case 93:
				marker.setFontSize(reader.getAttributeInt(ExceptionMessages2.decode(""), 5));
				break;
			case 18:
				readTextRunProperties(reader, marker.getSettings());
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Position 41 takes the element's text and 40 an integer index that defaults to 0.
	 */
	public PivotSource readPivotSource(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		PivotSource unit = new PivotSource();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 41:
				unit.setText(reader.readElementText());
				break;
			case 40:
				unit.setIndex(reader.getAttributeInt(BlockParser.decode(""), 0));
				break;
			default:
				finishReading();
			}
		}

		return unit;
	}

	/**
	 * Reads a flat cache up to the closing tag of the reader's current element. Each point is
	 * built with the node's type, so the caller must create the node with its final type first.
	 */
	public void readSeriesCache(TokenReader3 xmlDocumentReader, PageTreeNode data) {
		setReader(xmlDocumentReader);
		String localName = reader.getLocalName();

		while (reader.readToNextChild(localName)) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 84:
				data.add(readPoint(reader, data.getType()));
				break;
			case 82:
				data.setPointCount(reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
				break;
			case 54:
				data.setFormatCode(reader.readElementText());
				break;
			default:
				finishReading();
			}
		}

		// For type 2, the cache-level format code is copied only after the loop, so it reaches
		// every point whether the format element came before or after them. Points that carry
		// their own code keep it.
		if (data.getType() == 2) {
			data.normalizePoints();
			Iterator iterator = data.getPoints().values().iterator();
			while (iterator.hasNext()) {
				TextColumn number;
				// readPoint builds StringPoint only for type 1, so the points read here for type 2
				// are TextColumn.
				if (StringHelper.isNullOrEmpty((number = (TextColumn) iterator.next()).getFormatCode())) {
					number.setFormatCode(data.getFormatCode());
				}
			}
		}
	}

	/**
	 * Reads a colour map override (clrMapOvr): the override mapping's attributes give each colour
	 * slot the theme colour it takes; the master mapping gives none (an empty map).
	 */
	public java.util.Map<String, String> readColorMapOverride(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		String localName = reader.getLocalName();
		java.util.Map<String, String> mapping = new java.util.HashMap<String, String>();

		// Attributes of every child are copied under their local names. A name seen in two
		// children keeps the later value, and a child with no attributes adds nothing.
		while (reader.readToNextChild(localName)) {
			while (reader.moveToNextAttribute()) {
				mapping.put(reader.getLocalName(), reader.getValue());
			}
			// After its attributes are copied the child is skipped whole, so its nested content is
			// never read.
			finishReading();
		}

		return mapping;
	}

	/**
	 * Reads attributes first, index (25, via getValueAsInt) and format code (54), then children,
	 * where the last 74 child's text becomes the value. The index defaults to 0, and the value and
	 * format code stay null without their sources.
	 */
	public AbstractTextItem readPoint(TokenReader3 xmlDocumentReader, int pointType) {
		setReader(xmlDocumentReader);
		String value = null;
		int index = 0;
		String formatCode = null;

		while (reader.moveToNextAttribute()) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 25:
				index = reader.getValueAsInt();
				break;
			case 54:
				formatCode = reader.getValue();
				break;
			default:
				ensureContextPresent();
			}
		}

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 74:
				value = reader.readElementText();
				break;
			default:
				finishReading();
			}
		}

		// Type 1 keeps the raw text; every other type parses it with NumberFormatter and keeps the
		// point's own format code.
		if (pointType == 1) {
			return new StringPoint(index, value);
		}

		double number = NumberFormatter.parseNumber(value);
		return new TextColumn(index, number, formatCode);
	}

	/**
	 * Position 75 reads a series reference, which tagToDataType turns into a type 1 (string) node.
	 * Position 73 gets a new TextBodyContent that the DocumentBodyParser fills up to a decoded end
	 * name.
	 */
	public ModeNameA readShapeOptions(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		ModeNameA options = new ModeNameA();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 75:
				options.setPart(readSeriesRef(reader));
				break;
			case 74:
				options.setText(reader.readElementText());
				break;
			case 73:
				options.setContent(new TextBodyContent());
				getTextProperties().readTextBody(reader, options.getContent(), BlockParser.decode(""));
				break;
			default:
				finishReading();
			}
		}

		return options;
	}

	/**
	 * Most children carry one attribute. 122 nests a label model read by readTrendlineModel, and
	 * 123 converts its text with VariantConverter.toTrendlineType.
	 */
	public Trendline readTrendline(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		Trendline legend = new Trendline();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 41:
				legend.setLabel(reader.readElementText());
				break;
			case 18:
				readTextRunProperties(reader, legend.getFormatOptions());
				break;
			case 116:
				legend.setDisplayEquation(reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
				break;
			case 121:
				legend.setSampleCount(reader.getAttributeInt(BlockParser.decode(""), 0));
				break;
			case 120:
				legend.setPolynomialOrder(reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
				break;
			case 117:
				legend.setForceIntercept(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			case 119:
				legend.setIntercept(reader.getAttributeDouble(BlockParser.decode(""), 0.0));
				break;
			case 123:
				legend.setTrendType(VariantConverter.toTrendlineType(reader.getAttribute(ExceptionMessages2.decode(""), "")));
				break;
			case 122:
				legend.setStyle(readTrendlineModel());
				break;
			case 118:
				legend.setForecastForward(reader.getAttributeDouble(ExceptionMessages2.decode(""), 0.0));
				break;
			case 115:
				legend.setForecastBackward(reader.getAttributeDouble(BlockParser.decode(""), 0.0));
				break;
			default:
				finishReading();
			}
		}

		return legend;
	}

	/**
	 * Fallbacks differ per child: 30 for position 31, 100 for positions 30 and 29, 0 for 34 and
	 * 33, and true for the flag at 32.
	 */
	public ParseContext2 readView3D(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		ParseContext2 options = new ParseContext2();

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 31:
				options.setPercent(reader.getAttributeInt(ExceptionMessages2.decode(""), 30));
				break;
			case 30:
				options.setLimit(reader.getAttributeInt(BlockParser.decode(""), 100));
				break;
			case 32:
				options.setEnabled(reader.getAttributeBoolean(BlockParser.decode(""), true));
				break;
			case 29:
				options.setMaxValue(reader.getAttributeInt(ExceptionMessages2.decode(""), 100));
				break;
			case 34:
				options.setAngle(reader.getAttributeInt(BlockParser.decode(""), 0));
				break;
			case 33:
				options.setRotation(reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
				break;
			default:
				finishReading();
			}
		}

		return options;
	}

	/**
	 * Positions 3 to 8 all read a fill through the default style's operator reader, so a later
	 * fill child replaces an earlier one. Position 9 reads an outline, positions 10 to 17 go to
	 * finishReadingState, and the rest are skipped.
	 */
	public void readTextRunProperties(TokenReader3 xmlDocumentReader, BrushHandle spPr) {
		setReader(xmlDocumentReader);

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				spPr.setFill(getDefaultStyle().getOperators().read(reader));
				break;
			case 9:
				spPr.setOutline(getDefaultStyle().getGlyphSource().readOutline(reader));
				break;
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
				finishReadingState();
				break;
			default:
				finishReading();
			}
		}
	}

	/**
	 * Built once from the context on first call; readTextBody and readShapeOptions share this
	 * instance.
	 */
	private DocumentBodyParser getTextProperties() {
		if (textPropertiesParser == null) {
			textPropertiesParser = new DocumentBodyParser(getContext());
		}

		return textPropertiesParser;
	}

	/**
	 * Returns null unless a 63 child is present. Each such child builds a fresh PlotScale, so the
	 * last one wins.
	 */
	public PlotScale readLayout(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		PlotScale layout = null;

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 63:
				layout = new PlotScale();
				readTextBodyProperties(layout);
				break;
			default:
				finishReading();
			}
		}

		return layout;
	}

	/**
	 * The listed positions set properties on the collection itself through readLabelPr. Each 27
	 * child becomes a separate label whose properties inherit from the collection's.
	 */
	public DataLabelCollection readDataLabelOptions(TokenReader3 xmlDocumentReader) {
		setReader(xmlDocumentReader);
		DataLabelCollection options = new DataLabelCollection();

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 24:
			case 16:
			case 18:
			case 23:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
				readLabelPr(options.getLabelProperties());
				break;
			case 27:
				options.addLabel(readLabelTree(options.getLabelProperties()));
				break;
			default:
				finishReading();
			}
		}

		return options;
	}

	/**
	 * Text body and shape properties are read in place into the label's own objects, while 53, 19
	 * and 96 store newly read results, and a layout may be null.
	 */
	private TrendlineLabel readTrendlineModel() {
		TrendlineLabel trendline = new TrendlineLabel();

		while (reader.readToNextChild(BlockParser.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 23:
				readTextBody(reader, trendline.getTextProperties());
				break;
			case 53:
				trendline.setText(readShapeOptions(reader));
				break;
			case 19:
				trendline.setLayout(readLayout(reader));
				break;
			case 96:
				trendline.setNumberFormat(readNumberFormat(reader));
				break;
			case 18:
				readTextRunProperties(reader, trendline.getShapeProperties());
				break;
			default:
				finishReading();
			}
		}

		return trendline;
	}

	/**
	 * Reads only the element the reader is already on, without looping, and stores its value in
	 * labelPr under a fixed integer key. For example, position 96 stores a QuaternaryHandler under
	 * key 5, and position 25 stores an integer under key 3.
	 */
	private void readLabelPr(AttributeBag labelPr) {
		switch (tagCodes.indexOf(reader.getLocalName())) {
		case 105:
			BrushHandle shapeProps = new BrushHandle();
			// readShapeProperties reads this element's own children up to its closing tag and
			// takes only position 18 grandchildren into the new BrushHandle stored under key 17.
			readShapeProperties(getReader(), shapeProps);
			labelPr.setAttribute(17, shapeProps);
			break;
		case 53:
			labelPr.setAttribute(15, readShapeOptions(reader));
			break;
		case 96:
			labelPr.setAttribute(5, readNumberFormat(reader));
			break;
		case 102:
			// The boolean keys all use true as the fallback, so a child present without its
			// attribute stores true.
			labelPr.setAttribute(10, reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
			break;
		case 18:
			BrushHandle format = new BrushHandle();
			readTextRunProperties(reader, format);
			labelPr.setAttribute(14, format);
			break;
		case 100:
			labelPr.setAttribute(13, getReader().getAttributeBoolean(BlockParser.decode(""), true));
			break;
		case 104:
			labelPr.setAttribute(12, reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
			break;
		case 97:
			labelPr.setAttribute(6, reader.readElementText());
			break;
		case 25:
			labelPr.setAttribute(3, reader.getAttributeInt(ExceptionMessages2.decode(""), 0));
			break;
		case 16:
			finishReadingState();
			break;
		case 103:
			labelPr.setAttribute(11, reader.getAttributeBoolean(BlockParser.decode(""), true));
			break;
		case 95:
			labelPr.setAttribute(2, PdfOperatorLookup.formFieldCode(reader.getAttribute(BlockParser.decode(""), "")));
			break;
		case 19:
			labelPr.setAttribute(4, readLayout(reader));
			break;
		case 98:
			labelPr.setAttribute(7, reader.getAttributeBoolean(BlockParser.decode(""), true));
			break;
		case 99:
			labelPr.setAttribute(8, reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
			break;
		case 24:
			labelPr.setAttribute(1, reader.getAttributeBoolean(ExceptionMessages2.decode(""), true));
			break;
		case 101:
			labelPr.setAttribute(9, reader.getAttributeBoolean(BlockParser.decode(""), true));
			break;
		case 23:
			TextBodyContent textProps = new TextBodyContent();
			readTextBody(reader, textProps);
			labelPr.setAttribute(16, textProps);
			break;
		default:
			finishReading();
		}
	}

	/**
	 * Marks the target visible before any child is read, so the element's mere presence turns it
	 * on. Positions 42 and 44 fill two brushes through readShapeProperties, and the 43 width
	 * defaults to 150.
	 */
	public void readUpDownBars(TokenReader3 xmlDocumentReader, ChartStyle upDownBars) {
		setReader(xmlDocumentReader);
		upDownBars.setVisible(true);

		while (reader.readToNextChild(ExceptionMessages2.decode(""))) {
			switch (tagCodes.indexOf(reader.getLocalName())) {
			case 16:
				finishReadingState();
				break;
			case 42:
				readShapeProperties(reader, upDownBars.getFillBrush());
				break;
			case 44:
				readShapeProperties(reader, upDownBars.getLineBrush());
				break;
			case 43:
				upDownBars.setWidth(reader.getAttributeInt(BlockParser.decode(""), 150));
				break;
			default:
				finishReading();
			}
		}
	}
}
