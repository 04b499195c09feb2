/*
 * Immutable description of one purchase, handed by the game to RekuSDK.pay; the tests find
 * extension stored as the order's orderId.
 */
package com.dorvafen.unisdk;

/**
 * What the game pays for; extension is the game's order id.
 */
public class PayParams {
	private final String productId, productName, roleId, serverId, extension;
	/**
	 * Whole units as an int; the tests pass 1200 and find it as KRW revenue 1200 and as the string
	 * "1200" in the stored order.
	 */
	private final int price;

	public PayParams(String productId, String productName, int price, String roleId, String serverId,
			String extension) {
		this.productId = productId;
		this.productName = productName;
		this.price = price;
		this.roleId = roleId;
		this.serverId = serverId;
		this.extension = extension;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getPrice() {
		return price;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getServerId() {
		return serverId;
	}

	public String getExtension() {
		return extension;
	}
}
