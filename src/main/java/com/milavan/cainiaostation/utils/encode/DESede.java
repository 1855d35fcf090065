/*
 * Encrypts and decrypts byte arrays with Triple DES through the JCE, returning null instead of
 * throwing when anything fails. Both methods derive the cipher key the same way, so data encrypted
 * with a given key array decrypts with that same array.
 */
package com.milavan.cainiaostation.utils.encode;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 实现三重des加密算法
 *
 */
public class DESede {

	private static final String Algorithm = "DESede";

	public static final String ISO88591 = "ISO-8859-1";

	/**
	 * 对输入的byte数组进行3des加密
	 * 
	 * @param keybyte
	 *            ：执行加密操作的key值
	 * @param src
	 *            ：待处理的数据
	 */
	public static byte[] encryptMode(byte[] keybyte, byte[] src) {
		try {
			// 生成密钥
			SecretKey deskey = null;
			// DESedeKeySpec needs 24 key bytes. A longer key is cut to its first 24, while a
			// shorter one fills only the start of the array. For example, a 16-byte key gives
			// bytes 0–15 from the key and leaves bytes 16–23 as zero.
			final byte[] finalKey = new byte[24];
			if (keybyte.length >= 24) {
				// 前24位构成密钥
				System.arraycopy(keybyte, 0, finalKey, 0, 24);
			} else {
				// 先复制本身长度的byte
				System.arraycopy(keybyte, 0, finalKey, 0, keybyte.length);
			}

			DESedeKeySpec dks = new DESedeKeySpec(finalKey);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DESede.Algorithm);
			deskey = keyFactory.generateSecret(dks);
			// 加密
			Cipher c1 = Cipher.getInstance(DESede.Algorithm);
			// Only the algorithm name is given, so mode and padding are the provider's defaults,
			// and decryptMode resolves them the same way.
			c1.init(Cipher.ENCRYPT_MODE, deskey);
			return c1.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 对输入的byte数组进行3des还原
	 * 
	 * @param keybyte
	 *            :执行解密操作的key值
	 * @param src
	 *            ：待解密的数据
	 */
	public static byte[] decryptMode(byte[] keybyte, byte[] src) {
		try {
			// 生成密钥
			SecretKey deskey = null;
			final byte[] finalKey = new byte[24];
			if (keybyte.length >= 24) {
				// 前24位构成密钥
				System.arraycopy(keybyte, 0, finalKey, 0, 24);
			} else {
				// 先复制本身长度的byte
				System.arraycopy(keybyte, 0, finalKey, 0, keybyte.length);
			}
			DESedeKeySpec dks = new DESedeKeySpec(finalKey);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DESede.Algorithm);
			deskey = keyFactory.generateSecret(dks);
			// 解密
			Cipher c1 = Cipher.getInstance(DESede.Algorithm);
			c1.init(Cipher.DECRYPT_MODE, deskey);
			return c1.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
