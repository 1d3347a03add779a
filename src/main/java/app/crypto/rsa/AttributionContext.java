/*
 * Provides static string encryption and decryption with a public key that is passed in Base64
 * X.509 form. decrypt Base64-decodes the data, rebuilds the public key, decrypts, and returns the
 * bytes as text. encrypt turns the text into bytes, encrypts them with the same kind of key, and
 * Base64-encodes the result. Both return null when the key is null or when any step throws.
 */
package app.crypto.rsa;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.crypto.util.Base64Codec;
import app.common.StringDecoder;

public class AttributionContext {
    static {
        // Runs once when the class loads, before either method can be called, and the returned
        // value is not kept.
        StringDecoder.decode("");
    }

    /*
     * 参数 data, 参数 key
     * 1.用base64解码 data 和 key
     * 2.根据java的x509的 公钥规范，使用公钥key编码对象,解码密钥
     * 3.用公钥解密 data

     * 方法名：特定解密
     */

    public static String decrypt(String data, String key) {
        String content = null;
        if (key != null) {
            try {
                byte[] encryptedtext = Base64.decode(data, Base64.DEFAULT);
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));

                byte[] encodedKey = Base64.decode(key, Base64.DEFAULT);
                RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] byteResult = cipher.doFinal(encryptedtext);
                content = new String(byteResult, StringDecoder.decode(""));
            } catch (Exception e) {
                // Malformed Base64, a key that is not an RSA public key, or a cipher failure all
                // end here as null.
                return null;
            }
        }
        return content;
    }

    /*
     * 方法名：特定加密
     */
    public static String encrypt(String data, String key) {
        String encrypted = null;
        if (key != null) {
            try {

                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));

                byte[] encodedKey = Base64.decode(key, Base64.DEFAULT);
                RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[] row = cipher.doFinal(data.getBytes());
                encrypted = Base64Codec.encode(row);

            } catch (Exception e) {
                return null;
            }
        }
        return encrypted;
    }
}
