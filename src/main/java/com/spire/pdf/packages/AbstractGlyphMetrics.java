/*
 * Answers the PointMapping interface with fixed results: each get method returns one of the public
 * fields advance, originX or originY, or a constant 0 or 1, and subclasses supply close, applyTo,
 * applyInverseTo, mapIndex, getIndex and isSupported. Callers set the fields directly and the
 * getters read them back. Some calls accept a single input: xorWords and combine need node 0,
 * storeWords needs both arguments zero, and reset never returns normally.
 */
package com.spire.pdf.packages;

public abstract class AbstractGlyphMetrics implements PointMapping {

    /**
     * Returned by shiftLeft, getBlockSize, getRounds and getBufferSize, and by xorWords when node
     * is 0.
     */
    public int advance =0;
    /**
     * Read only by getIvLength.
     */
    public int originX =0;
    /**
     * Returned by getChecksum, getPosition, getCounter and shiftRight, and by combine when node is
     * 0.
     */
    public int originY =0;
    @Override
    public int readWord( int width){
        return 1;
    }
    public abstract void close();
    @Override
    public int shiftLeft( int count){
        return advance;
    }
    @Override
    public int getMode() {
        return 0;
    }
    @Override
    public int getBlockSize(){
        return advance;
    }
    @Override
    public abstract ColorOutput applyTo( ColorOutput id,  int bounds);
    @Override
    public int getRounds(){
        return advance;
    }
    @Override
    public abstract int mapIndex(int code);
    @Override
    public int getChecksum(){
        return originY;
    }
    @Override
    public int getPosition(){
        return originY;
    }
    @Override
    public  ImageTile encryptBlock(ImageTile id){
        // The given tile is changed in place and returned, so the caller's own object becomes
        // (0,0); null yields a new tile instead.
        if (id!=null)
        {
            id.x = 0;
            id.y =0;
            return id;
        }
        else
        {
            return new ImageTile(0, 0);
        }
    }
    public abstract boolean isSupported(int coverage);
    @Override
    public int getState(){
        return 0;
    }
    @Override
    public abstract ColorOutput applyInverseTo( ColorOutput id,  int op);
    @Override
    public int getKeyLength(){
        return 0;
    }
    @Override
    public int xorWords(int node,  int index){
        // The index argument is ignored; any node other than 0 throws.
        if (node == 0)
        {
            return advance;
        }
        throw new RuntimeException(GlyphMessages.decryptText(""));
    }
    @Override
    public int mixWord( int index){
        return 0;
    }
    @Override
    public int getFlags(){
        return 1;
    }
    @Override
    public void storeWords( int count,  int encoding){
        if (count!=0||encoding!=0){
            throw new RuntimeException();
        }
    }
    @Override
    public int getOffset(){
        return 0;
    }
    @Override
    public int getIvLength(){
        return originX;
    }
    @Override
    public int getCounter(){
        return originY;
    }
    @Override
    public  ImageTile decryptBlock(ImageTile id){
        if (id!=null)
        {
            // Same pattern as encryptBlock, except the tile is set to (1,1).
            id.x = 1;
            id.y = 1;
            return id;
        }
        else
        {
            return new ImageTile(1, 1);
        }
    }
    @Override
    public abstract int getIndex(int code);
    @Override
    public int combine(int node,  int index){
        if (node == 0)
        {
            return originY;
        }
        throw new RuntimeException(MetricsText.decryptText(""));
    }
    @Override
    public int shiftRight( int width){
        return originY;
    }
    @Override
    public void reset(){
        throw new EndOfLayoutException();
    }
    @Override
    public int getBufferSize(){
        return advance;
    }
    @Override
    public int lookupSbox( int type){
        return 0;
    }
    @Override
    public int substitute( int value){
        return 1;
    }
    @Override
    public int getStatus(){
        return 0;
    }
}
