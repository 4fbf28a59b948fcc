/*
 * Reads TrueType outlines from a font held in a BigEndianReader, either turning chosen glyphs into
 * GlyphOutliner point lists (extractGlyphs) or copying them into a smaller glyph, offset and
 * metrics set (subsetGlyphs). Both public entry points first call initLoca, which loads the old
 * loca offsets that every later seek relies on, and both walk the inverted map (new index to old)
 * position by position. The reader's position is shared state: each step seeks to a glyph, and
 * composite handling saves and restores it around nested reads. Subsetting renumbers composite
 * components and appends any component not yet mapped, so the caller's map grows.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class GlyfSubsetter {
   private BigEndianReader reader;
   private ByteBuffer2 locaBuffer;
   private ByteBuffer2 glyfBuffer;
   private ByteBuffer2 locaOutput;
   private boolean locaShort;
   private LocaTable glyphOffsets;
   private LocaTable locaTable;
   private HmtxTable horizontalMetrics;
   /**
    * Old glyph indexes currently being read by readGlyph; a composite whose components lead back
    * to one of them stops there instead of recursing without end.
    */
   private final Set<Integer> glyphsInProgress = new HashSet<Integer>();

   public GlyfSubsetter(BigEndianReader reader, boolean isLocaShort, HmtxTable horizontalMetrics) {
      this.reader = reader;
      this.locaShort = isLocaShort;
      this.horizontalMetrics = horizontalMetrics;
   }

   /**
    * Leaves horizontalMetrics null, which subsetGlyphs does not need since it receives its metrics
    * as a parameter.
    */
   public GlyfSubsetter(BigEndianReader reader, boolean locaShort) {
      this.reader = reader;
      this.locaShort = locaShort;
   }

   /**
    * usedGlyphs maps old glyph index to new; after inverting it, each position i yields one old
    * index, and the outline read for it is stored under i (the position, not the map key).
    * Components of composites are drawn into their parent's outliner, so no extra entries appear.
    */
   public Hashtable extractGlyphs(TableRecord oldLoca, TableRecord oldGlyf, UsedCharSet usedGlyphs, int emHeight) {
      this.initLoca(oldLoca);
      Hashtable glyphs = new Hashtable();
      UsedCharSet newToOld = invertMap(usedGlyphs);

      for (int i = 0; i < newToOld.size(); i++) {
         // A fresh outliner per glyph keeps points of different glyphs apart; emHeight is handed
         // to it unchanged.
         GlyphOutliner glyphData = new GlyphOutliner(emHeight);
         int oldGlyphIndex = (Integer) newToOld.valueAt(i);
         this.readGlyph(oldGlyphIndex, oldGlyf, glyphData, null);
         glyphs.put(i, glyphData);
      }

      return glyphs;
   }

   /**
    * Called with a null matrix for a top-level glyph; a composite passes its own LayoutPolicy, so
    * each component below it sees the translation most recently set.
    */
   private void readGlyph(int oldGlyphIndex, TableRecord oldGlyf, GlyphOutliner glyphData, LayoutPolicy matrix) {
      // a component that refers back to a glyph still being read is skipped
      if (!this.glyphsInProgress.add(oldGlyphIndex)) {
         return;
      }

      // The index is removed in finally so it may be read again later, for instance as a component
      // of the next glyph, even when reading throws.
      try {
         // Absolute position is the glyf table offset, treated as unsigned 32-bit, plus the
         // glyph's offset from the old loca.
         this.reader.getByteBuffer().setPosition((oldGlyf.offset & 0xffffffffL) + this.glyphOffsets.getOffsets().get(oldGlyphIndex));
         // Peeks the contour count, then steps back two bytes so both glyph readers start at the
         // glyph header.
         int contourCount = this.reader.readInt16();
         this.reader.getByteBuffer().setPosition(this.reader.getByteBuffer().getPosition() - 2L);
         if (matrix == null) {
            matrix = new LayoutPolicy();
         }

         // A negative contour count marks a composite glyph.
         if (contourCount < 0) {
            this.readCompositeGlyph(glyphData, oldGlyf, matrix);
         } else {
            this.readSimpleGlyph(glyphData, matrix);
         }
      } finally {
         this.glyphsInProgress.remove(oldGlyphIndex);
      }

   }

   /**
    * Walks the component records in order, reading each component's outline into the same
    * GlyphOutliner through readGlyph; only XY offsets reach the matrix, while scale values are
    * consumed but not applied.
    */
   private void readCompositeGlyph(GlyphOutliner glyphData, TableRecord oldGlyf, LayoutPolicy matrix) {
      // contour count and bounding box
      this.reader.readInt16();
      this.reader.readInt16();
      this.reader.readInt16();
      this.reader.readInt16();
      this.reader.readInt16();

      EnumSet<Flags> flags;
      do {
         // fromMask drops unknown bits; only the listed Flags are tested below.
         flags = Flags.fromMask(this.reader.readUInt16() & 0xffff);
         int glyphIndex = this.reader.readUInt16() & 0xffff;
         int argument1;
         int argument2;
         // ARG_WORDS selects two signed 16-bit arguments, otherwise two signed bytes are read.
         if ((Flags.toMask(flags) & Flags.ARG_WORDS.getMask()) != 0) {
            argument1 = this.reader.readInt16();
            argument2 = this.reader.readInt16();
         } else {
            argument1 = this.reader.readInt8();
            argument2 = this.reader.readInt8();
         }

         // Without XY_VALUES the arguments are point numbers; they are read but leave the matrix
         // unchanged.
         if ((Flags.toMask(flags) & Flags.XY_VALUES.getMask()) != 0) {
            matrix.setTranslation(argument1, argument2);
         }

         // scale values are read only to skip them
         if ((Flags.toMask(flags) & Flags.SCALE.getMask()) != 0) {
            this.readF2Dot14();
         } else if ((Flags.toMask(flags) & Flags.XY_SCALE.getMask()) != 0) {
            this.readF2Dot14();
            this.readF2Dot14();
         } else if ((Flags.toMask(flags) & Flags.TWO_BY_TWO.getMask()) != 0) {
            this.readF2Dot14();
            this.readF2Dot14();
            this.readF2Dot14();
            this.readF2Dot14();
         }

         // readGlyph seeks into the component's own glyph, so the position after this record is
         // saved and restored to read the next record.
         long position = this.reader.getByteBuffer().getPosition();
         this.readGlyph(glyphIndex, oldGlyf, glyphData, matrix);
         this.reader.getByteBuffer().setPosition(position);
      } while ((Flags.toMask(flags) & Flags.MORE_COMPONENTS.getMask()) != 0);

      // The last component's flags decide whether instructions follow; they are read and
      // discarded.
      if ((Flags.toMask(flags) & Flags.WE_HAVE_INSTRUCTIONS.getMask()) != 0) {
         int instructionLength = this.reader.readUInt16() & 0xffff;
         this.reader.readBytes(instructionLength);
      }

   }

   /**
    * Reads contour ends, flags and coordinates of one simple glyph and feeds every point to the
    * outliner's scaler in order.
    */
   private void readSimpleGlyph(GlyphOutliner glyphData, LayoutPolicy matrix) {
      int contourCount = this.reader.readInt16();
      // bounding box
      this.reader.readInt16();
      this.reader.readInt16();
      this.reader.readInt16();
      this.reader.readInt16();
      // A zero contour count gives empty arrays and no points.
      int[] endPoints = new int[contourCount];

      for (int i = 0; i < contourCount; i++) {
         endPoints[i] = this.reader.readUInt16() & 0xffff;
      }

      // pointCount ends as one past the largest end point when the ends rise, e.g. endPoints {3,
      // 9} give 4 after the first pass and 10 after the second.
      int pointCount = 0;

      for (int i = 0; i < endPoints.length; i++) {
         int last = pointCount < endPoints[i] ? endPoints[i] : pointCount;
         pointCount = 1 + last;
      }

      int instructionLength = this.reader.readUInt16() & 0xffff;
      this.reader.readBytes(instructionLength);
      byte[] pointFlags = new byte[pointCount];

      // The repeat byte is always consumed, but copying stops at the last point, so a count that
      // overruns the array is cut short rather than failing.
      for (int i = 0; i < pointCount; i++) {
         int flag = (byte) (this.reader.readInt8() & 0xff);
         pointFlags[i] = (byte) flag;
         // repeat flag: the next byte tells how often the flag repeats
         if (StringUtils2.toBits(pointFlags[i])[3]) {
            int repeatCount = this.reader.readInt8() & 0xff;

            for (int r = 0; r < repeatCount && i + 1 < pointCount; r++) {
               i++;
               pointFlags[i] = (byte) flag;
            }
         }
      }

      // With the short-x flag (bit 1) one unsigned byte is read, positive when bit 4 is set, e.g.
      // byte 12 with bit 4 clear gives -12; otherwise bit 4 set keeps the array's 0 and bit 4
      // clear reads a signed 16-bit value. Values stay as stored deltas.
      int[] xs = new int[pointCount];

      for (int i = 0; i < pointCount; i++) {
         boolean[] bits = StringUtils2.toBits(pointFlags[i]);
         if (bits[1]) {
            xs[i] = (this.reader.readInt8() & 0xff) * (bits[4] ? 1 : -1);
         } else {
            xs[i] = bits[4] ? xs[i] : (int) this.reader.readInt16();
         }
      }

      // Same scheme for y, using bits 2 and 5.
      int[] ys = new int[pointCount];

      for (int i = 0; i < pointCount; i++) {
         boolean[] bits = StringUtils2.toBits(pointFlags[i]);
         if (bits[2]) {
            ys[i] = (this.reader.readInt8() & 0xff) * (bits[5] ? 1 : -1);
         } else {
            ys[i] = bits[5] ? ys[i] : (int) this.reader.readInt16();
         }
      }

      // Only the first point goes through the matrix, and the int cast drops any fraction.
      if (matrix != null && pointCount > 0) {
         FloatPoint point = new FloatPoint(xs[0], ys[0]);
         point = matrix.transformPoint(point.Clone());
         xs[0] = (int) point.getX();
         ys[0] = (int) point.getY();
      }

      int contour = 0;

      for (int i = 0; i < pointCount; i++) {
         boolean[] bits = StringUtils2.toBits(pointFlags[i]);
         // endOfContour is true at each listed end point and moves on to the next contour, giving
         // the scaler its contour breaks; bit 0 passes the on-curve flag and i == 0 marks the
         // first point.
         boolean endOfContour = contour < endPoints.length && endPoints[contour] == i;
         if (endOfContour) {
            contour++;
         }

         glyphData.getScaler().addPoint(xs[i], ys[i], bits[0], endOfContour, i == 0);
      }

   }

   /**
    * Returns the number of glyphs written, since the offset list holds one start per glyph plus a
    * closing end offset. usedGlyphs is updated in place with any component glyphs added.
    */
   public int subsetGlyphs(TableRecord oldLoca, TableRecord oldGlyf, HmtxTable horizontalMetrics, UsedCharSet usedGlyphs) {
      this.initLoca(oldLoca);
      this.writeGlyphs(oldGlyf, horizontalMetrics, usedGlyphs);
      this.writeLoca();
      return this.locaTable.getOffsets().size() - 1;
   }

   private void writeGlyphs(TableRecord oldGlyf, HmtxTable horizontalMetrics, UsedCharSet oldToNewGlyphIndexes) {
      // newToOld and oldToNewGlyphIndexes are both extended inside the loop, keeping the two maps
      // in step.
      UsedCharSet newToOld = invertMap(oldToNewGlyphIndexes);
      this.locaTable = new LocaTable(this.locaShort);
      this.locaBuffer = new ByteBuffer2();
      // Glyph bytes go to locaBuffer through glyphWriter and metric records to glyfBuffer through
      // metricsWriter; the getters return them under those names.
      BigEndianWriter glyphWriter = new BigEndianWriter(this.locaBuffer);
      this.glyfBuffer = new ByteBuffer2();
      BigEndianWriter metricsWriter = new BigEndianWriter(this.glyfBuffer);

      // components found in composite glyphs are appended, so the size is read on every pass
      for (int i = 0; i < newToOld.size(); i++) {
         // Offsets are measured from the start of the new glyph buffer, so the first glyph starts
         // at 0.
         this.locaTable.getOffsets().add((int) glyphWriter.getByteBuffer().getPosition());
         int oldGlyphIndex = (Integer) newToOld.valueAt(i);
         this.reader.getByteBuffer().setPosition((oldGlyf.offset & 0xffffffffL) + this.glyphOffsets.getOffsets().get(oldGlyphIndex));
         // Needs the old loca entry after oldGlyphIndex; a zero length writes no bytes, so the
         // next offset repeats this one, but the glyph's metric is still written.
         int glyphLength = this.glyphOffsets.getOffsets().get(oldGlyphIndex + 1) - this.glyphOffsets.getOffsets().get(oldGlyphIndex);
         if (glyphLength > 0) {
            int contourCount = this.reader.readInt16();
            if (contourCount < 0) {
               // Composite: contour count and the 8-byte bounding box are copied unchanged, then
               // each component record is rewritten with its new glyph index.
               glyphWriter.writeInt16(contourCount);
               byte[] boundingBox = this.reader.readBytes(8);
               glyphWriter.write(boundingBox, 0, boundingBox.length);

               EnumSet<Flags> flags;
               do {
                  flags = Flags.fromMask(this.reader.readUInt16() & 0xffff);
                  glyphWriter.writeInt16(Flags.toMask(flags));
                  int oldComponentIndex = this.reader.readUInt16() & 0xffff;
                  Object mapped;
                  int newComponentIndex;
                  // A component not yet mapped gets one past the key at the last position of
                  // newToOld, e.g. keys 0..4 give 5; both maps record it, so the loop copies it
                  // later and later references reuse 5.
                  if ((mapped = oldToNewGlyphIndexes.get(oldComponentIndex)) != null) {
                     newComponentIndex = (Integer) mapped;
                  } else {
                     newComponentIndex = newToOld.keyAt(newToOld.size() - 1) + 1;
                     oldToNewGlyphIndexes.put(oldComponentIndex, newComponentIndex);
                     newToOld.put(newComponentIndex, oldComponentIndex);
                  }

                  // Arguments and transform values are copied verbatim; argumentSize must count
                  // the same bytes readCompositeGlyph reads.
                  byte[] arguments = this.reader.readBytes(argumentSize(flags));
                  glyphWriter.writeInt16(newComponentIndex);
                  glyphWriter.write(arguments, 0, arguments.length);
               } while ((Flags.toMask(flags) & Flags.MORE_COMPONENTS.getMask()) != 0);

               if ((Flags.toMask(flags) & Flags.WE_HAVE_INSTRUCTIONS.getMask()) != 0) {
                  int instructionLength = this.reader.readUInt16() & 0xffff;
                  byte[] instructions = this.reader.readBytes(instructionLength);
                  glyphWriter.writeInt16(instructionLength);
                  glyphWriter.write(instructions, 0, instructions.length);
               }
            } else {
               // Simple glyph: step back over the contour count and copy all glyphLength bytes as
               // they are.
               this.reader.getByteBuffer().setPosition(this.reader.getByteBuffer().getPosition() - 2L);
               byte[] glyph = this.reader.readBytes(glyphLength);
               glyphWriter.write(glyph, 0, glyph.length);
            }

            // pad glyphs to an even length
            if (StringUtils2.isOdd(glyphWriter.getByteBuffer().getPosition())) {
               glyphWriter.writeByte((byte) 0);
            }
         }

         // One metric per new glyph, in the same order as the offsets.
         HorizontalMetric metric = horizontalMetrics.getMetric(oldGlyphIndex);
         metric.writeTo(metricsWriter);
      }

      // The closing offset marks the end of the last glyph, giving the loca table one entry more
      // than there are glyphs.
      this.locaTable.getOffsets().add((int) glyphWriter.getByteBuffer().getPosition());
   }

   /**
    * Serialises locaTable, so it must run after writeGlyphs has filled it.
    */
   private void writeLoca() {
      this.locaOutput = new ByteBuffer2();
      BigEndianWriter writer = new BigEndianWriter(this.locaOutput);
      this.locaTable.write(writer);
   }

   /**
    * Must run before any glyph is read, since readGlyph and writeGlyphs seek using glyphOffsets;
    * locaShort picks the short or long entry format.
    */
   private void initLoca(TableRecord oldLoca) {
      this.reader.getByteBuffer().setPosition(oldLoca.offset);
      this.glyphOffsets = LocaTable.read(this.reader, oldLoca.length, this.locaShort);
   }

   public ByteBuffer2 getGlyfBuffer() {
      return this.glyfBuffer;
   }

   // XORs the characters from the end, alternating between two keys
   public static String unscramble(String s) {
      int unusedKey = 5 << 4 ^ (3 << 2 ^ 3);
      int evenKey = (2 ^ 5) << 3 ^ (2 ^ 5);
      int oddKey = 1 << 3 ^ 3;
      int index;
      char[] chars = new char[index = s.length()];

      // The walk starts at the last character with oddKey and moves left alternating with evenKey,
      // so in a four-character string indexes 3 and 1 use oddKey and 2 and 0 evenKey; an empty
      // string gives an empty result.
      do {
         if (--index < 0) {
            break;
         }

         chars[index] = (char) (s.charAt(index) ^ oddKey);
         if (--index < 0) {
            break;
         }

         chars[index] = (char) (s.charAt(index) ^ evenKey);
      } while (index >= 0);

      return new String(chars);
   }

   public ByteBuffer2 getLocaBuffer() {
      return this.locaBuffer;
   }

   /**
    * Two or four argument bytes plus any transform, e.g. ARG_WORDS with XY_SCALE gives 4 + 4 = 8.
    * SCALE, XY_SCALE and TWO_BY_TWO are tried in the same order as in readCompositeGlyph.
    */
   private static int argumentSize(EnumSet<Flags> flags) {
      int size = (Flags.toMask(flags) & Flags.ARG_WORDS.getMask()) != 0 ? 4 : 2;
      if ((Flags.toMask(flags) & Flags.SCALE.getMask()) != 0) {
         size += 2;
      } else if ((Flags.toMask(flags) & Flags.XY_SCALE.getMask()) != 0) {
         size += 4;
      } else if ((Flags.toMask(flags) & Flags.TWO_BY_TWO.getMask()) != 0) {
         size += 8;
      }

      return size;
   }

   /**
    * Builds value-to-key; if two keys share a value, put is called for that value twice and the
    * later key is the last one put.
    */
   private static UsedCharSet invertMap(UsedCharSet keyToValue) {
      UsedCharSet inverted = new UsedCharSet();

      for (int i = 0; i < keyToValue.size(); i++) {
         int key = keyToValue.keyAt(i);
         int value = (Integer) keyToValue.valueAt(i);
         inverted.put(value, key);
      }

      return inverted;
   }

   public ByteBuffer2 getLocaOutput() {
      return this.locaOutput;
   }

   // reads a 2.14 fixed-point number
   private float readF2Dot14() {
      // The top two bits give the signed integer part and the low 14 the fraction over 16383, e.g.
      // 0xC000 reads as -16384, giving -1 + 0 = -1.0, and 0x6000 gives 1 + 8192/16383. Callers
      // here discard the result.
      int value = this.reader.readInt16();
      int integerPart = value >> 14;
      float fraction = (value & 0x3fff) / 16383f;
      return integerPart + fraction;
   }

   /** The flags of a component of a composite glyph. */
   public enum Flags {
      ARG_WORDS(0x0001),
      XY_VALUES(0x0002),
      ROUND_XY_TO_GRID(0x0004),
      SCALE(0x0008),
      MORE_COMPONENTS(0x0020),
      XY_SCALE(0x0040),
      TWO_BY_TWO(0x0080),
      WE_HAVE_INSTRUCTIONS(0x0100),
      USE_MY_METRICS(0x0200),
      OVERLAP_COMPOUND(0x0400);

      private final int mask;

      Flags(int mask) {
         this.mask = mask;
      }

      public int getMask() {
         return mask;
      }

      /**
       * Only bits matching a listed mask survive, e.g. 0x0023 gives ARG_WORDS, XY_VALUES and
       * MORE_COMPONENTS while 0x0010 gives an empty set, so writeGlyphs, which writes toMask of
       * this set, drops such bits.
       */
      public static EnumSet<Flags> fromMask(int value) {
         EnumSet<Flags> set = EnumSet.noneOf(Flags.class);
         for (Flags flag : values()) {
            if ((value & flag.mask) != 0) {
               set.add(flag);
            }
         }
         return set;
      }

      /**
       * Inverse of fromMask for the listed flags: 0x0023 round-trips to 0x0023.
       */
      public static int toMask(EnumSet<Flags> flags) {
         int value = 0;
         for (Flags flag : flags) {
            value |= flag.mask;
         }
         return value;
      }
   }
}
