package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 This class provides color selection mechanism replacing java.awt.Color values
 in the Color selection process.
 */
public final class ColorRemapTable
{
    public static RenderingHints.Key ALIAS_KEY;
    public static RenderingHints.Key COLOR_KEY = new HintKey(1, "");

    static
    {
        ALIAS_KEY = COLOR_KEY;
    }

    
    private HashMap colorMap = new HashMap<>();

    
    private HashMap rgbCache = null;


    /**
     This constructor creates an empty table; the size argument is not used.

     @param size
     int, the requested size of table
     */
    public ColorRemapTable(int size)
    {
    }

    /**
     This is the constructor, which allows to add color conversion tables to
     the new class instance color map

     @param colorMap
     Map, contains a list of color values to put into color map table
     */
    public ColorRemapTable(Map colorMap) throws EncodingException
    {
        this(16);
        this.putAllColors(colorMap);
    }

    /**
     Returns a cached map of the table's colors as RGB values without the alpha bits.

     @return HashMap
     */
    public HashMap getRgbMap()
    {
        if (this.rgbCache != null)
            return this.rgbCache;
        Iterator iter = this.colorMap.entrySet().iterator();
        this.rgbCache = new HashMap(256, 0.5f);
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            int origKey = ((Color) entry.getKey()).getRGB();
            origKey &= 0x00ffffff;
            int origValue = ((Color) entry.getValue()).getRGB();
            origValue &= 0x00ffffff;
            this.rgbCache.put(new Integer(origKey), new Integer(origValue));
        }
        return this.rgbCache;
    }

    /**
     This is a read-only property which returns True in case if the instance
     colors table is empty

     @return boolean
     */
    public boolean isEmpty()
    {
        if (this.colorMap.size() == 0)
            return true;
        else
            return false;
    }

    /**
     This method returns a new java.awt.Color value for the specified source
     color, if any, or the original color if no match is found in the instance
     colors table.

     @param color
     Color, the source color value to be mapped
     @return Color
     */
    public Color mapColor(Color color)
    {
        Color mappedColor = (Color)this.colorMap.get(color);
        if (mappedColor == null)
            return color;
        else
            return mappedColor;
    }

    /**
     This method allows to add a color replace entry into the instance colors
     table

     @param color
     Color, the source color
     @param mappedColor
     Color, the new color value which will replace the original color each time
     mapColor method is executed with same original value specified
     */
    public void putColor(Color color, Color mappedColor) throws EncodingException
    {
        if (color != null) {
            if (mappedColor != null)
            {
                if (color.equals(mappedColor))
                {
                    this.colorMap.remove(color);
                    return;
                }
                this.colorMap.put(color, mappedColor);
                return;
            }
            else
            {
                throw new EncodingException(com.spire.ms.System.Exception.unscrambleText(""));
            }
        } else
        {
            throw new EncodingException(ErrorMessages3.unscrambleText(""));
        }
    }

    /**
     This method allows to add a color replace entries stored specified map into
     the instance colors table
     @param colorMap
     Map, the colors replace table
     */
    public void putAllColors(Map colorMap) throws EncodingException
    {
        Iterator iter = colorMap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            if ((entry.getKey() instanceof Color) && (entry.getValue() instanceof Color))
                this.putColor((Color)entry.getKey(), (Color)entry.getValue());
            else
                throw new EncodingException(ErrorMessages3.unscrambleText(""));
        }
    }
}
