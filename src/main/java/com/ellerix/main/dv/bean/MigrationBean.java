/*
 * Pairs a migration flag, false by default, with an email string.
 */
package com.ellerix.main.dv.bean;

public class MigrationBean {

	public boolean is_migrations;
	public String email;
	@Override
	public String toString() {
		return "MigrationBean{" +
				"is_migrations=" + is_migrations +
				", email='" + email + '\'' +
				'}';
	}
}
