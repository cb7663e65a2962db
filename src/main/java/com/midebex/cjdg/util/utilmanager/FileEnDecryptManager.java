package com.midebex.cjdg.util.utilmanager;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Keeps downloaded course videos from playing outside the app: the first REVERSE_LENGTH bytes of
 * the file are stored in reverse order. Reversing them again restores the file, so InitEncrypt
 * and Initdecrypt do the same step.
 */
public class FileEnDecryptManager {
	private final int REVERSE_LENGTH = 56;
	private static FileEnDecryptManager instance = null;

	private FileEnDecryptManager() {
	}

	public static synchronized FileEnDecryptManager getInstance() {
		if (instance == null) {
			instance = new FileEnDecryptManager();
		}
		return instance;
	}

	/** Scrambles the head of a downloaded file. */
	public boolean InitEncrypt(String path) {
		return reverseHead(path);
	}

	/** Restores the head of a scrambled file before it is played. */
	public boolean Initdecrypt(String path) {
		return reverseHead(path);
	}

	private boolean reverseHead(String path) {
		try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
			int len = (int) Math.min(REVERSE_LENGTH, file.length());
			byte[] head = new byte[len];
			file.readFully(head);
			for (int i = 0, j = len - 1; i < j; i++, j--) {
				byte b = head[i];
				head[i] = head[j];
				head[j] = b;
			}
			file.seek(0);
			file.write(head);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
