/*
 * Node of a parsed SVG-like tree: a tag name, attribute tables, text, a parent link, a depth and
 * keyed children, plus many lists for callers to fill. Each constructor creates fresh empty
 * collections for the node's tables and lists, except that the tagged forms take attributes from
 * the caller. attributeNames, styleNames and styleKeys are left null, and initDefaults then
 * registers one built-in default. applyDefaults merges defaults into the attributes, skipping keys
 * already set directly or through the declarations parseStyle extracts. copy duplicates the node
 * and copies its children recursively.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFillMode;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.xps.schema.List;

import java.util.Iterator;

public class SvgNode {
	// fields
	public SvgNode parent = null;
	public String tagName;
	/**
	 * In the tagged constructors this is the caller's own table, so applyDefaults writes defaults
	 * into that table.
	 */
	public Hashtable attributes;
	public Hashtable defaults;
	public ArrayList elements;
	public Hashtable extraAttributes;

	public Hashtable styles;
	public Hashtable cssProperties;
	public ArrayList styleRules;

	/**
	 * Children keyed by insertion position; copy rebuilds the keys as 0, 1, 2 and so on from
	 * size(), and hasChildren looks only here.
	 */
	public Hashtable childNodes;
	public ArrayList pendingNodes;
	public int sourceIndex;
	public int depth = 0;

	public String text;

	public ArrayList shapes;
	public ArrayList images;
	public ArrayList symbols;
	public ArrayList textRuns;
	public ArrayList nodes;
	public ArrayList filters;
	public ArrayList fillPaths;
	public ArrayList markers;

	public ArrayList gradients;

	// name lists a kind of element sets for itself; null when it sets none
	public ArrayList attributeNames;
	public ArrayList styleNames;
	public ArrayList styleKeys;

	/**
	 * Initialized to Winding and only read through getWhiteSpace.
	 */
	private PdfFillMode whiteSpace = PdfFillMode.Winding;

	private PdfPath2 clipPath;

	public SvgNode() {
		tagName = "";
		attributes = new Hashtable();
		defaults = new Hashtable();

		childNodes = new Hashtable();

		cssProperties = new Hashtable();
		extraAttributes = new Hashtable();
		text = "";
		clipPath = null;

		images = new ArrayList();
		filters = new ArrayList();
		styles = new Hashtable();
		shapes = new ArrayList();
		elements = new ArrayList();
		markers = new ArrayList();
		nodes = new ArrayList();
		fillPaths = new ArrayList();
		styleRules = new ArrayList();
		symbols = new ArrayList();
		textRuns = new ArrayList();
		pendingNodes = new ArrayList();
		gradients = new ArrayList();

		sourceIndex = -1;

		// Runs after the collections exist, since it writes into defaults.
		initDefaults();
	}

	public SvgNode(String tagName, Hashtable attrs, SvgNode parent) {
		this.tagName = tagName;
		this.parent = parent;
		this.attributes = attrs;
		this.images = new ArrayList();
		this.filters = new ArrayList();
		this.styles = new Hashtable();
		this.styleRules = new ArrayList();
		this.shapes = new ArrayList();
		this.fillPaths = new ArrayList();
		this.symbols = new ArrayList();
		this.markers = new ArrayList();
		this.elements = new ArrayList();
		this.defaults = new Hashtable();
		this.textRuns = new ArrayList();
		this.pendingNodes = new ArrayList();
		this.clipPath = null;
		this.sourceIndex = -1;

		this.cssProperties = new Hashtable();
		this.extraAttributes = new Hashtable();
		this.childNodes = new Hashtable();
		this.nodes = new ArrayList();
		this.gradients = new ArrayList();
		this.text = "";
		initDefaults();
	}

	public SvgNode(String tagName, Hashtable attrs, SvgNode parent, int depth) {
		this.tagName = tagName;
		this.parent = parent;
		this.attributes = attrs;
		this.depth = depth;
		this.images = new ArrayList();
		this.filters = new ArrayList();
		this.styles = new Hashtable();
		this.styleRules = new ArrayList();
		this.shapes = new ArrayList();
		this.fillPaths = new ArrayList();
		this.markers = new ArrayList();
		this.symbols = new ArrayList();
		this.elements = new ArrayList();
        this.defaults = new Hashtable();
		this.textRuns = new ArrayList();
		this.pendingNodes = new ArrayList();
		this.clipPath = null;
		this.sourceIndex = -1;

		this.cssProperties = new Hashtable();
		this.extraAttributes = new Hashtable();
		this.childNodes = new Hashtable();
		this.nodes = new ArrayList();
		this.gradients = new ArrayList();
		this.text = "";
		initDefaults();
	}

	/**
	 * Tests childNodes only; entries in elements or nodes do not count as children.
	 */
	public boolean hasChildren() {
		if (this.childNodes.size() > 0)
			return true;
		else
			return false;
	}

	/**
	 * Adds each default whose key is neither in the attribute table nor among the inline
	 * declarations from parseStyle. Example: a default key that is absent from the attributes but
	 * declared inline is skipped. The declarations are parsed once at the start, so attributes
	 * added during the call are not reparsed.
	 */
	public void applyDefaults() {
		boolean hasAttr = false;
		Hashtable nodeStyles = parseStyle(this);
		if ((attributes
				.containsKey(ArrayHelper2.decodeString(""))
                || nodeStyles
				.containsKey(List.decode("")))
				&& !attributes
						.containsKey(ArrayHelper2.decodeString(""))
                && !nodeStyles
						.containsKey(List.decode("")))
			attributes
					.addItem(
							ArrayHelper2.decodeString(""),
							"");
        Iterator enumerator = defaults.entrySet().iterator();
		while (enumerator.hasNext()) {
            DictionaryEntry defaultAttr = (DictionaryEntry) enumerator.next();
			// Reset for every default so that one key already present does not suppress the
			// defaults after it.
			hasAttr = false;
			if (this.attributes.containsKey(defaultAttr.getKey())) {
				hasAttr = true;
			} else if (this.attributes
							.containsKey("")
                    && nodeStyles.containsKey(defaultAttr.getKey())) {
				hasAttr = true;
			}
			if (!hasAttr)
                this.attributes.addItem(defaultAttr.getKey(),
                        defaultAttr.getValue());
		}
	}

	/**
	 * Registers the single built-in default; every constructor calls it, so each new node starts
	 * with exactly one entry in defaults.
	 */
	private void initDefaults() {
		defaults
				.addItem(
						List.decode(""),
						ArrayHelper2.decodeString(""));
	}

	public PdfFillMode getWhiteSpace() {
		return whiteSpace;
	}

	public SvgNode getParent() {
		return parent;
	}

	/**
	 * Splits one attribute's text into declarations, and each declaration into a trimmed name and
	 * value. Returns an empty table when the node lacks that attribute, so callers need no null
	 * check.
	 */
	private static Hashtable parseStyle(SvgNode node) {
		Hashtable stylePair = new Hashtable();
		if (!node.attributes
				.containsKey(""))
			return stylePair;
		String[] styles = StringHelper.splitByStrings(
                node.attributes.get("").toString(), new String[] { "" },
				1);
		for (int i = 0, iLen = styles.length; i < iLen; i++) {
			String style = styles[i];
			String[] pair = StringHelper.splitByStrings(style,
					new String[] { "" }, 1);
			// Pieces that split into fewer than two parts are dropped silently instead of raising
			// an error.
			if (pair.length >= 2)
				stylePair
						.addItem(
								StringHelper.trimWhitespace(pair[0]),
								StringHelper.trimWhitespace(pair[1]));
		}
		return stylePair;
	}

	public PdfPath2 getClipPath() {
		return clipPath;
	}

	/**
	 * Builds a fresh node and copies the entries of attributes, defaults, extraAttributes and
	 * styles, then the tag, text, parent and depth. Table values are shared with the original, and
	 * parent points at the original's parent, not a copy. Other lists such as shapes and images
	 * start empty.
	 */
	public Object copy() {
		SvgNode node = new SvgNode();
        Iterator enumerator = this.attributes.entrySet().iterator();
		while (enumerator.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) enumerator.next();
			if (!node.attributes.containsKey(entry.getKey()))
				node.attributes.addItem(entry.getKey(), entry.getValue());
		}

        // Keys already present in the new node are skipped, so the default that initDefaults
        // placed there keeps its value over a source entry with the same key.
        enumerator = this.defaults.entrySet().iterator();
		while (enumerator.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) enumerator.next();
			if (!node.defaults.containsKey(entry.getKey()))
				node.defaults.addItem(entry.getKey(), entry.getValue());
		}

        enumerator = this.extraAttributes.entrySet().iterator();
		while (enumerator.hasNext()) {
           DictionaryEntry entry = (DictionaryEntry) enumerator.next();
			if (!node.extraAttributes.containsKey(entry.getKey()))
                node.extraAttributes.addItem(entry.getKey(), entry.getValue());
		}
        enumerator = this.styles.entrySet().iterator();
		while (enumerator.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) enumerator.next();
			if (!node.styles.containsKey(entry.getKey()))
                node.styles.addItem(entry.getKey(), entry.getValue());
		}
		node.tagName = this.tagName;
		node.text = this.text;
		node.parent = this.parent;
        node.depth = this.depth;
        enumerator = this.childNodes.entrySet().iterator();
		while (enumerator.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) enumerator.next();
			// Children are keyed by the new table's size, so the copy numbers them 0, 1, 2 in the
			// iteration order of the source table, whatever the original keys were.
			node.childNodes.addItem(node.childNodes.size(), ((SvgNode) entry
					.getValue()).copy());
		}
		return node;
	}
}
