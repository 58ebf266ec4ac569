/*
 * Holds one outgoing command as bytes, with an id and a retry counter. A nonzero id marks a
 * command that needs confirmation, and needConfirm stays true only while retry is 0 or 1.
 */
package com.normevex.sleepbutler.model.bluetooth;

public class Command {
    private final byte[] command;
    private int id = 0;
    private int retry = 0;
    public static final int ID_UNDEFINED = 0;

    public Command(String command) {
        this.command = command.getBytes();
    }

    public Command(byte[] command) {
        this.command = command;
    }

    public Command(int id, String command) {
        this.id = id;
        this.command = command.getBytes();
    }

    public boolean needConfirm() {
        return id != ID_UNDEFINED && retry < 2;
    }

    public int getId() {
        return id;
    }

    public byte[] getCommand() {
        return command;
    }

    /**
     * Returns the count before incrementing it. Commands with ID_UNDEFINED never count up.
     */
    public int retry() {
        if (id != ID_UNDEFINED) {
            return retry++;
        }
        return retry;
    }
}
