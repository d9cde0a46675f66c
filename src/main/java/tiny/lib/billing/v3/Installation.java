/*
 * Returns one random UUID string per installation, stored in the given SharedPreferences under a
 * fixed key and cached in a static field. The first call reads the key and, when the stored value
 * is empty, generates a new UUID and commits it. Later calls return the cached value without
 * touching preferences.
 */
package tiny.lib.billing.v3;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import java.util.UUID;

import tiny.lib.misc.embedded.StringUtils;

public class Installation
{
	private static final String INSTALLATION = ".device.inst_info";

	private static String sID = null;

	public synchronized static String id(final SharedPreferences p, String appId)
	{
		if (sID == null)
		{
			String installation = readInstallationString(p);
			if (StringUtils.isEmpty(installation))
			{
				sID = writeInstallationString(p);
			}
			else
			{
				sID = installation;
			}
		}
		return sID;
	}

	@Nullable
	private static String readInstallationString(final SharedPreferences p)
	{
		return p.getString(INSTALLATION, null);
	}

	private static String writeInstallationString(final SharedPreferences p)
	{
		final String installationString = UUID.randomUUID().toString();
		// commit() writes synchronously, so the value is stored before the id is returned.
		p.edit().putString(INSTALLATION, installationString).commit();
		return installationString;
	}
}
