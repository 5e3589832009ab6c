package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;
import com.dalvano.MobileBanking.Utilities.RsaEncryptor;

/**
 * Authenticates with a pin.
 */
class PinAuthenticationTask implements Runnable
{
	/**
	 * The callee.
	 */
	final SecretResultHandler owner;
	/**
	 * The pin.
	 */
	final String pin;

	/**
	 * Constructs the object.
	 *
	 * @param owner      The callee.
	 * @param pin        The pin.
	 */
	PinAuthenticationTask(SecretResultHandler owner, String pin)
	{
		super();

		this.owner = owner;
		this.pin = pin;
	}

	/**
	 * Handles the event.
	 */
	@Override
	public void run()
	{
		Authenticator auth = new Authenticator(this.owner.host.activity, this.owner.host.authCallback);
		// Only the secret name is RSA-encrypted here. The pin is passed as given, and the result
		// goes to the host's callback.
		auth.authenticateWithPin(MethodType.PIN, this.pin, RsaEncryptor.encrypt(this.owner.secretName));
	}
}
