/*
 * Encrypts a string with an RSA public key given as Base64 text. parsePublicKey decodes the X.509
 * bytes through Base64Codec and builds the key, and rsaEncrypt encrypts the UTF-8 bytes chunk by
 * chunk, joining the ciphertexts. rsaEncrypt logs any failure and returns null.
 */
package app.crypto.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.util.device.ExceptionLogger;

public class RsaEncryptor {

	/**
	 * Method used to encrypt a string with the provided public key
	 * 
	 * @param content
	 *            {@link String}
	 * @param encodedPublicKey
	 *            {@link String} Base64 encoded X.509 public key
	 * 
	 * @return {@link byte[]}
	 */
	public static byte[] rsaEncrypt(String content, String encodedPublicKey) {
		byte[] cipheredData = null;
		ByteArrayOutputStream byteOut = null;
		try {
			PublicKey publicKey = parsePublicKey("RSA", encodedPublicKey);
			Cipher ciper = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			ciper.init(Cipher.ENCRYPT_MODE, publicKey);

			byte[] data;
			data = content.getBytes("UTF-8");

			int blockSize = ciper.getBlockSize();
			byteOut = new ByteArrayOutputStream();

			// Encrypt the data by parts
			for (int i = 0; i < data.length; i += blockSize) {
				// Each slice is encrypted on its own with its own padding; 250 bytes with a block
				// size of 117 give slices of 117, 117 and 16.
				byteOut.write(ciper.doFinal(data, i, data.length - i < blockSize ? data.length - i : blockSize));
			}

			cipheredData = byteOut.toByteArray();
		} catch (Exception e) {
			ExceptionLogger.log(e);
		} finally {
			if (byteOut != null) {
				try {
					byteOut.close();
				} catch (IOException e) {
					ExceptionLogger.log(e);
				}
			}
		}
		// Empty content skips the loop and yields an empty array.
		return cipheredData;
	}

	public static PublicKey parsePublicKey(String algorithm, String keyEncoded)
			throws NoSuchAlgorithmException, InvalidKeySpecException {

		// Base64Codec.decode returns null for malformed or wrongly padded text, and the key spec
		// then receives that null.
		byte[] encoded = Base64Codec.decode(keyEncoded);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
		KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
		PublicKey publicKey = keyFactory.generatePublic(keySpec);
		return publicKey;

	}
}
