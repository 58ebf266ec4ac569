package com.normevex.sleepbutler.model.user;

import com.normevex.sleepbutler.picker.IPickerItem;

/**
 * One line of assets/city.txt. The length of the id tells the level: 5 for a province, 7 for a
 * city, more than 7 for a county.
 */
public class City implements IPickerItem {
    private final String id;
    private final String name;

    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
