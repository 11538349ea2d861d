/*
 * Declares an empty class with no fields or methods.
 */
package com.rendanix.studio.cricket.util;

public class LiveApi {
}
