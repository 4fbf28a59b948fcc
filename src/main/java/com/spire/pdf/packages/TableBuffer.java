/*
 * Holds one table as a byte array padded to a multiple of 4. It reads and writes big-endian
 * integers, tags and fixed-point records at caller-given offsets. Every write clears
 * checksumValid, and getChecksum recomputes the 32-bit word sum only when that flag is clear. The
 * three constructors and setData are the only places that allocate data, always as length plus
 * padding, so the padding bytes start at zero.
 */
package com.spire.pdf.packages;

public class TableBuffer {
    // 表数据及其校验和
    private long filePos;  // 文件中表的起始位置
    /**
     * Length and padding are treated as unsigned 32-bit values wherever they are combined.
     */
    private long length;   // 表的未填充长度
    private long padding;  // 表的填充量（使其大小为4的倍数）
    private long checksum; // 表的校验和
    private byte[] data;   // 表的数据
    /**
     * Cleared by every write method and by setData; only getChecksum sets it again.
     */
    private boolean checksumValid; // 校验和是否有效

    
    // 计算给定长度需要的填充量，使其为指定模数（通常为4）的倍数
    public static int computePadding(int nLength, int nModulo) {
        // For a length of 10 and modulo 4, 10%4=2 gives 2; for 12 the remainder is 0 and so is the
        // padding. A modulo of 0 throws ArithmeticException.
        int res = 0;
        int iAdd = 0;
        if (0 != (iAdd = nLength % nModulo)) {
            res = nModulo - iAdd;
        }
        return res;
    }
    
    
    // 获取表的未填充长度
    public long getLength() {
        return length;
    }

    // 获取表的填充后长度
    public long getPaddedLength() {
        // Both parts are masked to 32 bits, so the sum cannot go negative even if either field was
        // stored sign-extended.
        return (length & 0xffffffffL) + (padding & 0xffffffffL);
    }

    
    // 获取表的起始位置
    public long getFilePos() {
        return filePos;
    }
    
    // 解析4字节大端整数
    public static long parseUInt32(byte[] tableBuf, long offset) {
        int r1 = tableBuf[(int) offset] & 0xFF;
        int r2 = tableBuf[(int) (offset + 1)] & 0xFF;
        int r3 = tableBuf[(int) (offset + 2)] & 0xFF;
        int r4 = tableBuf[(int) (offset + 3)] & 0xFF;
        // The shifts happen in int, so a first byte of 0x80 or more yields a negative value once
        // widened to long.
        return (r1 << 24) | (r2 << 16) | (r3 << 8) | r4;
    }
    
    // 将4字节整数写入表的指定位置
    public void writeUInt32(long n, long pos) {
        // Most significant byte first: 0x01020304 becomes 01 02 03 04 at pos..pos+3.
        data[(int) pos] = (byte) ((n & 0xffffffffL) >> 24);
        data[(int) (pos + 1)] = (byte) ((n & 0xffffffffL) >> 16);
        data[(int) (pos + 2)] = (byte) ((n & 0xffffffffL) >> 8);
        data[(int) (pos + 3)] = (byte) (n & 0xffffffffL);
        checksumValid = false;
    }

    // 将4字节标签写入表的指定位置
    public void writeTag(TableTag tag, long offset) {
        byte[] tagBytes = tag.getBytes();
        for (int i = 0; i < 4; i++) {
            // Copies exactly four bytes, so the tag's byte array must have at least four entries.
            data[(int) (offset + i)] = tagBytes[i];
        }
        checksumValid = false;
    }
    
    // 将一个字节写入表的指定位置
    public void setByte(byte value, long offset) {
        data[(int) offset] = value;
        checksumValid = false;
    }

    // 从表中读取一个字节
    public byte readUnsignedByte(long offset) {
        return data[(int) offset];
    }
    
    // 构造函数：初始化空表
    public TableBuffer() {
        // filePos -1 marks a table with no file position. data stays null, so reads and writes
        // throw NullPointerException until setData is called.
        filePos = -1L;
        length = 0;
        padding = 0;
        data = null;
        checksum = 0;
        checksumValid = false;
    }
    
