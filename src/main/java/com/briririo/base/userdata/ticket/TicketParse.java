/*
 * Turns an encrypted ticket into a TokenVo in two stages. parseTicket cuts an AES key and IV out
 * of the app secret and decrypts the Base64 ticket through AesCbcUtil. parseAuthInfo then maps the
 * JSON it gets, including the nested oflKeys array, onto a new TokenVo. Either stage returns null
 * on failure.
 */
package com.briririo.base.userdata.ticket;

import android.text.TextUtils;

import com.briririo.basic.encrypt.AesCbcUtil;
import com.briririo.smarthome.data.OfKeyResult;
import com.briririo.smarthome.data.TokenVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketParse {

    public TicketParse() {

    }

    /**
     * appSecret must be non-null and at least 16 characters long. For a 32-character secret, the
     * key is characters 0–15 and the IV characters 16–31; for exactly 16 characters, key and IV
     * are the same text. A decrypt failure shows up as null or an empty result, and both return
     * null.
     */
    public TokenVo parseTicket(String ticket, String appSecret) {
        // key is the first 16 chars of the secret, iv the last 16
        String key = appSecret.substring(0,16);
        String iv = appSecret.substring(appSecret.length() - 16, appSecret.length());
        String decodeAuthInfo = AesCbcUtil.decrypt(ticket, key, iv, true);
        if (TextUtils.isEmpty(decodeAuthInfo)) {
            return null;
        }
        TokenVo token = parseAuthInfo(decodeAuthInfo);
        return token;
    }

    /**
     * Missing keys give "" from optString and 0 from optInt and optLong, so only malformed JSON or
     * a bad oflKeys entry turns the result into null.
     */
    private TokenVo parseAuthInfo(String jsonString) {
        TokenVo token = new TokenVo();
        try {
            JSONObject jo = new JSONObject(jsonString);
            token.setNickName(jo.optString("nickName"));
            token.setUid(jo.optString("uid"));
            token.setToken(jo.optString("token"));
            token.setExpire(jo.optInt("expire"));
            token.setSvr(jo.optString("svr"));
            token.setOtaUrl(jo.optString("otaUrl"));
            token.setIdentity(jo.optString("identity"));
            token.setCountryNameZh(jo.optString("countryNameZh"));
            token.setCountryNameEn(jo.optString("countryNameEn"));
            token.setPhonecode(jo.optString("phonecode"));
            token.setStaticUrl(jo.optString("staticUrl"));
            token.setTinyuid(jo.optString("tinyuid"));
            token.setSite(jo.optString("site"));
            token.setMacKey(jo.optString("macKey"));
            token.setBindAccount(jo.optString("bindAccount"));
            token.setEmail(jo.optString("email"));
            token.setAvata(jo.optString("avata"));
            token.setOauthUrl(jo.optString("oauthUrl"));
            token.setStoreUrl(jo.optString("storeUrl"));
            token.setStoreAuth(jo.optLong("storeAuth"));

            ArrayList<OfKeyResult> lists = new ArrayList<OfKeyResult>();
            // optString returns the text of the oflKeys value, even when it is a JSON array, and
            // that text is parsed again here; an absent key yields an empty list.
            String ofl = jo.optString("oflKeys");
            JSONArray ja = TextUtils.isEmpty(ofl) ? new JSONArray() : new JSONArray(ofl);
            for (int i = 0; i < ja.length(); i++) {
                // getJSONObject throws when an element is not an object, which discards the whole
                // token.
                JSONObject tempJo = ja.getJSONObject(i);
                String devicePid = tempJo.optString("devicePid");
                String keys = tempJo.optString("key");
                OfKeyResult k = new OfKeyResult();
                k.setDevicePid(devicePid);
                k.setKey(keys);
                lists.add(k);
            }
            token.setOflKeys(lists);
        } catch (JSONException e) {
            token = null;
        }
        return token;
    }
}
