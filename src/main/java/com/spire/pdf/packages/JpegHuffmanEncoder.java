/*
 * Performs JPEG-style Huffman entropy coding of coefficient blocks in two passes. The statistics
 * pass (resetStatistics, then writeBlocks or gatherScanStatistics for each group of blocks) counts
 * DC size categories and AC run/size symbols per table id, and getItems turns those counts into DC
 * and AC table definitions. The coding pass (beginBlock, then writeBlock per group, then
 * flushBlock) looks up the tables each component names and writes codes through the parameters'
 * bit writer. Both passes share lastDc, the per-component DC prediction, and the restart
 * countdown, which clears those predictions every restart interval.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class JpegHuffmanEncoder extends BlockWriter
{
  /**
   * Per DC table id, counts of each size category; an entry stays null until resetStatistics
   * allocates 257 slots for an id in use.
   */
  private final long[][] dcFrequencies;
  private final CodeDef[] dcTables;
  /**
   * Number n of the next RSTn marker, cycling through 0 to 7.
   */
  private int restartIndex;
  private final CodeDef[] acTables;
  /**
   * Per AC table id, counts of each (run << 4) + size symbol, allocated the same way as
   * dcFrequencies.
   */
  private final long[][] acFrequencies;
  /**
   * Previous DC coefficient per component index, used as the prediction for that component's next
   * DC difference.
   */
  private final int[] lastDc = new int[CodecConstants.MAX_COMPONENTS];
  /**
   * Groups left before the next restart; a restart is due when this reaches 0.
   */
  private int restartCountdown;
  
  @Override
  public void writeBlock(BlockPlane[] blocks)
  {
    // With interval 2, beginBlock sets the countdown to 2 and the first two calls take it to 0.
    // The third call writes marker 0, resets the countdown to 2, moves the marker number to 1 and
    // decrements to 1, so a marker precedes every second group after that.
    if (getParams().getRestartInterval() != 0 && this.restartCountdown == 0)
    {
      writeRestartMarker(this.restartIndex);
    }
    for (int i = 0; i < getParams().getLevelCount(); i++)
    {
      int hsbP2Index = getParams().getCurrentBlock().getIndexArray()[i];
      Band p = getParams().getHeader().getBands()[hsbP2Index];
      
      // Table ids are bytes, so they are masked to 0-255 before indexing.
      encodeAcBlock(blocks[i].getCoefficients(), this.lastDc[hsbP2Index], this.dcTables[(p.getDcTableId() & 0xFF)], this.acTables[(p.getAcTableId() & 0xFF)]);
      
      this.lastDc[hsbP2Index] = blocks[i].getCoefficients()[0];
    }
    if (getParams().getRestartInterval() != 0 && this.restartCountdown == 0) {
      this.restartCountdown = getParams().getRestartInterval();
      this.restartIndex += 1;
      // Masking with 7 wraps the marker number from 7 back to 0.
      this.restartIndex &= 0x7;
    }
    if (getParams().getRestartInterval() != 0)
      this.restartCountdown--;
  }
  
  @Override
  public void beginBlock()
  {
    for (int i = 0; i < getParams().getLevelCount(); i++) {
      int pbIndex = getParams().getCurrentBlock().getIndexArray()[i];
      Band p = getParams().getHeader().getBands()[pbIndex];
      // Tables are matched by id within their class, so a DC and an AC table may share an id
      // without clashing.
      for (Iterator tableIterator = getParams().getQuantTables().getValues().iterator(); tableIterator.hasNext();) {
        CodeDef hb = (CodeDef) tableIterator.next();
        // table class 1 holds AC tables, anything else DC tables
        if ((hb.getTableClass() & 0xFF) == 1) {
          if ((hb.getTableId() & 0xFF) == (p.getAcTableId() & 0xFF)) {
            this.acTables[(p.getAcTableId() & 0xFF)] = hb;
          }
          continue;
        }
        if ((hb.getTableId() & 0xFF) == (p.getDcTableId() & 0xFF)) {
          this.dcTables[(p.getDcTableId() & 0xFF)] = hb;
        }
      }
    }
    // A new scan starts with every DC prediction at zero.
    ArrayUtils.clearIntRange(this.lastDc, 0, this.lastDc.length);

    if (getParams().getRestartInterval() > 0)
      this.restartCountdown = getParams().getRestartInterval();
  }

  private void encodeAcBlock(short[] block, int lastDC, CodeDef dcCodeDef, CodeDef acCodeDef)
  {
    int phase = 0;

    // DC is coded as the difference from the previous DC, and phase becomes its bit-length
    // category. For example, a difference of -3 gives nbits 3, phase 2 and temp -4, whose low 2
    // bits (00) follow the category code, per the JPEG convention of coding a negative value as
    // value minus one.
    int temp = block[0] - lastDC;
    int nbits = temp;
    if (nbits < 0) {
      temp--;
      nbits = -nbits;
    }
    while (nbits != 0) {
      nbits >>= 1;
      phase++;
    }

    // DC differences are allowed one bit more than AC values (compare the AC check below); a
    // larger category throws.
    if (phase > maxCoefficientBits + 1) {
      throw new com.spire.ms.System.Exception(StringCodec.decode(""));
    }

    getParams().getRateLimiter().writeBits(dcCodeDef.getCodes()[phase], dcCodeDef.getCodeLengths()[phase]);

    // Category 0 means a zero difference, so no extra bits follow its code.
    if (phase != 0)
      getParams().getRateLimiter().writeBits(temp, phase);
    int zeroCount = 0;
    for (int idx = 1; idx < CodecConstants.COEFFICIENT_COUNT; idx++) {
      temp = block[ZigZag.ORDER[idx]];

      if (temp == 0) {
        zeroCount++;
      } else {
        // Each full run of 16 zeros is written as symbol 240 (0xF0), leaving a run of at most 15
        // for the symbol below.
        for (; zeroCount > 15; zeroCount -= 16) {
          getParams().getRateLimiter().writeBits(acCodeDef.getCodes()[240], acCodeDef.getCodeLengths()[240]);
        }

        nbits = temp;
        if (nbits < 0) {
          nbits = -nbits;
          temp--;
        }

        // AC values are nonzero here, so the size starts at 1; a value of 5 gives size 3.
        phase = 1;
        while (true) {
          nbits >>= 1;
          if (nbits == 0) {
            break;
          }
          phase++;
        }

        if (phase > maxCoefficientBits)
          throw new com.spire.ms.System.Exception(StringPair.xorDecodeA(""));
        // The symbol packs the zero run in the high nibble and the size in the low nibble: a run
        // of 2 before the value 5 gives (2 << 4) + 3 = 35.
        int zrl = (zeroCount << 4) + phase;

        getParams().getRateLimiter().writeBits(acCodeDef.getCodes()[zrl], acCodeDef.getCodeLengths()[zrl]);

        getParams().getRateLimiter().writeBits(temp, phase);

        zeroCount = 0;
      }
    }

    // Trailing zeros, however many, are covered by the single symbol 0 instead of runs; a block
    // ending in a nonzero coefficient writes no symbol 0.
    if (zeroCount > 0)
      getParams().getRateLimiter().writeBits(acCodeDef.getCodes()[0], acCodeDef.getCodeLengths()[0]);
  }

  /**
   * Mirrors encodeAcBlock symbol by symbol without writing bits, so the counts cover exactly the
   * codes writeBlock will need. It does not apply the size limits that encodeAcBlock checks.
   */
  public void countBlockSymbols(short[] block, int lastDC, long[] dcCounts, long[] acCounts)
  {
    int temp = block[0] - lastDC;
    if (temp < 0) {
      temp = -temp;
    }
    int nbits = 0;
    while (temp != 0) {
      temp >>= 1;
      nbits++;
    }
    dcCounts[nbits] += 1L;

    int zeroCount = 0;
    for (int idx = 1; idx < CodecConstants.COEFFICIENT_COUNT; idx++) {
      temp = block[ZigZag.ORDER[idx]];

      if (temp == 0) {
        zeroCount++;
      } else {
        for (; zeroCount > 15; zeroCount -= 16) {
          acCounts[240] += 1L;
        }

        if (temp < 0) {
          temp = -temp;
        }

        nbits = 1;
        while (true) {
          temp >>= 1;
          if (temp == 0) {
            break;
          }
          nbits++;
        }

        int zrl = (zeroCount << 4) + nbits;

        acCounts[zrl] += 1L;
        zeroCount = 0;
      }
    }
    if (zeroCount > 0)
      acCounts[0] += 1L;
  }

  @Override
  public void resetStatistics()
  {
    CodeBlock hb = getParams().getCurrentBlock();
    for (int i = 0; i < hb.blockIndices.length; i++) {
      // Count arrays are allocated only for the table ids the current block uses, and only when
      // missing; arrays that already exist keep their counts.
      if (this.dcFrequencies[(getParams().getHeader().getBands()[hb.blockIndices[i]].getDcTableId() & 0xFF)] == null) {
        this.dcFrequencies[(getParams().getHeader().getBands()[hb.blockIndices[i]].getDcTableId() & 0xFF)] = new long[257];
      }

      if (this.acFrequencies[(getParams().getHeader().getBands()[hb.blockIndices[i]].getAcTableId() & 0xFF)] == null) {
        this.acFrequencies[(getParams().getHeader().getBands()[hb.blockIndices[i]].getAcTableId() & 0xFF)] = new long[257];
      }

      this.lastDc[hb.blockIndices[i]] = 0;
    }
    this.restartCountdown = getParams().getRestartInterval();
  }

  private void writeRestartMarker(int index) {
    getParams().getRateLimiter().flush();

    // RSTn marker (0xD0 + n)
    getParams().getRateLimiter().writeMarker((byte)(208 + index));
    // A decoder resets DC prediction at each RSTn marker, so the encoder must too, or every later
    // DC difference would be decoded against the wrong base.
    ArrayUtils.clearIntRange(this.lastDc, 0, this.lastDc.length);
  }

  @Override
  public CodeDef[] getItems()
  {
    List tables = new List();
    // Each table id is emitted once even when several components share it, with DC before AC for
    // each newly seen component. For example, DC ids 0,1,1 with AC ids 0,1,1 yield DC0, AC0, DC1,
    // AC1.
    boolean[] seenHuffSpecs = new boolean[CodecConstants.MAX_TABLES];
    boolean[] seenAc = new boolean[CodecConstants.MAX_TABLES];
    CodeBlock hb = getParams().getCurrentBlock();
    for (int idx = 0; idx < hb.blockIndices.length; idx++) {
      int spec = getParams().getHeader().getBands()[hb.blockIndices[idx]].getDcTableId();

      int acSpec = getParams().getHeader().getBands()[hb.blockIndices[idx]].getAcTableId();

      spec &= 255;
      acSpec &= 255;

      if (!seenHuffSpecs[spec]) {
        // The counts for this id come from the statistics pass started by resetStatistics.
        CodeDef def = createTable(this.dcFrequencies[spec]);
        
        def.setTableClass((byte) 0);
        def.setTableId((byte)spec);
        
        tables.addItem(def);
        seenHuffSpecs[spec] = true;
      }

      if (!seenAc[acSpec]) {
        CodeDef def = createTable(this.acFrequencies[acSpec]);
        
        def.setTableId((byte)acSpec);
        def.setTableClass((byte) 1);
        
        tables.addItem(def);
        seenAc[acSpec] = true;
      }
    }

    return (CodeDef[]) tables.toArray(new CodeDef[0]);
  }

  /**
   * Table and count slots are indexed by table id and stay null until beginBlock or
   * resetStatistics fills them.
   */
  public JpegHuffmanEncoder(TileData params)
  {
    super(params);
    
    acFrequencies = new long[CodecConstants.MAX_TABLES][];
    acTables = new CodeDef[CodecConstants.MAX_TABLES];
    dcFrequencies = new long[CodecConstants.MAX_TABLES][];
    dcTables = new CodeDef[CodecConstants.MAX_TABLES];
  }

  @Override
  public void writeBlocks(BlockPlane[] lps)
  {
    // the statistics see the DC predictions reset at each restart, as the coding does
    if (getParams().getRestartInterval() != 0) {
      if (this.restartCountdown == 0) {
        ArrayUtils.clearIntRange(this.lastDc, 0, this.lastDc.length);
        this.restartCountdown = getParams().getRestartInterval();
      }
      this.restartCountdown--;
    }
    // Iterates over every given plane, unlike gatherScanStatistics, which stops at the level count
    // and does no restart handling.
    for (int i = 0; i < lps.length; i++)
    {
      int pbIndex = getParams().getCurrentBlock().getIndexArray()[i];
      
      countBlockSymbols(lps[i].getCoefficients(), this.lastDc[pbIndex], this.dcFrequencies[(getParams().getHeader().getBands()[pbIndex].getDcTableId() & 0xFF)], this.acFrequencies[(getParams().getHeader().getBands()[pbIndex].getAcTableId() & 0xFF)]);

      this.lastDc[pbIndex] = lps[i].getCoefficients()[0];
    }
  }

  public void gatherScanStatistics(BlockPlane[] lps)
  {
    for (int i = 0; i < getParams().getLevelCount(); i++)
    {
      int pbIndex = getParams().getCurrentBlock().getIndexArray()[i];
      Band p = getParams().getHeader().getBands()[pbIndex];
      
      countBlockSymbols(lps[i].getCoefficients(), this.lastDc[pbIndex], this.dcFrequencies[(p.getDcTableId() & 0xFF)], this.acFrequencies[(p.getAcTableId() & 0xFF)]);
      
      this.lastDc[pbIndex] = lps[i].getCoefficients()[0];
    }
  }

  @Override
  public void flushBlock()
  {
    getParams().getRateLimiter().flush();
  }
}
