/*
 * Holds a message in two independent forms: a MAPI model of properties, recipients and attachments
 * that is read from and written to MSG streams, and a tree of text lines and nested components
 * parsed from a line-based text stream. For MSG, load fills the three collections through
 * MsgStorageReader and saveInFormat hands the whole object to MessageWriter; metering calls run
 * after each load or save. For text, parse goes readLines, which decodes bytes and merges wrapped
 * lines, then buildObject and the recursive parseComponent, which walks one shared cursor.
 * getIdForNamedProperty scans the MAPI side, including recipients, attachments and embedded
 * messages, to find the next free named-property id.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import com.aspose.email.internal.collections.PropertyCursor;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.StreamReader;

/** 
 Represents a unified MAPI object model for different messaging file formats.
*/
public final class MessageObject implements IMessageObjectPropertyContainer
{
    /** 
     Gets Properties collection.
    */
    @Override
    public final MessageObjectPropertiesCollection getProperties()
    {
        return properties;
    }

    /** 
     Gets the Default code page of the message. Code page from 1073545219 property is returned if available, otherwise default ANSI code page is returned.
    */
    public final int getCodepage()
    {
        // Tag 0x3FFD0003 is id 0x3FFD with MAPI type 3; tryGetValue yields null when the tag is
        // absent, so the default ANSI code page is used, and toInt gives 0 if the stored value is
        // not an Integer.
        MessageObjectProperty msp = getProperties().tryGetValue(0x3FFD0003L);
        if (msp != null)
        {
            return msp.toInt();
        }
        return CodePageUtils.getDefaultEncoding().getCodePage();
    }

    /**
     * Set by load or by the package constructor; it stays null if load throws.
     */
    private MessageObjectRecipientsCollection recipients;

    /** 
     Returns MessageObjectRecipientsCollection.
    */
    public final MessageObjectRecipientsCollection getRecipients()
    {
        return recipients;
    }

    private MessageObjectAttachmentsCollection attachments;

    /** 
     Returns  MessageObjectAttachmentsCollection.
    */
    public final MessageObjectAttachmentsCollection getAttachments()
    {
        return attachments;
    }


    /** 
     Creates new object.
    */
    MessageObject(MessageObjectPropertiesCollection properties, MessageObjectRecipientsCollection recipients, MessageObjectAttachmentsCollection attachments)
    {
        // Chains through the no-argument constructor, so the text-side lines and components start
        // as empty collections before the MAPI collections are stored.
        this();
        this.properties = properties;
        this.recipients = recipients;
        this.attachments = attachments;
    }

    /** 
     Initializes a new instance of the MessageObject class from the specified stream.
     
     @param stream Stream with the message object.
     @param loadFormat Load format of the stream
    */
    public MessageObject(InputStream stream, int loadFormat)
    {
        // Wraps the Java stream in the library Stream type, then follows the same load path as the
        // Stream constructor.
        this(Stream.fromJava(stream), loadFormat);
    }
    
     MessageObject(Stream stream, int loadFormat)
    {
        this();
        this.load(stream, loadFormat);
    }

