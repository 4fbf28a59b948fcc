/*
 * Builds a flat, index-linked tree from the token stream of a PrefixLookup reader: nodes go into
 * nodeTable, attributes into attributeTable and namespace scope entries into elementTable, and
 * their int fields point at each other instead of holding object references. Every constructor
 * ends in initialize, which calls beginDocument; that method seeds the sentinel and root entries,
 * then calls parseNext until the reader reports its end. Type 1 tokens go through parseContent,
 * recordNode and pushOpenElement, which use the per-element snapshots set by popToDepth. toResult
 * hands the finished tables, the codec and the namespaces map to a TableNavigable.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class MarkupParser {
	    /**
	     * Node indices of the elements still open; slot 0 holds root node 1, and the top entry is
	     * the parent of the next node parseNext records.
	     */
	    private int[] nodeStack;
	    /**
	     * Scope entries: depth holds the owning node index, previous links to the entry that was
	     * in scope before, and entry 0 has null prefix and uri.
	     */
	    private NamespaceDeclEntry[] elementTable;
	    private int stackPointer;
	    private AttributeEntry[] attributeTable;
	    private PdfXmlReader xmlParser;
	    private int attributeCount;
	    /**
	     * Node records addressed by index; index 0 is the beginDocument sentinel, and 0 in a link
	     * field means no link.
	     */
	    private NamespaceEntry2[] nodeTable;
	    private int nodeCount;
	    /**
	     * Index of the elementTable entry that heads the in-scope chain; recordNode copies it into
	     * each new node's namespaceMark.
	     */
	    private int currentElementIndex;
	    /**
	     * Snapshot of attributeCount taken by popToDepth, used to find the current element's first
	     * attribute.
	     */
	    private int previousElementIndex;
	    /**
	     * False until the current element gets its first attribute; after that each new attribute
	     * is linked from the one before it.
	     */
	    private boolean skipNextNode;
	    /**
	     * Index of the last elementTable entry written, not tree depth; addEntry writes at this
	     * index.
	     */
	    private int depth;
	    private PrefixLookup parser;
	    private AbstractTextCodec context;
	    /**
	     * Each factor equals the capacity its table was last given; on overflow it is multiplied
	     * by 4, so the default 200 becomes 800 and then 3200.
	     */
	    private int attributeGrowthFactor;
	    private int nodeGrowthFactor;
	    private int elementGrowthFactor;
	    /**
	     * Set when the text-merging loop has already advanced the reader, so the next parseNext
	     * must handle the current token without calling next().
	     */
	    private boolean reprocessNode = false;
	    /**
	     * False until the current element's first namespace entry is added; later entries then
	     * chain from the previous entry.
	     */
	    private boolean pendingSwap;
	    /**
	     * Snapshot of depth taken by popToDepth; if it differs in pushOpenElement, the element
	     * declared namespaces.
	     */
	    private int savedDepth;
	    private int parseMode;
	    private LineInfo2 lineInfoParser;
	    /**
	     * Maps an attribute value to the node index of its element, filled by addNamedItem only
	     * for settings with type code 1.
	     */
	    private Hashtable namespaces;

	    /**
	     * Writes the attribute at the current attributeCount without incrementing it; addNamedItem
	     * increments first, so index 0 stays the sentinel written by beginDocument. Parameters
	     * fill fields in order: value goes to prefix, quoteStyle to value, startLine to depth and
	     * endLine to attrCount.
	     */
	    public void addAttribute(int elementId, String name, String namespace, String value, String quoteStyle, int startLine, int endLine) {
	        // Grows by at most one step per call, which is enough because entries are added one
	        // index at a time.
	        if (attributeTable.length < attributeCount + 1) {
	            attributeGrowthFactor *= 4;
	            growTable2(attributeGrowthFactor);
	        }
	        if (this.attributeTable[attributeCount] == null) {
	            this.attributeTable[attributeCount] = new AttributeEntry();
	        }
	        this.attributeTable[attributeCount].nodeIndex = elementId;
	        this.attributeTable[attributeCount].localName = name;
	        this.attributeTable[attributeCount].namespaceUri = namespace;
	        this.attributeTable[attributeCount].prefix = value;
	        this.attributeTable[attributeCount].value = quoteStyle;
	        this.attributeTable[attributeCount].depth = startLine;
	        this.attributeTable[attributeCount].attrCount = endLine;
	    }

	    /**
	     * The parameters attributeCount and nodeCount shadow the fields of the same name, so below
	     * they are the arguments (stored as endMark and prevSibling), while this.nodeCount is the
	     * slot written. The slot is filled but not claimed; callers advance this.nodeCount
	     * themselves.
	     */
	    public void addNode(int itemType, int attributeCount, int nodeCount, int elementType, String contextType, boolean wsType, String prefixType, String contextValue, String currentName, String valueText, String displayName, int level, int lineNumber, int linePosition) {
	        if (nodeTable.length < this.nodeCount + 1) {
	            nodeGrowthFactor *= 4;
	            growTable1(nodeGrowthFactor);
	        }
	        if (this.nodeTable[this.nodeCount] == null) {
	            this.nodeTable[this.nodeCount] = new NamespaceEntry2();
	        }
	        // Links to children and later siblings start empty; parseNext sets them as following
	        // nodes arrive.
	        this.nodeTable[this.nodeCount].firstChild = 0;
	        this.nodeTable[this.nodeCount].parent = itemType;
	        this.nodeTable[this.nodeCount].endMark = attributeCount;
	        this.nodeTable[this.nodeCount].prevSibling = nodeCount;
	        this.nodeTable[this.nodeCount].nextSibling = 0;
	        this.nodeTable[this.nodeCount].kind = elementType;
	        this.nodeTable[this.nodeCount].localName = contextType;
	        this.nodeTable[this.nodeCount].pendingEmpty = wsType;
	        this.nodeTable[this.nodeCount].name = prefixType;
	        this.nodeTable[this.nodeCount].prefix = contextValue;
	        this.nodeTable[this.nodeCount].namespace = currentName;
	        this.nodeTable[this.nodeCount].value = valueText;
	        this.nodeTable[this.nodeCount].extra = displayName;
	        this.nodeTable[this.nodeCount].namespaceMark = level;
	        this.nodeTable[this.nodeCount].attributeCount = lineNumber;
	        this.nodeTable[this.nodeCount].depthMark = linePosition;
	    }

	    /**
	     * Copies min(capacity, old length) entries, so the same method both grows the table and
	     * trims it in beginDocument.
	     */
	    private void growTable2(int capacity) {
	        AttributeEntry[] attributeTable = ArrayFactory.newArray(AttributeEntry.class, capacity);
	        ArrayUtil.arraycopy(ArrayUtil.asObject(this.attributeTable), 0, ArrayUtil.asObject(attributeTable), 0, Math.min(capacity, this.attributeTable.length));
	        this.attributeTable = attributeTable;
	    }

	    /**
	     * Finishes an element after its attributes: it records where the element's attributes and
	     * scope entries start and, unless the pendingEmpty flag is set, pushes the element so that
	     * later tokens become its children.
	     */
	    private void pushOpenElement() {
	        // Attributes were added at previousElementIndex + 1 onward, so endMark gets the first
	        // one; for a snapshot of 7, endMark becomes 8.
	        if (previousElementIndex != attributeCount) {
	            nodeTable[nodeCount].endMark = previousElementIndex + 1;
	        }
	        // New scope entries exist, so the node points at the newest one; it becomes the
	        // current scope only when isNullToken() is false.
	        if (savedDepth != depth) {
	            nodeTable[nodeCount].namespaceMark = depth;
	            if (!parser.isNullToken()) {
	                currentElementIndex = depth;
	            }
	        }
	        if (!nodeTable[nodeCount].pendingEmpty) {
	            stackPointer++;
	            // The stack doubles once it fills; with the initial length 10, pushing into slot
	            // 10 reallocates to 20 and copies slots 0 to 9.
	            if (nodeStack.length == stackPointer) {
	                int[] elementLineNumbers = new int[stackPointer * 2];
	                ArrayUtil.arraycopy(ArrayUtil.asObject(nodeStack), 0, ArrayUtil.asObject(elementLineNumbers), 0, stackPointer);
	                nodeStack = elementLineNumbers;
	            }
	            nodeStack[stackPointer] = nodeCount;
	        }
	    }

	    /**
	     * The first entry of an element links to the node's namespaceMark, the scope that held
	     * before it; later entries link to the entry just written, building a chain newest-first.
	     */
	    private void addNamespaceEntry(String prefix, String localName) {
	        int startIndex = pendingSwap ? depth : nodeTable[nodeCount].namespaceMark;
	        depth++;
	        addEntry(nodeCount, prefix, localName, startIndex);
	        pendingSwap = true;
	    }

	    /**
	     * Records an element node, sorts each of its attributes into either the scope table or the
	     * attribute table, then opens the element; recordNode must run first because both branches
	     * write against this.nodeCount.
	     */
	    private void parseContent(int parentId, int startIndex) {
	        recordNode(parentId, startIndex);
	        if (parser.moveToFirst()) {
	            do {
	                String prefix1 = parser.getPrefix();
	                String localName1 = parser.getValueText();
	                // An empty getValueText() sends the attribute to the scope table; its prefix
	                // comes from nextToken() only when getPrefix() is non-empty, else it is "".
	                if ("".equals(localName1)) {
	                    String prefix2;
	                    if (prefix1 != null && !StringHelper.sameOrEqual(prefix1, StringHelper.EMPTY_STRING)) {
	                        prefix2 = parser.nextToken();
	                    } else {
	                        prefix2 = "";
	                    }
	                    addNamespaceEntry(prefix2, parser.readCurrentText());
	                } else {
	                    addNamedItem(prefix1, parser.nextToken(), localName1, parser.readCurrentText());
	                }
	            } while (parser.moveToNext());
	            // Runs after the attribute loop, before pushOpenElement queries the reader again.
	            parser.atArrayStart();
	        }
	        pushOpenElement();
	    }

	    private void growTable1(int capacity) {
	        NamespaceEntry2[] nodeTable = ArrayFactory.newArray(NamespaceEntry2.class, capacity);
	        ArrayUtil.arraycopy(ArrayUtil.asObject(this.nodeTable), 0, ArrayUtil.asObject(nodeTable), 0, Math.min(capacity, this.nodeTable.length));
	        this.nodeTable = nodeTable;
	    }

	    /**
	     * Both casts view the same reader and stay null when it lacks that interface, which makes
	     * line info 0 and skips namespaces registration.
	     */
	    private void initialize(PrefixLookup reader, int mode, int initialCapacity) {
	        this.parser = reader;
	        this.xmlParser = (reader instanceof PdfXmlReader) ? (PdfXmlReader) reader : null;
	        this.lineInfoParser = reader instanceof LineInfo2 ? (LineInfo2) reader : null;
	        Class cls = NamespaceEntry2.class;
	        this.parseMode = mode;
	        this.context = reader.getCodec();
	        this.nodeGrowthFactor = initialCapacity;
	        this.attributeGrowthFactor = this.nodeGrowthFactor;
	        this.elementGrowthFactor = 10;
	        this.namespaces = new Hashtable();
	        this.nodeTable = (NamespaceEntry2[]) ArrayFactory.newArray(cls, this.nodeGrowthFactor);
	        this.attributeTable = ArrayFactory.newArray(AttributeEntry.class, this.attributeGrowthFactor);
	        this.elementTable = ArrayFactory.newArray(NamespaceDeclEntry.class, this.elementGrowthFactor);
	        // The whole parse runs here, so a constructed MarkupParser is already complete.
	        beginDocument();
	    }

	    /**
	     * Wraps the string in a FileReader that this constructor owns, with default mode 0 and
	     * capacity 200 in the shorter overloads.
	     */
	    public MarkupParser(String xml, int parseMode, int nodeCapacity) {
	        this.nodeStack = new int[10];
	        this.stackPointer = 0;
	        PrefixLookup reader = null;
	        try {
	            reader = new FileReader(xml);
	            initialize(reader, parseMode, nodeCapacity);
	        } finally {
	            if (reader != null) {
	                reader.skipToken();
	            }
	        }
	    }

	    public MarkupParser(PrefixLookup reader, int parseMode) {
	        this(reader, parseMode, 200);
	    }

	    public MarkupParser(PrefixLookup reader) {
	        this(reader, 0, 200);
	    }

	    public MarkupParser(PrefixLookup reader, int parseMode, int nodeCapacity) {
	        this.nodeStack = new int[10];
	        this.stackPointer = 0;
	        initialize(reader, parseMode, nodeCapacity);
	    }

	    public MarkupParser(String xml, int parseMode) {
	        this(xml, parseMode, 200);
	    }

	    public MarkupParser(String xml) {
	        this(xml, 0, 200);
	    }

	    /**
	     * Seeds node 0, attribute 0 and scope entries 0 and 1, then makes node 1 the root parent
	     * before parsing, because parseNext always reads nodeStack[stackPointer] as the parent.
	     */
	    public void beginDocument() {
	        addNode(0, 0, 0, 9, "", false, "", "", "", "", "", 0, 0, 0);
	        this.nodeCount++;
	        addAttribute(0, null, null, null, null, 0, 0);
	        // Entry 0 is an empty scope; entry 1 binds the prefix "xml" to its fixed namespace and
	        // links back to 0.
	        addEntry(0, null, null, 0);
	        this.depth++;
	        addEntry(1, "xml", "http://www.w3.org/XML/1998/namespace", 0);
	        addNode(0, 0, 0, 0, this.parser.getSourceUri(), false, "", "", "", "", "", 1, 0, 0);
	        // Node 1 was written without incrementing nodeCount, so the count is set to 1 here to
	        // claim it.
	        this.nodeCount = 1;
	        this.currentElementIndex = 1;
	        nodeStack[0] = this.nodeCount;
	        while (!this.parser.atEnd()) {
	            parseNext();
	        }
	        // Trims each table to the last used index plus one, e.g. 57 nodes used makes nodeTable
	        // length 58.
	        growTable1(this.nodeCount + 1);
	        growTable2(this.attributeCount + 1);
	        growTable3(this.depth + 1);
	        // After this the reader is no longer referenced, so parsing cannot continue.
	        this.parser = null;
	    }

	    /**
	     * Call only after construction; the arrays are the ones this parser filled.
	     */
	    public TableNavigable toResult() {
	        return new TableNavigable(this.context, this.nodeTable, this.attributeTable, this.elementTable, namespaces);
	    }

	    /**
	     * Resets the per-element snapshots and flags, then drops from the current scope chain
	     * every entry whose depth field equals the argument, which parseContent passes as the
	     * previous sibling's node index.
	     */
	    private void popToDepth(int depth) {
	        this.skipNextNode = false;
	        pendingSwap = false;
	        previousElementIndex = attributeCount;
	        savedDepth = this.depth;
	        while (elementTable[currentElementIndex].depth == depth) {
	            currentElementIndex = elementTable[currentElementIndex].previous;
	        }
	    }

	    /**
	     * Adds the element node with kind 1 at this.nodeCount, taking its scope from
	     * currentElementIndex after popToDepth has removed the previous sibling's entries.
	     */
	    private void recordNode(int parentWorkspace, int depth) {
	        popToDepth(depth);
	        String nodeContext = parser.getSourceUri();
	        boolean nullValue = parser.isNullToken();
	        String nodeToken = parser.nextToken();
	        String valueText = parser.getValueText();
	        String currentName = parser.getPrefix();
	        String localName = parser.getEmptyValue();
	        int nodeDepth = currentElementIndex;
	        int lineNumber = lineInfoParser != null ? lineInfoParser.getLineNumber() : 0;
	        addNode(parentWorkspace, 0, depth, 1, nodeContext, nullValue, nodeToken, valueText, currentName, "", localName, nodeDepth, lineNumber,
	                lineInfoParser != null ? lineInfoParser.getLinePosition() : 0);
	    }

	    public void parseNext() {
	        // When reprocessNode is set, the reader already sits on an unhandled token, so next()
	        // must not be called again or that token would be lost.
	        if (!reprocessNode && !parser.next()) {
	            return;
	        }
	        reprocessNode = false;
	        // previousSibling starts as the last node recorded and is corrected below.
	        int parentWorkspace = nodeStack[stackPointer];
	        int previousSibling = this.nodeCount;
	        switch (parser.getType()) {
	            case 1:
	            case 3:
	            case 4:
	            case 7:
	            case 8:
	            case 13:
	            case 14:
	                // Type 13 tokens are ignored unless parseMode is 2; the same rule holds in the
	                // merging loop below.
	                if (parser.getType() == 13 && parseMode != 2) {
	                    return;
	                }
	                // If the parent is itself the last node recorded, the new node has no earlier
	                // sibling.
	                if (parentWorkspace == this.nodeCount) {
	                    previousSibling = 0;
	                } else {
	                    // walk up until a direct child of the current parent is reached
	                    while (nodeTable[previousSibling].parent != parentWorkspace) {
	                        // For example, parent 5 and last node 8, whose parent is 7, whose
	                        // parent is 5, give previousSibling 7.
	                        previousSibling = nodeTable[previousSibling].parent;
	                    }
	                }
	                this.nodeCount++;
	                if (previousSibling != 0) {
	                    nodeTable[previousSibling].nextSibling = this.nodeCount;
	                }
	                // The top of the stack equal to the pre-increment count means the parent was
	                // the last node added, so this node is its first child.
	                if (nodeStack[stackPointer] == this.nodeCount - 1) {
	                    nodeTable[parentWorkspace].firstChild = this.nodeCount;
	                }
	                String text = null;
	                int type = 4;
	                switch (parser.getType()) {
	                    case 1:
	                        // Type 1 tokens become elements, with the new index already claimed
	                        // above.
	                        parseContent(parentWorkspace, previousSibling);
	                        return;
	                    case 3:
	                    case 4:
	                    case 7:
	                    case 8:
	                    case 13:
	                    case 14:
	                        // Kind 5 for type 14, 6 for type 13, 8 and 7 carry their text
	                        // directly, and types 3 and 4 keep kind 4 with null text.
	                        if (parser.getType() == 14) {
	                            type = 5;
	                        } else if (parser.getType() == 13) {
	                            type = 6;
	                        } else if (parser.getType() == 8) {
	                            text = parser.readCurrentText();
	                            type = 8;
	                        } else if (parser.getType() == 7) {
	                            text = parser.readCurrentText();
	                            type = 7;
	                        }
	                        String nodeContext = parser.getSourceUri();
	                        boolean nullValue = parser.isNullToken();
	                        String nodeToken = parser.nextToken();
	                        String valueText = parser.getValueText();
	                        String currentName = parser.getPrefix();
	                        String emptyValue = parser.getEmptyValue();
	                        int level = this.depth;
	                        int lineNumber = lineInfoParser != null ? lineInfoParser.getLineNumber() : 0;
	                        addNode(parentWorkspace, 0, previousSibling, type, nodeContext, nullValue, nodeToken, valueText, currentName, text, emptyValue, level, lineNumber,
	                                lineInfoParser != null ? lineInfoParser.getLinePosition() : 0);
	                        // Only types 3, 4, 13 and 14 get here; the loop's first pass re-reads
	                        // the token just recorded, so its text is part of the merge.
	                        if (text == null) {
	                            // merge adjacent text-like tokens into the node just added
	                            String mergedText = StringHelper.EMPTY_STRING;
	                            int textType = 6;
	                            boolean nextToken;
	                            do {
	                                // The kind ends as 4 if any token was type 3 or 4, otherwise 5
	                                // if any was type 14, otherwise 6; tokens 13, 14, 3 give kind
	                                // 4, and 13, 14 give 5.
	                                switch (parser.getType()) {
	                                    case 3:
	                                    case 4:
	                                    case 13:
	                                    case 14:
	                                        if (parser.getType() == 3 || parser.getType() == 4) {
	                                            textType = 4;
	                                        } else if (parser.getType() == 14 && textType == 6) {
	                                            textType = 5;
	                                        }
	                                        if (parser.getType() != 13 || parseMode == 2) {
	                                            mergedText = StringHelper.concat(mergedText, parser.readCurrentText());
	                                        }
	                                        nextToken = parser.next();
	                                        // Set after every advance, so the token that stops the
	                                        // loop is handled by the next parseNext call.
	                                        reprocessNode = true;
	                                        break;
	                                    default:
	                                        nextToken = false;
	                                        break;
	                                }
	                            } while (nextToken);
	                            // The merged text and kind replace the values addNode stored from
	                            // the first token.
	                            nodeTable[this.nodeCount].value = mergedText;
	                            nodeTable[this.nodeCount].kind = textType;
	                        }
	                        break;
	                    default:
	                        break;
	                }
	                return;
	            case 15:
	                // Type 15 closes the innermost open element.
	                stackPointer--;
	                return;
	            default:
	                return;
	        }
	    }

	    /**
	     * Stores one attribute for the element at this.nodeCount, chains it to the element's
	     * previous attribute, and can register its value in namespaces.
	     */
	    private void addNamedItem(String prefix, String name, String uri, String value) {
	        // Incremented before the write, so attributes start at index 1 and pushOpenElement's
	        // previousElementIndex + 1 points at the first one.
	        this.attributeCount++;
	        int i = this.nodeCount;
	        String itemId;
	        if (prefix != null) {
	            itemId = prefix;
	        } else {
	            itemId = StringHelper.EMPTY_STRING;
	        }
	        int lineNumber = lineInfoParser != null ? lineInfoParser.getLineNumber() : 0;
	        addAttribute(i, name, uri, itemId, value, lineNumber, lineInfoParser != null ? lineInfoParser.getLinePosition() : 0);
	        // For an element whose attributes land at 4, 5 and 6, entry 4's nextElement becomes 5
	        // and entry 5's becomes 6; the first attribute only sets the flag.
	        if (skipNextNode) {
	            this.attributeTable[this.attributeCount - 1].nextElement = this.attributeCount;
	        } else {
	            skipNextNode = true;
	        }
	        // The scanner value counts as settings either directly or through a SchemaType holder;
	        // anything else leaves namespaces unchanged.
	        if (this.xmlParser != null) {
	            Object settingsObject = this.xmlParser.getScannerValue();
	            SettingsBase settings = settingsObject instanceof SettingsBase ? (SettingsBase) settingsObject : null;
	            if (settings == null) {
	                SchemaType settingsProvider = settingsObject instanceof SchemaType ? (SchemaType) settingsObject : null;
	                if (settingsProvider != null) {
	                    settings = settingsProvider.getHolder();
	                }
	            }
	            if (settings != null && settings.getTypeCode() == 1) {
	                namespaces.addItem(value, this.nodeCount);
	            }
	        }
	    }

	    private void growTable3(int capacity) {
	        NamespaceDeclEntry[] elementTable = ArrayFactory.newArray(NamespaceDeclEntry.class, capacity);
	        ArrayUtil.arraycopy(ArrayUtil.asObject(this.elementTable), 0, ArrayUtil.asObject(elementTable), 0, Math.min(capacity, this.elementTable.length));
	        this.elementTable = elementTable;
	    }

	    /**
	     * Writes at index this.depth, the field, not the parameter; the parameter named depth is
	     * stored as the owner index that popToDepth compares against, and next is stored as the
	     * previous link.
	     */
	    public void addEntry(int depth, String name, String namespace, int next) {
	        if (elementTable.length < this.depth + 1) {
	            elementGrowthFactor *= 4;
	            growTable3(elementGrowthFactor);
	        }
	        if (this.elementTable[this.depth] == null) {
	            this.elementTable[this.depth] = new NamespaceDeclEntry();
	        }
	        this.elementTable[this.depth].depth = depth;
	        this.elementTable[this.depth].prefix = name;
	        this.elementTable[this.depth].uri = namespace;
	        this.elementTable[this.depth].previous = next;
	    }
}
