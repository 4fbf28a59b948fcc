package com.aspose.email;

/**
 * <p>Maps a column of the source data to the name that a template uses for it.</p>
 */
public class DataColumnMapping {
    /**
     * Both are null after the empty constructor.
     */
    private String sourceColumn;
    private String dataSetColumn;

    /**
     * <p>Initializes a new empty mapping.</p>
     */
    public DataColumnMapping() {
    }

    /**
     * <p>Initializes a new mapping.</p>
     * @param sourceColumn The column name in the source data.
     * @param dataSetColumn The name the template uses.
     */
    public DataColumnMapping(String sourceColumn, String dataSetColumn) {
        this.sourceColumn = sourceColumn;
        this.dataSetColumn = dataSetColumn;
    }

    /**
     * <p>Gets the column name in the source data.</p>
     */
    public String getSourceColumn() {
        return sourceColumn;
    }

    /**
     * <p>Sets the column name in the source data.</p>
     */
    public void setSourceColumn(String value) {
        sourceColumn = value;
    }

    /**
     * <p>Gets the name the template uses.</p>
     */
    public String getDataSetColumn() {
        return dataSetColumn;
    }

    /**
     * <p>Sets the name the template uses.</p>
     */
    public void setDataSetColumn(String value) {
        dataSetColumn = value;
    }

    @Override
    public String toString() {
        // A null source column prints as "", so toString never returns null.
        return sourceColumn != null ? sourceColumn : "";
    }
}
