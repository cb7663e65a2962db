/*
 * A serializable bean holding one document's name, type, path and size, with a plain getter and
 * setter for each.
 */
package com.midebex.cjdg.college;

import java.io.Serializable;

/**
 * A course or article document as the document-type request returns it (documentSize in KB).
 */
public class DocTypeBean implements Serializable {
    private String documentName;
    private String documentType;
    private String documentPath;
    /**
     * A long holding the size in KB; it stays 0 until setDocumentSize is called, just as the
     * strings stay null.
     */
    private long documentSize;

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public long getDocumentSize() {
        return documentSize;
    }

    public void setDocumentSize(long documentSize) {
        this.documentSize = documentSize;
    }
}
