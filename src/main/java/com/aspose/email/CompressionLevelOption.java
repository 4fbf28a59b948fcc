/*
 * Header field that carries an integer compression level, with shared presets for levels 0, 1, 5
 * and 9. The level comes from an int, from the NoCompression preset, or from header text parsed by
 * IntegerHelper.parseInt32, either at construction or later through setValue. getValue turns the
 * level back into text for the header.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.IntegerHelper;

/**
 * Compression level option
 * 
 */

class CompressionLevelOption
    extends HeaderField
{
    /**
     * Static fields initialize in declaration order, so this key is already set when the presets
     * below pass it to super.
     */
    static final String COMPRESSION_LEVEL_KEY = StringDecoder.decode(new byte[]{});

    
    /**
     * No compression
     */
    public final static CompressionLevelOption NoCompression = new CompressionLevelOption(0);

    public final static CompressionLevelOption Fastest = new CompressionLevelOption(1);

    public final static CompressionLevelOption Normal = new CompressionLevelOption(5);

    public final static CompressionLevelOption Best = new CompressionLevelOption(9);

    private int level;

    /**
     * Initialize the CompressionLevelOption object,default it's no compression.
     *
     */
    public CompressionLevelOption()
     {
        super(COMPRESSION_LEVEL_KEY);
        // Reads the NoCompression preset, so a default-built option starts at level 0.
        level = NoCompression.getLevel();
    }

    public CompressionLevelOption(ParameterCollection collection, String valueCompressionLevel)
    {
        super(COMPRESSION_LEVEL_KEY, collection);
        // Here the level is parsed from header text instead of being given as an int.
        level = IntegerHelper.parseInt32(valueCompressionLevel);
    }

    public CompressionLevelOption(int level)  {
        super(COMPRESSION_LEVEL_KEY);
        this.level = level;
    }


    /**
     * Gets compression level.
     */
    public final int getLevel()
    {
        return level;
    }


    @Override
    protected void setValue(String value) {
        level = IntegerHelper.parseInt32(value);
    }
    @Override
    protected String getValue() {
        // The int level is boxed before it is passed to Base64Utils.convertToString.
        return Base64Utils.convertToString((Object)getLevel());
    }
    

}
