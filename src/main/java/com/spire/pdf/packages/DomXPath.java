/*
 * Parses and evaluates an XPath expression in a single recursive-descent pass. Each grammar method
 * advances the shared cursor pos and turns an input node list into an output node list. Predicates
 * are parsed again for each candidate by resetting pos to the predicate's start, and
 * skipPredicates moves past them once every context node is done. Lists drop duplicate nodes by
 * identity as they are built, and select then reorders the result by walking each distinct tree
 * from its top. Leftover text, an unknown axis, an undefined prefix or a missing bracket throws
 * IllegalArgumentException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Evaluates the location paths of XPath 1.0 on the library's XML DOM, as SelectNodes and
 * SelectSingleNode do: absolute ("/", "//") and relative paths, unions ("|"), the child,
 * descendant, descendant-or-self, self, parent, ancestor, following-sibling, preceding-sibling and
 * attribute axes (with the ".", "..", "@" and "//" abbreviations), name tests ("name",
 * "prefix:name", "*", "prefix:*") and the node tests text(), node() and comment(), and predicates
 * that are a position, last(), a path (true when it selects a node) or a comparison of a path or
 * of position() with a literal or number ("=", "!=", "&lt;", "&lt;=", "&gt;", "&gt;=") joined by
 * "and" and "or". Prefixes are resolved by the namespace resolver given; an unprefixed name
 * matches a node in no namespace. The nodes come back in document order, each once.
 */
public final class DomXPath {
    private final String text;
    private final INamespaceResolver resolver;
    /**
     * The parse cursor into text, shared by every grammar method. Methods that evaluate the same
     * text once per candidate save it and put it back.
     */
    private int pos;

    private DomXPath(String text, INamespaceResolver resolver) {
        this.text = text;
        this.resolver = resolver;
    }

    /** The nodes the path selects from the context node, in document order. */
    public static List<XmlNode2> select(XmlNode2 context, String xpath, INamespaceResolver resolver) {
        if (xpath == null) {
            throw new IllegalArgumentException("xpath");
        }
        DomXPath parser = new DomXPath(xpath, resolver);
        // Evaluation starts from a one-node list holding the context.
        List<XmlNode2> result = parser.parseUnion(single(context));
        parser.skipSpace();
        // Text left over after a complete expression is an error; for "a b" the parser stops after
        // "a", leaving pos on 'b', so the call throws.
        if (parser.pos != xpath.length()) {
            throw new IllegalArgumentException("'" + xpath + "' has an invalid token at " + parser.pos);
        }
        // Unions and descendant steps can produce nodes out of order, so the order is rebuilt from
        // the trees at the end.
        return sortInDocumentOrder(result);
    }

