/*
 * Output contract for emitting instructions: methods write ints, pairs, triples, names, objects
 * and several combined records, plus a flush.
 */
package com.spire.pdf.packages;

public interface InstructionWriter
{
	void flush();

	void writeInt(int location);

	void writePair(int i, int louIndex);

	void writeTriple(int i, int varParticipantID, int i1);

	void writeNamedObject(int i, int startId, String name, Object object);

	void writeObject(Object o);

	void writeName(String val);

	void writeOp(int startId, int stopId, String str, Object vector);

	void writeIndexed(int startId, Object object);

	void writeFormat(int startId, int varParticipantID, int louIndex, String str, int val);
}
