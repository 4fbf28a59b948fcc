/*
 * Decodes and encodes an algorithm-spec sequence that holds an AlgorithmId followed by two
 * integers tagged with index 1 and index 2. The array constructor takes the first element as the
 * algorithm and routes each later element by its tag to a parse method. A bit in presentFlags
 * records each tag seen, which rejects repeats and, after the loop, missing values.
 * toASN1Primitive writes the three parts back in the fixed order algorithm, tag 1, tag 2.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class AlgorithmSpec extends ASN1Object {
    /**
     * Bit set of tags already parsed: FIRST_FLAG is 1 and SECOND_FLAG is 2, so a complete parse
     * leaves 3. Only the array constructor uses it; the three-argument constructor leaves it at 0.
     */
    private int presentFlags = 0;
    private AlgorithmId algorithmId;
    private BigInteger firstValue;
    private BigInteger secondValue;
    private static int FIRST_FLAG = 1;
    private static int SECOND_FLAG = 2;


    public BigInteger getFirstValue() {
        return firstValue;
    }

    private void parseSecondValue(IntegerElement v) {
       // A second element tagged 2 finds its bit already set and throws rather than overwriting
       // the stored value.
       if((presentFlags & SECOND_FLAG) == 0) {
           presentFlags |= SECOND_FLAG;
           secondValue = v.getMagnitude();
       } else {
           throw new IllegalArgumentException(Messages.decodeMessage(""));
       }
    }

    private void parseFirstValue(IntegerElement v) {
        if ((presentFlags & FIRST_FLAG) == 0) {
            presentFlags |= FIRST_FLAG;
            firstValue = v.getMagnitude();
        } else {
            throw new IllegalArgumentException(ValueHolder3.xorDecode(""));
        }
    }

    public AlgorithmId getAlgorithm() {
        return algorithmId;
    }

    public BigInteger getSecondValue() {
        return secondValue;
    }

    public AlgorithmSpec(AlgorithmId algorithm, BigInteger t, BigInteger F_p_t) {
        this.algorithmId = algorithm;
        this.firstValue = t;
        this.secondValue = F_p_t;
    }

    public AlgorithmSpec(PdfArray7 arr) {
        Enumeration enumeration = arr.getEnumeration();
        this.algorithmId = AlgorithmId.fromObject(enumeration.nextElement());

        // Tags may come in any order, so [alg, #2, #1] is accepted, but [alg, #1, #1] throws on
        // the second #1.
        while (enumeration.hasMoreElements()) {
            IntegerElement integerElement = IntegerElement.getInstance(enumeration.nextElement());
            switch (integerElement.getIndex()) {
                case 1:
                    this.parseFirstValue(integerElement);
                    continue;
                case 2:
                    this.parseSecondValue(integerElement);
                    continue;
                default:
                    // Any tag other than 1 or 2 aborts the whole parse.
                    throw new IllegalArgumentException(ValueHolder3.xorDecode("") + integerElement.getIndex() + Messages.decodeMessage(""));
            }
        }

        // Both bits must be set, so [alg, #1] alone fails here with flags equal to 1.
        if (this.presentFlags != 3){
            throw new IllegalArgumentException(ValueHolder3.xorDecode(""));
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(algorithmId);
        v.add(new IntegerElement(1,firstValue));
        v.add(new IntegerElement(2,secondValue));
        return new EncodedArray(v);
    }
}