    /** The first node the path selects from the context node, or null. */
    public static XmlNode2 selectFirst(XmlNode2 context, String xpath, INamespaceResolver resolver) {
        List<XmlNode2> nodes = select(context, xpath, resolver);
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    private static List<XmlNode2> single(XmlNode2 node) {
        List<XmlNode2> list = new ArrayList<XmlNode2>();
        list.add(node);
        return list;
    }

    // Union := Path ('|' Path)*
    private List<XmlNode2> parseUnion(List<XmlNode2> context) {
        List<XmlNode2> result = parsePath(context);
        skipSpace();
        while (peek('|')) {
            pos++;
            // The union keeps the left operand's order and appends only nodes not already present,
            // so "a|a" yields each a once.
            result = merge(result, parsePath(context));
            skipSpace();
        }
        return result;
    }

    // Path := ('/' | '//')? Step (('/' | '//') Step)*
    private List<XmlNode2> parsePath(List<XmlNode2> context) {
        skipSpace();
        List<XmlNode2> current = context;
        // An absolute path replaces the context by the root of each context node, each root once.
        if (peek('/')) {
            List<XmlNode2> roots = new ArrayList<XmlNode2>();
            for (XmlNode2 node : context) {
                addOnce(roots, rootOf(node));
            }
            current = roots;
            pos++;
            // A leading "//" widens the roots to themselves plus all their descendants before the
            // first step, so "//b" finds b at any depth.
            if (peek('/')) {
                pos++;
                current = descendantsOrSelf(current);
            } else {
                skipSpace();
                // A "/" that no step follows selects just the roots, so "/" alone returns the
                // document node.
                if (!startsStep()) {
                    return current;
                }
            }
        }
        current = parseStep(current);
        skipSpace();
        while (peek('/')) {
            pos++;
            // A "//" between steps inserts descendant-or-self, so "a//b" finds b at any depth
            // below each a.
            if (peek('/')) {
                pos++;
                current = descendantsOrSelf(current);
            }
            current = parseStep(current);
            skipSpace();
        }
        return current;
    }

    private boolean startsStep() {
        if (pos >= text.length()) {
            return false;
        }
        char c = text.charAt(pos);
        return c == '.' || c == '@' || c == '*' || c == '_' || Character.isLetter(c);
    }

    // Step := '.' | '..' | (Axis '::' | '@')? NodeTest Predicate*
    private List<XmlNode2> parseStep(List<XmlNode2> context) {
        skipSpace();
        // ".." is checked before "." so that a parent step is not read as a self step followed by
        // a stray dot.
        if (text.startsWith("..", pos)) {
            pos += 2;
            List<XmlNode2> result = new ArrayList<XmlNode2>();
            for (XmlNode2 node : context) {
                XmlNode2 parent = parentOf(node);
                if (parent != null) {
                    addOnce(result, parent);
                }
            }
            return result;
        }
        if (peek('.')) {
            pos++;
            return context;
        }
        String axis = "child";
        if (peek('@')) {
            pos++;
            axis = "attribute";
        } else {
            // A name followed by "::" is an axis; otherwise pos is rewound so the same name is
            // read again as the node test, as in "child::x" against "x".
            int save = pos;
            String name = readName();
            skipSpace();
            if (name != null && text.startsWith("::", pos)) {
                pos += 2;
                axis = name;
            } else {
                pos = save;
            }
        }
        skipSpace();
        NodeTest test = parseNodeTest();
        List<XmlNode2> result = new ArrayList<XmlNode2>();
        for (XmlNode2 node : context) {
            List<XmlNode2> candidates = new ArrayList<XmlNode2>();
            for (XmlNode2 candidate : axisNodes(node, axis)) {
                if (test.matches(candidate, "attribute".equals(axis))) {
                    candidates.add(candidate);
                }
            }
            // Predicates are parsed again for each context node, so positions count within that
            // node's own candidates: "item[1]" keeps the first item child of each context node,
            // not only the first one overall.
            int save = pos;
            candidates = applyPredicates(candidates);
            for (XmlNode2 candidate : candidates) {
                addOnce(result, candidate);
            }
            pos = save;
        }
        // The loop always leaves pos at the first predicate, even when the context was empty, so
        // this moves past the predicates once.
        skipPredicates();
        return result;
    }

    private List<XmlNode2> applyPredicates(List<XmlNode2> candidates) {
        skipSpace();
        while (peek('[')) {
            pos++;
            int start = pos;
            List<XmlNode2> kept = new ArrayList<XmlNode2>();
            for (int i = 0; i < candidates.size(); i++) {
                pos = start;
                // Positions are 1-based and size is the candidate count, which is how last() and a
                // bare number are answered for each candidate.
                if (parseOr(candidates.get(i), i + 1, candidates.size())) {
                    kept.add(candidates.get(i));
                }
            }
            if (candidates.isEmpty()) {
                // With no candidates, the predicate is still parsed once with a null node, only to
                // bring pos to its closing bracket.
                parseOr(null, 0, 0);
            }
            skipSpace();
            expect(']');
            // Further predicates filter the survivors, so in "x[@a][1]" the position counts only
            // among x nodes that have an a attribute.
            candidates = kept;
            skipSpace();
        }
        return candidates;
    }

    // Moves past the predicates of a step whose candidates were all evaluated.
    private void skipPredicates() {
        skipSpace();
        while (peek('[')) {
            // Depth and quote tracking make the skip end at the bracket that closes the predicate,
            // not at a nested one or at a ']' inside a literal.
            int depth = 0;
            char quote = 0;
            for (; pos < text.length(); pos++) {
                char c = text.charAt(pos);
                if (quote != 0) {
                    if (c == quote) {
                        quote = 0;
                    }
                } else if (c == '\'' || c == '"') {
                    quote = c;
                } else if (c == '[') {
                    depth++;
                } else if (c == ']') {
                    depth--;
                    if (depth == 0) {
                        pos++;
                        break;
                    }
                }
            }
            skipSpace();
        }
    }

    // Or := And ('or' And)*
    private boolean parseOr(XmlNode2 node, int position, int size) {
        boolean value = parseAnd(node, position, size);
        while (keyword("or")) {
            // Both sides are always parsed, because parsing is what moves pos past the right-hand
            // operand; only the boolean result is combined.
            boolean right = parseAnd(node, position, size);
            value = value || right;
        }
        return value;
    }

    // And := Comparison ('and' Comparison)*
    private boolean parseAnd(XmlNode2 node, int position, int size) {
        boolean value = parseComparison(node, position, size);
        while (keyword("and")) {
            boolean right = parseComparison(node, position, size);
            value = value && right;
        }
        return value;
    }

    // Comparison := Operand (op Operand)?; a number alone is a position, a path alone is a test.
    private boolean parseComparison(XmlNode2 node, int position, int size) {
        Object left = parseOperand(node, position, size);
        skipSpace();
        String op = null;
        // Two-character operators are tried first, so "<=" is not read as "<" followed by a stray
        // "=".
        for (String candidate : new String[] { "!=", "<=", ">=", "=", "<", ">" }) {
            if (text.startsWith(candidate, pos)) {
                op = candidate;
                pos += candidate.length();
                break;
            }
        }
        if (op == null) {
            if (left instanceof Double) {
                // A number alone is a position test: "[2]" keeps the second candidate, and
                // "[last()]" keeps the candidate whose position equals the size.
                return ((Double) left).doubleValue() == position;
            }
            if (left instanceof List) {
                // A path alone is true when it selects at least one node from the candidate.
                return !((List<?>) left).isEmpty();
            }
            return left instanceof String && ((String) left).length() > 0;
        }
        Object right = parseOperand(node, position, size);
        return compare(left, op, right);
    }

    private Object parseOperand(XmlNode2 node, int position, int size) {
        skipSpace();
        if (peek('\'') || peek('"')) {
            // A literal runs to the next quote of the same kind, with no escape sequences.
            char quote = text.charAt(pos++);
            int end = text.indexOf(quote, pos);
            if (end < 0) {
                throw new IllegalArgumentException("'" + text + "' has an unterminated string");
            }
            String literal = text.substring(pos, end);
            pos = end + 1;
            return literal;
        }
        if (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '-')) {
            // A number starts with a digit or '-', then takes digits and dots, as in "-1.5".
            int start = pos++;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            return Double.valueOf(text.substring(start, pos));
        }
        if (text.startsWith("last()", pos)) {
            pos += 6;
            return Double.valueOf(size);
        }
        if (text.startsWith("position()", pos)) {
            pos += 10;
            return Double.valueOf(position);
        }
        if (node == null) {
            // no candidate to evaluate against: only move past the path
            parsePath(new ArrayList<XmlNode2>());
            return new ArrayList<XmlNode2>();
        }
        // A relative path is evaluated from the candidate alone, as in "@id" or "title".
        return parsePath(single(node));
    }

