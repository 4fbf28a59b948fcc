package com.aspose.email;

import com.aspose.email.system.Enum;

/// <summary>
/// Represents the basic format of the image.
/// 
/// </summary>
public final class MapiContactPhotoImageFormat  extends Enum  {
    /// <summary>
    /// Unknown format.
    /// 
    /// </summary>
    public final static int Undefined = -1;
    /// <summary>
    /// The format is JPEG.
    /// 
    /// </summary>
    public final static int Jpeg = 0;
    /// <summary>
    /// The format is GIF.
    /// 
    /// </summary>
    public final static int Gif = 1;
    /// <summary>
    /// The format is WMF.
    /// 
    /// </summary>
    public final static int Wmf = 2;
    /// <summary>
    /// The format is BMP.
    /// 
    /// </summary>
    public final static int Bmp = 3;
    /// <summary>
    /// The format is TIFF.
    /// 
    /// </summary>
    public final static int Tiff = 4;

    private MapiContactPhotoImageFormat() { }

    static
    {
        register(new SimpleEnum(MapiContactPhotoImageFormat.class, Integer.class)
        {
            {
                addConstant(MessageDecoder.decode(new byte[]{}), -1L);
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
                addConstant(MessageDecoder.decode(new byte[]{}), 2L);
                addConstant(MessageDecoder.decode(new byte[]{}), 3L);
                addConstant(MessageDecoder.decode(new byte[]{}), 4L);
            }
        });
    }
}
