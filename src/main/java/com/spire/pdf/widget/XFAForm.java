/*
 * Wraps the XFA data of a PDF form and keeps it in step with the AcroForm fields. A data binder is
 * built from the form dictionary and supplies the template, datasets and config nodes, the field
 * names and the XfaField objects. Getters that check for the binder return null, zero or an empty
 * list when it is missing. A write through set resolves a dotted field path against the template
 * (splitPath, findNodeByPath and the recursive findNode) into a data path for the binder. Unless
 * the form is XFA-data-only, set then mirrors the value into the AcroForm field found by exact
 * name or by scoring a cached table of qualified field names.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.packages.ItemType2;
import com.spire.pdf.packages.XfaDataBinder;
import com.spire.pdf.packages.MessageText2;
import com.spire.pdf.packages.NodeEventHandler;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.XmlDocument;
import com.spire.pdf.packages.NodeList2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.XmlNode2;
import com.spire.pdf.packages.Base64Encoder3;
import com.spire.pdf.packages.StringTable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * It offers access to XML data in sync with the form.
 */
final public class XFAForm {

	/**
	 * Null when the form dictionary lacks the key read in the constructor or the binder
	 * constructor throws, so most members check it before use.
	 */
	public XfaDataBinder dataBinder;
	private PdfDocumentWidget pdfDocument;
	/**
	 * Cache of qualified field name to PdfField, filled on the first call to getFieldTable and not
	 * assigned anywhere else, so fields added later are not seen.
	 */
	private Hashtable fieldTable = null;
	/**
	 * Built on the first call to getNamespaceManager and reused afterwards.
	 */
	private NodeEventHandler namespaceManager = null;

	/**
	 * The root and fields arguments are not read; every key of the whole cached table is tested,
	 * and an entry is kept when its last dot segment equals shortName once stripSuffix has been
	 * applied to both.
	 */
	private Hashtable filterFieldsByName(String root, ICollection fields, String shortName) {
		Hashtable matches = new Hashtable();
		Hashtable all = getFieldTable();
		Iterator iter = all.keySet().iterator();
		while (iter.hasNext()) {
			String fqn = (String) iter.next();
			String[] parts = StringHelper.splitByChar(fqn, '.');
			String last = parts[parts.length - 1];
			if (StringHelper.sameOrEqual(this.stripSuffix(last), this.stripSuffix(shortName)))
				matches.put(fqn, all.get(fqn));
		}
		return matches;
	}

	/**
	 * Clears the value of an XmlNode2
	 * 
	 * @param field the XmlNode2 to clear
	 */
	public static void clearNodeValue(XmlNode2 field) {
		// A null node is ignored; otherwise the named attribute is created and attached when
		// missing, so setValue below always has a target.
		if (field != null) {
			XmlAttribute xmlAtt = (XmlAttribute) (field.getAttributes().getNamedItem(StringTable.lookup("")));
			if (xmlAtt == null) {
				xmlAtt = field.getOwnerDocument().createAttribute(MessageText2.getText(""));
				field.getAttributes().setNamedItem(xmlAtt);
			}
			xmlAtt.setValue(StringTable.lookup(""));
		}
	}

	/**
	 * Cuts the name before the first occurrence of the searched marker and returns it unchanged
	 * when the marker is absent.
	 */
	private String stripSuffix(String name) {
		int pos = name.indexOf("");
		if (pos != -1) {
			name = name.substring(0, 0 + pos);
		}
		return name;
	}

