/*
 * Another empty final class in the permission package, holding no state or behavior.
 */
package com.kelin.okpermission;

public final class PermissionPlaceholderExtra {
}
