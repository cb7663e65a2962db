package com.midebex.cjdg.college;

/**
 * Document type names; each constant's value is its own name.
 */
public interface DocumentationType {
	/** PDF */
	String PDF = "PDF";
	/** EXCEL */
	String EXCEL = "EXCEL";
	/** PPT */
	String PPT = "PPT";
	/** DOCX */
	String DOCX = "DOCX";
}
