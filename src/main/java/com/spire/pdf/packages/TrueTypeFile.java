package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TrueTypeFile {

	/** the tables contained in the file */
	private ArrayList tables = new ArrayList();
	private Guid sfntVersion = Guid.EMPTY;

	/** size of one entry in the table list: 16-byte id plus 4-byte offset */
	private static final int TABLE_RECORD_SIZE = 20;

	/**
	 * Writes the header, the table list and the table data to the given stream.
	 * 
	 * @throws Exception
	 *         if there are problems writing
	 */
	public void write(InputStream javaStream) throws Exception {
		BinaryStream os = BinaryStream.wrap(javaStream);
		int numTables = tables.size();

		PdfWriter2 writer = new PdfWriter2(os, CodePage2.getUtf16Encoding());
		writer.writeUnsignedShort(0xfffe);
		writer.writeUnsignedShort(0);
		writer.writeUnsignedInt(131333L);
		writer.writeBytes(sfntVersion.toBytes());
		writer.writeInt(numTables);

		// table data starts right after the table list
		int dataOffset = (int) os.getPosition() + TABLE_RECORD_SIZE * numTables;
		ByteBuffer2 data = new ByteBuffer2();

		for (int i = 0; i < tables.size(); i++) {
			FileTable table = (FileTable) tables.get(i);
			writer.writeBytes(table.getId().toBytes());
			writer.writeInt(dataOffset + (int) data.remaining());
			byte[] buf = table.getBytes();
			data.write(buf, 0, buf.length);
		}
		os.write(data.getBuffer(), 0, (int) data.remaining());
	}

	/**
	 * Reads the file
	 * 
	 * @param stream
	 *        is the input stream
	 * @throws Exception
	 *         if there are problems reading
	 */
	public TrueTypeFile(InputStream stream) throws Exception {
		BinaryStream is = BinaryStream.wrap(stream);
		is.setPosition(0L);
		ByteStreamReader reader = new ByteStreamReader(is, CodePage2.getUtf16Encoding());

		reader.readUnsignedShort();
		int minorVersion = reader.readUnsignedShort();
		if ((minorVersion & 0xFFFF) != 0) {
			throw new UnsupportedOperationException(StringDecoder.decodeXor(""));
		}
		reader.readUnsignedInt();

		sfntVersion = new Guid(reader.readBytes(16));
		int numTables = reader.readInt();
		if (numTables < 0) {
			throw new IOException("Invalid table count: " + numTables);
		}
		// the lists grow with each record actually read from the stream
		List<Guid> tabNames = new java.util.ArrayList<Guid>();
		List<Integer> offsets = new java.util.ArrayList<Integer>();

		int i = 0;
		while (i < numTables) {
			tabNames.add(new Guid(reader.readBytes(16)));
			offsets.add(reader.readInt());
			i++;
		}

		for (i = 0; i < numTables; i++) {
			reader.getBaseStream().setPosition(offsets.get(i));
			msArrayList.add(tables, new FileTable(tabNames.get(i), reader));
		}
	}

	public ArrayList getTables() {
		return tables;
	}

	public TrueTypeFile() {
	}
}
