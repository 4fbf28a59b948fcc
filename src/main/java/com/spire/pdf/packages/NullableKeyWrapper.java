package com.spire.pdf.packages;

/**
 * Holds an optional key; equality and hash code follow the key.
 */
public class NullableKeyWrapper extends ContextBase
{

    private KeyParams key;

    /**
     * @param gcmAvailable
     *            flag passed to the base class
     * @param key
     *            the key, may be null
     */
    public NullableKeyWrapper(final boolean gcmAvailable, final KeyParams key) {
        super(gcmAvailable);
        this.key = key;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NullableKeyWrapper)) {
            return false;
        }

        final NullableKeyWrapper kp = (NullableKeyWrapper) obj;

        if (this.key == null) {
            if (kp.getKey() != null) {
                return false;
            }
        }
        else {
            if (!this.key.equals(kp.getKey())) {
                return false;
            }
        }

        return true;
    }

    public KeyParams getKey() {
        return this.key;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int hc = this.isPrivate() ? 0 : 1;
        if (this.key != null) {
            hc ^= this.key.hashCode();
        }
        return hc;
    }
}
