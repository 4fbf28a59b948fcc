/*
 * Holds the state of one run table: a position, an element count, an offsets table, a data buffer,
 * a last value and flags, each with a plain getter and setter. findRun uses the count and offsets
 * together to work out where one element's bytes start and how long they are.
 */
package com.spire.pdf.packages;

    public class RunLengthInfo
    {
        private long position;
        private int count;
        private int[] offsets;
        private byte[] data;
        private long lastValue;

        private byte flags;

        public void setPosition(long value)
        {
            position=value;
        }

        public byte getFlags()
        {
            return flags;
        }

        public void setLastValue(long value)
        {
            lastValue=value;
        }

        public byte[] getData()
        {
            return data;
        }

        public void setOffsets(int[] value)
        {
            offsets=value;
        }

        public long getPosition()
        {
            return position;
        }

        public void setFlags(byte value)
        {
            flags=value;
        }
        public int getCount()
        {
            return count;
        }
        public int[] getOffsets()
        {
            return offsets;
        }

        public long getLastValue()
        {
            return lastValue;
        }

        public void setCount(int value)
        {
            count=value;
        }
        public void setData(byte[] value)
        {
            data=value;
        }

        /**
         * Results come back through single-element arrays: offset[0] and length[0]. Offsets are
         * taken to be stored one higher than the real position, which is why 1 is subtracted.
         */
        public void findRun(int elementIndex,int[] offset,int[] length)
        {
            // Find next non-zero offset:
            int i=elementIndex+1;
            // A zero offset means the entry has no data of its own, so the search skips zeros. For
            // example, with offsets {1,0,0,5} and elementIndex 0, i stops at 3, giving a length of
            // 4 and an offset of 0.
            while(i<getCount() && getOffsets()[i]==0)
                ++i;
            // When this check returns early, neither output array is written, so the caller keeps
            // its previous values.
            if(getOffsets().length<i)
                return;

            // Compute offset and length:
            length[0]=getOffsets()[i]-getOffsets()[elementIndex];
            offset[0]=getOffsets()[elementIndex]-1;
        }
    }
