package com.spire.pdf.packages;

import java.util.Collections;
import java.util.Set;

/**
 * 解析结果类 Parse Result class
 * 存储解析操作的结果信息 Stores result information of parsing operation
 */
public class ParseResult {
    private final Set names;
    private final boolean empty;
    private final ParseFailure error;
    private int[] indices;

    /**
     * 获取错误 Get error
     * 返回解析过程中的错误信息 Returns error information from parsing process
     * @return 异常对象 Exception object
     */
    public Exception getError() {
        if(this.error != null) {
            return this.error;
        }
        else if(!(this.names.isEmpty())){
            return new ParseFailure(ValidationMessages.getMessage(""));
        }
        else {
            return null;
        }
    }

    /**
     * 获取名称集合 Get names set
     * 返回解析到的名称集合 Returns parsed names set
     * @return 名称集合 Names set
     */
    public Set getNames() {
        return this.names;
    }

    /**
     * 构造函数 Constructor
     * @param source 源对象 Source object
     * @param indices 整数数组 Integer array
     * @param extra 整数数组 Integer array
     * @param failures 解析失败数组 ParseFailure array
     */
    public ParseResult(ParseSource source, int[] indices, int[] extra, ParseFailure[] failures) {
        this.names = Collections.unmodifiableSet(source.getEntries());
        this.empty = false;
        this.error =  failures[0];

        this.indices = indices;
    }

    /**
     * 判断是否为空 Check if is empty
     * @return 是否为空 Whether is empty
     */
    public boolean isEmpty() {
        return this.empty;
    }

    /**
     * 构造函数 Constructor
     * @param source 源对象 Source object
     * @param index 整数 Integer
     * @param count 整数 Integer
     * @param failure 解析失败 ParseFailure
     */
    public ParseResult(ParseSource source, int index, int count, ParseFailure failure) {
        this.names = Collections.unmodifiableSet(source.getEntries());
        this.empty = false;

        this.error= failure;
    }

    /**
     * 是否有索引 Whether has indices
     * @return 是否有索引 Whether has indices
     */
    public boolean hasIndices() {
        if(this.indices != null) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 构造函数 Constructor
     * @param source 源对象 Source object
     */
    public ParseResult(ParseSource source) {
        this.names = Collections.unmodifiableSet(source.getEntries());
        this.empty = this.names.isEmpty();
        this.error= null;
    }


}
