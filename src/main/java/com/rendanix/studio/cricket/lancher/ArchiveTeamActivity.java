/*
 * Package-private class in the launcher package that declares no fields, constructors or methods.
 */
package com.rendanix.studio.cricket.lancher;

class ArchiveTeamActivity {
}
