/*
 * Checked exception that carries an int count of reminds, read back through getReminds().
 */
package com.normevex.sleepbutler.tool;

public class RemindException extends Exception {

    private final int reminds;

    public RemindException(int reminds) {
        this.reminds = reminds;
    }

    public int getReminds() {
        return reminds;
    }

}
