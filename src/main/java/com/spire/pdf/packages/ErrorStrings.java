package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeMessage, describe, format, get, getMessage, getString, getText, lookup, message, unboxString are stand-ins that return the empty string.

public class ErrorStrings {
	public ImagePainter createPainter(BitmapImage source, ImageRequest header, FlagValue flags) {
    	switch(header.getFlags()) {
    		case 135174:
    			return new FilteredImageWriter(source, header, flags);
    		case 135173:
    			return new MappingDecoder(source, header, flags);
    		case 137224:
    			return new Type137224Painter(source, header, flags);
    		case 139273:
    		case 925707:
    		case 2498570:
    			if (source.getImage().getRaster().getDataBuffer().getDataType() == 0) {
    				return new ArgbImageWriter(source, header, flags);
    			}
    			else {
    				return new ImageRasterPainter(source, header, flags);
    			}
    		case 197634:
    			return new NibbleImageWriter(source, header, flags);
    		case 196865:
    			return new MonochromeRasterWriter(source, header, flags);
    		case 198659:
    			return new ByteImageRaster(source, header, flags);
    		case 397319:
    			return new Type397319Painter(source, header, flags);
    		case 1052676:
    			return new Type1052676Painter(source, header, flags);
    		case 1060876:
    			return new Rgb16RasterDecoder(source, header, flags);
    		case 1851406:
    			return new ArgbPixelDecoder(source, header, flags);
    		case 3424269:
    			return new Type3424269Painter(source, header, flags);
    		case 8207:
    			if (source.getImage().getColorModel() instanceof java.awt.image.IndexColorModel) {
    				return new ByteImageRaster2(source, header, flags);
    			}
    			else {
    				return new ArgbBufferWriter(source, header, flags);
    			}
    		default:
    			throw new ArgumentException2(ConstantTable2.decodeString(""));
    	}
	}
	public static String decodeString(String s) {
		int unusedKey = 4 << 3 ^ 3;
		int length = s.length();
		char[] chars = new char[length];
		int secondaryKey = 2 << 3 ^ 5;
		int index;
		int next = index = length - 1;
		int primaryKey = 2 << 3 ^ 2;
		// walks backwards, alternating between the two keys
		for (; next >= 0; next = index) {
			int position = index;
			char current = s.charAt(position);
			index--;
			chars[position] = (char) (current ^ primaryKey);
			if (index < 0) {
				break;
			}
			int otherPosition = index;
			index--;
			chars[otherPosition] = (char) (s.charAt(otherPosition) ^ secondaryKey);
		}
		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String describe(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String format(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unboxString(String s) {
        return "";
    }
}
