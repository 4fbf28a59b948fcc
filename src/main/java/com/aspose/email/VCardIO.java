/*
 * Reads vCard text from a file or stream into a VCardPropertyList, and writes such a list to a
 * stream. Loading decodes the remaining stream bytes with the chosen encoding, rewrites the text
 * through a chain of replacements, splits it into lines, and parses each non-empty line as a
 * VCardProperty. Saving checks its arguments and fixes up the first and last entries. It then
 * replaces every property of one fixed name with a single new entry at index 1 whose value depends
 * on the version, and hands the list to a writer picked by version.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

class VCardIO
{
    public static VCardPropertyList load(String fileName)
    {
        // Uses the code-page default encoding. The stream overload itself falls back to
        // EncodingProvider.getDefault only when it is passed null.
        return load(fileName, CodePageUtils.getDefaultEncoding());
    }

    public static VCardPropertyList load(String fileName, EncodingProvider encoding)
    {
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new ArgumentException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        }

        FileStream fs = new FileStream(fileName, 3, 1);
        // The file stream is disposed in finally, so it is closed even when parsing throws.
        // Metering reports the stream length only after a successful load, and only when licensed.
        try
        {
            VCardPropertyList ret = load(fs, encoding);
            if (LicenseChecker.isLicensed())
                Metered.reportStreamLength(fs);

            return ret;
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    public static VCardPropertyList load(Stream stream)
    {
        return load(stream, CodePageUtils.getDefaultEncoding());
    }

    public static VCardPropertyList load(Stream stream, EncodingProvider encoding)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (!stream.canRead())
        {
            throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
        }

        if (encoding == null) encoding = EncodingProvider.getDefault();
        // The buffer covers only the bytes from the current position to the end, so a stream that
        // has already been partly read loads just its remainder.
        byte[] temp = new byte[(int) (stream.getLength() - stream.getPosition())];
        stream.read(temp, 0, temp.length);

        String plainText = encoding.getString(temp);
        // The plain replacement into "\n" runs first, and the two PathSplitter replacements then
        // act on its result; each step sees the previous step's output, so their order matters.
        plainText = PathSplitter.replace(PathSplitter.replace(StringHelper.replace(plainText, MessageDecoder.decode(new byte[] {}), "\n"), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {})), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        String[] lines = PathSplitter.split(plainText, MessageDecoder.decode(new byte[] {}));
        VCardPropertyList ret = new VCardPropertyList();

        for (String line : lines)
        {
            // Null or empty lines are skipped rather than parsed.
            if (!StringHelper.isNullOrEmpty(line))
            {
                // Each line is parsed with the same encoding that decoded the bytes.
                VCardProperty item = VCardProperty.parse(line, encoding);
                ret.addItem(item);
            }
        }

        return ret;
    }

    /**
     * Changes the caller's list in place before writing: the first and last entries, the removed
     * properties and the entry inserted at index 1 all stay in the list after return.
     */
    public static void save(Stream stream, VCardPropertyList vCard, VCardSaveOptions options)
    {
        if (vCard == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (stream == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (options == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (!stream.canWrite())
        {
            throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
        }

        // Versions not defined on VCardVersion are rejected before the list is changed at all.
        if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(VCardVersion.class), options.getVersion()))
        {
            throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
        }

        // This reads get_Item(0) directly, so the list needs at least one entry. If the first name
        // does not match, a new entry is inserted in front; otherwise the existing entry's value
        // is overwritten.
        if (!StringHelper.matchesPrefix(vCard.get_Item(0).getName(), MessageDecoder.decode(new byte[] {}),
            (short) 5))
        {
            VCardProperty vCardProperty1 = new VCardProperty();
            vCardProperty1.setName(MessageDecoder.decode(new byte[] {}));
            vCardProperty1.setDecodedValue(MessageDecoder.decode(new byte[] {}));
            vCard.insertItem(0, vCardProperty1);
        }
        else
        {
            vCard.get_Item(0).setDecodedValue(MessageDecoder.decode(new byte[] {}));
        }

        // The last entry gets the same check: a new entry is appended when it does not match, and
        // otherwise its value is overwritten.
        if (!StringHelper.matchesPrefix(
            vCard.get_Item(vCard.size() - 1).getName(), MessageDecoder.decode(new byte[] {}),
            (short) 5))
        {
            VCardProperty vCardProperty1 = new VCardProperty();
            vCardProperty1.setName(MessageDecoder.decode(new byte[] {}));
            vCardProperty1.setDecodedValue(MessageDecoder.decode(new byte[] {}));
            vCard.addItem(vCardProperty1);
        }
        else
        {
            vCard.get_Item(vCard.size() - 1).setDecodedValue(MessageDecoder.decode(new byte[] {}));
        }

        // Every property of this name is removed before a single fresh one goes in, so saving the
        // same list twice does not stack duplicates.
        vCard.removeAllByName(MessageDecoder.decode(new byte[] {}));
        VCardProperty vCardProperty = new VCardProperty();
        vCardProperty.setName(MessageDecoder.decode(new byte[] {}));

        // Versions 0 and 1 each set a value; any other version leaves the new property without a
        // value.
        switch (options.getVersion())
        {
            case 0:
                vCardProperty.setDecodedValue(MessageDecoder.decode(new byte[] {}));
                break;
            case 1:
                vCardProperty.setDecodedValue(MessageDecoder.decode(new byte[] {}));
                break;
        }

        // Index 1 puts it directly after the first entry that was ensured above.
        vCard.insertItem(1, vCardProperty);
        VCardWriter writer = createWriter(options);
        writer.writeTo(stream, vCard);
    }

    private static VCardWriter createWriter(VCardSaveOptions options)
    {
        // Version 1 gets the joined-property writer, and every other version, including 0, gets
        // VCardPropertyWriter.
        switch (options.getVersion())
        {
            case 1:
                return new VCardJoinedPropertyWriter(options);
            default:
                return new VCardPropertyWriter(options);
        }
    }
}
