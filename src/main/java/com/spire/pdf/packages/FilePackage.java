/*
 * Collects package files under string keys and writes each one's entry text to a single writer as
 * soon as it is added, so the dictionary and the output grow in the same order. Keys come from the
 * caller or from generateKey, which appends a running counter to a fixed prefix. writeFont writes
 * a separate block holding a subsetted, Base64-encoded font program. The writer is owned here:
 * dispose releases it, so every writing method must be called before that.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.exporting.xps.schema.TableRow;

public class FilePackage {

    private Dictionary<java.lang.String, PackageFile> files;
    /**
     * Static, so one value is shared by every instance; only the accessors below touch it.
     */
    private static int fileNumber = 0;
    /**
     * Next number generateKey uses; starts at 1 and rises by one per generated key.
     */
    private int nameCounter = 1;

    private TextWriter2 writer;

    public void setFiles(Dictionary<java.lang.String, PackageFile> value)
    {
        files = value;
    }

    public String addFile(String fileKey, PackageFile file)
    {
        // The file is recorded before its entry is written, so a failing write still leaves it in
        // the dictionary.
        files.addItem(fileKey, file);

        String data = file.toEntryString(fileKey);
        writer.writeString(data);

        return fileKey;
    }

    public FilePackage(String fileName)
    {
        this(new FileStream2(fileName, 2, 2, 1));
    }

    public static int getFileNumber()
    {
        return fileNumber;
    }

    public boolean containsFile(PackageFile file)
    {
        // Uses the dictionary's value lookup, unlike findKey, which relies on PackageFile.matches.
        return this.files.containsValue(file);
    }

    public int getNameCounter()
    {
        return nameCounter;
    }

    public FilePackage(TextWriter2 writer)
    {
        this.files = new Dictionary<String, PackageFile>();
        this.writer = writer;
    }

    public static void setFileNumber(int value)
    {
        fileNumber = value;
    }

    public void setNameCounter(int value)
    {
        nameCounter = value;
    }

    public String addGeneratedFile(PackageFile file)
    {
        String fileKey = generateKey();
        files.addItem(fileKey, file);
        String data = file.toEntryString("" + fileKey);
        writer.writeString(data);
        return fileKey;
    }

    public void disposeResources(boolean disposing)
    {
        if (disposing && writer != null) {
            writer.dispose();
            // Nulling the writer makes a second dispose do nothing.
            writer = null;
        }
    }

    public void flush()
    {
        writer.flush();
    }

    public Dictionary<String, PackageFile> getFiles()
    {
        return files;
    }

    public FilePackage(StreamBase stream)
    {
        this(new BufferedTextWriter(stream));
    }

    public String findKey(PackageFile file)
    {
        String returnValue = null;
        // Returns the first key, in the dictionary's key order, whose file matches, or null when
        // none does.
        for (String requiredName : files.getKeys()) {
            if (files.get_Item(requiredName).matches(file)) {
                returnValue = requiredName;
                break;
            }
        }
        return returnValue;
    }

    public String generateKey()
    {
        // With nameCounter at 3 the key is the prefix plus 3 formatted by the current culture's
        // number format, and the counter moves to 4, so keys do not repeat within one instance
        // unless setNameCounter rewinds it.
        String returnValue = TableRow.xorDecode("") + IntParser.format(nameCounter, MessageBundle.decode(""), ContextHolder.getCurrentCulture().getNumberFormat());
        nameCounter++;
        return returnValue;
    }

    public void writeFont(EmbeddedFont font, String name)
    {
        try {
            StringBuilder builder = new StringBuilder();

            ArgumentBuilder.appendNewLine(builder);
            ArgumentBuilder.appendNullSafe(builder, TableRow.xorDecode(""));
            ArgumentBuilder.appendNullSafe(builder, name);
            ArgumentBuilder.appendNullSafe(builder, MessageBundle.decode(""));
            // The whole block is built before anything reaches the writer, so a failure while
            // subsetting or encoding writes nothing partial.
            ArgumentBuilder.appendNullSafe(builder, Base64Codec.base64EncodeAll(TtfSubsetWriter.subset(font.getDescriptor().getFontProgram().toByteArray())));
            ArgumentBuilder.appendNullSafe(builder, TableRow.xorDecode(""));
            // Bold is read from the descriptor but italic from the font itself; each marker is
            // added only when set.
            if (font.getDescriptor().isBold()) ArgumentBuilder.appendNullSafe(builder, MessageBundle.decode(""));
            if (font.isItalic()) ArgumentBuilder.appendNullSafe(builder, TableRow.xorDecode(""));
            ArgumentBuilder.appendNullSafe(builder, MessageBundle.decode(""));
            ArgumentBuilder.appendNewLine(builder);

            String data = builder.toString();
            writer.writeString(data);
        } catch (Exception e) {
            // a font that cannot be written is skipped
        }
    }

    public void dispose()
    {
        disposeResources(true);
    }
}
