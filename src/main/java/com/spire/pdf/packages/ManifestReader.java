/*
 * Builds a list of manifest entries from one attribute set of an AttributeSource. Each attribute's
 * first value is decoded as a ManifestRecord. The string in its first header part is split into a
 * prefix and a path. Every octet string in the record's items becomes an entry if it is new and
 * starts with the prefix-based pattern. Prefix and path are overwritten per attribute, so after
 * construction they reflect the last attribute processed.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class ManifestReader {
    public static final String IDENTIFIER = "";
    /**
     * Entries and names are appended together, so index i of each list refers to the same item.
     */
    private List entries = new ArrayList();
    private AttributeSource document;

    private String prefix;

    private String path;
    private List names = new ArrayList();

    public String getPrefix() {
        return prefix;
    }

    public List getNames() {
        return names;
    }

    public String toString() {
        return new StringBuilder(TR.gt(""))
                .append(prefix).append("\n")
                .append(ResourceText.get(""))
                .append(path).append("\n")
                .append(TR.gt(""))
                .append(entries).toString();
    }

    public AttributeSource getDocument() {
        return document;
    }

    /**
     * A null document is rejected. A document without the attribute set leaves both lists empty
     * and prefix and path null.
     */
    public ManifestReader(final AttributeSource document) {
        super();
        if (document == null) {
            throw new IllegalArgumentException(ResourceText.get(""));
        }
        this.document = document;
        final NamedProperty[] obj;
        if ((obj = document.getAttributes("")) == null) {
            return;
        }
        try {
            for (int index = 0; index != obj.length; ++index) {
                final ManifestRecord object;
                final String str = ((TextValue) (object = ManifestRecord.fromObject(obj[index].getValues()[0])).getHeader().getParts()[0].getValue()).getString();
                int delimiter;
                // The header string must contain the delimiter and must not end with it. Otherwise
                // it is rejected, with the offending string in the message.
                if ((delimiter = str.indexOf("")) < 0 || delimiter == str.length() - 1) {
                    throw new IllegalArgumentException(new StringBuilder().insert(0, TR.gt("")).append(str).append("").toString());
                }
                this.prefix = str.substring(0, delimiter);
                this.path = str.substring(delimiter + 3);
                // Only records of type 1 are accepted. Their items are cast to octet strings, so
                // any other item type falls into the generic exception handler below.
                if (object.getType() != 1) {
                    throw new IllegalArgumentException(new StringBuilder().insert(0, ResourceText.get("")).append(str).toString());
                }
                final Asn1OctetString[] array = (Asn1OctetString[]) object.getItems();
                for (int jindex = 0; jindex != array.length; ++jindex) {
                    final String s = new String(array[jindex].getOctets());
                    final ManifestReader$1 manifest = new ManifestReader$1(this, s);
                    // The names list is used to skip duplicates: a repeated string is dropped even
                    // if it came from a different attribute.
                    if (!this.names.contains(s) && s.startsWith(new StringBuilder().insert(0, "").append(this.prefix).append("").toString())) {
                        this.names.add(s);
                        this.entries.add(manifest);
                    }
                }
            }
        } catch (IllegalArgumentException index3) {
            throw index3;
        } catch (Exception ex) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, TR.gt("")).append(document.getDescription()).toString());
        }
    }

    public String getPath() {
        return path;
    }

    public List getEntries() {
        return entries;
    }
}
