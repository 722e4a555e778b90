// Stand-in for the cn.passguard secure-keyboard PassGuardEdit: an EditText without a keyboard of
// its own; getAESCiphertext() is the typed text encrypted with AES/ECB/PKCS5Padding under the key
// set by setCipherKey, Base64 encoded.
package cn.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PassGuardEdit extends EditText {

    private SecretKeySpec mKey;

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The AES key, 16, 24 or 32 characters. */
    public void setCipherKey(String key) {
        int length = key.getBytes(StandardCharsets.UTF_8).length;
        if (length != 16 && length != 24 && length != 32) {
            throw new IllegalArgumentException("AES key must be 16, 24 or 32 bytes");
        }
        mKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** "" when nothing is typed or no key is set. */
    public String getAESCiphertext() {
        String text = getText().toString();
        if (text.length() == 0 || mKey == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, mKey);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int getLength() {
        return getText().length();
    }

    public void clear() {
        setText("");
    }

    public void StopPassGuardKeyBoard() {
    }
}
