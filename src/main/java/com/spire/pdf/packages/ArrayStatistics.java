package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Minimum and maximum helpers for lists and arrays of doubles.
 */
public class ArrayStatistics
{
	/**
	 * Returns the maximum value of all elements in the list.
	 *
	 * @throws IllegalArgumentException
	 *             if the list is null or empty
     */
    public static double max(ArrayList observations)
    {
        int[] index= {0};
        return maxWithIndex(observations, index);
    }

    /**
     * Returns the minimum value of the array and stores its index in indices[0]
     * (-1 if the array is empty).
     */
    public static double minWithIndex(double[] observations, int[] indices)
    {
        indices[0] = -1;
        double minIndex = Double.POSITIVE_INFINITY;

        for (int i = 0; i < observations.length; i++)
        {
            if (observations[i] < minIndex)
            {
                minIndex = observations[i];
                indices[0] = i;
            }
        }
        return minIndex;
    }
	/**
	 * Returns the maximum value of all elements in the list and stores
	 * its index in indices[0].
	 *
	 * @throws IllegalArgumentException
	 *             if the list is null or empty
     */
	public static double maxWithIndex(ArrayList observations, int[] indices)
	{
        requireNonEmpty(observations);
        indices[0] = -1;
		double maxIndex = Double.NEGATIVE_INFINITY;

		for (int i = 0; i < observations.size(); i++)
		{
            if (((Double) observations.get(i)) > maxIndex)
			{
                maxIndex = ((Double) observations.get(i));
				indices[0] = i;
			}
		}

		return maxIndex;
	}


    /**
     * Returns the minimum value of all elements in the list.
     *
     * @throws IllegalArgumentException
     *             if the list is null or empty
     */
    public static double min(ArrayList observations)
    {
        int []index = {0};
        return minWithIndex(observations, index);
    }

    /**
     * Returns the minimum value of all elements in the list and stores its
     * index in indices[0].
     *
     * @throws IllegalArgumentException
     *             if the list is null or empty
     */
    public static double minWithIndex(ArrayList observations, int[] indices)
    {
        requireNonEmpty(observations);
        indices[0] = -1;
        double minIndex = Double.POSITIVE_INFINITY;

        for (int i = 0; i < observations.size(); i++)
        {
            if ((Double) observations.get(i)< minIndex)
            {
                minIndex = (Double) observations.get(i);
                indices[0] = i;
            }
        }
        return minIndex;
    }

    public static void requireNonEmpty(ArrayList parm)
    {
        if (parm == null || parm.size()==0)
        {
            throw new IllegalArgumentException(ErrorMessages5.format(""));
        }
    }
}
