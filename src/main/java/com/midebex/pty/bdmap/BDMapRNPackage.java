package com.midebex.pty.bdmap;

public class BDMapRNPackage {
}
