/*
 * Tests whether a key of type K matches a value of type P.
 */
package com.normevex.sleepbutler.base;

public interface ItemKey<K, P> {

  boolean keyEquals(K key, P p);
}
