/*
 * Decodes operands and operators from a byte program at the index inherited from
 * OperandReaderBase. getOperandKind classifies the byte at the index, and readIntOperand,
 * readRealOperand or readStringOperand then decodes it. Each read leaves the index on the last
 * byte it consumed, so the caller moves past it. encodeInt produces the five-byte integer form
 * that readIntOperand reads back.
 */
package com.spire.pdf.packages;

public class OperandReader extends OperandReaderBase {
    public OperandReader(ByteSource2 pSProgram) {
      super(pSProgram);
    }
    
    public String readStringOperand() {
      // Only bytes 0 to 31 are operators; byte 12 is an escape whose following byte picks among a
      // second set, and unlisted codes in either set fall through to a default.
      int operand = this.program.getByte(this.index);
      if ((operand & 0xFF) > 31)
        throw new OperandException("");
      switch (operand) {
        case 0:
          return "";
        case 1:
          return MessageCatalog2.getMessage("");
        case 2:
          return ValueFactory2.createValue("");
        case 3:
          return MessageCatalog2.getMessage("");
        case 4:
          return ValueFactory2.createValue("");
        case 5:
          return "";
        case 12:
          // Two-byte operator: the next byte selects the entry
          if (this.index + 1 < this.program.getLength()) {
            this.index++;
            switch (this.program.getByte(this.index) & 0xFF) {
              case 0:
                return "";
              case 1:
                return ValueFactory2.createValue("");
              case 2:
                return "";
              case 3:
                return MessageCatalog2.getMessage("");
              case 4:
                return ValueFactory2.createValue("");
              case 5:
                return "";
              case 6:
                return MessageCatalog2.getMessage("");
              case 7:
                return ValueFactory2.createValue("");
              case 8:
                return MessageCatalog2.getMessage("");
              case 20:
                return ValueFactory2.createValue("");
              case 21:
                return MessageCatalog2.getMessage("");
              case 22:
                return ValueFactory2.createValue("");
              case 23:
                return MessageCatalog2.getMessage("");
              case 30:
                return ValueFactory2.createValue("");
              case 31:
                return MessageCatalog2.getMessage("");
              case 32:
                return ValueFactory2.createValue("");
              case 33:
                return MessageCatalog2.getMessage("");
              case 34:
                return ValueFactory2.createValue("");
              case 35:
                return MessageCatalog2.getMessage("");
              case 36:
                return ValueFactory2.createValue("");
              case 37:
                return MessageCatalog2.getMessage("");
              case 38:
                return "";
            } 
            return ValueFactory2.createValue("");
          } 
          return MessageCatalog2.getMessage("");
        case 13:
          return MessageCatalog2.getMessage("");
        case 14:
          return ValueFactory2.createValue("");
        case 15:
          return MessageCatalog2.getMessage("");
        case 16:
          return "";
        case 17:
          return ValueFactory2.createValue("");
        case 18:
          return MessageCatalog2.getMessage("");
      } 
      return ValueFactory2.createValue("");
    }
    
    public StackValue getOperandKind() {
      int operand = this.program.getByte(this.index);
      // Bytes 28, 29 and 32 to 254 start integers and 30 starts a real; everything else, including
      // 31 and 255, is an operator.
      if (((operand & 0xFF) >= 28 && (operand & 0xFF) <= 29) || ((operand & 0xFF) >= 32 && (operand & 0xFF) <= 254))
        return StackValue.INTEGER; 
      if (operand == 30)
        return StackValue.REAL; 
      return StackValue.OPERATOR;
    }
    