    // 读取定点数（Fixed类型）
    public FixedPoint readRecord(long offset) {
        FixedPoint fverRec = new FixedPoint();
        fverRec.integer = readUInt16(offset);
        // The fraction uses the tolerant reader, so a record whose last two bytes lie past the
        // array gets fraction 0 instead of an exception.
        fverRec.fraction = readUInt16OrZero(offset + 2);
        return fverRec;
    }
    
    /**
     * 从表中读取一个长整型的索引位置的值
     */
    public long readInt64(long offset){
        long v8 = data[(int) (offset)] & 0xFF;
        long v7 = data[(int) (offset + 1)] & 0xFF;
        long v6 = data[(int) (offset + 2)] & 0xFF;
        long v5 = data[(int) (offset + 3)] & 0xFF;
        long v4 = data[(int) (offset + 4)] & 0xFF;
        long v3 = data[(int) (offset + 5)] & 0xFF;
        long v2 = data[(int) (offset + 6)] & 0xFF;
        long v1 = data[(int) (offset + 7)] & 0xFF;
       
        // Each byte is widened to long before shifting, so the high bytes are not sign-extended
        // into the result.
        long res = (v8 << 56) | (v7 << 48) | (v6 << 40) | (v5 << 32) | (v4 << 24)
                | (v3 << 16) | (v2 << 8) | v1;
        return res;
    }
    
    /***
     * 讀取頭標籤
     **/
    public TableTag readTag(long headerPos) {
        // The tag is built over the whole array starting at headerPos, so headerPos is an offset
        // within data, not a file position.
        return new TableTag(getData(), headerPos);
    }
    
    // 读取16位无符号整数，读取失败时返回0
    public int readUInt16OrZero(long offset) {
        int res = 0;
        // Any exception, such as an out-of-range offset or a null array, is swallowed and 0 is
        // returned, so a genuine zero and a failed read look the same.
        try {
            int iRet1 = data[(int) offset] & 0xFF;
            int iRet2 = data[(int) (offset + 1)] & 0xFF;
            res = (iRet1 << 8) | iRet2;
            return res;

        } catch (Exception e) {
            // 越界时返回默认值
        }
        return res;
    }
    
    // 解析16位无符号整数
    public static int parseUInt16(byte[] tableBuf, long offset) {
        int nRet = ((tableBuf[(int) (offset)] & 0xFF) << 8) | (tableBuf[(int) (offset + 1)] & 0xFF);
        return nRet;
    }

    // 解析32位有符号整数
    public static int parseInt32(byte[] tableBuf, long offset) {
        int nRet = ((tableBuf[(int) (offset)] & 0xFF) << 24) | (tableBuf[(int) (offset + 1)] & 0xFF) << 16
                | ((tableBuf[(int) (offset + 2)] & 0xFF) << 8) | (tableBuf[(int) (offset + 3)] & 0xFF);

        return nRet;
    }

    // 解析16位有符号整数
    public static short readShort(byte[] tableBuf, long offset) {
        // The cast keeps the low 16 bits, so bytes FF FE give -2.
        int nRet = ((tableBuf[(int) (offset)] & 0xFF) << 8) | (tableBuf[(int) (offset + 1)] & 0xFF);
        return (short) nRet;
    }
    
    // 将16位无符号整数写入表的指定位置
    public void writeUInt16(int n, long pos) {
        data[(int) pos] = (byte) ((n & 0xffff) >> 8);
        data[(int) (pos + 1)] = (byte) (n & 0xffff);
        checksumValid = false;
    }


    // 设置表数据，并按4字节对齐填充
    public void setData(byte[] dstData) {
        this.length = (long) dstData.length;
        // Example: 5 source bytes get padding 3 and an 8-byte array, whose last 3 bytes stay zero.
        // The array is new, so later changes to dstData do not reach this table.
        this.padding = computePadding((int) this.length, 4);
        this.data = new byte[(int) (this.length + this.padding)];
        System.arraycopy(dstData, 0, this.data, 0, (int) dstData.length); // 复制数据
        this.length = dstData.length;
        checksumValid = false;
    }

    // 读取短引用
    public ShortRef readRef(long offset) {
        return new ShortRef(readUInt16(offset));
    }
    
