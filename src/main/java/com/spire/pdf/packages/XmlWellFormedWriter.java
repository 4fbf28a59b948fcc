package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.xps.schema.DocumentReference;

public class XmlWellFormedWriter extends XmlWriter {
    private static final int STATE_INITIAL    = 0;
    private static final int STATE_WITHIN_TAG = 2;
    private static final int STATE_WITHIN_VALUE = 3;
    private static final int STATE_WITHIN_DOCUMENT = 4;
    private boolean built;

    private int attrCount;

    private int lastNameCount;

    private int namespaceCount;
    private String[] nameStrings;
    private String[] prefixStrings;
    private int currentElement;
    private int siblingIndex;
    private int attrMark;
    private int scanIndex;
    private boolean attrPending;
    private boolean namespacePending;
    private boolean hasContent;
    private int state;
    private int nameCount;
    private int prefixCount;

    private int attrCapacity;
    private int elementCapacity;
    private int namespaceCapacity;
    private int stackDepth;
    private int[] stack;
    private Hashtable prefixIndex;
    private AbstractTextCodec nameTable;
    private ElementEntry2[] elements;
    private NamespaceEntry[] namespaces;

    private AttributeEntry3[] attributes;

    @Override
    public void setAutoFlush(boolean isAutoFlush) {
    }
    private void addNamespaceDecl(String prefix, String name, String ns, String value) {
        if (prefix == null && ns.length() > 0) {
            prefix = lookupPrefix(ns);
        }
        namespaceCount++;
        String str = prefix != null ? prefix : StringUtils.EMPTY_STRING;
        storeNamespace(currentElement, name, ns, str, value, 0, 0);
        if (this.namespacePending) {
            this.namespaces[this.namespaceCount - 1].nextNamespace = this.namespaceCount;
        } else {
            this.namespacePending = true;
        }
    }
    @Override
    public void writeString(String text) {
        writeOutput(text);
    }
    @Override
    public void startElement(String prefix, String localName, String namespaceName) {
        String str2 = namespaceName == null ? StringUtils.EMPTY_STRING : namespaceName;
        if (this.state != STATE_WITHIN_TAG) {
            throw new InvalidOperationException2(StringHelper.concatAll(StringResources.resolve(""), EnumBase.getName(WriteState.class, this.state)));
        }
        this.state = STATE_WITHIN_VALUE;
        if ("".equals(str2)) {
            addAttributeValue(prefix != null && !StringHelper.sameOrEqual(prefix, StringUtils.EMPTY_STRING) ? localName : "", StringUtils.EMPTY_STRING);
            return;
        }
        addNamespaceDecl(prefix, localName, str2, StringUtils.EMPTY_STRING);
    }
    private void writeText(String text) {
        if (this.state == STATE_WITHIN_TAG) {
            closeStartTag();
        } else if (this.state != STATE_WITHIN_DOCUMENT) {
            throw new InvalidOperationException2(StringHelper.concatAll(MessageResources.resolve(""), EnumBase.getName(WriteState.class, this.state)));
        }
        if (this.elements[this.currentElement].parentIndex == this.stack[this.stackDepth]) {
            int i = this.elements[this.currentElement].kind;
            if (i == 4 || i == 5) {
                String concat = StringHelper.concatAll(this.prefixStrings[this.elements[this.currentElement].prefixSlot], text);
                int intern = internPrefix(concat);
                this.elements[this.currentElement].prefixSlot = intern;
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
        addElement(currentElement, 0, this.siblingIndex, 4, null, false, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, text, null, 0, 0, 0);
    }
    @Override
    public void writeQualifiedName(String localName, String namespaceName) {
        String lookupPrefix = (namespaceName == null || namespaceName.length() == 0) ? null : lookupPrefix(namespaceName);
        if (lookupPrefix != null && lookupPrefix.length() > 0) {
            writeOutput(StringHelper.concatAll(lookupPrefix, "", localName));
        } else {
            writeOutput(localName);
        }
    }
    @Override
    public void writeChars(char[] buffer, int index, int count) {
        writeOutput(StringHelper.charsToString(buffer, index, count));
    }
    @Override
    public String lookupPrefix(String namespaceName) {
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
        writeOutput(Character.toString(c));
    }
    @Override
    public int getState() {
        return this.state;
    }
    private void growAttributes(int size) {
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

	private void growElements(int newCapacity) {
		NamedProperty[] newAttributes = ArrayFactory.newArray(
				NamedProperty.class, newCapacity);
		ArrayUtil.arraycopy(ArrayUtil.asObject(elements), 0,
				ArrayUtil.asObject(newAttributes), 0,
				Math.min(newCapacity, elements.length));
		elements = newAttributes;
	}
    @Override
    public void endAttributes() {
        if (this.state == STATE_WITHIN_VALUE) {
            this.hasContent = false;
            this.state = STATE_WITHIN_TAG;
            return;
        }
        throw new InvalidOperationException2();
    }
    public void addAttribute(int i, String prefix, String value, int i2) {
        if (this.attributes.length < this.attrCount + 1) {
            int i3 = this.attrCapacity * 4;
            this.attrCapacity = i3;
            growAttributes(i3);
        }
        this.attributes[this.attrCount].ownerElement = i;
        this.attributes[this.attrCount].prefixSlot = internName(prefix);
        this.attributes[this.attrCount].valueSlot = internName(value);
        this.attributes[this.attrCount].prevAttr = i2;
    }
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
    private void closeStartTag() {
        if (this.lastNameCount != this.namespaceCount) {
            this.elements[this.currentElement].attrIndex = this.lastNameCount + 1;
        }
        if (this.attrMark != this.attrCount) {
            this.elements[this.currentElement].attrEnd = this.attrCount;
            this.scanIndex = this.attrCount;
        }
        this.stackDepth++;
        if (this.stack.length == this.stackDepth) {
            int[] iArr = new int[this.stackDepth * 2];
            ArrayUtil.copy(ArrayUtil.asArray(this.stack), 0, ArrayUtil.asArray(iArr), 0, this.stackDepth);
            this.stack = iArr;
        }
        this.stack[this.stackDepth] = this.currentElement;
        this.state = STATE_WITHIN_DOCUMENT;
    }
    private void addAttributeValue(String prefix, String value) {
        int i = this.attrPending ? this.attrCount : this.elements[this.currentElement].attrEnd;
        this.attrCount++;
        addAttribute(this.currentElement, prefix, value, i);
        this.attrPending = true;
        this.hasContent = true;
    }

	@Override
	public void writeValue(String value) {
		int currentState = getWriteState();
		if (currentState == 3) {
			if (hasPendingNamespace) {
				namespaces[namespaceCount].uri = StringHelper.concatStrings(
						namespaces[namespaceCount].uri, value);
				return;
			}
			elements[elementCount].value = StringHelper.concatStrings(
					elements[elementCount].value, value);
			return;
		}
		writeTextValue(value);
	}
    @Override
    public void writeAttribute(String prefix, String localName, String namespaceName) {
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
    public void writeComment(String text) {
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
        for (int i = 2; i < this.nameCount; i++) {
            if (StringHelper.sameOrEqual(name, this.nameStrings[i])) {
                return i;
            }
        }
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
        closeElement(true);
    }
	
	private void growNamespaces(int newCapacity) {
        ElementEntry[] newNamespaces = ArrayFactory.newArray(ElementEntry.class, newCapacity);
        ArrayUtil.arraycopy(ArrayUtil.asObject(namespaces), 0, ArrayUtil.asObject(newNamespaces), 0, Math.min(newCapacity, namespaces.length));
        namespaces = newNamespaces;
    }
    @Override
    public int getWriterFlags() {
        return 0;
    }
    @Override
    public void writeDocType(String str, String str2, String str3, String str4) {
        throw new UnsupportedFeatureException();
    }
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
    public String getLastError() {
        return null;
    }
    @Override
    public void writeBinary(byte[] data, int index, int count) {
        writeOutput(Base64Encoder3.base64EncodeRange(data, index, count));
    }
    @Override
    public void finishElement() {
        closeElement(false);
    }
    private void pushElement() {
        int currentElement = getCurrentElement();
        this.siblingIndex = findPreviousSibling();
        int i = this.currentElement + 1;
        this.currentElement = i;
        int i2 = this.siblingIndex;
        if (i2 != 0) {
            this.elements[i2].nextSibling = i;
        }
        if (currentElement == this.currentElement - 1) {
            this.elements[currentElement].firstChild = this.currentElement;
        }
    }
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
        writeOutput(StringHelper.charsToString(buffer, index, count));
    }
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
    public void writeCharPair(char high, char low) {
        writeOutput(Character.toString(high));
        writeOutput(Character.toString(low));
    }
    @Override
    public void writeRaw(String markup) {
        writeOutput(markup);
    }
    @Override
    public void finish() {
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
    public void writeOutput(String text) {
        if (getState() == 3) {
            if (this.hasContent) {
                String concatAll = StringHelper.concatAll(this.nameStrings[this.attributes[this.attrCount].valueSlot], text);
                this.attributes[this.attrCount].valueSlot = internName(concatAll);
                return;
            }
            String concatAll2 = StringHelper.concatAll(this.prefixStrings[this.namespaces[this.namespaceCount].prefixSlot], text);
            this.namespaces[this.namespaceCount].prefixSlot = internPrefix(concatAll2);
            return;
        }
        writeText(text);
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
    public void storeNamespace(int i, String localName, String namespaceName, String value, String prefix, int i2, int i3) {
        if (this.namespaces.length < this.namespaceCount + 1) {
            int i4 = this.namespaceCapacity * 4;
            this.namespaceCapacity = i4;
            growNamespaces(i4);
        }
        this.namespaces[this.namespaceCount].ownerElement = i;
        this.namespaces[this.namespaceCount].nameSlot = internName(localName);
        this.namespaces[this.namespaceCount].uriSlot = internName(namespaceName);
        this.namespaces[this.namespaceCount].valueSlot = internName(value);
        this.namespaces[this.namespaceCount].prefixSlot = internPrefix(prefix);
        this.namespaces[this.namespaceCount].depth = i2;
        this.namespaces[this.namespaceCount].prevNamespace = i3;
    }
    private void startElementInternal(int i, int i2, String prefix, String localName, String namespaceName) {
        resetElementState(i2);
        addElement(i, 0, i2, 1, null, false, localName, namespaceName, prefix, "", null, this.scanIndex, 0, 0);
    }
    @Override
    public void writeEntityRef(String name) {
        ensureWritable();
        int currentElement = getCurrentElement();
        pushElement();
        addElement(currentElement, 0, this.siblingIndex, 8, null, false, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, StringUtils.EMPTY_STRING, name, null, 0, 0, 0);
    }
    private int getCurrentElement() {
        return this.stack[this.stackDepth];
    }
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
        if (this.state == STATE_INITIAL || this.state == 1) {
        } else if (this.state == STATE_WITHIN_TAG) {
            closeStartTag();
        } else if (this.state != STATE_WITHIN_DOCUMENT) {
            throw new InvalidOperationException2(StringHelper.concatAll(StringResources.resolve(""), EnumBase.getName(WriteState.class, this.state)));
        }
    }
    @Override
    public void writeRawTextLegacy(String markup) {
        writeText(markup);
    }
    @Override
    public void writeGap() {
    }
    @Override
    public void writeCharacters(byte[] data, int start, int end) {
        throw new UnsupportedFeatureException();
    }
    @Override
    public void writeNameStart() {
    }
    public void addElement(int i, int i2, int i3, int i4, String name, boolean z, String namespaceName, String localName,
                           String prefix, String text, String name2, int i5, int i6, int i7) {
        if (this.elements.length < this.currentElement + 1) {
            int i8 = this.elementCapacity * 4;
            this.elementCapacity = i8;
            growElements(i8);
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

	private NamespaceEntry2[] nodes;
	private int nodeCapacity;
	private int elementCount;
	private int namespaceMark;
	private int namespaceCursor;
	private int currentNode;
	private int lastSiblingIndex;
	private int[] openNodes = new int[10];
	private int openDepth = 0;
	private Hashtable prefixTable;
	private boolean hasPendingNamespace;
	private boolean startPending;
	private boolean finished;
	private int elementMark;

	@Override
	public void writeWhitespace(String ws) {
		writeTextValue(ws);
	}

	@Override
	public int getDepth() {
		return 0;
	}

	private int findParentIndex() {
		int openId;
		if ((openId = openNodes[openDepth]) == currentNode) {
			return 0;
		}
		int idx = currentNode;
		for (; nodes[idx].parent != openId; idx = nodes[idx].parent) {
		}
		return idx;
	}

	private void writeTextValue(String text) {
		if (state == 2) {
			pushNode();
		}
		if (state != 4) {
			throw new InvalidStateException(StringHelper.concatAll(
					DocumentReference.spr_________________3(""), EnumBase.getName(
							WriteState.class, state)));
		}
		if (nodes[currentNode].parent == openNodes[openDepth]) {
			switch (nodes[currentNode].kind) {
			case 4:
			case 5:
				String accumulated = StringHelper.concatAll(
						nodes[currentNode].value, text);
				nodes[currentNode].value = accumulated;
				boolean allWhitespace = isWhitespace(accumulated);
				if (allWhitespace) {
					nodes[currentNode].kind = 5;
				} else {
					nodes[currentNode].kind = 4;
				}
				return;
			default:
				break;
			}
		}
		final int nodeIndex = getCurrentNodeIndex();
		linkNewNode();
		storeNode(nodeIndex, 0, lastSiblingIndex, 4, null, false, null,
				StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING, text, null, 0,
				0, 0);
	}

	private void prepareContent() {
		switch (state) {
		case 2:
			pushNode();
			break;
		case 4:
		case 1:
		case 0:
			break;
		default:
			throw new InvalidStateException(StringHelper.concatAll(
					sprLs.spr_________________3(""), EnumBase.getName(
							WriteState.class, state)));
		}
	}

	@Override
	public void writeStartDocument() {
		if (state != 3) {
			throw new InvalidStateException();
		}
		hasPendingNamespace = false;
		state = 2;
	}

	private void beginElement(String prefix, String localName, String ns,
			String value) {
		elementCount++;
		storeElement(currentNode, localName, ns, prefix != null ? prefix
				: StringHelper.EMPTY_STRING, value, 0, 0);
		if (startPending) {
			elements[elementCount - 1].nextElement = elementCount;
		} else {
			startPending = true;
		}
	}

	@Override
	public void writeStartDocType(String name, String publicId,
			String systemId, String subset) {
		throw new UnsupportedFeatureException();
	}

	private void resetScope(int siblingIndex) {
		startPending = false;
		attrPending = false;
		elementMark = elementCount;
		namespaceMark = namespaceCount;
		while (namespaces[namespaceCursor].depth == siblingIndex) {
			namespaceCursor = namespaces[namespaceCursor].previous;
		}
	}

	@Override
	public void writeDocTypeBody(String content, String subset) {
		throw new UnsupportedFeatureException();
	}

	private void addNamespaceDecl(String prefix, String ns) {
		int previous = attrPending ? namespaceCount
				: nodes[currentNode].namespaceMark;
		namespaceCount++;
		storeNamespace(currentNode, prefix, ns, previous);
		attrPending = true;
		hasPendingNamespace = true;
	}

	@Override
	public void writeSurrogatePair(char high, char low) {
		throw new UnsupportedFeatureException();
	}

	@Override
	public void writeStartAttribute(String prefix, String localName, String ns) {
		if (state == 2) {
			pushNode();
		} else if (state != 0 && state != 1 && state != 4) {
			throw new InvalidStateException(StringHelper.concatAll(
					sprLs.spr_________________3(""), EnumBase.getName(
							WriteState.class, state)));
		}
		int nodeIndex = getCurrentNodeIndex();
		linkNewNode();
		addAttributeEntry(nodeIndex, lastSiblingIndex, prefix, localName, ns);
		state = 2;
	}

	private void pushNode() {
		if (elementMark != elementCount) {
			nodes[currentNode].endMark = elementMark + 1;
		}
		if (namespaceMark != namespaceCount) {
			nodes[currentNode].namespaceMark = namespaceCount;
			namespaceCursor = namespaceCount;
		}
		openDepth++;
		if (openNodes.length == openDepth) {
			int[] newOpenNodes = new int[openDepth * 2];
			ArrayUtil.arraycopy(ArrayUtil.asObject(openNodes), 0,
					ArrayUtil.asObject(newOpenNodes), 0, openDepth);
			openNodes = newOpenNodes;
		}
		openNodes[openDepth] = currentNode;
		state = 4;
	}

	@Override
	public void onPrologDone() {
	}

	@Override
	public String getXmlLang() {
		return null;
	}

	@Override
	public void writeCharEntity(char ch) {
		throw new UnsupportedFeatureException();
	}

	private int getCurrentNodeIndex() {
		return openNodes[openDepth];
	}

	@Override
	public void writeAttributeQName(String prefix, String localName, String ns) {
		if (state != 2) {
			throw new InvalidStateException(StringHelper.concatAll(
					DocumentReference.spr_________________3(""), EnumBase.getName(
							WriteState.class, state)));
		}
		state = 3;
		if ("".equals(ns)) {
			String declPrefix = (prefix == null || StringHelper.sameOrEqual(
					prefix, StringHelper.EMPTY_STRING)) ? ""
					: localName;
			addNamespaceDecl(declPrefix, StringHelper.EMPTY_STRING);
		} else {
			beginElement(prefix, localName, ns, StringHelper.EMPTY_STRING);
		}
	}

	@Override
	public int getWriteState() {
		return state;
	}

	@Override
	public void writeName(String name) {
		writeValue(name);
	}

	private void addAttributeEntry(int parentIndex, int siblingIndex,
			String prefix, String localName, String ns) {
		resetScope(siblingIndex);
		storeNode(parentIndex, 0, siblingIndex, 1, null, false, localName, ns,
				prefix, "", null, namespaceCursor, 0, 0);
	}

	private void linkNewNode() {
		final int savedIndex = getCurrentNodeIndex();
		lastSiblingIndex = findParentIndex();
		currentNode++;
		if (lastSiblingIndex != 0) {
			nodes[lastSiblingIndex].nextSibling = currentNode;
		}
		if (savedIndex == currentNode - 1) {
			nodes[savedIndex].firstChild = currentNode;
		}
	}

	public void storeNamespace(int depth, String localName, String ns,
			int outerNsIndex) {
		if (namespaces.length < namespaceCount + 1) {
			namespaceCapacity *= 4;
			growNamespaces(namespaceCapacity);
		}
		namespaces[namespaceCount].depth = depth;
		namespaces[namespaceCount].prefix = localName;
		namespaces[namespaceCount].uri = ns;
		namespaces[namespaceCount].previous = outerNsIndex;
	}

	private void growNodes(int newCapacity) {
		NamespaceEntry2[] newNodes = ArrayFactory.newArray(
				NamespaceEntry2.class, newCapacity);
		ArrayUtil.arraycopy(ArrayUtil.asObject(nodes), 0,
				ArrayUtil.asObject(newNodes), 0,
				Math.min(newCapacity, nodes.length));
		nodes = newNodes;
	}

	@Override
	public void writeBytes(byte[] buffer, int offset, int count) {
		throw new UnsupportedFeatureException();
	}

	public void storeElement(int nodeIndex, String localName, String namespaceUri, String prefix, String value, int depth, int attrCount) {
        if (elements.length < elementCount + 1) {
            elementCapacity *= 4;
            growElements(elementCapacity);
        }
        elements[elementCount].nodeIndex = nodeIndex;
        elements[elementCount].localName = localName;
        elements[elementCount].namespaceUri = namespaceUri;
        elements[elementCount].prefix = prefix;
        elements[elementCount].value = value;
        elements[elementCount].depth = depth;
        elements[elementCount].attrCount = attrCount;
    }

	@Override
	public void onFlagChanged(boolean inProlog) {
	}

	public void storeNode(int parentIndex, int depthMark, int siblingIndex, int kind, String localName, boolean pendingEmpty, String name, String prefix,
			String namespaceUri, String value, String extra, int namespaceMark2,
			int attributeCount, int elementDepth) {
		if (nodes.length < currentNode + 1) {
			nodeCapacity *= 4;
			growNodes(nodeCapacity);
		}
		nodes[currentNode].firstChild = 0;
		nodes[currentNode].parent = parentIndex;
		nodes[currentNode].endMark = depthMark;
		nodes[currentNode].prevSibling = siblingIndex;
		nodes[currentNode].nextSibling = 0;
		nodes[currentNode].kind = kind;
		nodes[currentNode].localName = localName;
		nodes[currentNode].pendingEmpty = pendingEmpty;
		nodes[currentNode].name = name;
		nodes[currentNode].prefix = prefix;
		nodes[currentNode].namespace = namespaceUri;
		nodes[currentNode].value = value;
		nodes[currentNode].extra = extra;
		nodes[currentNode].namespaceMark = namespaceMark2;
		nodes[currentNode].attributeCount = attributeCount;
		nodes[currentNode].depthMark = elementDepth;
	}

	@Override
	public void writeCData(String value) {
		prepareContent();
		final int nodeIndex = getCurrentNodeIndex();
		linkNewNode();
		storeNode(nodeIndex, 0, lastSiblingIndex, 8, null, false, null,
				StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING, value, null,
				0, 0, 0);
	}

	@Override
	public void flushEmpty() {
	}

	@Override
	public void writeFullEndElement() {
		closeElement(false);
	}

	public TableNavigable snapshot() {
		if (!finished) {
			finish();
		}
		return new TableNavigable(nameTable, nodes, elements, namespaces, prefixTable);
	}

	@Override
	public void writeBase64(byte[] data, int offset, int count) {
		throw new UnsupportedFeatureException();
	}
}
