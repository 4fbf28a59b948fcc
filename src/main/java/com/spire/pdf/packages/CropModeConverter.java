package com.spire.pdf.packages;

public class CropModeConverter extends ValueConverter<CropMode> {
    private static final StringIndex KEYWORDS = new StringIndex("crop", "cross", "none");

    @Override
    public String format(CropMode value) {
        switch (value) {
            case CROP:
                return "crop";
            case CROSS:
                return "cross";
            case NONE:
                return "none";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseString(String value, CropMode[] result) {
        switch (KEYWORDS.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = CropMode.CROP;
                return true;
            case 1:
                result[0] = CropMode.CROSS;
                return true;
            case 2:
                result[0] = CropMode.NONE;
                return true;
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token token, CropMode[] result) {
        switch (token.getEncodingType()) {
            case CROP:
                result[0] = CropMode.CROP;
                return true;
            case CROSS:
                result[0] = CropMode.CROSS;
                return true;
            case NONE:
                result[0] = CropMode.NONE;
                return true;
        }
        result[0] = CropMode.CROP;
        return false;
    }
}
