package com.spire.pdf.packages;

/**
 * 转换矩阵
 */
public final class TransformMatrix {
    public float matrixA;
    public float matrixB;
    public float matrixC;
    public float matrixD;
    public float matrixE;
    public float matrixF;

    @Override
    public String toString() {
        return matrixF + " " + matrixC + " " + matrixB + " " + matrixD + " " + matrixE + " " + matrixA;
    }


    /**
     * 从末尾起交替用两个键异或还原字符串
     */
    public static String decodeString(String str) {
        int j = (2 ^ 5) << 4;
        j ^= 2 << 1;
        int m = str.length();
        char[] arr = new char[m];
        int k = (3 << 3 ^ 4);
        int n = m - 1;
        j = 5 << 3;
        for (int i = n; i >= 0; ) {
            arr[i] = (char) (str.charAt(i--) ^ j);
            if (i < 0) {
                break;
            }
            arr[i] = (char) (str.charAt(i--) ^ k);
        }
        return new String(arr);
    }
}
