/*
 * Reads a chart's user-shape part into a ChartSpace: loadUserShapes finds the part by reference
 * id, points the token reader at its stream and appends one ChartElementAnchor per matching child
 * to the chart's element list. readShape and readPoint dispatch on where the current local name
 * sits in tagIndex, and text and group shapes get one shared History writer on every text
 * container's layout root.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ChartReader extends ReaderContext {

    private History chartWriter;
    /**
     * Positions in this index drive every switch here: 0 to 7 in readShape, 8 to 11 in readPoint
     * and 12 in parseFlag; pairs 1/2, 3/4, 8/9 and 10/11 share a branch.
     */
    private static final StringIndex tagIndex = new StringIndex("", "", MimeTypes.unscrambleString(""), EncodedStrings.unscramble(""), MimeTypes.unscrambleString(""), EncodedStrings.unscramble(""), MimeTypes.unscrambleString(""), EncodedStrings.unscramble(""), "", MimeTypes.unscrambleString(""), "", EncodedStrings.unscramble(""), MimeTypes.unscrambleString(""), EncodedStrings.unscramble(""));
    private ChartFactory factory;

    public ChartReader(ResourceProvider3 contextObject) {
        super(contextObject);
    }

    /**
     * The footer is released whether or not the part is found; when findPart returns null the
     * chart's element list is left unchanged.
     */
    public void loadUserShapes(ChartSpace chartSpace, String referenceId) {
        getContext().getFooter().attach(chartSpace.getDocument());
        PackagePart userShapesPart = getContext().getFooter().findPart(referenceId);
        if(userShapesPart != null) {
            TokenReader3 elementReader = new TokenReader3(StreamFactory.createStream(userShapesPart));
            // The reader must be set before collectElements, since every read method works on
            // this.reader.
            this.setReader(elementReader);
            this.collectElements(chartSpace);
        }

        getContext().getFooter().release();
    }

    private void collectElements(ChartSpace chartSpace) {
        while(this.reader.readToNextChild(EncodedStrings.unscramble(""))) {
            ChartElementAnchor element = this.readShape();
            msArrayList.add(chartSpace.getElements(), element);
        }

    }

    private ChartElementAnchor readShape() {
        String name = this.reader.getLocalName();
        // parseFlag yields 0 when the element's own name sits at position 12 of tagIndex and 1
        // otherwise.
        ChartElementAnchor chartElement = new ChartElementAnchor(parseFlag(name));

        // A repeated start or end point overwrites the earlier one, and tags not in positions 0 to
        // 7 go to finishReading.
        while(this.reader.readToNextChild(name)) {
            switch(ChartReader.tagIndex.indexOf(this.reader.getLocalName())) {
                case 0:
                    chartElement.setStartPoint(this.readPoint());
                    break;
                case 1:
                case 2:
                    chartElement.setEndPoint(this.readPoint());
                    break;
                case 3:
                case 4:
                    chartElement.addChild(this.readTextShape());
                    break;
                case 5:
                    chartElement.addChild(this.readGroup());
                    break;
                case 6:
                    chartElement.addChild(this.readAnchor());
                    break;
                case 7:
                    this.finishReadingState();
                    break;
                default:
                    this.finishReading();
            }
        }

        return chartElement;
    }

    private DmlShape readAnchor() {
        // Unlike text and group shapes, an anchor read here gets no writer attached to its text.
        return this.getFactory().getWriter().readAnchor(this.reader);
    }

    private DmlShape readGroup() {
        GroupShape group = this.getFactory().readBody(this.reader);
        this.addGroupText(group);
        return group;
    }

    /**
     * Walks depth-first: the group's own text first, then each child, recursing into nested groups
     * and attaching the writer to each text shape's text.
     */
    private void addGroupText(GroupShape group) {
        this.applyText(group.getTextShape());
        Iterator children = group.getChildren().iterator();

        while(children.hasNext()) {
            DmlShape entity = (DmlShape)children.next();
            if(entity instanceof GroupShape) {
                this.addGroupText((GroupShape)entity);
            }

            if(entity instanceof TextShape) {
                this.applyText(((TextShape)entity).getText());
            }
        }

    }

    private ChartFactory getFactory() {
        // One factory per reader, built from the context current at first use and reused
        // afterwards.
        if(this.factory == null) {
            this.factory = new ChartFactory(this.getContext());
        }

        return this.factory;
    }

    private DmlShape readTextShape() {
        TextShape shape = this.getFactory().getReader().readTextShape(this.reader);
        this.applyText(shape.getText());
        return shape;
    }

    /**
     * A null text is skipped; otherwise every container's layout root receives the same History
     * instance.
     */
    private void applyText(TextUtils text) {
        if(text != null) {
            Iterator textParts = text.getBody().getContainers().iterator();

            while(textParts.hasNext()) {
                TextContainer textPart = (TextContainer)textParts.next();
                textPart.getLayout().getRoot().setWriter(this.getWriter());
            }

        }
    }

    private History getWriter() {
        // Built once: the config takes metadata item 131073, and if that value is empty it is
        // replaced by a fixed fallback before the layout is set from metadata params 12.
        if(this.chartWriter == null) {
            this.chartWriter = new History();
            this.chartWriter.setFilter(new FontProperties());
            this.chartWriter.getConfig().put(this.getContext().getMetadata().getItem(131073));
            if(!StringUtils2.isNotEmpty(this.chartWriter.getConfig().getValue())) {
                this.chartWriter.getConfig().put(MimeTypes.unscrambleString(""));
            }

            this.chartWriter.setLayout(new LayoutWrapper(this.getContext().getMetadata().getParams(12)));
        }

        return this.chartWriter;
    }

    private static int parseFlag(String objType) {
        switch(tagIndex.indexOf(objType)) {
            case 12:
                return 0;
            default:
                return 1;
        }
    }

    private FloatPoint readPoint() {
        // Coordinates stay 0 when no matching child appears; each parsed number is narrowed to
        // float and a later duplicate overwrites an earlier one.
        float x = 0.0F;
        float y = 0.0F;

        String name = this.reader.getLocalName();
        while(this.reader.readToNextChild(name)) {
            switch(ChartReader.tagIndex.indexOf(this.reader.getLocalName())) {
                case 8:
                case 9:
                    x = (float)NumberFormatter.parseNumber(this.reader.getValue());
                    break;
                case 10:
                case 11:
                    y = (float)NumberFormatter.parseNumber(this.reader.getValue());
                    break;
                default:
                    this.finishReading();
            }
        }

        return new FloatPoint(x, y);
    }
}
