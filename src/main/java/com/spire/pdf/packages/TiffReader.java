/*
 * Parses a TIFF stream into one image encoder per image file directory (IFD). The header's
 * byte-order marker and version 42 are checked before a BinaryDataStream is built for that byte
 * order. readIfds then follows the chain of IFD pointers from offset 4. For each directory it
 * reads the 12-byte entries, adds any Exif and GPS entries, and fills in missing strip byte
 * counts. It then rejects unknown compression and builds an EngineFactory and a PdfImageEncoder.
 * parse and readDocument wrap the result in a CompositeElement, and readIfd reads only the first
 * directory's tags for metadata.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

// Tiff 解码类
public class TiffReader implements TiffSource {

	/**
	 * Compression values accepted by readIfds; any other value of tag 259 makes the whole parse
	 * fail.
	 */
	private final static List<Integer> knownTags = new List<Integer>();

	static
	{
		knownTags.addItem(5); // LzwCompression
		knownTags.addItem(3); // Group3FaxCompression
		knownTags.addItem(2); // Group3FaxCompressionRtc
		knownTags.addItem(4); // Group4FaxCompression
		knownTags.addItem(7); // JpegCompression
		knownTags.addItem(1); // NoCompression
		knownTags.addItem(32946); // ZipCompression, DeflateCompression
		knownTags.addItem(8); // Deflate
		knownTags.addItem(6); // Old Jpeg
		knownTags.addItem(32773); // PackBits

		// binarySearch in readIfds only gives correct answers on a sorted list, so this sort must
		// stay after the last addItem.
		knownTags.sort();
	}

	/**
	 * Fills in strip byte counts when strips have offsets but the counts are missing or start with
	 * zero. The caller must leave reader positioned at the four-byte next-IFD pointer, because the
	 * first read here takes that value as the end of this image's data.
	 */
	private static void adjustOffsets(TiffImageDirectory ifd, BinaryDataStream reader, long ifdOffset, long dataOffset) {
		TiffEntry[] fields = ifd.getEntries();
		long numberOfEntries = VariantConverter.toUnsignedLong(fields.length, 9);
		long[] stripByteCounts = ifd.getStripByteCounts();
		long[] stripOffsets = ifd.getStripOffsets();
		if (stripOffsets != null && stripOffsets.length > 0 && VariantConverter.toUnsignedLong(Long.valueOf(stripOffsets[0]), 10) != 0)
		{
			if ((stripByteCounts == null || (stripByteCounts.length > 0 && VariantConverter.toUnsignedLong(Long.valueOf(stripByteCounts[0]), 10) == 0)))
			{
				if (stripByteCounts == null)
					stripByteCounts = new long[stripOffsets.length];

				long nextIfdOffset = reader.readLong();

				// Restores the position taken by the readLong above, so the caller's stream
				// position is unchanged.
				reader.seek(dataOffset, 0);

				// A zero or out-of-range next-IFD pointer means the image data runs to the end of
				// the stream.
				if (VariantConverter.toUnsignedLong(Long.valueOf(nextIfdOffset), 10) == 0 || VariantConverter.toUnsignedLong(nextIfdOffset, 10) > reader.getLength())
				{
					nextIfdOffset = VariantConverter.toUnsignedLong(reader.getLength(), 11);
				}

				if (ifd.getCompression() != 1)
				{
					// Estimates where image data starts: directory offset + 2-byte count + 12
					// bytes per entry + 4-byte next pointer + each entry's count. For example,
					// offset 8 with 10 entries gives 8+2+120+4 = 134, before the counts are added.
					long cbEntries = VariantConverter.toUnsignedLong(
							VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(ifdOffset, 11), 10) + VariantConverter.toUnsignedLong(2L, 10), 10)
									+ VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(numberOfEntries, 10) * VariantConverter.toUnsignedLong(12, 9), 10), 10) + 4L, 10);

					TiffEntry[] allFields = fields;

					int i = 0;

					for (int fieldCount = allFields.length; i < fieldCount; ++i)
					{
						TiffEntry field = allFields[i];
						cbEntries = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(cbEntries, 10) + VariantConverter.toUnsignedLong(field.getCount(), 10), 10);
					}

					// Every strip is given the whole remaining span; with planar configuration 2
					// the span is split evenly over the sample planes.
					long cbRemaining = VariantConverter.toUnsignedLong(
							VariantConverter.toUnsignedLong(nextIfdOffset, 10) - VariantConverter.toUnsignedLong(cbEntries, 10), 10);

					if (ifd.getPlanarConfigurationValue() == 2)
					{
						cbRemaining = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(cbRemaining, 10) / VariantConverter.toUnsignedLong(ifd.getSamplesPerPixel(), 8), 10);
					}

					int index;
					for (index = 0; index < stripByteCounts.length; index++)
					{
						stripByteCounts[index] = cbRemaining;
					}

					// After the loop index equals the array length, so this moves it to the last
					// strip; stripOffsets and stripByteCounts have the same length here.
					index--;

					// the last strip must not run past the next ifd
					if (VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(stripOffsets[index], 10) + VariantConverter.toUnsignedLong(stripByteCounts[index], 10), 10) > VariantConverter.toUnsignedLong(nextIfdOffset, 10))
					{
						stripByteCounts[index] = VariantConverter.toUnsignedLong(
								VariantConverter.toUnsignedLong(nextIfdOffset, 10) - VariantConverter.toUnsignedLong(stripOffsets[index], 10), 10);
					}
				}
				else
				{
					// Uncompressed strips have an exact size. For example, 300 bytes per row times
					// 16 rows per strip gives 4800 bytes for every strip.
					long bytesPerRow = computeStripLength(ifd);
					long rowsPerStrip = VariantConverter.toUnsignedLong(TiffStripUtil.getRowsPerStrip(ifd), 9);
					int i;
					for (i = 0; i < stripByteCounts.length; i++)
					{
						stripByteCounts[i] = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(bytesPerRow, 10) * VariantConverter.toUnsignedLong(rowsPerStrip, 10), 10);
					}
				}

				ifd.setStripByteCounts(stripByteCounts);
			}
		}
	}

	/**
	 * Always strict: an unrecognised byte order or a version other than 42 throws.
	 */
	public static BinaryDataStream readTiff(SeekableStream input)
	{
		BinaryDataStream reader = null;
		byte[] data = new byte[4];
		input.read(data, 0, data.length);
		// Both accepted markers are two equal bytes, so the value is the same whatever order the
		// helper reads them in.
		short byteOrder = (short) ByteConverter2.readUShort(data, 0);
		int[] byteOrder2 = new int[1];
		if (checkByteOrder(byteOrder, true, byteOrder2))
		{
			short offs;
			if (byteOrder2[0] == 0x4D4D)
			{
				offs = BinaryCodec2.readShort(data, 2);
			}
			else
			{
				offs = (short) ByteConverter2.readUShort(data, 2);
			}

			if (offs != 42)
			{
				throw new TiffFormatException(MessageTable.get(""));
			}

			// Rewinds over the four header bytes so the decoder starts at the stream position
			// where the header began.
			input.setPosition(input.getPosition() - 4L);
			reader = DecoderFactory.create(input, byteOrder2[0]);
		}

		return reader;
	}

	/**
	 * Order matters: parse reads the directories first, and load then runs on the same stream.
	 */
	public static CompositeElement readDocument(StreamBase input)
	{
		OffsetStream stream = new OffsetStream(input);
		TiffSource reader = new TiffReader();
		ChildLink c = reader.parse(stream, null);
		c.load(stream);
		return (CompositeElement) c;
	}

	/**
	 * checkLenient true throws on a bad marker or version; false returns null instead.
	 */
	public static BinaryDataStream readTiffLenient(StreamBase input, boolean checkLenient)
	{
		BinaryDataStream reader = null;
		byte[] data = new byte[4];
		input.read(data, 0, data.length);
		short byteOrder = (short) ByteConverter2.readUShort(data, 0);
		int[] byteOrder2 = new int[1];
		if (checkByteOrder(byteOrder, checkLenient, byteOrder2))
		{
			short offs;
			if (byteOrder2[0] == 0x4D4D)
			{
				offs = BinaryCodec2.readShort(data, 2);
			}
			else
			{
				offs = (short) ByteConverter2.readUShort(data, 2);
			}

			boolean valid = true;

			if (offs != 42)
			{
				valid = false;
				if (checkLenient)
				{
					throw new TiffFormatException(ArgumentStrings.get(""));
				}
			}

			if (valid)
			{
				// Unlike readTiff, this rewinds to absolute offset 0, so the header must start at
				// the beginning of input.
				input.seek(0L, 0);
				reader = DecoderFactory.create(input, byteOrder2[0]);
			}
		}

		return reader;
	}

	/**
	 * Reads the entries of the sub-directories named by the Exif (34665) and GPS (34853) pointer
	 * tags and returns them together, or null when neither yields any.
	 */
	public static TiffEntry[] collectExifEntries(TiffEntry[] source, BinaryDataStream reader)
	{
		List<TiffEntry> exifEntries = new List<TiffEntry>();

		// last Exif IFD pointer
		for (int i = source.length - 1; i >= 0; i--)
		{
			// Only the last pointer with this tag is considered, because the scan runs backwards
			// and breaks after the first match even when its type is rejected.
			if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(source[i].getTag()), 8) != 34665)
			{
				continue;
			}

			TiffEntry entry = source[i];
			if (VariantConverter.toUnsignedLong(Long.valueOf(entry.getType()), 10) == 1L || VariantConverter.getType(entry) == VariantConverter.typeOf(LongArrayValue.class))
			{
				// The position is saved and restored so the caller's read of the main directory is
				// not disturbed.
				long posExif = reader.getPosition();
				long exifOffset = VariantConverter.<long[]> coerceTo(source[i].getValue(), long[].class)[0];
				if (exifOffset <= reader.getLength())
				{
					reader.seek(exifOffset, 0);
					exifEntries.addRange(ArrayUtil.asList(readEntries(reader)));
					reader.seek(posExif, 0);
				}
			}
			break;
		}

		// last GPS IFD pointer
		for (int i = source.length - 1; i >= 0; i--)
		{
			if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(source[i].getTag()), 8) != 34853)
			{
				continue;
			}

			TiffEntry entry = source[i];
			if (VariantConverter.toUnsignedLong(Long.valueOf(entry.getType()), 10) == 1L || VariantConverter.getType(entry) == VariantConverter.typeOf(LongArrayValue.class))
			{
				long posExif2 = reader.getPosition();
				// The GPS pointer is read as an int array, while the Exif pointer above is read as
				// a long array.
				int exifOffset2 = VariantConverter.<int[]> coerceTo(source[i].getValue(), int[].class)[0];
				if (exifOffset2 <= reader.getLength())
				{
					reader.seek(exifOffset2, 0);
					exifEntries.addRange(ArrayUtil.asList(readEntries(reader)));
					reader.seek(posExif2, 0);
				}
			}
			break;
		}

		if (exifEntries.size() > 0)
		{
			return (TiffEntry[]) exifEntries.toArray(new TiffEntry[0]);
		}

		return null;
	}

	/**
	 * Reads the first directory's entries plus their Exif and GPS entries into a FontTableSet2, or
	 * returns null when the first IFD pointer is zero or no entries were found.
	 */
	public static FontTableSet2 readIfd(BinaryDataStream arg)
	{
		TiffEntry[] fields = null;
		boolean hasThumbnail = false;
		long jpeg_data = 0;
		long jpeg_datalenght = 0;
		int nextoffset = 0;

		arg.seek(4L, 0);
		long offs = VariantConverter.toLongChecked(arg.readLong(), 10);
		FontTableSet2 cd = null;

		if (offs > 0) {
			List<TiffEntry> entries = new List<TiffEntry>();
			// read main tags
			offs = arg.seek(offs, 0);
			fields = readEntries(arg);
			// The next-IFD pointer follows the 2-byte count and the 12-byte entries. For example,
			// 5 entries at offset 8 put it at 8+60+2 = 70.
			arg.seek(offs + (fields.length * 12) + 2L, 0);
			nextoffset = VariantConverter.toInt(arg.readLong(), 10);

			entries.addRange(ArrayUtil.asList(fields));

			if (nextoffset != 0)
			{
				// read embedded thumbnail directory
				arg.seek(nextoffset, 0);
				TiffEntry[] thumbnailFields = readEntries(arg);

				// check if IFD contains a thumbnail
				for (int j = 0; j < thumbnailFields.length; j++) {
					// check for jpeg compressed thumbnail
					if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(thumbnailFields[j].getTag()), 8) == 259 && VariantConverter.toUnsignedShortAsInt(Integer.valueOf(((IntArrayValue) thumbnailFields[j]).getValues()[0]), 8) == 6)
						hasThumbnail = true;
					// index of jpeg data start address
					if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(thumbnailFields[j].getTag()), 8) == 513)
						jpeg_data = ((LongArrayValue) thumbnailFields[j]).getValues()[0];
					// index of jpeg data length
					if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(thumbnailFields[j].getTag()), 8) == 514)
						jpeg_datalenght = ((LongArrayValue) thumbnailFields[j]).getValues()[0];
				}

				// read jpeg data if image contains a jpeg thumbnail
				if (hasThumbnail && VariantConverter.toUnsignedLong(jpeg_data, 10) > 0 && VariantConverter.toUnsignedLong(jpeg_datalenght, 10) > 0
						&& VariantConverter.toUnsignedLong(jpeg_data, 10) < arg.getLength()
						&& VariantConverter.toUnsignedLong(jpeg_datalenght, 10) <= Integer.MAX_VALUE
						&& VariantConverter.toUnsignedLong(jpeg_datalenght, 10) <= arg.getLength() - VariantConverter.toUnsignedLong(jpeg_data, 10)) {
					// set stream to start of jpeg data
					arg.seek(VariantConverter.toLongChecked(jpeg_data, 10), 0);
					// jpeg data array
					byte[] temp = new byte[(int) VariantConverter.toUnsignedLong(jpeg_datalenght, 10)];
					arg.read(temp, 0, VariantConverter.toInt(jpeg_datalenght, 10));
				}
			}


			// Exif and GPS entries are appended after the main entries, so the main tags come
			// first in the result.
			TiffEntry[] exif = collectExifEntries(fields, arg);
			if (exif != null)
				entries.addRange(ArrayUtil.asList(exif));

			if (entries.size() > 0)
			{
				cd = new FontTableSet2();
				cd.setAllItems((TiffEntry[]) entries.toArray(new TiffEntry[0]));
				cd.setContext(null);
				return cd;
			}
		}

		return null;
	}

	/**
	 * Walks the IFD chain and returns one encoder per non-empty directory. Any RuntimeException,
	 * including an unsupported compression, is rethrown as a TiffFormatException.
	 */
	private PdfImageEncoder[] readIfds(BinaryDataStream data, CodecContext context)
	{
		List<PdfImageEncoder> ifds = new List<PdfImageEncoder>();
		byte[] exifData = null;

		try
		{
			// Offset 4 holds the pointer to the first directory; later rounds point at each
			// directory's trailing next-IFD pointer.
			long ifdOffset = 4;

			do
			{
				// seek to next ifd and read address of the next ifd
				data.seek(ifdOffset, 0);
				ifdOffset = VariantConverter.toLongChecked(data.readLong(), 10);

				// ifd beyond stream length: problem
				if (ifdOffset >= data.getLength())
				{
					break;
				}

				// ifd=0: no ifd => stop
				if (ifdOffset > 0)
				{
					// seek to ifd
					data.seek(ifdOffset, 0);

					// loading TiffEntry possible fields (entries)
					TiffEntry[] fields;
					// Errors are suppressed only while entries are read, and the finally block
					// restores throwing even if readEntries fails.
					data.setThrowOnError(false);

					try
					{
						fields = readEntries(data);
					}
					finally
					{
						data.setThrowOnError(true);
					}

					// create IFD container
					TiffImageDirectory ifd = new TiffImageDirectory(fields);

					TiffEntry[] exif = collectExifEntries(fields, data);

					long posIfd = ifdOffset;
					// Moves to this directory's next-IFD pointer, which adjustOffsets reads and
					// the next loop round follows.
					ifdOffset += 12 * fields.length + 2;
					data.seek(ifdOffset, 0);

					adjustOffsets(ifd, data, posIfd, ifdOffset);

					if (fields.length > 0)
					{
						int imageHeight = VariantConverter.toInt(ifd.getImageLength(), 10);
						int imageWidth = VariantConverter.toInt(ifd.getImageWidth(), 10);

						// The JPEG tables carry over between directories: a directory without tag
						// 347 reuses the tables found in an earlier one.
						byte[][] exifData2 = new byte[1][];
						exifData2[0] = exifData;
						findJpegTables(fields, exifData2);
						exifData = exifData2[0];

						if (ifd.hasEntry(259))
						{
							// Check if the compression is supported
							int idx = knownTags.binarySearch((int) ifd.getCompression());
							if (idx < 0)
							{
								throw new UnsupportedFeatureException(new StringBuilder().insert(0, MessageTable.get("")).append(EnumBase.getName(TiffCompression.class, ifd.getCompression())).toString());
							}
						}

						// Create codec function and pass data and relevant fields
						TiffImageDirectory copy = new TiffImageDirectory(ifd);
						// The factory gets a copy of the directory, so the encoder's ifd and the
						// engine's do not share one object.
						EngineFactory g = new EngineFactory(copy, imageWidth, imageHeight, data.getStream(), context);
						ExifReader exifReader = VariantConverter.<ExifReader> castTo(g.getEngine(), ExifReader.class);
						if (exifReader != null)
							exifReader.setData(exifData);

						// Engines that collect tags receive the raw entries as read, not the copy.
						if (VariantConverter.isInstanceOf(g.getEngine(), TagCollector.class))
						{
							((TagCollector) VariantConverter.<TagCollector> castTo(g.getEngine(), TagCollector.class)).collect(fields);
						}

						PdfImageEncoder image = new PdfImageEncoder(ifd, imageWidth, imageHeight, g);
						if (exif != null)
						{
							image.setListener(new EntryList());
							image.getListener().setAllItems(exif);
						}

						ifds.addItem(image);
					}
					else
					{
						// an empty ifd ends the chain
						break;
					}
				}
			}
			while (ifdOffset > 0);

			PdfImageEncoder[] result = new PdfImageEncoder[ifds.size()];
			ifds.copyToTArray(result, 0);
			return result;
		}
		catch (RuntimeException e)
		{
			throw new TiffFormatException(StringHelper.concatAll(ArgumentStrings.get(""), e.getMessage()), e);
		}
	}

	/**
	 * Returns the byte length of one row of samples, rounding bits up to whole bytes.
	 */
	private static long computeStripLength(TiffImageDirectory ifd)
	{
		int[] bits;
		if ((bits = ifd.getBitsPerSample()) == null || bits.length == 0)
		{
			throw new TiffFormatException(MessageTable.get(""));
		}
		else
		{
			long samplesPerPixel;
			// Planar configuration 1 stores all samples of a pixel together; any other value
			// counts one sample per pixel.
			if (ifd.getPlanarConfigurationValue() == 1)
			{
				if (ifd.getPhotometricInterpretation() == 6)
				{
					TiffEntry samplingField = ifd.getEntry(530);

					// Without tag 530 a horizontal sampling factor of 2 is assumed.
					if (samplingField == null)
					{
						samplingField = new IntArrayValue(530);
						samplingField.setValue(new int[] { 2 });
					}

					if (VariantConverter.isInstanceOf(samplingField.getValue(), int[].class))
					{
						int[] sampling;
						if ((sampling = VariantConverter.<int[]> coerceTo(samplingField.getValue(), int[].class)).length == 0)
						{
							throw new TiffFormatException(MessageTable.get(""));
						}
						else
						{
							int samplingHor;
							if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(samplingHor = sampling[0]), 8) == 0)
							{
								throw new TiffFormatException(ArgumentStrings.get(""));
							}
							else
							{
								// Rounds the width up to whole sampling blocks. For example, width
								// 101, factor 2 and 8 bits give w=51 and scaled width 102. That is
								// 102 bytes of one component plus 2*(102/2)=102 bytes for the
								// other two, so 204 bytes.
								long w = (VariantConverter.toLongChecked(ifd.getImageWidth(), 10) + (VariantConverter.toLongChecked(samplingHor, 8) - 1)) / VariantConverter.toLongChecked(samplingHor, 8);

								// A width that does not fit in an int is treated as zero, so the
								// row length becomes zero.
								if (w > Integer.MAX_VALUE)
								{
									w = 0;
								}

								long scaledWidth = VariantConverter.toUnsignedLong(
										VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(w, 11), 10) * VariantConverter.toUnsignedLong(samplingHor, 8), 10);
								samplesPerPixel = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(
										VariantConverter.toUnsignedLong(scaledWidth, 10) * VariantConverter.toUnsignedLong(bits[0], 8), 10) + 7L, 10)
										/ 8L, 10);
								samplesPerPixel = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(samplesPerPixel, 10)
										+ VariantConverter.toUnsignedLong(2L * VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(samplesPerPixel, 10) / VariantConverter.toUnsignedLong(samplingHor, 8), 10), 10), 10);
								return samplesPerPixel;
							}
						}
					}
					else
					{
						throw new TiffFormatException(ArgumentStrings.get(""));
					}
				}
				else
				{
					samplesPerPixel = VariantConverter.toUnsignedLong(
							VariantConverter.toUnsignedLong(ifd.getImageWidth(), 10) * VariantConverter.toUnsignedLong(ifd.getSamplesPerPixel(), 8), 10);
				}
			}
			else
			{
				samplesPerPixel = ifd.getImageWidth();
			}

			// For example, a width of 100 with 3 samples of 8 bits gives (300*8+7)/8 = 300 bytes.
			return VariantConverter.toUnsignedLong(
					VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(samplesPerPixel, 10) * VariantConverter.toUnsignedLong(bits[0], 8), 10) + 7L, 10) / 8L, 10);
		}
	}

	/**
	 * Uses the strict header check, so a bad header throws instead of producing a null reader.
	 */
	@Override
	public ChildLink parse(OffsetStream stream, CodecContext info)
	{
		BinaryDataStream reader = readTiffLenient(stream.getStream(), true);
		PdfImageEncoder[] result = readIfds(reader, info);
		return new CompositeElement(result);
	}

	/**
	 * Stores the value of the first tag-347 entry in exifData[0]; when none is found the slot
	 * keeps its earlier value.
	 */
	private static void findJpegTables(TiffEntry[] fields, byte[][] exifData)
	{
		TiffEntry[] allFields = fields;
		int fieldCount = fields.length;

		for (int i = 0; i < fieldCount; ++i)
		{
			TiffEntry field;
			if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf((field = allFields[i]).getTag()), 8) == 347)
			{
				exifData[0] = VariantConverter.<byte[]> coerceTo(field.getValue(), byte[].class);
				return;
			}
		}
	}

	/**
	 * Reports the byte order through byteOrder2[0], setting 0x4949 or 0x4d4d on success and 0
	 * otherwise.
	 */
	public static boolean checkByteOrder(short magic, boolean checkLenient, int[] byteOrder2)
	{
		boolean result = true;

		if (magic == 18761)
		{
			byteOrder2[0] = 0x4949;
			return result;
		}
		else if (magic == 19789)
		{
			byteOrder2[0] = 0x4d4d;
			return result;
		}
		else
		{
			byteOrder2[0] = 0;
			result = false;
			if (checkLenient)
			{
				throw new TiffFormatException(MessageTable.get(""));
			}
			else
			{
				return result;
			}
		}
	}

	/**
	 * Reads the 16-bit entry count and then that many entries; a count of zero gives an empty
	 * array.
	 */
	public static TiffEntry[] readEntries(BinaryDataStream arg)
	{
		long entries = VariantConverter.toUnsignedLong(arg.readUShort(), 8);
		long offset = arg.getPosition();
		TiffEntry[] result = new TiffEntry[(int) VariantConverter.toUnsignedLong(entries, 10)];

		// each entry occupies 12 bytes
		for (int i = 0; i < VariantConverter.toUnsignedLong(entries, 10); i++)
		{
			// Each entry is re-seeked at its fixed 12-byte slot, so a readEntry that moves the
			// stream elsewhere does not shift the next one. Callers must therefore seek explicitly
			// after this returns.
			arg.seek(offset, 0);
			result[i] = TiffEntry.readEntry(arg);
			offset += 12;
		}

		return result;
	}
}
