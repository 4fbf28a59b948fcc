/*
 * Implements InstructionWriter as a text log. Each callback joins its arguments with fixed text
 * pieces from KeyStrings.decode and RegistryKeyA.token into one string through
 * StringHelper.joinObjects. It hands that string to Assert.check through emit. Each call emits
 * exactly one message, and flush emits only a fixed token.
 */
package com.spire.pdf.packages;

public class LogMessageSink implements InstructionWriter {
    /**
     * Every message leaves through this method, so the output target is chosen in one place.
     */
    private void emit(String message) {
        Assert.check(message);
    }

    @Override
    public void writeObject(Object ops) {
        emit(StringHelper.joinObjects(RegistryKeyA.token(""), ops));
    }

    @Override
    public void writeOp(int stackDepth, int count, String longName, Object name) {
        emit(StringHelper.joinObjects(KeyStrings.decode(""), stackDepth, RegistryKeyA.token(""), longName, KeyStrings.decode(""), name));
    }

    @Override
    public void writeFormat(int stackDepth, int count, int first, String longName, int name) {
        emit(StringHelper.joinObjects(KeyStrings.decode(""), stackDepth, RegistryKeyA.token(""), count, KeyStrings.decode(""), first, RegistryKeyA.token(""), longName));
    }

    @Override
    public void writeInt(int value) {
        emit(StringHelper.joinObjects(RegistryKeyA.token(""), value, KeyStrings.decode("")));
    }

    @Override
    public void writeIndexed(int limit, Object i) {
        emit(StringHelper.joinObjects(KeyStrings.decode(""), limit, RegistryKeyA.token(""), i));
    }

    @Override
    public void writeName(String token) {
        // Uses concatAll rather than joinObjects, appending the token directly after a single
        // fixed piece.
        emit(StringHelper.concatAll(KeyStrings.decode(""), token));
    }

    @Override
    public void writeTriple(int count, int mode, int numbers) {
        // Values 0 to 2 share one layout that also prints numbers after a tab. 3 prints count and
        // mode between fixed pieces, with a trailing piece. Any other value, negatives included,
        // prints only count and mode.
        switch (numbers) {
            case 0:
            case 1:
            case 2:
                emit(StringHelper.joinObjects(RegistryKeyA.token(""), count, KeyStrings.decode(""), mode, "\t", numbers, RegistryKeyA.token("")));
                break;

            case 3:
                emit(StringHelper.joinObjects(KeyStrings.decode(""), count, RegistryKeyA.token(""), mode, KeyStrings.decode("")));
                break;

            default:
                emit(StringHelper.joinObjects(RegistryKeyA.token(""), count, KeyStrings.decode(""), mode));
                break;
        }
    }

    @Override
    public void writePair(int currentAddress, int lastIp) {
        emit(StringHelper.joinObjects(RegistryKeyA.token(""), currentAddress, KeyStrings.decode(""), lastIp));
    }

    @Override
    public void writeNamedObject(int sigTag, int outerTag, String valueTag, Object sigSequence) {
        emit(StringHelper.joinObjects(RegistryKeyA.token(""), sigTag, KeyStrings.decode(""), valueTag, RegistryKeyA.token(""), sigSequence));
    }

    @Override
    public void flush() {
        emit(RegistryKeyA.token(""));
    }
}
