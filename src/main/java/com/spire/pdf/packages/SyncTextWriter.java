/*
 * Wraps another TextWriter2 and forwards each call to it inside a method synchronized on the
 * wrapper. Calls made through one wrapper from several threads therefore run one at a time, and
 * each reaches the inner writer whole. Disposing goes from dispose to release(true), which
 * disposes the inner writer unless neverClose is set and then runs the base release. The lock
 * covers only calls made through this wrapper; writes made to the inner writer directly are not
 * ordered with them.
 */
package com.spire.pdf.packages;

import java.math.BigDecimal;

/**
 * A text writer that passes every call to another writer while holding its own lock, so that
 * threads may share it. Made with neverClose set, disposing it leaves the inner writer open.
 */
public class SyncTextWriter extends TextWriter2 {
	/**
	 * Holds no buffer of its own: all text, settings and contents live in this writer.
	 */
	private final TextWriter2 writer;
	private final boolean neverClose;

	/**
	 * There is no null check; a null writer fails with NullPointerException on the first forwarded
	 * call.
	 */
	public SyncTextWriter(TextWriter2 writer, boolean neverClose) {
		this.writer = writer;
		this.neverClose = neverClose;
	}

	@Override
	public synchronized CodePage2 getEncoder() {
		return this.writer.getEncoder();
	}

	/**
	 * The inner writer is disposed before the base release runs; release(false) leaves the inner
	 * writer alone.
	 */
	@Override
	public synchronized void release(boolean is_disposing) {
		if (is_disposing && !this.neverClose) {
			this.writer.dispose();
		}
		super.release(is_disposing);
	}

	@Override
	public synchronized void dispose() {
		// Java locks are reentrant, so the synchronized release can be entered while this lock is
		// already held.
		release(true);
	}

	@Override
	public synchronized FormatProvider getOutput() {
		return this.writer.getOutput();
	}

	/**
	 * Changes the newline of the inner writer, so any other user of that writer sees the change
	 * too.
	 */
	@Override
	public synchronized void setNewline(String value) {
		this.writer.setNewline(value);
	}

	@Override
	public synchronized void writeChar(char value) {
		this.writer.writeChar(value);
	}

	@Override
	public synchronized void writeString(String value) {
		this.writer.writeString(value);
	}

	/**
	 * The range is passed on unchecked; the inner writer decides what a bad index or count does.
	 */
	@Override
	public synchronized void writeRange(char[] buffer, int index, int count) {
		this.writer.writeRange(buffer, index, count);
	}

	@Override
	public synchronized void writeCharArray(char[] value) {
		this.writer.writeCharArray(value);
	}

	@Override
	public synchronized void writeObject(Object value) {
		this.writer.writeObject(value);
	}

	@Override
	public synchronized void flush() {
		this.writer.flush();
	}

	@Override
	public synchronized void writeLine(char[] chars, int offset, int count) {
		this.writer.writeLine(chars, offset, count);
	}

	@Override
	public synchronized void newLine() {
		this.writer.newLine();
	}

	@Override
	public synchronized void writeDecimal(BigDecimal decimal) {
		this.writer.writeDecimal(decimal);
	}

	@Override
	public synchronized void printBoolean(boolean value) {
		this.writer.printBoolean(value);
	}

	@Override
	public synchronized void printInt(int value) {
		this.writer.printInt(value);
	}

	@Override
	public synchronized void printLong(long value) {
		this.writer.printLong(value);
	}

	@Override
	public synchronized void printFloat(float value) {
		this.writer.printFloat(value);
	}

	@Override
	public synchronized void printDouble(double value) {
		this.writer.printDouble(value);
	}

	/**
	 * The varargs array is passed on as the array itself, so the inner writer gets the same
	 * arguments rather than one wrapped array.
	 */
	@Override
	public synchronized void printf(String format, Object... value) {
		this.writer.printf(format, value);
	}

	@Override
	public synchronized void format(String format, Object arg) {
		this.writer.format(format, arg);
	}

	@Override
	public synchronized void formatPair(String format, Object arg0, Object arg1) {
		this.writer.formatPair(format, arg0, arg1);
	}

	@Override
	public synchronized void formatTriple(String format, Object arg0, Object arg1, Object arg2) {
		this.writer.formatTriple(format, arg0, arg1, arg2);
	}

	@Override
	public synchronized void formatLine(String format, Object arg0) {
		this.writer.formatLine(format, arg0);
	}

	@Override
	public synchronized void printfLine(String format, Object... value) {
		this.writer.printfLine(format, value);
	}

	@Override
	public synchronized void printlnBoolean(boolean value) {
		this.writer.printlnBoolean(value);
	}

	@Override
	public synchronized void printlnInt(int value) {
		this.writer.printlnInt(value);
	}

	@Override
	public synchronized void printlnLong(long value) {
		this.writer.printlnLong(value);
	}

	@Override
	public synchronized void printlnChars(char[] value) {
		this.writer.printlnChars(value);
	}

	@Override
	public synchronized void printlnFloat(float value) {
		this.writer.printlnFloat(value);
	}

	@Override
	public synchronized void printlnDouble(double value) {
		this.writer.printlnDouble(value);
	}

	@Override
	public synchronized void printlnDecimal(BigDecimal value) {
		this.writer.printlnDecimal(value);
	}

	@Override
	public synchronized void printlnChar(char value) {
		this.writer.printlnChar(value);
	}

	@Override
	public synchronized void printlnString(String value) {
		this.writer.printlnString(value);
	}

	@Override
	public synchronized void printlnFormat2(String format, Object arg0, Object arg1) {
		this.writer.printlnFormat2(format, arg0, arg1);
	}

	@Override
	public synchronized void printlnFormat3(String format, Object arg0, Object arg1, Object arg2) {
		this.writer.printlnFormat3(format, arg0, arg1, arg2);
	}

	@Override
	public synchronized void printlnObject(Object value) {
		this.writer.printlnObject(value);
	}

	/**
	 * Returns the inner writer's contents, read under this wrapper's lock.
	 */
	@Override
	public synchronized String contents() {
		return this.writer.contents();
	}

	@Override
	public synchronized void noOp() {
		this.writer.noOp();
	}
}
