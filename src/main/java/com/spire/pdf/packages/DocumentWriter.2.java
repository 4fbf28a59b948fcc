/*
 * Builds a PdfDocument3 from what the inherited collector holds: each collected item's encoded
 * name and object become a key and an entry, then the content is streamed once through an output
 * chained from the links plus an optional capture buffer. After that, each link adds its own entry
 * and, if it has data, a digest; signatures and widgets become optional tables. Everything is
 * packed into a Dictionary stored under PdfConstants.DEFAULT_KEY.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DocumentWriter extends ObjectCollector {
    private List pending = new ArrayList();

    public PdfDocument3 write (PdfObjectProvider content, boolean hashStream) throws PdfException {
        // Refuses to build while anything is queued in pending.
        if (!this.pending.isEmpty()) {
            throw new IllegalStateException(GraphicsContext.unscrambleText(""));
        }
        ElementList keys = new ElementList();
        ElementList entries = new ElementList();
        // Digests are rebuilt on every call, so values from a previous write do not remain in the
        // map.
        this.digests.clear();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Messages messages = (Messages) iterator.next();
            keys.add(Names.DEFAULT.encode(messages.getName()));
            entries.add(messages.getObject());
        }

        // The content's descriptor is used both for the link entries and for the top-level
        // DictionaryEntry.
        AlgorithmId algorithm = content.getDescriptor();
        ContentBytes contentBytes = null;
        if (content.getValue() != null) {
            ByteArrayOutputStream output = null;
            // The capture buffer exists only when hashStream is true; otherwise output stays null
            // and is still passed to chainOutputs.
            if (hashStream) {
                output = new ByteArrayOutputStream();
            }
            OutputStream contentOutput = StreamUtils2.nullSafeOutput(StreamUtils2.chainOutputs(links, output));
            try {
                content.writeTo(contentOutput);
                // The chained output is closed before the buffer is read and before any link is
                // asked for its entry.
                contentOutput.close();
            } catch (IOException e) {
                // The IOException's message is appended after the prefix text, and the exception
                // is kept as the cause.
                throw new PdfException(new StringBuilder().insert(0, ArgumentMessages4.text("")).append(e.getMessage()).toString(), e);
            }
            if (hashStream) {
                contentBytes = new ContentBytes(output.toByteArray());
            }
        }

        // Link entries come after all item entries, so keys and entries stay paired index by
        // index.
        for (Link link : (List<Link>) links) {
            LinkAppearance linkAppearance = link.toEntry(algorithm);
            keys.add(linkAppearance.getKey());
            entries.add(linkAppearance);
            byte[] data = link.getData();
            if (data != null) {
                // Digests are keyed by the string value of the entry key's name; a link without
                // data adds an entry but no digest.
                this.digests.put(linkAppearance.getKey().getName().getValue(), data);
            }
        }

        ArrayDecoder indexTable = null;

        // Each of the two tables stays null when its source collection is empty.
        if (this.signatures.size() != 0) {
            indexTable = StreamUtils2.createTable(this.signatures);
        }

        ArrayDecoder obsolete = null;

        if (this.widgets.size() != 0) {
            obsolete = StreamUtils2.createTable(this.widgets);
        }

        DictionaryEntry highD = new DictionaryEntry(algorithm, contentBytes);
        Dictionary dictionary = new Dictionary(new ItemSequence2(keys), highD, indexTable, obsolete, new ItemSequence2(entries));
        DictionaryEntry root = new DictionaryEntry(PdfConstants.DEFAULT_KEY, dictionary);
        return new PdfDocument3(content, root);
    }

    public KeyedItemIndex writeIndex (Messages messages) throws PdfException {
        // Writes the message body without a capture buffer and returns only the index of the
        // resulting document.
        return this.write(new BinaryData(null, messages.getBody()), false).getIndex();
    }

    public PdfDocument3 write(PdfObjectProvider content) throws PdfException {
        return this.write(content, false);
    }
}
