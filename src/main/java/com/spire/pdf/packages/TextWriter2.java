/*
 * Base text writer in which every output method of the base class feeds writeChar. Strings become
 * char arrays, arrays go through writeRange, which checks bounds and emits one char at a time, and
 * the print and format helpers turn values into strings first. The line variants append the
 * current newline sequence, which starts as the platform line separator. Subclasses must supply
 * getEncoder; NULL overrides all three write methods so output is dropped. wrap puts a writer
 * inside a SyncTextWriter unless it already is one.
 */
package com.spire.pdf.packages;

import java.math.BigDecimal;

@AnnotationMarker
public abstract class TextWriter2 implements Disposable {

	// writer that discards everything written to it
	public static TextWriter2 NULL = new TextWriter2() {
		@Override
		public void writeRange(char[] buffer, int index, int count) {
		}

		@Override
		public void writeChar(char value) {
		}

		@Override
		public void writeString(String value) {
		}

		// Still reports the default code page, so callers asking the discarding writer for an
		// encoding get a value.
		@Override
		public CodePage2 getEncoder() {
			return CodePage2.getDefault();
		}
	};

	public FormatProvider output;
	/**
	 * These are the chars written by newLine; the constructor fills them from the platform line
	 * separator.
	 */
	public char[] newline;

	public TextWriter2() {
		this.newline = StringHelper.toCharArray(SystemUtils.LINE_SEPARATOR);
	}

	/**
	 * Throws on null. An existing SyncTextWriter is returned as is, so wrapping twice never nests
	 * wrappers, and is_thread_safe is then ignored.
	 */
	public static TextWriter2 wrap(TextWriter2 writer, boolean is_thread_safe) {
		if (writer == null) {
			throw new NullArgumentException(LocaleStrings.getString(""));
		}
		if (writer instanceof SyncTextWriter) {
			return writer;
		}

		return new SyncTextWriter(writer, is_thread_safe);
	}

	public TextWriter2(FormatProvider output) {
		// Runs the no-argument constructor first so that newline is set before output is stored.
		this();
		this.output = output;
	}

	// properties
	public abstract CodePage2 getEncoder();

	public FormatProvider getOutput() {
		return this.output;
	}

	public void setNewline(String value) {
		// A null value restores the platform line separator rather than storing nothing.
		if (value == null)
			value = SystemUtils.LINE_SEPARATOR;

		this.newline = StringHelper.toCharArray(value);
	}

	public static TextWriter2 wrapDefault(TextWriter2 writer) {
		return wrap(writer, false);
	}

	// methods
	public void writeChar(char value) {

	}

	public void writeString(String value) {
		// A null string writes nothing and does not throw, unlike writeRange with a null buffer.
		if (value == null) {
			return;
		}
		char[] chars = StringHelper.toCharArray(value);
		writeCharArray(chars);
	}

	public void writeRange(char[] buffer, int index, int count) {
		if (buffer == null) {
			throw new NullArgumentException(ErrorStrings.getMessage(""));
		}

		// index may equal buffer.length, which passes the next check only when count is 0.
		if (index < 0 || index > buffer.length) {
			throw new ArgumentOutOfRangeException2("");
		}

		// Written as index > length - count so that a large count cannot overflow a sum; for
		// example, length 10, index 8 and count 3 gives 8 > 7, so it throws.
		if (count < 0 || index > buffer.length - count) {
			throw new ArgumentOutOfRangeException2(LocaleStrings.getString(""));
		}

		// Each char goes through writeChar on its own, so a subclass that overrides only writeChar
		// still receives all range output.
		for (; count > 0; --count) {
			writeChar(buffer[index++]);
		}
	}

	public void writeCharArray(char[] value) {
		if (value == null) {
			return;
		}

		writeRange(value, 0, value.length);
	}

	public void writeObject(Object value) {
		if (value != null) {
			// Goes through the object's toString; a null object writes nothing.
			writeString(value.toString());
		}
	}

	public void release(boolean is_disposing) {
		// Only a true argument suppresses finalization through VariantConverter; false does
		// nothing here.
		if (is_disposing) {
			VariantConverter.suppressFinalize(this);
		}
	}

	public void flush() {
		release(true);
	}

	@Override
	public void dispose() {
		release(true);
		VariantConverter.suppressFinalize(this);
	}

	// write methods

	public void writeLine(char[] chars, int offset, int count) {
		// writeRange checks the bounds before anything is written, so an invalid range throws
		// without emitting a newline.
		writeRange(chars, offset, count);
		newLine();
	}

	public void newLine() {
		writeCharArray(newline);
	}

	public void writeDecimal(BigDecimal decimal) {
		// A null decimal throws a NullPointerException here, whereas writeString and writeObject
		// ignore null.
		writeString(decimal.toString());
	}

	// print methods
	public void printBoolean(boolean value) {
		writeString(Boolean.toString(value));
	}

	public void printInt(int value) {
		writeString(Integer.toString(value));
	}

	public void printLong(long value) {
		writeString(Long.toString(value));
	}

	public void printFloat(float value) {
		writeString(Float.toString(value));
	}

	public void printDouble(double value) {
		writeString(Double.toString(value));
	}

	public void printf(String format, Object... value) {
		// StringHelper.formatObjects does the formatting, and the result is written through
		// writeString like any other string.
		String s = StringHelper.formatObjects(format, value);
		writeString(s);
	}

	public void format(String format, Object arg) {
		String s = StringHelper.formatObjects(format, arg);
		writeString(s);
	}

	public void formatPair(String format, Object arg0, Object arg1) {
		String s = StringHelper.formatObjects(format, arg0, arg1);
		writeString(s);
	}

	public void formatTriple(String format, Object arg0, Object arg1, Object arg2) {
		String s = StringHelper.formatObjects(format, arg0, arg1, arg2);
		writeString(s);
	}

	// println methods
	public void formatLine(String format, Object arg0) {
		format(format, arg0);
		newLine();
	}

	public void printfLine(String format, Object... value) {
		printf(format, value);
		newLine();
	}

	public void printlnBoolean(boolean value) {
		printBoolean(value);
		newLine();
	}

	public void printlnInt(int value) {
		printInt(value);
		newLine();
	}

	public void printlnLong(long value) {
		printLong(value);
		newLine();
	}

	public void printlnChars(char[] value) {
		writeCharArray(value);
		newLine();
	}

	public void printlnFloat(float value) {
		printFloat(value);
		newLine();
	}

	public void printlnDouble(double value) {
		printDouble(value);
		newLine();
	}

	public void printlnDecimal(BigDecimal value) {
		writeDecimal(value);
		newLine();
	}

	public void printlnChar(char value) {
		writeChar(value);
		newLine();
	}

	public void printlnString(String value) {
		// A null string still emits the newline, because writeString just returns.
		writeString(value);
		newLine();
	}

	public void printlnFormat2(String format, Object arg0, Object arg1) {
		formatPair(format, arg0, arg1);
		newLine();
	}

	public void printlnFormat3(String format, Object arg0, Object arg1, Object arg2) {
		formatTriple(format, arg0, arg1, arg2);
		newLine();
	}

	public void printlnObject(Object value) {
		writeObject(value);
		newLine();
	}

	public String contents() {

		// The result is built from the newline chars only.
		char[] s = newline;
		String string = StringHelper.valueOfChars(s);
		return string;
	}

	public void noOp() {

	}

}
