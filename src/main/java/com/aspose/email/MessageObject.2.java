package com.aspose.email;

import com.aspose.email.internal.collections.PropertyCursor;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.TextEncoding;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

class MessageObject {
    public ComponentType getCalendar() {
        return (ComponentType) getLine(PropertyKey.CALENDAR);
    }
    static final String PREFIX = MessageDecoder.decode(new byte[] {});
    static final String SEPARATOR = MessageDecoder.decode(new byte[] {});
    static final String SUFFIX = MessageDecoder.decode(new byte[] {});
    private final PropertyList lines;
    private final NamedItemList components;

    public MessageObject() {
        this(new PropertyList(), new NamedItemList());
    }

    public MessageObject(PropertyList lines, NamedItemList components) {
        this.lines = lines;
        this.components = components;
    }

    @Override
    public String toString() {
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

    public final PropertyId getComponent(String name) {
        return getComponents().findByName(name);
    }

    public final PropertyList getLines() {
        return this.lines;
    }

    public final PropertyKey getLine(String name) {
        return getLines().getByName(name);
    }

    // Picks the encoding from the byte order mark, UTF-8 when there is none
    static TextEncoding detectEncoding(byte[] buffer) {
        Preconditions.requireNonNull(buffer, MessageDecoder.decode(new byte[] {}));
        if (buffer.length >= 4) {
            if ((buffer[0] & 0xFF) == 43 && (buffer[1] & 0xFF) == 47 &&
                    (buffer[2] & 0xFF) == 118) {
                return TextEncoding.utf7();
            }
            else if ((buffer[0] & 0xFF) == 239 && (buffer[1] & 0xFF) == 187 &&
                    (buffer[2] & 0xFF) == 191) {
                return TextEncoding.utf8();
            }
            else if ((buffer[0] & 0xFF) == 255 && (buffer[1] & 0xFF) == 254) {
                return TextEncoding.unicode();
            }
            else if ((buffer[0] & 0xFF) == 254 && (buffer[1] & 0xFF) == 255) {
                return TextEncoding.bigEndianUnicode();
            }
            else if ((buffer[0] & 0xFF) == 0 && (buffer[1] & 0xFF) == 0 &&
                    (buffer[2] & 0xFF) == 254 && (buffer[3] & 0xFF) == 255) {
                return TextEncoding.utf32();
            }
        }
        return TextEncoding.utf8();
    }

    public static MessageObject parse(Stream stream) {
        return parse(stream, false);
    }

    public static MessageObject parse(Stream stream, boolean detectEncoding) {
        PropertyList lines = readLines(stream, detectEncoding);
        try {
            return (MessageObject) buildObject(lines);
        }
        catch (ClassCastException ex) {
            throw new AsposeInvalidDataException(MessageDecoder.decode(new byte[] {}), ex);
        }
        catch (ArgumentException ex) {
            throw new AsposeInvalidDataException(MessageDecoder.decode(new byte[] {}), ex);
        }
    }

    public static boolean isValid(Stream stream) {
        try {
            PropertyList lines = readLines(stream, false);
            return ((lines.size() > 2) && StringHelper.matchesOptions(StringHelper.trim(lines.get(0).getName()), MessageDecoder.decode(new byte[] {}), (short) 5)) && StringHelper.matchesOptions(StringHelper.trim(lines.get(lines.size() - 1).getName()), MessageDecoder.decode(new byte[] {}), (short) 5);
        }
        catch (RuntimeException e) {
            return false;
        }

    }

    private static PropertyList readLines(Stream stream, boolean detectEncoding) {
        if (stream == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        if (!stream.canRead()) {
            throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
        }
        byte[] bytes = new byte[(int) (stream.getLength() - stream.getPosition())];
        stream.read(bytes, 0, bytes.length);
        if (stream.canSeek()) {
            stream.seek(0L, 0);
        }
        TextEncoding encoding = (detectEncoding ? detectEncoding(bytes) : TextEncoding.utf8());
        List<String> lines = new List<String>();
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
        return PropertyList.parse(lines);
    }

    private static MemoryStream buildDecodedStream(byte[] bytes, TextEncoding encoding) {
        List<KeyValuePair<byte[], byte[]>> pairs = new List<KeyValuePair<byte[], byte[]>>();
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {})));
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK));
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK));
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK));
        pairs.add(encodePair(encoding, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK));
        pairs.add(encodePair(encoding, "\t", StringHelper.BLANK));
        pairs.add(encodePair(encoding, "", StringHelper.BLANK));
        return StreamUtil.replaceAll(bytes, pairs);
    }

    private static KeyValuePair<byte[], byte[]> encodePair(TextEncoding encoding, String search, String replacement) {
        return new KeyValuePair<byte[], byte[]>(encoding.encode(search), encoding.encode(replacement));
    }

    // Lines that do not start with a known property name are joined onto the previous line
    private static void addLine(List<String> lines, String line) {
        int separatorIndex = StringHelper.indexOf(line, ':');
        String[] split = (separatorIndex > 0
                ? PathSplitter.split(StringHelper.substring(line, 0, separatorIndex), MessageDecoder.decode(new byte[] {}))
                : PathSplitter.split(line, MessageDecoder.decode(new byte[] {})));
        String name = split[0];
        if  (    !StringHelper.equalsOption(name, "", (short) 5)
                && !PropertyFactories.getInstance().factories.containsKey(name)
                && (lines.size() > 0)
                && (StringHelper.equalsOption(lines.get_Item(lines.size() - 1), PropertyKey.CONTINUATION_MARKER, (short) 4))
                && !StringHelper.equalsOption(line, PropertyKey.CONTINUATION_MARKER, (short) 4)) {
            lines.set_Item(lines.size() - 1, StringHelper.concat(lines.get_Item(lines.size() - 1), line));
        }
        else if (    !StringHelper.equalsOption(name, "", (short) 5)
                && !PropertyFactories.getInstance().factories.containsKey(name)
                && (lines.size() > 0)
                && (   (StringHelper.equalsOption(lines.get_Item(lines.size() - 1), PropertyKey.MULTILINE_TEXT, (short) 4))
                || (StringHelper.equalsOption(lines.get_Item(lines.size() - 1), PropertyKey.MULTILINE_DATA, (short) 4))
                || (StringHelper.equalsOption(lines.get_Item(lines.size() - 1), PropertyKey.MULTILINE_VALUE, (short) 4))) ) {
            lines.set_Item(lines.size() - 1, StringHelper.concat(lines.get_Item(lines.size() - 1), Newline.get(), line));
        }
        else {
            String lineCopy = (StringHelper.equalsOption(line, MessageDecoder.decode(new byte[] {}), (short) 4) ?
                        StringHelper.replace(line, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK)
                      : line);
            lines.addItem(StringHelper.startsOption(lineCopy, MessageDecoder.decode(new byte[] {}), (short) 4) ?
                        StringHelper.replace(lineCopy, MessageDecoder.decode(new byte[] {}), StringHelper.BLANK)
                      : lineCopy);
        }
    }

    private static Object buildObject(PropertyList lines) {
        lines.reverse();
        return parseComponent(new PropertyCursor<PropertyKey>(lines));
    }

    private static Object parseComponent(PropertyCursor<PropertyKey> cursor) {
        if (cursor.size() == 0) {
            return null;
        }
        if (!StringHelper.matchesOptions(StringHelper.trim(cursor.current().getName()), MessageDecoder.decode(new byte[] {}), (short) 5)) {
            throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        String componentName = StringHelper.trim(cursor.current().getValue());
        cursor.moveNext();
        PropertyList componentLines = new PropertyList();
        NamedItemList componentList = new NamedItemList();
        while (cursor.size() > 0) {
            if (StringHelper.matchesOptions(StringHelper.trim(cursor.current().getName()), MessageDecoder.decode(new byte[] {}), (short) 5)) {
                componentList.addItem((PropertyId) parseComponent(cursor));
            }
            else if (StringHelper.matchesOptions(cursor.current().getName(), MessageDecoder.decode(new byte[] {}), (short) 5) && (StringHelper.sameAs(StringHelper.trim(cursor.current().getValue()), componentName))) {
                cursor.moveNext();
                break;
            }
            else {
                componentLines.add(cursor.current());
                cursor.moveNext();
            }
        }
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
