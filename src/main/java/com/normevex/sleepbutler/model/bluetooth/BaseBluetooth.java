/*
 * Shared base for device protocol handlers: each keeps its own typed listeners, created with a
 * main-looper Handler, while connection queries, device-info requests, unbinding and command
 * sending go through the AppBluetooth singleton.
 */
package com.normevex.sleepbutler.model.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.Listeners;

import pers.lic.mvp.proxy.ProxyTool;

/**
 * 蓝牙基类
 *
 * @param <T> 界面监听类型
 */
public abstract class BaseBluetooth<T extends BluetoothListener> implements IBluetooth {
    private final Listeners<T> listeners;

    @SuppressWarnings("unchecked")
    public BaseBluetooth() {
        // The listener class comes from ProxyTool.getGenericClass on this object, so subclasses
        // such as DefBluetooth declare T concretely.
        Class listenTag = ProxyTool.getGenericClass(this, 0);
        listeners = Listeners.listeners(new Handler(Looper.getMainLooper()), listenTag);
    }

    public void registerListener(T listener) {
        listeners.add(listener);
    }

    public void unregisterListener(T listener) {
        listeners.remove(listener);
    }

    public boolean isConnected(DeviceInfo device) {
        return AppBluetooth.getInstance().isConnected(device);
    }

    public int getStatus() {
        return AppBluetooth.getInstance().getStatus();
    }

    public void getDeviceInfo() {
        AppBluetooth.getInstance().getDeviceInfo();
    }

    public void unbind() {
        AppBluetooth.getInstance().unbind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T listen() {
        return listeners.listen();
    }

    /**
     * 发送命令
     *
     * @param cmd 命令ID
     */
    protected void send(int cmd) {
        // Builds a command with size 9, the same as AppBluetooth's private send(int).
        new CommandBuild(cmd, 9).send();
    }

    /**
     * 发送命令
     *
     * @param cmd 命令字符串
     */
    protected void send(String cmd) {
        AppBluetooth.getInstance().send(cmd);
    }

    public void onSend(int cmd, int code) {
        listen().onSend(cmd, code);
    }

    /**
     * 命令数据构建
     *
     * @param cmd  命令ID
     * @param size 长度
     * @return 构建命令
     */
    protected CommandBuild command(int cmd, int size) {
        return new CommandBuild(cmd, size);
    }
}
