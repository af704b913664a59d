/*
 * Mutable login result; TokenListener fills in token once the server replies.
 */
package com.dralato.release.model;

public class UserInfoModel {
	public String id;
	public String userName;
	public String token;
}