    /** 
     Initializes a new instance of the MessageObject class from the specified file.
     
     @param fileName Name of the file.
     @param loadFormat Load format of the file.
    */
    public MessageObject(String fileName, int loadFormat)
    {
        // This constructor does not chain to this(), so lines and components remain null here. The
        // file stream is disposed in the finally block even when load throws.
        FileStream stream = FileUtils.openFile(fileName, 3, 1);
        try
        {
            load(stream, loadFormat);
            if (LicenseChecker.isLicensed())
            {
                // Reports the file length in megabytes, for example 2,097,152 bytes gives a cost
                // of 2.0.
                Metered.reportStreamLength(stream);
            }
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    /**
     * A null stream is rejected before the format is checked, and only MessageObjectLoadFormat.Msg
     * is accepted.
     */
    private void load(Stream stream, int loadFormat)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        switch (loadFormat)
        {
            case MessageObjectLoadFormat.Msg:
                {
                    MessageObjectReader reader = new MsgStorageReader(stream);
                    try
                    {
                        // The three collections are taken from the reader before it is disposed in
                        // the finally block, so they must stay usable after disposal.
                        this.properties = reader.getProperties();
                        this.recipients = reader.getRecipients();
                        this.attachments = reader.getAttachments();
                    }
                    finally
                    {
                        if (reader != null)
                        {
                            reader.dispose();
                        }
                    }
                    // Counts one operation per successful MSG load, and only when licensed.
                    if (LicenseChecker.isLicensed())
                    {
                        Metered.reportOperation();
                    }
                    break;
                }

            default:
                {
                    // Any format value other than Msg lands here, including values of other enums.
                    throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
                }

        }
    }

    /**
     * Keyed by property tag, so each tag appears at most once.
     */
    private MessageObjectPropertiesCollection properties;

    /** 
     Saves to file in specific format.
     
     @param fileName The file name to save at.
     @param saveFormat Save format of the file.
    */
    public final void save(String fileName, int saveFormat)
    {
        // The file is created before saving, so a save that fails partway leaves a partial file
        // behind, which is then closed by the finally block.
        FileStream stream = FileUtils.createFile(fileName);
        try
        {
            this.saveInFormat(stream, saveFormat);
            if (LicenseChecker.isLicensed())
            {
                Metered.reportStreamLength(stream);
            }
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    /** 
     Saves to stream in specific format.
     
     @param stream The stream to save.
     @param saveFormat Save format of the stream.
    */
    public final void save(final OutputStream stream, final int saveFormat)
    {
        // The anonymous StreamAction receives the wrapped form of the Java stream and runs
        // saveInFormat on it.
        ActionHelper.execute(new StreamAction(stream)
        {
            @Override
            public void perform(Stream objectStream)
            {
                MessageObject.this.saveInFormat(objectStream, saveFormat);
            }
        });
    }

    /**
     * Mirrors load: null is rejected first, and Msg is the only supported save format.
     */
    void saveInFormat(Stream stream, int saveFormat)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        switch (saveFormat)
        {
            case MessageObjectSaveFormat.Msg:
                {
                    writeMessage(stream);
                    break;
                }

            default:
                {
                    throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}));
                }

        }
    }

    private void writeMessage(Stream stream)
    {
        MessageWriter writer = new MessageWriter();
        writer.save(stream, this);
    }

    /** 
     Retrieves Id for named properties.
    */
    public final int getIdForNamedProperty()
    {
        // Starts from the message's own highest named id, then raises it from each recipient, each
        // attachment and each attachment's embedded message. For an embedded message only its own
        // properties are scanned, not its recipients or attachments.
        int id = getMaxNamedPropertyId(this);

        Iterator iterator = getRecipients().iterator();
        while (iterator.hasNext())
        {
            int rid = getMaxNamedPropertyId((MessageObjectRecipientEntity) iterator.next());
            if (rid > id)
            {
                id = rid;
            }
        }

        for (MessageObjectAttachmentEntity attachment : getAttachments())
        {
            // Attachments without an embedded message contribute 0 here, which never beats the
            // 0x7fff floor from getMaxNamedPropertyId.
            int aid = attachment.getEmbeddedMessage() != null ? getMaxNamedPropertyId(attachment.getEmbeddedMessage()) : 0;
            int attid = getMaxNamedPropertyId(attachment);
            attid = IntMath.max(attid, aid);
            if (attid > id)
            {
                id = attid;
            }
        }
        // Returns one past the maximum. With no named properties anywhere this is 0x7fff + 1 =
        // 0x8000; if the highest is 0x8005 the result is 0x8006.
        return ++id;
    }

    private static int getMaxNamedPropertyId(IMessageObjectPropertyContainer messageObjectPropertyContainer)
    {
        // The 0x7fff floor keeps the result at or above the start of the named range, which
        // getNamed defines as 0x8000 through 0xfffe.
        int id = 0x7fff;
        for (MessageObjectProperty p : messageObjectPropertyContainer.getProperties())
        {
            if (p.getNamed())
            {
                if (p.getId() > id)
                {
                    id = p.getId();
                }
            }
        }
        return id;
    }

    // Calendar object members

    public ValueKey getCalendar() {
        // Throws ClassCastException if the line found under this key is a PropertyKey of another
        // subtype.
        return (ValueKey) getLine(PropertyKey.CALENDAR);
    }
    static final String PREFIX = MessageDecoder.decode(new byte[] {});
    static final String SEPARATOR = MessageDecoder.decode(new byte[] {});
    static final String SUFFIX = MessageDecoder.decode(new byte[] {});
    /**
     * Properties of this component, filled by parseComponent; it is null only when the file-name
     * constructor built the object.
     */
    private HeaderFieldCollection lines;
    /**
     * Child components such as nested elements, each produced by a recursive parseComponent call.
     */
    private NamedItemList components;

    public MessageObject() {
        this(new HeaderFieldCollection(), new NamedItemList());
    }

    public MessageObject(HeaderFieldCollection lines, NamedItemList components) {
        this.lines = lines;
        this.components = components;
    }

    @Override
    public String toString() {
        // Emits the PREFIX entry, then the lines, then the components, then the SUFFIX entry; each
        // entry is followed by ':' and SEPARATOR. getComponents is used so that a null list prints
        // as empty.
        TextBuilder sb = new TextBuilder();
        sb.append(PREFIX);
        sb.append(':');
        sb.append(SEPARATOR);
        sb.append(MessageDecoder.decode(new byte[] {}));
        sb.append(getLines());
        sb.append(getComponents());
        sb.append(SUFFIX);
        sb.append(':');
        sb.append(SEPARATOR);
        sb.append(MessageDecoder.decode(new byte[] {}));
        return sb.toString();
    }

    public final NamedItemList getComponents() {
        NamedItemList paramValue;
        // A null field yields a fresh empty list that is not stored, so items added to the
        // returned list are not kept.
        if (this.components == null)
        {
            paramValue = new NamedItemList();
        }
        else
        {
            paramValue = this.components;
        }
        return paramValue;
    }

    public final NamedItemList getComponentList(String name) {
        return getComponents().filterByName(name);
    }

    public final NamedNode2 getComponent(String name) {
        return getComponents().findByName(name);
    }

    // the properties of the calendar object itself (VERSION, PRODID, METHOD...)
    public final HeaderFieldCollection getRootHeaders() {
        return getLines();
    }

    public final HeaderFieldCollection getLines() {
        return this.lines;
    }

    public final PropertyKey getLine(String name) {
        // Casts whatever getByName returns, so a stored entry that is not a PropertyKey raises
        // ClassCastException.
        return (PropertyKey) getLines().getByName(name);
    }

    // Picks the encoding from the byte order mark, UTF-8 when there is none
    static EncodingProvider detectEncoding(byte[] buffer) {
        ArgumentValidator.requireNonNull(buffer, MessageDecoder.decode(new byte[] {}));
        // The check needs at least four bytes even for the three-byte marks, so a buffer of
        // exactly EF BB BF falls through to the UTF-8 default.
        if (buffer.length >= 4) {
            if ((buffer[0] & 0xFF) == 43 && (buffer[1] & 0xFF) == 47 &&
                    (buffer[2] & 0xFF) == 118) {
                return EncodingProvider.utf7();
            }
            else if ((buffer[0] & 0xFF) == 239 && (buffer[1] & 0xFF) == 187 &&
                    (buffer[2] & 0xFF) == 191) {
                return EncodingProvider.utf8();
            }
            else if ((buffer[0] & 0xFF) == 255 && (buffer[1] & 0xFF) == 254) {
                // FF FE also begins the UTF-32 little-endian mark, and that case resolves here to
                // little-endian UTF-16 because this test comes first.
                return EncodingProvider.unicode();
            }
            else if ((buffer[0] & 0xFF) == 254 && (buffer[1] & 0xFF) == 255) {
                return EncodingProvider.bigEndianUnicode();
            }
            else if ((buffer[0] & 0xFF) == 0 && (buffer[1] & 0xFF) == 0 &&
                    (buffer[2] & 0xFF) == 254 && (buffer[3] & 0xFF) == 255) {
                // Only the big-endian four-byte order 00 00 FE FF is tested.
                return EncodingProvider.utf32();
            }
        }
        return EncodingProvider.utf8();
    }

    public static MessageObject parse(Stream stream) {
        return parse(stream, false);
    }

    public static MessageObject parse(Stream stream, boolean detectEncoding) {
        // Without detectEncoding the bytes are always decoded as UTF-8.
        HeaderFieldCollection lines = readLines(stream, detectEncoding);
        try {
            // An empty input makes parseComponent return null, so parse returns null instead of
            // throwing.
            return (MessageObject) buildObject(lines);
        }
        catch (ClassCastException ex) {
            // Raised when the outermost component is built by ElementFactory rather than as a
            // MessageObject.
            throw new InvalidDataException(MessageDecoder.decode(new byte[] {}), ex);
        }
        catch (ArgumentException ex) {
            // Covers the ArgumentException parseComponent throws when the first line is not a
            // component opener.
            throw new InvalidDataException(MessageDecoder.decode(new byte[] {}), ex);
        }
    }

    public static boolean isValid(Stream stream) {
        try {
            HeaderFieldCollection lines = readLines(stream, false);
            // Needs more than two lines, with the trimmed name of the first and of the last line
            // each matching a decoded marker under option 5.
            return ((lines.size() > 2) && StringHelper.matchesOptions(StringHelper.trim(lines.get(0).getName()), MessageDecoder.decode(new byte[] {}), (short) 5)) && StringHelper.matchesOptions(StringHelper.trim(lines.get(lines.size() - 1).getName()), MessageDecoder.decode(new byte[] {}), (short) 5);
        }
        catch (RuntimeException e) {
            // Any runtime failure while reading or decoding counts as invalid instead of
            // propagating.
            return false;
        }

    }

    private static HeaderFieldCollection readLines(Stream stream, boolean detectEncoding) {
        if (stream == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        if (!stream.canRead()) {
            throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
        }
        // Reads everything from the current position to the end in one call; the length is cast to
        // int, so the remainder must fit in an int.
        byte[] bytes = new byte[(int) (stream.getLength() - stream.getPosition())];
        stream.read(bytes, 0, bytes.length);
        // Rewinds to position 0, not to the starting position, and only when the stream can seek.
        if (stream.canSeek()) {
            stream.seek(0L, 0);
        }
        EncodingProvider encoding = (detectEncoding ? detectEncoding(bytes) : EncodingProvider.utf8());
        List<String> lines = new List<String>();
        // Replacements are made on the raw bytes first, then the result is read line by line with
        // the same encoding.
        StreamReader streamReader = new StreamReader(buildDecodedStream(bytes, encoding), encoding);
        String line;
        try {
            while ((line = streamReader.readLine()) != null) {
                addLine(lines, line);
            }
        }
        finally {
            if (streamReader != null) {
                streamReader.dispose();
            }
        }
        return HeaderFieldCollection.parse(lines);
    }

    private static MemoryStream buildDecodedStream(byte[] bytes, EncodingProvider encoding) {
        List<KeyValuePair<byte[], byte[]>> pairs = new List<KeyValuePair<byte[], byte[]>>();
        // Each search and replacement is encoded with the text's own encoding, so the byte
        // matching in StreamUtil.replaceAll lines up with the decoded characters.
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {})));
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK));
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK));
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK));
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK));
        // Tab characters are replaced by StringHelper.BLANK before the text is split into lines.
        pairs.add(encodePair(encoding, "\t", StringHelper.BLANK));
        pairs.add(encodePair(encoding, "", StringHelper.BLANK));
        return StreamUtil.replaceAll(bytes, pairs);
    }

    private static KeyValuePair<byte[], byte[]> encodePair(EncodingProvider encoding, String search, String replacement) {
        return new KeyValuePair<byte[], byte[]>(encoding.encode(search), encoding.encode(replacement));
    }

    // Lines that do not start with a known property name are joined onto the previous line
    private static void addLine(List<String> lines, String line) {
        // The name is taken from the part before the first colon. A colon at index 0, or no colon
        // at all, splits the whole line instead.
        int separatorIndex = StringHelper.indexOf(line, ':');
        String[] split = (separatorIndex > 0
                ? PathSplitter.split(StringHelper.substring(line, 0, separatorIndex), MessageDecoder.decode(new byte[] {}))
                : PathSplitter.split(line, MessageDecoder.decode(new byte[] {})));
        String name = split[0];
        // The first branch applies when the name is non-empty, is not a key registered in
        // TypeFactory, and the previous entry matches CONTINUATION_MARKER under option 4. The line
        // is appended directly, with no separator.
        if  (    !StringHelper.equalsOption(name, "", (short) 5)
                && !TypeFactory.getInstance().factories.containsKey(name)
                && (lines.size() > 0)
                && (StringHelper.equalsOption(lines.get_Item(lines.size() - 1), PropertyKey.CONTINUATION_MARKER, (short) 4))
                && !StringHelper.equalsOption(line, PropertyKey.CONTINUATION_MARKER, (short) 4)) {
            lines.set_Item(lines.size() - 1, StringHelper.concat(lines.get_Item(lines.size() - 1), line));
        }
        else if (    !StringHelper.equalsOption(name, "", (short) 5)
                && !TypeFactory.getInstance().factories.containsKey(name)
                && (lines.size() > 0)
                && (   (StringHelper.equalsOption(lines.get_Item(lines.size() - 1), PropertyKey.MULTILINE_TEXT, (short) 4))
                || (StringHelper.equalsOption(lines.get_Item(lines.size() - 1), PropertyKey.MULTILINE_DATA, (short) 4))
                || (StringHelper.equalsOption(lines.get_Item(lines.size() - 1), PropertyKey.MULTILINE_VALUE, (short) 4))) ) {
            // The second branch applies when the previous entry matches one of the three multiline
            // markers; the line is joined with a newline, so the value keeps its line breaks.
            lines.set_Item(lines.size() - 1, StringHelper.concat(lines.get_Item(lines.size() - 1), Newline.get(), line));
        }
        else {
            // In every other case the line becomes a new entry, after up to two decoded substrings
            // are replaced by BLANK.
            String lineCopy = (StringHelper.equalsOption(line, MessageDecoder.decode(new byte[] {}), (short) 4) ?
                        StringHelper.replace(line, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK)
                      : line);
            lines.addItem(StringHelper.startsOption(lineCopy, MessageDecoder.decode(new byte[] {}), (short) 4) ?
                        StringHelper.replace(lineCopy, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK)
                      : lineCopy);
        }
    }

    private static Object buildObject(HeaderFieldCollection lines) {
        // The order of the entries is reversed in place before the cursor is built, and
        // parseComponent consumes them only through current, moveNext and size.
        lines.reverse();
        return parseComponent(new PropertyCursor<PropertyKey>(lines.getItems()));
    }

    private static Object parseComponent(PropertyCursor<PropertyKey> cursor) {
        // With no entries left, no component is produced; at the root this makes parse return
        // null.
        if (cursor.size() == 0) {
            return null;
        }
        if (!StringHelper.matchesOptions(StringHelper.trim(cursor.current().getName()), MessageDecoder.decode(new byte[] {}), (short) 5)) {
            throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        // The trimmed value of the opening line becomes the component name; a closing line must
        // carry the same value to end this component.
        String componentName = StringHelper.trim(cursor.current().getValue());
        cursor.moveNext();
        HeaderFieldCollection componentLines = new HeaderFieldCollection();
        NamedItemList componentList = new NamedItemList();
        // The loop also ends when the entries run out, so a component without a closing line is
        // still returned with what was gathered.
        while (cursor.size() > 0) {
            if (StringHelper.matchesOptions(StringHelper.trim(cursor.current().getName()), MessageDecoder.decode(new byte[] {}), (short) 5)) {
                // The recursive call advances the same cursor past the whole nested component,
                // including its closing line.
                componentList.addItem((NamedNode2) parseComponent(cursor));
            }
            else if (StringHelper.matchesOptions(cursor.current().getName(), MessageDecoder.decode(new byte[] {}), (short) 5) && (StringHelper.sameAs(StringHelper.trim(cursor.current().getValue()), componentName))) {
                // Moving past the closing line before breaking lets the parent continue with its
                // next entry.
                cursor.moveNext();
                break;
            }
            else {
                componentLines.add(cursor.current());
                cursor.moveNext();
            }
        }
        // Only a component whose name matches the decoded root name becomes a MessageObject. Every
        // other name goes to ElementFactory, and the overload that takes children is used only
        // when children were found.
        if (StringHelper.matchesOptions(componentName, MessageDecoder.decode(new byte[] {}), (short) 5)) {
            return new MessageObject(componentLines, componentList);
        }
        else if (componentList.size() > 0) {
            return ElementFactory.getInstance().create(componentName, componentLines, componentList);
        }
        else {
            return ElementFactory.getInstance().create(componentName, componentLines);
        }
    }
}
