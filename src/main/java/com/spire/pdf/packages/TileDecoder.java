/*
 * Decodes a requested rectangle of a tiled image held by a TileDecoder3 and passes the pixels to a
 * CipherHandler. accept resets the document's reader, runs the document on the rectangle, clips
 * the rectangle to the image bounds, allocates one plane buffer per band and renders tile rows
 * into them. fillTiles then lets each band's index-stack entry visit the buffers, and emitTile
 * interleaves the planes into pixels and hands them to the writer. When the caller's target brush
 * kind differs from the document's, emitTile first converts the colours.
 */
package com.spire.pdf.packages;

public class TileDecoder implements Decompressor {
	private final TileDecoder3 document;
	private final CipherHandler writer;
	private final TextState settings;
	private final boolean needsInversion;
	private final DecodeOptions options;

	public TileDecoder(TileDecoder3 document, CipherHandler writer, TextState s, DecodeOptions options) {
		this.document = document;
                this.writer = writer;
                this.options = options;
                // With no TextState supplied, output goes to the document's own bitmap sink.
                settings = (s != null) ? s : document.getBitmapSink();
                // True only when a TextState was given and its brush kind differs from the sink's,
                // which sends emitTile down the conversion path.
                needsInversion = s != null && document.getBitmapSink().getBrush().getKind() != s.getBrush().getKind();
	}

	@Override
	public void accept(Rect rect) {
		// The reader is reset before execute consumes it, so each call starts from the same reader
		// position.
		document.getContext().getReader().reset();

		try {
			document.execute(document.getContext().getReader(), rect.copy());
			document.resetBlock();

			// Clip the rectangle to the tile bounds
			var tileBounds = new Rect(
					0,
					0,
					document.getContext().getShape().getWidth() & 0xFFFF,
					document.getContext().getShape().getHeight() & 0xFFFF);
			// Width and height are masked to unsigned 16-bit values. The clipped result is copied
			// back into the caller's rect, so later steps and the caller see the clipped bounds.
			Rect.intersect(tileBounds, rect.copy()).copyInto(rect);

			// All three use rows per tile, offset * BYTES_PER_SAMPLE. For example, if that product
			// is 8 and the image height is 20, startTile is ceil(20/8) = 3.
			int tilesPerY = rect.getRegion().getY() / (document.getContext().getShape().getOffset() * CodecConstants.BYTES_PER_SAMPLE);
			int startTile = IntMath.ceilDiv(document.getContext().getShape().getHeight() & 0xFFFF, document.getContext().getShape().getOffset() * CodecConstants.BYTES_PER_SAMPLE);
			int endTile = IntMath.ceilDiv(rect.getHeight(), document.getContext().getShape().getOffset() * CodecConstants.BYTES_PER_SAMPLE);

			byte[][] tiles = new byte[CodecConstants.PLANE_COUNT][];
			// multiplyExact raises ArithmeticException if a plane size overflows int instead of
			// letting it wrap.
			int xLimit = Math.multiplyExact(document.getContext().getShape().getWidth() & 0xFFFF, CodecConstants.BYTES_PER_SAMPLE * document.getContext().getShape().getStride());
			int yLimit = Math.multiplyExact(document.getContext().getShape().getHeight() & 0xFFFF, CodecConstants.BYTES_PER_SAMPLE * document.getContext().getShape().getOffset());
			{
				int i = 0;

				// The loop is bounded by the band count, and p advances together with i.
				for (int p = 0; i < document.getContext().getShape().getBands().length; ++p) {
					tiles[p] = new byte[xLimit * yLimit];
					++i;
				}
			}
			{
				int i = 0;

				for (; i < startTile; ++i) {
					// The one-element wrapper lets renderTiles replace the plane array; the
					// assignment after the call picks up any replacement.
					byte[][][] arrayRef = new byte[][][] { tiles };
					document.renderTiles(
							arrayRef,
							i,
							i == (tilesPerY + endTile) - 1);
					tiles = arrayRef[0];
				}
			}

			byte[][][] arrayRef3 = new byte[][][] { tiles };
			fillTiles(arrayRef3);
			tiles = arrayRef3[0];
			emitTile(arrayRef3, rect.copy());
			tiles = arrayRef3[0];
		}
		catch (OutOfMemoryError mem) {
			// Memory exhaustion while decoding is rethrown as ProgramMemoryError.
			throw new ProgramMemoryError(MessageDecoder.decode(""));
		}
	}

