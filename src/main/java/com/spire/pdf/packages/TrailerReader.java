package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rebuilds what a damaged PDF file's cross-reference sections should have told (ISO 32000-1,
 * 7.5.4 and 7.5.5) when they cannot be read: it scans the whole file for the "N G obj" headers
 * of indirect objects and records each in the cross-reference table at its byte offset (a later
 * header of the same object wins, as a later update would), and finds the trailer: the dictionary
 * after the last "trailer" keyword, or else the newest object dictionary that names a Root (the
 * dictionary of a cross-reference stream).
 */
public class TrailerReader
{
    /**
     * The lookbehind stops a match from starting inside a longer number, so an object number of
     * more than ten digits never matches as a shorter tail of itself.
     */
    private static final Pattern OBJECT_HEADER = Pattern.compile("(?<![0-9])(\\d{1,10})\\s+(\\d{1,5})\\s+obj\\b");
    /**
     * Word boundaries make only the bare keyword count.
     */
    private static final Pattern TRAILER = Pattern.compile("\\btrailer\\b");

    private final PdfDictionary dictionary;

    public TrailerReader(StreamBase file, PdfObjectTable table)
    {
        byte[] bytes = readAll(file);
        // one char per byte, so a match's index is its byte offset
        String text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        // The parser reads objects from the file stream itself, not from the text, and is lenient
        // with damaged syntax.
        PdfObjectParser2 parser = new PdfObjectParser2(table, new PdfTokenReader(file), table.getCrossTable());
        parser.setLenient(true);

        List<Long> objectEnds = new ArrayList<Long>();
        Matcher header = OBJECT_HEADER.matcher(text);
        while (header.find())
        {
            // The offset is where the "N G obj" header starts, which is the offset a
            // cross-reference entry records.
            table.addEntry(Long.parseLong(header.group(1)), header.start(), Integer.parseInt(header.group(2)));
            // The header's end is where the object's value begins, and is kept for the trailer
            // search below.
            objectEnds.add((long) header.end());
        }

        PdfDictionary found = null;
        int trailerEnd = -1;
        Matcher trailer = TRAILER.matcher(text);
        // Only the last match is kept, so a trailer appended by a later update wins.
        while (trailer.find())
        {
            trailerEnd = trailer.end();
        }
        // When the trailer's dictionary cannot be read, found stays null and the object search
        // below runs.
        if (trailerEnd >= 0)
        {
            found = readDictionary(parser, trailerEnd);
        }
        // Objects are searched newest first, stopping at the first dictionary that names a Root.
        for (int i = objectEnds.size() - 1; i >= 0 && found == null; i--)
        {
            PdfDictionary candidate = readDictionary(parser, objectEnds.get(i));
            if (candidate != null && candidate.hasKey("Root"))
            {
                found = candidate;
            }
        }
        // Null when neither search found a dictionary.
        this.dictionary = found;
    }

    /** The trailer the scan found, or null when the file has none. */
    public PdfDictionary getDictionary()
    {
        return dictionary;
    }

    private static PdfDictionary readDictionary(PdfObjectParser2 parser, long offset)
    {
        try
        {
            return VariantConverter.castTo(parser.readObjectFrom(offset), PdfDictionary.class);
        }
        catch (RuntimeException e)
        {
            // a damaged part of the file holds no usable dictionary here
            return null;
        }
    }

    private static byte[] readAll(StreamBase file)
    {
        // The caller's stream position is restored afterwards.
        long position = file.getPosition();
        byte[] bytes = new byte[(int) file.getLength()];
        file.setPosition(0);
        int read = 0;
        while (read < bytes.length)
        {
            int n = file.read(bytes, read, bytes.length - read);
            // When the stream ends early, the bytes read so far are kept.
            if (n <= 0)
            {
                break;
            }
            read += n;
        }
        file.setPosition(position);
        // The array is trimmed to the bytes actually read.
        return read == bytes.length ? bytes : java.util.Arrays.copyOf(bytes, read);
    }
}
