package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The schemas a validating reader checks against (a schema set), over the reader's name table.
 * getRoot gives the set as a whole, which PdfXmlReader hands to its schema validating reader.
 */
public class ElementStack {
    private final AbstractTextCodec nameTable;
    private final List<Object> schemas = new ArrayList<Object>();

    public ElementStack(AbstractTextCodec nameTable) {
        this.nameTable = nameTable;
    }

    public AbstractTextCodec getNameTable() {
        return nameTable;
    }

    public void add(Object schema) {
        // Schemas are kept in add order and are neither checked nor de-duplicated.
        schemas.add(schema);
    }

    public int getCount() {
        return schemas.size();
    }

    public ElementStack getRoot() {
        // Returns this same set, not a copy, so later adds show through.
        return this;
    }
}
