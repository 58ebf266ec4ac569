/*
 * The replacement server's endpoints of one area (part of the stand-in in Server.java).
 */
package server;

final class Breath {

    private Breath() {
    }

    static void register(Server server) {
    }
}
