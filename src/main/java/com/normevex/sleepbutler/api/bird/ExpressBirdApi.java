/*
 * Queries the tracking service by serialising a request object to JSON and signing it with the
 * account key. The signed request goes out as a form POST, and the reply comes back as an
 * `Observable` of `ExpressBirdResult`. `request` builds the five form fields; `encrypt`, `MD5`,
 * `base64` and `urlEncoder` together produce the `DataSign` value.
 */
package com.normevex.sleepbutler.api.bird;

import com.normevex.sleepbutler.api.JsonConvert;
import com.normevex.sleepbutler.api.OkGoRequest;
import com.normevex.sleepbutler.base.AppGson;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;

public class ExpressBirdApi {

    private static final String EBusinessID = "YOUR_EBUSINESS_ID";
    private static final String ApiKey = "YOUR_API_KEY";
    /**
     * The system property "sleepbutler.express" points the tracking requests at a server on this
     * machine in place of the service's host.
     */
    private static final String URL = System.getProperty("sleepbutler.express", "https://api.kdniao.com")
            + "/Ebusiness/EbusinessOrderHandle.aspx";
    
    private static final String CHARSET = "UTF-8";


    
    public static Observable<ExpressBirdResult> getExpress(ExpressBirdRequest params) {
        // The empty braces create an anonymous subclass, which keeps `ExpressBirdResult` in the
        // converter's generic superclass where it can be read at runtime.
        return request(params).post(new JsonConvert<ExpressBirdResult>() {
        });
    }

    
    private static OkGoRequest request(Object object) {
        String data = AppGson.toJson(object);
        String requestData = null;
        String dataSign = null;
        try {
            requestData = urlEncoder(data);
            // The signature is computed from the raw JSON, not from the URL-encoded copy. If
            // either encoding throws, the exception is printed and the request is still sent with
            // that field null.
            dataSign = urlEncoder(encrypt(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new OkGoRequest(URL)
                .params("RequestData", requestData)
                .params("EBusinessID", EBusinessID)
                .params("RequestType", "1002")
                .params("DataSign", dataSign)
                .params("DataType", 2);
    }

    private static String encrypt(String str) throws Exception {
        // The key is appended to the JSON before hashing. The 32-character lowercase hex text is
        // then Base64-encoded as UTF-8 characters, not as the 16 raw digest bytes.
        return base64(MD5(str + ApiKey));
    }

    private static String base64(String str) throws UnsupportedEncodingException {
        byte[] bt = str.getBytes(CHARSET);
        return new String(Base64.encodeBase64(bt));
    }

    private static String urlEncoder(String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str, CHARSET);
    }


    private static String MD5(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes(CHARSET));

        byte[] byteData = md5.digest();

        StringBuilder hexString = new StringBuilder(32);
        for (byte aByteData : byteData) {
            // The mask turns a signed byte into 0–255; for example, byte -1 becomes 255, which is
            // written as "ff" rather than "ffffffff".
            int v = aByteData & 0xFF;
            // Values 0–15 would produce a single hex digit, so a leading zero is added: 0x0A is
            // written as "0a", which keeps two digits per byte.
            if (v <= 0xF) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(v));
        }

        return hexString.toString().toLowerCase();
    }
}
