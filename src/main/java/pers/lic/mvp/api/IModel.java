/*
 * Empty marker type used as MvpPresenter's model bound.
 */
package pers.lic.mvp.api;

public interface IModel {
}
