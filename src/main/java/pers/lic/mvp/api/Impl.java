/*
 * Runtime type annotation naming the implementation class that ProxyTool instantiates for a
 * presenter or model interface.
 */
package pers.lic.mvp.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Impl {
    Class<?> value();
}
