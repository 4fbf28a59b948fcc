/*
 * Collects points for two consecutive curves and turns them into a pair of FlexCurve segments
 * built with the shared transform matrix. Call reset first, since it allocates the arrays and
 * marks the builder pending; then feed points through addPoint in order, then call buildSegments,
 * which clears the pending flag, and read the pair with getSegments. A static helper also rebuilds
 * a string by XORing its characters with two alternating keys.
 */
package com.spire.pdf.packages;

public class CurvePairBuilder {

    private TransformMatrix matrix;
    private int step;
    private double lastX;
    private double lastY;
    private double[] currentX;
    private double[] currentY;
    private double[] previousX;
    private double[] previousY;
    private FlexCurve[] segments;
    private boolean pending = false;


    public CurvePairBuilder(TransformMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean isPending() {
        return pending;
    }


    public void reset() {
        step = 0;
        segments = new FlexCurve[2];
        currentX = new double[3];
        currentY = new double[3];
        previousX = new double[3];
        previousY = new double[3];
        // Stays true until buildSegments runs, so isPending tells whether a started pair is still
        // unbuilt.
        pending = true;
    }

    public void buildSegments() {
        segments[0] = FlexCurve.relativeCurveTo(matrix,
                currentX[0],
                currentY[0],
                currentX[1],
                currentY[1],
                currentX[2],
                currentY[2]);
        // The second segment uses the points from steps 4 to 6, none of which are offset by the
        // base point.
        segments[1] = FlexCurve.relativeCurveTo(matrix,
                previousX[0],
                previousY[0],
                previousX[1],
                previousY[1],
                previousX[2],
                previousY[2]);

        pending = false;
    }

    public void addPoint(double x, double y) {
        // The step counter picks the slot: step 0 only stores a base point, step 1 stores the
        // first point offset by that base, steps 2 and 3 store the rest of the first curve as
        // given, steps 4 to 6 fill the second curve, and later calls only advance the counter.
        // Example: addPoint(10, 5) then addPoint(2, 3) stores currentX[0] = 12 and currentY[0] =
        // 8.
        switch (step) {
            case 0: // start
                lastX = x;
                lastY = y;
                break;
            case 1: // start curve
                currentX[step - 1] = x + lastX;
                currentY[step - 1] = y + lastY;
                break;
            case 2: // middle curve
            case 3: // end curve
                currentX[step - 1] = x;
                currentY[step - 1] = y;
                break;
            case 4: // start curve 2
            case 5: // middle curve 2
            case 6: // end curve 2
                previousX[step - 4] = x;
                previousY[step - 4] = y;
                break;
        }
        step++;
    }

    public FlexCurve[] getSegments() {
        return segments;
    }

    /**
     * 解码算法
     *
     * @param _cells String
     * @return String
     */
    public static String decodeString(String _cells) {
        int unusedKey = 3 << 3 ^ (3 ^ 5);
        int length = _cells.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 1;
        // Which key a character gets depends on its distance from the end: with an odd length the
        // first character gets firstKey, with an even length secondKey.
        int index = length - 1;
        int firstKey = (3 ^ 5) << 3;

        // Walks backwards from the last character, alternating the two keys.
        while (index >= 0) {
            chars[index] = (char) (_cells.charAt(index) ^ firstKey);
            index--;
            // Reached when the length is odd, after the first character has taken firstKey.
            if (index < 0) {
                break;
            }
            chars[index] = (char) (_cells.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }
}
