/*
 * Registers itself as the process-wide default uncaught-exception handler and keeps the previous
 * one. On a crash whose stack passes through this package, it appends one JSON record to the log
 * file, built from the message, the first matching frame and the current tracking id. It then
 * hands the crash to the previous handler so normal crash handling still runs. SybeNoLogic later
 * copies the file into its queue and calls deleteLogFile.
 */
package cn.sybeno.trackingcode.android;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.Thread.UncaughtExceptionHandler;

class SybeNoCrashHandler implements UncaughtExceptionHandler {

	private UncaughtExceptionHandler defaultHandler;

	private String logPath;

	private String trackingId;

	/**
	 * The prior handler must be captured before this one is registered; in the reverse order
	 * defaultHandler would point to this object and the final delegation would call itself.
	 */
	SybeNoCrashHandler(String path) {
		this.logPath = path;
		if (this.defaultHandler == null) {
			this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	void setTrackingId(String sid) {
		this.trackingId = sid;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		FileOutputStream fos = null;
		if (ex != null) {
			if (ex != null) {
				StackTraceElement[] stes = ex.getStackTrace();
				if (stes != null) {
					for (StackTraceElement ste : stes) {
						if (ste != null) {
							String className = ste.getClassName();
							if (className != null) {
								// Only the first frame from this package is recorded; the break
								// limits each crash to one record.
								if (className.contains(this.getClass()
										.getPackage().getName())) {
									StringBuffer sb = null;
									if (sb == null) {
										sb = new StringBuffer();
									}
									sb.append(ex.getLocalizedMessage())
											.append("@")
											.append(ste.getClassName())
											.append(".")
											.append(ste.getMethodName())
											.append("(line:")
											.append(ste.getLineNumber())
											.append(")");
									String json = RequstUtils.buildPeJson(trackingId,sb.toString());
									if (fos == null) {
										try {
											fos = new FileOutputStream(logPath,true);
											fos.write(json.getBytes());
											fos.flush();
											fos.close();
										} catch (FileNotFoundException fnfe) {
										} catch (IOException ioe) {
										}
									}
									break;
								}
							}
						}
					}
				}
			}
		}
		this.defaultHandler.uncaughtException(thread, ex);
	}

	void deleteLogFile() {
		File file = new File(this.logPath);
		if (file.exists()) {
			file.delete();
		}
	}

}
