package com.midebex.cjdg.network;

public class FileLoadUtil {
}
