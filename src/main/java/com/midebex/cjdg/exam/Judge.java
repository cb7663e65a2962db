package com.midebex.cjdg.exam;

/**
 * 判断题
 *
 */
public class Judge extends Questions{
}
