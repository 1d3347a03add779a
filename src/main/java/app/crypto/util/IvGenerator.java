/*
 * Derives an IV from a string: it fills a buffer twice the cipher's block size with the low seven
 * bits of the string's code points and returns that buffer's upper half.
 */
package app.crypto.util;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {
	
	public static byte[] generateIv(Cipher cipher, String ivString) {
		SecureRandom sr = new SecureRandom();
		
		int ivLen			= cipher.getBlockSize();

		// A null or empty string is replaced by the text of a random double.
		if(TextUtils.isEmpty(ivString)) {
			ivString	= String.valueOf(sr.nextDouble());
		}

		byte[] ivSK  	= new byte[ivLen << 1];
		byte[] ivByte	= new byte[ivLen];
		sr.nextBytes(ivByte);
		byte iv[]=ivByte;
		
		// the upper half, masked with ivSK[0], becomes the IV
		for (int ix = 1; ix < ivSK.length; ix++) {
				
			// Positions wrap around the string; with an 8-byte block and a 5-char string,
			// positions 1 to 15 read chars 1, 2, 3, 4, 0, 1, and so on.
			ivSK[ix]	= (byte)(ivString.codePointAt(ix%ivString.length()) & 0x7f);

			if(ix >= ivLen)
				ivSK[ix]	&= ivSK[0];
		}

		System.arraycopy(ivSK, ivLen, iv, 0, ivLen);

		return iv;
	}
}
