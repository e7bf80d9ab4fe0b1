package org.syravel.commons.gwt.client.app;

import com.google.gwt.user.client.Random;

import org.syravel.commons.gwt.client.base.resource.BaseRs;

/**
 * Represents an immutable universally unique identifier (UUID).
 * A UUID represents a 128-bit value.
 */
public final class AppId {

	/*
	 * The most significant 64 bits of this UUID.
	 */
	private final long hiPart;

	/*
	 * The least significant 64 bits of this UUID.
	 */
	private final long loPart;

	/**
	 * Explicit constructor for use by the factory method driver.
	 *
	 */
	private AppId(byte[] bites) {
		long hp = 0;
		long lp = 0;
		// Bytes 0–7 become hiPart and bytes 8–15 become loPart, big-endian. The 0xff mask stops a
		// negative byte from sign-extending over the bits already shifted in.
		for (int i = 0; i < 8; i++) {
			hp = (hp << 8) | (bites[i] & 0xff);
		}
		for (int i = 8; i < 16; i++) {
			lp = (lp << 8) | (bites[i] & 0xff);
		}
		hiPart = hp;
		loPart = lp;
	}

	/**
	 * Constructs a new <tt>AppId</tt> using the specified data.
	 *
	 * @param  mostSigBits
	 *         The most significant bits of the <tt>UUID</tt>
	 *
	 * @param  leastSigBits
	 *         The least significant bits of the <tt>UUID</tt>
	 */
	public AppId(long mostSigBits, long leastSigBits) {
		hiPart = mostSigBits;
		loPart = leastSigBits;
	}

	/**
	 * Static factory to create a type 4 (randomly generated) {@code AppId}.
	 *
	 * @return  A randomly generated {@code AppId}
	 */
	public static AppId random() {
		byte[] randomBytes = randomBytes();

		// Setting these bits makes the value read as a version 4 UUID with the standard variant.
		randomBytes[6] &= 0x0f;  /* clear version        */
		randomBytes[6] |= 0x40;  /* set to version 4     */
		randomBytes[8] &= 0x3f;  /* clear variant        */
		randomBytes[8] |= 0x80;  /* set to IETF variant  */

		return new AppId(randomBytes);
	}

	private static byte[] randomBytes() {
		byte[] result = new byte[16];
		for (int i = 0; i < result.length; i++) {
			result[i] = randomByte();
		}
		return result;
	}

	private static byte randomByte() {
		// byteValue keeps only the low 8 bits of the random int.
		return Integer.valueOf(Random.nextInt()).byteValue();
	}

	/**
	 * Creates a {@code AppId} from the string standard representation as
	 * described in the {@link #toString} method.
	 *
	 * @param  id
	 *         A string specifying a {@code AppId}
	 *
	 * @return  A {@code AppId} with the specified value
	 *
	 * @throws NumberFormatException
	 *          If the string does not contain a parsable {@code UUID}
	 */
	public static AppId fromString(String id) {
		String[] parts = id.split("-");
		// At least five dash-separated parts are required, and fewer throw an exception. Extra
		// parts are ignored. The 0x prefix makes Long.decode read each part as hex.
		for (int i = 0; i < 5; i++) {
			parts[i] = "0x" + parts[i];
		}

		long hp = Long.decode(parts[0]);
		// The three parts hold 8, 4 and 4 hex digits, which is 32 + 16 + 16 = 64 bits.
		hp <<= 16;
		hp |= Long.decode(parts[1]);
		hp <<= 16;
		hp |= Long.decode(parts[2]);

		long lp = Long.decode(parts[3]);
		// The last two parts hold 4 and 12 hex digits, which is 16 + 48 = 64 bits.
		lp <<= 48;
		lp |= Long.decode(parts[4]);

		return new AppId(hp, lp);
	}

	/**
	* Returns a {@code String} object representing this {@code AppId}.
	*
	* <p> The UUID string representation is as described by this BNF:
	* <blockquote><pre>{@code
	*
	* UUID
	*  = <time_low> "-" <time_mid> "-"
	*    <time_high_and_version> "-"
	*    <variant_and_sequence> "-"
	*    <node>
	*
	* time_low
	*   = 4*<hexOctet>
	*
	* time_mid
	*   = 2*<hexOctet>
	*
	* time_high_and_version
	*   = 2*<hexOctet>
	*
	* variant_and_sequence
	*   = 2*<hexOctet>
	*
	* node
	*   = 6*<hexOctet>
	*
	* hexOctet
	*   = <hexDigit><hexDigit>
	*
	* hexDigit
	*   = "0" | "1" | "2" | "3" | "4" | "5" | "6" | "7" | "8" | "9"
	*   | "a" | "b" | "c" | "d" | "e" | "f"
	*   | "A" | "B" | "C" | "D" | "E" | "F"
	*
	* }</pre></blockquote>
	*
	* @return  A string representation of this {@code AppId}
	*/
	@Override
	public String toString() {
		// The five parts have 8, 4, 4, 4 and 12 hex digits and are taken from the high bits down.
		return BaseRs.FMT.appId(part(hiPart >> 32, 8), part(hiPart >> 16, 4), part(hiPart, 4), part(loPart >> 48, 4), part(loPart, 12));
	}

	/** Returns the lowest {@code length} hex digits of the value, zero padded. */
	private static String part(long val, int length) {
		// The extra leading 1 forces zero padding. For example, length 4 and val 0xab give hi
		// 0x10000. 0x100ab prints as "100ab", and dropping the first digit leaves "00ab".
		long hi = 1L << (length * 4);
		return Long.toHexString(hi | (val & (hi - 1))).substring(1);
	}

	/**
	 * Returns a hash code for this {@code UUID}.
	 *
	 * @return  A hash code value for this {@code AppId}
	 */
	@Override
	public int hashCode() {
		long hilo = hiPart ^ loPart;
		// XOR folds the 128 bits into 32, so equal ids always get equal hash codes.
		return ((int)(hilo >> 32)) ^ (int) hilo;
	}

	/**
	 * Compares this object to the specified object.  The result is {@code true}
	 * if and only if the argument is not {@code null}, is an {@code AppId}
	 * object and has the same value.
	 *
	 * @param  obj
	 *         The object to be compared
	 *
	 * @return  {@code true} if the objects are the same; {@code false}
	 *          otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		if ((null == obj) || (obj.getClass() != AppId.class)) {
			return false;
		}
		AppId id = (AppId) obj;
		return (hiPart == id.hiPart && loPart == id.loPart);
	}

}
