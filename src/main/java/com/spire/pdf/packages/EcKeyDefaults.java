package com.spire.pdf.packages;

/**
 * The provider's defaults for EC keys: the configuration a key read back from a stream takes. It
 * gives the implicitly-CA curve parameters (those of a key that names no curve of its own); the
 * provider has none configured, so it gives null, and such a key has no parameters.
 */
public final class EcKeyDefaults
{
    /**
     * createReader always returns null, so a key that names no curve of its own gets no
     * parameters.
     */
    public static final ReaderFactory DEFAULT_CONFIGURATION = new ReaderFactory()
    {
        @Override
        public ElementContext createReader()
        {
            return null;
        }
    };

    private EcKeyDefaults()
    {
    }
}
