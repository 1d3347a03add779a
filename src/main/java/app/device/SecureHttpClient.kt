/*
 * Sends a string to a URL as an encrypted, compressed POST and returns the server's reply as
 * decompressed text. One shared instance holds an OkHttpClient whose dispatcher and thread pool
 * are set up in init. For each request, post creates a random letter nonce and RSA-encrypts it
 * with the embedded public key into the "token" header. The body is raw-deflated and DES-encrypted
 * with that nonce as the key. The response body is then raw-inflated by inflateToString.
 */
package app.device

import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.Deflater
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Dispatcher
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.internal.threadFactory
import okio.BufferedSink

class SecureHttpClient {

    /**
     * Base64 of an X.509-encoded RSA public key; encrypt decodes and parses it again on every
     * call.
     */
    @JvmField
    val publicKey: String =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGwrg4ViAhfH+ERykeWhvLOKT3\n" +
            "Aj4D+8c18Jy0xlEdUt97MU14uGjJuwhnOubpVjJG1PguR3tdyqqsCXgmKHZG5daz\n" +
            "E75uovZXSG1LVUf0GKA4Kpj4Nci+H347TXEVTjGSS/SnnLMeYtnPEoozqm0CQO53\n" +
            "IMf/nWJ1op4iPqDaoQIDAQAB"

    @JvmField
    val client: OkHttpClient

