/*
 * An immutable flag that tells the listener whether initialization succeeded.
 */
package com.evletix.mzsdk;

public class InitResult {

	private final boolean success;

	public InitResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
