/*
 * Builds a set of state holders from a list of coded operators. parse creates eight holders and
 * offers each operator to them in a fixed order. An operator no holder accepts is matched against
 * a few keys that set single-byte codes, an encoding and the line style. Afterwards, holders that
 * collected nothing are set to null. getLabels exposes every holder and code under a name, so
 * callers see null for anything not filled.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphicsStateParser  implements ItemSource2
{
    private BoolFlag primaryCode;
    
    private RecordTable2 styleTable;
    
    /**
     * Starts at STYLE_DEFAULT and changes only when a line-style operator carries 0 to 4.
     */
    private LineStyle2 lineStyle = LineStyle2.STYLE_DEFAULT;
    
    private DocumentFilter patternState;
    
    /**
     * Each BoolFlag field is built from the unsigned first byte of its operator's operand.
     */
    private BoolFlag secondaryCode;
    
    private PaintSettings outlineSettings;
    
    private TextPropertiesReader textState;
    
    private ColorState colourState;
    
    private BorderHolder borderState;
    
    private PageSettings transform;
    
    private BoolFlag widthCode;
    
    private BoolFlag heightCode;
    
    private PrimarySecondaryHolder primarySecondary;
    
    private BoolFlag flagCode;
    
    /**
     * Built from the operand's first byte mapped through VerticalAlignment.fromCode.
     */
    private PageBreakWriter encoding;
    
    private PageBorders resource;
    
    private DocumentFilter secondaryPatternState;
    
    private Layer layer;
    
    private PaintSettings fillSettings;
    
    private ClipPath clipState;
    
    public PageBreakWriter getEncoding() {
        return this.encoding;
    }
    
    @Override
    public NamedProperty[] getLabels() {
        // Twenty entries in a fixed order, including null holders and unset codes, each named
        // through one of two lookups.
        final ArrayList<NamedProperty> properties = new ArrayList<NamedProperty>();
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.fillSettings));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.outlineSettings));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.patternState));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.secondaryPatternState));
        msArrayList.<NamedProperty>add(properties, new NamedProperty("", this.lineStyle));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.transform));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.colourState));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.primarySecondary));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.resource));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.borderState));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.clipState));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.styleTable));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.widthCode));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.encoding));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.flagCode));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.primaryCode));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.layer));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.secondaryCode));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(NameDecoder.decodeName(""), this.heightCode));
        msArrayList.<NamedProperty>add(properties, new NamedProperty(ServiceLocator.unscramble(""), this.textState));
        return (NamedProperty[]) (Object) msArrayList.<NamedProperty>toArray(properties, (Class)NamedProperty.class);
    }
    
    public void setColorState(final ColorState value) {
        this.colourState = value;
    }
    
    public BoolFlag getPrimaryCode() {
        return this.primaryCode;
    }
    
    public void setTransform(final PageSettings value) {
        this.transform = value;
    }
    
    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }
    
    public void setFillSettings(final PaintSettings value) {
        this.fillSettings = value;
    }
    
    public PaintSettings getOutlineSettings() {
        return this.outlineSettings;
    }
    
    /**
     * Each call replaces the eight holders with new ones, but the single-value codes, encoding and
     * line style are not reset. Fields a previous call or a setter assigned survive unless the new
     * operator list sets them again. Operators are processed in list order, so the last operator
     * with a given key wins.
     */
    public void parse(final Document2 document, final OperatorList operators) throws Exception {
        this.resource = new PageBorders();
        this.styleTable = new RecordTable2();
        this.colourState = new ColorState();
        this.transform = new PageSettings();
        this.textState = new TextPropertiesReader();
        this.patternState = new DocumentFilter();
        this.primarySecondary = new PrimarySecondaryHolder();
        this.clipState = new ClipPath();
        // The operator list is iterated raw, and each element is cast to CharacterRun, so any
        // other element type fails with a ClassCastException.
        final Iterator iterator = operators.getOperators().iterator();
        while (iterator.hasNext()) {
            final CharacterRun op = (CharacterRun) iterator.next();
            // Each operator goes to the first state holder that accepts it.
            if (this.colourState.accept(op)) {
                continue;
            }
            if (this.styleTable.parseRecord(op)) {
                continue;
            }
            if (this.resource.readBorder(op)) {
                continue;
            }
            if (this.textState.readProperty(op)) {
                continue;
            }
            if (this.clipState.accept(op)) {
                continue;
            }
            if (this.patternState.processOperator(op)) {
                continue;
            }
            if (this.transform.parseProperty(op)) {
                continue;
            }
            if (this.primarySecondary.load(op)) {
                continue;
            }
            // Only operators that all eight holders rejected reach this key lookup.
            final Keys key = Keys.fromCode(op.getSprm().getCode());
            switch (key) {
                case KEY_PRIMARY_CODE: {
                    // Masking with 0xFF reads the byte as unsigned, so a byte of -1 gives 255
                    // rather than -1.
                    this.primaryCode = new BoolFlag(op.getOperand()[0] & 0xFF);
                    continue;
                }
                case KEY_SECONDARY_CODE: {
                    this.secondaryCode = new BoolFlag(op.getOperand()[0] & 0xFF);
                    continue;
                }
                case KEY_ENCODING: {
                    this.encoding = new PageBreakWriter(VerticalAlignment.fromCode(op.getOperand()[0] & 0xFF));
                    continue;
                }
                case KEY_HEIGHT_CODE: {
                    this.heightCode = new BoolFlag(op.getOperand()[0] & 0xFF);
                    continue;
                }
                case KEY_LINE_STYLE: {
                    // The operand byte is signed and not masked here. A value outside 0 to 4,
                    // including a high byte seen as negative, leaves the current line style
                    // unchanged.
                    switch (op.getOperand()[0]) {
                        case 0: {
                            this.lineStyle = LineStyle2.STYLE_0;
                            continue;
                        }
                        case 1: {
                            this.lineStyle = LineStyle2.STYLE_1;
                            continue;
                        }
                        case 2: {
                            this.lineStyle = LineStyle2.STYLE_2;
                            continue;
                        }
                        case 3: {
                            this.lineStyle = LineStyle2.STYLE_3;
                            continue;
                        }
                        case 4: {
                            this.lineStyle = LineStyle2.STYLE_4;
                            continue;
                        }
                        default: {
                            continue;
                        }
                    }
                }
                // Unknown keys are ignored without error.
                default: {
                    continue;
                }
            }
        }
        // Holders that received no values are dropped.
        if (NamedProperty.countEntries(this.resource) == 0) {
            // This null check uses the holder's entry count, so a holder that accepted operators
            // but recorded no entries is also dropped. Callers of the getters must handle null.
            this.resource = null;
        }
        if (NamedProperty.countEntries(this.styleTable) == 0) {
            this.styleTable = null;
        }
        if (NamedProperty.countEntries(this.colourState) == 0) {
            this.colourState = null;
        }
        if (NamedProperty.countEntries(this.transform) == 0) {
            this.transform = null;
        }
        if (NamedProperty.countEntries(this.textState) == 0) {
            this.textState = null;
        }
        if (NamedProperty.countEntries(this.patternState) == 0) {
            this.patternState = null;
        }
        if (NamedProperty.countEntries(this.primarySecondary) == 0) {
            this.primarySecondary = null;
        }
        if (NamedProperty.countEntries(this.clipState) == 0) {
            this.clipState = null;
        }
    }
    
    public ColorState getColorState() {
        return this.colourState;
    }
    
    public void setOutlineSettings(final PaintSettings value) {
        this.outlineSettings = value;
    }
    
    public RecordTable2 getStyleTable() {
        return this.styleTable;
    }
    
    public void setStyleTable(final RecordTable2 value) {
        this.styleTable = value;
    }
    
    public void setResource(final PageBorders value) {
        this.resource = value;
    }
    
    public void setPrimaryCode(final BoolFlag value) {
        this.primaryCode = value;
    }
    
    public PaintSettings getFillSettings() {
        return this.fillSettings;
    }
    
    public PageSettings getTransform() {
        return this.transform;
    }
    
    public void setEncoding(final PageBreakWriter value) {
        this.encoding = value;
    }
    
    public PageBorders getResource() {
        return this.resource;
    }
}
