/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.normevex.sleepbutler.model.breath;

public class BreathJava {
}
