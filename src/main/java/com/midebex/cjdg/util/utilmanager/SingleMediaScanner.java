package com.midebex.cjdg.util.utilmanager;

public class SingleMediaScanner {
}