    private static boolean compare(Object left, String op, Object right) {
        // A node list compares true when any of its nodes' string values does, so "[book/@year >
        // 2000]" holds when any one year is greater.
        if (left instanceof List) {
            for (XmlNode2 node : castNodes(left)) {
                if (compare(stringValue(node), op, right)) {
                    return true;
                }
            }
            return false;
        }
        if (right instanceof List) {
            for (XmlNode2 node : castNodes(right)) {
                if (compare(left, op, stringValue(node))) {
                    return true;
                }
            }
            return false;
        }
        if ("=".equals(op) || "!=".equals(op)) {
            boolean equal;
            // Equality is numeric when either side is a number and textual otherwise, so "01" = 1
            // holds while "01" = '1' does not.
            if (left instanceof Double || right instanceof Double) {
                equal = toNumber(left) == toNumber(right);
            } else {
                equal = String.valueOf(left).equals(String.valueOf(right));
            }
            return "=".equals(op) == equal;
        }
        // Ordering comparisons are always numeric; text that does not parse becomes NaN, which
        // makes each of the four comparisons false.
        double a = toNumber(left);
        double b = toNumber(right);
        if ("<".equals(op)) {
            return a < b;
        }
        if ("<=".equals(op)) {
            return a <= b;
        }
        if (">".equals(op)) {
            return a > b;
        }
        return a >= b;
    }

