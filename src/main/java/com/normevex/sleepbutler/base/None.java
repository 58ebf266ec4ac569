/*
 * Empty type with no members, used where a Result carries no payload.
 */
package com.normevex.sleepbutler.base;

public class None {}
