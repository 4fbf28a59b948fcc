/*
 * Builds and caches a fixed-point comb table for a curve point. For width w, the table stores all
 * 2^w sums of the point scaled by 2^(i*d), where d is the group's bit length divided by w and
 * rounded up. The table is kept on the curve under the key bc_fixed_point and is rebuilt only when
 * the cached one holds fewer than 2^w points.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class FixedPointUtil
{
    public static final String FIXED_POINT_CACHE_KEY = "bc_fixed_point";

    public static PreCompTable precompute(CurvePointData point, int width)
    {
        BitSized field = point.getCurve();
        PreCompTable preCompInfo = asPreCompTable(field.getPrecompInfo(point, "bc_fixed_point"));

        int reqPoints = 1 << width;
        CurvePointData[] currentPreComp = preCompInfo.getPoints();
        // A cached table with at least 2^width points is returned as it is, with whatever width it
        // was stored with.
        if (currentPreComp == null || currentPreComp.length < reqPoints)
        {
            int bits = getBitLength(field);
            // Example: 256 bits at width 4 gives 64 doublings between successive base points.
            int iterations = (bits + width - 1) / width;
            CurvePointData[] powerPre = new CurvePointData[width];
            powerPre[0] = point;
            for (int i = 1; i < width; i++)
            {
                powerPre[i] = powerPre[i - 1].timesPow2(iterations);
            }

            field.normalizeAll(powerPre);

            CurvePointData[] table = new CurvePointData[reqPoints];
            table[0] = field.getInfinity();

            for (int bit = width - 1; bit >= 0; --bit)
            {
                CurvePointData power = powerPre[bit];

                int step = 1 << bit, repeat = step << 1;
                // For width 2, bit 1 sets table[2] = table[0] + powerPre[1], then bit 0 sets
                // table[1] and table[3] from table[0] and table[2]. Running from the high bit down
                // means table[j - step] is always filled before it is read.
                for (int j = step; j < reqPoints; j += repeat)
                {
                    table[j] = table[j - step].add(power);
                }
            }

            field.normalizeAll(table);

            preCompInfo.setPoints(table);
            preCompInfo.setWidth(width);
            field.setPrecompInfo(point, "bc_fixed_point", preCompInfo);
        }
        return preCompInfo;
    }


    public static int getBitLength(BitSized field)
    {
        BigInteger order = field.getOrder();
        if (order == null)
        {
            // Without a known order, the field size plus one bit is used instead.
            return field.getFieldSize() + 1;
        }

        return order.bitLength();
    }

    public static PreCompTable asPreCompTable(PrecompInfo precompInfo)
    {
        if (precompInfo == null || !(precompInfo instanceof PreCompTable))
        {
            return new PreCompTable();
        }
        return (PreCompTable)precompInfo;
    }
}
