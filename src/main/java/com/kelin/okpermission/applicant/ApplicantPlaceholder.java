/*
 * Declares an empty final class in the applicant package, with no members.
 */
package com.kelin.okpermission.applicant;

public final class ApplicantPlaceholder {
}
