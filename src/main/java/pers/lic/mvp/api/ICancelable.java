/*
 * Single-method contract for objects that can be cancelled.
 */
package pers.lic.mvp.api;

public interface ICancelable {
    void cancel();
}
