/*
 * Reads single tokens from a byte program at the inherited index: peekKind classifies the byte
 * under the index, and readOperator, readInteger or readReal decode the token that starts there.
 * Bytes 0 to 31 are operators, with 12 opening a two-byte form; byte 28 and bytes 32 to 254 are
 * integers; byte 255 starts a four-byte number, read either as an integer or, by readReal, as a
 * 16.16 fixed-point value. Each read method moves the index onto the last byte it consumed, so the
 * caller must step past that byte before reading the next token.
 */
package com.spire.pdf.packages;

public class CalculatorTokenReader extends OperandReaderBase {
   /**
    * Only consulted by peekKind, where the value 2 makes a 255 byte report REAL instead of NONE.
    */
   private int level;

   public CalculatorTokenReader(ByteSource2 pSProgram, int level) {
      super(pSProgram);
      this.level = level;
   }

   public String readOperator() {
      int code;
      // Any byte above 31 is an operand rather than an operator, so it is rejected.
      if (((code = this.program.getByte(this.index)) & 255) > 31) {
         throw new InterpreterException("");
      } else {
         switch (code) {
            case 1:
               while(true) {
                  if (0 == 0) {
                     return IssuerSerialFactory.unscramble("");
                  }
               }
            case 2:
            case 9:
            case 13:
            case 16:
            case 17:
            case 28:
            default:
               return BrushStyles.decodeString("");
            case 3:
               return BrushStyles.decodeString("");
            case 4:
               return IssuerSerialFactory.unscramble("");
            case 5:
               return BrushStyles.decodeString("");
            case 6:
               return IssuerSerialFactory.unscramble("");
            case 7:
               return BrushStyles.decodeString("");
            case 8:
               return IssuerSerialFactory.unscramble("");
            case 10:
               return BrushStyles.decodeString("");
            case 11:
               return IssuerSerialFactory.unscramble("");
            case 12:
               // For escape byte 12 the index moves onto the second byte, which selects the
               // operator; if the program ends right after the 12, the index stays put and the
               // fallback below is returned.
               if (this.index + 1 < this.program.getLength()) {
                  ++this.index;
                  switch(this.program.getByte(this.index) & 255) {
                     case 0:
                     case 2:
                     case 6:
                     case 7:
                     case 8:
                     case 13:
                     case 16:
                     case 17:
                     case 19:
                     case 25:
                     case 31:
                     case 32:
                     case 33:
                     default:
                        return BrushStyles.decodeString("");
                     case 3:
                        while(true) {
                           if (0 == 0) {
                              return "and";
                           }
                        }
                     case 4:
                        return BrushStyles.decodeString("");
                     case 5:
                        return "not";
                     case 9:
                        return IssuerSerialFactory.unscramble("");
                     case 10:
                        return BrushStyles.decodeString("");
                     case 11:
                        return "sub";
                     case 12:
                        return IssuerSerialFactory.unscramble("");
                     case 14:
                        return BrushStyles.decodeString("");
                     case 15:
                        return IssuerSerialFactory.unscramble("");
                     case 18:
                        return BrushStyles.decodeString("");
                     case 20:
                        return IssuerSerialFactory.unscramble("");
                     case 21:
                        return BrushStyles.decodeString("");
                     case 22:
                        return IssuerSerialFactory.unscramble("");
                     case 23:
                        return BrushStyles.decodeString("");
                     case 24:
                        return IssuerSerialFactory.unscramble("");
                     case 26:
                        return BrushStyles.decodeString("");
                     case 27:
                        return IssuerSerialFactory.unscramble("");
                     case 28:
                        return BrushStyles.decodeString("");
                     case 29:
                        return "";
                     case 30:
                        return IssuerSerialFactory.unscramble("");
                     case 34:
                        return BrushStyles.decodeString("");
                     case 35:
                        return IssuerSerialFactory.unscramble("");
                     case 36:
                        return BrushStyles.decodeString("");
                     case 37:
                        return IssuerSerialFactory.unscramble("");
                  }
               }

               return IssuerSerialFactory.unscramble("");
            case 14:
               return BrushStyles.decodeString("");
            case 18:
               return IssuerSerialFactory.unscramble("");
            case 19:
               return BrushStyles.decodeString("");
            case 20:
               return IssuerSerialFactory.unscramble("");
            case 21:
               return BrushStyles.decodeString("");
            case 22:
               return IssuerSerialFactory.unscramble("");
            case 23:
               return BrushStyles.decodeString("");
            case 24:
               return IssuerSerialFactory.unscramble("");
            case 25:
               return BrushStyles.decodeString("");
            case 26:
               return IssuerSerialFactory.unscramble("");
            case 27:
               return BrushStyles.decodeString("");
            case 29:
               return IssuerSerialFactory.unscramble("");
            case 30:
               return BrushStyles.decodeString("");
            case 31:
               return IssuerSerialFactory.unscramble("");
         }
      }
   }

