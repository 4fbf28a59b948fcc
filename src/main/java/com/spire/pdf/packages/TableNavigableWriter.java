/*
 * Builds an XML tree in memory from writer calls and keeps it in three growable arrays linked by
 * integer indexes: nodes, attribute entries and namespace declarations; snapshot then hands the
 * arrays to a TableNavigable. Element starts, text, comments, processing instructions and
 * whitespace each store a node after the last stored one. That node is linked as the next sibling
 * of the last child of the element on top of the open-element stack, or as its first child.
 * writeStartElementFull records either an attribute entry or a namespace declaration, and raw text
 * written before finishElement is appended to that entry. A start tag stays pending in state 2
 * until content, another element or an end call pushes it into state 4, which fixes its attribute
 * and namespace marks. reset must run before the first write, as the constructor does, because it
 * seeds the sentinel entries at index 0 and the root at index 1.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.xps.schema.DocumentReference;

/**
 * Writes the data into memory object.
 */
public class TableNavigableWriter extends XmlWriter {
	/**
	 * Name table passed to the snapshot; a DefaultXmlNameTable when the constructor gets null.
	 */
	private AbstractTextCodec nameTable;
	/**
	 * Node tree: each entry points to its parent, first child and siblings by index, and 0 means
	 * no link because node 0 is a sentinel.
	 */
	private NamespaceEntry2[] nodes;
	private int nodeCapacity;
	/**
	 * Attribute entries, each naming its node; the entries of one element are chained through
	 * nextElement, and entry 0 is left blank by reset.
	 */
	private AttributeEntry[] elements;
	/**
	 * Index of the last used attribute entry, not a length: it is incremented before storeElement
	 * writes at it.
	 */
	private int elementCount;
	private int elementCapacity;
	/**
	 * Namespace declarations, each linked by previous to the one in scope before it, so every
	 * chain ends at blank entry 0.
	 */
	private NamespaceDeclEntry[] namespaces;
	private int namespaceCount;
	/**
	 * namespaceCount at the start of the current start tag; pushNode compares the two to see
	 * whether the tag declared namespaces.
	 */
	private int namespaceMark;
	/**
	 * Innermost declaration in scope; each new element node records it as its namespace mark.
	 */
	private int namespaceCursor;
	private int namespaceCapacity;
	/**
	 * 2 while a start tag takes attributes, 3 inside an attribute, 4 in content; 0 and 1 are
	 * accepted by the checks but never set here.
	 */
	private int state;
	/**
	 * Index of the last stored node; storeNode writes at this index, so linkNewNode must advance
	 * it first.
	 */
	private int currentNode;
	private int lastSiblingIndex;
	/**
	 * Stack of open element node indexes; slot 0 holds root node 1 and openDepth indexes the top.
	 */
	private int[] openNodes = new int[10];
	private int openDepth = 0;
	private Hashtable prefixTable;
	/**
	 * Set once the current element has declared a namespace, so later declarations link to the
	 * previous one.
	 */
	private boolean attrPending;
	/**
	 * The attribute being written is a namespace declaration, so writeRaw appends to its URI.
	 */
	private boolean hasPendingNamespace;
	/**
	 * The current element already has an attribute entry, so the next one is linked from it.
	 */
	private boolean startPending;
	private boolean finished;
	/**
	 * elementCount at the start of the current start tag.
	 */
	private int elementMark;

	@Override
	public void writeEscaped(String ws) {
		// Goes straight to writeTextValue, so, unlike writeRaw, it never appends to an attribute
		// value; in state 3 it throws.
		writeTextValue(ws);
	}

	@Override
	public int getXmlSpace() {
		return 0;
	}

	/**
	 * Returns the last child of the top open element, which becomes the previous sibling of the
	 * next node, or 0 when that element has no child yet. currentNode lies inside the open
	 * element, so walking up its parents stops at that child. For example, with open element 2,
	 * children 3 and 4, and 5 a child of 4, the walk goes from 5 to 4.
	 */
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

	@Override
	public void writeEntity(String name) {
		throw new UnsupportedFeatureException();
	}

