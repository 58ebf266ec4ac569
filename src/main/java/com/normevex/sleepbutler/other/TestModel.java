/*
 * Supplies the model side of the test action by blocking the calling thread for ten seconds and
 * then returning a new Result.
 */
package com.normevex.sleepbutler.other;

import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;

public class TestModel implements TestContract.Model {

    @Override
    public Result<None> test() {
        // An interrupt is printed and ignored, so the method still returns a Result.
        try { Thread.sleep(10000); } catch (InterruptedException e) {e.printStackTrace();}
        return new Result<>();
    }
}
