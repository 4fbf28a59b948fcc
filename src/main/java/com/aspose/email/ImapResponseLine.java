package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.collections.generic.List;

class ImapResponseLine {
    private volatile String title;
    private volatile int size;
    private volatile EncodingProvider encoding = EncodingProvider.getDefault();
    private volatile List<byte[]> chunks = new List<byte[]>();
    private volatile String key;
    private volatile int type;
    private volatile String path;

    ImapResponseLine() {
    }

    ImapResponseLine(ImapResponseLine other) {
        this(ArgumentGuard.notNull(other, MessageDecoder.decode(new byte[] {})).getKey(), other.getType(), other.getSize(), other.getTitle(),
                other.getPath(), other.getChunks());
    }

    ImapResponseLine(String key, int type, int size, String title, String path, List<byte[]> chunks) {
        this.key = key;
        this.type = type;
        this.size = size;
        this.title = title;
        this.path = path;
        this.chunks = chunks;
    }

    final String getTitle() {
        return title;
    }

    final String getPath() {
        return path;
    }

    final int getSize() {
        return size;
    }

    final String getKey() {
        return key;
    }

    final int getType() {
        return type;
    }

    public final List<byte[]> getChunks() {
        return chunks;
    }

    final ImapResponseTokenizer createDescriptor() {
        return new ImapResponseTokenizer(getPath());
    }

    @Override
    public String toString() {
        return getTitle();
    }
}
