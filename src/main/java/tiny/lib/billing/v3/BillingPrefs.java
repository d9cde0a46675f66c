package tiny.lib.billing.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base of BillingProcessor: billing's values in the default preferences, each stored encrypted
 * together with its key by the obfuscator, which the subclass creates.
 */
public abstract class BillingPrefs {
	private final Context context;

	protected Obfuscator obfuscator;

	public BillingPrefs(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getPreferencesBaseKey() {
		return context.getPackageName() + "_preferences";
	}

	/**
	 * The AES key comes from the salt, the package name and the installation id, so stored data
	 * reads only in the installation that wrote it.
	 */
	protected static Obfuscator createObfuscator(Context context, byte[] salt, SharedPreferences prefs, String key) {
		try {
			return new Obfuscator(salt, context.getPackageName() + Installation.id(prefs, key));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public void saveString(String key, String value) {
		try {
			getPreferences().edit().putString(key, obfuscator.obfuscate(key + value)).apply();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * defValue also when the stored value does not decrypt or was stored under another key.
	 */
	public String loadString(String key, String defValue) {
		String s = getPreferences().getString(key, null);
		try {
			s = s == null ? null : obfuscator.unobfuscate(s);
		} catch (Exception e) {
			s = null;
		}
		return s != null && s.startsWith(key) ? s.substring(key.length()) : defValue;
	}

	public void saveBoolean(String key, boolean value) {
		saveString(key, String.valueOf(value));
	}

	public boolean loadBoolean(String key, boolean defValue) {
		return Boolean.parseBoolean(loadString(key, String.valueOf(defValue)));
	}

	protected static class Obfuscator {
		private final SecretKeySpec key;

		Obfuscator(byte[] salt, String password) throws GeneralSecurityException {
			key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1024, 256)).getEncoded(), "AES");
		}

		String obfuscate(String s) throws GeneralSecurityException {
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(s.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		}

		String unobfuscate(String s) throws GeneralSecurityException {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(s, Base64.DEFAULT)), StandardCharsets.UTF_8);
		}

		private Cipher cipher(int mode) throws GeneralSecurityException {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(mode, key, new IvParameterSpec(new byte[16]));
			return c;
		}
	}
}
