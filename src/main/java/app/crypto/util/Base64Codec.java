package app.crypto.util;

/**
 * Static methods for translating Base64 encoded strings to bytes and
 * vice versa.
 */

/**
 * Base64Codec: An Encoder and Decoder for Base64 encoding
 * 
 */
public final class Base64Codec
{
	/**
	 * BASE 64 characters table used for encoding
	 */
	public static final char[] encodeTable;

	/**
	 * BASE 64 decode table
	 */
	public static final byte[] decodeTable;
	static
	{
		decodeTable = new byte[128];
		for (int i = 0; i < 128; ++i)
			decodeTable[i] = (byte) -1;

		for (int i = 'Z'; i >= 'A'; --i)
			decodeTable[i] = (byte) (i - 'A');
		for (int i = 'z'; i >= 'a'; --i)
			decodeTable[i] = (byte) (i - 'a' + 26);
		for (int i = '9'; i >= '0'; --i)
			decodeTable[i] = (byte) (i - '0' + 52);

		decodeTable['+'] = 62;
		decodeTable['/'] = 63;

		encodeTable = new char[64];

		/**
		 * BASE 64 characters table
		 */
		for (int i = 0; i <= 25; ++i)
			encodeTable[i] = (char) ('A' + i);
		for (int i = 26, j = 0; i <= 51; ++i, ++j)
			encodeTable[i] = (char) ('a' + j);
		for (int i = 52, j = 0; i <= 61; ++i, ++j)
			encodeTable[i] = (char) ('0' + j);

		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * Strip the whitespaces of an array of characters and shifting to assure
	 * the stripped array starts at position 0
	 * 
	 * @param chars
	 *            array of characters
	 * @return number of positions in the stripped array
	 */
	public static int stripWhitespace(char[] chars)
	{
		if (chars == null)
			return 0;

		int index = 0;
		for (char tmp : chars)
			if (!isWhitespace(tmp))
				chars[index++] = tmp;

		return index;
	}

	/**
	 * Test if a character is any of the four common whitespaces
	 * 
	 * @param chr tested character
	 * @return true if the character is one of the whitespaces
	 */
	public static boolean isWhitespace(char chr)
	{
		return chr == ' ' || chr == '\r' || chr == '\n' || chr == '\t';
	}

	/**
	 * Returns true if the character is member of the BASE 64 alphabet
	 * 
	 * @param chr tested character
	 * @return true if the character is a BASE 64 character
	 */
	public static boolean isBase64Char(char chr)
	{
		if (chr >= 128 || decodeTable[chr] == -1)
			return false;

		return true;
	}

	/**
	 * Returns a decoded value of a Base64 encoded string
	 * 
	 * @param str
	 *            encoded string
	 * @return bytes of decoded Base64 string
	 */
	public static byte[] decode(String str)
	{
		if (str == null)
			return null;

		char[] base64Data = str.toCharArray();
		int len = stripWhitespace(base64Data);
		if (len % 4 != 0)
			return null;

		int numberQuadruple = (len / 4);
		if (numberQuadruple == 0)
			return new byte[0];
		byte[] decodedData = new byte[3 * numberQuadruple];

		char a = 0, b = 0, c = 0, d = 0;

		int i = 0, j = 0;
		for (; i < numberQuadruple - 1; i++)
		{
			a = base64Data[j++];
			b = base64Data[j++];
			c = base64Data[j++];
			d = base64Data[j++];

			if (!isBase64Char(a) || !isBase64Char(b) || !isBase64Char(c)
					|| !isBase64Char(d))
				return null;

			byte decodeA = decodeTable[a];
			byte decodeB = decodeTable[b];
			byte decodeC = decodeTable[c];
			byte decodeD = decodeTable[d];
			decodedData[i * 3] = (byte) (decodeA << 2 | decodeB >> 4);
			decodedData[i * 3 + 1] =
					(byte) ((decodeB & 0x0f) << 4 | ((decodeC >> 2) & 0xf));
			decodedData[i * 3 + 2] = (byte) (decodeC << 6 | decodeD);
		}

		byte decodedLastChars[];

		a = base64Data[j++];
		b = base64Data[j++];
		c = base64Data[j++];
		d = base64Data[j++];
		if (!isBase64Char(a) || !isBase64Char(b))
			return null;

		byte aa = decodeTable[a];
		byte bb = decodeTable[b];
		if (c == '=' && d == '=')
		{
			if ((bb & 0x0f) != 0)
				return null;
			decodedLastChars = new byte[3 * i + 1];
			System.arraycopy(decodedData, 0, decodedLastChars, 0, 3 * i);
			decodedLastChars[3 * i] = (byte) (aa << 2 | bb >> 4);
		}
		else if (c != '=' && d == '=')
		{
			if (!isBase64Char(c))
				return null;
			byte cc = decodeTable[c];
			if ((cc & 0x03) != 0)
				return null;
			decodedLastChars = new byte[3 * i + 2];
			System.arraycopy(decodedData, 0, decodedLastChars, 0, 3 * i);
			decodedLastChars[3 * i] = (byte) (aa << 2 | bb >> 4);
			decodedLastChars[3 * i + 1] = (byte) ((bb & 0x0f) << 4 | (cc >> 2) & 0xf);
		}
		else if (!isBase64Char(c) || !isBase64Char(d))
		{
			return null;
		}
		else
		{
			byte cc = decodeTable[c];
			byte dd = decodeTable[d];
			decodedData[3 * i] = (byte) (aa << 2 | bb >> 4);
			decodedData[3 * i + 1] =
					(byte) ((bb & 0x0f) << 4 | ((cc >> 2) & 0xf));
			decodedData[3 * i + 2] = (byte) (cc << 6 | dd);
			return decodedData;
		}

		return decodedLastChars;
	}

	/**
	 * Test if a character is the BASE 64 padding character
	 * 
	 * @param c
	 *            tested character
	 * @return true if the character is '='
	 */
	public static boolean isPadding(char c)
	{
		return c == '=';
	}

	/**
	 * Returns the Base64 encoded string of an array of bytes
	 * 
	 * @param base64Data
	 *            bytes to encode
	 * @return encoded string
	 */
	public static String encode(byte[] base64Data)
	{
		if (base64Data == null)
			return null;

		int lastPart = (8 * base64Data.length) % 24;
		int numberTriplets = (8 * base64Data.length) / 24;
		int numberQuadruple = (lastPart == 0) ? numberTriplets : numberTriplets + 1;

		char encodedData[] = new char[4 * numberQuadruple];

		if (8 * base64Data.length == 0)
			return "";

		int i = 0, j = 0, index = 0;

		for (; i < numberTriplets; i++)
		{
			byte a = (byte) base64Data[j++];
			byte b = (byte) base64Data[j++];
			byte c = (byte) base64Data[j++];

			byte k = (byte) (b & 0x0f);
			byte l = (byte) (a & 0x03);
			// clear the high bits that the shift of a negative byte fills with ones
			byte m = (byte) ((a & 0x80) == 0 ? (a >> 2) : ((a >> 2) ^ 0xc0));
			byte n = (byte) ((b & 0x80) == 0 ? (b >> 4) : ((b >> 4) ^ 0xf0));
			byte o = (byte) ((c & 0x80) == 0 ? (c >> 6) : ((c >> 6) ^ 0xfc));

			encodedData[index++] = encodeTable[m];
			encodedData[index++] = encodeTable[n | (l << 4)];
			encodedData[index++] = encodeTable[o | (k << 2)];
			encodedData[index++] = encodeTable[c & 0x3f];
		}

		byte a, b, c = 0;

		if (lastPart == 8)
		{
			a = base64Data[j++];
			b = (byte) (a & 0x03);
			c = (byte) ((a & 0x80) == 0 ? (a >> 2) : ((a >> 2) ^ 0xc0));
			encodedData[index++] = encodeTable[c];
			encodedData[index++] = encodeTable[b << 4];
			encodedData[index++] = '=';
			encodedData[index++] = '=';
		}
		else if (lastPart == 16)
		{
			a = (byte) base64Data[j++];
			b = (byte) base64Data[j++];
			c = (byte) (b & 0x0f);
			byte d = (byte) (a & 0x03);
			byte e = (byte) ((a & 0x80) == 0 ? (a >> 2) : ((a >> 2) ^ 0xc0));
			byte f = (byte) ((b & 0x80) == 0 ? (b >> 4) : ((b >> 4) ^ 0xf0));

			encodedData[index++] = encodeTable[e];
			encodedData[index++] = encodeTable[f | (d << 4)];
			encodedData[index++] = encodeTable[c << 2];
			encodedData[index++] = '=';
		}
		return new String(encodedData);
	}
}
