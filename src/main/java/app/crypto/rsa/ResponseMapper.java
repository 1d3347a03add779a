/*
 * Builds and checks signed account links and reads credential attributes from HTTP response
 * headers. buildSignedUrl and signPayload both feed buildLink, which combines MediaType CRCs, an
 * IoUtils checksum and AttributionContext encryption. The two header parsers split values with
 * parseParams and reset the process-wide default CookieHandler; parseAuthHeaders also verifies its
 * result through AttributionContext.decrypt and parseTokenPair.
 */
package app.crypto.rsa;

import android.content.Context;
import android.text.TextUtils;

import app.sync.db.DbRecord;
import app.account.errors.AccountException;
import app.internal.IoUtils;
import app.common.StringDecoder;
import okhttp3.Headers;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseMapper {
    public static final String tokenAttr;
    public static final String keyAttr;
    public static final String themeAttrs;
    public static final String extraAttr;

    static {
        StringDecoder.decode("");
        themeAttrs = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        keyAttr = StringDecoder.decode("");
        tokenAttr = StringDecoder.decode("");
        extraAttr = StringDecoder.decode("");
    }

    public static String buildSignedUrl(Context context, String str, String str2, String str3, String str4, boolean z) throws AccountException {
        if (z) {
            try {
                // When z is true the payload is URL-decoded first; if the charset is unsupported
                // the raw string is kept.
                str4 = URLDecoder.decode(str4, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
            }
        }
        // getBytes() here uses the platform default charset, whereas signPayload names one
        // explicitly.
        return buildLink(context, str, str2, str3, str4.getBytes());
    }

    public static Map<String, String> parseParams(String str) {
        if (TextUtils.isEmpty(str)) {
            return Collections.EMPTY_MAP;
        }
        try {
            // split takes a regular expression; entries split on one decoded separator and each
            // entry on another, keeping only exactly two-part results, so later duplicates
            // overwrite earlier keys.
            String[] split = str.split(StringDecoder.decode(""));
            HashMap hashMap = new HashMap();
            for (int i = 0; i < split.length; i++) {
                String str2 = split[i];
                if (!TextUtils.isEmpty(str2)) {
                    String[] split2 = str2.split(StringDecoder.decode(""));
                    if (split2 != null && split2.length == 2) {
                        hashMap.put(split2[0], split2[1]);
                    }
                }
            }
            return hashMap;
        } catch (Exception e) {
            return Collections.EMPTY_MAP;
        }
    }

    // Expects "<hash>?<digits>"; returns {decoded value, digits} when the hash of the decoded value matches.
    public static String[] parseTokenPair(String str, String str2) {
        String[] split = str.split(StringDecoder.decode(""));
        String[] strArr = null;
        if (split != null && split.length >= 2) {
            String decode2 = split[0];
            String decode3 = split[1];
            String decode;
            try {
                decode = URLDecoder.decode(str2, StringDecoder.decode(""));
            } catch (Exception e) {
                return strArr;
            }
            if (TextUtils.isEmpty(decode)) {
                return null;
            }
            // The first part must equal the checksum of the URL-decoded second argument and the
            // second part must be digits only; otherwise null comes back.
            if (decode2.equals(IoUtils.checksumString(decode)) && TextUtils.isDigitsOnly(decode3)) {
                strArr = new String[]{decode, decode3};
            }
        }
        return strArr;
    }

    public static String signPayload(Context context, DbRecord record, String str) throws AccountException {
        if (record == null) {
            throw new AccountException(StringDecoder.decode(""));
        }
        String token = DefaultConfigProvider.token(record);
        String sessionKey = DefaultConfigProvider.sessionKey(record);
        String refreshToken = DefaultConfigProvider.refreshToken(record);
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(sessionKey) && !TextUtils.isEmpty(refreshToken)) {
            // The session key becomes buildLink's encryption key, the token is hashed into the
            // link and the refresh token feeds the CRC; empty values, or a record whose type is
            // not 1, throw.
            return buildLink(context, sessionKey, token, refreshToken, str.getBytes(Charset.forName(StringDecoder.decode(""))));
        }
        throw new AccountException(StringDecoder.decode(""));
    }

    public static Map<String, String> parseCookies(Headers encoder) {
        String str = tokenAttr;
        Map hashMap = new HashMap();
        if (encoder != null) {
            // When several values carry the token attribute the last non-empty one wins, so the
            // map never holds more than this one key.
            List<String> values = encoder.values(StringDecoder.decode(""));
            if (values != null) {
                for (String str2 : values) {
                    if (!TextUtils.isEmpty(str2)) {
                        String str3 = (String) parseParams(str2).get(str);
                        if (!TextUtils.isEmpty(str3)) {
                            hashMap.put(str, str3);
                        }
                    }
                }
            }
        }
        // Installs a new empty CookieManager as the default handler for the whole process,
        // replacing any earlier one.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        String str4 = (String) hashMap.get(str);
        // Returns null both when no token was found and when URL-decoding fails.
        if (str4 != null) {
            try {
                hashMap.put(str, URLDecoder.decode(str4, StringDecoder.decode("")));
                return hashMap;
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
        return null;
    }

    public static Map<String, String> parseAuthHeaders(Headers encoder, String str) {
        String str2 = themeAttrs;
        String str3 = keyAttr;
        String str4 = tokenAttr;
        Map hashMap = new HashMap();
        if (encoder != null) {
            List<String> values = encoder.values(StringDecoder.decode(""));
            if (values != null) {
                // Each attribute keeps the last non-empty value seen across all header values.
                for (String str5 : values) {
                    if (!TextUtils.isEmpty(str5)) {
                        Map parseParams = parseParams(str5);
                        String theme = (String) parseParams.get(str2);
                        String str6 = (String) parseParams.get(str3);
                        String str7 = (String) parseParams.get(str4);
                        if (!TextUtils.isEmpty(theme)) {
                            hashMap.put(str2, theme);
                        }
                        if (!TextUtils.isEmpty(str6)) {
                            hashMap.put(str3, str6);
                        }
                        if (!TextUtils.isEmpty(str7)) {
                            hashMap.put(str4, str7);
                        }
                    }
                }
            }
        }
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        // These reads happen before the token is decoded, so they hold the raw header values.
        String key = (String) hashMap.get(keyAttr);
        String theme = (String) hashMap.get(themeAttrs);
        String token = (String) hashMap.get(tokenAttr);
        if (token != null) {
            try {
                // A decoding failure leaves the raw token in the map.
                hashMap.put(str4, URLDecoder.decode(token, StringDecoder.decode("")));
            } catch (UnsupportedEncodingException e2) {
            }
        }
        // Without both theme and key nothing is verified: the partial map is returned, or null if
        // it is empty.
        if (hashMap.get(themeAttrs) == null || hashMap.get(keyAttr) == null) {
            return hashMap.size() == 0 ? null : hashMap;
        } else {
            String decodedKey;
            try {
                decodedKey = URLDecoder.decode(key, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e3) {
                return null;
            }
            // The URL-decoded key is decrypted with str; a null result, or a pair that fails
            // parseTokenPair against the theme value, rejects the whole response.
            String verified = AttributionContext.decrypt(decodedKey, str);
            if (verified == null) {
                return null;
            }
            String[] pair = parseTokenPair(verified, theme);
            if (pair == null) {
                return null;
            }
            // On success the theme entry is replaced by its URL-decoded form and the digits part
            // is stored under extraAttr.
            hashMap.put(extraAttr, pair[1]);
            hashMap.put(str2, pair[0]);
            return hashMap;
        }
    }

    public static String buildLink(Context context, String str, String str2, String str3, byte[] bArr) throws AccountException {
        // An empty token or refresh value returns null instead of throwing, unlike the checks that
        // follow.
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
            return null;
        }
        long crc = MediaType.crc32(bArr);
        // crc32 goes negative only for its -1 failure value, so this separates errors from real
        // checksums.
        if (crc < 0) {
            throw new AccountException(StringDecoder.decode(""));
        }
        String hash = IoUtils.checksumString(str2);
        if (hash == null) {
            throw new AccountException(StringDecoder.decode(""));
        }
        long crc2 = MediaType.crc32(str3.getBytes());
        if (crc2 < 0) {
            throw new AccountException(StringDecoder.decode(""));
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        // Both CRCs lie in 0 to 2^32-1, so their XOR is non-negative and appended in decimal; for
        // example 5 ^ 3 appends 6.
        sb.append(crc2 ^ crc);
        sb.append(StringDecoder.decode(""));
        sb.append(hash);
        String sign = AttributionContext.encrypt(sb.toString(), str);
        if (sign == null) {
            return null;
        }
        try {
            // Token and ciphertext are URL-encoded before being joined after the theme attribute
            // name with decoded separators.
            str2 = URLEncoder.encode(str2, StringDecoder.decode(""));
            sign = URLEncoder.encode(sign, StringDecoder.decode(""));
            if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(sign)) {
                return null;
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(themeAttrs);
            sb3.append(StringDecoder.decode(""));
            sb3.append(str2);
            sb3.append(StringDecoder.decode(""));
            sb3.append(StringDecoder.decode(""));
            sb3.append(StringDecoder.decode(""));
            sb3.append(sign);
            return sb3.toString();
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
