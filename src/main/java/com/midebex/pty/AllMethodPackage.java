package com.midebex.pty;

public class AllMethodPackage {
}
