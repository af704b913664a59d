/* Stand-in for the channel SDK's role report: holds what the game sets. */
package com.lion.ccpay.bean;

public class PlayUserInfo {
	public String roleID;
	public String partyName;
	public String power;
	public int dataType;
	public Integer serverID;
	public String serverName;
	public Long moneyNum;
	public long roleCreateTime;
	public int roleGender;
	public Long roleLevel;
	public long roleLevelUpTime;
	public String roleName;
	public String vip;

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setMoneyNum(long moneyNum) {
		this.moneyNum = moneyNum;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setRoleGender(int roleGender) {
		this.roleGender = roleGender;
	}

	public void setRoleLevel(long roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}
}
