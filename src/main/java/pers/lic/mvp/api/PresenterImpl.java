/*
 * Runtime type annotation holding a presenter class and a second class value; neither has a
 * default, so both must be given.
 */
package pers.lic.mvp.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface PresenterImpl {
    Class<? extends IPresenter> presenter();
    Class<?> value();
}
