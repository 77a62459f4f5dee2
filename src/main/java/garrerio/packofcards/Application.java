/*
 * Supplies the billing library's configuration as one lazily built IConfiguration whose salt
 * depends on the billing mode.
 */
package garrerio.packofcards;

import com.cperryinc.robobilling.BillingMode;
import com.cperryinc.robobilling.RoboBillingApplication;
import com.google.inject.Module;

import net.robotmedia.billing.utils.IConfiguration;

public class Application extends RoboBillingApplication {

	/**
	 * Returned directly rather than copied, so every caller in GOOGLE mode gets this same array
	 * instance.
	 */
	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private IConfiguration configuration;
	private BillingMode billingMode;

	@Override
	public IConfiguration getConfiguration() {
		// Built on the first call and cached, so every later call returns the same object.
		if (configuration == null) {
			configuration = new IConfiguration() {

				@Override
				public byte[] getObfuscationSalt() {
					// The fixed salt is only used for the google app store.
					return billingMode == BillingMode.GOOGLE ? salt : getUser().getUserId().getBytes();
				}

				@Override
				public String getPublicKey() {
					return "YOUR_BASE64_LICENSE_PUBLIC_KEY";
				}
			};
		}
		return configuration;
	}

	@Override
	public Module getModule() {
		return null;
	}

}