	private void emitTile(byte[][][] tiles, Rect s) {
		int width = 0xFFFF & document.getContext().getShape().getWidth();
		int tileWidth = Math.multiplyExact(width, CodecConstants.BYTES_PER_SAMPLE * document.getContext().getShape().getStride());
		int componentCount = document.getContext().getShape().getBands().length;
		// One byte per component per pixel. For example, 3 components over a 2x1 rect give 6
		// bytes, ordered c0 c1 c2 for the first pixel and then for the second.
		int bufferSize = componentCount * s.getHeight() * s.getWidth();
		byte[] result = new byte[bufferSize];
		int idx = 0;
		{
			int y = s.getTop();
			for (; y < s.getBottom(); ++y) {
				for (int x = s.getLeft(); x < s.getRight(); ++x) {
					for (int component = 0; component < componentCount; component++) {
						// Planes are read with tileWidth as the row stride, so x and y are
						// absolute image coordinates.
						result[idx++] = tiles[0][component][x + y * tileWidth];
					}
				}
			}
		}

		if (!needsInversion) {
			writer.decrypt(s.copy(), result, s.getRegion().copy(), new BlockOptions(s.getRight(), s.getBottom()));
		} else {
			// Kinds 5 and 4 are inverted and converted to a three-byte layout before the final conversion
			DataType type = document.getBitmapSink().getBrush();
			// Kind 5: each byte is inverted (10 becomes 245), converted by YccColorConverter into
			// CMYK, and then converted to RGB triples through the colour profiles.
			if (document.getBitmapSink().getBrush().getKind() == 5) {
				{
					int x = 0;
					for (; x < result.length; ++x) {
						result[x] = (byte) (255 - (result[x] & 0xFF));
					}
				}
				byte[] targetBuffer = new byte[result.length];
				YccColorConverter c = new YccColorConverter(
						s.getWidth(), s.getHeight(),
						s.getWidth() * DataType.ofQuadCustom().getSizeCount(),
						document.getBitmapSink().getBrush(),
						s.copy(),
						DataType.ofCmyk(),
						width * DataType.ofCmyk().getSizeCount());

				c.convert(
						s.copy(),
						result, 0,
						targetBuffer, 0);

				// Four bytes per pixel become three, so 400 bytes of input give a 300-byte buffer.
				byte[] convertedBuffer = new byte[result.length / 4 * 3];
                        StreamBase bi = null;
                        StreamBase bo = null;
                        // A supplied profile is used only when it is non-null and usesDefault is
                        // false; otherwise the built-in CMYK input profile or system output
                        // profile is used.
                        if (options.getInputProfile() != null && !options.usesDefault()) {
                            bi = options.getInputProfile().getStream();
                        } else {
                            bi = ColorSpaces.createCmykProfile().getStream();
                        }
                        if (options.getOutputProfile() != null && !options.usesDefault()) {
                            bo = options.getOutputProfile().getStream();
                        }
                        else {
                            bo = ColorSpaces.createSystemProfile().getStream();
                        }

                        CachedColorConverter n = new CachedColorConverter(
                            s.getWidth(), s.getHeight(),
                            s.getWidth() * DataType.ofCmyk().getSizeCount(),
                            document.getBitmapSink().getBrush(),
                            s.copy(),
                            DataType.ofRgbTriple(),
                            s.getWidth() * DataType.ofRgbTriple().getSizeCount(),
                            new OffsetStream(bi),
                            new OffsetStream(bo));
    
                        n.convert(
                            s.copy(),
                            targetBuffer,
                            0,
                            convertedBuffer,
                            0);
    
                        result = convertedBuffer;
                        type = DataType.ofThreeBytesAlt();
			}

			else if (document.getBitmapSink().getBrush().getKind() == 4) {
				{
					int x = 0;
					for (; x < result.length; ++x) {
						result[x] = (byte) (255 - (result[x] & 0xFF));
					}
				}

                        StreamBase bi = null;
                        StreamBase bo = null;
                        if (options.getInputProfile() != null && !options.usesDefault()) {
                            bi = options.getInputProfile().getStream();
                        } else {
                            bi = ColorSpaces.createCmykProfile().getStream();
                        }
                        if (options.getOutputProfile() != null && !options.usesDefault()) {
                            bo = options.getOutputProfile().getStream();
                        }
                        else {
                            bo = ColorSpaces.createSystemProfile().getStream();
                        }

				byte[] convertedBuffer = new byte[result.length / 4 * 3];

				CachedColorConverter cg = new CachedColorConverter(
						s.getWidth(),
						s.getHeight(),
						s.getWidth() * DataType.ofCmyk().getSizeCount(),
						document.getBitmapSink().getBrush(),
						s.copy(),
						DataType.ofRgbTriple(),
						s.getWidth() * DataType.ofRgbTriple().getSizeCount(),
						new OffsetStream(bi),
						new OffsetStream(bo));
				cg.convert(
						s.copy(),
						result,
						0,
						convertedBuffer,
						0);

				result = convertedBuffer;
				type = DataType.ofThreeBytesAlt();
			}

			// For kinds other than 4 and 5, the data and type are still the sink's own, and this
			// converter alone maps them to the target brush. The source row stride is depth/8
			// bytes times the size count times the width.
			BaseColorConverter fb = ConverterFactory.createRaster(
					s.getWidth(), s.getHeight(),
					(document.getContext().getShape().getDepth() & 0xFF) / Byte.SIZE * type.getSizeCount() * s.getWidth(),
					null,
					type,
					s.copy(),
					settings.getPage(), settings.getBrush(), settings.getBrush().getSizeCount() * s.getWidth(),
					0, null, null, 0);

			// The output is sized by the ratio of the two pixel sizes. For example, 300 bytes of
			// 3-byte pixels become 400 bytes for a 4-byte brush.
			byte[] rdat = new byte[settings.getBrush().getSizeCount() * result.length / type.getSizeCount()];
			// Convert to the target brush's layout
			fb.convert(
					s.copy(),
					result,
					0,
					rdat,
					0);
			writer.decrypt(s.copy(), rdat, s.getRegion().copy(), new BlockOptions(s.getRight(), s.getBottom()));
		}
	}

	/**
	 * Visits one index-stack entry per band, in the order of the shape's bands, each of which may
	 * write into the shared plane buffers.
	 */
	private void fillTiles(byte[][][] tiles) {
		for (Band b : document.getContext().getShape().getBands()) {
			document.getIndexStack().lookup(b).visit(tiles);
		}
	}
}
