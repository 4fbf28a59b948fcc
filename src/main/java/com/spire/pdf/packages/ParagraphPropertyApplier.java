/*
 * Decodes one paragraph's property list, a list of CharacterRun entries each carrying an sprm code
 * and operand bytes, into delegate objects and flag fields, then writes them out. applyProperties
 * builds fresh delegates and offers each entry to them in a fixed order; the first one that
 * accepts an entry consumes it, and any entry none accepts is matched by code in a switch. After
 * the loop, delegates that collected nothing are set to null, so getters return null for empty
 * groups. writeProperties adds a subset as attributes and child output on an ElementNode, while
 * getLabels lists every field as a named pair. Both read what the latest applyProperties call, or
 * the setters, stored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Serves as an ItemSource2 through getSegments, which is always empty, and getLabels, which
 * carries all the content.
 */
public class ParagraphPropertyApplier implements ItemSource2 {

    // Paragraph property flags
    private BoolFlag paraFlagB;
    private BoolFlag paraFlagC;
    private BoolFlag paraFlagD;
    private BoolFlag paraFlagE;
    private BoolFlag paraFlagF;
    private BoolFlag paraFlagG;
    private BoolFlag paraFlagH;
    private BoolFlag paraFlagI;
    private BoolFlag paraFlagJ;
    private BoolFlag paraFlagK;
    private BoolFlag paraFlagL;
    private BoolFlag paraFlagM;
    private BoolFlag paraFlagN;
    /**
     * Listed by getLabels like the flags around it.
     */
    private ItemSource2 paraFlagO;
    private BoolFlag paraFlagP;

    // Appliers & delegates
    private GraphicsStateParser2 paraBorders;
    private BorderStyle shadingProps;
    private ParagraphBorders borders;
    private TextAlignment paraNumbering;
    private RunFonts tabStops;
    private ParagraphFormatting paraFormatting;
    private StyleReference fontInfo;
    private TextProperties charProps;
    private GraphicsStateParser sectionProps;
    private TableProperties tableProps;
    /**
     * Holds the first operand byte of a KEY_5 entry, or null if no such entry was seen.
     */
    private BoolFlag shadingFlag;
    private BoolFlag charModifiers;
    private BoolFlag lineFlag;
    private ByteProperty paraSpacing;
    private ItemSource2 frameProps;
    /**
     * Filled from a KEY_42 or KEY_67 entry or by setColumnDefs, and searched by findColumnDef.
     */
    private EncodingSettings[] columnDefs;
    private ByteProperty tableCellProps;
    private ByteProperty tableDefsRef;

    public TextProperties getCharModifiers() {
        return charProps;
    }

    public ParagraphBorders getBorders() {
        return borders;
    }

    public void setTabStops(RunFonts value) {
        tabStops = value;
    }

