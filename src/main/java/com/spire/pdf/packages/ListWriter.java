package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The numbering part of a document written as WordprocessingML, read from the Word binary
 * document's list tables: a list definition per list of PlfLst (its index is its id, the list's
 * lsid and tplc its nsid and template, a ListLevelSettings per level with the paragraph style the
 * list links to that level), then a numbering instance per list format override of PlfLfo (its
 * 1-based index, which paragraphs give as ilfo, is its id; it names the definition whose lsid it
 * gives).
 */
public class ListWriter implements ItemSource2 {
    private final ArrayList<ListDefinition> definitions = new ArrayList<ListDefinition>();
    private final ArrayList<ChainedTableHandler> instances = new ArrayList<ChainedTableHandler>();

    public void build(Document2 document) throws Exception {
        // Cleared first, so a second build replaces the lists rather than appending to them.
        definitions.clear();
        instances.clear();
        // Without a list table nothing is built, and isEmpty returns true.
        if (document.getTagList() == null) {
            return;
        }
        PdfRecordHeader[] lists = document.getTagList().getLists();
        for (int i = 0; i < lists.length; i++) {
            PdfRecordHeader list = lists[i];
            ListDefinition definition = new ListDefinition();
            definition.setKind(new ByteProperty(i));
            // The identifier is read as unsigned, so -1 becomes 4294967295.
            definition.setParent(new LongValueProperty(list.getIdentifier() & 0xFFFFFFFFL));
            definition.setDestination(new LongValueProperty(list.getTimestamp()));
            SequenceTable[] levels = list.getEntries();
            for (int level = 0; level < levels.length; level++) {
                // This assumes getValues has an entry for each level.
                short istd = list.getValues()[level];
                // 0x0FFF (istdNil) links no style to the level; applyListLevel takes Normal for none
                if ((istd & 0xFFFF) >= document.getStyleSheet().getStyles().size()) {
                    istd = (short) IstdConstants.NORMAL.getValue();
                }
                ListLevelSettings settings = new ListLevelSettings();
                settings.applyListLevel(document, levels[level], level, istd);
                msArrayList.add(definition.getItems(), settings);
            }
            msArrayList.add(definitions, definition);
        }
        // Definitions are kept even when there are no overrides.
        if (document.getInkContext() == null) {
            return;
        }
        int id = 0;
        for (Iterator it = document.getInkContext().getEntries().iterator(); it.hasNext(); ) {
            LookupRecord lfo = (LookupRecord) it.next();
            // Counted before matching, so ids stay 1-based positions in PlfLfo. An override that
            // matches no list gets no instance, and its id is skipped.
            id++;
            for (int i = 0; i < lists.length; i++) {
                if (lists[i].getIdentifier() == lfo.getListId()) {
                    ChainedTableHandler instance = new ChainedTableHandler();
                    instance.setPrimaryTable(new ByteProperty(id));
                    instance.setFallbackTable(new ByteProperty(i));
                    msArrayList.add(instances, instance);
                    // The first list with the identifier wins.
                    break;
                }
            }
        }
    }

    /** True when the document has no lists; no numbering part is written then. */
    public boolean isEmpty() {
        return definitions.isEmpty();
    }

    @Override
    public Attribute2[] getSegments() {
        // The numbering element carries no attributes.
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        ArrayList<NamedProperty> result = new ArrayList<NamedProperty>();
        // All abstractNum entries come before all num entries, as WordprocessingML requires in the
        // numbering part.
        for (ListDefinition definition : definitions) {
            msArrayList.add(result, new NamedProperty("abstractNum", definition));
        }
        for (ChainedTableHandler instance : instances) {
            msArrayList.add(result, new NamedProperty("num", instance));
        }
        return (NamedProperty[]) msArrayList.toArray(result, NamedProperty.class);
    }
}
