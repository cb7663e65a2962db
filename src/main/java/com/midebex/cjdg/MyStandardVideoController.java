package com.midebex.cjdg;

public class MyStandardVideoController {
}
