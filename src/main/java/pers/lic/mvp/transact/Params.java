package pers.lic.mvp.transact;

/**
 * Two values carried as one, so a single-argument step can pass both on.
 */
public class Params<P1, P2> {
    private final P1 param1;
    private final P2 param2;

    public Params(P1 param1, P2 param2) {
        this.param1 = param1;
        this.param2 = param2;
    }

    public P1 getParam1() {
        return param1;
    }

    public P2 getParam2() {
        return param2;
    }
}