   public int readInteger() {
      int code;
      if ((code = this.program.getByte(this.index)) == 28) {
         // Byte 28 takes the next two bytes as a signed 16-bit big-endian value, so 0xFF 0x38
         // gives (short)0xFF38 = -200. With fewer than two bytes left, the index is not moved and
         // 0 is returned.
         if (this.index + 2 < this.program.getLength()) {
            int high = this.program.getByte(++this.index) & 255;
            int low = this.program.getByte(++this.index) & 255;
            return (short)(high << 8 | low);
         }
      } else {
         // Single-byte range: 32 gives -107, 139 gives 0 and 246 gives 107. Bytes below 32 other
         // than 28 also land here, giving -139 to -108.
         if ((code & 255) <= 246) {
            return (code & 255) - 139;
         }

         if ((code & 255) <= 250) {
            if (this.index + 1 < this.program.getLength()) {
               int next = this.program.getByte(++this.index) & 255;
               // Bytes 247 to 250 with a second byte b give (code-247)*256 + b + 108, covering 108
               // (247, 0) up to 1131 (250, 255).
               return ((code & 255) - 247) * 256 + next + 108;
            }
         } else {
            if ((code & 255) <= 254) {
               if (this.index + 1 < this.program.getLength()) {
                  int next = this.program.getByte(++this.index) & 255;
                  // This is the negative mirror: 251 with 0 gives -108 and 254 with 255 gives
                  // -1131. A missing second byte gives 0 without advancing.
                  return -(((code & 255) - 251) * 256) - next - 108;
               }

               return 0;
            }

            if ((code & 255) == 255 && this.index + 4 < this.program.getLength()) {
               int b1 = this.program.getByte(++this.index) & 255;
               int b2 = this.program.getByte(++this.index) & 255;
               int b3 = this.program.getByte(++this.index) & 255;
               int b4 = this.program.getByte(++this.index) & 255;
               // Byte 255 takes the next four bytes big-endian as a 32-bit int, so 00 01 00 00
               // gives 65536. With fewer than four bytes left it falls through to 0 and the index
               // stays on the 255.
               return b1 << 24 | b2 << 16 | b3 << 8 | b4;
            }
         }
      }

      return 0;
   }

   public double readReal() {
      if ((this.program.getByte(this.index) & 255) == 255 && this.index + 4 < this.program.getLength()) {
         int intHigh = this.program.getByte(++this.index) & 255;
         int intLow = this.program.getByte(++this.index) & 255;
         int fracHigh = this.program.getByte(++this.index) & 255;
         int fracLow = this.program.getByte(++this.index) & 255;
         // 16.16 fixed-point value
         int integerPart = (short)(intHigh << 8 | intLow);
         int fraction = fracHigh << 8 | fracLow;
         // Bytes 00 01 80 00 give 1 + 32768/65536 = 1.5. Bytes FF FF 80 00 give -1 + 0.5 = -0.5,
         // because the integer half is sign-extended while the fraction is always added.
         return (double)integerPart + (double)fraction / 65536.0D;
      } else {
         // A non-255 byte or a truncated program yields 0.0 and leaves the index unchanged.
         return 0.0D;
      }
   }

   public int currentByte() {
      // Masked to the range 0 to 255 so callers see the byte as unsigned.
      return this.program.getByte(this.index) & 255;
   }

   public StackValue peekKind() {
      int code;
      // Integers (28 and 32 to 254) report NONE, bytes 0 to 31 report OPERATOR, and 255 reports
      // REAL only when level is 2.
      if ((code = this.program.getByte(this.index)) != 28 && ((code & 255) < 32 || (code & 255) >= 255)) {
         return (code & 255) == 255 ? (this.level == 2 ? StackValue.REAL : StackValue.NONE) : StackValue.OPERATOR;
      } else {
         return StackValue.NONE;
      }
   }
}
