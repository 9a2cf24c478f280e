/*
 * Declares an empty final class in the permission package, with no members.
 */
package com.kelin.okpermission;

public final class PermissionPlaceholder {
}
