/*
 * Writes to a stream the vCard properties whose names pass a fixed filter, encoding each one's
 * copyAsWithLocation() text with that property's own encoding. The constructor fills names with 33
 * entries, and writeTo walks the property list in order, writing each accepted property's bytes
 * back to back with no separators added. It differs from VCardPropertyWriter in its name list and
 * in writing a copyAsWithLocation() copy rather than the property itself.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringUtils;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;

class VCardJoinedPropertyWriter implements com.aspose.email.VCardWriter
{
    private com.aspose.email.VCardSaveOptions options;
    /**
     * Names that let a property be written, looked up with containsItem against the interned
     * property name.
     */
    private List<String> names;
    
    @SuppressWarnings("unused")
    private VCardJoinedPropertyWriter() {
    }

    /**
     * options is kept as given and read only in writeTo, through getUseExtensions().
     */
    public VCardJoinedPropertyWriter(com.aspose.email.VCardSaveOptions options) {
        this.options = options;
        this.names = new List<String>();
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem("");
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem("");
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem("");
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
        this.names.addItem(EncodedStrings.decode(new byte[] {}));
    }

    @Override
    public final void writeTo(Stream stream, com.aspose.email.VCardPropertyList properties) {
        for (com.aspose.email.VCardProperty property : properties) {
            {
                // Null entries and properties without a name are skipped rather than causing a
                // failure.
                if (property != null && property.getName() != null) {
                    // A property passes when its name matches the literal in the first comparison
                    // or appears in names.
                    if ((StringUtils.areEqual(property.getName(), "", (short)5) || this.names.containsItem(StringUtils.intern(property.getName())))) {
                        // A name matching that literal is written only when
                        // options.getUseExtensions() is true; names accepted only through the list
                        // are always written.
                        if (options.getUseExtensions() || !StringUtils.areEqual(property.getName(), "", (short)5)) {
                            // Each property is encoded separately, so one stream can mix encodings
                            // when properties differ.
                            byte[] buffer = property.getEncoding().getBytes(property.copyAsWithLocation().toString());
                            stream.write(buffer, 0, (int)buffer.length);
                        }
                    }
                }
            }
        }
    }
}