    companion object {
        /**
         * Lazy holder idiom: SingletonHolder is only initialised on its first access, so the
         * client and its thread pool are built once, on first use.
         */
        @JvmStatic
        fun getInstance(): SecureHttpClient {
            return SingletonHolder.instance
        }

        // Reads the whole stream and inflates it as raw deflate data; returns "" on any failure.
        fun inflateToString(input: InputStream, charset: String): String {
            val output = ByteArrayOutputStream()
            var byteArrayOutputStream: ByteArrayOutputStream? = null
            try {
                // The whole input is buffered before inflating, so the inflater gets all
                // compressed bytes in one setInput call.
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                val compressed = output.toByteArray()

                // nowrap = true expects raw deflate data with no zlib header or checksum, matching
                // the Deflater(9, true) used for request bodies in post.
                val inflater = Inflater(true).apply {
                    setInput(compressed)
                    finished()
                }

                byteArrayOutputStream = ByteArrayOutputStream(compressed.size)
                val buf = ByteArray(1024)
                while (!inflater.finished()) {
                    val n = inflater.inflate(buf)
                    // A zero-byte inflate that still needs input or a dictionary means the data
                    // ended early; without this check the loop would spin forever. The thrown
                    // IOException is caught below and turned into "".
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        inflater.end()
                        throw IOException("Incomplete deflate data")
                    }
                    byteArrayOutputStream.write(buf, 0, n)
                }
                inflater.end()
                try {
                    byteArrayOutputStream.flush()
                } catch (ignored: IOException) {
                }

                return byteArrayOutputStream.toString(charset)
            } catch (e: Throwable) {
                return ""
            } finally {
                try {
                    output.close()
                    byteArrayOutputStream?.close()
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    private object SingletonHolder {
        val instance: SecureHttpClient = SecureHttpClient()
    }

    init {
        // With a core size of 0 and a SynchronousQueue, each task is handed straight to a thread,
        // and idle threads end after 10 seconds, up to 10 at once.
        val factory = threadFactory("OkHttp DisZ", false)
        val executorService = ThreadPoolExecutor(
            0, 10, 10, TimeUnit.SECONDS,
            SynchronousQueue(), factory
        )
        // In OkHttp these limits cap calls sent with enqueue; post uses execute, which runs on the
        // calling thread.
        val callDispatcher = Dispatcher(executorService).apply {
            maxRequests = 2
            maxRequestsPerHost = 2
        }
        client = OkHttpClient.Builder().apply {
            retryOnConnectionFailure(true)
            dispatcher(callDispatcher)
            followRedirects(true)
        }.build()
    }

    // Encrypts keyBytes with the embedded RSA public key; the key argument only has to be non-null.
    fun encrypt(keyBytes: ByteArray, key: String?): ByteArray? {
        // Any parsing or cipher error is swallowed and gives null, the same result as a null key.
        if (key != null) {
            try {
                val keyFactory = KeyFactory.getInstance("RSA")
                val keySpec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
                val rsaPublicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
                // NO_WRAP keeps the Base64 output on one line, so it can be used as the "token"
                // header value in post.
                val encryptedBase64 = Base64.encode(cipher.doFinal(keyBytes), Base64.NO_WRAP)
                return encryptedBase64
            } catch (e: Exception) { /* ignore */ }
        }
        return null
    }

    @Throws(Exception::class)
    fun post(url: String, body: String): String {
        // An empty URL returns an empty reply without sending anything.
        if (TextUtils.isEmpty(url)) return ""
        var inputStream: InputStream? = null
        var response: ResponseBody? = null
        try {
            // Random 8-letter nonce used as the DES key; it is sent RSA-encrypted in the "token" header.
            val nonceChars = CharArray(8)
            val secureRandom = SecureRandom()
            var idx = 0
            // Each draw adds at most one character, because the two accepted ranges don't overlap.
            // Draws outside both ranges are thrown away, so the loop stops after exactly 8
            // accepted characters.
            while (idx < 8) {
                val random = secureRandom.nextInt(255)
                if (random in 98..121) {
                    nonceChars[idx++] = random.toChar()
                }
                if (random in 66..89) {
                    nonceChars[idx++] = random.toChar()
                }
            }
            val nonce = String(nonceChars)
            // requireNonNull turns a failed RSA encryption into an exception here, before any
            // request is built.
            val encryptedToken: ByteArray =
                Objects.requireNonNull<ByteArray>(encrypt(nonce.toByteArray(Charsets.UTF_8), publicKey))
            val encoded =
                String(encryptedToken, Charsets.UTF_8)
            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            requestBuilder.post(object : RequestBody() {
                // Body is raw-deflated, then DES-encrypted with the nonce.
                override fun writeTo(sink: BufferedSink) {
                    val input = body.toByteArray(Charsets.UTF_8)
                    // Level 9 is the highest compression; finish() must come before the loop, or
                    // finished() never becomes true.
                    val deflater = Deflater(9, true).apply {
                        setInput(input)
                        finish()
                    }
                    val byteArrayOutputStream = ByteArrayOutputStream(input.size)
                    val buf = ByteArray(1024)
                    while (!deflater.finished()) {
                        byteArrayOutputStream.write(buf, 0, deflater.deflate(buf))
                    }
                    deflater.end()
                    try {
                        byteArrayOutputStream.flush()
                        byteArrayOutputStream.close()
                    } catch (ignored: IOException) {
                    }
                    val compressed = byteArrayOutputStream.toByteArray()
                    var payload: ByteArray? = null
                    try {
                        val desKey =
                            SecretKeySpec(nonce.toByteArray(Charsets.UTF_8), "DES")
                        val desCipher = Cipher.getInstance("DES")
                        desCipher.init(Cipher.ENCRYPT_MODE, desKey)
                        payload = desCipher.doFinal(compressed)
                    } catch (ignored: Throwable) {
                    }
                    sink.write(payload!!)
                }

                override fun contentType(): MediaType? {
                    return "application/octet-stream".toMediaTypeOrNull()
                }
            })
            requestBuilder.addHeader("token", encoded)
            // The call runs synchronously on the caller's thread, so post blocks until the
            // response headers arrive.
            val response0 = client.newCall(requestBuilder.build()).execute()
            response0.code
            response = response0.body
            inputStream = response!!.byteStream()
            // A body that can't be inflated comes back as "" and does not throw.
            return inflateToString(inputStream!!, "utf-8")
        } catch (e: Exception) {
            // Any failure, including network errors and the requireNonNull check above, is
            // rethrown wrapped in a plain Exception.
            throw Exception(e)
        } finally {
            try {
                // The byte stream is closed before the body that owns it; errors while closing are
                // ignored.
                inputStream?.close()
                response?.close()
            } catch (ignored: Throwable) {
            }
        }
    }
}
