package com.aspose.email;

/**
 * Представляет средство для произвольного чтения данных из некоторого источника.
 */
abstract class RandomAccessSource extends DisposableObject {
    /**
     * Считывает указанное количество байтов по заданному смещению.
     *
     * @return возвращает прочитанное количество байтов.
     */
    abstract int readAt(long offset, byte[] buffer, int index, int count);

    /**
     * Возвращает длину источника.
     */
    abstract long getLength();
}
