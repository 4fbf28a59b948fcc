/*
 * Turns an XML document into a laid-out result. renderDocument saves the document into an
 * in-memory stream and wraps it in a token reader. findFirstElement then finds the starting
 * element, and parseElement gives its first recognised child to one of four readers, each created
 * on first use. The returned shape builds a LayoutNode, and the node's computed bounds go into the
 * output object with it. The isRoot flag, set while parsing, is state shared with renderDocument:
 * it decides whether the output is fitted straight to the requested size or scaled from the
 * shape's page box and given the effect bounds.
 */
package com.spire.pdf.packages;

// 布局构建器，解析令牌流并生成布局节点
public class LayoutBuilder {
    // 令牌读取器
    private TokenReader3 tokenReader;
    // 页面布局对象
    private ChartSpaceParser pageLayout;
    // 文本布局对象
    private DmlShapeReader textLayout;
    // 图片布局对象
    private DmlShapeReader imageLayout;
    // 表格布局对象
    private DmlShapeReader tableLayout;
    // 资源提供者，包含主题、数据和选项提供者
    private ResourceProvider3 resourceProvider;
    // 是否为根节点
    private boolean isRoot;


    /**
     * Reads the current element's attributes and discards them, then scans its children. The first
     * child whose name maps to index 2 through 10 is parsed and returned, and children that match
     * no index are skipped. Returns null if no child matches. Each matching branch also sets
     * isRoot, which renderDocument reads afterwards.
     */
    private DmlShape parseElement()
    {
        // 读取剩余令牌
        while (tokenReader.moveToNextAttribute()) {
            // Every attribute index falls to the default branch, so this loop only moves the
            // reader past the attributes before the children are scanned.
            switch (keywordIndex.indexOf(tokenReader.getLocalName())) {
            default:
                continue;
            }
        }
        while (tokenReader.readToNextChild(XorStringHelper.xorTransform(""))) {
            switch (keywordIndex.indexOf(tokenReader.getLocalName())) {
            // Indices 2 and 3 are the only ones that set isRoot to true, which makes
            // renderDocument fit the output to the requested size rather than scale it from the
            // page box.
            case 2:
            case 3:
                isRoot = true;
                return getTextLayout().readHeader(tokenReader);
            case 9:
            case 10:
                isRoot = false;
                return getTextLayout().readBody(tokenReader);
            case 4:
                isRoot = false;
                return getImageLayout().parse(tokenReader);
            case 7:
            case 8:
                isRoot = false;
                // Indices 7 and 8 go through the element factory of the text reader rather than a
                // reader of their own.
                return getTextLayout().getElementFactory().parse(tokenReader);
            case 5:
                isRoot = false;
                return getPageLayout().parse(tokenReader);
            case 6:
                isRoot = false;
                return getTableLayout().parse(tokenReader);
            // An unmatched child is skipped so the scan continues with the next child.
            default:
                tokenReader.skip();
            }
        }
        return null;

    }

    /**
     * Created on first use with the shared resource provider. Calling setTextLayout beforehand
     * replaces it and prevents that creation. The image and table readers are the same type but
     * separate instances.
     */
    public DmlShapeReader getTextLayout()  {
        if (textLayout == null) {
            textLayout = new DmlShapeReader (resourceProvider);
        }
        return textLayout;
    }

    public DmlShapeReader getImageLayout()
    {
        if (imageLayout == null) {
            imageLayout = new DmlShapeReader(resourceProvider);
        }
        return imageLayout;
    }

    public DmlShapeReader getTableLayout()
    {
        if (tableLayout == null) {
            tableLayout = new DmlShapeReader(resourceProvider);
        }
        return tableLayout;
    }

    public ChartSpaceParser getPageLayout()
    {
        if (pageLayout == null) {
            pageLayout = new ChartSpaceParser(resourceProvider);
        }
        return pageLayout;
    }

    /**
     * Only a child at index 0 is entered, and the result of parseElement for the first such child
     * is returned as it is, even if that result is null.
     */
    private DmlShape findFirstElement()
    {
        while (tokenReader.readToNextChild(ResourceStrings.decode(""))) {
            switch (keywordIndex.indexOf(tokenReader.getLocalName())) {
            case 0:
                return parseElement();
            default:
                tokenReader.skip();
            }
        }
        return null;

    }

    public FadeDirectionLabels renderDocument(XmlDocument xmlDoc, FloatSize dmlSize, FloatRect boundsWithEffects, Units units) throws Exception
    {
        ByteBuffer2 stream = new ByteBuffer2();
        try {
            // The document is serialised into the buffer and rewound to position 0 so the token
            // reader starts from the first byte rather than from the end of the written data.
            xmlDoc.save(stream);
            stream.seek(0L, 0);
            tokenReader = new TokenReader3(stream);
            DmlShape shape = findFirstElement();
            // Returns null when no recognised element was found. The finally block still closes
            // the stream.
            if (shape == null) {
                return null;
            }
            SeriesStatistics svgDoc = new SeriesStatistics(resourceProvider);
            svgDoc.setFormat(dmlSize);
            LayoutNode node = (LayoutNode)shape.createNode(svgDoc);
            FloatRect bounds = createBounds(node);
            FadeDirectionLabels output = new FadeDirectionLabels(node, bounds);
            if (isRoot) {
                output.fitToSize(dmlSize);
            } else {
                // For non-root shapes, the rounded width and top of the shape's page box are
                // passed to scaleToFit together with the requested size.
                FlippableRect box = shape.getPageBox();
                float left = (float)MathExtensions.roundValue(box.getWidth());
                float top = (float)MathExtensions.roundValue(box.getTop());
                output.scaleToFit(left, top, dmlSize);
            }
            // Units are applied after fitting or scaling, and before non-root output has its
            // bounds replaced by the effect bounds.
            output.applyUnits(units);
            if (!isRoot) {
                output.setBounds(boundsWithEffects);
            }
            return output;
        } finally {
            if (stream != null)
                stream.close();

        }
    }

    private FloatRect createBounds(LayoutNode canvas)  {
        return new BoundsCalculator().computeBounds(canvas);
    }

    /**
     * Bundles the three providers into one LayoutContextBuilder, which every reader created later
     * receives.
     */
    public LayoutBuilder(ThemeProvider themeProvider, FontProvider dataProvider, PdfElement optionsProvider)  {
        LayoutContextBuilder resourceProvider = new LayoutContextBuilder();
        resourceProvider.setThemeProvider(themeProvider);
        resourceProvider.setDataProvider(dataProvider);
        resourceProvider.setOptionsProvider(optionsProvider);
        this.resourceProvider = resourceProvider;
    }
    public void setPageLayout(ChartSpaceParser value)
    {
        pageLayout = value;
    }
    public void setTextLayout(DmlShapeReader value)
    {
        textLayout = value;
    }
    public void setImageLayout(DmlShapeReader value)
    {
        imageLayout = value;
    }

    public void setTableLayout(DmlShapeReader value)
    {
        tableLayout = value;
    }
    /**
     * The position of each name in this index is the number tested by the switch statements in
     * findFirstElement and parseElement, so reordering entries changes which reader handles which
     * element.
     */
    private static final StringIndex keywordIndex = new StringIndex(
            XorStringHelper.xorTransform(""), ResourceStrings.decode(""),
            XorStringHelper.xorTransform(""), ResourceStrings.decode(""),
            XorStringHelper.xorTransform(""), ResourceStrings.decode(""),
            XorStringHelper.xorTransform(""), ResourceStrings.decode(""),
            XorStringHelper.xorTransform(""), ResourceStrings.decode(""),
            XorStringHelper.xorTransform(""));
}