    public int readIntOperand() {
      int operand = this.program.getByte(this.index);
      // 28 reads two more bytes as a signed 16-bit value, so 0xFF 0xFF gives -1; 29 reads four
      // bytes big-endian into a full int.
      if (operand == 28) {
        if (this.index + 2 < this.program.getLength()) {
          int hi = this.program.getByte(++this.index) & 0xFF;
          int lo = this.program.getByte(++this.index) & 0xFF;
          return (short)(hi << 8 | lo);
        } 
      } else if (operand == 29) {
        if (this.index + 4 < this.program.getLength()) {
          int hi = this.program.getByte(++this.index) & 0xFF;
          int hl = this.program.getByte(++this.index) & 0xFF;
          int lh = this.program.getByte(++this.index) & 0xFF;
          int lo = this.program.getByte(++this.index) & 0xFF;
          return hi << 24 | hl << 16 | lh << 8 | lo;
        } 
      } else {
        // Single bytes map by subtracting 139: 32 gives -107, 139 gives 0 and 246 gives 107.
        if ((operand & 0xFF) <= 246) {
          return (operand & 0xFF) - 139;
        } 
        if ((operand & 0xFF) <= 250) {
          if (this.index + 1 < this.program.getLength()) {
            int second = this.program.getByte(++this.index) & 0xFF;
            // 247 to 250 add a second byte for 108 to 1131: 247, 0 gives 108, and 250, 255 gives 3
            // * 256 + 255 + 108 = 1131.
            return ((operand & 0xFF) - 247) * 256 + second + 108;
          } 
        } else if ((operand & 0xFF) <= 254 && 
          this.index + 1 < this.program.getLength()) {
          int second = this.program.getByte(++this.index) & 0xFF;
          // 251 to 254 mirror this for -108 to -1131: 251, 0 gives -108.
          return -((operand & 0xFF) - 251) * 256 - second - 108;
        } 
      }
      return 0;
    }
    
    public static byte[] encodeInt(int value) {
      // Always uses the five-byte form, 29 followed by the value big-endian, even for small
      // values: 1000 becomes 29, 0, 0, 3, 232.
      byte[] result = new byte[5];
      result[0] = 29;
      result[1] = (byte)(value >> 24);
      result[2] = (byte)(value >> 16);
      result[3] = (byte)(value >> 8);
      result[4] = (byte)value;
      return result;
    }
    
    // Reads a packed real number nibble by nibble, high nibble first, until the end nibble 15.
    public double readRealOperand() {
      // The pre-increment skips the 30 lead byte, so the index must be on that byte when this is
      // called.
      int b = this.program.getByte(++this.index);
      StringBuilder buffer = new StringBuilder();
      boolean reachEnd = false;
      boolean high = true;
      while (true) {
        if (!reachEnd) {
          int nibble;
          if (high) {
            nibble = (b & 0xFF) >> 4;
          } else {
            nibble = b & 0xFF & 0xF;
          } 
          // Digits 0 to 9 are appended as text. Nibble 10 appends the cached invariant number
          // format's prefix, 11, 12 and 14 append fixed text, 13 appends nothing and 15 ends the
          // number.
          if ((nibble & 0xFF) >= 0 && (nibble & 0xFF) <= 9) {
            buffer.append(nibble);
          } else {
            switch (nibble) {
              case 10:
                TextBuilder.appendText(buffer, ContextHolder.getCachedInvariant().getNumberFormatInfo().getPrefix());
                break;
              case 11:
                TextBuilder.appendText(buffer, "");
                break;
              case 12:
                TextBuilder.appendText(buffer, MessageCatalog2.getMessage(""));
                break;
              case 14:
                TextBuilder.appendText(buffer, "");
                break;
              case 15:
                reachEnd = true;
                break;
            } 
          } 
          if (reachEnd)
            break; 
          high = !high;
          // A new byte is fetched only after its low nibble has been used, so the index ends on
          // the byte holding the 15. For 30, 0x1A, 0x5F the text is 1, the prefix and 5, and the
          // index stops on 0x5F.
          if (!high)
            continue; 
          b = this.program.getByte(++this.index);
          continue;
        } 
        break;
      } 
      return DecimalFormatter2.parseDouble(buffer.toString(), ContextHolder.getCachedInvariant());
    }
  }
