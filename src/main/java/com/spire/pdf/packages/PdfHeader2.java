/*
 * Writes and reads a fixed five-integer header through AttributeNameTable: 0x00, the version,
 * 0x40, 0x00 and 0x0A, in that order. readContent takes the version from the second integer and
 * compares the other four with their fixed values. Each exception from a read or a check is caught
 * and its stack trace printed rather than thrown, so reading goes on to the next integer.
 */
package com.spire.pdf.packages;

public class PdfHeader2 extends StreamContent {
	private int version = 0;

	public int getVersion() {
		return this.version;
	}

	public void setVersion(int value) {
		this.version = value;
	}

	/**
	 * With version 3 the stream holds 0, 3, 64, 0, 10, and readContent must consume them in this
	 * same order.
	 */
	@Override
	public void writeContent(PdfWriter2 writer) {
		try {
			AttributeNameTable.writeInt(writer, 0x00);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}

		try {
			AttributeNameTable.writeInt(writer, this.version);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}

		try {
			AttributeNameTable.writeInt(writer, 0x40);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}

		try {
			AttributeNameTable.writeInt(writer, 0x00);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}

		try {
			AttributeNameTable.writeInt(writer, 0x0A);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void readContent(ByteStreamReader parser) {
		
		int firstVersionCheck;

		try {
			// A failed read counts as 0, which passes this check and the third one but fails the
			// checks for 0x40 and 0x0A.
			firstVersionCheck = AttributeNameTable.readInt(parser);
		} catch (java.lang.Exception ex) {
			firstVersionCheck = 0;
			ex.printStackTrace();
		}

		if (firstVersionCheck != 0x00) {
			try {
				throw new java.lang.Exception(TextUtils.decode(""));
			} catch (java.lang.Exception ex) {
				ex.printStackTrace();
			}
		}

		try {
			// If this read fails, version keeps its earlier value, which is 0 for a new object.
			this.version = AttributeNameTable.readInt(parser);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}

		
		int secondVersionCheck;

		try {
			secondVersionCheck = AttributeNameTable.readInt(parser);
		} catch (java.lang.Exception ex) {
			secondVersionCheck = 0;
			ex.printStackTrace();
		}

		if (secondVersionCheck != 0x40) {
			try {
				throw new java.lang.Exception(CorePropertiesWriter.decode(""));
			} catch (java.lang.Exception ex) {
				ex.printStackTrace();
			}
		}

		
		int thirdVersionCheck;

		try {
			thirdVersionCheck = AttributeNameTable.readInt(parser);
		} catch (java.lang.Exception ex) {
			thirdVersionCheck = 0;
			ex.printStackTrace();
		}

		if (thirdVersionCheck != 0x00) {
			try {
				throw new java.lang.Exception(TextUtils.decode(""));
			} catch (java.lang.Exception ex) {
				ex.printStackTrace();
			}
		}

		
		int fourthVersionCheck;

		try {
			fourthVersionCheck = AttributeNameTable.readInt(parser);
		} catch (java.lang.Exception ex) {
			fourthVersionCheck = 0;
			ex.printStackTrace();
		}

		if (fourthVersionCheck != 0x0A) {
			try {
				throw new java.lang.Exception(CorePropertiesWriter.decode(""));
			} catch (java.lang.Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
