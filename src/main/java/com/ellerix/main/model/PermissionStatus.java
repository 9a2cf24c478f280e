/*
 * Holds two yes/no flags, one for permission and one for subscription; both are primitives, so an
 * unset flag reads as false.
 */
package com.ellerix.main.model;

public class PermissionStatus {
	private boolean permission_status;
	private boolean subscribe_status;

	public boolean isPermission_status() {
		return permission_status;
	}

	public boolean isSubscribe_status() {
		return subscribe_status;
	}

	public void setPermission_status(boolean permission_status) {
		this.permission_status = permission_status;
	}

	public void setSubscribe_status(boolean subscribe_status) {
		this.subscribe_status = subscribe_status;
	}

	/**
	 * Prints each flag as true or false; a primitive boolean has no null state.
	 */
	@Override
	public String toString() {
		return "PermissionStatus{" +
				"permission_status=" + permission_status +
				", subscribe_status=" + subscribe_status +
				'}';
	}
}
