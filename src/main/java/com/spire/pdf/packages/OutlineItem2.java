package com.spire.pdf.packages;

/**
 * An entry of the document outline (a bookmark) that OutlineTree builds and writes: an object of its
 * own whose dictionary holds the title, the parent, the siblings before and after it, the first and
 * last child, the count of the descendants shown and the destination. The tree's root is an item of
 * level -1 with no title; OutlineTree writes the root's dictionary itself and has each top-level item
 * write itself and, after it, its children.
 */
public class OutlineItem2 extends NodeBase {
    /** The depth in the outline: 0 for a top-level entry, -1 for the root. */
    public int level;
    public OutlineItem2 parent;
    public OutlineItem2 firstChild;
    public OutlineItem2 lastChild;
    public OutlineItem2 prev;
    public OutlineItem2 next;
    private String title;
    private PageDestination destination;
    private boolean expand;

    public OutlineItem2(PdfContext2 context, String title, int level, PageDestination dest, boolean expand) {
        super(context);
        this.title = title;
        this.level = level;
        this.destination = dest;
        this.expand = expand;
    }

    /** Appends the item as the last child of this one. */
    public void addChild(OutlineItem2 item) {
        // The item is not unlinked from an earlier parent or siblings, so pass one that is not yet
        // in a tree.
        item.parent = this;
        item.prev = this.lastChild;
        item.next = null;
        // The old last child links forward to the new item. An empty list also makes the item its
        // first child, so firstChild and lastChild are either both null or both set.
        if (this.lastChild != null) {
            this.lastChild.next = item;
        } else {
            this.firstChild = item;
        }
        this.lastChild = item;
    }

    /** The indirect reference to the item's object. */
    public String getReference() {
        return computeKey();
    }

    /**
     * The number of descendants shown when this item is open: each child, and the descendants of
     * each child that is open itself.
     */
    private int countVisible() {
        int count = 0;
        // A closed child counts as one entry and hides its own descendants. For example, an open
        // child with 2 children plus a closed child with 3 gives 1 + 2 + 1 = 4.
        for (OutlineItem2 child = this.firstChild; child != null; child = child.next) {
            count++;
            if (child.expand) {
                count += child.countVisible();
            }
        }
        return count;
    }

    @Override
    public void accept(SequenceWriter writer) {
        writeTo(writer);
    }

    /** Writes the item's object, then the objects of its children. */
    public void writeTo(SequenceWriter writer) {
        writer.writeItem(this);
        writer.beginDictionary();
        // A null title is written as the empty literal string.
        writer.writeEntry("Title", toTextString(this.title == null ? "" : this.title));
        if (this.parent != null) {
            writer.writeEntry("Parent", this.parent.getReference());
        }
        if (this.prev != null) {
            writer.writeEntry("Prev", this.prev.getReference());
        }
        if (this.next != null) {
            writer.writeEntry("Next", this.next.getReference());
        }
        if (this.firstChild != null) {
            writer.writeEntry("First", this.firstChild.getReference());
            // lastChild is never null here, since addChild sets it together with firstChild.
            writer.writeEntry("Last", this.lastChild.getReference());
            // A closed item gives the count it would show when opened, negated.
            int visible = countVisible();
            // For example, a closed item with 4 visible descendants writes -4. An open one writes
            // 4.
            writer.writeEntry("Count", this.expand ? visible : -visible);
        }
        if (this.destination != null) {
            writer.writeKey("Dest");
            this.destination.writeTo(writer);
        }
        writer.endDictionary();
        writer.writeNewLine();
        // Children follow the closed dictionary depth-first, so objects come in outline order,
        // parent before child.
        for (OutlineItem2 child = this.firstChild; child != null; child = child.next) {
            child.writeTo(writer);
        }
    }

    /**
     * A PDF text string: a literal string for text in ASCII (backslash and parentheses escaped),
     * else a hexadecimal string of UTF-16BE with its byte order mark.
     */
    static String toTextString(String text) {
        boolean ascii = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Control characters and everything above '~' force the hexadecimal form, not only
            // non-ASCII text.
            if (c < 0x20 || c > 0x7E) {
                ascii = false;
                break;
            }
        }
        // Room for 4 hex digits per character plus "<FEFF" and ">" (6 more).
        StringBuilder sb = new StringBuilder(text.length() * 4 + 6);
        if (ascii) {
            sb.append('(');
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // For example, a(b is written as (a\(b).
                if (c == '\\' || c == '(' || c == ')') {
                    sb.append('\\');
                }
                sb.append(c);
            }
            sb.append(')');
        } else {
            sb.append("<FEFF");
            for (int i = 0; i < text.length(); i++) {
                // Each char is written as its own code unit, so a surrogate pair gives two groups
                // of 4 digits, as UTF-16BE needs. For example, é gives <FEFF00E9>.
                String hex = Integer.toHexString(text.charAt(i)).toUpperCase();
                for (int pad = hex.length(); pad < 4; pad++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            sb.append('>');
        }
        return sb.toString();
    }
}
