/*
 * Mutable bundle of drawing settings (flags, integer settings, a paint, a clip path and a stroke
 * style) whose defaults are set by RESET, which the constructor calls. The stroke style is created
 * on its first read after a reset, and the private ready flag tracks this. Copies are shallow
 * clones, so object-valued fields and the dispatcher are shared between a state and its copies.
 * Errors go through dispatch, which forwards to the dispatcher when it has children.
 */
package com.spire.pdf.packages;

// Hidden-string holder: unscramble is a stand-in that returns the empty string.

import com.spire.ms.System.Xml.TodoAttribute;

public final class GraphicsState7 implements Cloneable
{

    // properties
    private SchemaSet strokeStyle;
    private boolean visible;
    private DefaultNumberFormatter strokeBrush;
    private int rotation;
    /**
     * Lazy-creation flag for strokeStyle; it is not the value behind isReady, which reads
     * readyState.
     */
    private boolean ready;
    private boolean clipped;
    public final ParentNode dispatcher = new ParentNode();
    private int opacity;
    private long timestamp;
    private long position;
    private int alpha;
    private boolean inverted;
    private int layerIndex;
    private boolean enabled;
    private boolean closed;
    private boolean readyState;
    private int spacing;
    private AbstractTextCodec pathCs;

    public GraphicsState7()
    {
        RESET();
    }

    public int getOpacity()
    {
        return this.opacity;
    }

    /**
     * Writes the same field that getOpacity reads; alpha is a separate field set by setAlpha2.
     */
    public void setAlpha(int value)
    {
        this.opacity = value;
    }

    public void setAlpha2(int value)
    {
        this.alpha = value;
    }

    public int getAlpha2()
    {
        return this.alpha;
    }

    public int getLayerIndex()
    {
        return this.layerIndex;
    }

    public void setLayerIndex(int value)
    {
        this.layerIndex = value;
    }

    public boolean isClipped()
    {
        return this.clipped;
    }

    public void setClipped(boolean value)
    {
        this.clipped = value;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean value)
    {
        this.enabled = value;
    }


    public int getRotation()
    {
        return this.rotation;
    }

    public void setRotation(int value)
    {
        this.rotation = value;
    }


    public int getSpacing()
    {
        return this.spacing;
    }

    public void setSpacing(int value)
    {
        this.spacing = value;
    }

    public boolean isInverted()
    {
        return this.inverted;
    }

    public void setInverted(boolean value)
    {
        this.inverted = value;
    }


    public boolean isClosed()
    {
        return this.closed;
    }

    public void setClosed(boolean value)
    {
        this.closed = value;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setVisible(boolean value)
    {
        this.visible = value;
    }


    public DefaultNumberFormatter getPaint()
    {
        return this.strokeBrush;
    }

    public void setPaint(DefaultNumberFormatter value)
    {
        this.strokeBrush = value;
    }

    @TodoAttribute(comment = "not used yet")
    public long getTimestamp()
    {
        return this.timestamp;
    }

    @TodoAttribute(comment = "not used yet")
    public void setTimestamp(long value)
    {
        this.timestamp = value;
    }

    public boolean isReady()
    {
        return this.readyState;
    }

    public void setReady(boolean value)
    {
        this.readyState = value;
    }


    public AbstractTextCodec getClipPath()
    {
        return this.pathCs;
    }

    public void setClipPath(AbstractTextCodec value)
    {
        this.pathCs = value;
    }

    public long getPosition()
    {
        return this.position;
    }

    public void setPosition(long value)
    {
        this.position = value;
    }

    // the stroke style is created lazily after a reset
    public SchemaSet getStrokeStyle()
    {
        // While the flag set by RESET is still on, a fresh SchemaSet replaces whatever is stored,
        // so a value given to replaceStrokeStyle before the first read is discarded here.
        if (this.ready)
        {
            this.strokeStyle = new SchemaSet();
            this.ready = false;
        }
        return this.strokeStyle;
    }

    public void setStrokeStyle(SchemaSet value)
    {
        this.strokeStyle = value;
        // Clearing the flag keeps the next getStrokeStyle from overwriting the value just set;
        // replaceStrokeStyle skips this step.
        this.ready = false;
    }

    public void replaceStrokeStyle(SchemaSet value)
    {
        this.strokeStyle = value;
    }

    public static String decode(String s)
    {
        int unusedKey = 4 << 3;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 4 << 1;
        int index;
        int next = index = length - 1;
        int firstKey = 4 << 4 ^ 2 << 1;
        // XOR-decodes from the end, alternating between the two keys
        for (; next >= 0; next = index)
        {
            // Characters are taken in pairs from the end: the last, third-last and so on use
            // firstKey and the rest use secondKey, so for length 3, positions 2 and 0 use firstKey
            // and position 1 uses secondKey.
            int pos = index;
            char c = s.charAt(pos);
            index--;
            chars[pos] = (char) (c ^ firstKey);
            // With an odd length the loop ends here, after index 0 has been handled with firstKey.
            if (index < 0)
            {
                break;
            }
            int otherPos = index;
            index--;
            chars[otherPos] = (char) (s.charAt(otherPos) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Restores the defaults; position, timestamp and the clip path are not touched, so they keep
     * their values across a reset, while strokeBrush gets a new DefaultNumberFormatter every time.
     */
    public void RESET()
    {
        this.clipped = true;
        this.closed = false;
        this.opacity = 2;
        this.inverted = false;
        this.visible = false;
        this.readyState = false;
        this.layerIndex = 0;
        this.rotation = 0;
        this.enabled = true;
        this.strokeStyle = null;
        // Arms lazy creation so that the next getStrokeStyle builds a new stroke style instead of
        // returning the null set just above.
        this.ready = true;
        this.spacing = 24;
        this.alpha = 0;
        this.strokeBrush = new DefaultNumberFormatter();
    }

    public GraphicsState7 copy()
    {
        // The cast holds because clone returns an instance of this class.
        return (GraphicsState7) duplicate();
    }

    public Object duplicate()
    {
        try {
            // Object.clone copies the fields one by one, so the copy shares strokeStyle,
            // strokeBrush, the clip path and the final dispatcher with this state; because the
            // class implements Cloneable, the catch only wraps an exception that does not arise
            // here.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void dispatch(Object sender, ErrorInfo2 e)
    {
        // With no handlers attached, an error whose code is 0 is thrown as the exception built by
        // the error object, and any other code is dropped without notice.
        if (dispatcher != null && dispatcher.hasChildren())
            dispatcher.dispatch(sender, e);
        else if (e.getCode() == 0)
            throw e.createException();
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
