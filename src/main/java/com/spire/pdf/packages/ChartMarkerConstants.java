/*
 * Five integer constants, 0 to 4, registered with EnumBase under names that MessageDecoder and
 * CameraTypeAltNames produce at class load.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class ChartMarkerConstants extends EnumBase
{
    public static final int MARKER_ONE = 1;

    public static final int MARKER_THREE = 3;

    public static final int MARKER_ZERO = 0;

    public static final int MARKER_TWO = 2;

    public static final int MARKER_FOUR = 4;

    /**
     * Runs once when the class initialises; the anonymous registration's instance initializer adds
     * each name and value pair.
     */
    static
    {
        EnumBase.register(new EnumRegistration(ChartMarkerConstants.class, Integer.class)
                        {
                          {
                            addConstant(MessageDecoder.decode(""), MARKER_ZERO);
                            addConstant(
                                CameraTypeAltNames.transformText(""),
                                MARKER_ONE);
                            addConstant(
                                MessageDecoder.decode(""),
                                MARKER_TWO);
                            addConstant(
                                CameraTypeAltNames.transformText(""),
                                MARKER_THREE);
                            addConstant(
                                MessageDecoder.decode(""),
                               MARKER_FOUR); }

                        });
    }

    /**
     * Private, so the class is never instantiated from outside and only carries constants.
     */
    private ChartMarkerConstants()
    {
        super();
    }
}
