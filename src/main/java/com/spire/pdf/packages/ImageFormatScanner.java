/*
 * Builds a registry of image format descriptions keyed by format Guid, using the ImageIO providers
 * that subclasses supply. buildRegistry walks ImageCodec's name-to-Guid table and treats each name
 * as a MIME type. describeFormat then turns the first provider found for that type into a
 * ResourceEntry with suffixes, capability flags, signatures, format names and a version.
 * Subclasses choose whether readers or writers are queried by implementing getReaders and
 * getProvider.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ImageWriterSpi;

public abstract class ImageFormatScanner {
    public abstract Iterator getReaders(String str);

    public abstract ImageReaderWriterSpi getProvider(Iterator it);

    public HashMap buildRegistry() {
        HashMap registry = new HashMap<>(10);
        for (KeyValuePair pair : (Iterable<KeyValuePair>) ImageCodec.guidByNameTable()) {
            Guid formatGuid = (Guid) pair.getValue();
            Guid codecGuid = ImageCodec.kindForGuid(formatGuid.Clone()).getValue();
            ResourceEntry entry = describeFormat(formatGuid, codecGuid, (String) pair.getKey());
            // only formats for which a provider reported file suffixes are registered
            if (entry != null && entry.getAlternateName() != null) {
                registry.put(formatGuid.Clone(), entry);
            }
        }
        return registry;
    }

    /**
     * Returns null only when getReaders throws a RuntimeException. When no provider is found, the
     * entry comes back with its Guids and MIME type but no alternate name, and buildRegistry then
     * drops it.
     */
    private ResourceEntry describeFormat(Guid formatGuid, Guid codecGuid, String mimeType) {
        ResourceEntry entry = new ResourceEntry();
        formatGuid.CloneTo(entry.getGuid());
        codecGuid.CloneTo(entry.getCodecGuid());
        entry.setMimeType(mimeType);
        Iterator iterator;
        try {
            iterator = getReaders(mimeType);
        } catch (RuntimeException e) {
            return null;
        }
        if (iterator.hasNext()) {
            ImageReaderWriterSpi spi = getProvider(iterator);
            entry.setDescription(spi.getDescription(Locale.getDefault()));
            // Suffixes are appended in provider order, the first after one prefix string and each
            // later one after a separator string, so all of them end up in a single alternate
            // name.
            for (String suffix : spi.getFileSuffixes()) {
                if (entry.getAlternateName() != null) {
                    entry.setAltName(entry.getAlternateName() + TextBuilder.xorDecode("") + suffix);
                } else {
                    entry.setAltName(XorTextHelper.xorDecode("") + suffix);
                }
            }
            // base flags; reader and writer capability bits are added below
            entry.setFlags(65540);
            // A provider that is both reader and writer gets both bits: 65540 | 2 | 1 = 65543. A
            // reader-only provider gives 65542.
            if (spi instanceof ImageReaderSpi) {
                entry.setFlags(entry.getFlags() | 2);
            }
            if (spi instanceof ImageWriterSpi) {
                entry.setFlags(entry.getFlags() | 1);
            }
            ByteArrayHolder2 primary = new ByteArrayHolder2<>(null);
            ByteArrayHolder2 secondary = new ByteArrayHolder2<>(null);
            ImageCodec.selectSlots(ImageCodec.kindForGuid(formatGuid), primary, secondary);
            entry.setPrimarySignatures((byte[][]) primary.value);
            entry.setSecondarySignatures((byte[][]) secondary.value);
            entry.setFormatNames(StringHelper.joinWith(";", spi.getFormatNames()));
            try {
                // If the conversion throws a RuntimeException, the version falls back to 1. A
                // parsed 2.7 is truncated to 2 by the int cast.
                entry.setVersion((int) Base64Encoder3.toDouble(spi.getVersion()));
            } catch (RuntimeException e) {
                entry.setVersion(1);
            }
            return entry;
        }
        return entry;
    }
}
