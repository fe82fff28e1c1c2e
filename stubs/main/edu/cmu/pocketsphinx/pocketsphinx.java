// Stands in for the pocketsphinx engine's module class (the SWIG wrapper over the native library
// libpocketsphinx_jni, which no registry serves). It only keeps the log file path it is given.
package edu.cmu.pocketsphinx;

public class pocketsphinx {

	static String logfile;

	public static void setLogfile(String path) {
		// The path is only stored; the native library writes its log to this file.
		logfile = path;
	}
}
