/*
 * Interface of int-valued word operations (reading, mixing, substituting, shifting, combining,
 * XOR), size and state queries, and encryptBlock and decryptBlock, which map one ImageTile to
 * another; it defines no behaviour and no call order itself.
 */
package com.spire.pdf.packages;

public interface ElementSet {
    void reset();

    int getBlockSize();

    int readWord(int index);

    int mixWord(int value);

    int getRounds();

    int lookupSbox(int index);

    int substitute(int value);

    int getState();

    int shiftLeft(int count);

    int shiftRight(int count);

    ImageTile encryptBlock(ImageTile block);

    ImageTile decryptBlock(ImageTile block);

    int getKeyLength();

    int combine(int high, int low);

    int getIvLength();

    int getStatus();

    int getBufferSize();

    int getChecksum();

    int xorWords(int first, int second);

    int getPosition();

    int getCounter();

    int getMode();

    int getFlags();

    int getOffset();

    void storeWords(int index, int value);

    int getIndex(int index);
}
