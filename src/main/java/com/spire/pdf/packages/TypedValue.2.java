package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataException;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/**
 * Holds a list of values of one data type, converting values as they are
 * stored.
 */
public class TypedValue {

	// /////////////////////////////////////////////
	// Static fields
	// /////////////////////////////////////////////

	/**
	 * Initial size of the value list and the step by which it grows.
	 */

	public static int defaultCapacity = 30;

	// ////////////////////////////////////////////
	// Private Fields
	// ////////////////////////////////////////////

	/**
	 * The stored values, indexed by record number
	 */
	private Object[] values;

	/**
	 * The data type
	 */
	private int dataType;

	private String typeName;

	/**
	 * The default value
	 */
	private Object defaultValue;

	/**
	 * Check if the record is null
	 * 
	 * @param recordNo
	 * @return true if no value is stored for the record
	 */
	public boolean isNullAt(int recordNo) {
		if (this.values[recordNo] == null) {
			return true;
		}
		return false;
	}

	// ////////////////////////////////////////////
	// Constructors
	// ////////////////////////////////////////////

	/**
	 * Creates an empty list for the given data type; an invalid type falls
	 * back to 0.
	 */
	public TypedValue(int dataType) {
		if (!TypeRegistry.isValidType(dataType)) {
			dataType = 0;
		}
		this.values = new Object[defaultCapacity];
		this.dataType = dataType;
		this.typeName = TypeRegistry.typeNameOf(dataType);

	}

	public TypedValue() {
		this(0);
	}

	// ////////////////////////////////////////////
	// ////////////////////////////////////////////

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getDataType() {
		return this.dataType;
	}

	public String getTypeName() {
		return this.typeName;
	}

	// ////////////////////////////////////////////
	// Setter/getter for default value
	// ////////////////////////////////////////////

