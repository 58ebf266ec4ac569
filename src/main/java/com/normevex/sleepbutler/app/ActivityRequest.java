package com.normevex.sleepbutler.app;

import pers.lic.mvp.api.IView;

/**
 * The request hooks every screen answers, activity or fragment alike: a request starting,
 * running beside others, failing or completing. Their loading overlay follows them.
 */
public interface ActivityRequest extends IView {
}