    // 读取16位整数
    public short readUInt16(long offset) {
        int iRet1 = data[(int) offset] & 0xFF;
        int iRet2 = data[(int) (offset + 1)] & 0xFF;
        
        // Returned as a signed short, so values from 0x8000 up come back negative; the value
        // readRef wraps is this same signed short.
        short res = (short) ((iRet1 << 8) | iRet2);
        return res;
    }
    
    // 获取表的校验和
    public long getChecksum(){
        // Lazy: a sum is only computed on the first call after a write, so repeated calls without
        // writes reuse the cached value.
        if (!checksumValid) {
            checksum = computeChecksum();
            checksumValid = true;
        }
        return checksum;
    }
    
    // 读取8字节长整型
    public long readInt64Value(long offset) {
        long v8 = data[(int) (offset )] & 0xFF;
        long v7 = data[(int) (offset + 1)] & 0xFF;
        long v6 = data[(int) (offset + 2)] & 0xFF;
        long v5 = data[(int) (offset + 3)] & 0xFF;
        long v4 = data[(int) (offset + 4)] & 0xFF;
        long v3 = data[(int) (offset + 5)] & 0xFF;
        long v2 = data[(int) (offset + 6)] & 0xFF;
        long v1 = data[(int) (offset + 7)] & 0xFF;
        long res = ((v8 << 56)) | (v7 << 48) | (v6 << 40) | (v5 << 32) | (v4 << 24)
                | (v3 << 16) | (v2 << 8) | v1;

        return res;

    }
    
    
    // 返回表数据
    public byte[] getData() {
        return data;
    }
    
    // 将8字节长整型写入表的指定位置
    public void writeUInt64(long n, long pos) {
        data[(int) pos] = (byte) (n >> 56);
        data[(int) (pos + 1)] = (byte) (n >> 48);
        data[(int) (pos + 2)] = (byte) (n >> 40);
        data[(int) (pos + 3)] = (byte) (n >> 32);
        data[(int) (pos + 4)] = (byte) (n >> 24);
        data[(int) (pos + 5)] = (byte) (n >> 16);
        data[(int) (pos + 6)] = (byte) (n >> 8);
        data[(int) (pos + 7)] = (byte) (n);
        checksumValid = false;
    }

    // 将8字节长整型写入表的指定位置
    public void writeInt64(long n, long pos) {
        data[(int) pos] = (byte) (n >> 56);
        data[(int) (pos + 1)] = (byte) (n >> 48);
        data[(int) (pos + 2)] = (byte) (n >> 40);
        data[(int) (pos + 3)] = (byte) (n >> 32);
        data[(int) (pos + 4)] = (byte) (n >> 24);
        data[(int) (pos + 5)] = (byte) (n >> 16);
        data[(int) (pos + 6)] = (byte) (n >> 8);
        data[(int) (pos + 7)] = (byte) (n);
        checksumValid = false;
    }
    
    /**
     * 比较两个表的长度和内容是否相同
     */
    public static boolean contentEquals(TableBuffer buf1, TableBuffer buf2) 
    {
        // Only unpadded lengths are compared. Equal lengths give equal padding, so both arrays
        // have the same size and the loop compares the padding bytes too.
        if (buf1.getLength() != buf2.getLength()) {
            return false;
        }
        byte[] tmpInner1 = buf1.getData();
        byte[] tmpInner2 = buf2.getData();
        
        for(int n = 0; n < tmpInner1.length; n++){
            if(tmpInner1[n] != tmpInner2[n]){
                return false;
            }
        }  
        return true;
    }
    
    // 将整数写入表的指定位置
    public void writeInt32(int n, long pos) {
        // A negative int is masked to its 32-bit pattern first, so -1 is written as FF FF FF FF.
        data[(int) pos] = (byte) ((n & 0xffffffffL) >> 24);
        data[(int) (pos + 1)] = (byte) ((n & 0xffffffffL) >> 16);
        data[(int) (pos + 2)] = (byte) ((n & 0xffffffffL) >> 8);
        data[(int) (pos + 3)] = (byte) (n & 0xffffffffL);
        checksumValid = false;
    }
    
    
    // 将16位整数写入表的指定位置
    public void writeShort(short n, long pos) {
        data[(int) pos] = (byte) ((n) >> 8);
        data[(int) (pos + 1)] = (byte) (n);
        checksumValid = false;
    }

    
    // 将字节写入表的指定位置
    public void writeByte(byte n, long pos) {
        data[(int) pos] = n;
        checksumValid = false;
    }

