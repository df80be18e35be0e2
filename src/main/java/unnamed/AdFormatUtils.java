/*
 * Maps an ad format string to an e7 constant, matching app_open_ad case-insensitively.
 */
package unnamed;

import java.util.Locale;

public final class AdFormatUtils
{
	public static ads_mobile_sdk.e7 parseAdFormat(String adFormat)
	{
		if (adFormat.toLowerCase(Locale.ROOT).equals("app_open_ad"))
		{
			return ads_mobile_sdk.e7.APP_OPEN;
		}
		return Enum.valueOf(ads_mobile_sdk.e7.class, adFormat);
	}
}
