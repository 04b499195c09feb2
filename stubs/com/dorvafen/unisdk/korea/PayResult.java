/* Stand-in for the Korea billing library: a paid order, its store's receipt computed from it. */
package com.dorvafen.unisdk.korea;

import android.util.Base64;

import java.security.MessageDigest;

import org.json.JSONObject;

public class PayResult {
	private final KoreaPayParams params;
	private GooglePayResult google;
	private OnestorePayResult onestore;

	PayResult(KoreaPayParams params) {
		this.params = params;
		try {
			if (params.payType == 5) {
				String data = new JSONObject().put("orderId", params.orderID).put("productId", params.productID)
						.put("purchaseTime", params.tid).toString();
				google = new GooglePayResult(data, sign(data));
			} else if (params.payType == 4) {
				String txId = "TX" + params.tid;
				onestore = new OnestorePayResult(txId, sign(txId + params.orderID + params.price));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String sign(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
		return Base64.encodeToString(digest, Base64.NO_WRAP);
	}

	public int getPayType() {
		return params.payType;
	}

	public KoreaPayParams getPayParams() {
		return params;
	}

	public GooglePayResult getGooglePayResult() {
		return google;
	}

	public OnestorePayResult getOnestorePayResult() {
		return onestore;
	}

	public static class GooglePayResult {
		private final String purchaseData, signature;

		GooglePayResult(String purchaseData, String signature) {
			this.purchaseData = purchaseData;
			this.signature = signature;
		}

		public String getPurchaseData() {
			return purchaseData;
		}

		public String getSignature() {
			return signature;
		}
	}

	public static class OnestorePayResult {
		private final String txId, signData;

		OnestorePayResult(String txId, String signData) {
			this.txId = txId;
			this.signData = signData;
		}

		public String getTxId() {
			return txId;
		}

		public String getSignData() {
			return signData;
		}
	}
}