	/**
	 * Pushes a pending start tag first, so text can directly follow an element start; inside an
	 * attribute it throws.
	 */
	private void writeTextValue(String text) {
		if (state == 2) {
			pushNode();
		}
		if (state != 4) {
			throw new InvalidStateException(StringHelper.concatAll(
					DocumentReference.spr_________________3(""), EnumBase.getName(
							WriteState.class, state)));
		}
		// Consecutive text in the same element merges into one node, and the kind is recomputed.
		// For example, "  " is first stored as kind 4, and a following " " makes "   ", which
		// turns it into kind 5.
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
		// A new text node is always kind 4, even when it holds only whitespace.
		final int nodeIndex = getCurrentNodeIndex();
		linkNewNode();
		storeNode(nodeIndex, 0, lastSiblingIndex, 4, null, false, null,
				StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING, text, null, 0,
				0, 0);
	}

	/**
	 * Only space, tab, newline and carriage return count, and an empty string counts as
	 * whitespace.
	 */
	private boolean isWhitespace(String value) {
		for (int i = 0; i < value.length(); i++) {
			switch (value.charAt(i)) {
			case ' ':
			case '\t':
			case '\n':
			case '\r':
				continue;
			default:
				return false;
			}
		}
		return true;
	}

	/**
	 * Comments, processing instructions and whitespace may follow a pending start tag, which is
	 * pushed, or come in states 0, 1 or 4; in an attribute they throw.
	 */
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

	/**
	 * Copies into an array of exactly newCapacity, so a smaller size trims, as finish uses it; new
	 * slots stay null until storeElement fills them.
	 */
	private void growElements(int newCapacity) {
		AttributeEntry[] newAttributes = ArrayFactory.newArray(
				AttributeEntry.class, newCapacity);
		ArrayUtil.arraycopy(ArrayUtil.asObject(elements), 0,
				ArrayUtil.asObject(newAttributes), 0,
				Math.min(newCapacity, elements.length));
		elements = newAttributes;
	}

	@Override
	public void finishElement() {
		if (state != 3) {
			throw new InvalidStateException();
		}
		hasPendingNamespace = false;
		state = 2;
	}

	/**
	 * Stores an attribute entry for the current element node. The first entry after a start tag
	 * only sets startPending; each later one is linked from the entry before it, so entries 3, 4
	 * and 5 of one element chain 3 to 4 to 5.
	 */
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
	public void writeAttribute(String name, String publicId,
			String systemId, String subset) {
		throw new UnsupportedFeatureException();
	}

	/**
	 * Starts a new element's scope with no attributes or declarations yet, and marks taken from
	 * the current counts. The cursor is then walked back past the declarations whose depth is the
	 * previous sibling's node index, so that sibling's namespaces fall out of scope.
	 */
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
	public void writeEndElement() {
		closeElement(true);
	}

