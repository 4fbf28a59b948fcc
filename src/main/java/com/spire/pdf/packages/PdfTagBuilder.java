/*
 * Builds a tree of ElementNode elements for a document's sections and pages from a WordSection
 * held in rootSection. buildFromDocument fills rootSection from a Document2. It walks the text by
 * character position, turning each stretch into a paragraph or a nested table, and attaches the
 * section properties parsed at each section boundary. Either buildFromDocument or setRootSection
 * must run before addBlankSection, because buildSection reads rootSection's parser. buildSection
 * emits four linked sibling elements keyed by IDs derived from a section number, and
 * buildPageContent emits a page element whose body comes from renderSection.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class PdfTagBuilder implements ItemSource2 {
    /**
     * Null until buildFromDocument or setRootSection assigns it; until then buildSection and
     * getLabels throw NullPointerException when they call methods on it.
     */
    private WordSection rootSection;
    /**
     * Read only by getLabels, where it chooses between returning the root section's labels
     * directly and wrapping the whole section in one NamedProperty.
     */
    private boolean compact = false;
    /**
     * Static, so the sequence continues across every instance of this class in the same class
     * loader; the first value handed out is 1.
     */
    private static int idCounter = 1;

    /**
     * Appends four sibling elements to parent. Each of the first three carries one of the IDs
     * below and the same layout: margins, one child filled from several parser sources, and two
     * attribute-bearing children. The fourth element links them by referencing those IDs.
     */
    private void buildSection(ElementNode parent, CommonAttributes common, int number) {
        // All four IDs are built the same way, prefix plus number plus suffix, so with number 1
        // (from buildDefaultSection) each ID contains "1" and they differ only in prefix and
        // suffix.
        String sect_id = EvenTypeStrings.get("") + number + StringPool.lookup("");
        String list_id = EvenTypeStrings.get("") + number + StringPool.lookup("");
        String pic_id = EvenTypeStrings.get("") + number + StringPool.lookup("");
        String manager_id = EvenTypeStrings.get("") + number + StringPool.lookup("");

        ElementNode sectionXmlNode = new ElementNode(EvenTypeStrings.get(""));
        parent.addElement(ElementNode.getNode(sectionXmlNode));

        sectionXmlNode.addAttribute(new Attribute2(StringPool.lookup(""), sect_id));

        // Each optional piece of the root parser's state is null-checked and simply skipped when
        // absent; the same guard is repeated for every element and child below.
        if (rootSection.getParser().getTransform() != null) {
            rootSection.getParser().getTransform().writeMargins(sectionXmlNode, common);
        }

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(sectionXmlNode, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        // This child collects colour state, page resource, style table and encoding, the same four
        // sources applied again to ipp and l further down.
        ElementNode ewmElement = new ElementNode(StringPool.lookup(""));
        sectionXmlNode.addElement(ElementNode.getNode(ewmElement));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(ewmElement, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        if (rootSection.getParser().getResource() != null) {
            rootSection.getParser().getResource().applyPage(ewmElement, common, "");
        }

        if (rootSection.getParser().getStyleTable() != null) {
            rootSection.getParser().getStyleTable().writeTo(ewmElement, common);
        }

        if (rootSection.getParser().getEncoding() != null) {
            rootSection.getParser().getEncoding().writeTo(ewmElement, common);
        }

        ElementNode attrNode = new ElementNode(StringPool.lookup(""));
        sectionXmlNode.addElement(ElementNode.getNode(attrNode));

        attrNode.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        attrNode.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(attrNode, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        ElementNode attrNode2 = new ElementNode(StringPool.lookup(""));
        sectionXmlNode.addElement(ElementNode.getNode(attrNode2));

        attrNode2.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        attrNode2.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        attrNode2.addAttribute(new Attribute2(EvenTypeStrings.get(""), ""));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(attrNode2, common, StringPool.lookup(""), rootSection.getParser());
        }

        // Second element, built in the same shape as the first but identified by list_id.
        ElementNode pp = new ElementNode(EvenTypeStrings.get(""));
        parent.addElement(ElementNode.getNode(pp));

        pp.addAttribute(new Attribute2(StringPool.lookup(""), list_id));

        if (rootSection.getParser().getTransform() != null) {
            rootSection.getParser().getTransform().writeMargins(pp, common);
        }

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(pp, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        ElementNode ipp = new ElementNode(StringPool.lookup(""));
        pp.addElement(ElementNode.getNode(ipp));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(ipp, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        if (rootSection.getParser().getResource() != null) {
            rootSection.getParser().getResource().applyPage(ipp, common, "");
        }

        if (rootSection.getParser().getStyleTable() != null) {
            rootSection.getParser().getStyleTable().writeTo(ipp, common);
        }

        if (rootSection.getParser().getEncoding() != null) {
            rootSection.getParser().getEncoding().writeTo(ipp, common);
        }

        ElementNode ppp = new ElementNode(StringPool.lookup(""));
        pp.addElement(ElementNode.getNode(ppp));

        ppp.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        ppp.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(ppp, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        ElementNode pppp = new ElementNode(StringPool.lookup(""));
        pp.addElement(ElementNode.getNode(pppp));

        pppp.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        pppp.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        pppp.addAttribute(new Attribute2(EvenTypeStrings.get(""), ""));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(pppp, common, StringPool.lookup(""), rootSection.getParser());
        }

        // Third element, again the same shape, identified by pic_id.
        ElementNode lse = new ElementNode(EvenTypeStrings.get(""));
        parent.addElement(ElementNode.getNode(lse));
        lse.addAttribute(new Attribute2(StringPool.lookup(""), pic_id));

        if (rootSection.getParser().getTransform() != null) {
            rootSection.getParser().getTransform().writeMargins(lse, common);
        }

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(lse, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        ElementNode l = new ElementNode(StringPool.lookup(""));
        lse.addElement(ElementNode.getNode(l));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(l, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        if (rootSection.getParser().getResource() != null) {
            rootSection.getParser().getResource().applyPage(l, common, "");
        }

        if (rootSection.getParser().getStyleTable() != null) {
            rootSection.getParser().getStyleTable().writeTo(l, common);
        }

        if (rootSection.getParser().getEncoding() != null) {
            rootSection.getParser().getEncoding().writeTo(l, common);
        }

        ElementNode ll = new ElementNode(StringPool.lookup(""));
        lse.addElement(ElementNode.getNode(ll));

        ll.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        ll.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(ll, common, EvenTypeStrings.get(""), rootSection.getParser());
        }

        ElementNode lll = new ElementNode(StringPool.lookup(""));
        lse.addElement(ElementNode.getNode(lll));

        lll.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        lll.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        lll.addAttribute(new Attribute2(EvenTypeStrings.get(""), ""));

        if (rootSection.getParser().getColorState() != null) {
            rootSection.getParser().getColorState().writeTo(lll, common, StringPool.lookup(""), rootSection.getParser());
        }

        // The fourth element ties the others together: it carries manager_id and holds references
        // to sect_id, list_id and pic_id.
        ElementNode wr = new ElementNode(EvenTypeStrings.get(""));
        parent.addElement(ElementNode.getNode(wr));

        wr.addAttribute(new Attribute2(StringPool.lookup(""), manager_id));

        // The reference to sect_id is added only when a primary code exists and its value is true;
        // otherwise wr holds just the asd child.
        if (rootSection.getParser().getPrimaryCode() != null && rootSection.getParser().getPrimaryCode().getValue()) {
            ElementNode wrn = new ElementNode(EvenTypeStrings.get(""));
            wrn.addAttribute(new Attribute2(StringPool.lookup(""), sect_id));
            wr.addElement(ElementNode.getNode(wrn));
        }

        ElementNode asd = new ElementNode(EvenTypeStrings.get(""));
        wr.addElement(ElementNode.getNode(asd));

        ElementNode asdw = new ElementNode(StringPool.lookup(""));
        asdw.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        asdw.addAttribute(new Attribute2(EvenTypeStrings.get(""), list_id));
        asd.addElement(ElementNode.getNode(asdw));

        // The local asdw is pointed at the new node qwer, so the next two attributes go onto qwer
        // rather than the first entry. asd ends with two entries: the first referencing list_id,
        // the second pic_id.
        ElementNode qwer = new ElementNode(StringPool.lookup(""));
        asdw = qwer;
        asdw.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        asdw.addAttribute(new Attribute2(EvenTypeStrings.get(""), pic_id));
        asd.addElement(ElementNode.getNode(qwer));
    }

    /**
     * Builds one page element under parent. The element gets an ID from currentPosition, a fresh
     * number from nextId, a series of child groups each wrapping one three-attribute node, and a
     * final child that receives the rendered body.
     */
    private void buildPageContent(ElementNode parent, CommonAttributes common, int currentPosition, DocumentInfo2 document) {
        String page_id = StringPool.lookup("") + currentPosition + EvenTypeStrings.get("");

        ElementNode qe = new ElementNode(StringPool.lookup(""));
        parent.addElement(ElementNode.getNode(qe));

        qe.addAttribute(new Attribute2(EvenTypeStrings.get(""), page_id));
        // nextId advances the shared static counter on each call, so two pages built in one run
        // get distinct values, for example 1 then 2.
        qe.addAttribute(new Attribute2("", Integer.toString(nextId())));
        qe.addAttribute(new Attribute2("", ""));

        ElementNode qeq = new ElementNode(StringPool.lookup(""));
        qeq.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qe.addElement(ElementNode.getNode(qeq));

        ElementNode qwe = new ElementNode(EvenTypeStrings.get(""));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), ""));
        qeq.addElement(ElementNode.getNode(qwe));

        ElementNode qed = new ElementNode(EvenTypeStrings.get(""));
        qed.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qe.addElement(ElementNode.getNode(qed));

        // Reassigning the local qwe creates a fresh node each time; nodes already passed to
        // addElement are not affected by the reassignment.
        qwe = new ElementNode(StringPool.lookup(""));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), ""));
        qed.addElement(ElementNode.getNode(qwe));

        ElementNode qddded = new ElementNode(StringPool.lookup(""));
        qddded.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qe.addElement(ElementNode.getNode(qddded));

        qwe = new ElementNode(EvenTypeStrings.get(""));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), ""));
        qddded.addElement(ElementNode.getNode(qwe));

        ElementNode qdefw = new ElementNode(EvenTypeStrings.get(""));
        qdefw.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qe.addElement(ElementNode.getNode(qdefw));

        qwe = new ElementNode(StringPool.lookup(""));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), ""));
        qdefw.addElement(ElementNode.getNode(qwe));

        ElementNode qweke = new ElementNode(StringPool.lookup(""));
        qweke.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qe.addElement(ElementNode.getNode(qweke));

        qwe = new ElementNode(EvenTypeStrings.get(""));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qwe.addAttribute(new Attribute2(StringPool.lookup(""), ""));
        qweke.addElement(ElementNode.getNode(qwe));

        ElementNode groupNode = new ElementNode(EvenTypeStrings.get(""));
        groupNode.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qe.addElement(ElementNode.getNode(groupNode));

        qwe = new ElementNode(StringPool.lookup(""));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qwe.addAttribute(new Attribute2(EvenTypeStrings.get(""), ""));
        groupNode.addElement(ElementNode.getNode(qwe));

        ElementNode qwede = new ElementNode(StringPool.lookup(""));
        qwede.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));
        qe.addElement(ElementNode.getNode(qwede));

        // The entry node sits one level deeper than the other groups, under wrapper inside qwede,
        // and carries five attributes.
        ElementNode wrapper = new ElementNode("");
        qwede.addElement(ElementNode.getNode(wrapper));

        ElementNode entry = new ElementNode(EvenTypeStrings.get(""));
        wrapper.addElement(ElementNode.getNode(entry));
        entry.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        entry.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        entry.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        entry.addAttribute(new Attribute2(StringPool.lookup(""), ""));
        entry.addAttribute(new Attribute2(EvenTypeStrings.get(""), StringPool.lookup("")));

        ElementNode q2q = new ElementNode(EvenTypeStrings.get(""));
        q2q.addAttribute(new Attribute2(StringPool.lookup(""), EvenTypeStrings.get("")));
        qe.addElement(ElementNode.getNode(q2q));

        // The body comes from the root section of the document's handler, not from this builder's
        // own rootSection. The number argument 0 is not used by renderSection.
        renderSection(q2q, common, document.getHandler().rootSection, 0, document);
    }

    /**
     * In compact mode the root section's labels are returned as they are; otherwise a single
     * NamedProperty wraps the entire root section with a prefix and label set.
     */
    @Override
    public NamedProperty[] getLabels() {
        if (this.compact) {
            return rootSection.getLabels();
        }

        NamedProperty en = new NamedProperty(StringPool.lookup(""), rootSection);
        en.setPrefix(EvenTypeStrings.get(""));
        en.setLabel("");

        return new NamedProperty[]{en};
    }

    /**
     * Creates a container child under parent and fills it with the four section elements for
     * section number 1.
     */
    public void addBlankSection(ElementNode parent, CommonAttributes common) {
        ElementNode reallyLongName2 = new ElementNode(StringPool.lookup(""));
        parent.addElement(ElementNode.getNode(reallyLongName2));
        buildDefaultSection(reallyLongName2, common);
    }

    public WordSection getRootSection() {
        return rootSection;
    }

    public void setCompact(boolean value) {
        compact = value;
    }

    /**
     * Delegates entirely to sect.build; the number argument is not read.
     */
    public static void renderSection(ElementNode parent, CommonAttributes common, WordSection sect, int number, DocumentInfo2 document) {
        sect.build(parent, common, document);
    }

    private void buildDefaultSection(ElementNode element, CommonAttributes common) {
        buildSection(element, common, 1);
    }

    /**
     * Reports no segments; the returned array has length zero.
     */
    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    /**
     * Builds one page at position 1.
     */
    public void buildPages(ElementNode element, CommonAttributes common, DocumentInfo2 document) {
        buildPageContent(element, common, 1, document);
    }

    /**
     * Post-increment returns the current value before advancing, so the first call returns 1 and
     * the second 2.
     */
    public static int nextId() {
        return idCounter++;
    }

    /**
     * Rebuilds rootSection from doc, discarding any previous section. The ConversionContext and
     * TableBuilder share the same document and context, so paragraph parsing and table building
     * read one consistent state.
     */
    public void buildFromDocument(final Document2 doc, DocxWriter out) throws Exception {
        ConversionContext state = new ConversionContext();
        state.setWriter(out);

        TableBuilder builder = new TableBuilder();
        state.setDocument(doc);
        builder.setDocument(doc);
        builder.setContext(state);

        this.rootSection = new WordSection();

        // x is the current character position. sectionNumber indexes the boundary offsets, y is
        // the next boundary offset, and absPos = y - 3 is the position where that boundary is
        // handled. For example, if offset 1 is 120, then y = 120 and absPos = 117.
        int x = 0;
        int sectionNumber = 1;
        long y = (Long) doc.getIndex().getOffsets().get(sectionNumber);
        long absPos = y - 3L;

        // The loop stops when x reaches the end of the text or exactly three characters remain.
        // With a text length of 200 it ends at x = 197. If x steps past 197, only the length check
        // ends the loop.
        while (x < doc.getTextBuffer().getText().length() && doc.getTextBuffer().getText().length() - x != 3) {
            // The comparison is exact, so a boundary is handled only when x lands precisely on
            // absPos.
            if (x == absPos) {
                GraphicsStateParser parser = new GraphicsStateParser();
                // Looks up the section's operators at y - 1, falling back to 0 when y is 0 so the
                // key never goes negative.
                OperatorList gfx = doc.getIndex().getSection(y == 0L ? 0L : y - 1L);
                parser.parse(doc, gfx);

                // attach the section properties to the last paragraph
                ParagraphNode last;
                // Section properties go onto the last item, which VariantConverter.cast treats as
                // a paragraph. When no item exists yet, an empty paragraph with fresh paragraph
                // and character properties is created and parsed from x up to absPos. That call's
                // return value is not stored, so x does not move there.
                if (this.rootSection.getItems().size() > 0) {
                    last = VariantConverter.cast(this.rootSection.getItems().get(this.rootSection.getItems().size() - 1),
                            ParagraphNode.class);
                } else {
                    last = new ParagraphNode();
                    last.setParagraphProps(new ParagraphPropertyApplier());
                    last.getParagraphProps().setCharModifiers(new TextProperties());
                    this.rootSection.addParagraph(last);
                    state.parseParagraph(last, x, absPos, false);
                }
                last.getParagraphProps().setSectionProps(parser);

                // Advances to the next boundary and skips four characters past the break. For
                // example, x = 117 becomes 121, and a next offset of 300 gives absPos 297.
                sectionNumber += 1;
                y = (Long) doc.getIndex().getOffsets().get(sectionNumber);
                x += 4;
                absPos = y - 3L;
            }
            // Looks up the character-run list covering x. The anonymous object scans the runs in
            // its instance initializer, and the condition reads only its needsTable result.
            CharacterRunList e = doc.getPlcTable().findPage(x);
            if (new Object() {
                public boolean needsTable;
                public long size;
                public boolean flagB;
                public boolean flagC;
                public boolean flagD;

                {
                    Iterator it = e.getEntries().iterator();
                    while (it.hasNext()) {
                        CharacterRun r = (CharacterRun) it.next();
                        Keys k = Keys.fromCode(r.getSprm().getCode());
                        switch (k) {
                            case ROW_START:
                                // The & 0xFF turns the signed operand byte into 0 to 255 before
                                // comparing it with 1, so a byte of -1 yields 255 and does not
                                // count as 1.
                                needsTable = (((int) r.getOperand()[0]) & 0xFF) == 1;
                                break;
                            case CELL_START:
                                flagB = (((int) r.getOperand()[0]) & 0xFF) == 1;
                                break;
                            case CELL_END:
                                flagC = (((int) r.getOperand()[0]) & 0xFF) == 1;
                                break;
                            case NESTED_START:
                                flagD = (((int) r.getOperand()[0]) & 0xFF) == 1;
                                break;
                            // Any nonzero depth sets needsTable. Runs are handled in iteration
                            // order, so a ROW_START run with operand 0 that comes after a DEPTH
                            // run resets needsTable to false.
                            case DEPTH:
                                size = ByteConverter2.readUnsignedInt(r.getOperand(), 0);
                                if ((size & 0xFFFFFFFFL) > 0L) needsTable = true;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }.needsTable) {
                // buildNestedTable consumes the table starting at x at depth 1 and returns the
                // position after it; the table is then added to the root section as a part.
                DocumentPartWriter table = new DocumentPartWriter();
                x = builder.buildNestedTable(table, x, 1L);
                this.rootSection.addPart(table);
            } else {
                // The paragraph is added before parsing. parseParagraph returns the position after
                // the paragraph, which becomes the new x; absPos is passed so parsing knows where
                // the pending section break lies.
                ParagraphNode paragraph = new ParagraphNode();
                this.rootSection.addParagraph(paragraph);
                x = state.parseParagraph(paragraph, x, absPos, false);
            }
        }
        // After the loop the root section gets its own parser, filled from the section at the
        // second-to-last boundary offset. For example, with four offsets it reads entry 2, so at
        // least two offsets must exist.
        this.rootSection.setParser(new GraphicsStateParser());
        OperatorList gfx2 = doc.getIndex().getSection((Long) doc.getIndex().getOffsets().get(doc.getIndex().getOffsets().size() - 2));
        this.rootSection.getParser().parse(doc, gfx2);
    }

    /**
     * Lets a caller supply the section that the build methods and getLabels read, without running
     * buildFromDocument.
     */
    public void setRootSection(WordSection value) {
        this.rootSection = value;
    }

    public boolean isCompact() {
        return this.compact;
    }

}
