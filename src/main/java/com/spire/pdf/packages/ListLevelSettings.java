package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.PathGeometry;

import java.util.ArrayList;

/**
 * Paragraph-level state backing a single list indentation level, capturing
 * how items at this level are formatted and numbered.
 */
public class ListLevelSettings implements ItemSource2 {

    private StyleReference fontReference;
    private ParagraphPropertyApplier sectionProps;
    private NamedTarget listStyleData;
    private TextProperties paragraphRuns;
    private LegacyListLevel fontTable;

    // Scalar properties captured from the ListLevel definition
    private ByteProperty startValue;
    private ByteProperty levelIndex;
    private ByteProperty indentLevel;
    private TextAlignment textBody;
    private LongValueProperty shapeContext;
    private ByteProperty indentValue;
    private ByteProperty tabPosition;
    private BoolFlag characterProps;
    private BoolFlag paragraphProps;

    // Default number format type; overridden from the level's suffix code
    private NumberFormatType numberFormatType = NumberFormatType.DEFAULT;

    /**
     * Returns the text content built from the level's character style.
     *
     * @return the font-reference text content
     */
    public StyleReference getFontReference() {
        return fontReference;
    }

    /** Writes the level's character style (its font reference), by style id, as the named attribute. */
    public void setCharStyleRef(ElementNode parent, CommonAttributes common, String attributeName) {
        if (fontReference != null) {
            parent.addAttribute(new Attribute2(attributeName, common.getStyleNames().getName(fontReference.getStyle())));
        }
    }

    /**
     * Appends the alignment, paragraph properties, and run properties of the
     * current level as child nodes of the given parent node.
     *
     * @param parent   the node to which children are applied
     * @param relation the shared attributes passed on to the child writers
     */
    public void applyChildren(ElementNode parent, CommonAttributes relation) {
        if (textBody != null)
            textBody.writeAlignment(parent);

        if (sectionProps != null)
            sectionProps.writeProperties(parent, relation);

        if (paragraphRuns != null)
            paragraphRuns.writeTo(parent, relation);
    }

    /**
     * Returns the property pairs used as labels for this list level item.
     *
     * @return an array of named properties describing this level
     */
    @Override
    public NamedProperty[] getLabels() {
        ArrayList<NamedProperty> list = new ArrayList<NamedProperty>();
        msArrayList.add(list, new NamedProperty("", startValue));
        msArrayList.add(list, new NamedProperty(PathGeometry.decodeText(""), indentValue));
        msArrayList.add(list, new NamedProperty(TextDecoder.decodeText(""), indentLevel));
        msArrayList.add(list, new NamedProperty(PathGeometry.decodeText(""), fontReference));
        msArrayList.add(list, new NamedProperty(TextDecoder.decodeText(""), paragraphProps));
        msArrayList.add(list, new NamedProperty(PathGeometry.decodeText(""), numberFormatType));
        msArrayList.add(list, new NamedProperty(TextDecoder.decodeText(""), listStyleData));
        msArrayList.add(list, new NamedProperty(PathGeometry.decodeText(""), tabPosition));
        msArrayList.add(list, new NamedProperty(TextDecoder.decodeText(""), fontTable));
        msArrayList.add(list, new NamedProperty(PathGeometry.decodeText(""), textBody));
        msArrayList.add(list, new NamedProperty(TextDecoder.decodeText(""), sectionProps));
        msArrayList.add(list, new NamedProperty(PathGeometry.decodeText(""), paragraphRuns));
        msArrayList.add(list, new NamedProperty(TextDecoder.decodeText(""), levelIndex));
        return (NamedProperty[]) msArrayList.toArray(list, NamedProperty.class);
    }

    /**
     * Sets the paragraph-properties override flag for this list level.
     *
     * @param value the new paragraph-properties flag
     */
    public void setParagraphProps(BoolFlag value) {
        paragraphProps = value;
    }


    /**
     * Returns the zero-based index of this list level.
     *
     * @return the level index
     */
    public ByteProperty getLevelIndex() {
        return levelIndex;
    }

    /**
     * Sets the tab position used for this list level.
     *
     * @param value the new tab position
     */
    public void setTabPosition(ByteProperty value) {
        tabPosition = value;
    }

