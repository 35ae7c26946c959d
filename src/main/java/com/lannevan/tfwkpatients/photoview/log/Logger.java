package com.lannevan.tfwkpatients.photoview.log;

/**
 * A simple logging interface.
 */
public interface Logger {

	/**
	 * Send a debug message
	 */
	int d(String tag, String msg);

	/**
	 * Send a debug message.
	 */
	int d(String tag, String msg, Throwable tr);

	/**
	 * Send an info message.
	 */
	int i(String tag, String msg);

	/**
	 * Send an info message.
	 */
	int i(String tag, String msg, Throwable tr);

	/**
	 * Send an error message.
	 */
	int e(String tag, String msg);

	/**
	 * Send an error message.
	 */
	int e(String tag, String msg, Throwable tr);

	/**
	 * Send a verbose message.
	 */
	int v(String tag, String msg);

	/**
	 * Send a verbose message.
	 */
	int v(String tag, String msg, Throwable tr);

	/**
	 * Send a warning message.
	 */
	int w(String tag, String msg);

	/**
	 * Send a warning message.
	 */
	int w(String tag, String msg, Throwable tr);

}
