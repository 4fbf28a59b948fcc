package com.spire.pdf.packages;

/**
 * Utility class which converts lengths and sizes between measurement units.
 */
public final class UnitConverter {
    private UnitConverter() {
    }
    
    public static double convertLength(double src, int sunit, int dunit) {
        switch (sunit) {
        case 0:
            switch (dunit) {
            case 0:
                return src;
            case 1:
                return src * 10.0;
            case 2:
                return src * 25.4;
            case 3:
                return src * 2.54;
            }
            break;
        
        case 1:
            switch (dunit) {
            case 0:
                return src / 10.0;
            case 1:
                return src;
            case 2:
                return src * 2.54;
            case 3:
                return src * 0.254;
            }
            break;
            
        case 2:
            switch (dunit) {
            case 0:
                return src / 25.4;
            case 1:
                return src / 2.54;
            case 2:
                return src;
            case 3:
                return src / 10.0;
            }
            break;

        case 3:
            switch (dunit) {
            case 0:
                return src / 2.54;
            case 1:
                return src / 0.254;
            case 2:
                return src * 10.0;
            case 3:
                return src;
            }
            break;
        }

        throw new NotSupportedException2();
    }
    
    public static Margins convertMargins(Margins src, int sunit, int dunit) {
        return new Margins(
                convertInt(src.getTop(), sunit, dunit),
                convertInt(src.getBottom(), sunit, dunit),
                convertInt(src.getLeft(), sunit, dunit),
                convertInt(src.getRight(), sunit, dunit));
    }
    
    public static PdfSize convertPoint(PdfSize src, int sunit, int dunit) {
        return new PdfSize(
                convertInt(src.getWidth(), sunit, dunit),
                convertInt(src.getHeight(), sunit, dunit));
    }
    
    public static PdfRectangle2 convertBounds(PdfRectangle2 src, int sunit, int dunit) {
        return new PdfRectangle2(
                convertInt(src.getX(), sunit, dunit),
                convertInt(src.getY(), sunit, dunit),
                convertInt(src.getWidth(), sunit, dunit),
                convertInt(src.getHeight(), sunit, dunit));
    }
    
    public static IntSize convertSize(IntSize src, int sunit, int dunit) {
        return new IntSize(
                convertInt(src.getWidth(), sunit, dunit),
                convertInt(src.getHeight(), sunit, dunit));
    }
    
    public static int convertInt(int src, int sunit, int dunit) {
        return (int) NumberRounder.round(convertLength(src, sunit, dunit));
    }
}
