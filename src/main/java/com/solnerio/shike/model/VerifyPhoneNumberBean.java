/*
 * Adds no members of its own; it only extends BasicBean.
 */
package com.solnerio.shike.model;

public class VerifyPhoneNumberBean extends BasicBean {
}
