/*
 * Keeps a base rate plus an ascending list of rates, each paired with a layer count, in parallel
 * arrays that add grows by five slots at a time (10, then 15, then 20). Lookups past the stored
 * entries fall back to the base rate or layer 0, so getLength counts the base as one extra entry.
 */
package com.spire.pdf.packages;

public class RateTable {
    public int count = 0;
    public int bitCount = 1;
    public float baseRate = 0;
    public float[] rates = new float[10];
    public int[] layers = new int[10];
    private static final int GROW_STEP = 5;
    private static final int INITIAL_CAPACITY = 10;

    /**
     * 构造函数
     * @param baseRate 基准码率
     */
    public RateTable(float baseRate)
    {
        if(baseRate<=0)
        {
            throw new ArgumentException2(ErrorMessages31.unscramble(""));
        }
        this.baseRate =baseRate;
    }

    /**
     * 获取基准码率
     */
    public float getBaseRate()
    {
        return baseRate;
    }

    /**
     * 获取长度
     */
    public int getLength()
    {
        return count+1;
    }

    /**
     * 获取位数
     */
    public int getBitCount()
    {
        return bitCount;
    }

    /**
     * 获取码率
     */
    public float getRate(int index)
    {
        // Index count returns baseRate, so indexes 0..count are valid, matching getLength; a
        // negative index throws ArrayIndexOutOfBoundsException.
        if(index<count)
        {
            return this.rates[index];
        }
        return baseRate;
    }

    /**
     * 获取层次
     */
    public int getLayer(int index)
    {
        if(index<count)
        {
            return layers[index];
        }
        return 0;
    }

    /**
     * 添加码率和层
     */
    public void add(float rate, int layer)
    {
        // check args
        if(rate<=0)
        {
            throw new ArgumentException2(RateMessages.decryptText(""));
        }
        if(layer<0)
        {
            throw new ArgumentException2(ErrorMessages31.unscramble(""));
        }
        // Rates must strictly increase: after adding 2.0, adding 2.0 or 1.5 is rejected.
        if(count>0&&rates[count-1]>=rate)
        {
            throw new ArgumentException2(RateMessages.decryptText(""));
        }
        // check room in arrays
        if (rates.length == count)
        {
            float[] tempRates = rates;
            int[] tempLayers = layers;
            rates = new float[rates.length + GROW_STEP];
            layers = new int[layers.length + GROW_STEP];
            System.arraycopy(tempRates, 0, rates, 0, count);
            System.arraycopy(tempLayers, 0, layers, 0, count);
        }
        // add element to array
        rates[count] = rate;
        layers[count] = layer;
        ++count;
        // Each entry adds one bit plus its layer: starting from 1, add(r, 2) makes 4 and a later
        // add(r2, 0) makes 5.
        bitCount += 1 + layer;
    }
}
