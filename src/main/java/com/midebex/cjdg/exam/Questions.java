/*
 * Empty base for question kinds; its private id has no accessor.
 */
package com.midebex.cjdg.exam;

/**
 * 题目
 * */
public class Questions {
	private int id;
}
