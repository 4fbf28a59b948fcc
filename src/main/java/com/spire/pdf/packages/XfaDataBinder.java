/*
 * Keeps an XFA XML document, read from a PDF stream or from an array of named packet streams, in
 * step with that PDF object. The constructor parses the source into one XmlDocument, fills a
 * namespace table for XPath queries and hooks three change-listener lists so that every edit
 * reaches applyChange. applyChange writes edits back: for array sources it finds the packet that
 * holds the changed node and rewrites only that stream, and otherwise it saves the whole document
 * again. While suspended, edits are only recorded in hasPending and pendingNodes, and resume
 * writes them through commitChanges. Dotted paths with "[n]" indexes are used to find, create and
 * set data nodes, and a recursive walk of the form tree builds field names and typed XfaField
 * objects.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaBarcodeField;
import com.spire.pdf.widget.XfaCheckButtonField;
import com.spire.pdf.widget.XfaChoiceListField;
import com.spire.pdf.widget.XfaField;
import com.spire.pdf.widget.XfaImageField;
import com.spire.pdf.widget.XfaTextField;
import com.spire.pdf.widget.XfaSimpleField;
import com.spire.pdf.widget.XfaButtonField;
import com.spire.pdf.widget.DefaultTextField;
import com.spire.pdf.widget.SubformField;
import com.spire.pdf.widget.ListBoxField;

import java.util.Iterator;

/**
 * Owns the parsed XmlDocument; edits to it made through this class or through getDocument reach
 * the PDF object through the listeners set in the constructor.
 */
public class XfaDataBinder {

    /**
     * Dereferenced PDF object: a single stream, or an array where getPathNames reads packet names
     * at even positions from 2 on and replaceNodeAt writes the stream that follows each name.
     */
    private PdfObject2 source;
    /**
     * Lazily filled by getPathNames and null until then; nothing in this class resets it.
     */
    private String[] pathNames;
    // Nodes changed while suspended, keyed by their packet index in the source array
    private Hashtable pendingNodes;

