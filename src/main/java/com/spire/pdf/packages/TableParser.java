/*
 * Walks a stream built of length-and-tag blocks. It first requires a leading signature block
 * followed by a file type block that lists an expected entry. Without the signature it accepts
 * only a fixed two-byte start marker, sets found to false, rewinds and stops. With the signature
 * it reads block after block, requires one tag to appear once before any block of a second tag,
 * and records in positions and lengths where each block of that second tag lies. Other known tags
 * go to empty hooks for subclasses.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.io.IOException;

public class TableParser
{
    private ArrayList positions = null;
    private ArrayList lengths = null;

    private RandomAccessSource reader;

    /**
     * True when the signature block was found and parse went on to walk the blocks.
     */
    public boolean found;

    /**
     * Creates an instance of TableParser
     *
     * @param source
     */
    public TableParser(RandomAccessSource source)
    {
        reader = source;
    }

    /**
     * Gets the first position
     *
     * @return The first position
     */
    public int getFirstPosition()
    {
        // Needs at least one recorded range; before that, positions is null and this throws
        // NullPointerException.
        Object obj = positions.get(0);
        Integer V = (Integer)obj;
        return V.intValue();
    }

    /**
     * Gets the first length
     *
     * @return The first length
     */
    public int getFirstLength()
    {
        Object obj = lengths.get(0);
        Integer V = (Integer)obj;
        return V.intValue();
    }

    /**
     * Checks position
     *
     * @param pos
     * @param length
     * @param longLength
     * @return true if pass the checking, otherwise false
     */
    public boolean checkPosition(long pos, int length, long longLength)
    {
        // Rejects only a zero length; pos and longLength are not examined.
        if (length == 0)
        {
            throw new RuntimeException(SR.getString(""));
        }

        return true;
    }

    /**
     * Records the range
     *
     * @param pos
     * @param length
     * @param longLength
     * @return true if record successful, otherwise false
     */
    public boolean recordRange(long pos, int length, long longLength)
    {
        // Stores the reader's current position, which in parse is just past the 8-byte length and
        // tag, together with the block length including those 8 bytes. The pos and longLength
        // arguments are not stored.
        int start = reader.position();
        if (positions == null)
            positions = new ArrayList(10);
        msArrayList.add(positions, Integer.valueOf(start));
        if (lengths == null)
            lengths = new ArrayList(10);
        msArrayList.add(lengths, Integer.valueOf(length));
        return true;
    }

    /**
     * Does parsing
     *
     * @throws Exception if error occurs during parsing
     */
    public void parse() throws Exception
    {
        boolean headerFound = false;
        boolean quit = false;

        try
        {
            // check the signature box
            if (reader.readInt() == 12 &&
                    reader.readInt() == 0x6A502020 && reader.readInt() == 0x0D0A870A)
            {
                found = true;

                if (!checkSignature())
                    throw new RuntimeException(ErrorMessages.get(""));
            }
            else
            {
                // no signature box: check the start marker at the beginning
                reader.seek(0);

                // The first two bytes are read as a signed short, hence the negative constant.
                if (reader.readShort() != -177)
                    throw new RuntimeException(SR.getString(""));

                found = false;

                reader.seek(0);
                // This return happens inside the try, so the closing check that something was
                // recorded is skipped in this case.
                return;
            }

            while (!quit)
            {
                // check of out of range
                int cursor = reader.position();
                // Stops quietly when fewer than four bytes remain, or when a block claims more
                // bytes than the whole stream.
                if (cursor + 3 >= reader.length())
                    return;

                int blockLength = reader.readInt();
                if (blockLength > reader.length())
                    return;

                // A block ending exactly at the stream end is the last, so no seek past it is
                // made.
                if (cursor + blockLength == reader.length())
                    quit = true;

                int tagInt = reader.readInt();
                long extendedLength = 0L;

                if (blockLength == 0)
                {
                    quit = true;
                    // A zero length means the block runs to the end, and the length is reset to
                    // what remains after its 8-byte header. For example, stream length 100 and
                    // cursor 60 give 100 - 68 = 32.
                    blockLength = reader.length() - reader.position();
                }
                else if (blockLength == 1)
                {
                    extendedLength = reader.readUnsignedInt();
                    // A length of 1 makes the code read one more value and then reject the block.
                    throw new IOException(SR.getString(""));
                }

                switch (tagInt)
                {
                    case 0x64703269:
                        onHeader(blockLength);
                        break;
                    case 0x6A703263:
                        if (!headerFound)
                            throw new RuntimeException(ErrorMessages.get(""));
                        recordRange(cursor, blockLength, extendedLength);
                        break;
                    case 0x6A703268:
                        if (headerFound)
                            throw new RuntimeException(SR.getString(""));

                        // check the position set in tables
                        checkPosition(cursor, blockLength, extendedLength);

                        headerFound = true;
                        break;
                    case 0x72726571:
                        onStart(blockLength);
                        break;
                    case 0x75696E66:
                        onEnd(blockLength);
                        break;
                    case 0x75756964:
                        onPadding(blockLength);
                        break;
                    case 0x786D6C20:
                        onTrailer(blockLength);
                        break;
                    default:
                        // unidentified tag
                        Diagnostics.getInstance().write(2, ErrorMessages.get("") + Base64Codec.intToRadixString(tagInt, 0x10));
                        break;
                }

                if (!quit)
                    reader.seek(cursor + blockLength);
            }
        }
        catch (Exception e)
        {
            // Every failure inside the try, including the marker and order checks above, ends as
            // this one RuntimeException without its cause.
            throw new RuntimeException(SR.getString(""));
        }

        // Reached only on the signature path; parse fails there if no range was recorded.
        if (positions == null || positions.size() == 0)
        {
            throw new RuntimeException(ErrorMessages.get(""));
        }
    }

    /**
     * Empty hooks called with the block length just after the block's header is read. Afterward
     * parse seeks to the next block, unless this was the last one, whatever a hook reads.
     */
    public void onHeader(int length)
    {
    }

    public void onStart(int length)
    {

    }

    public void onEnd(int length)
    {

    }

    public void onPadding(int length)
    {

    }

    public void onTrailer(int length)
    {

    }

    /**
     * Reads the file type box and looks for the expected entry in its list
     *
     * @return true if the entry is found, otherwise false
     * @throws Exception If error occurs when reading
     */
    public boolean checkSignature() throws Exception
    {
        reader.position();
        int length = reader.readInt();

        if (length == 0)
            throw new RuntimeException(SR.getString(""));

        int tagInt = reader.readInt();

        if (tagInt != 0x66747970)
            return false;

        if (length == 1)
        {
            long otherTag = reader.readUnsignedInt();
            throw new IOException(ErrorMessages.get(""));
        }

        // skip two header fields
        reader.readInt();
        reader.readInt();

        // After the 8-byte header and two 4-byte fields, the rest is read as 4-byte entries; for
        // example, length 24 gives (24 - 16) / 4 = 2 entries. When the length minus 16 is a
        // multiple of 4, this leaves the reader at the next block, where parse's loop starts.
        int offsetCount = (length - 16) / 4;
        boolean found = false;
        while (offsetCount > 0)
        {
            if (reader.readInt() == 0x6A703220)
                found = true;

            --offsetCount;
        }

        if (!found)
            return false;

        return true;
    }

    public long[] toLongArray()
    {
        // Copies the recorded positions in order; throws NullPointerException when nothing was
        // recorded.
        long[] m = new long[positions.size()];
        int k = 0;
        for (int i = 0; i < m.length; i++)
        {
            Object obj = positions.get(k++);
            Integer V = (Integer)obj;
            m[i] = V.intValue();
        }

        return m;
    }
}
