/*
 * Holds a user's devices grouped by kind. Breath and flow devices may be several, and one is
 * chosen by the stored DeviceUse rows, while tape and oxygen hold one device each. update copies
 * the version and MAC of a changed device into the matching held entry.
 */
package com.normevex.sleepbutler.app;

import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.user.DeviceUse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UsedDevices implements Serializable {

    private final ArrayList<DeviceInfo> breaths = new ArrayList<>();
    private final ArrayList<DeviceInfo> flows = new ArrayList<>();
    private DeviceInfo tape;
    private DeviceInfo oxygen;

    /**
     * DeviceUse rows in query order; for a given type, only the first row is consulted.
     */
    private final List<DeviceUse> uses;

    public UsedDevices(List<DeviceUse> uses) {
        this.uses = uses;
    }

    public DeviceInfo getBreath() {
        // Breath devices of types 1 and 2 are both chosen by looking up type 1 in the DeviceUse
        // rows.
        return getDevice(breaths, 1);
    }

    public void addBreath(DeviceInfo breath) {
        breaths.add(breath);
    }

    public ArrayList<DeviceInfo> getFlows() {
        return flows;
    }

    public DeviceInfo getFlow() {
        return getDevice(flows, 4);
    }

    public void addFlow(DeviceInfo flow) {
        flows.add(flow);
    }

    public DeviceInfo getTape() {
        return tape;
    }

    public void setTape(DeviceInfo tape) {
        this.tape = tape;
    }

    public DeviceInfo getOxygen() {
        return oxygen;
    }

    public void setOxygen(DeviceInfo oxygen) {
        this.oxygen = oxygen;
    }

    /**
     * Matches by user id and serial across every held device and edits the entries in place, so
     * the lists and fields see the change without being rebuilt.
     */
    public void update(DeviceInfo device) {
        List<DeviceInfo> devices = new ArrayList<>();
        devices.addAll(breaths);
        devices.addAll(flows);
        if (tape != null) {
            devices.add(tape);
        }
        if (oxygen != null) {
            devices.add(oxygen);
        }
        for (DeviceInfo info : devices) {
            if (info.getUserId() == device.getUserId() && info.getSerial().equals(device.getSerial())) {
                info.setVersion(device.getVersion());
                info.setMac(device.getMac());
            }
        }
    }

    // Prefers the last used device of the given type, else the first one in the list
    private DeviceInfo getDevice(List<DeviceInfo> devices, int type) {
        if (devices.isEmpty()) {
            return null;
        }
        // With one device the DeviceUse rows are not read. Example: breaths [X,Y] with a type-1
        // row naming Y returns Y; if the row names a serial that is not held, X is returned.
        if (devices.size() > 1) {
            String serial = null;
            for (DeviceUse use : uses) {
                if (use.getType() == type) {
                    serial = use.getSerial();
                    break;
                }
            }
            if (serial != null) {
                for (DeviceInfo info : devices) {
                    if (serial.equals(info.getSerial())) {
                        return info;
                    }
                }
            }
        }
        return devices.get(0);
    }
}
