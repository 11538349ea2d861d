/*
 * Holds a process-wide debug flag that is fixed at true and has no setter.
 */
package com.rendanix.studio.cricket.log;

public class Debug {
	private static boolean IS_DEBUG = true;

	public static boolean isDebug() {
		return IS_DEBUG;
	}
}
