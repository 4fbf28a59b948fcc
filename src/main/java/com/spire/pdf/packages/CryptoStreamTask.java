/*
 * When the font source is a FontProgram2, save() makes sure its glyph table holds
 * NamedGlyphId.UNNAMED. It then runs a block-copy and run-length pass over the first file
 * definition's stream, and copies that stream's full bytes into the target stream through a
 * big-endian writer. A failure in one step is printed and the next step still runs. Anything that
 * escapes reaches the outer catch and is rethrown unchanged.
 */
package com.spire.pdf.packages;

public class CryptoStreamTask extends FontSaver {
	@Override
	public void save() {
		try {
			 // When the cast gives null, save writes nothing at all.
			 FontProgram2 _font = VariantConverter.castTo(fontSource, FontProgram2.class);
			if (_font != null) {
				 BigEndianWriter _Stream = new BigEndianWriter(stream, false);
				try {
					 FontProgram2 _OpenTypeFonts = (FontProgram2) fontSource;
					 GlyphMetricsTable _OpenTypeFontSubset = _font.getMetrics();
					// Checking first keeps the entry from being added twice.
					if (!_OpenTypeFonts.getGlyphTable().contains(NamedGlyphId.UNNAMED)) {
						_OpenTypeFonts.getGlyphTable().add(NamedGlyphId.UNNAMED);
					}
					ByteBuffer2 _OutputStream = new ByteBuffer2();
					try {
						 ByteReader3 readr = null;
						try {
							// convert seek stream to byte reader.
							readr = new ByteReader3(fontSource.getEncryption().getFileDefinitions()[0].getStreamSource().openStream(), 0L);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							byte[] buffer = new byte[0];
							//1. copy the leading block of the font file.
							StringFactory2 factory = new StringFactory2();
							try {
								buffer = readr.readBlock(_OpenTypeFontSubset.getStreamInfo().getEntry()
										.getBytes());
							} catch (Exception e1) {
								e1.printStackTrace();
							} 
							// If readBlock threw, buffer is still the empty array, so zero bytes
							// are written.
							_OutputStream.write(buffer, 0, buffer.length);

							//2. copy the block covered by the stream range.
							try {
								// The byte count comes from the stream range's position and last
								// value, cast to int.
								buffer = readr
										.readBlock((int) (_OpenTypeFontSubset.getStreamInfo().getRange()
												.getPosition()
												- _OpenTypeFontSubset.getStreamInfo().getRange().getLastValue() + 1L));
							} catch (Exception e) {
								e.printStackTrace();
							}
							_OutputStream.write(buffer, 0, buffer.length);
							
							//3.Get the RunLengthInfo.
							 TableWriterIndex subset = null;
							subset = new TableWriterIndex(readr);
							 RunLengthInfo rec = new RunLengthInfo();
							try {
								subset.writeTable(rec);
							} catch (Exception e) {
								e.printStackTrace();
							} 
							//4. apply the RunLengthInfo.
							 CffTopDictReader wrt = new CffTopDictReader();
							try {
								wrt.apply(factory, rec);
							} catch (Exception e) {
								e.printStackTrace();
							} 
						} finally {
							if (readr != null) {
								try {
									readr.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					} finally {
						if (_OutputStream != null) {
							_OutputStream.release();
						}
					}
					// read the source font and write it to the output stream.
					 ByteStreamReader _SourceStream = null;
					byte[] fontBytes;
					try {
						_SourceStream = new ByteStreamReader(fontSource.getEncryption().getFileDefinitions()[0].getStreamSource()
								.openStream());
						// The length comes from a second openStream call on the same file
						// definition; only the first stream is read and then closed.
						fontBytes = _SourceStream.readBytes((int) fontSource.getEncryption().getFileDefinitions()[0]
								.getStreamSource().openStream().length());
					} finally {
						if (_SourceStream != null) {
							_SourceStream.close();
						}
					} 
					try {
						_Stream.write(fontBytes);
					} catch (Exception e) {
						e.printStackTrace();
					} 
				} finally {
					if (_Stream != null) {
						try {
							_Stream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} 
		} catch (Throwable thrown) {
			// rethrow never returns normally; writing throw here tells the compiler the method
			// ends at this point.
			throw rethrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
