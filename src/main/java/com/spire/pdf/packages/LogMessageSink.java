package com.spire.pdf.packages;

public class LogMessageSink implements InstructionWriter {
    private void emit(String message) {
        Assert.check(message);
    }

    @Override
    public void writeObject(Object ops) {
        emit(StringHelper.joinObjects(RegistryKeyA.token(""), ops));
    }

    @Override
    public void writeOp(int stackDepth, int count, String longName, Object name) {
        emit(StringHelper.joinObjects(Spacers.space(""), stackDepth, RegistryKeyA.token(""), longName, Spacers.space(""), name));
    }

    @Override
    public void writeFormat(int stackDepth, int count, int first, String longName, int name) {
        emit(StringHelper.joinObjects(Spacers.space(""), stackDepth, RegistryKeyA.token(""), count, Spacers.space(""), first, RegistryKeyA.token(""), longName));
    }

    @Override
    public void writeInt(int value) {
        emit(StringHelper.joinObjects(RegistryKeyA.token(""), value, Spacers.space("")));
    }

    @Override
    public void writeIndexed(int limit, Object i) {
        emit(StringHelper.joinObjects(Spacers.space(""), limit, RegistryKeyA.token(""), i));
    }

    @Override
    public void writeName(String token) {
        emit(StringHelper.concatAll(Spacers.space(""), token));
    }

    @Override
    public void writeTriple(int count, int mode, int numbers) {
        switch (numbers) {
            case 0:
            case 1:
            case 2:
                emit(StringHelper.joinObjects(RegistryKeyA.token(""), count, Spacers.space(""), mode, "\t", numbers, RegistryKeyA.token("")));
                break;

            case 3:
                emit(StringHelper.joinObjects(Spacers.space(""), count, RegistryKeyA.token(""), mode, Spacers.space("")));
                break;

            default:
                emit(StringHelper.joinObjects(RegistryKeyA.token(""), count, Spacers.space(""), mode));
                break;
        }
    }

    @Override
    public void writePair(int currentAddress, int lastIp) {
        emit(StringHelper.joinObjects(RegistryKeyA.token(""), currentAddress, Spacers.space(""), lastIp));
    }

    @Override
    public void writeNamedObject(int sigTag, int outerTag, String valueTag, Object sigSequence) {
        emit(StringHelper.joinObjects(RegistryKeyA.token(""), sigTag, Spacers.space(""), valueTag, RegistryKeyA.token(""), sigSequence));
    }

    @Override
    public void flush() {
        emit(RegistryKeyA.token(""));
    }
}
