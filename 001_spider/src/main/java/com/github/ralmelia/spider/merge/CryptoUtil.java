/*
 * Builds SecretKeySpec and Cipher objects for symmetric encryption and decryption from
 * caller-supplied key and IV strings, and also provides a keyed RC4-style stream transform, hex
 * parsing and an MD5 hex digest. Every algorithm name, transformation, charset name and message is
 * decoded at call time from slices of the shared encodedShorts table by the imported decoder
 * classes, so each method depends on its slice offsets staying aligned with that table. Cipher
 * input and output pass through StringBytes.toBytes and StringBytes.fromBytes. The decrypt methods
 * mostly catch failures and return null, while the encrypt methods and decryptKeyAsIv propagate
 * checked exceptions. No state is shared between calls except the two static tables.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.CharTableDecoder;
import com.github.ralmelia.parser.KeyBytesDecoder;
import com.github.ralmelia.parser.TransformNameDecoder;
import com.github.ralmelia.parser.CipherTransformDecoder;
import com.github.ralmelia.parser.KeyAlgorithmDecoder;
import com.github.ralmelia.parser.GeneralStringDecoder;
import com.github.ralmelia.spider.ExceptionMessageDecoder;
import com.github.ralmelia.spider.ErrorMessageDecoder;
import com.github.ralmelia.spider.ConstantDecoder;
import com.github.ralmelia.spider.StringConstantDecoder;
import com.github.ralmelia.spider.IvStringDecoder;
import com.github.ralmelia.spider.KeyStringDecoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Packed source for every decoded string; calls read consecutive slices (charTable takes 0–15,
     * the next call 16–20, then 21–23, 24–43 and so on), so inserting or removing values here
     * shifts the offsets of every later call.
     */
    private static final short[] encodedShorts = new short[]{
            2368, 2369, 2370, 2371, 2372, 2373, 2374, 2375, 2376, 2377, 2353, 2354, 2355, 2356, 2357, 2358, 2532, 2533,
            2551, 2460, 2441, 3094, 3090, 3076, 2219, 2223, 2233, 2245, 2217, 2238, 2232, 2245, 2234, 2209, 2217, 2233,
            2271, 2234, 2187, 2190, 2190, 2179, 2180, 2189, 1996, 1997, 2015, 1972, 1953, 681, 685, 699, 568, 572,
            554, 598, 570, 571, 570, 598, 553, 562, 570, 554, 588, 553, 568, 573, 573, 560, 567, 574, 2071, 2067, 2053,
            666, 670, 648, 756, 664, 665, 664, 756, 651, 656, 664, 648, 748, 651, 698, 703, 703, 690, 693, 700, 1344,
            1345, 1363, 1336, 1325, 2932, 2928, 2918, 403, 402, 384, 459, 478, 2266, 2270, 2248, 2872, 2876, 2858,
            2902, 2876, 2874, 2875, 2902, 2857, 2866, 2874, 2858, 2892, 2857, 2840, 2845, 2845, 2832, 2839, 2846, 1626,
            1627, 1609, 1570, 1591, 2465, 2469, 2483, 2621, 2617, 2607, 2643, 2617, 2623, 2622, 2643, 2604, 2615, 2623,
            2607, 2633, 2604, 2589, 2584, 2584, 2581, 2578, 2587, 20842, -25079, -24621, 21514, 21865, -27945, 17558,
            2700, 2719, 2718, 2700, 20987, -30674, 1457, 1461, 1443, 274, 278, 256, 380, 272, 273, 272, 380, 259, 280,
            272, 256, 356, 259, 306, 311, 311, 314, 317, 308, 2574, 2575, 2589, 2678, 2659, 1994, 1995, 2009, 1938,
            1927, 895, 849, 845, 19726, 31054, 858, 833, 856, 856, 3184, 3166, 3138, -26300, 21149, 16950, 27156, 3082,
            3085, 17270, 406, 402, 388, 2816, 2820, 2834, 2926, 2820, 2818, 2819, 2926, 2833, 2826, 2818, 2834, 2932,
            2833, 2848, 2853, 2853, 2856, 2863, 2854, 2479, 2487, 2495, 2481, 2484, 2487, 2536, 2536, 2536, 291, 295,
            305, 539, 543, 521, 629, 537, 536, 537, 629, 522, 529, 537, 521, 623, 522, 571, 574, 574, 563, 564, 573,
            1641, 1640, 1658, 1553, 1540, 2263, 2259, 2245, 3081, 3085, 3099, 3175, 3083, 3082, 3083, 3175, 3096, 3075,
            3083, 3099, 3199, 3096, 3113, 3116, 3116, 3105, 3110, 3119, 1269, 1268, 1254, 1165, 1176
    };
    /**
     * Decoded once at class load with length 16, giving the sixteen characters md5 indexes by
     * nibble value 0–15.
     */
    private static final char[] charTable =
            CharTableDecoder.decode(encodedShorts, 0, 16, 2416).toCharArray();


    /**
     * 使用密钥和初始化向量解密内容。
     *
     * @param encryptedData    加密后的数据
     * @param charsetName      结果的字符编码
     * @param base64Key        密钥字符串
     * @param base64Iv         初始化向量字符串
     * @return 解密后的字符串，如果出错则返回 null
     */
    public static String decryptWithCharset(String encryptedData, String charsetName,
                                            String base64Key, String base64Iv) {
        // Stays null if any step below throws, and that null is what the caller receives.
        String decryptedString = null;
        try {
            // 创建密钥
            byte[] encryptionKey = base64Key.getBytes(KeyBytesDecoder.decode(encodedShorts, 16, 5, 2481));
            // The key bytes come from encoding the key string in a charset decoded from the table,
            // so the key length is the encoded byte count, not the character count.
            SecretKeySpec key = new SecretKeySpec(encryptionKey, ConstantDecoder.decode(encodedShorts, 21, 3, 3159));

            // 设置密码器
            Cipher cipherInstance = Cipher.getInstance(TextDecoderOne.decode(encodedShorts, 24, 20, 2282));
            // The IV uses the platform default charset, unlike the key above, so non-ASCII IV text
            // can produce different bytes on different machines.
            IvParameterSpec ivSpec = new IvParameterSpec(base64Iv.getBytes());
            // init rejects a key or IV whose byte length the chosen transformation does not
            // accept, and that exception lands in the silent catch below.
            cipherInstance.init(Cipher.DECRYPT_MODE, key, ivSpec);

            // 执行解密并转换结果
            byte[] encryptedBytes = StringBytes.toBytes(encryptedData);
            // doFinal throws on a padding or block-size mismatch, which also ends in a null
            // result.
            byte[] decryptedBytes = cipherInstance.doFinal(encryptedBytes);
            // An unknown charsetName throws here as well and is swallowed the same way.
            decryptedString = new String(decryptedBytes, charsetName);
        } catch (Exception e) {
            // 忽略异常
        }
        // Null means any failure, from a bad key to a bad charset, with nothing logged.
        return decryptedString;
    }

    /**
     * 使用 RC4 变体算法对数据进行加密或解密。
     *
     * @param inputData 输入数据（加密或解密）
     * @param keyData   密钥数据
     * @return 加密或解密后的数据
     */
    private static byte[] rc4Crypt(byte[] inputData, byte[] keyData) {
        // 初始化索引和变量
        int[] s = new int[256];
        // a is the key-scheduling swap index, j and k are the stream indices, and i is reused as
        // the loop counter in each phase.
        int a = 0, i = 0, j = 0, k = 0;

        // 初始化 S 盒
        while (i < 256) {
            // Identity permutation first, so s holds each value 0–255 exactly once before the
            // swaps.
            s[i] = i;
            i++;
        }

        // 使用密钥打乱 S 盒
        int keyLength = keyData.length;
        i = 0;
        while (i < 256) {
            // Key-scheduling step with an extra i % 128 term; keyLength must be nonzero, since an
            // empty key makes i % keyLength throw ArithmeticException.
            a = (a + s[i] + keyData[i % keyLength] + i % 128) % 256;
            int temp = s[i];
            s[i] = s[a];
            s[a] = temp;
            i++;
        }

        // 生成密钥流并对数据进行加密或解密
        byte[] outputData = new byte[inputData.length];
        i = 0;
        while (i < inputData.length) {
            j = (j + 1) % 256;
            // k also mixes in the byte position modulo 64; for the first byte j = 1 and k = s[1] %
            // 256.
            k = (s[j] + k + i % 64) % 256;
            int temp = s[j];
            s[j] = s[k];
            s[k] = temp;
            // The output index sums three entries, s[j], s[k] and s[(j + k) % 256]; it is
            // recomputed per byte after the swap, so the keystream depends on the whole history of
            // swaps.
            int t = (s[j] + s[k] + s[(j + k) % 256]) % 256;
            // XOR with the keystream makes the transform its own inverse: running the output
            // through again with the same key restores the input.
            outputData[i] = (byte) (s[t] ^ inputData[i]);
            i++;
        }

        // Same length as the input; an empty input yields an empty array.
        return outputData;
    }

    /**
     * 使用密钥和初始化向量解密数据，两者按固定字符编码转换为字节。
     *
     * @param encryptedData 加密后的数据
     * @param key           密钥字符串
     * @param iv            初始化向量字符串
     * @return 解密后的字符串，如果出错则返回 null
     */
    public static String decryptKeyIv(String encryptedData, String key, String iv) {
        String decryptedString = null;
        // A single decoded charset is used for the IV, the key and the result, so all three encode
        // consistently.
        String charsetName = TextDecoderOne.decode(encodedShorts, 44, 5, 1945);

        try {
            // 使用 IV 和密钥进行解密
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(charsetName));
            // Key bytes are the charset-encoded key string; the algorithm name comes from the
            // following table slice.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(charsetName),
                    TextDecoderFive.decode(encodedShorts, 49, 3, 744));

            // 获取密码器实例并初始化解密模式
            Cipher cipherInstance = Cipher.getInstance(TextDecoderFive.decode(encodedShorts, 52, 20, 633));
            // Decrypt mode with the IV; a key or IV length the transformation rejects throws here
            // and is caught below.
            cipherInstance.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            // 执行解密并返回结果
            byte[] encryptedBytes = StringBytes.toBytes(encryptedData);
            // Returning inside the try means decryptedString is only used on the failure path.
            return new String(cipherInstance.doFinal(encryptedBytes), charsetName);
        } catch (Exception e) {
            // Unlike decryptWithCharset, failures are printed before null is returned.
            e.printStackTrace(); // 打印异常信息
            return decryptedString; // 出现异常时返回 null
        }
    }

    /**
     * 使用密钥和初始化向量加密数据。
     *
     * @param word 要加密的字符串
     * @param key  密钥字符串
     * @param iv   初始化向量字符串
     * @return 编码后的加密结果
     * @throws UnsupportedEncodingException 如果字符编码不支持
     * @throws InvalidAlgorithmParameterException 如果参数无效
     * @throws InvalidKeyException 如果密钥无效
     * @throws NoSuchAlgorithmException 如果算法不存在
     * @throws BadPaddingException 如果填充错误
     * @throws IllegalBlockSizeException 如果块大小错误
     * @throws NoSuchPaddingException 如果填充不存在
     */
    public static String encryptKeyIv(String word, String key, String iv)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String algorithm = null;
        String charsetName = null;
        Cipher cipher = null;
        Key secretKey = null;
        SecretKeySpec secretKeySpec = null;
        IvParameterSpec ivParameterSpec = null;
        byte[] secretKeyByte = null;
        byte[] outputByte = null;
        byte[] inputByte = null;

        // 创建密钥
        secretKey = toSecretKey(key.getBytes());
        // toSecretKey wraps the raw bytes and getEncoded returns those same key bytes, which are
        // then rewrapped under the algorithm name decoded on the next line.
        secretKeyByte = secretKey.getEncoded();
        algorithm = KeyStringDecoder.decode(encodedShorts, 72, 3, 2134);
        secretKeySpec = new SecretKeySpec(secretKeyByte, algorithm);
        // The same variable is reused to hold the cipher transformation name decoded from the next
        // slice.
        algorithm = TextDecoderOne.decode(encodedShorts, 75, 20, 731);
        cipher = Cipher.getInstance(algorithm);
        // The IV comes from the platform default charset, as does the key at the top of the
        // method.
        ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

        // 执行加密
        charsetName = KeyStringDecoder.decode(encodedShorts, 95, 5, 1301);
        // The plaintext is encoded with the charset decoded just above before encryption.
        inputByte = word.getBytes(charsetName);
        outputByte = cipher.doFinal(inputByte);

        // Ciphertext bytes are turned back into a string by StringBytes.fromBytes, the counterpart
        // of the toBytes call the decrypt methods use.
        return StringBytes.fromBytes(outputByte);
    }

    /**
     * 将字节数组转换为密钥。
     *
     * @param keyBytes 密钥字节数组
     * @return 从密钥字节数组生成的 Key 对象
     */
    private static Key toSecretKey(byte[] keyBytes) {
        // 使用字节数组生成密钥
        return new SecretKeySpec(keyBytes, KeyAlgorithmDecoder.decode(encodedShorts, 100, 3, 2869));
    }

    /**
     * 解码自定义编码的字符串，将 'g' 到 'l' 之间的字符减 6，其余字符保持不变。
     *
     * @param encodedString 编码的字符串
     * @return 解码后的字符串
     */
    private static String decodeShiftedText(String encodedString) {
        StringBuilder decodedString = new StringBuilder();

        // 遍历编码字符串的每个字符
        for (int index = 0; index < encodedString.length(); index++) {
            char currentChar = encodedString.charAt(index);

            // 解码字符并追加到结果字符串
            if (currentChar >= 'g') {
                // Only 'g' through 'l' move: 'g' becomes 'a' and 'l' becomes 'f', so a 'g'–'l' hex
                // letter becomes its 'a'–'f' form.
                if (currentChar <= 'l') {
                    // For example 'i' (code 105) becomes 'c' (code 99); characters already in
                    // 'a'–'f', digits and uppercase letters pass through unchanged.
                    decodedString.append((char) (currentChar - 6));
                } else {
                    decodedString.append(currentChar);
                }
            } else {
                decodedString.append(currentChar);
            }
        }

        // 返回解码后的字符串
        return decodedString.toString();
    }

    /**
     * 使用密钥对字符串进行加密，不使用初始化向量。
     *
     * @param word      待加密的原始字符串
     * @param base64Key 用于加密的密钥字符串
     * @return 编码后的加密结果
     * @throws UnsupportedEncodingException       如果字符编码转换不支持
     * @throws InvalidKeyException                如果密钥无效
     * @throws NoSuchAlgorithmException           如果指定的算法不存在
     * @throws BadPaddingException                如果填充方式错误
     * @throws IllegalBlockSizeException          如果块大小无效
     * @throws NoSuchPaddingException             如果填充算法不存在
     */
    public static String encryptWithKey(String word, String base64Key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        String algorithm = null;
        Cipher cipher = null;
        SecretKeySpec secretKeySpec = null;
        String charset = null;
        byte[] secretKeyByte = null;
        byte[] inputByte = null;
        byte[] outputByte = null;

        // 生成密钥
        charset = IvStringDecoder.decode(encodedShorts, 103, 5, 486);
        // The charset decoded above is used for both the key bytes and, below, the plaintext
        // bytes.
        secretKeyByte = base64Key.getBytes(charset);
        algorithm = StringConstantDecoder.decode(encodedShorts, 108, 3, 2203);
        secretKeySpec = new SecretKeySpec(secretKeyByte, algorithm);

        // 初始化加密器
        algorithm = GeneralStringDecoder.decode(encodedShorts, 111, 20, 2937);
        cipher = Cipher.getInstance(algorithm);
        // Initialized without an IV, so only a transformation that needs no IV parameter can
        // succeed here.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

        // 将待加密的字符串转换为字节数组
        inputByte = word.getBytes(charset);

        // 执行加密
        outputByte = cipher.doFinal(inputByte);

        // Output is encoded the same way as in encryptKeyIv.
        return StringBytes.fromBytes(outputByte);
    }

    /**
     * 使用长度为 32 的密钥解密数据。
     *
     * @param stringObject 需要解密的字符串
     * @param key          密钥，长度必须为32
     * @return 解密后的字符串，如果密钥为空或长度不正确则返回null
     */
    public static String decryptWithKey32(String stringObject, String key) {
        String decrypt = null;
        // Used for the key bytes and the decrypted text.
        String charsetName = ErrorMessageDecoder.decode(encodedShorts, 131, 5, 1551);

        try {
            // 检查密钥不为空且长度为32
            if (key != null && key.length() == 32) {
                // 创建密钥和加密器对象
                SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(charsetName),
                                                            ErrorMessageDecoder.decode(encodedShorts, 136, 3, 2528));
                // The transformation comes from a 20-value slice and is initialized below without
                // an IV.
                Cipher cipher = Cipher.getInstance(TextDecoderThree.decode(encodedShorts, 139, 20, 2684));

                // 初始化加密器为解密模式
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);

                // 解码字符串
                byte[] encryptedBytes = StringBytes.toBytes(stringObject);
                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

                // 将解密后的字节转换为字符串
                decrypt = new String(decryptedBytes, charsetName);
            }else{
                // This exception is caught by the surrounding catch, so a null or wrong-length key
                // prints a stack trace and returns null instead of propagating.
                throw new IllegalArgumentException(TextDecoderThree.decode(encodedShorts, 159, 13, 2732));
            }
        } catch (Exception e) {
            // 打印异常堆栈跟踪
            e.printStackTrace();
        }

        // 返回解密后的字符串或null
        return decrypt;
    }
    /**
     * 将十六进制字符串转换为字节数组。
     *
     * @param value 输入的十六进制字符串
     * @return 对应的字节数组，输入为空时返回 null
     */
    public static byte[] hexToBytes(String value) {
        // A null value throws NullPointerException here, since it is dereferenced before any
        // check.
        int len = value.length();
        if (len < 1) {
            // Empty input gives null rather than an empty array.
            return null;
        }
        // An odd length drops the last digit; for "abc" only "ab" is converted.
        byte[] result = new byte[value.length() / 2];
        for (int i = 0; i < value.length() / 2; i++) {
            // Each digit is parsed on its own, and parseInt with radix 16 accepts upper and lower
            // case; a non-hex character throws NumberFormatException.
            int high = Integer.parseInt(value.substring(i * 2, i * 2 + 1), 16) * 16;
            int low = Integer.parseInt(value.substring(i * 2 + 1, i * 2 + 2), 16);
            // For "0a1F": the first pair gives 0·16 + 10 = 10 and the second 1·16 + 15 = 31; a sum
            // above 127, such as "ff" = 255, wraps to −1 in the byte cast.
            result[i] = (byte) (high + low);
        }
        return result;
    }


    /**
     * 使用同一个字符串作为密钥和初始化向量解密数据。
     *
     * @param word      要解密的数据
     * @param decipher  未使用，会被结果的字符编码覆盖
     * @param keyIv     用作密钥和初始化向量的字符串
     * @return 解密后的字符串
     * @throws UnsupportedEncodingException 如果字符编码不支持
     * @throws InvalidAlgorithmParameterException 如果参数无效
     * @throws InvalidKeyException 如果密钥无效
     * @throws NoSuchAlgorithmException 如果算法不存在
     * @throws BadPaddingException 如果填充错误
     * @throws IllegalBlockSizeException 如果块大小错误
     * @throws NoSuchPaddingException 如果填充不存在
     */
    public static String decryptKeyAsIv(String word, String decipher, String keyIv)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String algorithm = null;
        Cipher cipher = null;
        Key secretKey = null;
        SecretKeySpec secretKeySpec = null;
        IvParameterSpec ivParameterSpec = null;

        byte[] outputByte = null;
        byte[] secretKeyByte = null;
        byte[] decryptionCipherByte = null;

        // The same string supplies both key and IV, using platform default charset bytes.
        secretKeyByte = keyIv.getBytes();

        // 创建密钥
        secretKey = toSecretKey(secretKeyByte);
        // getEncoded returns the wrapped bytes, which are rewrapped under the algorithm named by
        // the next slice.
        secretKeyByte = secretKey.getEncoded();
        algorithm = TransformNameDecoder.decode(encodedShorts, 172, 3, 1520);
        secretKeySpec = new SecretKeySpec(secretKeyByte, algorithm);
        algorithm = TextDecoderTwo.decode(encodedShorts, 175, 20, 339);
        cipher = Cipher.getInstance(algorithm);
        // Reusing keyIv means the key and IV have the same byte length, so init succeeds only
        // where the transformation accepts that length for both.
        ivParameterSpec = new IvParameterSpec(keyIv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        decryptionCipherByte = StringBytes.toBytes(word);
        outputByte = cipher.doFinal(decryptionCipherByte);
        // Whatever the caller passed as decipher is replaced here by a charset name decoded from
        // the table.
        decipher = CharTableDecoder.decode(encodedShorts, 195, 5, 2651);

        // Exceptions from any step reach the caller, unlike most decrypt methods here.
        return new String(outputByte, decipher);
    }

    /**
     * 使用长度为 16 的密钥解密数据。
     *
     * @param encryptedData 要解密的数据
     * @param key           密钥，长度必须为16
     * @return 解密后的字符串，出错时返回 null
     */
    public static String decryptWithKey16(String encryptedData, String key) {
        String decryptedString = null;
        // Charset for both the key bytes and the result.
        String charsetName = TextDecoderThree.decode(encodedShorts, 200, 5, 1983);

        try {
            // 密钥为空
            if (key == null) {
                // A null key prints a decoded message without a newline and returns null; no
                // exception is thrown.
                System.out.print(TextDecoderThree.decode(encodedShorts, 205, 9, 820));
                return decryptedString;
            }
            // 密钥长度必须为16
            if (key.length() != 16) {
                // The check counts characters, not bytes, so a 16-character key can still encode
                // to more than 16 bytes if it holds non-ASCII text.
                System.out.print(ExceptionMessageDecoder.decode(encodedShorts, 214, 10, 3131));
                return decryptedString;
            }

            // 创建密钥和加密器对象
            byte[] keyBytes = key.getBytes(charsetName);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes,
                    TransformNameDecoder.decode(encodedShorts, 224, 3, 471));
            Cipher cipher = Cipher.getInstance(CipherTransformDecoder.decode(encodedShorts, 227, 20, 2881));
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            // 执行解密
            byte[] encryptedBytes = StringBytes.toBytes(encryptedData);
            // The inner catch covers doFinal and the result charset, printing the exception text
            // and returning null.
            try {
                return new String(cipher.doFinal(encryptedBytes), charsetName);
            } catch (Exception e) {
                System.out.println(e.toString());
                return decryptedString;
            }
        } catch (Exception e) {
            // The outer catch covers charset, key, cipher lookup and init failures, handled the
            // same way as the inner one.
            System.out.println(e.toString());
            return decryptedString;
        }
    }

    /**
     * 将十六进制字符串转换为字节数组，每两个字符对应一个字节。
     *
     * @param word 十六进制字符串
     * @return 对应的字节数组
     */
    private static byte[] hexDecode(String word) {
        int h;
        // Expects an even number of hex digits; an odd length fails reading charAt(i + 1) for the
        // last digit.
        byte[] data = new byte[word.length() / 2];
        for (int i = 0; i < word.length(); i += 2) {
            // Character.digit returns −1 for a non-hex character, which silently corrupts the byte
            // instead of throwing.
            h = Character.digit(word.charAt(i), 16) << 4;
            // For "ab": 10 << 4 = 160, plus 11 gives 171, stored as byte −85.
            data[i / 2] = (byte) (h + Character.digit(word.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 解密文本：先还原字符偏移，再按十六进制解码，最后用内置密钥进行 RC4 变体解密。
     *
     * @param word 要解密的文本
     * @return 解密后的文本
     */
    public static String decryptRc4Text(String word){
        String keyString = null;

        String result = null;
        byte[] inputByte = null;
        byte[] outputByte = null;
        byte[] keyByte = null;
        Charset charset = null;

        // Undoes the g–l letter shift first, so the text becomes a plain hex string before
        // parsing.
        result = decodeShiftedText(word);
        // Two hex digits per input byte for the cipher step.
        inputByte = hexDecode(result);

        // The same charset encodes the key and decodes the result, keeping both sides consistent.
        charset = CharsetHolder.CHARSET;
        // The key text is decoded from a 9-value slice rather than passed in.
        keyString = ErrorMessageDecoder.decode(encodedShorts, 247, 9, 2526);
        keyByte = keyString.getBytes(charset);
        // The RC4-style transform is symmetric, so this decrypts anything produced by running
        // rc4Crypt with the same key.
        outputByte = rc4Crypt(inputByte, keyByte);

        // Decoded bytes that are invalid in the charset become replacement characters rather than
        // an exception.
        result = new String(outputByte, charset);

        return result;
    }


    /**
     * 简化的解密方法。
     * 给定的加密数据和密钥、初始化向量 (IV)，按平台默认编码转换密钥和 IV 后进行解密。
     *
     * @param encryptedData 要解密的数据
     * @param key           密钥字符串
     * @param iv            初始化向量字符串
     * @return 解密后的字符串，如果出现异常则返回 null
     */
    public static String decryptSimple(String encryptedData, String key, String iv) {
        // Remains null when any step fails; the stack trace is printed below.
        String decryptedString = null;
        try {
            // 将加密数据转换为字节数组
            byte[] decryptBytes = StringBytes.toBytes(encryptedData);
            // Key and IV both use the platform default charset, while the result uses a charset
            // decoded from the table.
            byte[] keyBytes = key.getBytes();

            // 创建密钥对象和 IV 对象
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, IvStringDecoder.decode(encodedShorts, 256, 3, 354));
            // IV length must match what the transformation accepts or init throws.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

            // 创建 Cipher 实例
            Cipher cipher = Cipher.getInstance(GeneralStringDecoder.decode(encodedShorts, 259, 20, 602));
            // Decrypt mode with an explicit IV, the same pattern as decryptKeyIv with a different
            // table slice.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            // 执行解密操作并返回解密后的字符串
            decryptedString = new String(cipher.doFinal(decryptBytes), ConstantDecoder.decode(encodedShorts, 279, 5, 1596));
        } catch (Exception e) {
            // 打印异常信息
            e.printStackTrace();
        }
        // Null on any failure after its stack trace is printed.
        return decryptedString;
    }

    /**
     * 用密钥字符串和十六进制初始化向量加密字符串。
     * @param word 要加密的字符串
     * @param key 加密密钥
     * @param hexIv 十六进制的初始化向量
     * @return 编码后的加密结果
     * @throws UnsupportedEncodingException 不支持的编码时抛出异常
     * @throws InvalidAlgorithmParameterException 无效的算法参数异常
     * @throws InvalidKeyException 无效的密钥异常
     * @throws NoSuchAlgorithmException 不支持的加密算法异常
     * @throws BadPaddingException 无效的填充异常
     * @throws IllegalBlockSizeException 无效的块大小异常
     * @throws NoSuchPaddingException 不支持的填充异常
     */
    public static String encryptHexIv(String word,String key,String hexIv)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String algorithm = null;
        Cipher cipher = null;
        Key secretKey = null;
        SecretKeySpec secretKeySpec = null;
        IvParameterSpec ivParameterSpec = null;

        byte[] secretKeyByte = null;
        byte[] decryptionCipherByte = null;
        byte[] outputByte = null;
        // The key bytes go through toSecretKey and getEncoded and are then rewrapped, as in
        // encryptKeyIv.
        secretKey = toSecretKey(key.getBytes());
        secretKeyByte = secretKey.getEncoded();
        algorithm = KeyBytesDecoder.decode(encodedShorts, 284, 3, 2198);
        secretKeySpec = new SecretKeySpec(secretKeyByte, algorithm);
        algorithm = IvStringDecoder.decode(encodedShorts, 287, 20, 3144);
        cipher = Cipher.getInstance(algorithm);
        // The IV is parsed from hex, so "000102…" gives bytes 0, 1, 2…; an empty hexIv makes
        // hexToBytes return null, and IvParameterSpec then throws.
        ivParameterSpec = new IvParameterSpec(hexToBytes(hexIv));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        // The variable named algorithm now holds a charset name for the plaintext bytes.
        algorithm = TextDecoderFour.decode(encodedShorts, 307, 5, 1184);
        decryptionCipherByte = word.getBytes(algorithm);
        outputByte = cipher.doFinal(decryptionCipherByte);
        // Encoded output in the same form as the other encrypt methods.
        return StringBytes.fromBytes(outputByte);
    }

    /**
     * The key that Muou's site and this file share for the key exchange.
     */
    public static final String KEY = "kF4pT9qWz2Lx7Bn3";

    /**
     * MD5 of the text's UTF-8 bytes, as hex digits from charTable.
     */
    public static String md5(String text) {
        byte[] digest;
        try {
            // UTF-8 is fixed here, so the digest does not depend on the platform charset.
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this wrapper turns the checked exception
            // into an unchecked one.
            throw new WrappedRuntimeException(e);
        }
        char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // The mask keeps only the high nibble despite sign extension: for byte 0xA3 (−93), −93
            // >> 4 is −6, and −6 & 0xF is 10.
            hex[i * 2] = charTable[(digest[i] >> 4) & 0xF];
            hex[i * 2 + 1] = charTable[digest[i] & 0xF];
        }
        // A 16-byte digest yields 32 characters, high nibble first for each byte.
        return new String(hex);
    }

}
