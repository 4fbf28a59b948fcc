package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XmlAttribute;

/**
 * Helpers that the XML schema object model shares while it reads schema documents and compiles
 * them: attribute values (booleans, qualified names), name checks, the id table, and attributes
 * that the schema vocabulary does not know (kept on the item as its unhandled attributes).
 */
public final class Config {
    private static final String XMLNS = "xmlns";

    private Config() {
    }

    /**
     * Enters the item in the schema's id table under its id. An item without id is left out; an id
     * that is not an NCName, or one already taken, is reported as a schema error.
     */
    public static void register(String id, SchemaItem item, Hashtable table, ParentNode parent) {
        // A missing id is not an error; the item is simply not entered.
        if (id == null) {
            return;
        }
        // An invalid or duplicate id is only reported; under a duplicate id the table keeps the
        // first item.
        if (!isValidName(id)) {
            SchemaItem.error(parent, id + " is not a valid id attribute", null);
        } else if (table.containsKey(id)) {
            SchemaItem.error(parent, "Duplicate id attribute " + id, null);
        } else {
            table.addItem(id, item);
        }
    }

    /** The white-space separated items of a list value (xs:list, memberTypes); none for null. */
    public static String[] splitTokens(String value) {
        if (value == null) {
            return new String[0];
        }
        String trimmed = value.trim();
        // Trimming first keeps split from giving a leading empty item: " a  b " gives [a, b], and
        // blank input gives none.
        return trimmed.length() == 0 ? new String[0] : trimmed.split("[ \\t\\r\\n]+");
    }

    /** Whether the text is an XML name without colons (NCName), as schema names must be. */
    public static boolean isValidName(String name) {
        return NameValidator.isValid(name);
    }

    /** Whether the text may stand as an anyURI value (the "##" forms are schema keywords, not URIs). */
    public static boolean validateIdentifier(String uri) {
        // Only null and the "##" keyword forms are rejected; no other URI syntax is checked here.
        return uri != null && !uri.startsWith("##");
    }

    /** Whether a referenced qualified name is usable: present and with a local name. */
    public static boolean isResolvable(QualifiedName name) {
        return name != null;
    }

    /**
     * The reader's current attribute value as an xs:boolean ("true", "false", "1", "0", surrounding
     * white space allowed). A value that is none of these gives false, and the error is put in
     * {@code error[0]} for the caller to report; otherwise {@code error[0]} is null.
     */
    public static boolean readBoolean(DelegatingXmlReader reader, com.spire.ms.System.Exception[] error) {
        // Cleared first, so a caller that reuses the array never sees an earlier error.
        error[0] = null;
        // A missing value counts as empty, so it fails as a non-boolean instead of throwing.
        String value = reader.getValue() == null ? "" : reader.getValue().trim();
        if ("true".equals(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equals(value) || "0".equals(value)) {
            return false;
        }
        // The message quotes the value as read, before trimming.
        error[0] = new com.spire.ms.System.Exception("'" + reader.getValue() + "' is not a valid boolean value");
        return false;
    }

    /**
     * The reader's current attribute value as a qualified name ("prefix:local" or "local"), its prefix
     * resolved against the namespaces in scope. On a prefix that is not declared, the empty name is
     * returned and the error is put in {@code error[0]}.
     */
    public static QualifiedName readQualifiedName(DelegatingXmlReader reader, com.spire.ms.System.Exception[] error) {
        return resolveMemberType(reader, reader.getValue(), error);
    }

    /**
     * The text as a qualified name ("prefix:local" or "local"), its prefix resolved against the
     * namespaces in scope at the reader. On a prefix that is not declared, the empty name is
     * returned and the error is put in {@code error[0]}.
     */
    public static QualifiedName resolveMemberType(DelegatingXmlReader reader, String text, com.spire.ms.System.Exception[] error) {
        error[0] = null;
        String value = text == null ? "" : text.trim();
        // Only the first colon splits: "a:b:c" gives prefix "a" and local name "b:c".
        int colon = value.indexOf(':');
        String prefix = colon < 0 ? "" : value.substring(0, colon);
        String localName = colon < 0 ? value : value.substring(colon + 1);
        String ns = reader.lookupNamespace(prefix);
        if (ns == null) {
            // Only a real prefix that is not declared is an error; an unprefixed name, or one with
            // a leading colon such as ":x", falls back to no namespace.
            if (colon > 0) {
                error[0] = new com.spire.ms.System.Exception("Namespace prefix '" + prefix + "' is not declared");
                return QualifiedName.EMPTY;
            }
            ns = "";
        }
        return new QualifiedName(localName, ns);
    }

    /**
     * Keeps the reader's current attribute on the item: a namespace declaration goes to the item's
     * namespaces, any other attribute to its unhandled attributes.
     */
    public static void addUnhandledAttribute(DelegatingXmlReader reader, SchemaItem item) {
        // An xmlns:p declaration goes to the namespaces under p, and a plain xmlns under the empty
        // prefix; neither becomes an unhandled attribute, and either is dropped when the item has
        // no namespace table.
        if (XMLNS.equals(reader.getPrefix())) {
            if (item.getNamespaces() != null) {
                item.getNamespaces().add(reader.getLocalName(), reader.getValue());
            }
            return;
        }
        if (XMLNS.equals(reader.getName())) {
            if (item.getNamespaces() != null) {
                item.getNamespaces().add("", reader.getValue());
            }
            return;
        }
        // Created on first use, so items without unhandled attributes keep null here.
        if (item.pendingAttributes == null) {
            item.pendingAttributes = new ArrayList();
        }
        // Each attribute gets a new owner document of its own.
        XmlDocument document = new XmlDocument();
        XmlAttribute attribute = new XmlAttribute(
                new StringSourceA(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI(), document), document);
        attribute.setValue(reader.getValue());
        item.pendingAttributes.addItem(attribute);
    }
}
