package com.midebex.cjdg.common;

public class DigestUtils {
}
