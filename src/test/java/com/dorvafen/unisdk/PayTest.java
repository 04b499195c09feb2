/*
 * Exercises RekuSDK.pay with KoreaApi's success switch, reading the paid order from the game's
 * last result 10 and the orders saved under a per-store key. Each paid order is the JSON printed
 * with result 10, so tests compare it with what StoreUtils holds.
 */
package com.dorvafen.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.dorvafen.unisdk.korea.KoreaApi;
import com.dorvafen.unisdk.korea.utils.StoreUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class PayTest extends GameTest {
	private JSONObject paid(String serverId) throws Exception {
		// Makes KoreaApi.pay succeed; GameTest sets it back to false.
		KoreaApi.paidForTests = true;
		RekuSDK.getInstance().pay(new PayParams("gem100", "100 gems", 1200, "role1", serverId, "order-" + serverId));
		return new JSONObject(last("onResult 10 "));
	}

	@Test
	public void unpaidGivesResult11() {
		RekuSDK.getInstance().pay(new PayParams("gem100", "100 gems", 1200, "role1", "s1", "order-1"));
		assertEquals("not paid: gem100", last("onResult 11 "));
	}

	@Test
	public void paidGoogleOrderIsStoredAndSent() throws Exception {
		JSONObject order = paid("s1");
		assertEquals("134", order.getString("payChannel"));
		assertEquals("gem100", new JSONObject(order.getJSONObject("payData").getString("purchaseData")).get("productId"));
		// Base64 of a 32-byte SHA-256 digest: 32 bytes fill 11 three-byte groups, and 11 × 4 = 44
		// characters.
		assertEquals(44, order.getJSONObject("payData").getString("signature").length());
		assertEquals("{\"orderId\":\"order-s1\",\"price\":\"1200\",\"roleId\":\"role1\",\"serverId\":\"s1\"}",
				order.getJSONObject("extraPayData").toString());
		assertEquals("[" + order + "]", StoreUtils.getString(game, "key_pay_for_google"));
	}

	@Test
	public void onestoreOrderUsesItsChannelAndKey() throws Exception {
		Application app = UniSDK.getInstance().getApplication();
		// forgetGame clears the singletons and payType, but UniApplication.onCreate does not run
		// again, so the application is put back by hand; payType is set only after the reset, then
		// a new activity reads it.
		forgetGame();
		UniSDK.getInstance().setApplication(app);
		GameActivity.payType = "onestore";
		startGame();
		JSONObject order = paid("s1");
		assertEquals("1002", order.getString("payChannel"));
		assertFalse(order.getJSONObject("payData").getString("txid").isEmpty());
		assertEquals("[" + order + "]", StoreUtils.getString(game, "key_pay_for_onestore"));
		assertEquals("", StoreUtils.getString(game, "key_pay_for_google"));
	}

	@Test
	public void checkOrdersResendsThatRolesOrdersKeepsOthersDropsBare() throws Exception {
		JSONObject mine = paid("s1");
		JSONObject other = paid("s2");
		// A stored order with only payChannel, no role or server data.
		RekuSDK.getInstance().storeOrders(new JSONObject().put("payChannel", "134"), "key_pay_for_google", null);
		GameActivity.printed.clear();
		// With no server id nothing is resent.
		RekuSDK.getInstance().checkOrders(null, "role1");
		assertEquals("[]", GameActivity.printed.toString());
		// Resends the s1 order for role1 as result 10, keeps the s2 order stored and drops the
		// bare one.
		RekuSDK.getInstance().checkOrders("s1", "role1");
		assertEquals("[onResult 10 " + mine + "]", GameActivity.printed.toString());
		assertEquals(new JSONArray().put(other).toString(), StoreUtils.getString(game, "key_pay_for_google"));
	}
}
