/*
 * Keeps one shared registry of converter prototypes keyed by message-class string and returns
 * converters produced from them through newConverter. A lookup tries an exact key, then any
 * registered key the class starts with, then two fixed prefix checks, and otherwise falls back to
 * a converter created lazily on first need. A null class goes straight to the fallback.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

final class MimeEncodingRegistry
{

    /**
     * Created on the first fallback request and kept as the prototype for later ones.
     */
    private MapiMessageConverter fallbackEncoder;

    /**
     * Find the default encoder
     *
     * @return The encoder to use.
     */
    public final MapiMessageConverter getFallbackEncoder()
    {
        if (this.fallbackEncoder == null) this.fallbackEncoder = new ClonedNode();

        return this.fallbackEncoder.newConverter();
    }

    private static final MimeEncodingRegistry instance = new MimeEncodingRegistry();
    public static MimeEncodingRegistry getInstance() { return instance; }

    private final Dictionary<String, MapiMessageConverter> encoders = new Dictionary<String, MapiMessageConverter>();

    private MimeEncodingRegistry()
    {
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new PrimaryConverter());
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new MessageConverter());
        // Two keys map to separate instances of the same converter type.
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new CalendarAwareMessageConverter());
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new CalendarAwareMessageConverter());
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new MapiHeaderConverter());
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new MapiContactMessageConverter());
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new TaskPropertyList());
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new DerivedClassConverter());
        this.encoders.addItem(MessageDecoder.decode(new byte[] {}), new IdentityEncoder());
    }

    /**
     * Retrieves the message encoder for the specified class.
     *
     * @param messageClass The message class.
     * @return A new converter for the message class.
     */
    final MapiMessageConverter getEncoder(String messageClass)
    {
        // A null class skips the lookup; the fallback method already returns a converter from
        // newConverter.
        if (messageClass == null) return getFallbackEncoder();

        MapiMessageConverter result = findEncoder(messageClass);
        if (result == null) result = getFallbackEncoder();

        return result.newConverter();
    }

    private MapiMessageConverter findEncoder(String messageClass)
    {
        if (this.encoders.containsKey(messageClass)) return this.encoders.get_Item(messageClass);

        // the class may be based on one of the known classes
        for (String msgClazz : this.encoders.getKeys())
        {
            // Among keys that prefix the class, the first in the dictionary's iteration order
            // wins, so overlapping keys make that order matter.
            if (StringHelper.startsWith(messageClass, msgClazz, (short)5))
            {
                return this.encoders.get_Item(msgClazz);
            }
        }

        // These two cases return newly built converters rather than registered instances, and are
        // reached only when no registered key matched.
        if (StringHelper.startsWith(messageClass, MessageDecoder.decode(new byte[] {}), (short)5))
        {
            if (StringComparer.startsWith(messageClass, MessageDecoder.decode(new byte[] {})))
            {
                return new DerivedClassConverter();
            }

            return new IdentityEncoder();
        }

        //No encoder known for this type
        return null;
    }
}
