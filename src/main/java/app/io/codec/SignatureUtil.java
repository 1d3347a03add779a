/*
 * Signs bytes with a PKCS#8 private key and checks signatures with an X.509 public key, both
 * DER-encoded, using the algorithm names in keyAlgorithm and signAlgorithm. The Base64 variants
 * reject null or empty strings, convert the text with the given charset, decode key and signature
 * with Base64Codec and delegate to sign or verify. Unknown algorithms and unusable keys surface as
 * IllegalArgumentException, while a SignatureException from the provider becomes
 * IllegalStateException.
 */
package app.io.codec;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import app.common.StringDecoder;

/**
 * Implement util methods for signing and verifying with DER keys.
 */
public class SignatureUtil {

	/**
	 * SIGN and verify alogrithm
	 */
	public static final String keyAlgorithm = StringDecoder.decode("");
	/**
	 * Both names are passed to KeyFactory and Signature on every call, so the platform provider
	 * must support them as a matching key type and signature scheme.
	 */
	public static final String signAlgorithm = StringDecoder.decode("");

	static {
		StringDecoder.decode("");
	}

	/**
	 * Returns the raw signature encoded as Base64; null or empty input or key is rejected before
	 * any decoding happens.
	 */
	public static String signToBase64(String input, Charset charset,
			String privateKeyBase64) {
		// equalsIgnoreCase against "" is true only for the empty string, so whitespace-only input
		// passes this check.
		if (input == null || "".equalsIgnoreCase(input))
			throw new IllegalArgumentException(StringDecoder.decode(""));
		if (charset == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		if (privateKeyBase64 == null
				|| "".equalsIgnoreCase(privateKeyBase64)) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		return Base64Codec.encode(sign(input.getBytes(charset),
				Base64Codec.decode(privateKeyBase64)));
	}

	/**
	 * @return true: verify success, false:verify fail.
	 */
	public static boolean verifyBase64(String input, Charset charset,
			String publicKeyBase64, String signatureBase64) {
		if (input == null || "".equalsIgnoreCase(input))
			throw new IllegalArgumentException(StringDecoder.decode(""));
		if (charset == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		if (publicKeyBase64 == null
				|| "".equalsIgnoreCase(publicKeyBase64)) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		if (signatureBase64 == null
				|| "".equalsIgnoreCase(signatureBase64)) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		// A signature that does not match yields false, whereas a key that cannot be parsed yields
		// IllegalArgumentException.
		return verify(input.getBytes(charset),
				Base64Codec.decode(publicKeyBase64),
				Base64Codec.decode(signatureBase64));
	}

	/**
	 * The public key must be X.509 DER bytes, the form returned by PublicKey.getEncoded().
	 */
	public static boolean verify(byte[] input, byte[] publicKeyDer,
			byte[] signatureBytes) {
		if (input == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		if (publicKeyDer == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		if (signatureBytes == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		try {
			// A fresh KeyFactory and Signature are created on each call, so no state carries over
			// between calls.
			X509EncodedKeySpec ks = new X509EncodedKeySpec(publicKeyDer);
			KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
			PublicKey publicKey = keyFactory.generatePublic(ks);
			Signature s = Signature.getInstance(signAlgorithm);
			s.initVerify(publicKey);
			s.update(input);
			return s.verify(signatureBytes);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException(e);
		} catch (InvalidKeyException e) {
			throw new IllegalArgumentException(e);
		} catch (InvalidKeySpecException e) {
			throw new IllegalArgumentException(e);
		} catch (SignatureException e) {
			// Whether malformed signature bytes raise SignatureException, and so
			// IllegalStateException, or just make verify return false depends on the provider.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Uses the sign algorithm and a private DER key.
	 */
	public static byte[] sign(byte[] input, byte[] privateKeyDer) {
		if (input == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		if (privateKeyDer == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		try {
			// A key that is not PKCS#8 DER fails in generatePrivate with InvalidKeySpecException,
			// reported as IllegalArgumentException.
			PKCS8EncodedKeySpec ks = new PKCS8EncodedKeySpec(privateKeyDer);
			KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
			PrivateKey privateKey = keyFactory.generatePrivate(ks);
			Signature s = Signature.getInstance(signAlgorithm);
			s.initSign(privateKey);
			s.update(input);
			return s.sign();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException(e);
		} catch (InvalidKeyException e) {
			throw new IllegalArgumentException(e);
		} catch (InvalidKeySpecException e) {
			throw new IllegalArgumentException(e);
		} catch (SignatureException e) {
			throw new IllegalStateException(e);
		}
	}

}
