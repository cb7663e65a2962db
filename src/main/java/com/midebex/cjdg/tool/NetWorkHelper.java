package com.midebex.cjdg.tool;

public class NetWorkHelper {
}
