/*
 * Parses a record-based binary stream. open stores the stream and runs parseHeader, which scans
 * optional leading blocks, reads an 18-byte header into metaHeader and sets remainingBytes. Each
 * readRecord call then reads a 6-byte record header and its body, picks a record class from the
 * 16-bit function code and hands it the body, counting remainingBytes down. readRecord needs open
 * first: before it remainingBytes is 0, so readRecord returns null unless records are queued in
 * pendingRecords.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;

public final class WmfReader
{
  public RecordHeader2 metaHeader;
  public BlockHeader currentRecord;
  public PlaceableHeader placeableHeader;
  /**
   * Records queued here are handed out by readRecord, oldest first, before any new bytes are read.
   */
  private ArrayList pendingRecords = new ArrayList();
  private int recordCount;
  /**
   * Reused for each record header: a 4-byte size in 16-bit words, then a 2-byte function code.
   */
  private byte[] headerBuffer = new byte[6];
  public byte[] buffer = null;
  /**
   * Record bytes still expected; set by parseHeader and reduced by each header and body readRecord
   * consumes.
   */
  public long remainingBytes = 0L;
  private InputStream input = null;

  /**
   * Each pass reads from the current offset and advances it by the count returned, since one read
   * may deliver fewer bytes than asked; a negative count means end of stream and throws
   * IOException.
   */
  private void readFully(byte[] data, int offset, int length) throws IOException { int j = length + offset;
    if (offset < length) {
      for (int i = offset; i < j; ) {
        int k = -1;

        if ((k = this.input.read(data, offset, j - offset)) < 0) {
          throw new IOException(ColorPixels.xorString(""));
        }
        i = offset += k;
      }
    } }

  private byte[] readRecordData(int length) throws IOException {
    // Reads exactly length bytes in chunks of at most 8192, so the buffer grows only with bytes
    // actually delivered; 20000 bytes arrive as 8192, 8192 and 3616 with full reads, and an early
    // end of stream throws.
    int chunkSize = Math.min(length, 8192);
    ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
    byte[] chunk = new byte[chunkSize];
    int left = length;
    while (left > 0) {
      int n = this.input.read(chunk, 0, Math.min(left, chunk.length));
      if (n < 0) {
        throw new IOException(ColorPixels.xorString(""));
      }
      out.write(chunk, 0, n);
      left -= n;
    }
    return out.toByteArray();
  }

  /**
   * Returns a new array starting with the unconsumed tail data[offset..] and continuing with
   * stream bytes, so parseHeader can reuse a 4-byte peek: 4 bytes of data, offset 0 and length 18
   * copy 4 bytes and read 14. An offset past the end of data is first skipped in the stream; a
   * tail already covering length is returned whole.
   */
  private byte[] readBytes(byte[] data, int offset, int length)
    throws IOException
  {
    if (data.length - offset < length) {
      byte[] result = new byte[length];
      int i = data.length - offset;
      if (i < 0) {
        this.input.skip(-i);
      }
      int j = 0;
      for (int k = offset; k < data.length; ) {
        result[(j++)] = data[(offset++)]; k = offset;
      }
      readFully(result, j, length - j);

      return result;
    }

    byte[] remaining = new byte[data.length - offset];
    int m = 0;
    for (int n = offset; n < data.length; ) {
      remaining[(m++)] = data[(offset++)]; n = offset;
    }
    readFully(remaining, m, length - m);

    return remaining;
  }

  public void open(InputStream stream)
    throws EncodingException
  {
    // A null stream is rejected before any state changes; otherwise the count is reset and the
    // header parsed at once, so metaHeader and remainingBytes are set when open returns.
    if (stream == null) {
      throw new InvalidParameterException(EscapeCodes.decrypt(""));
    }

    this.input = stream;
    this.recordCount = 0;

    parseHeader();
  }

  public WmfReader()
  {
    this.input = null;
  }

  public synchronized AbstractDecoder readRecord()
    throws EncodingException
  {
    if (!this.pendingRecords.isEmpty()) {
      AbstractDecoder pending = (AbstractDecoder)this.pendingRecords.get(0);
      this.pendingRecords.remove(0);
      return pending;
    }

    int i = 0;
    // Fewer than 6 bytes left cannot hold a record header, so both checks end reading with null.
    if (this.remainingBytes <= 3L)
    {
      return null;
    }
    try {
      if (this.remainingBytes < 6L) return null;
      i = 0;
      int j;
      // Reads until the buffer is full, where a zero-length read returns 0, or until end of
      // stream.
      while (true) {
        j = this.input.read(this.headerBuffer, i, this.headerBuffer.length - i);

        if (j > 0) i += j;
        if (j <= 0) break;
      }
      // The header is charged against remainingBytes even if the stream ended early; fewer than 4
      // bytes read ends with null, 4 or 5 throws, and a size of 0 also ends with null.
      this.remainingBytes -= 6L;
      if (i < 4) return null;
      if (i != 6) throw new EncodingException(ColorPixels.xorString(""));
      j = BinaryCodec.readInt(this.headerBuffer, 0);
      if (j == 0) return null;
      short k = BinaryCodec.readShort(this.headerBuffer, 4);
      // the record size is counted in 16-bit words and includes the 6-byte header
      int m = j * 2 - 6;
      // A size of 10 words gives 14 body bytes and 3 words gives none; sizes 1 and 2 give a
      // negative length and throw.
      if (m < 0) throw new EncodingException(EscapeCodes.decrypt(""));
      byte[] recordData = readRecordData(m);
      this.remainingBytes -= m;
      AbstractDecoder record;
      // Each known function code selects its record class; any other code becomes a RawStreamData
      // that keeps the code.
      switch (k)
      {
      case 247:
        record = new OpaqueBytes();
        break;
      case 258:
        record = new RecordSetBkMode();
        break;
      case 302:
        record = new AccessFlags4();
        break;
      case 259:
        record = new HeaderCommand();
        break;
      case 260:
        record = new Record260();
        break;
      case 505:
        record = new RecordSetTextColor();
        break;
      case 496:
        record = new IndexedOperand();
        break;
      case 513:
        record = new SetFillColorOperator();
        break;
      case 523:
        record = new RecordSetWindowExt();
        break;
      case 521:
        record = new RecordSetWindowOrg();
        break;
      case 527:
        record = new RecordScaleWindowExt();
        break;
      case 526:
        record = new RecordOffsetWindowOrg();
        break;
      case 322:
        record = new ImageRefCommand();
        break;
      case 532:
        record = new LineToCommand();
        break;
      case 531:
        record = new CurveCommand();
        break;
      case 524:
        record = new MoveCommand();
        break;
      case 295:
        record = new ShortValue();
        break;
      case 1046:
        record = new ExecutableOperator();
        break;
      case 299:
        record = new RecordReserved299();
        break;
      case 552:
        record = new PairShortOperation();
        break;
      case 1040:
        record = new RecordTextOut();
        break;
      case 1065:
        record = new PenInfo();
        break;
      case 1051:
        record = new RectangleElement();
        break;
      case 2096:
        record = new ArcShape();
        break;
      case 1045:
        record = new StandardOpWriter();
        break;
      case 1048:
        record = new EllipseRecord();
        break;
      case 1574:
        record = new RecordPolyPolygon();
        break;
      case 1336:
        record = new PathsCommand();
        break;
      case 1791:
        record = new FillRegionsCommand();
        break;
      case 1042:
        record = new ScaledRectRecord();
        break;
      case 1565:
        record = new RecordDibStretchBlt();
        break;
      case 2338:
        record = new RecordDibStretchBltAlt();
        break;
      case 2851:
        record = new ImageCommand();
        break;
      case 1564:
        record = new RecordDibBitBlt();
        break;
      case 2881:
        record = new DibStretchBltRecord();
        break;
      case 2074:
        record = new PdfArcShape();
        break;
      case 2071:
        record = new ArcRecord2();
        break;
      case 1313:
        record = new RecordSetTextCharExtraAlt();
        break;
      case 2610:
        record = new ContentFilter();
        break;
      case 301:
        record = new IntOperandCommand();
        break;
      case 544:
        record = new PointRecord();
        break;
      case 525:
        record = new PointRecord3();
        break;
      case 262:
        record = new RecordSetRelabs();
        break;
      case 762:
        record = new ClipCommand();
        break;
      case 2368:
        record = new BoundingBoxRecord();
        break;
      case 298:
        record = new RecordRestoreDc();
        break;
      case 3907:
        record = new RecordCreatePalette();
        break;
      case 53:
        record = new RecordRealizePalette();
        break;
      case 763:
        record = new RawStreamObject();
        break;
      case 529:
        record = new TextPositionRecord();
        break;
      case 805:
        record = new PointSetOperation();
        break;
      case 264:
        record = new EncodedShort();
        break;
      case 263:
        record = new RecordSetPolyFillMode();
        break;
      case 300:
        record = new RecordReserved300();
        break;
      case 804:
        record = new PdfPointSequence();
        break;
      case 764:
        record = new ImageOperation();
        break;
      case 30:
        record = new ResetStateOperator();
        break;
      case 0:
        record = new RecordEof();
        break;
      default:
        record = new RawStreamData(k);
        break;
      }

      record.writeBytes(recordData, 0, recordData.length);
      this.recordCount += 1;
      // I/O errors, index errors and EncodingExceptions raised in the try are all rewrapped as
      // EncodingException with recordCount appended, which counts only records completed before
      // the failing one.
      return record; } catch (IOException e) { throw new EncodingException(new StringBuilder().insert(0, ColorPixels.xorString("")).append(this.recordCount).toString(), e); } catch (EncodingException e) {
      throw new EncodingException(new StringBuilder().insert(0, EscapeCodes.decrypt("")).append(this.recordCount).toString(), e);
    } catch (IndexOutOfBoundsException e) {
      throw new EncodingException(new StringBuilder().insert(0, ColorPixels.xorString("")).append(this.recordCount).toString(), e); }
  }

  private void parseHeader()
    throws EncodingException
  {
    try {
      byte[] block = new byte[0];
      int i = 0;
      try {
        while (true) {
          // Leading blocks are scanned 4 bytes at a time; i marks how much of block the previous
          // structure consumed, so readBytes continues after it.
          block = readBytes(block, i, 4);
          i = 0;
          short j = BinaryCodec.readShort(block, 0);
          short k = BinaryCodec.readShort(block, 2);
          // This fixed pair of first and second words marks a 22-byte placeable header, after
          // which scanning continues.
          if ((j == -12841) && (k == -25914)) {
            block = readBytes(block, i, 22);
            i = 0;
            PlaceableHeader placeableHeader1 = new PlaceableHeader();
            i += placeableHeader1.read(block, i);
            // a placeable header is only kept when its bounds are not empty
            if ((placeableHeader1.bounds.getWidth() != 0.0D) && (placeableHeader1.bounds.getHeight() != 0.0D))
              this.placeableHeader = placeableHeader1;
            continue;
          }
          // Scanning stops when the first word is 0 or less, above 8, or 1 with a second word of
          // 9.
          if (((j >= 0) && (j <= 1) && (k == 9)) || (j <= 0) || (j > 8)) {
            break;
          }
          BlockHeader header;
          // A second word of 0 selects a 16-byte Record16, anything else an 8-byte
          // BlockHeaderReader; only the last such block stays in currentRecord.
          if (k == 0) {
            block = readBytes(block, i, 16);
            header = new Record16();
          }
          else {
            block = readBytes(block, i, 8);
            header = new BlockHeaderReader();
          }
          i = 0;
          i += header.readHeader(block, i);
          this.currentRecord = header;
        }
      } catch (EncodingException e) {
        // a block that cannot be parsed ends the scan of leading blocks
      }
      RecordHeader2 recordHeader = new RecordHeader2();
      // The 18-byte header begins with the bytes left unconsumed in block, normally the 4 peeked
      // when scanning stopped.
      i += recordHeader.parse(readBytes(block, i, 18), 0);
      this.metaHeader = recordHeader;
      // The header length minus its block count is doubled into bytes; a length of 1000 with a
      // block count of 9 gives 1982.
      this.remainingBytes = (this.metaHeader.length - this.metaHeader.getBlockCount());
      this.remainingBytes *= 2L;
    } catch (IOException e) {
      throw new EncodingException(EscapeCodes.decrypt(""), e);
    }
  }
}
