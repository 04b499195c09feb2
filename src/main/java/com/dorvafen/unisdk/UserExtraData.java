/*
 * Immutable role data for BI events; in the tests roleID becomes accid and role_id, roleName
 * role_name, and moneyNum coin.
 */
package com.dorvafen.unisdk;

/**
 * The game's role, for BI events.
 */
public class UserExtraData {
	private final String roleID, roleName;
	private final int moneyNum;

	public UserExtraData(String roleID, String roleName, int moneyNum) {
		this.roleID = roleID;
		this.roleName = roleName;
		this.moneyNum = moneyNum;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getMoneyNum() {
		return moneyNum;
	}
}
