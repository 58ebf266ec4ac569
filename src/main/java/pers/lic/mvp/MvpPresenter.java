/*
 * Base presenter that builds its model from type argument 0 and reaches its view through type
 * argument 1, starting MvpTransactions on a shared RxManager. Until attach, the view is a no-op
 * proxy that only logs. attach swaps in a proxy that forwards to the target, and destroy restores
 * the no-op view and clears the manager.
 */
package pers.lic.mvp;

import android.util.Log;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.proxy.DefaultInterface;
import pers.lic.mvp.proxy.ProxyTool;
import pers.lic.mvp.proxy.ViewProxy;
import pers.lic.mvp.rx.RxManager;
import pers.lic.mvp.transact.MvpTransaction;

public abstract class MvpPresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final RxManager manager = new RxManager();
    protected M model;
    protected V view;
    protected Object target;

    public MvpPresenter() {
        // Needs a direct subclass such as FooPresenterImpl extends MvpPresenter<FooModel,
        // FooView>, where FooModel carries an Impl annotation; otherwise this throws.
        model = ProxyTool.newModelImplInstance(this, 0);
        // Lets presenter code call view methods before attach without a null check.
        view = defaultView();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attach(Object target) {
        this.target = target;
        // The target need not implement V; calls are matched by method name and parameter types,
        // and a method the target lacks returns null.
        view = ViewProxy.create(getViewClass(), target);
    }

    @Override
    public void destroy() {
        // View calls made after destroy go to the logging no-op proxy instead of the old target.
        view = defaultView();
        manager.clear();
    }

    private V defaultView() {
        Class<V> viewClass = getViewClass();
        if (viewClass != null) {
            return DefaultInterface.create(viewClass);
        }
        // Null when the direct superclass gives no concrete view type, so view stays null until
        // attach.
        return null;
    }

    private Class<V> getViewClass() {
        // Index 1 is V in MvpPresenter<M, V>, read from the runtime class's direct superclass
        // only, so a subclass of a subclass gets null.
        return ProxyTool.getGenericClass(getClass(), 1);
    }

    protected MvpTransaction<?> beginTransaction() {
        return new MvpTransaction<>(manager, view, currentMethod());
    }

    /**
     * 默认显示消息
     */
    protected MvpTransaction<?> beginTransactionMessageDef() {
        return new MvpTransaction<>(manager, view, currentMethod()).showProgress();
    }

    protected MvpTransaction<?> beginTransactionSequential(int type) {
        return new MvpTransaction<>(manager, view, currentMethod()).showProgress(type).sequential();
    }

    protected MvpTransaction<?> beginTransactionCancelLastDef() {
        return new MvpTransaction<>(manager, view, currentMethod()).showProgress().sequential().cancelLast();
    }

    protected MvpTransaction<?> beginTransactionCancelLast(int type) {
        return new MvpTransaction<>(manager, view, currentMethod()).showProgress(type, 800L).sequential().cancelLast();
    }

    // Name of the presenter method that started the transaction
    private String currentMethod() {
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        // The presenter method is the first frame past this class's own frames (this method and
        // the beginTransaction helper). Its index differs between runtimes: 4 on Android, whose
        // stack starts with VMStack, 3 on the JVM.
        String self = MvpPresenter.class.getName();
        for (int i = 1; i < ste.length; i++) {
            if (ste[i - 1].getClassName().equals(self) && !ste[i].getClassName().equals(self)) {
                return ste[i].getMethodName();
            }
        }
        // Fallback when no frame leaves this class; it throws if the stack has fewer than five
        // frames.
        return ste[4].getMethodName();
    }

    protected void log(String txt) {
        Log.d("NormeVex",txt);
    }
}
