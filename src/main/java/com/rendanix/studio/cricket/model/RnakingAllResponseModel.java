/*
 * Declares an empty public class with no fields or methods.
 */
package com.rendanix.studio.cricket.model;

public class RnakingAllResponseModel {
}
