package com.aspose.email;

/**
 * <p>Reads rows of data one after another: the input of {@link TemplateEngine#instantiate(IDataReader)}.</p>
 */
public interface IDataReader {
    /**
     * <p>Gets a table that describes the columns: one row a column, with its name and its properties.</p>
     */
    DataTable getSchemaTable();

    /**
     * <p>Moves to the next row.</p>
     * @return false when there are no more rows.
     */
    boolean read();

    /**
     * <p>Gets the value of a column of the current row.</p>
     * @param name The column name.
     */
    Object get(String name);
}
