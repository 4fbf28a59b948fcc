/*
 * Gives typed read and write access to one row of a DataTable by keeping the table and a row index
 * and delegating every value to the table's DataColumn objects at that index. Name-based getters
 * first resolve the column's index through the table's column collection and then call the index
 * overload, while name-based setters fetch the column by name directly. Primitive setters box
 * their argument and go through setObject, as does setPdfImage, while setString hands text to the
 * column's setValueFromText. Numeric getters convert through getNumber, date and time getters
 * through getDateTime, and the numeric, boolean, byte and date getters turn a stored null into
 * zero, false or null. A static helper XOR-transforms text independently of any row.
 */
package com.spire.pdf.tables.table;

// Hidden-string holder: spr_________________18 is a stand-in that returns the empty string.

import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.packages.TypeConverter;
import com.spire.pdf.packages.XorStringDecoderA;
import com.spire.pdf.packages.XorStringDecoderB;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public class DataRow
{
    //fields
    private int version;
    /**
     * Row's internal index, used to address this row's values in the columns.
     */
    private int rowIndex = -1;
    /**
     * Row's table.
     */
    private DataTable table;


    // methods
    /**
     * XORs the characters of the text with two alternating keys,
     * starting from the last character.
     * @param text text to transform
     * @return transformed text
     */
    public static String scrambleText(String text)
    { 
        // Key 27 applies to the last character and to every second one before it, key 95 to the
        // others; for a three-character text, indexes 2 and 0 use 27 and index 1 uses 95. Because
        // XOR is its own inverse, applying the method twice to the same text gives the original
        // back.
        int key1 = 27;
        int key2 = 95;
        int len = text.length();
        char[] temp = new char[len];
        // Starting at len minus one means an empty text skips the loop and returns an empty
        // string; a null text throws NullPointerException at length().
        len--;
        int cp;
        for (cp = len; cp >= 0; cp--)
        {
            temp[cp] = (char)(text.charAt(cp) ^ key1);
            // This decrement plus the loop's own steps two positions per pass; the break stops an
            // odd-length text once its first character has used key1.
            if (--cp < 0)
            {
                break;
            }
            temp[cp] = (char)(text.charAt(cp) ^ key2);
        }
        return new String(temp);
    }

    public void setBoolean(String str, boolean value) throws DataException {
        // Boxes the value so it goes through setObject like the other typed setters.
        setObject(str, new Boolean(value));
    }

    public boolean getBoolean(String par1) throws DataException {
        return getBoolean(columnIndexOf(par1));
    }

    public void setDate(int par1, java.sql.Date par2) throws DataException {
        setObject(par1, par2);

    }

    public void setDate(String par1, java.sql.Date par2) throws DataException {
        setObject(par1, par2);

    }

    public void setDateTime(String str, Date date) throws DataException {
        setObject(str, date);
    }

    /**
     * Despite the java.util.Date return type, the value comes from getDate and is therefore a
     * java.sql.Date with the same milliseconds getDateTime would give.
     */
    public Date getDateTime2(String column) throws DataException
    {
        return getDate(columnIndexOf(column));
    }

    public void setDateTime(int column, Date date) throws DataException {
        setObject(column, date);
    }

    public boolean isNull(int column) throws DataException
    {
        return getColumn(column).isValueValidAt(rowIndex);
    }

    public boolean isNull(String column) throws DataException
    {
        return getColumn(column).isValueValidAt(rowIndex);
    }

    public java.sql.Date getDate(String str) throws DataException {
        return getDate(columnIndexOf(str));
    }

    public Timestamp getTimestamp(int column) throws DataException
    {
        // All type conversion happens in getDateTime, so a null, unparsable text or numeric
        // millisecond value is handled there; only the wrapping into Timestamp happens here.
        Date date = getDateTime(column);
        if (date != null)
        {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    public byte getByte(String column) throws DataException
    {
        return getByte(columnIndexOf(column));
    }

    public void setLong(int column, long value) throws DataException {
        setObject(column, new Long(value));
    }

    public Time getTime(String column) throws DataException
    {
        return getTime(columnIndexOf(column));
    }

    public void setFloat(int column, float value) throws DataException {
        setObject(column, new Float(value));
    }

    public void setBigDecimal(int column, BigDecimal value)
            throws DataException {
        setObject(column, value);

    }


    public void setShort(String str, short data) throws DataException {
        setObject(str, new Short(data));
    }

    public double getDouble(int column) throws DataException
    {
        // A stored null yields 0 rather than an exception; other values are first normalized by
        // getNumber, so text "2.5" returns 2.5 and Boolean true returns 1.0.
        Number number = getNumber(column);
        if (number != null)
        {
            return number.doubleValue();
        }
        return 0;
    }

    public void setShort(int column, short date) throws Exception {
        setObject(column, new Short(date));
    }

    public Timestamp getTimestamp(String column) throws DataException
    {
        return getTimestamp(columnIndexOf(column));
    }

    public void setDouble(String str, double value) throws DataException {
        setObject(str, new Double(value));

    }

    public void setDouble(int column, double value) throws DataException {
        setObject(column, new Double(value));
    }

    public Time getTime(int column) throws DataException
    {
        // Wraps the same milliseconds as getDateTime, so the calendar date part is kept inside the
        // Time object.
        Date date = getDateTime(column);
        if (date != null)
        {
            return new Time(date.getTime());
        }
        return null;
    }

    public String getString(String column) throws DataException
    {
        // Text comes from the column's getFormattedValue for this row, not from toString of the
        // raw object that getObject returns.
        return getColumn(column).getFormattedValue(rowIndex);
    }

    public void setBigDecimal(String str, BigDecimal value)
            throws DataException {

        setObject(str, value);
    }

    public int getInt(String column) throws DataException
    {
        return getInt(columnIndexOf(column));
    }

    public float getFloat(int column) throws DataException
    {
        Number number = getNumber(column);
        if (number != null)
        {
            return number.floatValue();
        }
        return 0;
    }

    public void setInt(String str, int value) throws DataException {
        setObject(str, new Integer(value));


    }

    public java.sql.Date getDate(int column) throws DataException
    {
        Date date = getDateTime(column);
        if (date != null)
        {
            return new java.sql.Date(date.getTime());
        }
        return null;
    }

    public Date getDateTime(int column) throws DataException
    {
        // Conversion order: null is returned as is, a Number is read as milliseconds since the
        // epoch (Long 0 gives the epoch instant), a Date is returned unchanged and text is parsed
        // by TypeConverter.parseDate.
        Object date = getObject(column);
        if (date == null)
        { return (Date) date; }

        if (date instanceof Number)
        { return new Date(((Number) date).longValue()); }

        if (date instanceof Date)
        {
            return (Date) date;
        }
        else if (date instanceof String)
        {
            // Any exception while parsing is swallowed and null is returned, so callers can't tell
            // unparsable text from an empty cell.
            try
            {
                return TypeConverter.parseDate(date.toString());
            }
            catch (Exception ex)
            {
            }
            return null;
        }
        // Any other stored type, such as Boolean or byte[], ends in a DataException.
        throw new DataException(XorStringDecoderB
                .decode(""));
    }

    public void setInt(int column, int value) throws DataException {
        setObject(column, new Integer(value));

    }

    public void setBytes(String str, byte[] data) throws DataException {
        setObject(str, data);
    }

    public short getShort(String column) throws DataException
    {
        return getShort(columnIndexOf(column));
    }

    public void setFloat(String str, float value) throws DataException {
        setObject(str, new Float(value));

    }

    public float getFloat(String column) throws DataException
    {
        return getFloat(columnIndexOf(column));
    }

    public int getInt(int column) throws DataException
    {
        // Narrowing follows Number.intValue: text "12.9" becomes BigDecimal 12.9 and returns 12,
        // and Long 4294967297 wraps to 1.
        Number number = getNumber(column);
        if (number != null)
        {
            return number.intValue();
        }
        return 0;
    }

    public void setBoolean(int column, boolean value) throws DataException {
        setObject(column, new Boolean(value));

    }

    /**
     * Looks the column up by name and stores directly, unlike the name-based getters, which go
     * through columnIndexOf.
     */
    public void setObject(String str, Object value) throws DataException {

        getColumn(str).setValueAt(rowIndex, value);
    }

    public void setBytes(int column, byte[] data) throws DataException {
        setObject(column, data);

    }

    public void setTime(int par1, Time par2) throws DataException {
        setObject( par1, par2);

    }

    public void setTime(String str, Time date) throws DataException {

        setObject( str, date);
    }

    public Object[] getArrayList() throws DataException
    {
        // One slot per column in column-index order, holding the raw stored objects without any
        // typed conversion.
        Object[] arr = new Object[table.getColumns().size()];
        for (int i = 0, jn = arr.length; i < jn; i++)
        {
            arr[i] = getObject(i);
        }
        return arr;
    }

    public long getLong(String column) throws DataException
    {
        return getLong(columnIndexOf(column));
    }

    public synchronized Object getObject(int column) throws DataException
    {
        // Every typed read ends here; the column returns the value stored at this row's index.
        return getColumn(column).getValueAt(rowIndex);
    }

    public String getString(int column) throws DataException
    {
        return getColumn(column).getFormattedValue(rowIndex);
    }

    public DataTable getTable()
    {
        return table;
    }

    public boolean getBoolean(int column) throws DataException
    {
        Object value = getObject(column);
        // Null reads as false, a Number is true when non-zero (0.5 gives true, 0 gives false), and
        // any other type, including the text "true", throws DataException.
        if (value == null)
        { return false; }
        if (value instanceof Boolean)
        { return ((Boolean) value).booleanValue(); }
        if (value instanceof Number)
        {
            return ((Number) value).doubleValue() != 0;
        }
        throw new DataException(XorStringDecoderA
                .decode(""));
    }

    /**
     * Stores the whole byte array, exactly like setBytes, not a single byte.
     */
    public void setByte(String str, byte[] data) throws DataException {
        setObject(str, data);

    }

    public void setString(String str, String value) throws DataException {
        // Text goes through the column's setValueFromText instead of setValueAt, so the column,
        // not this row, decides how the text becomes a stored value.
        getColumn(str).setValueFromText(rowIndex, value);

    }

    public synchronized Object getObject(String str) throws DataException
    {
        return getColumn(str).getValueAt(rowIndex);
    }

    private synchronized Number getNumber(int column) throws DataException
    {
        Object value = getObject(column);
        // Numbers pass through unchanged, so the narrowing getters see the original numeric type.
        if (value == null || value instanceof BigDecimal
                || value instanceof Number)
        {
            return (Number) value;
        }

        // Booleans map to 1 or 0; text is parsed as BigDecimal, which throws NumberFormatException
        // for text such as "abc"; any other type is parsed from its toString as a Double.
        if (value instanceof Boolean)
        { return new Integer(((Boolean) value).booleanValue() ? 1 : 0); }
        else if (value instanceof String)
        { return new BigDecimal((String) value); }

        return Double.valueOf(value.toString());
    }

    public byte[] getBytes(int column) throws DataException
    {
        Object value = getObject(column);
        if (value == null)
        {
            return null;
        }
        else if (value instanceof byte[])
        {
            return (byte[]) value;
        }
        else if (value instanceof String)
        {
            // Text is encoded with the platform default charset, so the byte count for non-ASCII
            // text can differ between systems.
            return ((String) value).getBytes();
        }
        else if (value instanceof Number)
        {
            // A number becomes the bytes of its decimal text: Integer 42 gives the two bytes of
            // "42".
            return ((Number) value).toString().getBytes();
        }
        else if (value instanceof BigDecimal)
        {
            return ((BigDecimal) value).toString().getBytes();
        }
        throw new DataException(XorStringDecoderB
                .decode(""));
    }

    public void setByte(int column, byte[] data) throws DataException {
        setObject(column, data);
    }

    public byte getByte(int column) throws DataException
    {
        Object value = getObject(column);
        if (value == null)
        { return (byte) 0; }
        // A Number is narrowed with byteValue, so Integer 300 gives 44; text gives the first byte
        // of its default-charset encoding and a byte array its first element, and either throws
        // ArrayIndexOutOfBoundsException when empty.
        if (value instanceof Number)
        { return ((Number)value).byteValue(); }
        else if (value instanceof String)
        { return ((String) value).getBytes()[0]; }
        else if(value instanceof byte[])
        {return ((byte[]) value)[0];}
        throw new DataException(XorStringDecoderA
                .decode(""));

    }

    public double getDouble(String column) throws DataException
    {
        return getDouble(columnIndexOf(column));
    }

    public BigDecimal getBigDecimal(int column) throws DataException
    {
        Number number = getNumber(column);
        // Null and BigDecimal come back unchanged; other numbers pass through new
        // BigDecimal(double), which keeps the full binary expansion, so Double 0.1 gives
        // 0.1000000000000000055511151231257827021181583404541015625.
        if (number == null || number instanceof BigDecimal)
        { return (BigDecimal) number; }

        if (number instanceof Number)
        { return new BigDecimal(number.doubleValue()); }

        return null;
    }

    public void setString(int column, String value) throws DataException
    {
        getColumn(column).setValueFromText(rowIndex, value);
    }

    public void setObject(int column, Object value) throws DataException {
        getColumn(column).setValueAt(rowIndex, value);

    }

    public void setLong(String str, long value) throws DataException {

        setObject(str, new Long(value));
    }

    public byte[] getBytes(String column) throws DataException
    {
        return getBytes(columnIndexOf(column));
    }

    public BigDecimal getBigDecimal(String column) throws DataException
    {
        return getBigDecimal(columnIndexOf(column));
    }

    public void setPdfImage(int column, PdfImage image) throws DataException
    {
        this.setObject(column, image);
    }

    public long getLong(int column) throws DataException
    {
        Number number = getNumber(column);
        if (number != null)
        {
            return number.longValue();
        }
        return 0;
    }

    public short getShort(int column) throws DataException
    {
        Number number = getNumber(column);
        if (number != null)
        {
            // shortValue wraps out-of-range values: Integer 70000 gives 4464.
            return number.shortValue();
        }
        return 0;
    }

    /**
     * Lookup goes through the table's current column collection, so replacing the table or its
     * columns changes which column a name or index resolves to.
     */
    private DataColumn getColumn(String str) {

        return getTable().getColumns().get(str);
    }

    private DataColumn getColumn(int column) {

        return getTable().getColumns().get(column);
    }

    /**
     * Used by every name-based getter to turn a name into the index passed to its int overload.
     */
    private int columnIndexOf(String columnName) {

        return getTable().getColumns().getColumnIndex(columnName);
    }

    public void setTimestamp(int par1, Timestamp par2) throws DataException {
        setObject( par1, par2);

    }

    public void setTimestamp(String str, Timestamp date) throws DataException {

        setObject(str, date);


    }

    /**
     * rowIndex is the position used in every column; DataTable.newRow passes the id from
     * nextRowId, which also calls columns.setMaxLength with that id.
     */
    public DataRow(DataTable table, int rowIndex)
    {
        this.table = table;
        this.rowIndex = rowIndex;
    }

    /**
     * Only the table reference changes and rowIndex stays; DataRowCollection.add accepts a row
     * only when its table equals the collection's own.
     */
    public void setTable(DataTable value)
    {
        table = value;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String spr_________________18(String s) {
        return "";
    }
}
