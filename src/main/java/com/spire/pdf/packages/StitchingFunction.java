/*
 * Implements a single-input piecewise function built from k sub-functions. loadParameters reads
 * three arrays from the function dictionary: the sub-functions, k-1 breakpoints and 2k
 * coefficients stored as pairs. evaluate finds the segment whose interval holds the input and
 * remaps the input from that interval onto the segment's coefficient pair through
 * Interpolator.interpolate. It then passes the result to that segment's sub-function. Missing or
 * mismatched entries only print a stack trace and loading continues, so evaluate relies on the
 * arrays being filled.
 */
package com.spire.pdf.packages;

public class StitchingFunction extends ActivationFunction {
    private float[] breakpoints;
    private float[] coefficients;
    private ActivationFunction[] pieces;

    @Override
    public void loadParameters(PdfObject2 functionDict) {
        if (getInputCount() != 1) {
            try {
                // The exception is caught straight away and only printed, so a bad input count
                // does not stop loading.
                throw new Exception(WrappedParseException.decodeText(""));
            } catch (Exception eIllegalArgumentException) {
                eIllegalArgumentException.printStackTrace();
            }
        }
        PdfObject2 functionsArrayObj = JsonUtils.lookupEntry(functionDict, "");
        if (functionsArrayObj == null) {
            try {
                throw new Exception(PrintAttributePoller.xorDecode(""));
            } catch (Exception eArgumentException) {
                eArgumentException.printStackTrace();
            }
        }
        PdfArray functionsArray = null;
        try {
            // An array entry may be given directly or as a reference; a reference is dereferenced
            // first. The same pattern is used for the two arrays read below.
            if (functionsArrayObj instanceof PdfReference2) {
                PdfReference2 ref = VariantConverter.castTo(functionsArrayObj, PdfReference2.class);
                PdfObject2 derefObj = ref.dereference();
                functionsArray = VariantConverter.castTo(derefObj, PdfArray.class);
            } else {
                functionsArray = VariantConverter.castTo(functionsArrayObj, PdfArray.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the lookup or cast above failed, functionsArray is still null and this size() call
        // throws NullPointerException.
        this.pieces = new ActivationFunction[functionsArray.size()];
        for (int i = 0; i < functionsArray.size(); ++i) {
            try {
                // Each element becomes one piece; if creation fails, that slot stays null.
                this.pieces[i] = ActivationFunction.create(
                        functionsArray.get(i)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // k sets the expected sizes of the other arrays: with 3 pieces, 2 breakpoints and 6
        // coefficients are expected.
        int k = this.pieces.length;
        // This entry is only checked for presence; evaluate reads the domain through
        // getDomainValue.
        PdfObject2 domainObj = JsonUtils.lookupEntry(functionDict, "");
        if (domainObj == null) {
            try {
                throw new Exception(WrappedParseException.decodeText(""));
            } catch (Exception eArithmeticException) {
                eArithmeticException.printStackTrace();
            }
        }

        PdfObject2 encodeObj = JsonUtils.lookupEntry(functionDict, "");
        if (encodeObj == null) {
            try {
                throw new Exception(PrintAttributePoller.xorDecode(""));
            } catch (Exception eUnsupportedOperationException) {
                eUnsupportedOperationException.printStackTrace();
            }
        }

        PdfArray boundsArray = null;
        try {
            if (encodeObj instanceof PdfReference2) {
                PdfReference2 ref = VariantConverter.castTo(encodeObj, PdfReference2.class);
                PdfObject2 derefObj = ref.dereference();
                boundsArray = VariantConverter.castTo(derefObj, PdfArray.class);
            } else {
                boundsArray = VariantConverter.castTo(encodeObj, PdfArray.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A size mismatch is only printed; breakpoints is still sized from the array actually
        // present.
        if (boundsArray.size() != k - 1) {
            try {
                throw new Exception(new StringBuilder().insert(0, WrappedParseException.decodeText("")).append(boundsArray.size()).append(PrintAttributePoller.xorDecode("")).append(k - 1).append(WrappedParseException.decodeText("")).append(this.pieces.length).toString());
            } catch (Exception eNullPointerException) {
                eNullPointerException.printStackTrace();
            }
        }

        this.breakpoints = new float[boundsArray.size()];
        for (int i = 0; i < boundsArray.size(); ++i) {
            // Each element must cast to PdfNumber.
            this.breakpoints[i] = VariantConverter.castTo(
                    boundsArray.get(i), PdfNumber.class
            ).floatValue();
        }

        PdfObject2 rangeObj = JsonUtils.lookupEntry(functionDict, "");
        if (rangeObj == null) {
            try {
                throw new Exception(PrintAttributePoller.xorDecode(""));
            } catch (Exception eUnsupportedEncodingException) {
                eUnsupportedEncodingException.printStackTrace();
            }
        }

        PdfArray rangeArray = null;
        try {
            if (rangeObj instanceof PdfReference2) {
                PdfReference2 ref = VariantConverter.castTo(rangeObj, PdfReference2.class);
                PdfObject2 derefObj = ref.dereference();
                rangeArray = VariantConverter.castTo(derefObj, PdfArray.class);
            } else {
                rangeArray = VariantConverter.castTo(rangeObj, PdfArray.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // As with the breakpoints, a wrong count is only reported and the array is read at its
        // actual size.
        if (rangeArray.size() != 2 * k) {
            try {
                throw new Exception(new StringBuilder().insert(0, WrappedParseException.decodeText("")).append(2 * k).append(PrintAttributePoller.xorDecode("")).toString());
            } catch (Exception eUnsupportedEncodingException) {
                eUnsupportedEncodingException.printStackTrace();
            }
        }

        // Coefficients are a flat list of pairs: segment i uses indices 2i and 2i+1.
        this.coefficients = new float[rangeArray.size()];
        for (int i = 0; i < rangeArray.size(); ++i) {
            this.coefficients[i] = VariantConverter.castTo(
                    rangeArray.get(i), PdfNumber.class
            ).floatValue();
        }
    }

    @Override
    public float[] evaluate(float[] inputArray, int inputOffset, float[] outputArray, int writeOffset) {
        float inputValue = inputArray[inputOffset];
        int segmentIndex = 0;
        // The cap keeps segmentIndex within both the pieces and the coefficient pairs: 3 pieces
        // and 6 coefficients give 2.
        int lastSegment = Math.min(this.pieces.length, this.coefficients.length / 2) - 1;

        // Identify which function/segment
        for (int i = 0; i < this.breakpoints.length && segmentIndex < lastSegment; ++i) {
            // Counts the breakpoints at or below the input, so a value equal to a breakpoint falls
            // into the segment on its right. With breakpoints [0.3, 0.6], input 0.5 gives segment
            // 1 and input 0.6 gives segment 2.
            if (inputValue >= this.breakpoints[i]) {
                segmentIndex++;
            } else {
                break;
            }
        }

        // Use the domain bounds when segmentIndex is 0 or equals the breakpoints length
        float left = (segmentIndex == 0) ? getDomainValue(0) : this.breakpoints[segmentIndex - 1];
        // For segment 1 of that example, left is 0.3 and right is 0.6.
        float right = (segmentIndex == this.breakpoints.length) ? getDomainValue(1) : this.breakpoints[segmentIndex];
        // The input is remapped from [left, right] onto the segment's coefficient pair before the
        // sub-function sees it.
        float interpolatedValue = Interpolator.interpolate(
                inputValue,
                left,
                right,
                this.coefficients[2 * segmentIndex],
                this.coefficients[2 * segmentIndex + 1]
        );

        float[] temp = new float[]{interpolatedValue};
        // When the caller's array is too small, a new one is allocated and the caller's array is
        // not written, so callers must use the returned array.
        if (outputArray.length < this.pieces[segmentIndex].getOutputCount()) {
            outputArray = new float[this.pieces[segmentIndex].getOutputCount()];
        }
        // The chosen piece receives the single remapped value and writes its outputs at
        // writeOffset.
        return this.pieces[segmentIndex].apply(temp, 0, outputArray, writeOffset);
    }

    public StitchingFunction() {
        super(3);
    }
}
