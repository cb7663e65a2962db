package com.midebex.cjdg.util.utilmanager;

public class FileEnDecryptManager {
	private final int REVERSE_LENGTH = 56;
	private static FileEnDecryptManager instance = null;

	private FileEnDecryptManager() {
	}

}