    /**
     * Saves the whole document and overwrites the source stream's bytes with it; commitChanges and
     * applyChange call it only when the source is not an array.
     */
    private void writeToSource() {
        ByteBuffer2 baos = new ByteBuffer2();
        document.save(baos);
        byte[] bytes = baos.toByteArray();

        VariantConverter.cast(PdfObjectUtil.dereference(source), PdfStream.class).setBytes(bytes);
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void suspend() {
        this.suspended = true;
    }

    public void resume() {
        // The flag is cleared before commitChanges so the flush is not recorded as pending again.
        this.suspended = false;
        commitChanges();
    }

    /**
     * A stream source is decoded and parsed directly. For an array, each stream element is
     * decoded, trimmed of trailing control bytes and appended to one buffer, so the document is
     * the concatenation of all packets; non-stream elements are skipped.
     */
    public XfaDataBinder(PdfObject2 source, XFAForm form) {
        pathNames = null;
        pendingNodes = new Hashtable();
        hasPending = false;
        this.xfaForm = form;
        this.source = PdfObjectUtil.dereference(source);
        document = new XmlDocument();
        Hashtable hashtable = new Hashtable();

        if (this.source instanceof PdfStream) {
            VariantConverter.cast(this.source, PdfStream.class).decodeFilters();
            LineReader reader = new LineReader(VariantConverter.cast(this.source, PdfStream.class).getBuffer());
            document.load(reader);
        } else if (this.source instanceof PdfArray) {
            ByteBuffer2 memorystream = new ByteBuffer2();
            for (Iterator iterator = VariantConverter.cast(this.source, PdfArray.class).iterator(); iterator.hasNext(); ) {
                PdfObject2 pdfobject1 = (PdfObject2) iterator.next();
                if (PdfObjectUtil.dereference(pdfobject1) instanceof PdfStream) {
                    PdfObject2 pdfobject2 = PdfObjectUtil.dereference(pdfobject1);
                    VariantConverter.cast(pdfobject2, PdfStream.class).decodeFilters();
                    byte[] abyte0 = VariantConverter.cast(pdfobject2, PdfStream.class).getBytes();
                    // Both the combined buffer and the single-packet parse below use only the
                    // first k1 bytes.
                    int k1 = trimmedLength(abyte0);
                    memorystream.write(VariantConverter.cast(pdfobject2, PdfStream.class).getBytes(), 0, k1);
                    ByteBuffer2 inputstream = new ByteBuffer2(VariantConverter.cast(pdfobject2, PdfStream.class).getBytes(), 0, k1);
                    try {
                        XmlDocument xmldocument = new XmlDocument();
                        xmldocument.load(inputstream);
                        // Each packet is also parsed alone to read an attribute of its first
                        // element; the value, with a prefix removed, is split on '/' and its first
                        // segment keys the full value in hashtable.
                        XmlAttribute xmlattribute = (XmlAttribute) xmldocument.getFirstChild().getAttributes().getNamedItem("");
                        if (xmlattribute != null) {
                            String s = xmlattribute.getValue();
                            String s2 = s.replace(XfaNames.lookup(""), "");
                            if (!"".equals(s2)) {
                                String as[] = StringHelper.splitByChar(s2, '/');
                                if (as.length > 0) {
                                    hashtable.put(as[0], xmlattribute.getValue());
                                }
                            }
                        }
                    } catch (Exception exception) {
                    } finally {
                        if (inputstream != null) {
                            inputstream.close();
                        }
                    }
                    abyte0 = null;
                }
            }

            // Writing left the position at the end, so the buffer is rewound before the reader
            // consumes it.
            memorystream.seek(0L, 0);
            LineReader reader = new LineReader(memorystream);
            document.load(reader);
        } else {
            // Any source that is neither a stream nor an array is rejected.
            throw new PdfException(ErrorMessages28.getMessage(""));
        }
        // Entries added here are passed to every XPath selection in this class (getRootNode,
        // getConfigNode, getBoundPaths, findRootNode).
        navigator = new NodeEventHandler(this.document.getNameTable());
        navigator.addNode(XfaNames.lookup(""), ErrorMessages28.getMessage(""));
        navigator.addNode(XfaNames.lookup(""), ErrorMessages28.getMessage(""));

        // When a packet declared its own value, that value is registered instead of the built-in
        // one, so queries match what the file uses.
        if (hashtable.containsKey(XfaNames.lookup(""))) {
            navigator.addNode(ErrorMessages28.getMessage(""), (String) hashtable.get(XfaNames.lookup("")));
        } else {
            navigator.addNode(ErrorMessages28.getMessage(""), XfaNames.lookup(""));
        }

        // Without a declared value, several fallback entries are registered in its place.
        if (hashtable.containsKey(ErrorMessages28.getMessage(""))) {
            navigator.addNode(XfaNames.lookup(""), (String) hashtable.get(ErrorMessages28.getMessage("")));
        } else {
            navigator.addNode(XfaNames.lookup(""), ErrorMessages28.getMessage(""));
            navigator.addNode(XfaNames.lookup(""), ErrorMessages28.getMessage(""));
            navigator.addNode(XfaNames.lookup(""), ErrorMessages28.getMessage(""));
            navigator.addNode(XfaNames.lookup(""), ErrorMessages28.getMessage(""));
        }

        if (hashtable.containsKey(XfaNames.lookup(""))) {
            navigator.addNode(ErrorMessages28.getMessage(""), (String) hashtable.get(XfaNames.lookup("")));
        } else {
            navigator.addNode(ErrorMessages28.getMessage(""), XfaNames.lookup(""));
        }

        // All three listener lists forward to applyChange through onDocumentChanged, so every kind
        // of change notification triggers write-back.
        document.navigatorListeners.add(new ChangeListener2() {
            @Override
            public void onChange(Object sender, ChangeArgs e) {
                onDocumentChanged(XfaDataBinder.this, sender, e);
            }
        });
        document.changeListeners.add(new ChangeListener2() {
            @Override
            public void onChange(Object sender, ChangeArgs e) {
                onDocumentChanged(XfaDataBinder.this, sender, e);
            }

        });
        document.nodeListeners.add(new ChangeListener2() {
            @Override
            public void onChange(Object sender, ChangeArgs e) {
                onDocumentChanged(XfaDataBinder.this, sender, e);
            }

        });
    }

    /**
     * Removed from names by unescapePath.
     */
    public static final char ESCAPE_CHAR = '\\';
    /**
     * Position in this table selects the field class in addFieldByType: positions 0 to 8 in its
     * outer switch, 9 and 10 in the nested switch of case 6.
     */
    private static final StringIndex DEFAULT_NAMESPACES = new StringIndex(
            "",
            ErrorMessages28.getMessage(""),
            XfaNames.lookup(""),
            ErrorMessages28.getMessage(""),
            XfaNames.lookup(""),
            ErrorMessages28.getMessage(""),
            XfaNames.lookup(""),
            ErrorMessages28.getMessage(""),
            XfaNames.lookup(""),
            ErrorMessages28.getMessage(""),
            ""
    );

    /**
     * Splits on unescaped dots, keeping any "[n]" suffix: "a.b[1].c" gives ["a","b[1]","c"], and
     * "a..b" gives ["a","","b"]. A trailing empty part is dropped, and a backslash followed by a
     * dot is consumed as one unit that does not split.
     */
    public static String[] splitPath(String strName) {
        ArrayList list = new ArrayList();
        int k = 0;
        String s1;

        for (s1 = ""; k < strName.length(); ) {
            if (strName.charAt(k) == '\\' && k + 1 < strName.length() && strName.charAt(k + 1) == '.') {
                k += 2;
                s1 = StringHelper.concatStrings(s1, "");
                continue;
            }
            if (strName.charAt(k) == '.') {
                msArrayList.add(list, s1);
                s1 = "";
            } else {
                s1 = StringHelper.appendChar(s1, strName.charAt(k));
            }
            k++;
        }

        if (!"".equals(s1)) {
            msArrayList.add(list, s1);
        }

        String as[] = new String[list.size()];
        for (int i1 = 0; i1 < list.size(); i1++) {
            as[i1] = (String) list.get(i1);
        }

        return as;
    }

    /**
     * Reads the number between the first '[' and the first ']': "b[2]" gives 2, and a name without
     * both brackets gives 0.
     */
    private static int parseIndex(String arc) {
        int index = 0;
        if (arc.indexOf('[') != -1 && arc.indexOf(']') != -1) {
            int k = arc.indexOf('[') + 1;
            String s = arc.substring(k, k + (arc.indexOf(']') - k));
            int[] iResult = {index};
            IntParser.tryParse(s, iResult);
            index = iResult[0];
        }
        return index;
    }

    /**
     * Cuts at the first '[': "b[2]" gives "b"; a name without one is returned unchanged.
     */
    private static String stripIndex(String arc) {
        String s = arc;
        if (arc.indexOf('[') != -1) {
            s = StringHelper.truncate(arc, arc.indexOf('['));
        }
        return s;
    }

    /**
     * Packet index i maps to array position (i+1)*2+1, so packet 0 is element 3 and packet 1 is
     * element 5, each just after its name at 2+2i. The node's outer XML is ASCII-encoded and
     * replaces the whole stream, so node must be the packet's root element, as findMatchingName
     * returns it.
     */
    private void replaceNodeAt(int index, XmlNode2 node) {
        VariantConverter.cast(PdfObjectUtil.dereference(VariantConverter.cast(source, PdfArray.class).get((index + 1) * 2 + 1)), PdfStream.class).setBytes(CodePage2.getAsciiEncoding().encode(node.getOuterXml()));
    }

    private void clearPending() {
        hasPending = false;
        pendingNodes.clear();
    }

    /**
     * pendingNodes holds one node per packet index, since a later change to the same packet
     * replaced the earlier entry, so each packet is written once.
     */
    private void flushPending() {
        if (pendingNodes.keySet().size() == 0) {
            return;
        }
        for (Iterator iterator = pendingNodes.keySet().iterator(); iterator.hasNext(); ) {
            int i = ((Integer) iterator.next()).intValue();
            XmlNode2 node = (XmlNode2) pendingNodes.get(i);
            replaceNodeAt(i, node);
        }

        clearPending();
    }

    /**
     * Array sources rewrite only the recorded packets; other sources save the whole document once,
     * however many edits were made.
     */
    private void commitChanges() {
        if (!hasPendingChanges()) {
            return;
        }
        if (source instanceof PdfArray) {
            flushPending();
        } else {
            writeToSource();
        }
        clearPending();
    }

    /**
     * "".equals(null) is false, so a null value reaches the second test without throwing.
     */
    private boolean isBlank(String value) {
        return "".equals(value) || value == null;
    }

    /**
     * Recurses toward the root and inserts each qualifying node's segment at the front of sb, so
     * the result reads from the top down. The walk stops at a node without a parent or with the
     * stop local name. Only nodes with one of three names add a segment, taken from an attribute
     * if present, else from the local name. sb is shared across the recursion and must be emptied
     * by the caller between paths.
     */
    private String buildNodePath(XmlNode2 node, StringBuilder sb) {
        if (node.getParentNode() != null && !XfaNames.lookup("").equals(node.getLocalName())) {
            if (ErrorMessages28.getMessage("").equals(node.getName()) || "".equals(node.getName()) || XfaNames.lookup("").equals(node.getName())) {
                String s = node.getAttributes().getNamedItem("") == null ? "" + node.getLocalName() : node.getAttributes().getNamedItem("").getValue();
                s = s.replace("", ErrorMessages28.getMessage(""));
                if (!"".equals(node.getLocalName()))
                    sb.insert(0, StringHelper.formatObjects(XfaNames.lookup(""), s));
                else
                    sb.insert(0, StringHelper.formatObjects(ErrorMessages28.getMessage(""), s));
            }
            buildNodePath(node.getParentNode(), sb);
        }
        return sb.toString();
    }

    /**
     * Drops every backslash, so "a\.b" becomes "a.b".
     */
    private String unescapePath(String name) {
        String s = "";
        for (int k = 0; k < name.length(); k++) {
            int j = name.charAt(k);
            if ((char) j != ESCAPE_CHAR) {
                s = StringHelper.appendChar(s, (char) j);
            }
        }

        return s;
    }

    // Splits a dotted name into its parts; "\." stands for a literal dot
    private String[] splitEscapedName(String name) {
        ArrayList parts = new ArrayList();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            // A backslash not followed by a dot is kept as an ordinary character.
            if (name.charAt(i) == '\\') {
                if (i + 1 < name.length() && name.charAt(i + 1) == '.') {
                    i++;
                    current.append('.');
                } else {
                    current.append(name.charAt(i));
                }
            } else if (name.charAt(i) == '.') {
                msArrayList.add(parts, current.toString());
                current = new StringBuilder();
            } else {
                current.append(name.charAt(i));
            }
        }
        // A trailing empty part is dropped: "a.b." gives ["a","b"].
        if (current.length() != 0) {
            msArrayList.add(parts, current.toString());
        }
        return (String[]) msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(parts), String.class);
    }

    /**
     * Static bridge used by the anonymous listeners to reach the instance's applyChange.
     */
    public static void onDocumentChanged(XfaDataBinder sender, Object obj, ChangeArgs e) {
        sender.applyChange(obj, e);
    }

    // Length of the data without trailing control bytes
    private int trimmedLength(byte abyte0[]) {
        int i = abyte0.length;

        int j;
        for (j = abyte0.length - 1; j >= 0 && (abyte0[j] & 0xff) < 32; j--) {
            i--;
        }

        return i;
    }

    /**
     * The first two and last two array elements are not names: an array of 8 yields names from
     * positions 2 and 4. It assumes an array of at least four elements and is cached after the
     * first call.
     */
    private String[] getPathNames() {
        if (pathNames == null) {
            pathNames = new String[(VariantConverter.cast(source, PdfArray.class).size() - 4) / 2];
            for (int i = 2; i < VariantConverter.cast(source, PdfArray.class).size() - 2; i += 2) {
                pathNames[(i - 2) / 2] = VariantConverter.cast(VariantConverter.cast(source, PdfArray.class).get(i), PdfString.class).getStringValue();
            }

        }
        return pathNames;
    }

    /**
     * Returns the zero-based n-th child whose local name equals the name without its index; "b[1]"
     * returns the second b. Because of &&, k counts only matching children. Returns null if there
     * are too few.
     */
    private static XmlNode2 findIndexedChild(XmlNode2 xmlnode, String s) {
        int i = parseIndex(s);
        String s1 = stripIndex(s);
        int k = 0;
        XmlNode2 xmlnode1 = null;
        for (int j = 0; j < xmlnode.getChildNodes().size(); j++) {
            if (StringHelper.sameOrEqual(xmlnode.getChildNodes().item(j).getLocalName(), s1) && k++ == i) {
                xmlnode1 = xmlnode.getChildNodes().item(j);
                break;
            }
        }

        return xmlnode1;
    }

    /**
     * Walks from the data root one path part at a time. In strict mode (searchInChild false) any
     * missing part returns null. Otherwise a missing middle part is skipped and the search
     * continues from the current node, so "a.x.c" with no x still finds c under a; a missing last
     * part yields null.
     */
    private XmlNode2 findNode(String path, boolean searchInChild) {
        if (getRootNode() == null || getRootNode().get_Item(ErrorMessages28.getMessage("")) == null) {
            return null;
        }
        XmlNode2 root = getRootNode().get_Item(XfaNames.lookup(""));
        String parts[] = splitPath(path);
        XmlNode2 xmlnode = root;

        for (int i = 0; i < parts.length; ) {
            XmlNode2 xmlNode = findIndexedChild(xmlnode, parts[i]);
            if (xmlNode == null && !searchInChild) {
                return null;
            }
            if (xmlNode != null || i == parts.length - 1) {
                xmlnode = xmlNode;
            }
            i++;
        }

        return xmlnode;
    }

    /**
     * Returns the inner XML of the found node, or null if no node matches.
     */
    public String getNodeXml(String path) {
        XmlNode2 xmlnode = findNode(path, true);
        if (xmlnode == null) {
            return null;
        } else {
            return xmlnode.getInnerXml();
        }
    }

    public XmlNode2 selectNode(String path) {
        return findNode(path, true);
    }

    /**
     * Looks up strictly first, so any missing segment leads to createPath.
     */
    public XmlNode2 getOrCreateNode(String path) {
        XmlNode2 node = findNode(path, false);
        if (node == null) {
            node = createPath(path);
        }
        return node;
    }

    /**
     * When no data container exists, it builds the container and data element under the document
     * element. For an array source it also inserts a name string and an empty stream before the
     * last two elements, which keeps those two at the end.
     */
    private XmlNode2 createPath(String path) {
        document.changeListeners.remove(new ChangeListener2() {
            @Override
            public void onChange(Object sender, ChangeArgs e) {
                onDocumentChanged(XfaDataBinder.this, sender, e);
            }
        });
        XmlNode2 node = getRootNode() != null ? getRootNode().get_Item(XfaNames.lookup("")) : null;
        XmlNode2 node1 = null;

        if (node == null) {
            XmlNode2 container = document.createElement(ErrorMessages28.getMessage(""), XfaNames.lookup(""), ErrorMessages28.getMessage(""));
            XmlNode2 dataNode = document.createElement(XfaNames.lookup(""), "", ErrorMessages28.getMessage(""));
            container.appendChild(dataNode);
            document.getDocumentElement().appendChild(container);
            if (source instanceof PdfArray) {
                VariantConverter.cast(source, PdfArray.class).insert(VariantConverter.cast(source, PdfArray.class).size() - 2, new PdfString(XfaNames.lookup("")));
                VariantConverter.cast(source, PdfArray.class).insert(VariantConverter.cast(source, PdfArray.class).size() - 2, new PdfStream());
            }
            node = dataNode;
        }
        boolean flag = true;
        String as[] = splitPath(path);

        // Existing children are followed while they exist; after the first missing part (flag
        // false), every later part is created without searching.
        for (int i = 0; i < as.length; i++) {
            String s = as[i];
            if (!s.startsWith("")) {
                if (flag) {
                    node1 = findIndexedChild(node, s);
                }
                if (!flag || node1 == null) {
                    int ordinal = parseIndex(s);
                    s = stripIndex(s);
                    s = unescapePath(s);
                    // Elements to append are ordinal minus existing same-named children, plus one,
                    // since the loop runs down to 0 inclusive. For "b[2]" with one b already
                    // present, first is 1 and two b elements are added, so b[2] exists.
                    int first = ordinal - node.selectNodes(s).size();
                    // Append missing siblings up to the requested index
                    for (int j = first; j >= 0; j--) {
                        node.appendChild(node.getOwnerDocument().createElement(s));
                    }

                    // Moves into the element appended last.
                    node = node.getLastChild();
                    flag = false;
                } else {
                    node = node1;
                }
            }
        }

        // The forwarding listener is added again once the path exists.
        document.changeListeners.add(new ChangeListener2() {
            @Override
            public void onChange(Object sender, ChangeArgs e) {
                onDocumentChanged(XfaDataBinder.this, sender, e);
            }
        });
        return node;
    }

    /**
     * Returns the first child whose qualified name matches, or null for a null parent or no match.
     */
    private XmlNode2 findChildByName(XmlNode2 xmlnode, String s) {
        XmlNode2 xmlnode1 = null;
        if (xmlnode != null) {
            for (Iterator iterator = xmlnode.getChildNodes().iterator(); iterator.hasNext(); ) {
                XmlNode2 xmlnode2 = (XmlNode2) iterator.next();
                if (StringHelper.sameOrEqual(xmlnode2.getName(), s)) {
                    xmlnode1 = xmlnode2;
                    break;
                }
            }

        }
        return xmlnode1;
    }

    /**
     * Collects the inner text of each child of the named element, in document order; without that
     * element the list is empty.
     */
    private List<String> getItemValues(XmlNode2 xmlnode) {
        List arraylist = new List();
        XmlNode2 values = findChildByName(xmlnode, ErrorMessages28.getMessage(""));
        if (values != null) {
            Iterator iterator = values.getChildNodes().iterator();
            while (iterator.hasNext()) {
                XmlNode2 xmlnode3 = (XmlNode2) iterator.next();
                arraylist.add(xmlnode3.getInnerText());
            }
        } else {
            findChildByName(xmlnode, XfaNames.lookup(""));
        }
        return arraylist;
    }

    /**
     * Like findChildByName but returns every match; empty for a null parent.
     */
    private List<XmlNode2> findChildrenByName(XmlNode2 xmlnode, String s) {
        List arraylist = new List();
        if (xmlnode != null) {
            for (Iterator iterator = xmlnode.getChildNodes().iterator(); iterator.hasNext(); ) {
                XmlNode2 xmlnode2 = (XmlNode2) iterator.next();
                if (StringHelper.sameOrEqual(xmlnode2.getName(), s))
                    arraylist.add(xmlnode2);
            }

        }
        return arraylist;
    }

    /**
     * Builds "parent.name[n]" style names recursively. A matching node takes its name from an
     * attribute, else its local name, and an occurrence number from hashtable, so same-named
     * siblings get 0, 1, 2 in order. Field nodes end the walk and are added to both lists.
     * Container nodes recurse with a fresh counter table, so numbering restarts inside each
     * container. Other nodes pass their children the same prefix and table, so those children are
     * numbered as siblings of the enclosing container's children.
     */
    private void collectFieldNames(String s, XmlNode2 xmlnode, ArrayList arraylist, List<XfaField> list, Hashtable hashtable) {
        if (XfaNames.lookup("").equals(xmlnode.getName()) || "".equals(xmlnode.getName()) || ErrorMessages28.getMessage("").equals(xmlnode.getName())) {
            String s1 = xmlnode.getAttributes().getNamedItem("") == null ? "" + xmlnode.getLocalName() : xmlnode.getAttributes().getNamedItem("").getValue();
            s1 = s1.replace("", XfaNames.lookup(""));
            int i = 0;
            if (hashtable.containsKey(s1)) {
                i = ((Integer) hashtable.get(s1)).intValue();
            }
            // The stored count is incremented, but the current name uses the old value, so the
            // first occurrence is 0.
            hashtable.put(s1, i + 1);
            s1 = StringHelper.concatStrings(s1, "" + i + "");
            if (s != null && !"".equals(s)) {
                s1 = "" + s + "" + s1;
            }
            if ("".equals(xmlnode.getName())) {
                msArrayList.add(arraylist, s1);
                addFieldByType(s1, xmlnode, list);
                return;
            }
            Hashtable hashtable1 = new Hashtable();
            for (Iterator iterator = xmlnode.iterator(); iterator.hasNext(); ) {
                XmlNode2 xmlnode1 = (XmlNode2) iterator.next();
                collectFieldNames(s1, xmlnode1, arraylist, list, hashtable1);
            }

        } else {
            for (Iterator iterator = xmlnode.iterator(); iterator.hasNext(); ) {
                XmlNode2 xmlnode1 = (XmlNode2) iterator.next();
                collectFieldNames(s, xmlnode1, arraylist, list, hashtable);
            }
        }
    }

    /**
     * Set when a change is waiting; applyChange sets it for any change made while suspended.
     */
    private boolean hasPending;
    private boolean suspended = false;
    /**
     * Form passed to every field object built in addFieldByType.
     */
    private XFAForm xfaForm;

    /**
     * Finds a type child of the field node; the name of that child's first child is looked up in
     * DEFAULT_NAMESPACES to choose the field class. A field with no such child becomes an
     * XfaTextField with a default type name.
     */
    private void addFieldByType(String name, XmlNode2 node, List<XfaField> xfaFields) {
        XmlNode2 xmlncs = findChildByName(node, XfaNames.lookup(""));
        if (xmlncs != null) {
            String nameUrl = xmlncs.getFirstChild().getName();
            List items;
            // A name not in the table (-1) or at a position without its own case (9, 10) falls to
            // the generic XfaField.
            switch (DEFAULT_NAMESPACES.indexOf(nameUrl)) {
                case 0: {
                    xfaFields.add(new XfaSimpleField(xfaForm, name, nameUrl));
                    break;
                }

                default: {
                    xfaFields.add(new XfaField(xfaForm, name, nameUrl));
                    break;
                }

                case 5: {
                    XfaButtonField xfaButtonField = new XfaButtonField(xfaForm, name, nameUrl);
                    xfaFields.add(xfaButtonField);
                    break;
                }
                // Length and start and end characters come from attributes of a nested child. Only
                // the first character of each start and end value is kept, and a non-numeric
                // length makes Integer.parseInt throw NumberFormatException.
                case 7: {
                    XfaBarcodeField xfaBarcodeField = new XfaBarcodeField(xfaForm, name, nameUrl);
                    xfaFields.add(xfaBarcodeField);
                    XmlNode2 bandWidthNode = findChildByName(node, XfaNames.lookup(""));
                    XmlNode2 xmlNodeEx;
                    if (bandWidthNode != null && (xmlNodeEx = findChildByName(bandWidthNode, ErrorMessages28.getMessage(""))) != null) {
                        if (xmlNodeEx.getAttributes().getNamedItem(XfaNames.lookup("")) != null) {
                            xfaBarcodeField.setLength(Integer.parseInt(xmlNodeEx.getAttributes().getNamedItem(ErrorMessages28.getMessage("")).getValue()));
                        }

                        if (xmlNodeEx.getAttributes().getNamedItem(XfaNames.lookup("")) != null) {
                            xfaBarcodeField.setStartChar(xmlNodeEx.getAttributes().getNamedItem(ErrorMessages28.getMessage("")).getValue().charAt(0));
                        }
                        if (xmlNodeEx.getAttributes().getNamedItem(XfaNames.lookup("")) != null) {
                            xfaBarcodeField.setEndChar(xmlNodeEx.getAttributes().getNamedItem(ErrorMessages28.getMessage("")).getValue().charAt(0));
                        }
                    }
                    break;
                }
                // Picks a subtype name: a default, changed when the value text has markers with
                // text between them, and overridden by the first child of a named child of the
                // type element if present. That name's table position then selects subform (9),
                // number (10) or default text field.
                case 6: {
                    String ns = XfaNames.lookup("");
                    XmlNode2 valueNode = findChildByName(node, "");
                    String value = "";
                    XmlNode2 subformNode = null;
                    if (valueNode != null) {
                        value = valueNode.getInnerText();
                        int indexOfStart = value.indexOf(ErrorMessages28.getMessage(""));
                        int indexOfEnd = value.indexOf(XfaNames.lookup(""));
                        // The end marker must follow the start marker with at least one character
                        // between: start 3 and end 10 take characters 4 to 9.
                        if (indexOfStart >= 0 && indexOfEnd >= 0 && indexOfEnd - indexOfStart > 1) {
                            String innerEl = value.substring(indexOfStart + 1, indexOfStart + 1 + (indexOfEnd - indexOfStart - 1));
                            if (innerEl.indexOf("") < 0) {
                                ns = ErrorMessages28.getMessage("");
                            }
                        }
                    }

                    subformNode = findChildByName(xmlncs, "");
                    if (subformNode != null && subformNode.getFirstChild() != null) {
                        ns = subformNode.getFirstChild().getName();
                    }
                    switch (DEFAULT_NAMESPACES.indexOf(ns)) {
                        default: {
                            xfaFields.add(new DefaultTextField(xfaForm, name, nameUrl));
                            break;
                        }

                        case 9: {
                            SubformField subformField = new SubformField(xfaForm, name, nameUrl);
                            xfaFields.add(subformField);
                            break;
                        }
                        case 10: {
                            XfaNumberField textField = new XfaNumberField(xfaForm, name, nameUrl);
                            xfaFields.add(textField);
                            break;
                        }
                    }
                    break;
                }
                // The field's initial value is the inner text of its value child, if any.
                case 1: {
                    XfaTextField textField = new XfaTextField(xfaForm, name, nameUrl);
                    xfaFields.add(textField);
                    XmlNode2 valueNode = findChildByName(node, "");
                    if (valueNode != null) {
                        textField.setValue(valueNode.getInnerText());
                    }

                    break;
                }

                case 8: {
                    XfaImageField textField = new XfaImageField(xfaForm, name, nameUrl);
                    xfaFields.add(textField);
                    break;
                }

                // The assist text is empty when the type element has no matching child.
                case 2: {
                    XmlNode2 assistNode;
                    String assist = "";
                    if ((assistNode = findChildByName(xmlncs, ErrorMessages28.getMessage(""))) != null) {
                        assist = assistNode.getInnerText();
                    }
                    xfaFields.add(new ListBoxField(xfaForm, name, nameUrl, assist));
                    break;
                }

                // The outer XML of every matching child is concatenated into the events text, and
                // multiple selection is enabled only when the type element's attribute equals the
                // expected value.
                case 3: {
                    items = getItemValues(node);
                    int multipleVal = 0;
                    List<XmlNode2> multipleSelNode = findChildrenByName(node, XfaNames.lookup(""));
                    String itemText = "";
                    for (Iterator itemTextIterator = multipleSelNode.iterator(); itemTextIterator.hasNext(); ) {
                        XmlNode2 textNode = (XmlNode2) itemTextIterator.next();
                        itemText = StringHelper.concatStrings(itemText, textNode.getOuterXml());
                    }

                    XmlNode2 multiple;
                    if ((multiple = xmlncs.getAttributes().getNamedItem("")) != null && StringHelper.equalsWithMode(multiple.getValue(), ErrorMessages28.getMessage(""), (short) 1)) {
                        multipleVal = 1;
                    }
                    XfaChoiceListField dropDownField = new XfaChoiceListField(xfaForm, name, nameUrl, items, multipleVal != 0);
                    dropDownField.setEvents(itemText);
                    xfaFields.add(dropDownField);
                    break;
                }

                case 4: {
                    items = getItemValues(node);
                    XfaCheckButtonField checkButtonField = new XfaCheckButtonField(xfaForm, name, nameUrl, items);
                    xfaFields.add(checkButtonField);
                    break;
                }
            }

        } else {
            xfaFields.add(new XfaTextField(xfaForm, name, XfaNames.lookup("")));
        }
    }

    /**
     * True if the flag is set or any packet node is queued.
     */
    private boolean hasPendingChanges() {
        return hasPending || pendingNodes.keySet().size() > 0;
    }

    /**
     * For array sources the changed node's packet is found by walking its ancestors; a change
     * outside every named packet (idx -1) is ignored. When suspended, the packet root is queued
     * and replaces any earlier entry for that index; otherwise that one packet stream is rewritten
     * at once.
     */
    private void applyChange(Object obj, ChangeArgs e) {
        if (this.source instanceof PdfArray) {
            XmlNode2 tmpXmlNode = e.getNode();
            XmlNode2 node[] = new XmlNode2[1];
            node[0] = tmpXmlNode;
            int idx = findMatchingName(node, getPathNames());
            tmpXmlNode = node[0];
            if (idx != -1) {
                if (isSuspended()) {
                    pendingNodes.put(idx, tmpXmlNode);
                    hasPending = true;
                } else {
                    replaceNodeAt(idx, tmpXmlNode);
                }
            }

            return;
        }

        // For a single-stream source, each unsuspended change saves the whole document.
        if (isSuspended()) {
            hasPending = true;
        } else {
            writeToSource();
        }
    }

    /**
     * XPath query using the navigator's namespaces; null when nothing matches.
     */
    public XmlNode2 getRootNode() {
        return document.selectSingleNode(ErrorMessages28.getMessage(""), navigator);
    }

    public XmlNode2 getConfigNode() {
        return document.selectSingleNode(ErrorMessages28.getMessage(""), navigator);
    }


    /**
     * Looks up strictly and creates the path if any part is missing. A node with no children gets
     * the text directly. Otherwise the last text child is updated, and a new text child is added
     * only for a non-blank value, so a blank value on a node without text changes nothing. Element
     * children are left in place.
     */
    public void setNodeValue(String name, String value) {
        XmlNode2 node = findNode(name, false);
        if (node == null) {
            node = createPath(name);
        }
        if (node.getChildNodes().size() == 0) {
            node.setInnerText(value);

        } else {
            XmlDomText valueNode = null;
            for (Iterator iterator = node.getChildNodes().iterator(); iterator.hasNext(); ) {
                XmlNode2 xmlNode = (XmlNode2) iterator.next();
                if (xmlNode instanceof XmlDomText) {
                    valueNode = VariantConverter.cast(xmlNode, XmlDomText.class);

                }
            }

            if (valueNode == null && !isBlank(value)) {
                valueNode = node.getOwnerDocument().createTextNode("");
                node.appendChild(valueNode);

            }
            if (valueNode != null) {
                valueNode.setValue(value);
            }
        }
    }

    /**
     * Tries up to three XPath queries and uses the first that returns nodes. Paths are built per
     * node and de-duplicated, keeping the order in which they were first seen.
     */
    public String[] getBoundPaths() {
        NodeList2 nodeList = document.selectNodes(ErrorMessages28.getMessage(""), navigator);
        if (nodeList.size() == 0) {
            nodeList = document.selectNodes(XfaNames.lookup(""), navigator);
        }
        if (nodeList.size() == 0) {
            nodeList = document.selectNodes(ErrorMessages28.getMessage(""), navigator);
        }
        ArrayList paths = new ArrayList();
        Hashtable seenPaths = new Hashtable();
        StringBuilder sb = new StringBuilder();
        if (nodeList.size() > 0) {
            for (Iterator nodeItration = nodeList.iterator(); nodeItration.hasNext(); ) {
                XmlNode2 node = (XmlNode2) nodeItration.next();
                String path = buildNodePath(node, sb);
                if (!seenPaths.containsKey(path)) {
                    msArrayList.add(paths, path);
                    seenPaths.addItem(path, true);
                }
                // sb is shared with buildNodePath, so it is emptied before the next node's path is
                // built.
                sb.delete(0, 0 + sb.length());
            }

        }

        String[] result = (String[]) msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(paths), String.class);
        return result;
    }

    /**
     * Runs the same walk as getXfaFields, but returns only the names, in walk order.
     */
    public String[] getFieldNames() {
        com.spire.ms.System.Collections.ArrayList arraylist = new com.spire.ms.System.Collections.ArrayList();
        List arraylist1 = new List();
        collectFieldNames(null, findRootNode(), arraylist, arraylist1, new Hashtable());
        java.util.ArrayList stringArrList = new java.util.ArrayList();
        for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            stringArrList.add(obj);
        }
        String[] result = (String[]) msArrayList.toArray(stringArrList, String.class);
        return result;
    }

    /**
     * Returns the typed fields from the walk; the names list is discarded.
     */
    public List<XfaField> getXfaFields() {
        ArrayList names = new ArrayList();
        List fields = new List<>();
        collectFieldNames(null, findRootNode(), names, fields, new Hashtable());
        return fields;
    }

    /**
     * Tries four queries in order and returns the first match, or null when none match.
     */
    public XmlNode2 findRootNode() {
        XmlNode2 node = document.selectSingleNode(XfaNames.lookup(""), navigator);
        if (node == null) {
            node = document.selectSingleNode(ErrorMessages28.getMessage(""), navigator);
        }
        if (node == null) {
            node = document.selectSingleNode(XfaNames.lookup(""), navigator);
        }
        if (node == null) {
            node = document.selectSingleNode(ErrorMessages28.getMessage(""), navigator);
        }
        return node;
    }

    /**
     * The returned document is live: edits to it trigger the same write-back as edits made through
     * this class.
     */
    public XmlDocument getDocument() {
        return document;
    }

    // Walks up from the node and returns the index of the last name that matched; node[0] gets the matching node
    private int findMatchingName(XmlNode2 node[], String names[]) {
        int idx = -1;
        XmlNode2 result = null;
        do {
            if (node[0] == null)
                break;
            for (int i = 0; i < names.length; i++) {
                // A prefixed name is compared after the colon as well, so "x:name" also matches
                // "name".
                if (StringHelper.sameOrEqual(node[0].getName(), names[i]) || node[0].getName().indexOf(':') != -1 && StringHelper.sameOrEqual(StringHelper.removeRange(node[0].getName(), 0, node[0].getName().indexOf(':') + 1), names[i])) {
                    idx = i;
                    result = node[0];
                }

            }

            // Attributes have no parent node, so the walk continues from the owning element.
            if (node[0] instanceof XmlAttribute)
                node[0] = VariantConverter.cast(node[0], XmlAttribute.class).getOwnerElement();
            else
                node[0] = node[0].getParentNode();

        } while (true);
        // The walk runs to the top, so the outermost matching ancestor wins; within one node a
        // later name in the list overrides an earlier one. node[0] is null when nothing matched.
        node[0] = result;
        return idx;
    }

    private NodeEventHandler navigator;

    private XmlDocument document;
}
