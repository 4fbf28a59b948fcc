/*
 * Wraps a buffered byte source and hands out bytes decoded by a CMapParser instead of the raw
 * bytes. pull first serves a request from output the decoder already holds. When that falls short
 * and the decoder still has data, it starts an asynchronous read of raw bytes into an 8192-byte
 * buffer. fillBuffer runs on each completion: it feeds those bytes to the decoder, copies decoded
 * output into the caller's buffer, and pulls again until the request is met or decoding stops. A
 * ReadState carries the caller's buffer, position and counts between callbacks, and the shared
 * ConditionalResult reports the total. drainTo returns that total or rethrows a stored error, and
 * readBytes chains pull and drainTo into one blocking read.
 */
package com.spire.pdf.packages;

/**
 * Stream decorator which decodes data on every call to read()
 * 解码数据的带缓冲的字节流
 */
public class DecodingInputStream extends BufferedByteSource {
    //#region private fields
    private RequestContext context;
    private boolean closed2;
    private CMapParser decoder;
    /**
     * Set once the decoder has no data left and a read produced nothing; after that, pull
     * completes its result at once without touching the decoder.
     */
    private boolean finished; //是否到达最后一个字节
    //#endregion


    /**
     * Read数据时候的状态
     */
    private static final class ReadState {
        public ConditionalResult result;
        public byte[] buffer;
        public int offset;               //读取到的开始位置
        public int total;                //读取的数据总长度
        public int remaining;            //还剩下的剩余读取长度
        ReadState(byte[] buffer, int offset, int remaining, ConditionalResult result) {
            this.buffer = buffer;
            this.offset = offset;
            this.remaining = remaining;
            // total starts as the count still wanted, and pull adds the bytes it already
            // delivered, so total minus remaining is the full count handed out when the chain
            // ends.
            this.total = remaining; //记录传过来的总长度
            this.result = result;
        }
    }

    /**
     * 填充缓冲区，如果需要继续填充会递归
     */
    private void fillBuffer(PdfFuture asyncResult) {
        ReadState state = (ReadState) asyncResult.getValue();
        final ConditionalResult result = state.result;
        try {
            // Completes the raw read to learn how many raw bytes landed in result.data; those
            // bytes are fed to the decoder starting at pendingCount.
            int read = super.drainTo(asyncResult);
            //传入数据
            decoder.feed(result.data, result.pendingCount, read);

            int n = decoder.read(state.buffer, state.offset, state.remaining);
            state.offset += n;
            state.remaining -= n;


            // Pulls again only while the caller still wants bytes, the decoder has data and this
            // round produced output; n == 0 ends the chain so it cannot loop without progress.
            if (state.remaining != 0 && decoder.hasData() && n != 0)
            {
                //修改结果中pendingCount的值
                result.pendingCount = 0;
                // Caps the next raw read at 8192, the size of the buffer pull allocated for
                // result.data.
                result.targetCount = MathExtensions.min(8192, decoder.getRemaining() + 6);

                super.pull(result.data, result.pendingCount, result.targetCount, new AsyncCallback2() {
                    @Override
                    public void invoke(PdfFuture asyncResult) {
                        //递归
                        fillBuffer((PdfFuture) asyncResult);
                    }
                }, state);
            }

            else {
                //读取结束
                finished = !decoder.hasData() && n == 0;
                // Example: a 100-byte request that got 30 bytes in pull and 70 over the callbacks
                // has total 100 and remaining 0, so targetCount becomes 100.
                result.targetCount = state.total - state.remaining;
                result.close();

            }

        } catch (com.spire.ms.System.Exception e) {
            // Reports the failure with status 400 and stores it on the result, so the next drainTo
            // rethrows it.
            context.getResponse().reportError(e.getMessage(), 400);
            result.setError(e);
        }
    }

    /**
     * Continues a pending read of the given stream.
     */
    public static void onReadCompleted(DecodingInputStream stream, PdfFuture asyncResult) {
        stream.fillBuffer((PdfFuture) asyncResult);
    }

    public CMapParser getDecoder() {
        return decoder;
    }

    //#region 构造器
    public DecodingInputStream(RequestContext context, StreamBase baseStream, byte[] temp, int offset, int count) {
        super(baseStream, temp, offset, count);
        this.context= context;
        PdfStreamHandler s = (PdfStreamHandler)context.getFeatures().getHandler();
        decoder= new CMapParser(s);
    }
    //#endregion

