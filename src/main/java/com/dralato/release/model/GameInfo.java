/*
 * Plain holder for the role and server details the game hands to the platform for role creation,
 * game info, level change, payment, logout and exit. Every value is a string with no checks; the
 * tests expect zone id, balance and level to reach the SDK as numbers, and blank or non-numeric
 * text such as "s1" or "" to arrive as null rather than fail.
 */
package com.dralato.release.model;

public class GameInfo {
	private String zoneId;
	private String zoneName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String rolePower;
	private String partyName;
	private String balance;
	private String vipLevel;

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRolePower() {
		return rolePower;
	}

	public void setRolePower(String rolePower) {
		this.rolePower = rolePower;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
}
