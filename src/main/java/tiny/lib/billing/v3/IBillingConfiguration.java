package tiny.lib.billing.v3;

/**
 * What the app gives billing, bound with ExFactory.bindInstance: the base-64 public key of its
 * Play account, which purchases are checked against, and the salt of the stored data.
 */
public interface IBillingConfiguration {
	String getPublicKey();

	byte[] getSalt();
}
