/*
 * PackBits run-length coding for TIFF data in the tiff object's raw buffer. Every decode entry
 * point reads packets from rawData at rawCp, and encoding appends packets at rawCp, flushing
 * through flushData when the buffer nears full. encodeStrip and encodeTile split input into
 * rowBytes chunks, set by preEncode, while encodeRow encodes its bytes as one chunk. rawCp and
 * rawCc are written back so the next call resumes where this one stopped.
 */
package com.spire.pdf.packages;

public class PackBitsCodec extends TiffDecoder
{
  private int rowBytes;

  @Override
  public boolean decodeRow(byte[] bytes, int bytePos, int byteCnt, short half) {
    return decodePackBits(bytes, bytePos, byteCnt, half);
  }

  @Override
  public boolean decodeTile(byte[] bytes, int bytePos, int byteCnt, short half) {
    return decodePackBits(bytes, bytePos, byteCnt, half);
  }

  private boolean decodePackBits(byte[] bytes, int bytePos, int byteCnt, short half) {
    int sp = tiff.rawCp;
    int cc = tiff.rawCc;
    byte b;
    int n;
    int op = bytePos;

    while (cc > 0 && byteCnt > 0) {
      // Header read as signed: 0 to 127 copies the next n+1 bytes, -1 to -127 repeats the next
      // byte -n+1 times, and -128 is skipped with nothing written; e.g. 0xFE is -2, giving 3
      // copies.
      n = tiff.rawData[sp++] & 0xFF;
      cc--;
      if (n >= 0x80) {
        n -= 0x100;
      }
      if (n < 0) {
        // replicate the next byte -n + 1 times
        if (n == -128) {
          continue;
        }
        n = -n + 1;
        if (byteCnt < n) {
          TiffUtil.warning(tiff, tiff.clientData,
                  tiff.name,
                  MessageDecoder.decode(""), n - byteCnt);
          n = byteCnt;
        }
        // A repeat header at the very end of the input has no byte to repeat, so decoding stops.
        if (cc == 0) {
          break;
        }
        byteCnt -= n;
        b = tiff.rawData[sp++];
        cc--;
        while (n-- > 0) {
          bytes[op++] = b;
        }
      } else {
        // copy the next n + 1 bytes literally
        if (byteCnt < n + 1) {
          TiffUtil.warning(tiff, tiff.clientData,
                  tiff.name,
                  StringPool.decode(""), n - byteCnt + 1);
          n = byteCnt - 1;
        }
        // Stops when fewer literal bytes remain in the input than the header announces.
        if (cc < n + 1) {
          break;
        }
        System.arraycopy(tiff.rawData, sp, bytes, op, n + 1);
        op += n + 1;
        byteCnt -= n + 1;
        sp += n + 1;
        cc -= n + 1;
      }
    }
    tiff.rawCp = sp;
    tiff.rawCc = cc;

    // Unfilled output means the compressed data ran out early; the row is reported and false
    // returned.
    if (byteCnt > 0) {
      TiffUtil.warning(tiff, tiff.clientData,
              tiff.name,
              MessageDecoder.decode(""), tiff.row);
      return false;
    } else {
      return true;
    }
  }

  @Override
  public boolean encodeRow(byte[] bytes, int bytePos, int byteCnt, short half) {
    return encodePackBits(bytes, bytePos, byteCnt, half);
  }

  @Override
  public boolean decodeStrip(byte[] bytes, int bytePos, int byteCnt, short half) {
    return decodePackBits(bytes, bytePos, byteCnt, half);
  }

  @Override
  public boolean encodeStrip(byte[] bytes, int bytePos, int byteCnt, short half) {
    return encodeInChunks(bytes, bytePos, byteCnt, half);
  }

  @Override
  public boolean encodeTile(byte[] bytes, int bytePos, int byteCnt, short half) {
    return encodeInChunks(bytes, bytePos, byteCnt, half);
  }

