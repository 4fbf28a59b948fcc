/*
 * Writes a PEM-style text block to the wrapped writer: a begin line with the object's name,
 * optional header pairs followed by a blank line, the data as Base64 in lines of 64 characters,
 * and an end line. calculateSize predicts the character count of that output from the line
 * separator length read at construction.
 */
package com.spire.pdf.packages;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

public class ObjectWriterBase extends BufferedWriter
{

	private final static int LINE_LENGTH = 64;

	private void writeBase64Body(byte[] data) throws IOException
	{
		data = Base64Util.encodeBytes(data);

		// Each pass copies up to 64 encoded bytes as chars and ends the line, so 136 encoded
		// characters become lines of 64, 64 and 8.
		for (int offset = 0; offset < data.length; offset += charBuffer.length)
		{
			int bytesToEncode = 0;
			while (bytesToEncode < charBuffer.length && offset + bytesToEncode < data.length)
			{
				charBuffer[bytesToEncode] = (char)data[offset + bytesToEncode];
				bytesToEncode++;
			}

			write(charBuffer, 0, bytesToEncode);
			newLine();
		}
	}

	private void writeBeginLine(String label) throws IOException
	{
		write("" + label + PemReader.unscrambleString(""));
		newLine();
	}

	private char[] charBuffer = new char[LINE_LENGTH];

	private final int lineSeparatorLength;

	public ObjectWriterBase(Writer out)
	{
		super(out);

		String sep = System.getProperty(TypeErrors.getLineSeparatorKey(""));

		// When the system property is absent, two characters are assumed per line separator.
		lineSeparatorLength = (sep == null) ? 2 : sep.length();
	}

	private void writeEndLine(String label) throws IOException
	{
		write("" + label + PemReader.unscrambleString(""));
		newLine();
	}

	public int calculateSize(EmbeddedFile object)
	{
		int pemObjSize = 2 * (object.getName().length() + 10 + lineSeparatorLength);

		int size = pemObjSize + 6 + 4;

		if (!object.getCertificates().isEmpty())
		{
			for (Iterator it = object.getCertificates().iterator(); it.hasNext();)
			{
				StringPair hdr = (StringPair)it.next();

				size += hdr.getFirst().length() + TypeErrors.getLineSeparatorKey("").length() + hdr.getSecond().length() + lineSeparatorLength;
			}

			size += lineSeparatorLength;
		}

		// Base64 emits 4 characters per started group of 3 bytes: 100 bytes give (102 / 3) * 4 =
		// 136 characters, which need (136 + 63) / 64 = 3 separators.
		int encBase64Len = ((object.getData().length + 2) / 3) * 4;

		// One line separator per started line of encoded output
		int outputLen = encBase64Len + (encBase64Len + LINE_LENGTH - 1) / LINE_LENGTH * lineSeparatorLength;

		return size + outputLen;
	}

	public void writeObject(EmbeddedFileSource gen) throws IOException
	{
		EmbeddedFile obj = gen.asSelf();

		writeBeginLine(obj.getName());

		if (!obj.getCertificates().isEmpty())
		{
			for (Iterator it = obj.getCertificates().iterator(); it.hasNext();)
			{
				StringPair hdr = (StringPair)it.next();

				this.write(hdr.getFirst());
				this.write(PemReader.unscrambleString(""));
				this.write(hdr.getSecond());
				this.newLine();
			}

			this.newLine();
		}
		this.writeBase64Body(obj.getData());

		this.writeEndLine(obj.getName());
	}
}
