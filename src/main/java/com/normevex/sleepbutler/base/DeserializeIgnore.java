/*
 * Field-level marker annotation with runtime retention, so it can be read through reflection.
 */
package com.normevex.sleepbutler.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DeserializeIgnore {}
