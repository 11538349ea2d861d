/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.rendanix.studio.cricket.model;

public class TeamNameModel {

}
