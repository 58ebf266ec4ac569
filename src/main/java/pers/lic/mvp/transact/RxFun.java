/*
 * A parameterless function that may throw, adapted by RxFun1 for use as a map step.
 */
package pers.lic.mvp.transact;

public interface RxFun<R> {

  R apply() throws Exception;
}
