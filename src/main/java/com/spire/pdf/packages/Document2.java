package com.spire.pdf.packages;

/** 
 Holds the blocks of a file and reads or writes them through a controller.
*/
public class Document2
{

    private PdfDocumentFile controller;

    public void setController(PdfDocumentFile value)
    {
        controller = value;
    }

    public PdfDocumentFile getController()
    {
        return controller;
    }

    private boolean enabled;

    public void setEnabled(boolean value)
    {
        enabled = value;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    private BlockEntryWriter handler;

    public void setHandler(BlockEntryWriter value)
    {
        handler = value;
    }

    public BlockEntryWriter getHandler()
    {
        return handler;
    }

    private AttributesHolder attributesHolder;

    public void setAttributesHolder(AttributesHolder value)
    {
        attributesHolder = value;
    }

    public AttributesHolder getAttributesHolder()
    {
        return attributesHolder;
    }

    private RKPACKETEntry sessionSettings;

    /** The section table: the sections' bounds and properties. */
    public RKPACKETEntry getIndex()
    {
        return sessionSettings;
    }

    public RKPACKETEntry getSessionSettings()
    {
        return sessionSettings;
    }

    private EncodedTextRuns scope;

    public EncodedTextRuns getTextBuffer()
    {
        return scope;
    }

    private PlcTable sequenceContext;

    public PlcTable getPlcTable()
    {
        return sequenceContext;
    }

    private CharacterPropertyStore layoutState;

    public CharacterPropertyStore getLayoutState()
    {
        return layoutState;
    }

    private DataContext dataContext;

    public DataContext getDataContext()
    {
        return dataContext;
    }

    /** The document's text, which the converter writes runs to. */
    public EncodedTextRuns getTextStream()
    {
        return scope;
    }

    /** The document's character formatting and fonts, which the converter adds runs' properties to. */
    public CharacterPropertyStore getFormatTable()
    {
        return layoutState;
    }

    /** The paragraph properties of the document, which the converter adds paragraphs' blocks to. */
    public PlcTable getBlocks()
    {
        return sequenceContext;
    }

    /** The character properties of the run being written, stretched over the marks the converter adds. */
    public CharacterPropertyStore getCurrentNode()
    {
        return layoutState;
    }

    /** The document's properties (the DOP), which a converter writes as the package's properties. */
    public FontHeaderTable getProperties()
    {
        return exporter;
    }

    /** The document's text, which the paragraph writer ends paragraphs in. */
    public EncodedTextRuns getWriter()
    {
        return scope;
    }

    /** The document's character properties, stretched over a paragraph's mark. */
    public CharacterPropertyStore getStream()
    {
        return layoutState;
    }

    /** The document's paragraph properties, which the paragraph writer adds a paragraph's to. */
    public PlcTable getContent()
    {
        return sequenceContext;
    }

    /** The paragraph properties of the document, whose last page holds the paragraph just written. */
    public PlcTable getSection()
    {
        return sequenceContext;
    }

    /** The document's text, whose size gives the character position a shape is anchored at. */
    public EncodedTextRuns getTable()
    {
        return scope;
    }

    private LookupTable2 inkContext;

    public LookupTable2 getInkContext()
    {
        return inkContext;
    }

    public void setInkContext(LookupTable2 value)
    {
        inkContext = value;
    }

    private BlockEntryWriter keys;

    /** The document's drawings; an empty set until drawings are read or added. */
    public BlockEntryWriter getKeys()
    {
        if (keys == null)
        {
            keys = new BlockEntryWriter();
        }
        return keys;
    }

    private TagList tagList;

    /** The document's lists (PlfLst), or null when it has none. */
    public TagList getTagList()
    {
        return tagList;
    }

    private PageSetup pageSetup;

    private FontHeaderTable exporter;

    private WordStyleSheet styleSheet;

    public WordStyleSheet getStyleSheet()
    {
        return styleSheet;
    }

    public FontHeaderTable getExporter()
    {
        return exporter;
    }

    public void setExporter(FontHeaderTable value)
    {
        exporter = value;
    }


    public Document2()
    {
        scope = new EncodedTextRuns();
        sequenceContext = new PlcTable(scope);
        layoutState = new CharacterPropertyStore(scope);
        sessionSettings = new RKPACKETEntry();
        dataContext = new DataContext(scope);
    }

    //    Read the whole file data.
    //    
    //    @param controller The file to read.
    //
    public void bind(PdfDocumentFile controller) throws Exception
    {
        this.controller = controller;

        scope.readContent(controller);
        sequenceContext.readTable(controller);
        layoutState.readChpxs(controller);
        sessionSettings.readFrom(controller);
        dataContext.readFrom(controller);
        this.handler = new BlockEntryWriter();
        controller.getFooterReader().getSource().seek(controller.getCrossRefTable().mainOffset, 0);
        handler.loadBlocks(controller);
        if (controller.getCrossRefTable().tagListLength > 0)
        {
            controller.getFooterReader().getSource().seek(controller.getCrossRefTable().tagListOffset, 0);
            tagList = new TagList(controller.getCrossRefTable().tagListLength);
            tagList.loadData(controller.getFooterReader());
        }

        if (controller.getCrossRefTable().pageSetupLength > 0)
        {
            controller.getFooterReader().getSource().seek(controller.getCrossRefTable().pageSetupOffset, 0);
            pageSetup = new PageSetup(controller.getCrossRefTable().pageSetupLength);
            pageSetup.readFrom(controller.getFooterReader());
        }

        if (controller.getCrossRefTable().attributesLength > 0)
        {
            attributesHolder = new AttributesHolder();
            controller.getFooterReader().getSource().seek(controller.getCrossRefTable().attributesOffset, 0);
            attributesHolder.readFrom(controller.getFooterReader());
        }

        if (controller.getCrossRefTable().inkLength > 0)
        {
            inkContext = new LookupTable2();
            controller.getFooterReader().getSource().seek(controller.getCrossRefTable().inkOffset, 0);
            inkContext.readWith(controller.getFooterReader());
        }
        exporter = new FontHeaderTable();
        controller.getFooterReader().getSource().seek(controller.getCrossRefTable().exporterOffset, 0);
        exporter.readWith(controller.getFooterReader());
        styleSheet = new WordStyleSheet();
        controller.getFooterReader().getSource().seek(controller.getCrossRefTable().styleSheetOffset, 0);
        styleSheet.readWith(controller.getFooterReader());
    }

    public void attachMinimal(PdfDocumentFile controller) throws Exception
    {
        this.controller = controller;
        getTextBuffer().readContent(controller);
        getPlcTable().readTable(controller);
        getLayoutState().readChpxs(controller);
        getSessionSettings().readFrom(controller);
        getDataContext().readFrom(controller);
    }

    //  Writes the file data.
    //    
    //    @param controller The file to write.
    //
    public void attach(PdfDocumentFile controller) throws Exception
    {
        getTextBuffer().writeContent(controller);
        getLayoutState().writeChpxPages(controller);
        getPlcTable().writeTable(controller);
        getSessionSettings().bindTo(controller);
        getDataContext().bindTo(controller);
        getLayoutState().fonts.writeFontCollection(controller);
    }

    public static String xorText(String s)
    {
        int num = 3;
        num ^= 5;
        num <<= 3;
        num ^= 5;
        char[] array = new char[s.length()];
        int num5 = 1 << 3 ^ (2 ^ 5);
        int result;
        int num2 = result = array.length - 1;
        int num3 = 4 << 4;
        // Walks backwards, XOR-ing characters alternately with num3 and num5
        while (num2 >= 0)
        {
            int num4 = result--;
            array[num4] = (char)(s.charAt(num4) ^ num3);
            if (result < 0)
            {
                break;
            }
            int value = result--;
            array[value] = (char)(s.charAt(value) ^ num5);
            num2 = result;
        }
        return new String(array);
    }

    public void writeStatistics(Statistics statistic)
    {
        if (this.exporter == null)
        {
            return;
        }
        exporter.getRecord().getHeader().setCount((short)statistic.getCount());
        exporter.getRecord().getHeader().setValid(statistic.isValid());
        exporter.getRecord().getHeader().setSize(statistic.getSize());
        exporter.getRecord().getHeader().setOffset(statistic.getOffset());
        exporter.getRecord().getHeader().setCapacity(statistic.getCapacity());
        exporter.glyphCount = statistic.getCapacity() + statistic.getPadding();
    }

}