    /**
     * Returns the shape context value associated with this list level.
     *
     * @return the shape context
     */
    public LongValueProperty getShapeContext() {
        return shapeContext;
    }

    /**
     * Returns the number format type for this level.
     *
     * @return the number format type
     */
    public NumberFormatType getNumberFormatType() {
        return numberFormatType;
    }

    /**
     * Returns the character-properties override flag for this list level.
     *
     * @return the character-properties flag
     */
    public BoolFlag getCharacterProps() {
        return characterProps;
    }

    /**
     * Sets the text properties (run properties) to apply to list items at this level.
     *
     * @param value the new text properties
     */
    public void setParagraphRuns(TextProperties value) {
        paragraphRuns = value;
    }

    /**
     * Sets the start value used for numbered list items at this level.
     *
     * @param value the new start value
     */
    public void setStartValue(ByteProperty value) {
        startValue = value;
    }


    /**
     * Sets the list style data metadata for this list level.
     *
     * @param value the new list style data content
     */
    public void setListStyleData(NamedTarget value) {
        listStyleData = value;
    }

    /**
     * Returns the tab position used for this list level.
     *
     * @return the tab position
     */
    public ByteProperty getTabPosition() {
        return tabPosition;
    }

    /**
     * Sets the section property contributor used for this list level.
     *
     * @param value the new paragraph property applier
     */
    public void setSectionProps(ParagraphPropertyApplier value) {
        sectionProps = value;
    }


    /**
     * Sets the indentation value to apply at this list level.
     *
     * @param value the new indentation value
     */
    public void setIndentValue(ByteProperty value) {
        indentValue = value;
    }

    /**
     * Sets the font table for this list level.
     *
     * @param value the new font table
     */
    public void setFontTable(LegacyListLevel value) {
        fontTable = value;
    }


    /**
     * Sets the font-reference text content.
     *
     * @param value the new font-reference text content
     */
    public void setFontReference(StyleReference value) {
        fontReference = value;
    }


    /**
     * Returns the current indentation value for this list level.
     *
     * @return the indentation value
     */
    public ByteProperty getIndentValue() {
        return indentValue;
    }

    /**
     * Returns the list style data metadata for this list level.
     *
     * @return the list style data content
     */
    public NamedTarget getListStyleData() {
        return listStyleData;
    }


    /**
     * Sets the zero-based index of this list level.
     *
     * @param value the new level index
     */
    public void setLevelIndex(ByteProperty value) {
        levelIndex = value;
    }


    /**
     * Sets the shape context value for this list level.
     *
     * @param value the new shape context
     */
    public void setShapeContext(LongValueProperty value) {
        shapeContext = value;
    }

    /**
     * Returns the text properties (run properties) applied to list items at this level.
     *
     * @return the text properties
     */
    public TextProperties getParagraphRuns() {
        return paragraphRuns;
    }

    /**
     * Returns the section property contributor used for this list level.
     *
     * @return the paragraph property applier
     */
    public ParagraphPropertyApplier getSectionProps() {
        return sectionProps;
    }

    /**
     * Sets the character-properties override flag for this list level.
     *
     * @param value the new character-properties flag
     */
    public void setCharacterProps(BoolFlag value) {
        characterProps = value;
    }

    /**
     * Returns the font table for this list level.
     *
     * @return the font table
     */
    public LegacyListLevel getFontTable() {
        return fontTable;
    }


    /**
     * Returns the start value used for numbered list items at this level.
     *
     * @return the start value
     */
    public ByteProperty getStartValue() {
        return startValue;
    }

    /**
     * Sets the number format type for this list level.
     *
     * @param value the new number format type
     */
    public void setNumberFormatType(NumberFormatType value) {
        numberFormatType = value;
    }

    /**
     * Returns the text alignment configuration for this list level.
     *
     * @return the text alignment
     */
    public TextAlignment getTextBody() {
        return textBody;
    }


    /**
     * Returns the paragraph-properties override flag for this list level.
     *
     * @return the paragraph-properties flag
     */
    public BoolFlag getParagraphProps() {
        return paragraphProps;
    }

