/*
 * Parses and writes a BMP information header through javax.imageio streams, in whatever byte order
 * the stream is set to. The reading constructor reads the fields common to all variants, then
 * dispatches on headerSize: 12 goes to the OS/2 reader, 40 to the basic reader, and 108 or 124 to
 * the V4/V5 reader. Each reader sets the internal compression code and the colour masks, and may
 * call readPixelData, which fills pixelData. writeHeader emits only the basic 40-byte field set.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

public class BmpInfoHeader {
    public long headerSize = 40;
    public int width = 0;
    public int height = 0;
    public boolean topDown = true;
    public int planes = 1;
    public int bitCount = 0;
    public int paletteSize = 0;
    public long compressionMethod = 0;
    public long imageSize = 0;
    public int xPixelsPerMeter = 0;
    public int yPixelsPerMeter = 0;
    public long colorsUsed = 0;
    public long colorsImportant = 0;
    /**
     * Internal code chosen by the readers from headerSize, compressionMethod and bitCount,
     * separate from compressionMethod. It stays 0 when no branch matches, for example an OS/2
     * header with bitCount 16.
     */
    public int compression;
    public int redMask;
    public int greenMask;
    public int blueMask;
    public int alphaMask;
    public long colorSpaceRaw;
    public int colorSpaceType;
    public int redX;
    public int redY;
    public int redZ;
    public int greenY;
    public int greenZ;
    public int blueX;
    public int blueY;
    public int blueZ;
    public long gammaRed;
    public long gammaGreen;
    public long gammaBlue;
    public int profileData = 0;
    public int profileSize = 0;
    public byte[] pixelData;

    /**
     * Writes the basic 40-byte layout (three ints, two shorts, six ints) whatever headerSize
     * holds, narrowing the long fields to int.
     */
    public void writeHeader(ImageOutputStream output) throws IOException {
        output.writeInt((int) headerSize);
        output.writeInt(width);
        output.writeInt(height);
        output.writeShort(planes);
        output.writeShort(bitCount);
        output.writeInt((int) compressionMethod);
        output.writeInt((int) imageSize);
        output.writeInt(xPixelsPerMeter);
        output.writeInt(yPixelsPerMeter);
        output.writeInt((int) colorsUsed);
        output.writeInt((int) colorsImportant);
    }

    public BmpInfoHeader() {
    }

    public BmpInfoHeader(ImageInputStream input, BitmapFileHeader info)
        throws IOException {
        headerSize = input.readInt();
        // A 12-byte OS/2 core header stores width and height as 16-bit values; larger headers use
        // 32-bit ones.
        if (headerSize == 12) {
            width = input.readShort();
            height = input.readShort();
        } else {
            width = input.readInt();
            height = input.readInt();
        }
        // A negative height is stored as its magnitude with topDown false, so -100 becomes 100;
        // positive heights keep topDown true.
        if (height > 0) {
            topDown = true;
        } else {
            topDown = false;
            height = -height;
        }
        planes = input.readShort();
        bitCount = input.readShort();
        // bitCount 8 gives 256 and bitCount 4 gives 16. Java takes the shift distance mod 32, so
        // bitCount 32 gives 1.
        paletteSize = (1 << bitCount);
        if (headerSize == 12) {
            readOs2Header(input, info);
            return;
        }
        compressionMethod = input.readUnsignedInt();
        imageSize = input.readUnsignedInt();
        xPixelsPerMeter = input.readInt();
        yPixelsPerMeter = input.readInt();
        colorsUsed = input.readUnsignedInt();
        colorsImportant = input.readUnsignedInt();
        // Only sizes 12, 40, 108 and 124 are accepted; any other size throws after the common
        // fields have already been consumed.
        if (headerSize == 40) {
            readInfoHeader(input, info);
        } else
            if (headerSize == 108
                  || headerSize == 124) {
            readV4Header(input, info);
        } else {
            throw new RuntimeException(StringDecoder.decodeString(""));
        }
    }

    private void readOs2Header(ImageInputStream input, BitmapFileHeader info)
        throws IOException {
        if (bitCount == 1) {
            compression = 0;
        } else if (bitCount == 4) {
            compression = 1;
        } else if (bitCount == 8) {
            compression = 2;
        } else if (bitCount == 24) {
            compression = 3;
        }
        // info.length minus 14 and headerSize, rounded down to a multiple of 3. For example, 1000
        // with headerSize 12 gives 974, which rounds down to 972.
        int rowLength = (int) ((info.length - 14 - headerSize) / 3) * 3;
        readPixelData(input, rowLength);
    }

    private void readInfoHeader(ImageInputStream input, BitmapFileHeader info)
        throws IOException {
        // Uses the BMP compression codes: 0 to 2 are uncompressed or run-length, 3 is bit fields
        // with explicit masks, and 4 and 5 are embedded JPEG or PNG.
        switch ((int) compressionMethod) {
        case 0:
        case 1:
        case 2:
            // Pixel bytes are read before the code is chosen. The 16- and 32-bit branches also set
            // fixed 5-5-5 and 8-8-8 RGB masks.
            int rowLength =
                (int) ((info.length - 14 - headerSize) / 4) * 4;
            readPixelData(input, rowLength);
            if (bitCount == 1) {
                compression = 4;
            } else if (bitCount == 4) {
                compression = 5;
            } else if (bitCount == 8) {
                compression = 6;
            } else if (bitCount == 24) {
                compression = 7;
            } else if (bitCount == 16) {
                compression = 8;
                redMask = 0x7C00;
                greenMask = 0x03E0;
                blueMask = 0x001F;
            } else if (bitCount == 32) {
                compression = 9;
                redMask = 0XFF0000;
                greenMask = 0X00FF00;
                blueMask = 0X0000FF;
            }
            break;
        case 3:
            if (bitCount == 16) {
                compression = 8;
            } else if (bitCount == 32) {
                compression = 9;
            }
            // The masks follow the 40-byte header directly. Then, only when colorsUsed is nonzero,
            // colorsUsed*4 bytes go into pixelData, so 16 colours read 64 bytes.
            redMask = (int) input.readUnsignedInt();
            greenMask = (int) input.readUnsignedInt();
            blueMask = (int) input.readUnsignedInt();
            if (colorsUsed != 0) {
                readPixelData(input, ((int) colorsUsed) * 4);
            }
            break;
        case 4:
        case 5:
            // Nothing is read into pixelData for these methods.
            compression = 16;
            break;
        default:
            throw new RuntimeException(StateMessages.getMessage(""));
        }
    }

    private void readV4Header(ImageInputStream input, BitmapFileHeader info)
        throws IOException {
        // Reads the V4 extension in stream order: four masks, the colour-space value, nine ints
        // stored under the names below, and three gamma values.
        redMask = (int) input.readUnsignedInt();
        greenMask = (int) input.readUnsignedInt();
        blueMask = (int) input.readUnsignedInt();
        alphaMask = (int) input.readUnsignedInt();
        colorSpaceRaw = input.readUnsignedInt();
        redX = input.readInt();
        redY = input.readInt();
        redZ = input.readInt();
        colorSpaceType = input.readInt();
        greenY = input.readInt();
        greenZ = input.readInt();
        blueX = input.readInt();
        blueY = input.readInt();
        blueZ = input.readInt();
        gammaRed = input.readUnsignedInt();
        gammaGreen = input.readUnsignedInt();
        gammaBlue = input.readUnsignedInt();
        // The 124-byte header adds 16 more bytes: profileData and profileSize, placed between two
        // skipped 4-byte fields.
        if (headerSize == 124) {
            input.skipBytes(4);
            profileData = input.readInt();
            profileSize = input.readInt();
            input.skipBytes(4);
        }
        // Rounds down to a multiple of 4. For example, 1000 with headerSize 108 gives 878, which
        // rounds down to 876.
        int rowLength =
            (int) ((info.length - 14 - headerSize) / 4) * 4;
        readPixelData(input, rowLength);
        switch ((int) compressionMethod) {
        case 4:
        case 5:
            // Embedded JPEG or PNG gets code 17 for V4 and 18 for V5, whatever the bitCount.
            if (headerSize == 108) {
                compression = 17;
            } else if (headerSize == 124) {
                compression = 18;
            }
            break;
        default:
            if (bitCount == 1) {
                compression = 10;
            } else if (bitCount == 4) {
                compression = 11;
            } else if (bitCount == 8) {
                compression = 12;
            } else if (bitCount == 16) {
                compression = 13;
                // default masks only apply to uncompressed data
                if ((int) compressionMethod == 0) {
                    redMask = 0x7C00;
                    greenMask = 0x03E0;
                    blueMask = 0x001F;
                }
            } else if (bitCount == 24) {
                compression = 14;
            } else if (bitCount == 32) {
                compression = 15;
                if ((int) compressionMethod == 0) {
                    redMask = 0xFF0000;
                    greenMask = 0x00FF00;
                    blueMask = 0x0000FF;
                }
            }
            break;
        }
    }

   
    /**
     * Copies exactly length bytes into pixelData; a length of 0 yields an empty array.
     */
    private void readPixelData(ImageInputStream input, int length)
        throws IOException {
        if (length < 0) {
            throw new IOException("Invalid pixel data length: " + length);
        }
        // ImageInputStream.length() returns -1 when the length is unknown, so this check runs only
        // for streams of known length and rejects oversize requests before anything is allocated.
        long streamLength = input.length();
        if (streamLength >= 0
            && length > streamLength - input.getStreamPosition()) {
            throw new EOFException();
        }
        // Chunks of at most 8192 bytes let the buffer grow only with data actually read, so 20000
        // bytes arrive as 8192, 8192 and 3616; a short stream still ends in readFully's
        // EOFException.
        ByteArrayOutputStream out =
            new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[Math.min(length, 8192)];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            input.readFully(chunk, 0, n);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        pixelData = out.toByteArray();
    }

    
}
