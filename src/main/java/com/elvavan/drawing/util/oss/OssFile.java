/*
 * Pairs an object key with the last segment of its path.
 */
package com.elvavan.drawing.util.oss;

/**
 * OSS 中的一个文件：fileId 是对象 key，fileName 是 key 的最后一段。
 */
public class OssFile {

    private final String fileId;
    private final String fileName;

    public OssFile(String fileId) {
        this.fileId = fileId;
        // lastIndexOf gives -1 when there is no slash, so the +1 makes the whole key the name; for
        // example, lessons/02-shapes.mp4 gives 02-shapes.mp4.
        this.fileName = fileId.substring(fileId.lastIndexOf('/') + 1);
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }
}
