package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * The document information of a document written by StateMessages, the object the trailer names as
 * its information dictionary: the title, the author, the subject, the keywords, the creator and the
 * creation date StateMessages sets from its options when it begins the document. Entries left null
 * are not written.
 */
public class ObjectTable extends NodeBase
{
    private String title;
    private String header;
    private String summary;
    private String alignmentStyles;
    private String prefix;
    private DateTime timestamp;

    public ObjectTable(PdfContext2 context)
    {
        super(context);
    }

    /** The title of the document. */
    public void setTitle(String value)
    {
        this.title = value;
    }

    /** The author of the document. */
    public void setHeader(String value)
    {
        this.header = value;
    }

    /** The subject of the document. */
    public void setSummary(String value)
    {
        this.summary = value;
    }

    /** The keywords of the document. */
    public void setAlignmentStyles(String value)
    {
        this.alignmentStyles = value;
    }

    /** The application that created the document. */
    public void setPrefix(String value)
    {
        this.prefix = value;
    }

    /** The creation date of the document, in UTC. */
    public void setTimestamp(DateTime value)
    {
        this.timestamp = value;
    }

    /** The number of the information dictionary's object, which the trailer names. */
    public int getCount()
    {
        return getLevel();
    }

    public void write(SequenceWriter writer)
    {
        // write only forwards, so both give the same output.
        accept(writer);
    }

    @Override
    public void accept(SequenceWriter writer)
    {
        writer.writeItem(this);
        writer.beginDictionary();
        // Author, Subject, Keywords and Creator come from setHeader, setSummary,
        // setAlignmentStyles and setPrefix.
        writeText(writer, "Title", title);
        writeText(writer, "Author", header);
        writeText(writer, "Subject", summary);
        writeText(writer, "Keywords", alignmentStyles);
        writeText(writer, "Creator", prefix);
        // The date is written as given with Z added, so it must already be in UTC; each field is
        // zero-padded to a minimum width, giving D: and 14 digits for years up to 9999.
        if (timestamp != null)
        {
            // A PDF date: D:YYYYMMDDHHmmSS, then Z for UTC.
            writer.writeEntry("CreationDate", String.format("(D:%04d%02d%02d%02d%02d%02dZ)", timestamp.getYear(),
                    timestamp.getMonth(), timestamp.getDay(), timestamp.getHour(), timestamp.getMinute(),
                    timestamp.getSecond()));
        }
        writer.endDictionary();
        writer.writeNewLine();
    }

    private static void writeText(SequenceWriter writer, String key, String value)
    {
        // A null value leaves the key out; an empty string is still written.
        if (value != null)
        {
            writer.writeEntry(key, OutlineItem2.toTextString(value));
        }
    }
}
