/*
 * Checks CountryCode's lookups by dialling code, by localized display text and by id. Each runs
 * against a Robolectric application context so getText can resolve its strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void findsCountriesByCodeTextAndIdAndFallsBackToSpain() {
        CountryCode uk = CountryCode.fromCountryCode("+44");
        assertEquals(CountryCode.UNITED_KINGDOM, uk);
        assertEquals("United Kingdom", uk.getText(context));
        assertEquals(uk, CountryCode.fromText(context, "United Kingdom"));
        assertEquals(CountryCode.UNITED_KINGDOM, CountryCode.fromId("2"));
        assertEquals("", CountryCode.NO_VALUE.getText(context));
        // Unknown ids, codes and texts do not fail: each lookup returns SPAIN, while NO_VALUE's
        // text is the empty string.
        assertEquals(CountryCode.SPAIN, CountryCode.fromId("999"));
        assertEquals(CountryCode.SPAIN, CountryCode.fromCountryCode("+0"));
        assertEquals(CountryCode.SPAIN, CountryCode.fromText(context, "Atlantis"));
    }
}
