package com.midebex.cjdg.util;

public class JsonChangeUtil {
}
