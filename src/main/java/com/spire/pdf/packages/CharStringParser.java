/*
 * Walks an element from a TokenReader3 and copies what it finds into a DocumentHandler or a
 * SceneNode. The local name of each attribute or child is looked up in OPERATOR_TABLE, and the
 * index found picks a collaborator that parses that part and passes its result to a setter on the
 * target. Each collaborator is a field with a setter, and its getter builds a default from
 * getContext() on first use, so values injected before the first visit replace the defaults. Names
 * whose index has no case go to finishReading.
 */
package com.spire.pdf.packages;

public class CharStringParser extends ReaderContext implements Visitor2 {

    private OutlineFormatReader glyphSource;
    /**
     * Only positions matter to the switches below: every case number is an index into this table,
     * so reordering or inserting entries changes which branch a name takes.
     */
    private static final StringIndex OPERATOR_TABLE = new StringIndex(
            "", "", StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), "", EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""), StringDecoder.decodeString(""), EncodedStrings.xorDecode(""));
    private SubrList subrs;
    private ObjectReader2 operandStack;
    private ArrayGlyphReader pathBuilder;
    private CMapHandler hints;
    private ObjectHandler2 operators;
    public void setOperators(ObjectHandler2 value) {
        operators = value;
    }
    public void setPathBuilder(ArrayGlyphReader value) {
        pathBuilder = value;
    }
    @Override
    public void visitHandler(TokenReader3 reader, DocumentHandler shape) {
        setReader(reader);
        // Attributes are handled before any child: only the index-22 attribute is used, turned
        // into a number by operatorCode.
        while (getReader().moveToNextAttribute()) {
            switch (OPERATOR_TABLE.indexOf(getReader().getLocalName())) {
                case 22:
                    shape.setAlpha(operatorCode(getReader().getValue()));

                    break;

                default:
                    finishReading();

                    break;
            }
        }
        while (this.reader.readToNextChild(StringDecoder.decodeString(""))) {
            // Indices 12 through 17 share one branch, so six different child names all go to the
            // operators reader and become the fill.
            switch (OPERATOR_TABLE.indexOf(this.reader.getLocalName())) {
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    shape.setFill(getOperators().read(this.reader));

                    break;

                case 18:
                    getOperandStack().readInto(shape.getPath(), getReader());

                    break;

                case 19:
                case 20:
                    finishReadingState();

                    break;

                case 21:
                    shape.setFont(getPathBuilder().readArray(getReader()));

                    break;

                // Indices 23 and 24 both call setStyle, so when both children appear the later one
                // wins.
                case 23:
                    shape.setStyle(getHints().parse(this.reader));

                    break;

                case 24:
                    shape.setStyle(getHints().parse(this.reader));

                    break;

                case 25:
                    // Index 25 is the only child sent to the glyph source, whose outline becomes
                    // the clip.
                    shape.setClip(getGlyphSource().readOutline(this.reader));

                    break;

                case 26:
                    shape.setTransform(getPathBuilder().readGlyph(getReader()));

                    break;

                case 11:
                    // Index 11 goes to the subr list's path-transform reader and becomes the
                    // stroke, not the transform.
                    shape.setStroke(getSubrs().readPathTransform(this.reader));

                    break;

                default:
                    finishReading();

                    break;
            }
        }
    }
    public void setOperandStack(ObjectReader2 value) {
        operandStack = value;
    }
    public void setGlyphSource(OutlineFormatReader value) {
        glyphSource = value;
    }
    public ArrayGlyphReader getPathBuilder() {
        // A null field, including one cleared by setPathBuilder(null), is replaced by an
        // ArrayPathBuilder on the next call.
        if (pathBuilder == null) {
            pathBuilder = new ArrayPathBuilder(getContext());
        }

        return pathBuilder;
    }
    @Override
    public void visitNode(TokenReader3 documentReader, SceneNode node) {
        setReader(documentReader);
        // Unlike visitHandler there is no attribute pass, indices 12-17 are appended instead of
        // set, index 21 is handled like 19 and 20, and index 11 yields a line transform used as
        // the node's transform.
        while (reader.readToNextChild(EncodedStrings.xorDecode(""))) {
            switch (OPERATOR_TABLE.indexOf(reader.getLocalName())) {
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    node.append(getOperators().read(reader));

                    break;

                case 18:
                    getOperandStack().readInto(node.getPath(), getReader());

                    break;

                case 19:
                case 20:
                case 21:
                    finishReadingState();

                    break;

                case 11:
                    node.setTransform(getSubrs().readLineTransform(reader));

                    break;

                default:
                    finishReading();

                    break;
            }
        }
    }
    public SubrList getSubrs() {
        if (subrs == null) {
            subrs = new PathSegmentParser(getContext());
        }

        return subrs;
    }
    public OutlineFormatReader getGlyphSource() {
        if (glyphSource == null) {
            glyphSource = new BookmarkReader(getContext());
        }

        return glyphSource;
    }
    public void setSubrs(SubrList value) {
        subrs = value;
    }
    public CMapHandler getHints() {
        if (hints == null) {
            hints = new HintsParser(getContext());
        }

        return hints;
    }
    // Maps the mode keyword's table index to its numeric code; unknown keywords map to 1.
    private int operatorCode(String dmlBwMode) {
        // For example, table index 2 gives 6 and index 7 gives 10; index 0 and any unmatched name
        // both give 1, so an unknown mode cannot be told apart from the index-0 one.
        switch (OPERATOR_TABLE.indexOf(dmlBwMode)) {
            case 0:
                return 1;

            case 1:
                return 8;

            case 2:
                return 6;

            case 3:
                return 7;

            case 4:
                return 0;

            case 5:
                return 2;

            case 6:
                return 5;

            case 7:
                return 10;

            case 8:
                return 4;

            case 9:
                return 3;

            case 10:
                return 9;

            default:
                return 1;
        }
    }
    public ObjectReader2 getOperandStack() {
        if (operandStack == null) {
            operandStack = new PdfObjectParser(getContext());
        }

        return operandStack;
    }
    public void setHints(CMapHandler value) {
        hints = value;
    }
    public CharStringParser(ResourceProvider3 serviceLocator) {
        super(serviceLocator);
    }
    public ObjectHandler2 getOperators() {
        if (operators == null) {
            operators = new OperatorTableImpl(getContext());
        }

        return operators;
    }
}
