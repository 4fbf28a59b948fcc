/*
 * Records XmlWriter calls as an in-memory node table rather than text: elements, text, whitespace,
 * comments and processing instructions become ElementEntry2 records linked by parent, sibling and
 * first-child indices, while attribute and namespace records fill their own arrays and every
 * string is interned into one of two pools. A stack of open element indices and the state field
 * fix the call order: a start element leaves state 2, writeStartElementFull moves to state 3 where
 * writeRaw appends to the pending value until finishElement returns to state 2, and content calls
 * close the tag first. getResult trims the arrays and hands them out.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class XmlWellFormedWriter extends XmlWriter {
    /**
     * State codes kept in state and returned by getWriteDepth; error messages print the code as a
     * WriteState name, and code 1 is accepted next to STATE_INITIAL by the start-element and
     * ensureWritable checks without a constant of its own.
     */
    private static final int STATE_INITIAL    = 0;
    private static final int STATE_WITHIN_TAG = 2;
    private static final int STATE_WITHIN_VALUE = 3;
    private static final int STATE_WITHIN_DOCUMENT = 4;
    /**
     * Set by finish so that getResult trims the arrays only on its first call.
     */
    private boolean built;

    /**
     * Index of the last used attribute entry, not a count: reset leaves it at 1 with entries 0 and
     * 1 filled, and addAttributeValue increments it before the new entry is written.
     */
    private int attrCount;

    /**
     * Snapshot of namespaceCount taken when an element starts; closeStartTag compares against it
     * to see whether this element added namespace entries.
     */
    private int lastNameCount;

    /**
     * Index of the last used namespace entry; reset writes entry 0 and addNamespaceDecl increments
     * before storing.
     */
    private int namespaceCount;
    /**
     * Name pool filled by internName; node, attribute and namespace records keep indices into it
     * instead of strings.
     */
    private String[] nameStrings;
    /**
     * Pool filled by internPrefix that every prefixSlot field points into, including the content
     * of text, whitespace, comment and instruction nodes.
     */
    private String[] prefixStrings;
    /**
     * Index of the most recently added node, which is also the last used entry of elements; the
     * open element is stack[stackDepth], which may differ.
     */
    private int currentElement;
    /**
     * Previous sibling found by pushElement for the node being added, or 0 when it is the first
     * child.
     */
    private int siblingIndex;
    /**
     * Snapshot of attrCount taken when an element starts; closeStartTag treats a difference as new
     * attributes.
     */
    private int attrMark;
    /**
     * Last attribute entry in scope for the next element: startElementInternal stores it as
     * attrEnd, closeStartTag advances it, and resetElementState rewinds it past a previous
     * sibling's entries.
     */
    private int scanIndex;
    /**
     * True once the current element has an attribute, so the next one chains to attrCount instead
     * of the element's attrEnd.
     */
    private boolean attrPending;
    /**
     * True once the current element has a namespace entry, so the next one is linked from it
     * through nextNamespace.
     */
    private boolean namespacePending;
    /**
     * Tells writeRaw in state 3 whether the pending value is an attribute (true) or a namespace
     * entry (false).
     */
    private boolean hasContent;
    private int state;
    private int nameCount;
    private int prefixCount;

    private int attrCapacity;
    private int elementCapacity;
    private int namespaceCapacity;
    private int stackDepth;
    /**
     * stack[stackDepth] is the innermost open element; reset puts node 1 at index 0.
     */
    private int[] stack;
    private Hashtable prefixIndex;
    private AbstractTextCodec nameTable;
    private ElementEntry2[] elements;
    private NamespaceEntry[] namespaces;

    private AttributeEntry3[] attributes;

    @Override
    public void writeBoolean(boolean isAutoFlush) {
    }
    /**
     * Appends a namespace entry for the current element, resolving a missing prefix through
     * lookupPrefix and falling back to the empty string when that finds nothing; second and later
     * entries of the same element are linked from the entry just before via nextNamespace.
     */
    private void addNamespaceDecl(String prefix, String name, String ns, String value) {
        if (prefix == null && ns.length() > 0) {
            prefix = lookupPrefix(ns);
        }
        namespaceCount++;
        String str = prefix != null ? prefix : StringUtils.EMPTY_STRING;
        // The name, namespace, prefix and initial value land in nameSlot, uriSlot, valueSlot and
        // prefixSlot in that order; writeRaw later appends to the string behind prefixSlot.
        storeNamespace(currentElement, name, ns, str, value, 0, 0);
        if (this.namespacePending) {
            this.namespaces[this.namespaceCount - 1].nextNamespace = this.namespaceCount;
        } else {
            this.namespacePending = true;
        }
    }
    @Override
    public void writeString(String text) {
        writeRaw(text);
    }
    @Override
    public void writeStartElementFull(String prefix, String localName, String namespaceName) {
        String str2 = namespaceName == null ? StringUtils.EMPTY_STRING : namespaceName;
        if (this.state != STATE_WITHIN_TAG) {
            throw new InvalidOperationException2(StringHelper.concatAll(StringResources.resolve(""), EnumBase.getName(WriteState.class, this.state)));
        }
        this.state = STATE_WITHIN_VALUE;
        if ("".equals(str2)) {
            // The attribute's prefix slot gets localName only when a non-empty prefix was passed,
            // otherwise the empty string; its value starts empty.
            addAttributeValue(prefix != null && !StringHelper.sameOrEqual(prefix, StringUtils.EMPTY_STRING) ? localName : "", StringUtils.EMPTY_STRING);
            return;
        }
        addNamespaceDecl(prefix, localName, str2, StringUtils.EMPTY_STRING);
    }
    /**
     * Adds character data under the open element, closing a pending start tag first and rejecting
     * every state but 2 and 4.
     */
    private void addText(String text) {
        if (this.state == STATE_WITHIN_TAG) {
            closeStartTag();
        } else if (this.state != STATE_WITHIN_DOCUMENT) {
            throw new InvalidOperationException2(StringHelper.concatAll(MessageResources.resolve(""), EnumBase.getName(WriteState.class, this.state)));
        }
        // Merging happens only when the last node is a direct child of the open element; a deeper
        // last node lies in another subtree, so a new node is added.
        if (this.elements[this.currentElement].parentIndex == this.stack[this.stackDepth]) {
            int i = this.elements[this.currentElement].kind;
            if (i == 4 || i == 5) {
                String concat = StringHelper.concatAll(this.prefixStrings[this.elements[this.currentElement].prefixSlot], text);
                // The combined string gets a new prefix-pool slot, and the shorter earlier string
                // stays in the pool.
                int intern = internPrefix(concat);
                this.elements[this.currentElement].prefixSlot = intern;
                // The merged node is reclassified on every append: kind 5 when all characters are
                // tab, newline, carriage return or space, otherwise kind 4; a space followed by x
                // ends as kind 4.
                if (isWhitespace(concat)) {
                    this.elements[this.currentElement].kind = 5;
                    return;
                } else {
                    this.elements[this.currentElement].kind = 4;
                    return;
                }
            }
        }
        int currentElement = getCurrentElement();
        pushElement();
        // New text nodes start as kind 4 even for whitespace; only a later merge can turn them
        // into kind 5.
        addElement(currentElement, 0, this.siblingIndex, 4, null, false, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, text, null, 0, 0, 0);
    }
    @Override
    public void writeQualifiedName(String localName, String namespaceName) {
        // Output goes through writeRaw, so the name joins a pending value or becomes content
        // depending on state; the prefix found by lookupPrefix is placed before the local name
        // only when it is non-empty.
        String lookupPrefix = (namespaceName == null || namespaceName.length() == 0) ? null : lookupPrefix(namespaceName);
        if (lookupPrefix != null && lookupPrefix.length() > 0) {
            writeRaw(StringHelper.concatAll(lookupPrefix, "", localName));
        } else {
            writeRaw(localName);
        }
    }
    @Override
    public void writeChars(char[] buffer, int index, int count) {
        writeRaw(StringHelper.charsToString(buffer, index, count));
    }
    @Override
    public String lookupPrefix(String namespaceName) {
        // Walks attribute entries from the newest through prevAttr, returning the prefix of the
        // first whose value equals the namespace, or null; the walk stops at index 0, so entry 0
        // is never checked. With entries chained 3 to 2 to 1 to 0, it checks 3, 2 and 1.
        int i = this.attrCount;
        int i2 = this.attrCount;
        while (i != 0) {
            if (StringHelper.sameOrEqual(this.nameStrings[this.attributes[i2].valueSlot], namespaceName)) {
                return this.nameStrings[this.attributes[i2].prefixSlot];
            }
            i = this.attributes[i2].prevAttr;
            i2 = i;
        }
        return null;
    }
    @Override
    public void writeCharacter(char c) {
        writeRaw(Character.toString(c));
    }
    @Override
    public int getWriteDepth() {
        // Returns the raw state code, not a nesting depth; writeRaw relies on it being 3 inside a
        // pending value.
        return this.state;
    }
    private void growAttributes(int size) {
        // Copies entry references into a new array of the given size; a smaller size truncates,
        // which finish uses to cut to the used length.
        AttributeEntry3[] values = ArrayFactory.newArray(AttributeEntry3.class, size);
        ArrayUtil.copy(ArrayUtil.asArray(this.attributes), 0, ArrayUtil.asArray(values), 0, Math.min(size, this.attributes.length));
        this.attributes = values;
    }
    public XmlWriterResult getResult() {
        if (!this.built) {
            finish();
        }
        return new XmlWriterResult(this.nameTable, this.elements, this.namespaces, this.attributes, this.nameStrings, this.prefixStrings, this.prefixIndex);
    }

    private void growElements(int size) {
        ElementEntry2[] values = ArrayFactory.newArray(ElementEntry2.class, size);
        ArrayUtil.copy(ArrayUtil.asArray(this.elements), 0, ArrayUtil.asArray(values), 0, Math.min(size, this.elements.length));
        this.elements = values;
    }
    @Override
    public void finishElement() {
        // Ends a pending value begun by writeStartElementFull and returns to state 2 so another
        // value or content may follow; any other state throws.
        if (this.state == STATE_WITHIN_VALUE) {
            this.hasContent = false;
            this.state = STATE_WITHIN_TAG;
            return;
        }
        throw new InvalidOperationException2();
    }
    public void addAttribute(int i, String prefix, String value, int i2) {
        // Writes at index attrCount, which the caller must have advanced already; when full,
        // capacity is multiplied by four, e.g. 10 to 40, and an existing entry object is reused
        // and overwritten.
        if (this.attributes.length < this.attrCount + 1) {
            int i3 = this.attrCapacity * 4;
            this.attrCapacity = i3;
            growAttributes(i3);
        }
        if (this.attributes[this.attrCount] == null) {
            this.attributes[this.attrCount] = new AttributeEntry3();
        }
        this.attributes[this.attrCount].ownerElement = i;
        this.attributes[this.attrCount].prefixSlot = internName(prefix);
        this.attributes[this.attrCount].valueSlot = internName(value);
        this.attributes[this.attrCount].prevAttr = i2;
    }
    /**
     * A still-open start tag is closed and pushed first, so the pop that follows leaves the stack
     * as it was before the element started. The closed flag is set only on the writeFullEndElement
     * path and only on the most recently added node when that node has kind 1.
     */
    private void closeElement(boolean close) {
        if (this.state == STATE_WITHIN_TAG) {
            closeStartTag();
        } else if (this.state != STATE_WITHIN_DOCUMENT) {
            throw new InvalidOperationException2(StringHelper.concatAll(StringResources.resolve(""), EnumBase.getName(WriteState.class, this.state)));
        }
        this.stackDepth--;
        if (this.elements[this.currentElement].kind == 1 && !close) {
            this.elements[this.currentElement].closed = true;
        }
    }
    /**
     * Finishes the current element's start tag: records where its namespace and attribute entries
     * begin and end, pushes it as the open element and moves to state 4.
     */
    private void closeStartTag() {
        if (this.lastNameCount != this.namespaceCount) {
            // lastNameCount is the index before this element's first namespace entry; e.g.
            // snapshot 3 with two new entries gives 4.
            this.elements[this.currentElement].attrIndex = this.lastNameCount + 1;
        }
        if (this.attrMark != this.attrCount) {
            // attrEnd now names the element's newest attribute, the head of its chain, and later
            // elements inherit it through scanIndex.
            this.elements[this.currentElement].attrEnd = this.attrCount;
            this.scanIndex = this.attrCount;
        }
        this.stackDepth++;
        // Grows before the new depth is written: with length 10, reaching depth 10 doubles to 20
        // and copies entries 0 to 9.
        if (this.stack.length == this.stackDepth) {
            int[] iArr = new int[this.stackDepth * 2];
            ArrayUtil.copy(ArrayUtil.asArray(this.stack), 0, ArrayUtil.asArray(iArr), 0, this.stackDepth);
            this.stack = iArr;
        }
        this.stack[this.stackDepth] = this.currentElement;
        this.state = STATE_WITHIN_DOCUMENT;
    }
    private void addAttributeValue(String prefix, String value) {
        // An element's first attribute chains to the element's attrEnd, taken from scanIndex at
        // start; later ones chain to the previous entry at attrCount.
        int i = this.attrPending ? this.attrCount : this.elements[this.currentElement].attrEnd;
        this.attrCount++;
        addAttribute(this.currentElement, prefix, value, i);
        this.attrPending = true;
        this.hasContent = true;
    }

    @Override
    public void writeEntity(String text) {
        writeRaw(text);
    }
    @Override
    public void writeQualifiedStartElement(String prefix, String localName, String namespaceName) {
        if (namespaceName == null) {
            namespaceName = StringUtils.EMPTY_STRING;
        } else if (prefix == null && namespaceName.length() > 0) {
            prefix = lookupPrefix(namespaceName);
        }
        if (prefix == null) {
            prefix = StringUtils.EMPTY_STRING;
        }
        if (this.state == STATE_INITIAL || this.state == 1 || this.state == STATE_WITHIN_DOCUMENT) {
        } else if (this.state == STATE_WITHIN_TAG) {
            closeStartTag();
        } else {
            throw new InvalidOperationException2(StringHelper.concatAll(MessageResources.resolve(""), EnumBase.getName(WriteState.class, this.state)));
        }
        int currentElement = getCurrentElement();
        pushElement();
        startElementInternal(currentElement, this.siblingIndex, prefix, localName, namespaceName);
        this.state = STATE_WITHIN_TAG;
    }
    /**
     * Clears the per-element flags, snapshots the namespace and attribute counters for
     * closeStartTag, and rewinds scanIndex along prevAttr past entries owned by the given previous
     * sibling, so that sibling's attributes are not inherited.
     */
    private void resetElementState(int i) {
        this.namespacePending = false;
        this.attrPending = false;
        this.lastNameCount = this.namespaceCount;
        this.attrMark = this.attrCount;
        int i2 = this.scanIndex;
        while (this.attributes[i2].ownerElement == i) {
            i2 = this.attributes[this.scanIndex].prevAttr;
            this.scanIndex = i2;
        }
    }
    @Override
    public void writeWhitespace(String text) {
        ensureWritable();
        int currentElement = getCurrentElement();
        pushElement();
        addElement(currentElement, 0, this.siblingIndex, 6, null, false, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, text, null, 0, 0, 0);
    }
    // Slot 0 holds the empty string and slot 1 holds null.
    private int internName(String name) {
        if ("".equals(name)) {
            return 0;
        }
        if (name == null) {
            return 1;
        }
        // Linear search starting after the two fixed slots, so each call costs time proportional
        // to the pool size.
        for (int i = 2; i < this.nameCount; i++) {
            if (StringHelper.sameOrEqual(name, this.nameStrings[i])) {
                return i;
            }
        }
        // The pool doubles when full, e.g. 20 slots to 40.
        if (this.nameCount == this.nameStrings.length) {
            String[] strArr = new String[this.nameCount * 2];
            ArrayUtil.copy(ArrayUtil.asArray(this.nameStrings), 0, ArrayUtil.asArray(strArr), 0, this.nameCount);
            this.nameStrings = strArr;
        }
        String[] strArr2 = this.nameStrings;
        int i2 = this.nameCount;
        strArr2[i2] = name;
        this.nameCount = i2 + 1;
        return i2;
    }
    @Override
    public void writeEndElement() {
        // Passes true, so the closed flag stays unset.
        closeElement(true);
    }
	
    private void growNamespaces(int size) {
        NamespaceEntry[] values = ArrayFactory.newArray(NamespaceEntry.class, size);
        ArrayUtil.copy(ArrayUtil.asArray(this.namespaces), 0, ArrayUtil.asArray(values), 0, Math.min(size, this.namespaces.length));
        this.namespaces = values;
    }
    @Override
    public int getXmlSpace() {
        return 0;
    }
    @Override
    public void writeAttribute(String str, String str2, String str3, String str4) {
        // Four-argument attribute writes are rejected; attributes are built with
        // writeStartElementFull, writeRaw and finishElement instead.
        throw new UnsupportedFeatureException();
    }
    /**
     * Seeds the tables at the current counters, which are zero when the constructor calls it: pool
     * slots 0 to 3, node 0 of kind 9, namespace entry 0, attribute entries 0 and 1 (the second
     * owned by node 1 with prefix xml), and node 1 of kind 0 with attrEnd 1, which becomes the
     * bottom of the stack in state 4.
     */
    public void reset() {
        this.nameStrings[0] = "";
        this.prefixStrings[0] = "";
        this.nameStrings[1] = null;
        this.prefixStrings[1] = null;
        this.nameStrings[2] = "";
        this.prefixStrings[2] = "";
        this.nameStrings[3] = "";
        this.prefixStrings[3] = "";
        this.nameCount = 4;
        this.prefixCount = 4;
        addElement(0, 0, 0, 9, "", false, "", "", "", "", "", 0, 0, 0);
        // Moves to index 1 so the second addElement call does not overwrite node 0.
        this.currentElement++;
        storeNamespace(0, "", "", "", "", 0, 0);
        addAttribute(0, "", "", 0);
        this.attrCount++;
        addAttribute(1, "xml", "", 0);
        addElement(0, 0, 0, 0, "", false, "", "", "", "", "", 1, 0, 0);
        this.currentElement = 1;
        this.scanIndex = 1;
        this.stack[0] = this.currentElement;
        this.state = 4;
    }
    @Override
    public String getNamespace() {
        return null;
    }
    @Override
    public void writeBytes(byte[] data, int index, int count) {
        // Binary data is Base64-encoded and then handled like any other raw text.
        writeRaw(Base64Encoder3.base64EncodeRange(data, index, count));
    }
    @Override
    public void writeFullEndElement() {
        // Passes false, so a kind 1 node that is still the last node added gets its closed flag
        // set.
        closeElement(false);
    }
    /**
     * Reserves the next node index and links it before addElement fills it: the previous sibling's
     * nextSibling points at it, and when the open element was itself the last node added, that
     * element's firstChild is set.
     */
    private void pushElement() {
        int currentElement = getCurrentElement();
        this.siblingIndex = findPreviousSibling();
        int i = this.currentElement + 1;
        this.currentElement = i;
        int i2 = this.siblingIndex;
        if (i2 != 0) {
            this.elements[i2].nextSibling = i;
        }
        // Example: open element 5 as the last node gives new index 6 and firstChild 6; if node 6
        // already sits under 5, the next node is 7 and 5 keeps firstChild 6.
        if (currentElement == this.currentElement - 1) {
            this.elements[currentElement].firstChild = this.currentElement;
        }
    }
    /**
     * A null table is replaced by DefaultXmlNameTable. elementCapacity sizes both the node and
     * namespace arrays and must be positive, since growth multiplies capacity by four and zero
     * would stay zero.
     */
    public XmlWellFormedWriter(AbstractTextCodec nt, int elementCapacity) {
        this.stackDepth = 0;
        this.nameTable = nt == null ? new DefaultXmlNameTable() : nt;
        this.elementCapacity = elementCapacity;
        this.namespaceCapacity = elementCapacity;
        this.attrCapacity = 10;
        this.prefixIndex = new Hashtable();
        this.elements = ArrayFactory.newArray(ElementEntry2.class, elementCapacity);
        this.namespaces = ArrayFactory.newArray(NamespaceEntry.class, this.namespaceCapacity);
        this.attributes = ArrayFactory.newArray(AttributeEntry3.class, this.attrCapacity);
        this.nameStrings = new String[20];
        this.prefixStrings = new String[20];
        this.stack = new int[10];
        reset();
    }
    @Override
    public void writeCharArray(char[] buffer, int index, int count) {
        writeRaw(StringHelper.charsToString(buffer, index, count));
    }
    /**
     * Like internName, but only the first 100 slots are searched; with 150 slots, a repeat of the
     * string in slot 120 is appended as slot 150.
     */
    private int internPrefix(String prefix) {
        if ("".equals(prefix)) {
            return 0;
        }
        if (prefix == null) {
            return 1;
        }
        int min = this.prefixCount < 100 ? this.prefixCount : 100;
        for (int i = 2; i < min; i++) {
            if (StringHelper.sameOrEqual(prefix, this.prefixStrings[i])) {
                return i;
            }
        }
        if (this.prefixCount == this.prefixStrings.length) {
            String[] strArr = new String[this.prefixCount * 2];
            ArrayUtil.copy(ArrayUtil.asArray(this.prefixStrings), 0, ArrayUtil.asArray(strArr), 0, this.prefixCount);
            this.prefixStrings = strArr;
        }
        String[] strArr2 = this.prefixStrings;
        int i2 = this.prefixCount;
        strArr2[i2] = prefix;
        this.prefixCount = i2 + 1;
        return i2;
    }
    @Override
    public void flush() {
    }
    @Override
    public void writeSurrogatePair(char high, char low) {
        // Each half goes through writeRaw on its own; as content the second merges into the text
        // node made by the first, and in a pending value it joins the same string.
        writeRaw(Character.toString(high));
        writeRaw(Character.toString(low));
    }
    @Override
    public void writeUnescaped(String markup) {
        writeRaw(markup);
    }
    @Override
    public void finish() {
        // Element, namespace and attribute counters are last indices, hence the plus one, while
        // the pools are cut to their counts.
        growElements(this.currentElement + 1);
        growNamespaces(this.namespaceCount + 1);
        growAttributes(this.attrCount + 1);
        String[] strArr = new String[this.nameCount];
        ArrayUtil.copy(ArrayUtil.asArray(this.nameStrings), 0, ArrayUtil.asArray(strArr), 0, this.nameCount);
        this.nameStrings = strArr;
        String[] strArr2 = new String[this.prefixCount];
        ArrayUtil.copy(ArrayUtil.asArray(this.prefixStrings), 0, ArrayUtil.asArray(strArr2), 0, this.prefixCount);
        this.prefixStrings = strArr2;
        this.built = true;
    }
    @Override
    public void writeRaw(String text) {
        // In state 3 text is appended to the pending value: the newest attribute's value when
        // hasContent is set, else the newest namespace entry's prefix-pool string. Each append
        // interns the combined string, so writing a then b leaves both a and ab in the pool.
        if (getWriteDepth() == 3) {
            if (this.hasContent) {
                String concatAll = StringHelper.concatAll(this.nameStrings[this.attributes[this.attrCount].valueSlot], text);
                this.attributes[this.attrCount].valueSlot = internName(concatAll);
                return;
            }
            String concatAll2 = StringHelper.concatAll(this.prefixStrings[this.namespaces[this.namespaceCount].prefixSlot], text);
            this.namespaces[this.namespaceCount].prefixSlot = internPrefix(concatAll2);
            return;
        }
        addText(text);
    }
    @Override
    public void writeProcessingInstruction(String target, String instruction) {
        ensureWritable();
        int currentElement = getCurrentElement();
        pushElement();
        addElement(currentElement, 0, this.siblingIndex, 7, null, false, target, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, instruction, null, 0, 0, 0);
    }
    @Override
    public void writeRawText(String markup) {
        throw new UnsupportedFeatureException();
    }
    /**
     * Returns 0 when the open element is itself the last node, meaning it has no children yet.
     * Otherwise climbs parentIndex from the last node; e.g. open 5 with last node 7 under 6 under
     * 5 returns 6.
     */
    private int findPreviousSibling() {
        int i = this.stack[this.stackDepth];
        if (i == this.currentElement) {
            return 0;
        }
        int i2 = this.currentElement;
        while (this.elements[i2].parentIndex != i) {
            i2 = this.elements[i2].parentIndex;
        }
        return i2;
    }
    /**
     * Writes at index namespaceCount, which callers advance beforehand; when full, capacity is
     * multiplied by four and existing entry objects are reused.
     */
    public void storeNamespace(int i, String localName, String namespaceName, String value, String prefix, int i2, int i3) {
        if (this.namespaces.length < this.namespaceCount + 1) {
            int i4 = this.namespaceCapacity * 4;
            this.namespaceCapacity = i4;
            growNamespaces(i4);
        }
        if (this.namespaces[this.namespaceCount] == null) {
            this.namespaces[this.namespaceCount] = new NamespaceEntry();
        }
        this.namespaces[this.namespaceCount].ownerElement = i;
        this.namespaces[this.namespaceCount].nameSlot = internName(localName);
        this.namespaces[this.namespaceCount].uriSlot = internName(namespaceName);
        this.namespaces[this.namespaceCount].valueSlot = internName(value);
        this.namespaces[this.namespaceCount].prefixSlot = internPrefix(prefix);
        this.namespaces[this.namespaceCount].depth = i2;
        this.namespaces[this.namespaceCount].prevNamespace = i3;
    }
    /**
     * resetElementState runs first because it rewinds scanIndex, which becomes attrEnd. The local
     * name, namespace and prefix arguments reach addElement's namespaceName, localName and prefix
     * parameters, so they land in uriSlot, localSlot and textSlot.
     */
    private void startElementInternal(int i, int i2, String prefix, String localName, String namespaceName) {
        resetElementState(i2);
        addElement(i, 0, i2, 1, null, false, localName, namespaceName, prefix, "", null, this.scanIndex, 0, 0);
    }
    @Override
    public void writeComment(String name) {
        ensureWritable();
        int currentElement = getCurrentElement();
        pushElement();
        addElement(currentElement, 0, this.siblingIndex, 8, null, false, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, name, null, 0, 0, 0);
    }
    private int getCurrentElement() {
        return this.stack[this.stackDepth];
    }
    /**
     * Also true for an empty string, since the loop then never runs.
     */
    private boolean isWhitespace(String text) {
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            if (!(charAt == '\t' || charAt == '\n' || charAt == '\r' || charAt == ' ')) {
                return false;
            }
        }
        return true;
    }
    private void ensureWritable() {
        // States 0, 1 and 4 pass unchanged, 2 closes the start tag, and anything else, including 3
        // inside a pending value, throws.
        if (this.state == STATE_INITIAL || this.state == 1) {
        } else if (this.state == STATE_WITHIN_TAG) {
            closeStartTag();
        } else if (this.state != STATE_WITHIN_DOCUMENT) {
            throw new InvalidOperationException2(StringHelper.concatAll(StringResources.resolve(""), EnumBase.getName(WriteState.class, this.state)));
        }
    }
    @Override
    public void writeEscaped(String markup) {
        // Goes straight to addText, bypassing writeRaw's state 3 handling, so inside a pending
        // value it throws.
        addText(markup);
    }
    @Override
    public void writeEndDocument() {
    }
    @Override
    public void writeBase64(byte[] data, int start, int end) {
        throw new UnsupportedFeatureException();
    }
    @Override
    public void writeStartDocument() {
    }
    public void addElement(int i, int i2, int i3, int i4, String name, boolean z, String namespaceName, String localName,
                           String prefix, String text, String name2, int i5, int i6, int i7) {
        if (this.elements.length < this.currentElement + 1) {
            int i8 = this.elementCapacity * 4;
            this.elementCapacity = i8;
            growElements(i8);
        }
        if (this.elements[this.currentElement] == null) {
            this.elements[this.currentElement] = new ElementEntry2();
        }
        this.elements[this.currentElement].firstChild = 0;
        this.elements[this.currentElement].parentIndex = i;
        this.elements[this.currentElement].attrIndex = i2;
        this.elements[this.currentElement].prevSibling = i3;
        this.elements[this.currentElement].nextSibling = 0;
        this.elements[this.currentElement].kind = i4;
        this.elements[this.currentElement].nameSlot = internName(name);
        this.elements[this.currentElement].closed = z;
        this.elements[this.currentElement].uriSlot = internName(namespaceName);
        this.elements[this.currentElement].localSlot = internName(localName);
        this.elements[this.currentElement].textSlot = internName(prefix);
        this.elements[this.currentElement].prefixSlot = internPrefix(text);
        this.elements[this.currentElement].valueSlot = internName(name2);
        this.elements[this.currentElement].attrEnd = i5;
        this.elements[this.currentElement].namespaceStart = i6;
        this.elements[this.currentElement].nsCount = i7;
    }
}