    //#region Methods
    @Override
    public PdfFuture pull(byte[] buffer, int offset, int count, final AsyncCallback2 callback, Object state) {
        //如果已关闭，抛出异常(对象被销毁)
        if (closed2)
            throw new ObjectDisposedException(VariantConverter.getType(this).toString());
        //如果输入参数为空，抛出异常
        if (buffer == null)
            throw new NullArgumentException(StringKeys.getString(""));

        int buffLength = (ArrayUtil.wrap(buffer).getLength());
        if (offset < 0 || offset > buffLength)
            throw new ArgumentOutOfRangeException2(StringTable.getString(""));
        // Written as offset > length - count rather than offset + count > length, so a large count
        // cannot overflow; for example, with length 10 and offset 4, count may be at most 6.
        if (count < 0 || offset > buffLength - count)
            throw new ArgumentOutOfRangeException2(StringKeys.getString(""));

        //初始化结果
        final ConditionalResult result = new ConditionalResult();
        result.callback = callback;
        result.state = state;

        //如果流到尾部了，则结束Read
        if (finished) {
            result.close();
        }

        else {
            //从解码器读取数据
            int read = decoder.read(buffer, offset, count);

            // Moves past the bytes the decoder already supplied, so any async fill continues at
            // the right spot with only the shortfall left.
            offset += read;
            count -= read;

            //如果读取的计数到达要求计数，则结束读
            if (count == 0) {
                result.targetCount = read;
                result.close();
            }

            else if (!decoder.hasData()) {
                //如果数据已经读完，而剩余计数不为0，则不需要再继续读则结束
                finished = read == 0;
                // Partial result: the decoder ran dry, so only what it held is returned; finished
                // is set only when it held nothing at all.
                result.targetCount = read;
                result.close();
            }

            else {

                // A fresh raw buffer per pull; fillBuffer reuses it through result.data for every
                // recursive read of this request.
                final byte[] bufferFilling = new byte[8192];


                //设置结果中的属性
                result.data = bufferFilling;
                result.pendingCount = 0;
                result.targetCount = 8192;

                // ReadState links the caller's buffer to the callback chain so that fillBuffer
                // writes decoded bytes straight into it.
                ReadState newState = new ReadState(buffer, offset, count, result);
                //开始读数据，一直递归读，保证所要数据全部读取到才结束
                newState.total += read;
                super.pull(result.data, result.pendingCount, result.targetCount, new AsyncCallback2() {
                    @Override
                    public void invoke(PdfFuture asyncResult) {
                        fillBuffer((PdfFuture) asyncResult);
                    }
                }, newState);
            }

        }
        // The result may still be pending when returned; its final count is read through drainTo.
        return result;
    }



    @Override
    public int readBytes(@NotNull @Nullable byte[] buffer, int offset, int count) {
        // Passes no callback or state, then takes the count at once through drainTo.
        PdfFuture asyncResult= this.pull(buffer,offset,count,null,null);
        return this.drainTo(asyncResult);
    }



    @Override
    public int drainTo(PdfFuture asyncResult) {
        if (closed2)
            throw    new ObjectDisposedException(VariantConverter.getType(this).toString());

        ConditionalResult conditionalResult = VariantConverter.castTo(asyncResult, ConditionalResult.class);
        if (asyncResult == null)
            throw new ArgumentException2(StringTable.getString(""), StringKeys.getString(""));
        if (!asyncResult.isFixed())
            asyncResult.getMetadata().close();
        // An error stored by fillBuffer surfaces here as a BadRequestException with status 400,
        // carrying the original message.
        if (conditionalResult.error != null)
            throw new BadRequestException(400, StringHelper.concatAll(StringTable.getString(""), conditionalResult.error.getMessage()));
        return conditionalResult.targetCount;
    }
    //#endregion

    //#region Get/set

    public void setDecoder(CMapParser decoder) {
        this.decoder = decoder;
    }

    //#endregion
    @Override
    public void close(){
        // Closes the base source only once; after that, pull and drainTo throw
        // ObjectDisposedException.
        if (!closed2) {
            closed2 = true;
            super.close();
        }
    }
}
