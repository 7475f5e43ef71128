/*
 * Callback receiving the mIdList index of each consumed, granted purchase.
 */
package com.a.a.a;

public abstract class GooglePayListener {
	abstract public void googlePayFinished(int id);
}