	public Object getDefaultValue() {
		return this.defaultValue;

	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setDefaultValue(Object o) {
		defaultValue = o;
	}

	/**
	 * Ensure the capacity by n
	 */
	public void ensureCapacity(int n) {
		if (n >= values.length) {
			Object[] values2 = new Object[n + this.defaultCapacity];
			System.arraycopy(values, 0, values2, 0, this.values.length);
			values = null; // explicitly destruct
			values = values2;
		}
	}

	/**
	 * Parse and set the record value
	 * 
	 * @param pos
	 * @param val
	 * @throws DataException
	 */
	public void parseAndSet(int pos, String val) throws DataException {
		try {
			Object o = null;
			switch (dataType) {
			case 0:
			case 1:
				o = val;
				break;
			case 2:
				o = Boolean.valueOf(val);
				break;
			case 3:
				o = Short.valueOf(val);
				break;
			case 4:
				o = Integer.valueOf(val);
				break;
			case 5:
			case 13:
				o = Long.valueOf(val);
				break;
			case 6:
				o = Float.valueOf(val);
				break;
			case 7:
				o = Double.valueOf(val);
				break;
			case 8:
				o = java.sql.Date.valueOf(val);
				break;
			case 9:
				o = java.sql.Time.valueOf(val);
				break;
			case 10:
				o = java.sql.Timestamp.valueOf(val);
				break;
			case 11:
				o = Byte.valueOf(val);
				break;
			case 12:
				BASE64Decoder rr = new BASE64Decoder();
				o = rr.decodeBuffer(val);
				break;
			default:
				o = val;
			}
			this.values[pos] = o;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DataException(e.getMessage());
		}

	}

	/**
	 * Get the typed object as a string representation.
	 * 
	 * @param recordNo
	 * @return A string representation of the object.
	 */
	public String getAsString(int recordNo) throws DataException {
		try {
			Object o = getValue(recordNo);
			String val = null;
			SimpleDateFormat df = null;

			if (o == null) {
				return null;
			}

			switch (dataType) {
			case 8:
				java.sql.Date d_ = (java.sql.Date) o;
				df = new SimpleDateFormat(ContextItem.getDefaultText(""));
				val = df.format(d_);
				break;
			case 9:
				java.sql.Time t_ = (java.sql.Time) o;
				df = new SimpleDateFormat(TextDecoder.decodeString(""));
				val = df.format(t_);
				break;
			case 10:
				java.sql.Timestamp ts_ = (java.sql.Timestamp) o;
				df = new SimpleDateFormat(ContextItem.getDefaultText(""));
				val = df.format(ts_);
				break;
			case 12:
				byte[] x_ = (byte[]) o;
				BASE64Encoder ee = new BASE64Encoder();
				val = ee.encode(x_);
				break;
			default:
				val = o.toString();
			}
			return val;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DataException(e.getMessage());
		}
	}

	/**
	 * Get an object form the internal list
	 * 
	 * @throws DataException
	 */
	synchronized public Object getValue(int pos) throws DataException {
		return this.values[pos];
	}

	/**
	 * Set an object in the internal list, converting it to the data type.
	 * 
	 * @param pos
	 * @param val
	 * @throws DataException
	 */
	synchronized public void setValue(int pos, Object val) throws DataException {
		try {
			Object o = null;

			if (val == null) {
				o = null;
			} else {
				if (val instanceof String) {
					parseAndSet(pos, (String) val);
					return;
				}

				Number n;

				switch (dataType) {
				case 0:
					o = val;
					break;
				case 1:
					o = val.toString();
					break;
				case 2:
					o = toBoolean(val);
					break;
				case 3:
					n = toNumber(val);
					o = new Short(n.shortValue());
					break;
				case 4:
					n = toNumber(val);
					o = new Integer(n.intValue());
					break;
				case 5:
					n = toNumber(val);
					o = new Long(n.longValue());
					break;
				case 6:
					n = toNumber(val);
					o = new Float(n.floatValue());
					break;
				case 7:
					n = toNumber(val);
					o = new Double(n.doubleValue());
					break;
				case 8:
					java.util.Date ds = toDate(val);
					o = new Date(ds.getTime());
					break;
				case 9:
					java.util.Date ts = toDate(val);
					o = new Time(ts.getTime());
					break;
				case 10:
					java.util.Date tss = toDate(val);
					o = new Timestamp(tss.getTime());
					break;
				case 11:
					n = toNumber(val);
					o = new Byte(n.byteValue());
					break;
				case 12:
					byte[] bb = toBytes(val);
					o = bb;
					break;
				case 13:
					n = toNumber(val);
					o = (BigDecimal) n;
					break;
				default:
					o = val;
					break;
				}
			}

			this.values[pos] = o;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DataException(e.getMessage());
		}
	}

	/**
	 * Clear the internal list of its contents.
	 */
	public void clear() {
		this.values = null;
		this.values = new Object[defaultCapacity];
	}

	/**
	 * Validation hook for values; currently accepts everything.
	 * 
	 * @param obj
	 * @throws DataException
	 */
	private void validateValue(Object obj) throws DataException {

	}

	/**
	 * Convert a value to boolean
	 * 
	 * @param val
	 * @return the value as a Boolean
	 * @throws DataException
	 */
	private Boolean toBoolean(Object val) throws DataException {
		if (val instanceof Boolean) {
			return (Boolean) val;
		} else if (val instanceof Number) {
			return new Boolean(((Number) val).doubleValue() != 0);
		} else {
			throw new DataException(TextDecoder.decodeString("") + val.toString());
		}
	}

	/**
	 * Convert a value to date
	 * 
	 * @param val
	 * @return the value as a date
	 * @throws DataException
	 */
	private java.util.Date toDate(Object val) throws DataException {
		if (val instanceof java.util.Date) {
			return (java.util.Date) val;
		} else if (val instanceof Number) {
			return new java.util.Date(((Number) val).longValue());
		} else {
			throw new DataException(TextDecoder.decodeString("") + val.toString());
		}
	}

	/**
	 * Convert a val to Number
	 * 
	 * @param val
	 * @return the value as a Number
	 * @throws DataException
	 */
	private Number toNumber(Object val) throws DataException {
		try {
			if (val instanceof Number) {
				return (Number) val;
			} else {
				return new Double(val.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			String s = ContextItem.getDefaultText("");
			throw new DataException(s + val.toString());
		}
	}

	/**
	 * Convert a value to bytes
	 * 
	 * @param val
	 * @return the value as a byte array
	 * @throws DataException
	 */
	private byte[] toBytes(Object val) throws DataException {
		if (val instanceof byte[]) {
			return (byte[]) val;
		} else {
			throw new DataException(ContextItem.getDefaultText("") + val.toString());
		}
	}

}
