package com.spire.pdf.packages;

/**
 * Thrown when a socket operation is given up because its socket was closed or the operation
 * was cancelled before it ended.
 */
public class OperationAbortedException extends RuntimeException {
}
