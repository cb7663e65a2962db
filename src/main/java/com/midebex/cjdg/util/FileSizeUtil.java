package com.midebex.cjdg.util;

public class FileSizeUtil {
}
