package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>A list of {@link DataColumnMapping} objects.</p>
 */
public class DataColumnMappingCollection extends List<DataColumnMapping> {
    /**
     * <p>Initializes a new empty collection.</p>
     */
    public DataColumnMappingCollection() {
    }

    /**
     * <p>Adds a mapping.</p>
     * @param sourceColumn The column name in the source data.
     * @param dataSetColumn The name the template uses.
     * @return The added mapping.
     */
    public DataColumnMapping add(String sourceColumn, String dataSetColumn) {
        DataColumnMapping mapping = new DataColumnMapping(sourceColumn, dataSetColumn);
        // No check for duplicates. The mapping is returned so the caller can change it later.
        addItem(mapping);
        return mapping;
    }
}
