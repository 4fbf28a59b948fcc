/*
 * Writes three chosen channels of a PointMapping source to a binary PPM file. The constructor
 * validates the channels, replaces anything at the target path, opens the stream and writes the
 * header, whose length is kept in bytesWritten. advance then walks the image in strips of 64 rows
 * and calls processTile, which interleaves each row's three channel samples into RGB bytes and
 * writes them at their computed file offset. flush pads the file to its full size, finishes the
 * stream and drops the source, stream and row cursor, so no further tiles can be written.
 */
package com.spire.pdf.packages;

import com.spire.pdf.grid.PdfGridRow;

public class PpmImageWriter extends TileProcessor
{
    // Interleaves the three channels of each row into RGB bytes and writes the row at its file position.
    @Override
    public void processTile(int tx, int ty, int width, int height)
    {
        // maxX, maxY and the ceiling-divided sizes come from the red channel only; x0 and y0 are
        // their differences and shift tile coordinates when the file position is computed.
        int maxX = sourceImage.mixWord(channelIndices[0]);
        int maxY = sourceImage.lookupSbox(channelIndices[0]);
        int sWidth = (int)MathExtensions.ceil(((double)sourceImage.getOffset())/sourceImage.readWord(channelIndices[0]));
        int sHeight = (int)MathExtensions.ceil(((double)sourceImage.getStatus())/sourceImage.substitute(channelIndices[0]));
        int x0 = maxX-sWidth;
        int y0 = maxY-sHeight;
        // A row cursor whose data array is shorter than one tile row has its data cleared before
        // applyTo refills it.
        if (rowCursor.getData() != null && rowCursor.getData().length < width)
        {
            rowCursor.setData(null);
        }
        // The RGB row buffer is reused across calls and only reallocated when a wider tile needs
        // more than 3 bytes per pixel.
        if (rowBuffer == null || rowBuffer.length < 3*width)
        {
            rowBuffer = new byte[3*width];
        }
        for (int y=0 ; y<height ; ++y)
        {
            for (int c=0 ; c<3 ; ++c)
            {
                // Largest sample the channel's bit depth allows: 8 bits gives 255 and 5 bits gives
                // 31; results are clamped to 0..maxVal.
                int maxVal = (1<<sourceImage.getIndex(channelIndices[c]))-1;
                int offsetVal = offsetValues[c];
                rowCursor.x = tx;
                rowCursor.y = ty+y;
                rowCursor.width = width;
                rowCursor.height = 1;
                // applyTo is repeated while the cursor reports extra, and only the cursor from the
                // last call is read.
                do
                {
                    rowCursor = (DefaultColorOutput)sourceImage.applyTo(rowCursor, channelIndices[c]);
                }
                while (rowCursor.extra);
                int predictor = predictors[c];
                // A predictor of 0 copies samples as they are; any other value runs each sample
                // through applyPredictor first.
                if (predictor == 0)
                {
                    // Fills from the last pixel backwards, stepping 3 bytes per pixel, so channel
                    // c lands at byte 3*x+c: for width 4 and c=0 the writes go to 9, 6, 3, 0.
                    for (int x=width-1, i=rowCursor.offset+x, p=3*width-1+c-2 ; p>=0 ; --i,p-=3)
                    {
                        int v = rowCursor.getData()[i]+offsetVal;
                        rowBuffer[p] = (byte)(v < 0? 0 : v > maxVal? maxVal : v);
                    }
                }
                else
                {
                    for (int x=width-1, i=rowCursor.offset+x, p=3*width-1+c-2 ; p>=0 ; --i,p-=3)
                    {
                        int v = PredictorFunctions.applyPredictor(rowCursor.getData()[i], predictor)+offsetVal;
                        rowBuffer[p] = (byte)(v < 0? 0 : v > maxVal? maxVal : v);
                    }
                }
            }
            // Each row is written at header length plus 3 bytes per pixel before it: with a
            // 15-byte header, image width 640, row 2 and tx+x0 of 0, the offset is 15+3*1280 =
            // 3855.
            output.seek(bytesWritten+3*(offsetX*(ty+y0+y)+tx+x0), 0);
            output.writeBytes(rowBuffer, 0, 3*width);
        }
    }
    @Override
    public void initialize()
    {
        rowBuffer = null;
    }
    public PpmImageWriter(FileHandle fp, PointMapping imgSrc, int redChannelIndex, int greenChannelIndex, int blueChannelIndex) throws Exception
    {
        predictors = new int[3];
        rowCursor = new DefaultColorOutput();
        // Each channel index must lie within getIvLength, and each bit depth from getIndex must
        // not exceed 8 so a clamped sample fits in one byte.
        if (redChannelIndex < 0 || redChannelIndex >= imgSrc.getIvLength()
                || greenChannelIndex < 0 || greenChannelIndex >= imgSrc.getIvLength()
                || blueChannelIndex < 0 || blueChannelIndex >= imgSrc.getIvLength()
                || imgSrc.getIndex(redChannelIndex) > 8
                || imgSrc.getIndex(greenChannelIndex) > 8
                || imgSrc.getIndex(blueChannelIndex) > 8)
        {
            throw new ArgumentException2(PdfGridRow.decodeString(""));
        }
        offsetX = imgSrc.shiftLeft(redChannelIndex);
        offsetY = imgSrc.shiftRight(redChannelIndex);
        // All three channels must report the same shiftLeft and shiftRight values as the red
        // channel, or construction fails.
        if (offsetX != imgSrc.shiftLeft(greenChannelIndex)
                || offsetX != imgSrc.shiftLeft(blueChannelIndex)
                || offsetY != imgSrc.shiftRight(greenChannelIndex)
                || offsetY != imgSrc.shiftRight(blueChannelIndex))
        {
            throw new ArgumentException2(TextUtils.unscramble(""));
        }
        // From here offsetX and offsetY hold the image width and height that go into the header
        // and the size check in flush.
        offsetX = imgSrc.getBufferSize();
        offsetY = imgSrc.getCounter();
        // Remove whatever already exists at the target path before writing.
        boolean fileExists = FileHelper.isExistingFile(fp.getPath()) ? true : FileUtils.isDirectory2(fp.getPath());
        // An existing file or directory at the path is deleted; if something existed and neither
        // branch removed it, construction fails before the stream is opened.
        boolean fileDeleted = false;
        if (FileHelper.isExistingFile(fp.getPath()))
        {
            FileHelper.deleteFile(fp.getPath());
            fileDeleted = true;
        }
        else if (FileUtils.isDirectory2(fp.getPath()))
        {
            FileUtils.deleteFile(fp.getPath());
            fileDeleted = true;
        }
        if (fileExists && !fileDeleted)
        {
            throw new FileOperationException(PdfGridRow.decodeString(""));
        }
        output = FileStreamFactory.open(fp, TextUtils.unscramble(""));
        sourceImage = imgSrc;
        channelIndices[0] = redChannelIndex;
        channelIndices[1] = greenChannelIndex;
        channelIndices[2] = blueChannelIndex;
        predictors[0] = imgSrc.mapIndex(redChannelIndex);
        predictors[1] = imgSrc.mapIndex(greenChannelIndex);
        predictors[2] = imgSrc.mapIndex(blueChannelIndex);
        // The offset is half the channel's range, 1<<(bits-1): with 8 bits it is 128, which moves
        // samples -128..127 into 0..255 before clamping.
        offsetValues[0] = 1<<(imgSrc.getIndex(redChannelIndex)-1);
        offsetValues[1] = 1<<(imgSrc.getIndex(greenChannelIndex)-1);
        offsetValues[2] = 1<<(imgSrc.getIndex(blueChannelIndex)-1);
        writeHeader();
    }
    public PpmImageWriter(String fname, PointMapping imgSrc, int redChannelIndex, int greenChannelIndex, int blueChannelIndex) throws Exception
    {
        this(new FileHandle(fname), imgSrc, redChannelIndex, greenChannelIndex, blueChannelIndex);
    }
    @Override
    public String toString()
    {
        StringBuilder s = new StringBuilder(PdfGridRow.decodeString(""));
        s.append(offsetX).append("").append(offsetY);
        s.append(TextUtils.unscramble("")).append(channelIndices[0]).append("").append(channelIndices[1]).append("").append(channelIndices[2]);
        s.append(PdfGridRow.decodeString("")).append(output.toString());
        return s.toString();
    }
    // Writes the binary PPM (P6) header: width, height and a maximum sample value of 255.
    private void writeHeader() throws Exception
    {
        output.seek(0, 0);
        output.writeByte((byte)'P');
        output.writeByte((byte)'6');
        output.writeByte((byte)'\n');
        // The header length is 3 + width digits + 1 + height digits + 5, and every pixel offset is
        // measured from its end.
        bytesWritten = 3;
        String s = Base64Codec.integerToString(offsetX);
        byte[] buf = UsAsciiEncoding.getInstance().encode(s);
        for (int i=0 ; i<buf.length ; output.writeByte(buf[i++]), bytesWritten++) {}
        output.writeByte((byte)' ');
        bytesWritten++;
        s = Base64Codec.integerToString(offsetY);
        buf = UsAsciiEncoding.getInstance().encode(s);
        for (int i=0 ; i<buf.length ; output.writeByte(buf[i++]), bytesWritten++) {}
        output.writeByte((byte)'\n');
        output.writeByte((byte)'2');
        output.writeByte((byte)'5');
        output.writeByte((byte)'5');
        output.writeByte((byte)'\n');
        bytesWritten += 5;
    }
    @Override
    public void flush()
    {
        // A complete file is header plus 3 bytes per pixel; a shorter one is padded with zero
        // bytes, and a longer one gives a negative count, so nothing is written.
        if (output.getLength() != 3*offsetX*offsetY+bytesWritten)
        {
            output.seek(output.getLength(), 0);
            int nbytes = 3*offsetX*offsetY+bytesWritten-((int)output.getLength());
            for (int i=nbytes ; i > 0 ; output.writeByte((byte)0), --i) {}
        }
        output.finish();
        sourceImage = null;
        output = null;
        rowCursor = null;
    }
    @Override
    public void advance()
    {
        int resno = sourceImage.getState();
        int sWidth = sourceImage.xorWords(resno, 0);
        int sHeight = sourceImage.combine(resno, 0);
        // Strips span the full width and are at most 64 rows: a height of 150 gives strips at rows
        // 0, 64 and 128 with heights 64, 64 and 22.
        int tileSize = 64;
        for (int y=0 ; y<sHeight ; y+=tileSize)
        {
            int dh = sHeight-y;
            int h = dh < tileSize? dh : tileSize;
            processTile(0, y, sWidth, h);
        }
    }
    private FileStream2 output;
    /**
     * Per-channel values added to every sample before clamping, indexed red, green, blue like
     * channelIndices and predictors.
     */
    private int[] offsetValues = new int[3];
    private int[] channelIndices = new int[3];
    private DefaultColorOutput rowCursor;
    private int[] predictors;
    private int bytesWritten;
    private byte[] rowBuffer;
}