    @SuppressWarnings("unchecked")
    private static List<XmlNode2> castNodes(Object value) {
        return (List<XmlNode2>) value;
    }

    private static double toNumber(Object value) {
        if (value instanceof Double) {
            return ((Double) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String stringValue(XmlNode2 node) {
        // An attribute's string value is its value, any other node's is its text content; null
        // becomes "".
        if (node instanceof XmlAttribute) {
            String value = node.getValue();
            return value == null ? "" : value;
        }
        String value = node.getTextContent();
        return value == null ? "" : value;
    }

    private NodeTest parseNodeTest() {
        skipSpace();
        // "*" matches any name, but only on nodes of the axis's principal type (see
        // NodeTest.matches).
        if (peek('*')) {
            pos++;
            return new NodeTest(NodeTest.ANY_NAME, null, null);
        }
        String name = readName();
        if (name == null) {
            throw new IllegalArgumentException("'" + text + "' has no node test at " + pos);
        }
        // text(), node() and comment() are recognized only with "()" directly after the name;
        // otherwise "text" is an ordinary element name.
        if (text.startsWith("()", pos) && ("text".equals(name) || "node".equals(name) || "comment".equals(name))) {
            pos += 2;
            int kind = "text".equals(name) ? NodeTest.TEXT : "node".equals(name) ? NodeTest.ANY_NODE : NodeTest.COMMENT;
            return new NodeTest(kind, null, null);
        }
        // A single colon marks a prefix and a double colon an axis: "w:p" gives a name test in the
        // resolved namespace, and "w:*" matches any name in it.
        if (peek(':') && !text.startsWith("::", pos)) {
            pos++;
            String ns = lookupNamespace(name);
            if (peek('*')) {
                pos++;
                return new NodeTest(NodeTest.NAMESPACE, ns, null);
            }
            String local = readName();
            if (local == null) {
                throw new IllegalArgumentException("'" + text + "' has an invalid name at " + pos);
            }
            return new NodeTest(NodeTest.NAME, ns, local);
        }
        // An unprefixed name gets namespace "", so it never matches a node in a default namespace.
        return new NodeTest(NodeTest.NAME, "", name);
    }

    private String lookupNamespace(String prefix) {
        // With no resolver, every prefix counts as undefined.
        String ns = resolver == null ? null : resolver.lookupNamespace(prefix);
        if (ns == null) {
            throw new IllegalArgumentException("Namespace prefix '" + prefix + "' is not defined.");
        }
        return ns;
    }

    // An NCName (letters, digits, '-', '_', '.'), or null where none starts here.
    private String readName() {
        int start = pos;
        // A name starts with a letter or '_'; a digit or other character there gives null.
        if (pos < text.length() && (Character.isLetter(text.charAt(pos)) || text.charAt(pos) == '_')) {
            pos++;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (Character.isLetterOrDigit(c) || c == '-' || c == '_' || c == '.') {
                    pos++;
                } else {
                    break;
                }
            }
            return text.substring(start, pos);
        }
        return null;
    }

    private boolean keyword(String word) {
        skipSpace();
        if (text.startsWith(word, pos)) {
            int end = pos + word.length();
            // The word must be followed by whitespace, '(', '@' or a quote, so "order" is not
            // split into "or" plus "der"; a keyword at the very end of the text is not taken.
            if (end < text.length() && (Character.isWhitespace(text.charAt(end)) || text.charAt(end) == '('
                    || text.charAt(end) == '@' || text.charAt(end) == '\'' || text.charAt(end) == '"')) {
                pos = end;
                return true;
            }
        }
        return false;
    }

    private boolean peek(char c) {
        return pos < text.length() && text.charAt(pos) == c;
    }

    private void expect(char c) {
        if (!peek(c)) {
            throw new IllegalArgumentException("'" + text + "' expects '" + c + "' at " + pos);
        }
        pos++;
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    /**
     * Each axis lists its nodes outward from the node, so predicate positions follow that order:
     * "preceding-sibling::x[1]" is the nearest earlier x and "ancestor::x[1]" the nearest
     * enclosing one.
     */
    private static List<XmlNode2> axisNodes(XmlNode2 node, String axis) {
        List<XmlNode2> result = new ArrayList<XmlNode2>();
        if ("child".equals(axis)) {
            // Attributes have no children or siblings on these axes.
            if (!(node instanceof XmlAttribute)) {
                for (XmlNode2 child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                    result.add(child);
                }
            }
        } else if ("attribute".equals(axis)) {
            if (!(node instanceof XmlAttribute) && node.getAttributes() != null) {
                for (XmlAttribute attribute : node.getAttributes()) {
                    result.add(attribute);
                }
            }
        } else if ("self".equals(axis)) {
            result.add(node);
        } else if ("parent".equals(axis)) {
            XmlNode2 parent = parentOf(node);
            if (parent != null) {
                result.add(parent);
            }
        } else if ("ancestor".equals(axis) || "ancestor-or-self".equals(axis)) {
            if ("ancestor-or-self".equals(axis)) {
                result.add(node);
            }
            for (XmlNode2 parent = parentOf(node); parent != null; parent = parentOf(parent)) {
                result.add(parent);
            }
        } else if ("descendant".equals(axis) || "descendant-or-self".equals(axis)) {
            if ("descendant-or-self".equals(axis)) {
                result.add(node);
            }
            addDescendants(node, result);
        } else if ("following-sibling".equals(axis)) {
            if (!(node instanceof XmlAttribute)) {
                for (XmlNode2 sibling = node.getNextSibling(); sibling != null; sibling = sibling.getNextSibling()) {
                    result.add(sibling);
                }
            }
        } else if ("preceding-sibling".equals(axis)) {
            if (!(node instanceof XmlAttribute)) {
                for (XmlNode2 sibling = node.getPreviousSibling(); sibling != null; sibling = sibling.getPreviousSibling()) {
                    result.add(sibling);
                }
            }
        } else {
            // Any axis name not handled above, such as following or preceding, is rejected.
            throw new IllegalArgumentException("The axis '" + axis + "' is not supported.");
        }
        return result;
    }

    /**
     * Appends descendants depth-first, each node before its own children.
     */
    private static void addDescendants(XmlNode2 node, List<XmlNode2> result) {
        if (node instanceof XmlAttribute) {
            return;
        }
        for (XmlNode2 child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            result.add(child);
            addDescendants(child, result);
        }
    }

    private static List<XmlNode2> descendantsOrSelf(List<XmlNode2> nodes) {
        List<XmlNode2> result = new ArrayList<XmlNode2>();
        for (XmlNode2 node : nodes) {
            // Overlapping inputs, such as a node and one of its own descendants, contribute each
            // node once, at its first appearance.
            addOnce(result, node);
            List<XmlNode2> below = new ArrayList<XmlNode2>();
            addDescendants(node, below);
            for (XmlNode2 descendant : below) {
                addOnce(result, descendant);
            }
        }
        return result;
    }

    private static XmlNode2 parentOf(XmlNode2 node) {
        if (node instanceof XmlAttribute) {
            // An attribute's parent is its owner element, since attributes are not children in
            // this DOM.
            return ((XmlAttribute) node).getOwnerElement();
        }
        return node.getParentNode();
    }

    private static XmlNode2 rootOf(XmlNode2 node) {
        // The root is the document itself, else its owner document, else, for a node outside any
        // document, its topmost ancestor.
        if (node instanceof XmlDocument) {
            return node;
        }
        XmlDocument document = node.getOwnerDocument();
        if (document != null) {
            return document;
        }
        XmlNode2 top = node;
        for (XmlNode2 parent = parentOf(top); parent != null; parent = parentOf(parent)) {
            top = parent;
        }
        return top;
    }

    private static void addOnce(List<XmlNode2> list, XmlNode2 node) {
        for (XmlNode2 existing : list) {
            // Compared by identity, so equal-looking but distinct nodes are both kept.
            if (existing == node) {
                return;
            }
        }
        list.add(node);
    }

    private static List<XmlNode2> merge(List<XmlNode2> first, List<XmlNode2> second) {
        List<XmlNode2> result = new ArrayList<XmlNode2>(first);
        for (XmlNode2 node : second) {
            addOnce(result, node);
        }
        return result;
    }

    // Orders the nodes as they stand in their document: a node before its attributes, its
    // attributes before its children, children in sibling order.
    private static List<XmlNode2> sortInDocumentOrder(List<XmlNode2> nodes) {
        if (nodes.size() < 2) {
            return nodes;
        }
        IdentityHashMap<XmlNode2, Boolean> wanted = new IdentityHashMap<XmlNode2, Boolean>();
        IdentityHashMap<XmlNode2, Boolean> roots = new IdentityHashMap<XmlNode2, Boolean>();
        List<XmlNode2> rootOrder = new ArrayList<XmlNode2>();
        for (XmlNode2 node : nodes) {
            wanted.put(node, Boolean.TRUE);
            // Each distinct top-level ancestor is walked once, in the order its first node
            // appeared in the list.
            XmlNode2 top = node;
            for (XmlNode2 parent = parentOf(top); parent != null; parent = parentOf(parent)) {
                top = parent;
            }
            if (roots.put(top, Boolean.TRUE) == null) {
                rootOrder.add(top);
            }
        }
        List<XmlNode2> result = new ArrayList<XmlNode2>();
        for (XmlNode2 root : rootOrder) {
            collectInOrder(root, wanted, result);
        }
        return result;
    }

    private static void collectInOrder(XmlNode2 node, IdentityHashMap<XmlNode2, Boolean> wanted, List<XmlNode2> result) {
        // Preorder: a node, then its wanted attributes in attribute order, then its children.
        if (wanted.containsKey(node)) {
            result.add(node);
        }
        if (node instanceof XmlAttribute) {
            return;
        }
        if (node.getAttributes() != null) {
            for (XmlAttribute attribute : node.getAttributes()) {
                if (wanted.containsKey(attribute)) {
                    result.add(attribute);
                }
            }
        }
        for (XmlNode2 child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            collectInOrder(child, wanted, result);
        }
    }

    /** A node test of a step. */
    private static final class NodeTest {
        /**
         * Kinds of node test: a name, any name, any name in a namespace, text(), node() and
         * comment().
         */
        static final int NAME = 0;
        static final int ANY_NAME = 1;
        static final int NAMESPACE = 2;
        static final int TEXT = 3;
        static final int ANY_NODE = 4;
        static final int COMMENT = 5;

        private final int kind;
        private final String namespaceUri;
        private final String localName;

        NodeTest(int kind, String namespaceUri, String localName) {
            this.kind = kind;
            this.namespaceUri = namespaceUri;
            this.localName = localName;
        }

        boolean matches(XmlNode2 node, boolean onAttributeAxis) {
            // node(), text() and comment() ignore the axis; text() also matches CDATA sections.
            ItemType2 type = node.getNodeType();
            switch (kind) {
                case ANY_NODE:
                    return true;
                case TEXT:
                    return type == ItemType2.TEXT || type == ItemType2.CDATA_SECTION;
                case COMMENT:
                    return type == ItemType2.COMMENT;
                default:
                    break;
            }
            // Name tests match only attributes on the attribute axis and only elements on every
            // other axis.
            ItemType2 principal = onAttributeAxis ? ItemType2.ATTRIBUTE : ItemType2.ELEMENT;
            if (type != principal) {
                return false;
            }
            // Namespace declarations are left out of attribute name tests, so "@*" does not return
            // xmlns attributes.
            if (onAttributeAxis && isNamespaceDeclaration(node)) {
                return false;
            }
            if (kind == ANY_NAME) {
                return true;
            }
            // A null namespace counts as "", the value an unprefixed test carries.
            String ns = node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
            if (!ns.equals(namespaceUri)) {
                return false;
            }
            // A prefix:* test accepts any local name once the namespace matches.
            return kind == NAMESPACE || localName.equals(node.getLocalName());
        }

        private static boolean isNamespaceDeclaration(XmlNode2 node) {
            return "xmlns".equals(node.getPrefix()) || "xmlns".equals(node.getNodeName());
        }
    }
}