    /**
     * grpprl must hold only CharacterRun items, and istd must index an existing style in the
     * document's style sheet. chpx and sepx may be null, in which case charProps and sectionProps
     * keep whatever they held before this call.
     */
    public void applyProperties(Document2 document, ArrayList grpprl, int istd, CharacterProperties chpx,
                                OperatorList sepx, int depth) throws Exception {
        // These six delegates are replaced on every call, so results from an earlier call are
        // dropped even when an entry type is absent this time.
        paraBorders = new GraphicsStateParser2();
        paraFormatting = new ParagraphFormatting();
        shadingProps = new BorderStyle();
        borders = new ParagraphBorders();
        paraNumbering = new TextAlignment();
        tabStops = new RunFonts();

        if (chpx != null) {
            charProps = new TextProperties();
            charProps.applyProperties(document, chpx.getGrpprl(), false, istd);
        }

        // The style at istd is named through WordStyle.cleanStyleName, and that name becomes
        // fontInfo.
        LengthPrefixedBlock style = (LengthPrefixedBlock) document.getStyleSheet().getStyles().get(istd);
        fontInfo = new StyleReference(WordStyle.cleanStyleName(style));

        Iterator it = grpprl.iterator();
        while (it.hasNext()) {
            CharacterRun param = (CharacterRun) it.next();

            // The order of these tests matters: an entry accepted here never reaches the delegates
            // below or the switch, so reordering them changes which object records a code.
            if (shadingProps.applyOperator(param))
                continue;
            if (borders.applyOperand(param))
                continue;
            if (paraNumbering.readAlignment(param))
                continue;
            if (paraFormatting.applyOperator(param))
                continue;
            if (paraBorders.decodeEntry(param))
                continue;
            if (tabStops.applyFontRun(param))
                continue;

            // Entries no delegate accepted are dispatched by code; codes without a case are
            // ignored. A later entry with the same code overwrites the earlier field.
            Keys key = Keys.fromCode(param.getSprm().getCode());
            switch (key) {
                case KEY_5: {
                    // Masking with 0xFF reads the byte as unsigned, so a stored -1 becomes 255
                    // rather than staying negative.
                    int flag = param.getOperand()[0] & 0xFF;
                    shadingFlag = new BoolFlag(flag);
                    break;
                }
                case KEY_8: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagC = new BoolFlag(flag);
                    break;
                }
                case KEY_15: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagF = new BoolFlag(flag);
                    break;
                }
                case KEY_21: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagN = new BoolFlag(flag);
                    break;
                }
                case KEY_27: {
                    tableCellProps = new ByteProperty(param.getOperand()[0] & 0xFF);
                    break;
                }
                case KEY_31: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagL = new BoolFlag(flag);
                    break;
                }
                case KEY_32: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagB = new BoolFlag(flag);
                    break;
                }
                // Both codes share one parser; the code only changes how wide each first-list
                // entry is.
                case KEY_42:
                case KEY_67: {
                    EncodingSettings[] settings = parseColumnDefs(param);
                    columnDefs = settings;
                    break;
                }
                case KEY_52: {
                    int flag = param.getOperand()[0] & 0xFF;
                    lineFlag = new BoolFlag(flag);
                    break;
                }
                case KEY_61: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagI = new BoolFlag(flag);
                    break;
                }
                case KEY_147: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagJ = new BoolFlag(flag);
                    break;
                }
                case KEY_148: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagK = new BoolFlag(flag);
                    break;
                }
                case KEY_160: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagH = new BoolFlag(flag);
                    break;
                }
                case KEY_168: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagM = new BoolFlag(flag);
                    break;
                }
                case KEY_215: {
                    int flag = param.getOperand()[0] & 0xFF;
                    charModifiers = new BoolFlag(flag);
                    break;
                }
                case KEY_267: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagP = new BoolFlag(flag);
                    break;
                }
                case KEY_297: {
                    int flag = param.getOperand()[0] & 0xFF;
                    paraFlagG = new BoolFlag(flag);
                    break;
                }
                case KEY_313:
                case KEY_323: {
                    tableProps = new TableProperties(param);
                    break;
                }
            }
        }

        if (sepx != null) {
            sectionProps = new GraphicsStateParser();
            sectionProps.parse(document, sepx);
        }

        // Empty delegates become null so writeProperties skips them and the getters report
        // absence, for example getBorders returns null when no border entry matched.
        if (NamedProperty.countEntries(paraBorders) == 0)
            paraBorders = null;
        if (NamedProperty.countEntries(paraFormatting) == 0)
            paraFormatting = null;
        if (NamedProperty.countEntries(shadingProps) == 0)
            shadingProps = null;
        if (NamedProperty.countEntries(borders) == 0)
            borders = null;
        if (NamedProperty.countEntries(paraNumbering) == 0)
            paraNumbering = null;
        if (NamedProperty.countEntries(tabStops) == 0)
            tabStops = null;
    }

    // The operand holds a counted list of plain entries, then a counted list of
    // values followed by one packed mode byte per value.
    private EncodingSettings[] parseColumnDefs(CharacterRun param) {
        int count1;
        java.util.ArrayList list = new java.util.ArrayList();
        // Operand byte 0 is skipped; the first count sits at index 1 and is read as unsigned
        // through the 255 mask, so a byte of -1 means 255 entries.
        int pos = 1;
        count1 = param.getOperand()[pos++];
        for (int i = 0; i < (count1 & 255); i++) {
            EncodingSettings cell = new EncodingSettings();
            cell.setFirstMode(LevelKind.LEVEL_FOUR);
            cell.setParent(new PdfValue5(ByteArrayDecoder.readValue(param.getOperand(), pos)));
            msArrayList.add(list, cell);
            Keys keyType = Keys.fromCode(param.getSprm().getCode());
            // Entries step 4 bytes for KEY_67 and 2 otherwise, e.g. KEY_42 with a count of 2 reads
            // values at 2 and 4, leaving pos at 6 for the second count.
            pos += (keyType == Keys.KEY_67) ? 4 : 2;
        }
        // After this read pos points at the value block, which is followed by the mode-byte block.
        // With pos 7 and a count of 3, values sit at 7, 9 and 11 and mode bytes at 13, 14 and 15.
        int count2 = param.getOperand()[pos++];
        for (int i = 0; i < (count2 & 255); i++) {
            int packed = param.getOperand()[pos + (count2 & 255) * 2 + i];
            // The low three bits of the mode byte give the first mode, e.g. 26 (binary 11010)
            // gives 2.
            int first = Base64Encoder3.toInt32(Byte.toUnsignedInt((byte) packed) & 7);
            // The upper five bits give the second mode, so 26 gives 3.
            int second = Base64Encoder3.toInt32((packed & 255) >> 3);
            EncodingSettings mode = new EncodingSettings((byte) first, (byte) second);
            int value = ByteArrayDecoder.readValue(param.getOperand(), pos + i * 2);
            mode.setParent(new PdfValue5(value));
            msArrayList.add(list, mode);
        }
        // The array lists first-list entries, all with LEVEL_FOUR as first mode, and then
        // second-list entries, each in operand order.
        return (EncodingSettings[]) ((EncodingSettings[]) msArrayList.toArray(list, EncodingSettings.class));
    }

    /**
     * Only four flags and four delegates are written; null fields are skipped, and every other
     * field is exposed only through getLabels.
     */
    public void writeProperties(ElementNode parent, CommonAttributes common) {
        if (paraFlagK != null) {
            // A set flag writes "2" and a clear one writes "1", and the same value goes under both
            // attribute names.
            int index = paraFlagK.isSet() ? 2 : 1;
            parent.addAttribute(new Attribute2(CorePropertiesWriter.name(""), Integer.toString(index)));
            parent.addAttribute(new Attribute2(ParseMessages.ns(""), Integer.toString(index)));
        }
        if (shadingFlag != null) {
            parent.addAttribute(new Attribute2(CorePropertiesWriter.name(""),
                    shadingFlag.isSet() ? "" : ""));
        }
        if (charModifiers != null) {
            parent.addAttribute(new Attribute2(ParseMessages.ns(""),
                    charModifiers.isSet() ? "" : ""));
        }
        if (paraFlagL != null) {
            parent.addAttribute(new Attribute2(CorePropertiesWriter.name(""),
                    paraFlagL.isSet() ? "" : ""));
        }
        if (paraFormatting != null) {
            paraFormatting.writeTo(parent, common);
        }
        if (tableProps != null) {
            tableProps.write(parent);
        }
        if (borders != null) {
            borders.writeBorders(parent, "");
        }
        if (tabStops != null) {
            // Passes this applier so that tabStops can read back the other properties while
            // writing.
            tabStops.writeParagraph(parent, common, this);
        }
    }

    public void setCharModifiers(TextProperties value) {
        charProps = value;
    }

    public void setShadingProps(BorderStyle value) {
        shadingProps = value;
    }

    public void setFontInfo(StyleReference value) {
        fontInfo = value;
    }

    public void setColumnDefs(EncodingSettings[] value) {
        columnDefs = value;
    }

    public GraphicsStateParser getSectionProps() {
        return sectionProps;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        // Entries keep this fixed order and are added even when their value is null; only the
        // column definitions are left out when absent.
        java.util.ArrayList entries = new java.util.ArrayList();
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), fontInfo));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), shadingFlag));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), charModifiers));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraFlagL));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraBorders));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraFlagK));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), tabStops));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraFlagB));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraFormatting));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), tableProps));
        if (columnDefs != null) {
            ColumnDefinitions columns = new ColumnDefinitions(columnDefs);
            msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), columns));
        }
        // Supplies the element type that toArray uses to build a typed NamedProperty array.
        Class c = NamedProperty.class;
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraFlagJ));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraFlagI));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraFlagF));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraFlagC));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraFlagM));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraFlagP));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), lineFlag));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraFlagG));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraFlagE));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraFlagD));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), borders));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), shadingProps));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraFlagH));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraFlagN));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), paraNumbering));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraFlagO));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), frameProps));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), paraSpacing));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), tableCellProps));
        msArrayList.add(entries, new NamedProperty(ParseMessages.ns(""), charProps));
        msArrayList.add(entries, new NamedProperty(CorePropertiesWriter.name(""), sectionProps));
        return (NamedProperty[]) ((NamedProperty[]) msArrayList.toArray(entries, c));
    }

    public StyleReference getFontInfo() {
        return fontInfo;
    }

    public GraphicsStateParser2 getParaBorders() {
        return paraBorders;
    }

    public RunFonts getTabStops() {
        return tabStops;
    }

    public void setSectionProps(GraphicsStateParser value) {
        sectionProps = value;
    }

    public EncodingSettings[] getColumnDefs() {
        return columnDefs;
    }

    private ListLevelSettings listLevel;

    /** The list level the paragraph overrides its numbering with (its indent and label style), or null. */
    public ListLevelSettings getListLevel() {
        return listLevel;
    }

    /**
     * outTab must have at least one slot. It is cleared first, so it holds null whenever false is
     * returned. The first entry whose first mode equals val by reference wins, so a LEVEL_FOUR
     * search finds a first-list entry before any second-list one.
     */
    public boolean findColumnDef(LevelKind val, EncodingSettings[] outTab) {
        outTab[0] = null;
        if (columnDefs == null)
            return false;
        EncodingSettings[] settingsArr;
        for (int j = 0; j < (settingsArr = columnDefs).length; j++) {
            EncodingSettings candidate;
            if ((candidate = settingsArr[j]).getFirstMode() == val) {
                outTab[0] = candidate;
                return true;
            }
        }
        return false;
    }

    public BorderStyle getShadingProps() {
        return shadingProps;
    }
}
