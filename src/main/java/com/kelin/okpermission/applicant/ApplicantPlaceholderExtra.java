/*
 * Another empty final class in the applicant package, holding no state or behavior.
 */
package com.kelin.okpermission.applicant;

public final class ApplicantPlaceholderExtra {
}
