package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.MatchList;
import com.aspose.email.internal.regex.RegexHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/// <summary>
///     OleDocumentReader class.
/// </summary>
class OleDocumentReader implements OleFormatSource {
    /// <summary>
    ///     Initializes a new instance of the <see cref="OleDocumentReader" /> class.
    /// </summary>
    OleDocumentReader() {
    }

    OleDocumentReader(Guid codePage) {
        this.format = new OleDocumentFormat(codePage.copy());
    }

    /// <summary>
    ///     The class names
    /// </summary>
    private final String[] classNames = new String[]{
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
    };

    /// <summary>
    ///     Builds a search pattern for class name.
    /// </summary>
    /// <returns>Pattern.</returns>
    public final String buildClassName() {
        return StringHelper.concat(new String[]{MessageDecoder.decode(new byte[]{}), StringHelper.join("", classNames), ""});
    }

    /// <summary>
    ///     The escape chars
    /// </summary>
    static char[] escapeChars = new char[]{'\\'};

    /// <summary>
    ///     The cached text
    /// </summary>
    private String cachedText;

    /// <summary>
    ///     The format
    /// </summary>
    private OleDocumentFormat format;

    /// <summary>
    ///     Strips the nulls.
    /// </summary>
    /// <param name="text">The text.</param>
    /// <returns>String.</returns>
    private String stripNulls(String text) {
        TextBuilder sb = new TextBuilder(100);

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            if (c != '\0') {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /// <summary>
    ///     Extracts the text.
    /// </summary>
    /// <param name="rootDirectory">The root directory.</param>
    /// <param name="directories">The directories.</param>
    /// <param name="storages">OLE storage.</param>
    /// <returns>The extracted name, or null.</returns>
    public String extractText(DirectoryEntry rootDirectory, OleDirectoryEntries directories, PropertyDictionary storages) {
        for (DirectoryEntry innerDirectory : directories) {
            if (StringHelper.compare(innerDirectory.getName(), "", (short) 5) != 0) {
                continue;
            }

            Stream oleStream = storages.getStream(innerDirectory.getName());
            long bufferSize = Math.min(innerDirectory.getSize(), oleStream.getLength());
            bufferSize = Math.max(0L, Math.min(bufferSize, (long) Integer.MAX_VALUE));
            byte[] streamBuffer = new byte[(int) bufferSize];
            oleStream.seek(0L, 0);
            oleStream.read(streamBuffer, 0, streamBuffer.length);

            if (!matchesAny(streamBuffer, EncodingProvider.getSingleByteEncoding())
                    && !matchesAny(streamBuffer, EncodingProvider.getStandardEncoding())) {
                return null;
            }

            String stream;
            stream = EncodingProvider.getSingleByteEncoding().getString(streamBuffer);

            if (!StringHelper.isNullOrEmpty(stream)) {
                stream = stripNulls(stream);
            }

            MatchList classParts = RegexHelper.matches(stream, buildClassName());

            if (classParts.count() <= 0 || StringHelper.isNullOrEmpty(classParts.get(classParts.count() - 1).getValue())) {
                return null;
            }

            String[] nameParts = StringHelper.split(classParts.get(classParts.count() - 1).getValue(), escapeChars);

            if (nameParts == null || nameParts.length <= 0) {
                return null;
            }

            return StringHelper.trimChars(nameParts[nameParts.length - 1], new char[]{'0'});
        }

        return getName();
    }

    /// <summary>
    ///     Check if stream contains any from pattern
    /// </summary>
    /// <param name="buffer">Buffer.</param>
    /// <param name="localEncoding">Pattern.</param>
    /// <returns>Boolean.</returns>
    private boolean matchesAny(byte[] buffer, EncodingProvider localEncoding) {
        List<byte[]> patterns = new List<byte[]>();

        for (String name : classNames) {
            patterns.addItem(localEncoding.getBytes(name));
        }

        return StreamUtil.containsAny(buffer, patterns);
    }

    /// <summary>
    ///     Returns a byte array that represents the item.
    /// </summary>
    /// <param name="rootDirectory">The root directory.</param>
    /// <param name="directories">The directories.</param>
    /// <param name="storageSet">The storage set.</param>
    /// <returns>A byte array.</returns>
    @Override
    public byte[] getContent(DirectoryEntry rootDirectory, OleDirectoryEntries directories, PropertyDictionary storageSet) {
        cachedText = extractText(rootDirectory, directories, storageSet);
        CompoundFile clsDoc = new CompoundFile(storageSet);
        MemoryStream oleStream = new MemoryStream();

        try {
            clsDoc.write(oleStream);
            return oleStream.toArray();
        } finally {
            if (oleStream != null) {
                oleStream.dispose();
            }
        }
    }

    /// <summary>
    ///     Gets the format of the stream.
    /// </summary>
    /// <value>The extension of the item format.</value>
    @Override
    public OleDocumentFormat getFormat() {
        OleDocumentFormat tempVar = this.format;
        return tempVar != null ? tempVar : OleDocumentFormat.getUnknown();
    }

    /// <summary>
    ///     Gets the name of the item.
    /// </summary>
    /// <value>The name of the item.</value>
    @Override
    public String getName() {
        return cachedText;
    }

    /// <summary>
    ///     Sets the text.
    /// </summary>
    /// <param name="text">The text.</param>
    public void setText(String text) {
        cachedText = text;
    }
}
