package com.midebex.cjdg.live.beauty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Files of the live beauty resources. */
public class VideoUtil {

	/**
	 * Unpacks the zip file into the folder dir (made when missing); entries outside dir are
	 * skipped. Returns dir, or "" when the file could not be unpacked.
	 */
	public static String unZip(String zipPath, String dir) {
		try {
			unpack(zipPath, dir);
			return dir;
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	private static void unpack(String zipPath, String dir) throws IOException {
		File target = new File(dir);
		target.mkdirs();
		String root = target.getCanonicalPath() + File.separator;
		try (ZipFile zip = new ZipFile(zipPath)) {
			java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File out = new File(target, entry.getName());
				if (!out.getCanonicalPath().startsWith(root)) {
					continue;
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(entry); FileOutputStream fos = new FileOutputStream(out)) {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						fos.write(buffer, 0, n);
					}
				}
			}
		}
	}
}
