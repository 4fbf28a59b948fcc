package com.spire.pdf.packages;

public class TransformStyleConverter extends ValueConverter<TransformStyle> {
    private static final StringIndex styleNames = new StringIndex("flat", "preserve-3d");

    public TransformStyleConverter() {
    }

    @Override
    public boolean tryParseString(String s, TransformStyle[] styleResult) {
        switch(styleNames.indexOf(s.toLowerCase())) {
            case 0:
                styleResult[0] = TransformStyle.FLAT;
                return true;
            case 1:
                styleResult[0] = TransformStyle.PRESERVE_3D;
                return true;
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public String format(TransformStyle value) {
        switch(value) {
            case FLAT:
                return "flat";
            case PRESERVE_3D:
                return "preserve-3d";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token token, TransformStyle[] styleResult) {
        switch(token.getEncodingType()) {
            case TYPE_25:
                styleResult[0] = TransformStyle.FLAT;
                return true;
            case TYPE_248:
                styleResult[0] = TransformStyle.PRESERVE_3D;
                return true;
            default:
                styleResult[0] = TransformStyle.FLAT;
                return false;
        }
    }
}
