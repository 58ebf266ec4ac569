/*
 * The replacement server's endpoints of one area (part of the stand-in in Server.java).
 */
package server;

final class Mall {

    private Mall() {
    }

    static void register(Server server) {
    }
}