	/**
	 * Sets a value of a field by a path.
	 * 
	 * @param XmlPath The path of a field
	 * @param value   The value will be set.
	 */
	public void set(String XmlPath, String value) {
		// resolvePath returns the input path when no template node matches, but null when a node
		// matches with no bound data name, and then the dataset is not written.
		String path = this.resolvePath(XmlPath);
		String nodeValue = value;
		if (path != null) {
			this.dataBinder.setNodeValue(path, nodeValue);
		}

		// Unless the form holds XFA data only, the same value is also written into the matching
		// AcroForm field.
		if (!VariantConverter.castTo(pdfDocument.getForm(), PdfFormWidget.class).isXfaDataOnly()) {
			PdfField field = null;
			// An exact lookup by the full path is tried first, and only when the form has fields;
			// the segment-scoring search in findFieldByPath is the fallback.
			if (pdfDocument.getForm().getFields().getCount() > 0)
				field = ((VariantConverter.castTo(pdfDocument.getForm().getFields().get(XmlPath), PdfField.class)));
			if (field == null)
				field = this.findFieldByPath(XmlPath);
			if (field != null) {
				// Only an existing entry is updated in place as a PdfString; if the dictionary
				// lacks the key, nothing is written to the field.
				if (field.getDictionary().hasKey("")) {
					((VariantConverter.castTo(field.getDictionary().get(""), PdfString.class)))
							.setStringValue(value);
				}
			}
		}
	}

	/**
	 * Gets the xml dataset root node.
	 */
	public XmlNode2 getDataSets() {
		return getXmlDatasets();
	}

	/**
	 * Gets the xml config root node.
	 */
	public XmlNode2 getConfig() {
		return getXmlConfig();
	}

	/**
	 * Gets the xml form template root node.
	 */
	public XmlNode2 getXmlTemplate() {
		if (dataBinder != null) {
			return dataBinder.findRootNode();
		}
		return null;
	}

	/**
	 * Get xml data package.
	 */
	public XmlDocument getXmlDataPackage() {
		if (dataBinder != null) {
			return dataBinder.getDocument();
		}
		return null;
	}

	/**
	 * Gets the number of fields in the form.
	 */
	public int getCount() {
		if (dataBinder != null) {
			// The count is the length of the name array the binder returns, not the number of
			// AcroForm fields.
			String[] fields = dataBinder.getFieldNames();
			return fields.length;
		}
		return 0;
	}

	private boolean isNullOrEmpty(String s) {
		return "".equals(s) || s == null;
	}

