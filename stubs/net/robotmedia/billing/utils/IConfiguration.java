// Stand-in for the robotmedia billing library's IConfiguration (billing service, not rebuilt).
package net.robotmedia.billing.utils;

public interface IConfiguration {

	byte[] getObfuscationSalt();

	String getPublicKey();
}
