/*
 * Callbacks for start, cancellation and the raw response, which may be null.
 */
package org.ralvatra.copamundialbrasil2014.fetch;

public interface StringResultListener {

	public void onStart();

	public void onCancel();

	public void onResult(boolean noNetwork, boolean timedOut, String string);

}
