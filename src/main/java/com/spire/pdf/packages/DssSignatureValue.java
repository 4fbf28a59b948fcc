package com.spire.pdf.packages;

import java.math.BigInteger;

public class DssSignatureValue extends ASN1Object
{
    
    private static final BigInteger zero = BigInteger.valueOf(0);
    
    private AlgorithmWrapper algorithm;
    private Asn1Integer      firstValue;
    private Asn1Integer      secondValue;
    
    public  DssSignatureValue(AlgorithmWrapper algorithm)
    {
        this(algorithm, null, null);
    }
    
    public  DssSignatureValue(AlgorithmWrapper algorithm, BigInteger first, BigInteger second)
    {
        this.algorithm = algorithm;
        
        if (second != null)
        {
            this.secondValue = new Asn1Integer(second);
        }
        
        if (first == null)
        {
            this.firstValue = null;
        }
        else
        {
            this.firstValue = new Asn1Integer(first);
        }
    }
    
    
     public static DssSignatureValue getInstance(
             Object obj)
         {
             if (obj == null)
             {
                 return null;
             }
             
             if (obj instanceof DssSignatureValue)
             {
                 return (DssSignatureValue)obj;
             }
             
             return new DssSignatureValue(PdfArray7.cast(obj));
         }
    
    public static DssSignatureValue fromDer(PdfValueBase taggedObject, boolean declaredExplicit)
    {
        return new DssSignatureValue(PdfArray7.fromContent(taggedObject, declaredExplicit));
    }
    
        private DssSignatureValue(PdfArray7 seq)
        {
            algorithm = AlgorithmWrapper.getInstance(seq.get(0));
    
            switch (seq.size())
            {
            case 1:
                break;
            case 2:
                PdfValueBase taggedObject = PdfValueBase.fromObject(seq.get(1));
                switch (taggedObject.size())
                {
                case 0:
                    firstValue = Asn1Integer.fromTagged(taggedObject, false);
                    break;
                case 1:
                    secondValue = Asn1Integer.fromTagged(taggedObject, false);
                    break;
                default:
                    throw new IllegalArgumentException(Type1FontInfo.unscrambleText("") + taggedObject.size());
                }
                break;
            case 3:
                taggedObject = PdfValueBase.fromObject(seq.get(1));
                if (taggedObject.size() != 0)
                {
                    throw new IllegalArgumentException(ErrorMessages.messageFor("") + taggedObject.size());
                }
                firstValue = Asn1Integer.fromTagged(taggedObject, false);
    
                taggedObject = PdfValueBase.fromObject(seq.get(2));
                if (taggedObject.size() != 1)
                {
                    throw new IllegalArgumentException(Type1FontInfo.unscrambleText("") + taggedObject.size());
                }
                secondValue = Asn1Integer.fromTagged(taggedObject, false);
                break;
            default:
                throw new IllegalArgumentException(ErrorMessages.messageFor("") + seq.size());
            }
        }

        
        public AlgorithmWrapper getAlgorithm()
        {
            return algorithm;
        }
        
    
        public BigInteger getFirstInteger()
        {
            if (firstValue == null)
            {
                return zero;
            }
            return firstValue.getValue();
        }
        
    
        public BigInteger getSecondInteger()
        {
            if (secondValue == null)
            {
                return null;
            }
            return secondValue.getValue();
        }
        

        @Override
        public AsnPrimitive toASN1Primitive()
        {
            Asn1EncodableVector v = new Asn1EncodableVector();
            
            v.add(algorithm);
            if (firstValue != null && firstValue.getValue().equals(zero) == false)
            {
                v.add(new PdfPrimitive(false, 0, firstValue));
            }
            if (secondValue != null)
            {
                v.add(new PdfPrimitive(false, 1, secondValue));
            }

            return new EncodedArray(v);
        }
}