    private static String cleanNumberText(String text) {
        String express = text;
        express = express.replace(
                StringHelper.repeatChar('\0', 1),
                PathGeometry.decodeText(""));
        express = express.replace(
                StringHelper.repeatChar('\u0001', 1),
                TextDecoder.decodeText(""));
        express = express.replace(
                StringHelper.repeatChar('\u0002', 1),
                PathGeometry.decodeText(""));
        express = express.replace(
                StringHelper.repeatChar('\u0003', 1),
                TextDecoder.decodeText(""));
        express = express.replace(
                StringHelper.repeatChar('\u0004', 1),
                PathGeometry.decodeText(""));
        express = express.replace(
                StringHelper.repeatChar('\u0005', 1),
                TextDecoder.decodeText(""));
        express = express.replace(
                StringHelper.repeatChar('\u0006', 1),
                PathGeometry.decodeText(""));
        express = express.replace(
                StringHelper.repeatChar('\u0007', 1),
                TextDecoder.decodeText(""));
        express = express.replace(
                StringHelper.repeatChar('\b', 1),
                PathGeometry.decodeText(""));
        return express;
    }

    /**
     * Returns the indentation level property index.
     *
     * @return the indent level property
     */
    public ByteProperty getIndentLevel() {
        return indentLevel;
    }

    /**
     * Applies the given numbering definition to this list level, populating all
     * properties from the specified list level and its associated character style.
     *
     * @param doc      the document that supplies the styles
     * @param listLevel     the list level definition providing numbering and indentation data
     * @param levelIndex the zero-based level index within the list style
     * @param styleIndex the style index for the associated character formatting
     * @throws Exception if property resolution fails
     */
    public void applyListLevel(Document2 doc, SequenceTable listLevel, int levelIndex, short styleIndex) throws Exception {
        setLevelIndex(new ByteProperty(levelIndex));
        setStartValue(new ByteProperty(listLevel.getHeader().getStartValue()));
        setIndentValue(new ByteProperty(listLevel.getHeader().getIndentValue() & 255));

        switch (listLevel.getHeader().getSuffixCode()) {
            case 0:
                setNumberFormatType(NumberFormatType.TAB);
                break;
            case 1:
                setNumberFormatType(NumberFormatType.SPACE);
                break;
            case 2:
                setNumberFormatType(NumberFormatType.NOTHING);
                break;
        }

        if (styleIndex != (short) IstdConstants.NORMAL.getValue())
        {
            LengthPrefixedBlock characterStyle = (LengthPrefixedBlock) doc.getStyleSheet().getStyles().get(styleIndex);
            setFontReference(new StyleReference(WordStyle.cleanStyleName(characterStyle)));
        }
        setListStyleData(new NamedTarget());
        listStyleData.setName(cleanNumberText(
                CodePage2.getUtf16Encoding().decodeToString(listLevel.getExtraData().getBytes())));

        setTextBody(new TextAlignment());
        switch (listLevel.getHeader().getAlignment()) {
            case 0:
                getTextBody().setAlignment(AlignmentValue.LEFT);
                break;
            case 1:
                getTextBody().setAlignment(AlignmentValue.CENTER);
                break;
            case 2:
                getTextBody().setAlignment(AlignmentValue.RIGHT);
                break;
        }
        setSectionProps(new ParagraphPropertyApplier());
        getSectionProps().applyProperties(doc, listLevel.getFirstEntries(), 0, null, null, -1);
        setParagraphRuns(new TextProperties());
        getParagraphRuns().applyProperties(doc, listLevel.getSecondEntries(), false, 0);
    }

    /**
     * Sets the indentation level property index.
     *
     * @param value the new indent level property
     */
    public void setIndentLevel(ByteProperty value) {
        indentLevel = value;
    }

    /**
     * Sets the text alignment configuration for this list level.
     *
     * @param value the new text alignment
     */
    public void setTextBody(TextAlignment value) {
        textBody = value;
    }


    /**
     * Returns the attribute segments for this list level item.
     *
     * @return an array of core property descriptors
     */
    @Override
    public Attribute2[] getSegments() {
        ArrayList<Attribute2> list =
                new ArrayList<Attribute2>();
        msArrayList.add(list, new Attribute2(TextDecoder.decodeText(""), levelIndex));
        msArrayList.add(list, new Attribute2(PathGeometry.decodeText(""), shapeContext));
        msArrayList.add(list, new Attribute2(TextDecoder.decodeText(""),
                characterProps));
        return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

}