	/**
	 * In state 3 the text is appended to the latest declaration URI or the latest attribute value,
	 * both found at their count index; in any other state it becomes text content.
	 */
	@Override
	public void writeRaw(String value) {
		int currentState = getWriteDepth();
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
	public void writeQualifiedName(String content, String subset) {
		throw new UnsupportedFeatureException();
	}

	/**
	 * The first declaration of an element links back to that element's namespace mark, and later
	 * ones link to the declaration just before. For example, with mark 1 and declarations 2 and 3,
	 * 2 links to 1 and 3 links to 2.
	 */
	private void addNamespaceDecl(String prefix, String ns) {
		int previous = attrPending ? namespaceCount
				: nodes[currentNode].namespaceMark;
		namespaceCount++;
		storeNamespace(currentNode, prefix, ns, previous);
		attrPending = true;
		hasPendingNamespace = true;
	}

	@Override
	public void writeUnescaped(String value) {
		writeRaw(value);
	}

	@Override
	public void writeSurrogatePair(char high, char low) {
		throw new UnsupportedFeatureException();
	}

	/**
	 * Pops the open element after pushing a still-pending start tag, so an element with no content
	 * is still entered and left. currentNode stays put, so findParentIndex then makes the next
	 * node a sibling of the closed element. With fullEnd false, as writeFullEndElement passes, the
	 * last stored node is flagged pendingEmpty when it is an element.
	 */
	private void closeElement(boolean fullEnd) {
		if (state == 2) {
			pushNode();
		}
		if (state != 4) {
			throw new InvalidStateException(StringHelper.concatAll(
					DocumentReference.spr_________________3(""), EnumBase.getName(
							WriteState.class, state)));
		}
		openDepth--;
		if (nodes[currentNode].kind == 1 && !fullEnd) {
			nodes[currentNode].pendingEmpty = true;
		}
	}

	/**
	 * Trims each array to index 0 through its last used entry, so the snapshot gets no spare
	 * slots.
	 */
	@Override
	public void finish() {
		growNodes(currentNode + 1);
		growElements(elementCount + 1);
		growNamespaces(namespaceCount + 1);
		finished = true;
	}

	@Override
	public void writeWhitespace(String value) {
		prepareContent();
		final int nodeIndex = getCurrentNodeIndex();
		linkNewNode();
		storeNode(nodeIndex, 0, lastSiblingIndex, 6, null, false, null,
				StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING, value, null,
				0, 0, 0);
	}

	@Override
	public void writeQualifiedStartElement(String prefix, String localName, String ns) {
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

	/**
	 * Turns a start tag into open content. It records the element's first attribute (elementMark +
	 * 1) and its last namespace declaration, which also becomes the cursor for its children, and
	 * then pushes the element. The stack doubles when full: reaching depth 10 on 10 slots gives
	 * 20.
	 */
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
	public void writeStartDocument() {
	}

	@Override
	public String getNamespace() {
		return null;
	}

	@Override
	public void writeCharacter(char ch) {
		throw new UnsupportedFeatureException();
	}

	private int getCurrentNodeIndex() {
		return openNodes[openDepth];
	}

	@Override
	public void writeChars(char[] buffer, int offset, int count) {
		// Goes through writeRaw, so in an attribute the characters are appended to its value.
		writeRaw(StringHelper.charsToString(buffer, offset, count));
	}

	/**
	 * Begins an attribute of the pending start tag, which needs state 2 and moves to state 3.
	 */
	@Override
	public void writeStartElementFull(String prefix, String localName, String ns) {
		if (state != 2) {
			throw new InvalidStateException(StringHelper.concatAll(
					DocumentReference.spr_________________3(""), EnumBase.getName(
							WriteState.class, state)));
		}
		state = 3;
		// When ns equals "", the attribute is a namespace declaration: its prefix is "" for a null
		// or empty prefix, else the local name; otherwise an attribute entry is stored with an
		// empty value for writeRaw to fill.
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
	public int getWriteDepth() {
		return state;
	}

	@Override
	public void writeName(String name) {
		writeRaw(name);
	}

	/**
	 * Stores the element node (kind 1) after resetting the scope, so the node keeps the namespace
	 * cursor left after the previous sibling's declarations.
	 */
	private void addAttributeEntry(int parentIndex, int siblingIndex,
			String prefix, String localName, String ns) {
		resetScope(siblingIndex);
		storeNode(parentIndex, 0, siblingIndex, 1, null, false, localName, ns,
				prefix, "", null, namespaceCursor, 0, 0);
	}

	/**
	 * Advances currentNode to the new node and links it as nextSibling of the open element's last
	 * child, or as firstChild when the open element was the last stored node. For example, after
	 * element 5 is pushed, text becomes node 6 and nodes[5].firstChild becomes 6.
	 */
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

	/**
	 * Writes at namespaceCount, which callers increment first; depth holds the declaring node's
	 * index. When the array is full the capacity quadruples, and existing entry objects are reused
	 * with every field overwritten.
	 */
	public void storeNamespace(int depth, String localName, String ns,
			int outerNsIndex) {
		if (namespaces.length < namespaceCount + 1) {
			namespaceCapacity *= 4;
			growNamespaces(namespaceCapacity);
		}
		if (namespaces[namespaceCount] == null) {
			namespaces[namespaceCount] = new NamespaceDeclEntry();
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

	/**
	 * Same store pattern for attribute entries, written at elementCount.
	 */
	public void storeElement(int nodeIndex, String localName, String namespaceUri, String prefix, String value, int depth, int attrCount) {
        if (elements.length < elementCount + 1) {
            elementCapacity *= 4;
            growElements(elementCapacity);
        }
        if (elements[elementCount] == null) {
            elements[elementCount] = new AttributeEntry();
        }
        elements[elementCount].nodeIndex = nodeIndex;
        elements[elementCount].localName = localName;
        elements[elementCount].namespaceUri = namespaceUri;
        elements[elementCount].prefix = prefix;
        elements[elementCount].value = value;
        elements[elementCount].depth = depth;
        elements[elementCount].attrCount = attrCount;
    }
	
	/**
	 * The three arrays must exist before reset writes their first entries; attribute capacity
	 * starts equal to node capacity, and namespace capacity starts at 10.
	 */
	public TableNavigableWriter(AbstractTextCodec codec, int initialCapacity) {
		nameTable = (codec == null) ? new DefaultXmlNameTable() : codec;
		nodeCapacity = initialCapacity;
		elementCapacity = nodeCapacity;
		namespaceCapacity = 10;
		prefixTable = new Hashtable();
		nodes = ArrayFactory.newArray(NamespaceEntry2.class, nodeCapacity);
		elements = ArrayFactory.newArray(AttributeEntry.class,
				elementCapacity);
		namespaces = ArrayFactory.newArray(NamespaceDeclEntry.class, namespaceCapacity);
		reset();
	}

	@Override
	public void flush() {
	}

	@Override
	public void writeCharArray(char[] buffer, int offset, int count) {
		throw new UnsupportedFeatureException();
	}

	@Override
	public void writeText(String value) {
		writeRaw(value);
	}

	@Override
	public void writeBoolean(boolean inProlog) {
	}

	/**
	 * Overwrites every field of the entry at currentNode, creating it only when null; firstChild
	 * and nextSibling start at 0 until linkNewNode links later nodes.
	 */
	public void storeNode(int parentIndex, int depthMark, int siblingIndex, int kind, String localName, boolean pendingEmpty, String name, String prefix,
			String namespaceUri, String value, String extra, int namespaceMark2,
			int attributeCount, int elementDepth) {
		if (nodes.length < currentNode + 1) {
			nodeCapacity *= 4;
			growNodes(nodeCapacity);
		}
		if (nodes[currentNode] == null) {
			nodes[currentNode] = new NamespaceEntry2();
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

	/**
	 * Walks from the latest declaration back through previous until entry 0 and returns the first
	 * prefix whose URI matches, or null when none does. It starts at namespaceCount, not at the
	 * cursor.
	 */
	@Override
	public String lookupPrefix(String namespaceUri) {
		int current;
		for (current = namespaceCount; current != 0; current = namespaces[current].previous) {
			if (StringHelper.sameOrEqual(namespaces[current].uri, namespaceUri)) {
				return namespaces[current].prefix;
			}
		}
		return null;
	}

	@Override
	public void writeComment(String value) {
		prepareContent();
		final int nodeIndex = getCurrentNodeIndex();
		linkNewNode();
		storeNode(nodeIndex, 0, lastSiblingIndex, 8, null, false, null,
				StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING, value, null,
				0, 0, 0);
	}

	@Override
	public void writeEndDocument() {
	}

	/**
	 * Seeds sentinel node 0 (kind 9), blank attribute entry 0, blank namespace 0, the "xml"
	 * declaration at namespace 1 owned by node 1, and root node 1 (kind 0) with namespace mark 1.
	 * It then opens the root as the only open element in state 4.
	 */
	public void reset() {
		storeNode(0, 0, 0, 9, "", false, "", "", "", "", "", 0, 0, 0);
		currentNode++;
		storeElement(0, null, null, null, null, 0, 0);
		storeNamespace(0, null, null, 0);
		namespaceCount++;
		storeNamespace(1, "xml", "", 0);
		storeNode(0, 0, 0, 0, null, false, "", "", "", "", "", 1, 0, 0);
		currentNode = 1;
		namespaceCursor = 1;
		openNodes[0] = currentNode;
		state = 4;
	}

	@Override
	public void writeFullEndElement() {
		closeElement(false);
	}

	@Override
	public void writeProcessingInstruction(String target, String value) {
		prepareContent();
		final int nodeIndex = getCurrentNodeIndex();
		linkNewNode();
		storeNode(nodeIndex, 0, lastSiblingIndex, 7, null, false, target,
				StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING, value, null,
				0, 0, 0);
	}

	/**
	 * Trims the arrays through finish only once, then builds the navigable from the name table,
	 * the three arrays and the prefix table.
	 */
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
	
	/**
	 * Same copy-and-trim as growElements, for declarations.
	 */
	private void growNamespaces(int newCapacity) {
        NamespaceDeclEntry[] newNamespaces = ArrayFactory.newArray(NamespaceDeclEntry.class, newCapacity);
        ArrayUtil.arraycopy(ArrayUtil.asObject(namespaces), 0, ArrayUtil.asObject(newNamespaces), 0, Math.min(newCapacity, namespaces.length));
        namespaces = newNamespaces;
    }

}
