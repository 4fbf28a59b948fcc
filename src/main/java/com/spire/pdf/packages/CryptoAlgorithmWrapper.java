/*
 * Declares what a subclass must supply (an AsymmetricAlgorithm setter, its name, and transforms
 * for each block and for the final input) and shares one toString built from the runtime type
 * name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

public abstract class CryptoAlgorithmWrapper {

	public abstract byte[] transformBlock(byte[] input, RuntimeType2 typeParams);

	public abstract byte[] transformFinal(byte[] input);

	public abstract void setAlgorithm(AsymmetricAlgorithm value);

	public abstract String getAlgorithmName();

	@Override
        public String toString() {
            RuntimeType2 type = VariantConverter.getType(this);
            String nameOfCurrentObject = type.getName();

            // With no '.', lastIndexOf gives -1 and substring(0) keeps the whole name; 'a.b.Foo'
            // becomes 'Foo' before the prefix is added.
            int lastIndex = nameOfCurrentObject.lastIndexOf('.');
            nameOfCurrentObject = nameOfCurrentObject.substring(lastIndex + 1);
            return new StringBuilder().insert(0, "System.Security.Cryptography.").append(nameOfCurrentObject).toString();
        }
}
