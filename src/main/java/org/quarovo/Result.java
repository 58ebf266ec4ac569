/*
 * Output holder that the native SnoreLib.process fills with a type and a score.
 */
package org.quarovo;

public class Result {
    public int type;
    public float score;
}
