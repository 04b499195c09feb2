/* Stand-in for the Korea billing library: one order; payType 5 is Google Play, 4 ONE store. */
package com.dorvafen.unisdk.korea;

public class KoreaPayParams {
	public int payType;
	public String productID, orderID, extProductID, price, roleId, serverId, extProductName, tid;
}
