/*
 * Channel adapter for the Korean market built around UniSDK. initSDK reads config keys; starts
 * AppsFlyer, KoreaApi, the BI manager and a Google advertising ID lookup; and installs activity
 * and SDK listeners. Login, pay, switch-account and logout go to KoreaApi, whose listener turns
 * outcomes into UniSDK result codes or a LoginResult. Successful payments are also saved per store
 * through StoreUtils, so checkOrders can report them again later for a matching server and role.
 * Glink is initialized lazily by startGLink, which needs the yht login result captured by the SDK
 * listener.
 */
package com.dorvafen.unisdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.joytea.zdxbisdk.BiManager;
import com.dorvafen.unisdk.korea.IKoreaListener;
import com.dorvafen.unisdk.korea.KoreaApi;
import com.dorvafen.unisdk.korea.KoreaInitParams;
import com.dorvafen.unisdk.korea.KoreaPayParams;
import com.dorvafen.unisdk.korea.PayResult;
import com.dorvafen.unisdk.korea.UserInfo;
import com.dorvafen.unisdk.korea.platform.IKoreaLogoutListener;
import com.dorvafen.unisdk.korea.utils.StoreUtils;
import com.dorvafen.unisdk.yht.YhtLoginResult;
import com.naver.glink.android.sdk.Glink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RekuSDK {
    private static RekuSDK instance;
    /**
     * Kept from initSDK so that startGLink can pass them to initCafe later.
     */
    private String naverClientID, naverClientSecret;
    private int naverCafeID;
    /**
     * The PayParams from the latest pay call, read back when a purchase succeeds to send the
     * AppsFlyer purchase event.
     */
    private PayParams payData;
    /**
     * Selects the store: "onestore" in any letter case picks ONE store, and any other value picks
     * Google. It holds "google" until initSDK overwrites it from KOREA_PAY_TYPE.
     */
    private String payType;
    /**
     * Storage keys under which each store's saved orders are kept as a JSON array string.
     */
    private static final String KEY_GOOGLE = "key_pay_for_google";
    private static final String KEY_ONESTORE = "key_pay_for_onestore";
    /**
     * Becomes true after the first delayed startGLink run has called initCafe, so later runs only
     * open the home screen.
     */
    private boolean cafeInited;
    /**
     * Set by the SDK listener's onYhtResult; startGLink does nothing while this is null.
     */
    private YhtLoginResult lastLoginResult;

    private RekuSDK() {
        payType = "google";
        cafeInited = false;
    }

    public static RekuSDK getInstance() {
        if (instance == null) {
            instance = new RekuSDK();
        }
        return instance;
    }

    /**
     * Initializes Glink with the Naver credentials and cafe ID, links the game user, turns on
     * video recording and registers listeners; most of those listeners are empty. Exceptions are
     * printed and not rethrown.
     */
    private void initCafe(String gameUserId, String clientID, String clientSecret, int cafeID) {
        try {
            Glink.init(clientID, clientSecret, cafeID);
            // startGLink passes the yht login username as the game user ID.
            Glink.syncGameUserId(UniSDK.getInstance().getContext(), gameUserId);
            Glink.setUseVideoRecord(UniSDK.getInstance().getContext(), true);

            Glink.setOnSdkStartedListener(new Glink.OnSdkStartedListener() {
                @Override
                public void onSdkStarted() {

                }
            });
            Glink.setOnSdkStoppedListener(new Glink.OnSdkStoppedListener() {
                @Override
                public void onSdkStopped() {
                }
            });
            Glink.setOnClickAppSchemeBannerListener(new Glink.OnClickAppSchemeBannerListener() {
                @Override
                public void onClickAppSchemeBanner(final String appScheme) {
                    // Posted to the main thread. It reports result code 40 with the scheme to
                    // UniSDK and then closes the cafe screen.
                    UniSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            UniSDK.getInstance().onResult(40, appScheme);
                            Glink.stop(UniSDK.getInstance().getContext());
                        }
                    });
                }
            });
            Glink.setOnJoinedListener(new Glink.OnJoinedListener() {
                @Override
                public void onJoined() {
                }
            });
            Glink.setOnPostedArticleListener(new Glink.OnPostedArticleListener() {
                @Override
                public void onPostedArticle(int menuId, int imageCount, int videoCount) {
                }
            });
            Glink.setOnPostedCommentListener(new Glink.OnPostedCommentListener() {
                @Override
                public void onPostedComment(int articleId) {
                }
            });
            Glink.setOnVotedListener(new Glink.OnVotedListener() {
                @Override
                public void onVoted(int articleId) {
                }
            });
            Glink.setOnWidgetScreenshotClickListener(new Glink.OnWidgetScreenshotClickListener() {
                @Override
                public void onScreenshotClick() {
                    // Captures the current activity to a PNG and opens an image post with that
                    // file URI.
                    String path = screenshot(UniSDK.getInstance().getContext());
                    Glink.startImageWrite(UniSDK.getInstance().getContext(), -1, "screen shot!", "스크린샷 테스트", path);
                }
            });
            Glink.setOnRecordFinishListener(new Glink.OnRecordFinishListener() {
                @Override
                public void onRecordFinished(String uri) {
                    // The URI of the recorded video goes straight into a new video post.
                    Glink.startVideoWrite(UniSDK.getInstance().getContext(), -1, "동영상 녹화", "녹화", uri);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a new thread because getAdvertisingIdInfo blocks and may not be called on the main
     * thread. Its result is written to RekuHelper.googleAdId, which becomes an empty string if the
     * lookup throws or returns nothing.
     */
    private void getGoogleAdID() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String id = "";
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(UniSDK.getInstance().getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (adInfo != null) {
                    id = adInfo.getId();
                }
                RekuHelper.googleAdId = id;
            }
        }).start();
    }

    /**
     * Appends one order to the JSON array stored under key, starting from "[]" when nothing is
     * saved yet. When payParams is given, an extraPayData object is added to result in place, and
     * checkOrders later matches on its serverId and roleId. Because the same object is changed,
     * the JSON that onPaySuccess reports afterwards also carries extraPayData.
     */
    public void storeOrders(JSONObject result, String key, KoreaPayParams payParams) {
        Log.d("UniSDK", "begin store order:");
        Log.d("UniSDK", result.toString());
        String savedOrders = StoreUtils.getString(UniSDK.getInstance().getContext(), key);
        if (TextUtils.isEmpty(savedOrders)) {
            savedOrders = "[]";
        }
        try {
            if (payParams != null) {
                Log.d("UniSDK", "store order pay data info:");
                JSONObject extra = new JSONObject();
                extra.put("orderId", payParams.orderID);
                extra.put("price", payParams.price);
                extra.put("roleId", payParams.roleId);
                extra.put("serverId", payParams.serverId);
                result.put("extraPayData", extra);
            }

            // If the saved text is not a valid JSON array, the JSONException is printed and
            // nothing is written.
            JSONArray array = new JSONArray(savedOrders);
            array.put(result);
            StoreUtils.putString(UniSDK.getInstance().getContext(), key, array.toString());
            Log.d("UniSDK", "store order success." + result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles saved orders for the current store. Each order whose extraPayData serverId and
     * roleId equal the arguments is reported again with code 10, and the other orders are kept.
     * Example: with saved orders for (s1, r1) and (s1, r2), calling checkOrders("s1", "r1")
     * reports the first and stores only the second. A null serverId or roleId never matches, so
     * every order that has pay data is kept.
     */
    public void checkOrders(String serverId, String roleId) {
        Log.d("UniSDK", "check last pay failed. serverId:" + serverId + "; roleId:" + roleId);
        String key = KEY_GOOGLE;
        if (payType.equalsIgnoreCase("onestore")) {
            key = KEY_ONESTORE;
        }
        String saved = StoreUtils.getString(UniSDK.getInstance().getContext(), key);
        if (!TextUtils.isEmpty(saved)) {
            try {
                JSONArray array = new JSONArray(saved);
                JSONArray newArray = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject order = array.getJSONObject(i);
                    JSONObject extra = order.optJSONObject("extraPayData");
                    // orders without pay data are dropped
                    if (extra != null) {
                        String oServerId = extra.optString("serverId");
                        String oRoleId = extra.optString("roleId");
                        Log.d("UniSDK", "handle last pay failed. last serverId:" + oServerId + "; last roleId:" + oRoleId);
                        Log.d("UniSDK", order.toString());
                        if (serverId != null && serverId.equals(oServerId) && roleId != null && roleId.equals(oRoleId)) {
                            Log.d("UniSDK", "handle last pay success. ");
                            UniSDK.getInstance().onResult(10, order.toString());
                        } else {
                            newArray.put(order);
                        }
                    }
                }
                // Written back even when nothing matched, so the stored list is replaced by the
                // orders that remain.
                StoreUtils.putString(UniSDK.getInstance().getContext(), key, newArray.toString());
            } catch (Exception e) {
                // On a parse error nothing is written back, so the stored list stays as it was.
                e.printStackTrace();
            }
        }

    }

    /**
     * Naver values are kept in fields for the later startGLink call; the other keys only feed
     * KoreaInitParams and AppsFlyer.
     */
    public void initSDK(SDKParams params) {
        naverClientID = params.getString("NAVER_CLIENT_ID");
        naverClientSecret = params.getString("NAVER_CLIENT_SECRET");
        naverCafeID = params.getInt("NAVER_CAFE_ID");

        String naverClientName = params.getString("NAVER_CLIENT_NAME");
        String onestoreInitMode = params.getString("ONESTORE_INIT_MODE");
        String onestoreAppID = params.getString("ONESTORE_APP_ID");
        String googleClientID = params.getString("GOOGLE_SERVER_CLIENT_ID");
        String googlePayKey = params.getString("GOOGLE_PAY_KEY");
        // pay and checkOrders read payType, so this overwrite must happen before either of them is
        // called.
        payType = params.getString("KOREA_PAY_TYPE");

        String appsflyerDevId = params.getString("APPSFLAYER_DEV_KEY");

        AppsFlyer.initSDK(UniSDK.getInstance().getContext(), appsflyerDevId);

        KoreaInitParams initParams = new KoreaInitParams(naverClientID, naverClientSecret, naverClientName,
                onestoreInitMode, onestoreAppID, googleClientID, googlePayKey);
        // KoreaApi reports back through this listener. Init, login-failure and pay outcomes become
        // UniSDK result codes, and a successful login becomes a LoginResult via encodeLoginResult.
        KoreaApi.init(UniSDK.getInstance().getContext(), initParams, new IKoreaListener() {

            @Override
            public void onPaySuccess(PayResult result) {
                Log.d("UniSDK", "pay success");
                // A type 5 (Google) result carries purchase data and a signature, and a type 4
                // (ONE store) result carries txid and signData. Each is stored under its own key
                // and then reported with code 10.
                if (result.getPayType() == 5) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("payChannel", "134");
                        JSONObject data = new JSONObject();
                        data.put("purchaseData", result.getGooglePayResult().getPurchaseData());
                        data.put("signature", result.getGooglePayResult().getSignature());
                        json.put("payData", data);
                        storeOrders(json, KEY_GOOGLE, result.getPayParams());
                        UniSDK.getInstance().onResult(10, json.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (result.getPayType() == 4) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("payChannel", "1002");
                        JSONObject data = new JSONObject();
                        data.put("txid", result.getOnestorePayResult().getTxId());
                        data.put("signData", result.getOnestorePayResult().getSignData());
                        json.put("payData", data);
                        storeOrders(json, KEY_ONESTORE, result.getPayParams());
                        UniSDK.getInstance().onResult(10, json.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after either branch, and also when the type matches neither one. It uses
                // payData from the latest pay call.
                AppsFlyer.userBuy(UniSDK.getInstance().getSDKUserID(), payData);
            }


            @Override
            public void onPayFailed(int code, String message) {
                Log.d("UniSDK", "pay failed.");
                UniSDK.getInstance().onResult(11, message);
            }

            @Override
            public void onLoginFailed(int code, String message) {
                Log.d("UniSDK", "login failed.");
                UniSDK.getInstance().onResult(5, message);
            }

            @Override
            public void onInitSuccess() {
                UniSDK.getInstance().onResult(1, "init success");
            }

            @Override
            public void onInitFailed() {
                Log.d("UniSDK", "init failed.");
                UniSDK.getInstance().onResult(2, "init failed");
            }

            @Override
            public void onLoginSuccess(UserInfo user) {
                Log.d("UniSDK", "login success. ");
                UniSDK.getInstance().onLoginResult(encodeLoginResult(user));
            }
        });
        // If BI setup throws, the exception is printed, the launch event is skipped and initSDK
        // goes on.
        try {
            BiManager.getInstance().initBi(UniSDK.getInstance().getContext());
            BiManager.getInstance().debug(true);
            RekuAnalytics.luanch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Forwards pause and resume to the BI manager, and forwards destroy and activity results
        // to KoreaApi.
        UniSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onPause() {
                BiManager.getInstance().onPauseBi(UniSDK.getInstance().getContext());
            }

            @Override
            public void onResume() {
                BiManager.getInstance().onResumeBi(UniSDK.getInstance().getContext());
            }

            @Override
            public void onDestroy() {
                KoreaApi.onDestroy(UniSDK.getInstance().getContext());
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                KoreaApi.onActivityResult(requestCode, resultCode, data);
            }

        });
        // Only onYhtResult acts here: it keeps the yht login result that startGLink needs.
        UniSDK.getInstance().setSDKListener(new IUniSDKListener() {

            @Override
            public void sendCallback(EnumCallback cb, String userInfo) {

            }

            @Override
            public void onYhtResult(LoginResult result, YhtLoginResult yhtLoginResult) {
                lastLoginResult = yhtLoginResult;
            }

            @Override
            public void onSwitchAccount(LoginResult result) {

            }

            @Override
            public void onSwitchAccount() {

            }

            @Override
            public void onResult(int code, String result) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onLoginResult(LoginResult loginResult) {

            }
        });
        // Starts the background ad ID lookup, then installs RekuHelper, whose getGoogleAdId
        // returns empty until that lookup finishes.
        getGoogleAdID();
        UniHelper.getInstance().setPugin(new RekuHelper(UniSDK.getInstance().getContext()));
    }

    /**
     * loginType is always 1 and the password is empty. The extension JSON holds the provider token
     * and a channelId chosen by user.loginType. For Naver, the token itself is also used as the
     * ID. Example: a Google login with token t and id g gives id g and extension
     * {"token":"t","channelId":"134"}. An unmatched type gives "{}" and an empty ID.
     */
    private LoginResult encodeLoginResult(UserInfo user) {
        int loginType = 1;
        String channel = UniSDK.getInstance().getCurrChannel() + "";
        String password = "";
        String sdkVersion = UniSDK.getInstance().getSDKVersion();
        String version = UniSDK.getInstance().getGameVersion();

        String extension = "";
        String id = "";
        try {
            JSONObject json = new JSONObject();
            switch (user.loginType) {
                case 1:
                    json.put("token", user.naverToken.token);
                    id = user.naverToken.token;
                    json.put("channelId", "1001");
                    Log.d("UniSDK", "naver token type:" + user.naverToken.tokenType);
                    break;
                case 2:
                    json.put("token", user.googleToken.token);
                    id = user.googleToken.id;
                    json.put("channelId", "134");
                    break;
                case 3:
                    json.put("token", user.facebookToken.token);
                    id = user.facebookToken.userId;
                    json.put("channelId", "74");
                    break;
                default:
                    break;
            }
            extension = json.toString();
        } catch (Exception e) {
            // If building the JSON throws, for example on a null token object, extension stays ""
            // and id keeps whatever was set before the throw.
            e.printStackTrace();
        }
        return new LoginResult(loginType, "", channel, id, password, extension, sdkVersion, version);
    }

    public void login() {
        KoreaApi.login(UniSDK.getInstance().getContext());
    }

    public void switchAccount() {
        KoreaApi.switchAccount(UniSDK.getInstance().getContext());
    }

    public void logout() {
        // The success listener is empty, so no result is sent to UniSDK from here.
        KoreaApi.logout(UniSDK.getInstance().getContext(), new IKoreaLogoutListener() {
            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Opens the cafe home on the main thread without calling initCafe; only startGLink initializes
     * Glink.
     */
    public void showGLink() {
        UniSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Glink.startHome(UniSDK.getInstance().getContext());
            }
        });
    }

    /**
     * Maps PayParams onto KoreaPayParams. The extension serves as both the order ID and the
     * external product ID, and tid is the current time in milliseconds. storeOrders later copies
     * orderID, price, roleId and serverId from these params.
     */
    public void pay(PayParams params) {
        payData = params;
        // 5 is Google and 4 is ONE store, matching the checks in onPaySuccess.
        int payTypeCode = 5;
        if (payType.equalsIgnoreCase("onestore")) {
            payTypeCode = 4;
        }
        KoreaPayParams payParams = new KoreaPayParams();
        payParams.payType = payTypeCode;
        payParams.productID = params.getProductId();
        payParams.orderID = params.getExtension();
        payParams.extProductID = params.getExtension();
        // The price becomes a string by concatenation, so 3300 is sent as "3300".
        payParams.price = params.getPrice() + "";
        payParams.roleId = params.getRoleId();
        payParams.serverId = params.getServerId();
        payParams.extProductName = params.getProductName();
        payParams.tid = System.currentTimeMillis() + "";
        KoreaApi.pay(UniSDK.getInstance().getContext(), payParams);
    }

    public void startGLink() {
        if (lastLoginResult != null) {
            // new Handler() binds to the calling thread's Looper, so startGLink must be called on
            // a thread that has one. The runnable then runs there after one second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // initCafe runs only on the first delayed run; later runs go straight to
                    // startHome.
                    if (!cafeInited) {
                        initCafe(lastLoginResult.getUsername(), naverClientID, naverClientSecret, naverCafeID);
                        cafeInited = true;
                    }
                    Glink.startHome(UniSDK.getInstance().getContext());
                }
            }, 1000);
        }
    }

    /**
     * Captures the root view through its drawing cache into a PNG named screenshot plus the
     * current milliseconds, in the app's private files directory. It returns the file URI string,
     * or null if creating the file throws.
     */
    public String screenshot(Activity activity) {
        String fileUri = null;

        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();

        // Enable cache to allow capturing the rendered bitmap
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap screenshot = view.getDrawingCache(true);

        String filename = "screenshot" + System.currentTimeMillis() + ".png";

        try {
            File file = new File(activity.getFilesDir(), filename);
            file.createNewFile();
            fileUri = file.toURI().toString();
            // try-with-resources closes the stream even if compress throws. The quality value 100
            // has no effect for the lossless PNG format.
            try (OutputStream outputStream = new FileOutputStream(file)) {
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
        } catch (IOException io) {
            io.printStackTrace();
        }
        // Disable cache after usage
        view.setDrawingCacheEnabled(false);
        return fileUri;
    }

}
