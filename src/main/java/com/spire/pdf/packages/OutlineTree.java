/*
 * Builds an outline tree from items added one at a time in reading order, each with a nesting
 * level, then writes it. A root with level -1 anchors the tree, and current tracks the last item
 * added so addItem can decide where the next item goes. write emits the root's dictionary, then
 * each top-level item by following next links from firstChild.
 */
package com.spire.pdf.packages;

public class OutlineTree {
    private OutlineItem2 current;
    private PdfContext2 document;
    private OutlineItem2 root;

    public OutlineTree(PdfContext2 pdfDocument) {
        this.document = pdfDocument;
        this.root = new OutlineItem2(this.document, "", -1, null, true);
        this.current = this.root;
    }

    public OutlineItem2 addItem(String title, int level, PageDestination dest, boolean expand) {
        OutlineItem2 newItem = new OutlineItem2(this.document, title, level, dest, expand);
        if (newItem.level > this.current.level) {
            this.current.addChild(newItem);
        } else if (newItem.level < this.current.level) {
            // Climb up to the nearest ancestor with a lower level
            OutlineItem2 tmp = this.current;
            // The root's level of -1 ends the climb for any level of 0 or more. For example, after
            // levels 0, 1, 2, a new 1 climbs from the 2 past the 1 to the 0 and becomes its child.
            while (tmp.level >= newItem.level) {
                tmp = tmp.parent;
            }
            tmp.addChild(newItem);
        } else {
            this.current.parent.addChild(newItem);
        }
        this.current = newItem;
        return this.current;
    }

    public String getReference() {
        return this.root.getReference();
    }

    public boolean isEmpty() {
        return this.root.firstChild == null;
    }

    public void write(SequenceWriter writer) {
        writer.writeItem(this.root);
        writer.beginDictionary();
        writer.writeEntry(StringTable.decodeText(""), GraphicsContext.decodeText(""));
        if (this.root.firstChild != null) {
            writer.writeEntry(StringTable.decodeText(""), this.root.firstChild.getReference());
        }
        if (this.root.lastChild != null) {
            writer.writeEntry(GraphicsContext.decodeText(""), this.root.lastChild.getReference());
        }
        writer.endDictionary();
        writer.writeNewLine();
        OutlineItem2 currentItem = this.root.firstChild;
        OutlineItem2 nextItem = currentItem;
        while (currentItem != null) {
            nextItem.writeTo(writer);
            nextItem = nextItem.next;
            currentItem = nextItem;
        }
    }
}
