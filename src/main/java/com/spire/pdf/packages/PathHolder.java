/*
 * Holds one java.awt GeneralPath and offers read access to it.
 */
package com.spire.pdf.packages;

import java.awt.geom.GeneralPath;

/**
 * 图形路径持有者
 * 功能描述：
 * 保存一个图形路径并提供读取。
 */
public class PathHolder {
    private GeneralPath path;

    public GeneralPath getPath() {
        return path;
    }
}