  // Encode a hunk of pixels.
  private boolean encodePackBits(byte[] bytes, int bytePos, int byteCnt, short half) {
    int op = tiff.rawCp;
    int ip = bytePos;
    int cc = byteCnt;
    PackBitsCodec.MatchState state = MatchState.BASE;
    int occ;
    int repeat;
    int lastrepeat = 0;

    while (cc > 0) {
      byte b = bytes[ip++];
      repeat = (b & 0xFF);
      cc--;
      // From here byteCnt is the length of the run of equal bytes starting at b; cc alone tracks
      // the input left.
      byteCnt = 1;
      occ = cc;

      // The occ > 0 test keeps the look-ahead at bytes[ip] inside the input.
      while (occ > 0 && repeat == (bytes[ip] & 0xFF)) {
        cc--;
        ip++;
        occ = cc;
        byteCnt++;
      }
      occ = 0;

      // occ stays 0 while the current run still has to be written
      while (occ == 0) {

        /* check for buffer overflow */
        if (op + 2 >= tiff.rawDataSize) {
        /* flush the current buffer */
          if (state == MatchState.LITERAL
                  || state == MatchState.LITERAL_RUN) {
            // An open literal packet can still grow, so its header and bytes from lastrepeat on
            // are kept out of the flush and moved to the start of the fresh buffer.
            int np = (op - lastrepeat);
            tiff.rawCc += lastrepeat - tiff.rawCp;
            if (!tiff.flushData()) {
              return (false);
            }
            op = tiff.rawCp;
            int i = np;
            while (i-- > 0) {
              tiff.rawData[op++] = tiff.rawData[lastrepeat++];
            }
            lastrepeat = tiff.rawCp;
          } else {
            tiff.rawCc += op - tiff.rawCp;
            if (!tiff.flushData()) {
              return (false);
            }
            op = tiff.rawCp;
          }
        }
        switch (state) {

          case BASE:
            if (byteCnt > 1) {
              state = MatchState.RUN;
              // Runs over 128 emit a full header -127 (128 copies) and loop again with the rest:
              // 300 equal bytes become 128, 128, then header -43 for 44.
              if (byteCnt > 128) {
                tiff.rawData[op++] = (byte) -127;
                tiff.rawData[op++] = (byte) repeat;
                byteCnt -= 128;
                continue;
              }
              tiff.rawData[op++] = (byte) (-byteCnt + 1);
              tiff.rawData[op++] = (byte) repeat;
            } else {
              // A single byte opens a literal packet with header 0; lastrepeat remembers where
              // that header sits.
              lastrepeat = op;
              tiff.rawData[op++] = 0;
              tiff.rawData[op++] = (byte) (repeat);
              state = MatchState.LITERAL;
            }
            occ = 1;
            break;

          case LITERAL:
            if (byteCnt > 1) {
              state = MatchState.LITERAL_RUN;
            /* check length of data */
              if (byteCnt > 128) {
                tiff.rawData[op++] = (byte) -127;
                tiff.rawData[op++] = (byte) repeat;
                byteCnt -= 128;
                continue;
              }
              tiff.rawData[op++] = (byte) (-byteCnt + 1);
              tiff.rawData[op++] = (byte) repeat;
            } else {
              // Each further single byte adds one to the literal header; at 0x7f the packet holds
              // 128 bytes and the next byte must open a new one.
              tiff.rawData[lastrepeat]++;
              if (tiff.rawData[lastrepeat] == 0x7f) {
                state = MatchState.BASE;
              }
              tiff.rawData[op++] = (byte) repeat;
            }
            occ = 1;
            break;

          case RUN:
            if (byteCnt > 1) {
              if (byteCnt > 128) {
                tiff.rawData[op++] = (byte) -127;
                tiff.rawData[op++] = (byte) repeat;
                byteCnt -= 128;
                continue;
              }
              tiff.rawData[op++] = (byte) (-byteCnt + 1);
              tiff.rawData[op++] = (byte) repeat;
            } else {
              lastrepeat = op;
              tiff.rawData[op++] = 0;
              tiff.rawData[op++] = (byte) (repeat);
              state = MatchState.LITERAL;
            }
            occ = 1;
            break;

          case LITERAL_RUN:

            // A lone byte after a literal and a two-byte repeat (header -1) folds the repeat into
            // the literal if it has room: header 1 over A B, then -1 C, then D gives header 3 with
            // the -1 overwritten by C, and the loop then adds D for header 4.
            if (byteCnt == 1 && tiff.rawData[op - 2] == (byte) -1 && (tiff.rawData[lastrepeat] & 0xff) < 0x7e) {
              tiff.rawData[lastrepeat] = (byte) ((tiff.rawData[lastrepeat] & 0xff) + 2);
              state = tiff.rawData[lastrepeat] == 0x7f ? MatchState.BASE : MatchState.LITERAL;
              tiff.rawData[op - 2] = tiff.rawData[op - 1];
            } else {
              state = MatchState.RUN;
            }
            // occ stays 0 so the same run is written again in the new state.
            occ = 0;
            break;
        }
      }
    }
    tiff.rawCc += op - tiff.rawCp;
    tiff.rawCp = op;

    return true;
  }

  // Encode a hunk of pixels on row boundaries
  private boolean encodeInChunks(byte[] bytes, int bytePos, int byteCnt, short half) {
    int chunk;
    // Each chunk is encoded with fresh state, so no packet spans a row or tile: rowBytes 100 and
    // 250 bytes give chunks of 100, 100 and 50.
    for (; byteCnt > 0; byteCnt -= chunk, bytePos += chunk) {
      chunk = rowBytes;
      if (byteCnt < chunk) {
        chunk = byteCnt;
      }
      if (!encodePackBits(bytes, bytePos, chunk, half)) {
        return (false);
      }
    }
    return true;
  }

  /**
   * Tiled images chunk by tile size, others by scanline size.
   */
  private boolean selectRowBytes(short half) {
    if (tiff.isTiled()) {
      rowBytes = tiff.tileSize();
    } else {
      rowBytes = tiff.getScanlineSize();
    }
    return true;
  }


  @Override
  public boolean canEncode() {
    return true;
  }

  @Override
  public boolean canDecode() {
    return true;
  }

  @Override
  public boolean preEncode(short half) {
    return selectRowBytes(half);
  }

  @Override
  public boolean init() {
    return true;
  }

  private enum MatchState {
    // initial state
    BASE,
    // literal run in progress
    LITERAL,
    // literal run followed by a repeat
    LITERAL_RUN,
    // repeat run in progress
    RUN
  }

  public PackBitsCodec(TiffUtil tif, int scheme, String name) {
    super(tif, scheme, name);
  }
}
