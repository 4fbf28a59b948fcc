package com.spire.pdf.packages;

import java.math.BigInteger;

public class NafUtil {

    /**
     * Number of non-zero digits in the non-adjacent form of k: the set bits of 3k xor k.
     */
    public static int getNafWeight(BigInteger k)
    {
        // Zero has no non-zero digits.
        if (k.signum() == 0)
        {
            return 0;
        }
        // 3k = 2k + k. For k = 7: 21 (10101) xor 7 (00111) = 10010, weight 2, matching the form
        // 100-1.
        BigInteger threeK = k.shiftLeft(1).add(k);
        return threeK.xor(k).bitCount();
    }
}
