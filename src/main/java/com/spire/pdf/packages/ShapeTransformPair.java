/*
 * Pairs a shape transform with a base transform and combines them into a new LayoutPolicy; the
 * class also carries a static string decoder.
 */
package com.spire.pdf.packages;

public class ShapeTransformPair {
    public ShapeTransformPair(LayoutPolicy shapeTransform, LayoutPolicy baseTransform) {
        this.shapeTransformation = shapeTransform;
        this.baseTransform = baseTransform;
    }

    public LayoutPolicy getShapeTransformation() {
        return shapeTransformation;
    }

    private LayoutPolicy shapeTransformation;
    private LayoutPolicy baseTransform;

    public void setBaseTransform(LayoutPolicy value) {
        baseTransform = value;
    }

    public void setShapeTransformation(LayoutPolicy value) {
        shapeTransformation = value;
    }

    public LayoutPolicy getBaseTransform() {
        return baseTransform;
    }

    public LayoutPolicy createCombinedTransform() {
        // The base transform is concatenated onto this clone with order argument 1, and the clone
        // is returned; the two fields themselves are only read.
        LayoutPolicy combinedTransform = shapeTransformation.clone();

        combinedTransform.concatenateWithOrder(baseTransform, 1);
        return combinedTransform;
    }
    // XOR-decodes from the last character backwards, alternating two keys
    public static String decodeString(String value) {
		int keySmall = ((3 ^ 5) << 3) ^ (3 ^ 5);
		int length = value.length();
		char[] result = new char[length];
		int keyLarge = (5 << 4) ^ ((2 << 2) ^ 3);
		int position = length - 1;
		int index = position;
		int key = ((3 << 3) ^ 1);
		// Walks from the last character down, XORing with key and keyLarge in turn; for length 3,
		// indexes 2 and 0 use key and index 1 uses keyLarge.
		while (position >= 0) {
			int current = index--;
			result[current] = (char)(value.charAt(current) ^ key);
			// Stops after the key step when an odd-length string reaches index 0 with no character
			// left for keyLarge.
			if (index < 0) break;
			current = index--;
			result[current] = (char)(value.charAt(current) ^ keyLarge);
			position = index;
		}
		return new String(result);
	}
}
