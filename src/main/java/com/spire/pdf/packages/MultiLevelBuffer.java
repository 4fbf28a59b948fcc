/*
 * Holds a pyramid of grids whose values are read bit by bit, where each coarser level covers 2 by
 * 2 cells of the level below. The constructor builds levels from the full grid down to a single
 * cell, starting every value at Integer.MAX_VALUE and every bound at 0. update walks one cell's
 * path from the top level down to level 0. At each node it reads bits until the value is known or
 * is shown to be no less than cxRadius. getValue then reads level-0 results.
 */
package com.spire.pdf.packages;

public class MultiLevelBuffer
{
    public int width;
    public int height;
    public int[][] values;
    public int[][] bounds;
    public int levelCount;
    
    /**
     * Arguments come as height, then width. Levels halve with rounding up, so a 5 by 3 grid gives
     * 5x3, 3x2, 2x1 and 1x1 and levelCount is 4; a zero width or height gives no levels.
     */
    public MultiLevelBuffer(int height, int width)
    {
        if (width < 0 || height < 0)
        {
            throw new ArgumentException2();
        }
        this.width = width;
        this.height = height;
        if (width == 0 || height == 0)
        {
            levelCount = 0;
        }
        else
        {
            levelCount = 1;
            int level_width = width;
            int level_height = height;
            
            for (; ; )
            {
                if (level_height == 1 && level_width == 1)
                {
                    break;
                }
                level_width = level_width + 1 >> 1;
                level_height = level_height + 1 >> 1;
                levelCount++;
            }
            
        }
        values = new int[levelCount][];
        bounds = new int[levelCount][];
        
        int cur_level_width = this.width;
        int cur_level_height = this.height;
        for (int curLevel = 0; curLevel < levelCount; curLevel++)
        {
            values[curLevel] = new int[cur_level_height * cur_level_width];
            ArrayFiller.fill(values[curLevel], Integer.MAX_VALUE);
            bounds[curLevel] = new int[cur_level_height * cur_level_width];
            cur_level_width = cur_level_width + 1 >> 1;
            cur_level_height = cur_level_height + 1 >> 1;
        }
    }

    public int getWidth()
    {
        return this.width;
    }

    public static String xorTransform(String input)
    {
        final int space = 5 << 3 ^ 2;
        int len;
        char[] chars = new char[len = input.length()];
        int m1 = 4 << 3 ^ 2;
        int m2 = 5 << 4 ^ (2 << 2 ^ 1);
        int i = len - 1;
        while (i >= 0)
        {
            chars[i] = (char)(input.charAt(i) ^ m2);
            if (--i < 0) break;
            chars[i] = (char)(input.charAt(i) ^ m1);
            i--;
        }
        return new String(chars);
    }
    
    public int update(int row, int column, int cxRadius, BitReader3 source) throws Exception
    {
        if (row >= height || column >= width || cxRadius < 0)
        {
            throw new ArgumentException2();
        }

        int level = levelCount - 1;
        int lower = 0;
        // The top node has no parent, so its own stored bound is its starting lower bound.
        int momentum = bounds[level][lower];
        // Row and column are shifted down to the level, and the row length there is width divided
        // by 2^level rounded up; for width 5 at level 2 that is (5 + 3) >> 2 = 2.
        int index = (row >> level) * (width + (1 << level) - 1 >> level) + (column >> level);
        int value;
        int bound;
        for (; ;)
        {
            bound = bounds[level][index];
            value = values[level][index];
            // A node's bound is raised to at least its parent's smaller of bound and value,
            // carried in momentum.
            if (bound < momentum)
            {
                bound = momentum;
            }
            while (cxRadius > bound)
            {
                // Once the value is known to lie below the bound, no more bits are needed for this
                // threshold, so the bound jumps to cxRadius.
                if (value < bound)
                {
                    bound = cxRadius;
                    break;
                }
                // A 0 bit means the value exceeds the current bound, and a 1 bit fixes the value
                // at the bound.
                if (source.readBit() == 0)
                {
                    bound++;
                }
                else
                {
                    value = bound;
                    bound++;
                }
            }
            
            bounds[level][index] = bound;
            values[level][index] = value;
            if (level <= 0)
            {
                // The leaf's value stays Integer.MAX_VALUE while it is only known to be at least
                // cxRadius.
                return value;
            }
            level--;
            momentum = bound < value ? bound : value;
            index = (row >> level) * (width + (1 << level) - 1 >> level) + (column >> level);
        }
    }

    public int getHeight()
    {
        return this.height;
    }

    public int getValue(int context, int level)
    {
        // context is the row and level the column of a level-0 cell; only upper limits are
        // checked.
        if (context >= height || level >= width)
        {
            throw new ArgumentException2();
        }
        return values[0][context * width + level];
    }

}
