package app.crypto.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.device.ExceptionLogger;

public class DesEdeCipher {

	public static String transformation = "DESede/CBC/PKCS5Padding";

	/**
	 * Method used to decrypt a base64 string
	 * 
	 * @param privateKey
	 *            {@link String}
	 * @param base64Data
	 *            {@link String}
	 * @param pass
	 *            {@link String}
	 * 
	 * @return {@link String} decipheredStr
	 */
	public static String decrypt(String privateKey, String base64Data, String pass) {
		String decipheredStr = null;

		try {
			byte encodeData[] = decryptBytes(privateKey, Base64Codec.decode(base64Data), pass);
			decipheredStr = new String(encodeData);
		} catch (Exception e) {
			ExceptionLogger.log(e);
		}

		return decipheredStr;
	}

	/**
	 * Method used to encrypt a string
	 * 
	 * @param privateKey
	 *            {@link String}
	 * @param plainData
	 *            {@link String}
	 * @param pass
	 *            {@link String}
	 * 
	 * @return {@link String} cipheredStr
	 */
	public static String encrypt(String privateKey, String plainData, String pass) {
		String cipheredStr = null;

		try {
			byte encodeData[] = encryptBytes(privateKey, plainData.getBytes(), pass);
			cipheredStr = Base64Codec.encode(encodeData);
		} catch (Exception e) {
			ExceptionLogger.log(e);
		}

		return cipheredStr;
	}

	/**
	 * Method used to make the cryptography process to encrypt bytes
	 * 
	 * @param privateKey
	 *            {@link String}
	 * @param clearBytes
	 *            {@link byte[]}
	 * @param pass
	 *            {@link String}
	 * 
	 * @return {@link byte[]} decipheredBytes
	 */
	public static byte[] encryptBytes(String privateKey, byte clearBytes[], String pass) {
		byte decipheredBytes[] = null;

		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(privateKey.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(IvGenerator.generateIv(cipher, pass)));
			decipheredBytes = cipher.doFinal(clearBytes);

		} catch (Exception e) {
			ExceptionLogger.log(e);
		}

		return decipheredBytes;
	}

	/**
	 * Method used to make the cryptography process with the provided parameters
	 * 
	 * @param privateKey
	 *            {@link String}
	 * @param encryptedData
	 *            {@link byte[]}
	 * @param pass
	 *            {@link String}
	 * 
	 * @return {@link byte[]} clearBytes
	 */
	public static byte[] decryptBytes(String privateKey, byte encryptedData[], String pass) {
		byte clearBytes[] = null;

		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(privateKey.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(IvGenerator.generateIv(cipher, pass)));
			clearBytes = cipher.doFinal(encryptedData);

		} catch (Exception e) {
			ExceptionLogger.log(e);
		}

		return clearBytes;
	}

}
