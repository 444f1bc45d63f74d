/*
 * Static helpers that delete a directory tree and extract a zip archive into a directory, each
 * reporting success as a boolean.
 */
package co.jaldera.livewallpaper.ld347087;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FileUtils {
	
	/**
	 * 删除指定目录
	 * 
	 * @param path
	 *            目录绝对路径
	 */
	public static boolean deleteRecursively(String path) {
		// Only the final delete of the top directory sets the result. Child deletions go
		// unchecked, so a child left behind makes that final delete fail and the method return
		// false.
		boolean deleteSuccess = false;
		File dirFile = new File(path);
		// A path that does not exist returns false without touching anything.
		if (dirFile.exists()) {
			File[] fileList = dirFile.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					// Subdirectories are emptied and removed depth first before their parent is
					// deleted.
					deleteRecursively(fileList[i].toString());
				} else {
					fileList[i].delete();
				}
			}
			deleteSuccess = dirFile.delete();
		}
		return deleteSuccess;
	}

	/**
	 * 解压Zip文件
	 * 
	 * @param zipFile
	 *            zip文件
	 * @param targetDir
	 *            目标路径
	 */
	public static boolean unzip(String zipFile, String targetDir) {
		String strEntry;
		try {
			if (!new File(targetDir).exists()) {
				new File(targetDir).mkdirs();

			}
			// targetDir must end with the separator because entry names are appended to it
			// directly when each File is built below; otherwise false is returned after the
			// directory may already have been created.
			if (!targetDir.endsWith(File.separator))
				return false;

			String targetPath = new File(targetDir).getCanonicalPath() + File.separator;

			try (ZipFile file = new ZipFile(zipFile)) {
				Enumeration<? extends ZipEntry> entries = file.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();

					strEntry = entry.getName();

					File entryFile = new File(targetDir + strEntry);
					// Each entry's canonical path must stay under the canonical target. For
					// example, an entry named ../a resolves outside it and ends the whole
					// extraction with false, while files already written remain.
					if (!(entryFile.getCanonicalPath() + File.separator).startsWith(targetPath)) {
						return false;
					}

					// Directory entries only create their directories and carry no data.
					if (entry.isDirectory()) {
						entryFile.mkdirs();
						continue;
					}

					// Missing parent directories are created so that the file creation and the
					// output stream below can succeed.
					if (!entryFile.exists()) {
						if (!entryFile.getParentFile().exists()) {
							entryFile.getParentFile().mkdirs();
						}
						entryFile.createNewFile();
					}

					entryFile.createNewFile();
					try (InputStream in = file.getInputStream(entry);
							FileOutputStream fos = new FileOutputStream(entryFile)) {

						int buffersize = 10 * 1024;
						byte[] zbuf = new byte[buffersize];
						int len;
						// Copies the entry in 10 KB chunks until read returns -1, flushing after
						// each write.
						while ((len = in.read(zbuf)) != -1) {
							fos.write(zbuf, 0, len);
							fos.flush();
						}
					}
				}
			}
		} catch (IOException e) {
			// Any IOException, from opening the archive or from any entry, is printed and reported
			// as false.
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
