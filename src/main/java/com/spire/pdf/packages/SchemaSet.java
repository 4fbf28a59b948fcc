package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of XML schemas: the reader settings make one when first asked after a reset, and a type's
 * schema provider method is handed one to add the schemas of its type to.
 */
public class SchemaSet {
    private final List<CompilationContext> schemas = new ArrayList<CompilationContext>();

    public SchemaSet() {
    }

    /**
     * Duplicates and null are kept as given; the schema passed in is returned.
     */
    public CompilationContext add(CompilationContext schema) {
        schemas.add(schema);
        return schema;
    }

    public int getCount() {
        return schemas.size();
    }

    /**
     * The array needs room for getCount() entries from index, else ArrayIndexOutOfBoundsException.
     */
    public void copyTo(CompilationContext[] array, int index) {
        for (int i = 0; i < schemas.size(); i++) {
            array[index + i] = schemas.get(i);
        }
    }
}
