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
    int sp = tif.rawCp;
    int cc = tif.rawCc;
    byte b;
    int n;
    int op = bytePos;

    while (cc > 0 && byteCnt > 0) {
      n = tif.rawData[sp++] & 0xFF;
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
          TiffContext.warning(tif, tif.clientData,
                  tif.name,
                  MessageDecoder.decode(""), n - byteCnt);
          n = byteCnt;
        }
        if (cc == 0) {
          break;
        }
        byteCnt -= n;
        b = tif.rawData[sp++];
        cc--;
        while (n-- > 0) {
          bytes[op++] = b;
        }
      } else {
        // copy the next n + 1 bytes literally
        if (byteCnt < n + 1) {
          TiffContext.warning(tif, tif.clientData,
                  tif.name,
                  StringPool.decode(""), n - byteCnt + 1);
          n = byteCnt - 1;
        }
        if (cc < n + 1) {
          break;
        }
        System.arraycopy(tif.rawData, sp, bytes, op, n + 1);
        op += n + 1;
        byteCnt -= n + 1;
        sp += n + 1;
        cc -= n + 1;
      }
    }
    tif.rawCp = sp;
    tif.rawCc = cc;

    if (byteCnt > 0) {
      TiffContext.warning(tif, tif.clientData,
              tif.name,
              MessageDecoder.decode(""), tif.row);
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
    int op = tif.rawCp;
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
      byteCnt = 1;
      occ = cc;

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
        if (op + 2 >= tif.rawDataSize) {
        /* flush the current buffer */
          if (state == MatchState.LITERAL
                  || state == MatchState.LITERAL_RUN) {
            int np = (op - lastrepeat);
            tif.rawCc += lastrepeat - tif.rawCp;
            if (!tif.flushData()) {
              return (false);
            }
            op = tif.rawCp;
            int i = np;
            while (i-- > 0) {
              tif.rawData[op++] = tif.rawData[lastrepeat++];
            }
            lastrepeat = tif.rawCp;
          } else {
            tif.rawCc += op - tif.rawCp;
            if (!tif.flushData()) {
              return (false);
            }
            op = tif.rawCp;
          }
        }
        switch (state) {

          case BASE:
            if (byteCnt > 1) {
              state = MatchState.RUN;
              if (byteCnt > 128) {
                tif.rawData[op++] = (byte) -127;
                tif.rawData[op++] = (byte) repeat;
                byteCnt -= 128;
                continue;
              }
              tif.rawData[op++] = (byte) (-byteCnt + 1);
              tif.rawData[op++] = (byte) repeat;
            } else {
              lastrepeat = op;
              tif.rawData[op++] = 0;
              tif.rawData[op++] = (byte) (repeat);
              state = MatchState.LITERAL;
            }
            occ = 1;
            break;

          case LITERAL:
            if (byteCnt > 1) {
              state = MatchState.LITERAL_RUN;
            /* check length of data */
              if (byteCnt > 128) {
                tif.rawData[op++] = (byte) -127;
                tif.rawData[op++] = (byte) repeat;
                byteCnt -= 128;
                continue;
              }
              tif.rawData[op++] = (byte) (-byteCnt + 1);
              tif.rawData[op++] = (byte) repeat;
            } else {
              tif.rawData[lastrepeat]++;
              if (tif.rawData[lastrepeat] == 0x7f) {
                state = MatchState.BASE;
              }
              tif.rawData[op++] = (byte) repeat;
            }
            occ = 1;
            break;

          case RUN:
            if (byteCnt > 1) {
              if (byteCnt > 128) {
                tif.rawData[op++] = (byte) -127;
                tif.rawData[op++] = (byte) repeat;
                byteCnt -= 128;
                continue;
              }
              tif.rawData[op++] = (byte) (-byteCnt + 1);
              tif.rawData[op++] = (byte) repeat;
            } else {
              lastrepeat = op;
              tif.rawData[op++] = 0;
              tif.rawData[op++] = (byte) (repeat);
              state = MatchState.LITERAL;
            }
            occ = 1;
            break;

          case LITERAL_RUN:

            if (byteCnt == 1 && tif.rawData[op - 2] == (byte) -1 && (tif.rawData[lastrepeat] & 0xff) < 0x7e) {
              tif.rawData[lastrepeat] = (byte) ((tif.rawData[lastrepeat] & 0xff) + 2);
              state = tif.rawData[lastrepeat] == 0x7f ? MatchState.BASE : MatchState.LITERAL;
              tif.rawData[op - 2] = tif.rawData[op - 1];
            } else {
              state = MatchState.RUN;
            }
            occ = 0;
            break;
        }
      }
    }
    tif.rawCc += op - tif.rawCp;
    tif.rawCp = op;

    return true;
  }

  // Encode a hunk of pixels on row boundaries
  private boolean encodeInChunks(byte[] bytes, int bytePos, int byteCnt, short half) {
    int chunk;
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

  private boolean selectRowBytes(short half) {
    if (tif.isTiled()) {
      rowBytes = tif.tileSize();
    } else {
      rowBytes = tif.scanlineSize();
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

  public PackBitsCodec(TiffContext tif, int scheme, String name) {
    super(tif, scheme, name);
  }
}
