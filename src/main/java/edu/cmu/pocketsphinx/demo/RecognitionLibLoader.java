/*
 * Copies speech model files from the app's "asr" assets into a PocketSphinx folder on external
 * storage, where RecognizerTask builds its decoder paths. The whole asset tree is copied only when
 * that folder is empty. After that, the dictionary and language model of both languages are copied
 * again on every call, overwriting earlier copies. copyAssets recurses, treating an asset path
 * with a nonempty listing as a directory and any other path as a file to stream.
 */
package edu.cmu.pocketsphinx.demo;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 初始化模型库
 * 
 */
public class RecognitionLibLoader {

	public static final String ASSET_DIR = "asr";
	public static final String MODEL_DIR_NAME = "PocketSphinx";
	public static final String CHINESE_DIR = "zh";
	public static final String ENGLISH_DIR = "en";

	public static void loadASRLibrary(Context context) {
		Log.e("", "loadASRLibrary");
		// 获取根目录
		File extDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), MODEL_DIR_NAME);
		// 如果没有这个目录，则创建
		if (!extDir.exists()) {
			extDir.mkdirs();
		}
		// listFiles returns null when the path is not a readable directory; that case counts as
		// empty, so a full copy is attempted.
		File[] files = extDir.listFiles();
		int count = files == null ? 0 : files.length;
		if (count == 0) {
			copyAssets(context, ASSET_DIR, extDir.getAbsolutePath());
		}

		// These four copies write into the zh and en subfolders, which exist only if an earlier
		// full copy created them; otherwise the copy fails and is only logged.
		copyAssets(context,
				new StringBuilder(ASSET_DIR).append("/").append(CHINESE_DIR).append("/").append("asr.dic").toString(),
				new StringBuilder(extDir.getAbsolutePath()).append("/").append(CHINESE_DIR).append("/").append("asr.dic").toString());
		copyAssets(context,
				new StringBuilder(ASSET_DIR).append("/").append(CHINESE_DIR).append("/").append("asr.lm").toString(),
				new StringBuilder(extDir.getAbsolutePath()).append("/").append(CHINESE_DIR).append("/").append("asr.lm").toString());
		copyAssets(context,
				new StringBuilder(ASSET_DIR).append("/").append(ENGLISH_DIR).append("/").append("asr.dic").toString(),
				new StringBuilder(extDir.getAbsolutePath()).append("/").append(ENGLISH_DIR).append("/").append("asr.dic").toString());
		copyAssets(context,
				new StringBuilder(ASSET_DIR).append("/").append(ENGLISH_DIR).append("/").append("asr.lm").toString(),
				new StringBuilder(extDir.getAbsolutePath()).append("/").append(ENGLISH_DIR).append("/").append("asr.lm").toString());
	}

	/**
	 * Every exception is printed and swallowed, so a failed copy leaves a missing or partial file
	 * and the caller still returns normally.
	 */
	private static void copyAssets(Context context, String oldPath, String newPath) {
		String fileNames[];
		try {
			fileNames = context.getAssets().list(oldPath);
			// AssetManager.list gives an empty array for a plain file, so an empty listing is
			// taken to mean a file to copy.
			if (fileNames.length > 0) {
				File file = new File(newPath);
				file.mkdirs();
				for (String fileName : fileNames) {
					copyAssets(context, new StringBuilder(oldPath).append("/").append(fileName).toString(), new StringBuilder(newPath).append("/").append(fileName).toString());
				}
			} else {
				// try-with-resources closes both streams even when a read or write fails.
				try (InputStream is = context.getAssets().open(oldPath);
						FileOutputStream fos = new FileOutputStream(new File(newPath))) {
					// Copies in 1024-byte chunks until read returns -1 at end of stream.
					byte[] buffer = new byte[1024];
					int byteCount = 0;
					while ((byteCount = is.read(buffer)) != -1) {
						fos.write(buffer, 0, byteCount);
					}
					fos.flush();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