    // 将字节写入表的指定位置
    public void writeUnsignedByte(byte n, long pos) {
        data[(int) pos] = n;
        checksumValid = false;
    }
    
    // 将定点数（Fixed类型）写入表
    public void writeRecord(FixedPoint fVer, long offset) {
        // Only the low 32 bits of toLong reach the table, since writeUInt32 masks the value.
        long l32 = fVer.toLong();
        writeUInt32(l32, offset);
    }

    
    // 读取字节
    public byte readByte(long offset) {
        byte b = (byte) (data[(int) offset] & 0xFF);
        return b;
    }

    // 读取32位有符号整数
    public int readInt32(long offset) {
        return ((data[(int) offset] & 0xFF) << 24) | ((data[(int) (offset + 1)] & 0xFF) << 16)
                | ((data[(int) (offset + 2)] & 0xFF) << 8) | (data[(int) (offset + 3)] & 0xFF);
    }
    
    // 计算校验和
    private long computeChecksum() {
        long sum = 0;
        // 执行加法时需要将所有值按32位无符号数处理
        long longLen = ((length & 0xffffffffL) + 3) / 4;
        long longOff;
        for (longOff = 0; longOff < longLen; ++longOff) {
            // Masking before each addition drops any carry above 32 bits, and readUInt32's
            // sign-extended result is masked to its unsigned value.
            sum = (sum & 0xffffffffL) + (readUInt32(longOff * 4) & 0xffffffffL);
        }
        
        return sum;
    }
    
    // 对字符串逐字符异或解码：自末尾起交替使用两个掩码
    public static String unscrambleString(String string) {
        int baseMask = (3 ^ 5) << 4 ^ 3 << 1;
        int mask = 1 << 3 ^ 5;
        int mask2 = (3 ^ 5) << 4 ^ 4 << 1;
        // The output has the same length as the input, so an empty string returns an empty string.
        char[] result = new char[string.length()];
        
        
        int i;
        // Works from the end in pairs: the last character uses mask2 and the one before it uses
        // mask. With an odd length, the first character gets mask2.
        for (i = string.length() - 1; i >= 0; i--) {
            result[i] = (char) (string.charAt(i) ^ mask2);
            if (0 <= --i) {
                result[i] = (char) (string.charAt(i) ^ mask);
            }
        }
        
        return new String(result);
    }
    
    
    // 按指定长度创建表数据
    public TableBuffer(long length) {
        filePos = -1L;
        this.length = length;
        this.padding = computePadding((int) length, 4);
        // The array is zero-filled and covers the padding, so reads up to the padded length stay
        // in range.
        this.data = new byte[(int) (this.length + this.padding)];
        this.checksum = 0;
        this.checksumValid = false;
    }
    
    // 读取4字节大端整数
    public long readUInt32(long offset) {
        int v1 = data[(int) offset] & 0xFF;
        int v2 = data[(int) (offset + 1)] & 0xFF;
        int v3 = data[(int) (offset + 2)] & 0xFF;
        int v4 = data[(int) (offset + 3)] & 0xFF;
        // Same int-based assembly as parseUInt32, so callers wanting the unsigned value must mask
        // with 0xffffffffL, as computeChecksum does.
        return (v1 << 24) | (v2 << 16) | (v3 << 8) | v4;
    }

    public TableBuffer(long filePos, long length) {
        // Masking keeps filePos as an unsigned 32-bit value, so an input of -1 is stored as
        // 4294967295, unlike the -1 the other constructors use.
        this.filePos = filePos & 0xffffffffL;
        this.length = length;
        this.padding = computePadding((int) length, 4);
        this.data = new byte[(int) (this.length + this.padding)];
        this.checksum = 0;
        this.checksumValid = false;
    }


}
