/*
 * Maps integer handles to objects in a hashtable, in one of two modes chosen at construction. In
 * low-handle mode the first twenty objects get sequential handles with the top bit set, written
 * back into each object, and later objects supply their own handle. Otherwise null entries reserve
 * sequential slots and a non-null object takes the lowest slot left null by a reservation or
 * release. initDefaults adds a fixed sequence of fill, stroke, font and placeholder objects whose
 * positions fix their handles.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.xps.schema.AlternateContent;

@Enabled
public class ObjectHandleTable {

    private boolean lowHandles;
    private static final int HIGH_BIT = (1 << 31);
    private int nextHandle;
    private Hashtable objects = new Hashtable();

    private static final int MAX_OBJECTS = 19;

    /**
     * Expects keys 0 to size−1 with no gaps and returns the first slot holding null; on an empty
     * table the loop never runs and it throws, so a non-null object in this mode needs a slot
     * reserved or released first.
     */
    private int findFreeHandle()
    {
        for (int i = 0; i < objects.size(); i++)
        {
            if (!objects.containsKey(i))
                throw new IllegalStateException(AlternateContent.decode(""));
            if (objects.get(i) == null)
                return i;
        }
        throw new IllegalStateException(ResourceStrings.decode(""));
    }

    public void reserveHandles(int objectCount)
    {
        // The counter is a long masked to 32 bits; a zero or negative count adds nothing.
        long i = 0;
        while ((i & 0xffffffffL) < objectCount)
        {
            addObject(null);
            i++;
        }
    }

    @Enabled
    public ObjectHandleTable(boolean lowHandles)
    {
        this.lowHandles = lowHandles;
    }

    private void addFillColorOp(Color3 color)
    {
        PolygonRecord op = new PolygonRecord();
        if (Color3.equalsNullSafe(color, Color3.empty))
        {
            op.setStyle(1);
        }
        else
        {
            op.setColor(color);
        }
        addObject(op);
    }

    /**
     * Walks backward from the last character, XOR-ing characters alternately with two fixed keys,
     * the first key on the last character; the outer loop returns on its first pass.
     */
    public static String decode(String str)
    {
        char[] chars = str.toCharArray();

        int key1 = 2 << 3 ^ 3;
        int key2 = (3 ^ 5) << 4 ^ 4 << 1;
        int index = chars.length - 1;

        while (true) {
            while (index >= 0) {
                int value = chars[index] ^ key1;
                chars[index--] = (char) value;
                if (index < 0) {
                    break;
                }
                value = chars[index] ^ key2;
                chars[index--] = (char) value;
            }

            return new String(chars);
        }
    }

    private void addFont(String name)
    {
        SimpleRecord some = new SimpleRecord();
        some.setFaceName(name);
        addObject(some);
    }

    @Enabled
    public void releaseHandle(int handle)
    {
        // In low-handle mode, handles carrying the top bit stay in the table and others are
        // removed; in the other mode the slot is kept but set to null so findFreeHandle can reuse
        // it.
        if (lowHandles)
        {
            if ((handle & HIGH_BIT) == HIGH_BIT)
                return;
            objects.remove(handle);
        }
        else
            objects.put(handle, null);
    }

    private void addStrokeColorOp(Color3 color)
    {
        PenRecord op = new PenRecord();
        if (Color3.equalsNullSafe(color, Color3.empty))
        {
            op.setStyle(5);
        }
        else
        {
            op.setColor(color);
        }
        addObject(op);
    }

    public void initDefaults()
    {
        // Adds twenty objects in order: six fills, four strokes, five fonts, a resource table, two
        // fonts and two placeholders; in low-handle mode on an empty table they take handles 0 to
        // 19 with the top bit, so the resource table gets 15.
        addFillColorOp(Color3.white);
        addFillColorOp(Color3.black);
        addFillColorOp(Color3.gray);
        addFillColorOp(new Color3(64, 64, 64));
        addFillColorOp(Color3.black);
        addFillColorOp(Color3.empty);

        addStrokeColorOp(Color3.white);
        addStrokeColorOp(Color3.black);
        addStrokeColorOp(Color3.empty);
        addStrokeColorOp(Color3.empty);

        addFont("Microsoft Sans Serif");
        addFont(AlternateContent.decode(""));
        addFont("Microsoft Sans Serif");
        addFont(ResourceStrings.decode(""));
        addFont("Microsoft Sans Serif");

        addObject(new ResourceTable());

        addFont("Microsoft Sans Serif");
        addFont("Microsoft Sans Serif");
        addEmptyItem();
        addEmptyItem();
    }

    @Enabled
    public Counter getObject(int handle)
    {
        // An unknown handle gives null.
        return (Counter) objects.get(handle);
    }

    private void addEmptyItem()
    {
        IntHolder dum = new IntHolder();
        addObject(dum);
    }

    @Enabled
    public void addObject(Counter value)
    {
        int x;
        if (this.lowHandles)
        {
            // size() is checked before the insert, so sizes 0 through 19 qualify and twenty
            // objects get generated handles.
            if (objects.size() <= MAX_OBJECTS)
            {
                x = this.nextHandle++;
                x |= HIGH_BIT;
                value.setValue(x);
            }
            else
            {
                // Past that limit the object's own count becomes its key, without the top bit.
                x = value.getCount();
            }
        }
        else if (value == null)
            x = this.nextHandle++;
        else
            x = findFreeHandle();
        this.objects.put(x, value);
    }

}