	/**
	 * Searches for the field with the specified name.
	 */
	public XfaField getField(String name) {
		// A new list is built on each call and scanned in order; the first field whose name
		// matches wins, and null is returned when none does.
		List<XfaField> fields = this.getXfaFields();
		Iterator iter = fields.iterator();

		while (iter.hasNext()) {
			XfaField field = (XfaField) iter.next();
			if (StringHelper.sameOrEqual(field.getName(), name)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * Walks the field tree depth-first, prefixing root to each field name; containers recurse with
	 * that qualified name as the new root, and leaves are stored in fieldPathTable.
	 */
	private void collectFields(ICollection fields, String root, Hashtable fieldPathTable) {
		if (fields != null) {
			Iterator iter = fields.iterator();
			while (iter.hasNext()) {
				PdfObject2 obj = (PdfObject2) iter.next();
				if (obj instanceof PdfField) {
					PdfField field = (PdfField) obj;
					PdfField obj2;
					String qualifiedName = null;
					if (root == null) {
						obj2 = field;
						qualifiedName = obj2.getName();
					} else {
						qualifiedName = new StringBuilder().insert(0, root).append("")
								.append(field.getName()).toString();
						obj2 = field;
					}
					// A field whose dictionary holds this key is treated as a container and cast
					// to the collection of its children.
					if (obj2.getDictionary().hasKey("")) {
						// this is a "container" field
						this.collectFields(VariantConverter.castTo(field, ICollection.class),
								qualifiedName, fieldPathTable);
					} else {
						// now we work out what full name to use for this field
						String fullQualifiedName = field.getName();

						// A leaf is stored under its own name when that name is not empty,
						// otherwise under the qualified name; a repeated key overwrites the
						// earlier entry.
						if (!"".equals(fullQualifiedName)) {

							fieldPathTable.put(fullQualifiedName, field);
						} else {
							fieldPathTable.put(qualifiedName, field);
						}
					}
				}
			}
		}
	}

	/**
	 * Depth-first search of the template below node for the path segments. resolvedName[0]
	 * receives the data name built from the bound names of the matched ancestors, or null when
	 * there is none.
	 */
	private XmlNode2 findNode(XmlNode2 node, ArrayList path, String[] resolvedName) {
		/**
		 * Found it!
		 */
		if (path.size() == 0) {
			// All segments have been consumed, so this node is the target and contributes an empty
			// name for joinPath to skip.
			resolvedName[0] = "";
			return node;
		}

		String search = VariantConverter.castTo(path.get(0), String.class);
		int compare = 0;
		int pos = search.indexOf('[');
		// count stays at -1 and goes up only when a child matches the segment, because the &&
		// short-circuits; the child whose count equals compare is chosen.
		int count = -1;

		/**
		 * If the path segment wants to match multiple items, the compare sets the
		 * target to match
		 */
		if (pos != -1) {
			// An indexed segment such as "item[1]" becomes search "item" and compare 1, the text
			// between '[' and the last character being converted to an int. The first matching
			// child raises count to 0 and the second to 1, so the second match is taken. Any
			// failure in the conversion is rethrown as IllegalArgumentException.
			String[] sstring = StringHelper.splitByChars(search, '[');
			search = sstring[0];
			try {
				compare = Base64Encoder3.toInt32(
						sstring[1].substring(0, 0 + (sstring[1].length() - 1)));
			} catch (Exception e) {
				throw new IllegalArgumentException(MessageText2.getText(""));
			}
		}

		Iterator iter = node.getChildNodes().iterator();

		while (iter.hasNext()) {
			XmlNode2 child = (XmlNode2) iter.next();

			String name = null;
			XmlNode2 matchAttr = null;

			if (child.getAttributes() != null) {
				matchAttr = child.getAttributes().getNamedItem("");
			}

			// Children whose names are outside the first pair tested here are handled in the last
			// block below. Those outside the second pair as well are searched with the whole path
			// unchanged.
			if (!"".equals(child.getName()) && !StringTable.lookup("").equals(child.getName())) {
				if (!StringTable.lookup("").equals(child.getName())
						&& !MessageText2.getText("").equals(child.getName())) {
					if (child.getNodeType() == ItemType2.ELEMENT) {
						// The child is searched with a copy of the full path, so it must match the
						// same segment; a non-element child is skipped.
						ArrayList tail = VariantConverter.castTo(path.deepClone(), ArrayList.class);
						String[] resultName = new String[] { name };
						XmlNode2 xmlnode = findNode(child, tail, resultName);
						name = resultName[0];
						if (xmlnode != null) {
							/**
							 * We found the node that the path tail identifies with the current child node.
							 * So construct the value of the current node
							 */
							resolvedName[0] = name;
							return xmlnode;
						}
					}
					continue;
				}

				String[] resultName = new String[] { name };
				// A child of this kind without the matching attribute is searched with the full
				// path. When the first segment starts with the tested prefix, it is also searched
				// with that segment consumed.
				if (matchAttr == null) {

					/**
					 * The current node is an unmatched node
					 */
					ArrayList tail = VariantConverter.castTo(path.deepClone(), ArrayList.class);
					XmlNode2 xmlnode = findNode(child, tail, resultName);
					name = resultName[0];
					if (xmlnode != null) {
						resolvedName[0] = name;
						return xmlnode;
					}
					if (path.get(0).toString().startsWith("")) {
						resultName[0] = name;
						xmlnode = findNode(child, tailPath(path), resultName);
						name = resultName[0];
						if (xmlnode != null) {
							resolvedName[0] = name;
							return xmlnode;
						}
					}
					continue;
				}

				/**
				 * Is the current node the target node?
				 */
				if (StringHelper.sameOrEqual(matchAttr.getValue(), search) && ++count == compare) {
					XmlNode2 xmlnode = findNode(child, tailPath(path), resultName);
					name = resultName[0];
					if (xmlnode != null) {

						// A null name from deeper levels means no bound data name, and it is
						// passed up unchanged.
						if (name == null) {
							resolvedName[0] = null;
							return xmlnode;
						} else {

							// The child's own bound name is prefixed to the name found below it.
							String base = resolveBoundValue((child), (VariantConverter.castTo(path.get(0), String.class)));
							resolvedName[0] = joinPath(base, name);
							return xmlnode;
						}
					}
				}
				continue;
			}

			// Children in the first name pair consume a matching segment directly: on the last
			// segment the child itself is returned, and with two segments left, a child with the
			// tested name is searched with the tail.
			if (matchAttr != null && StringHelper.sameOrEqual(matchAttr.getValue(), search) && ++count == compare) {
				if (path.size() == 1) {
					resolvedName[0] = resolveBoundValue((child),
							(VariantConverter.castTo(path.get(0), String.class)));
					return child;
				}
				if (MessageText2.getText("").equals(child.getName()) && path.size() == 2) {
					ArrayList tail = tailPath(path);
					String[] resultName = new String[] { name };
					XmlNode2 xmlnode = findNode(child, tail, resultName);
					name = resultName[0];
					if (xmlnode != null) {

						if (name == null) {
							resolvedName[0] = null;
							return xmlnode;
						} else {

							String base = resolveBoundValue((child),
									(VariantConverter.castTo(path.get(0), String.class)));
							resolvedName[0] = joinPath(base, name);
							return xmlnode;
						}
					}
				}
			}
		}

		// No child led to a match at this level.
		resolvedName[0] = null;
		return null;
	}

	/**
	 * Gets the xml form template node corresponding to the specific field name.
	 */
	public XmlNode2 getTemplateNodeByField(String fieldName) {

		// The resolved data name is discarded; only the template node is returned.
		String[] name = { null };

		return findNodeByPath(fieldName, name);
	}

	/**
	 * Gets a dataset value as XMl.
	 * 
	 * @param XmlPath The path of a field
	 */
	@Deprecated
	public String get(String XmlPath) {
		String path = null;
		// Returns null only when a matched template node has no bound data name; an unmatched path
		// is passed to the binder as given.
		if ((path = resolvePath(XmlPath)) == null) {
			return null;
		}
		return dataBinder.getNodeXml(path);
	}

	/**
	 * Gets the node of a dataset.
	 */
	public XmlNode2 getNode(String path) {
		// The resolved path only serves as a null check; the node is selected with the path as
		// given.
		if (resolvePath(path) == null) {
			return null;
		}
		return dataBinder.selectNode(path);
	}

	/**
	 * Gets the dataset node for a path.
	 */
	public XmlNode2 getDataNode(String path) {
		return dataBinder.getOrCreateNode(path);
	}

	/**
	 * Checks whether a node exists. Returns a true value if the node exists.
	 * Otherwise returns a false value.
	 */
	public boolean hasNode(String path) {
		XmlNode2 node = getNode(path);
		if (node != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks whether a field with the specified name exists.
	 */
	public boolean hasField(String fieldName) {
		// getFields builds a fresh list on each call, and a null list from a form without a binder
		// gives false.
		if (getFields() == null || getFields().indexOf(fieldName) < 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Starts from the segment name with one substring replaced, then looks for a child node
	 * through the namespace manager. A type attribute with the first tested value replaces the
	 * text with the value attribute stripped of two markers, unless that value contains a third
	 * marker. A type attribute with the other tested value yields null. In every other case the
	 * name is returned.
	 */
	private String resolveBoundValue(XmlNode2 node, String name) {
		name = name.replace("", MessageText2.getText(""));

		String text = name;
		XmlNode2 selectedNode = node.selectSingleNode(StringTable.lookup(""),
				getNamespaceManager());
		if (selectedNode != null) {
			if (selectedNode.getAttributes() != null) {
				XmlNode2 typeAttr = selectedNode.getAttributes().getNamedItem(MessageText2.getText(""));
				if (typeAttr != null) {
					if ((StringTable.lookup("")
							.equals(typeAttr.getValue()))) {
						XmlNode2 valueAttr = selectedNode.getAttributes().getNamedItem(MessageText2.getText(""));
						if (valueAttr != null) {
							String s = valueAttr.getValue();
							if (valueAttr.getValue().indexOf(StringTable.lookup("")) == -1) {
								s = s.replace(MessageText2.getText(""), "");
								s = s.replace(StringTable.lookup(""), "");
								text = s;
							}
						}
					} else {
						if ("".equals(typeAttr.getValue())) {
							text = null;
						}
					}
				}
			}
		}
		return text;
	}

	public String resolvePath(String path) {
		String[] name = { "" };
		XmlNode2 node = null;
		int mult = 0;

		node = findNodeByPath(path, name);
		// When the full path matches no template node, the part before the marker is tried
		// instead. An integer between the two sub-path markers is parsed into mult, and
		// Integer.parseInt throws NumberFormatException on text that is not a number.
		if ((node == null) && path.indexOf(StringTable.lookup("")) > 0) {
			int pos = path.indexOf("");
			String outernode = path.substring(0, 0 + pos);
			String subpath = path.substring(pos + 1);

			if (subpath.indexOf("") >= 0) {
				int startIndex = subpath.indexOf("");
				int endIndex = subpath.indexOf("");
				mult = Integer.parseInt(subpath.substring(startIndex + 1,
						startIndex + 1 + ((endIndex - startIndex) - 1)));
			} else {
				mult = 0;
			}

			outernode = StringHelper.trimTrailing(outernode, '.');
			node = findNodeByPath(outernode, name);
		}
		// An unmatched path is returned unchanged; a matched one returns its resolved data name,
		// which can be null.
		if (node == null) {
			return path;
		} else {
			return name[0];
		}
	}

	public XmlNode2 findNodeByPath(String fieldName, String[] resolvedName) {
		// Without a form template there is nothing to search.
		if (getXmlTemplate() == null) {
			resolvedName[0] = null;
			return null;
		}

		// Build up a path from the field name and the form template
		ArrayList path = new ArrayList();
		// splitPath keeps escaped dots inside a segment, so they are not treated as separators.
		String[] splits = splitPath(fieldName);
		int length = splits.length;
		int index = 0;
		while (index < length) {
			String str = splits[index];
			index++;
			msArrayList.add(path, str);
		}

		String[] name = resolvedName;
		return this.findNode((getXmlTemplate()), path, name);
	}

	private String joinPath(String path1, String path2) {
		// Null and empty are treated alike: two empty parts give null, one empty part gives the
		// other, and two non-empty parts are joined with the separator.
		if (isNullOrEmpty(path1) && isNullOrEmpty(path2))
			return null;
		else if (isNullOrEmpty(path1))
			return path2;
		else if (isNullOrEmpty(path2))
			return path1;
		return new StringBuilder().insert(0, path1).append("").append(path2).toString();
	}

	/**
	 * Returns a new list without the first element; a one-element path gives an empty list, which
	 * findNode treats as found.
	 */
	private ArrayList tailPath(ArrayList path) {
		ArrayList result = new ArrayList();
		int index = 1;
		while (index < path.size()) {
			index++;
			msArrayList.add(result, path.get(index - 1));
		}
		return result;
	}

	/**
	 * Tries to find best fit for a field, the following rules apply: 1. The largest
	 * overlap (matching, in order, segments from the field name with the path key).
	 * 2. If the overlap is equal then the shorter qualified path key should win. 3.
	 * If the match is still equal then just use the first key returned.
	 * 
	 * @param path
	 * @param fieldTable
	 */
	private PdfField findBestFieldMatch(String[] path, Hashtable fieldTable) {
		int topMatch = -1;
		String[] shortestPath = null;
		PdfField bestField = null;
		String[] fields = null;
		Iterator iter = (fieldTable.keySet().iterator());
		while (iter.hasNext()) {
			String key = (String) iter.next();
			fields = StringHelper.splitByChar(key, '.');
			int score = countMatchingSegments(path, fields);
			// topMatch starts at -1, so the first key always wins and sets shortestPath before the
			// tie test can read it. On equal scores a key with 2 segments replaces one with 4, and
			// a key of equal length keeps the earlier key in the Hashtable's iteration order.
			if (score > topMatch || (score == topMatch && fields.length < shortestPath.length)) {
				bestField = (PdfField) fieldTable.get(key);
				shortestPath = fields;
				topMatch = score;
			}
		}
		return bestField;
	}

	/**
	 * Scans path1 from its last segment backwards; each match moves path2Root below the matched
	 * index, so later matches must lie further left in path2. The inner scan does not stop at a
	 * match, so path1 [a] against path2 [a, a] scores 2.
	 */
	private int countMatchingSegments(String[] path1, String[] path2) {
		int dupesFound = 0;
		int path2Root = path2.length - 1;
		int xIndex = path1.length - 1;
		while (xIndex >= 0) {
			String XTest = path1[xIndex];
			int yIndex = path2Root;
			while (yIndex >= 0) {
				String YTest = path2[yIndex];
				if (StringHelper.sameOrEqual(this.stripSuffix(XTest), this.stripSuffix(YTest))) {
					++dupesFound;
					path2Root = yIndex - 1;
				}
				yIndex--;
			}
			xIndex--;
		}

		return dupesFound;
	}

	/**
	 * Selects nodes of the xml form template.
	 */
	public NodeList2 selectTemplateNodes() {
		if (this.getXmlTemplate() == null) {
			return null;
		}
		// A new namespace manager, bound to the template's namespace, is created on every call to
		// resolve the prefix in the XPath.
		NodeEventHandler nsm = new NodeEventHandler(this.getXmlTemplate().getOwnerDocument().getNameTable());
		nsm.addNamespace(MessageText2.getText(""), this.getXmlTemplate().getNamespaceURI());
		return this.getXmlTemplate().selectNodes(StringTable.lookup(""), nsm);
	}

	/**
	 * Gets the xml datasets root node.
	 */
	public XmlNode2 getXmlDatasets() {
		if (dataBinder != null) {
			return dataBinder.getRootNode();
		}
		return null;
	}

	public XmlNode2 getXmlConfig() {
		if (dataBinder != null) {
			return dataBinder.getConfigNode();
		}
		return null;
	}

	public XFAForm(PdfDocumentWidget document, PdfDictionary formDictionary) {
		// The binder is built only when the dictionary has this entry. A constructor exception is
		// printed and swallowed, leaving dataBinder null.
		if (formDictionary.hasKey("")) {
			try {
				this.dataBinder = new XfaDataBinder(formDictionary.get(""), this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		this.pdfDocument = document;
	}

	private Hashtable getFieldTable() {
		if (fieldTable == null) {
			fieldTable = new Hashtable();
			// An empty root is passed, so collectFields uses its prefixing branch even for
			// top-level fields.
			collectFields(
					(VariantConverter.castTo(pdfDocument.getForm().getFields(), ICollection.class)), "",
					fieldTable);
		}
		return fieldTable;
	}

	private PdfField findFieldByPath(String path) {
		// Splits on every '.' with no escape handling, unlike splitPath, and narrows the
		// candidates by the last segment before scoring.
		String[] parts = StringHelper.splitByChar(path, '.');
		String[] whole = parts;

		String last = parts[parts.length - 1];
		Hashtable fieldChoices = filterFieldsByName(null,
				(VariantConverter.castTo(pdfDocument.getForm().getFields(), ICollection.class)),
				last);

		PdfField best = findBestFieldMatch(whole, fieldChoices);
		return best;
	}

	public NodeEventHandler getNamespaceManager() {
		if (namespaceManager == null) {
			// Needs both the data package and the template to be present. The template namespace
			// and the datasets namespace, or a fixed fallback when there are no datasets, are each
			// registered under a prefix.
			namespaceManager = new NodeEventHandler(this.getXmlDataPackage().getNameTable());
			namespaceManager.addNamespace(MessageText2.getText(""),
					this.getXmlTemplate().getNamespaceURI());
			if (this.getXmlDatasets() != null) {
				namespaceManager.addNamespace("", this.getXmlDatasets().getNamespaceURI());
			} else {
				namespaceManager.addNamespace("", StringTable.lookup(""));
			}
		}
		return namespaceManager;
	}

	public NodeEventHandler getNamespaces() {
		return this.getNamespaceManager();
	}

	/**
	 * Splits a single string containing a XFA fully qualified name into its
	 * constituent parts.
	 */
	public static String[] splitPath(String name) {
		ArrayList parts = new ArrayList();
		int pos = 0;
		String stack = "";
		while (pos < name.length()) {
			if ((name.charAt(pos)) == ESCAPE_CHAR) {
				if (pos + 1 < name.length()) {
					if ((name.charAt(pos + 1)) == '.') {
						pos += 2;
						stack = StringHelper.concatStrings(stack, "");
						continue;
					}
				}
			}
			if ((name.charAt(pos)) == '.') {
				msArrayList.add(parts, stack);
				stack = "";
			} else {
				stack = StringHelper.appendChar(stack, name.charAt(pos));
			}
			pos++;
		}
		if (!"".equals(stack)) {
			msArrayList.add(parts, stack);
		}
		// The array's runtime type is String[], so the cast on return succeeds.
		Object[] retValue = new String[parts.size()];
		int index = 0;
		while (index < parts.size()) {
			retValue[index] = (String) parts.get(index);
			index++;
		}

		return (String[]) retValue;
	}

	public static final char ESCAPE_CHAR = '\\';

	/**
	 * Gets all the field names contained within the form
	 */
	public com.spire.ms.System.Collections.Generic.List<String> getFields() {
		// Null without a binder, otherwise a new copy of the binder's field names.
		com.spire.ms.System.Collections.Generic.List<String> list = null;
		if (dataBinder != null) {
			list = new com.spire.ms.System.Collections.Generic.List<String>();
			list.addAll(Arrays.asList(dataBinder.getFieldNames()));

		}
		return list;

	}

	public void clearXmlData() {
		if (dataBinder != null) {
			// Only delegates to the binder's suspend; refresh calls resume to undo it.
			dataBinder.suspend();
		}
	}

	public void refresh() {
		if (dataBinder != null) {
			dataBinder.resume();
		}
	}

	/**
	 * Retrieves the fields in the form tied to the XFA XML as XfaFields.
	 */
	public List<XfaField> getXfaFields() {
		 com.spire.ms.System.Collections.Generic.List<XfaField> xfaFields  =  null;
		if (dataBinder != null) {
			// Copies the binder's fields into a new list on each call, so the caller can change
			// its list without changing the binder's.
			xfaFields = new com.spire.ms.System.Collections.Generic.List<XfaField>(dataBinder.getXfaFields());
		}
		List<XfaField> xfaFieldsArr = new ArrayList();
		if (xfaFields != null) {
			com.spire.ms.System.Collections.Generic.List.Enumerator iter = xfaFields.iterator();
			while(iter.hasNext()) {
				 xfaFieldsArr.add((XfaField)iter.next());
			}
		}

		return xfaFieldsArr;
	}
}
